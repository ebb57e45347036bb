package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import com.velnenor.camera.device.SomcCameraCharacteristicsKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.widget.ShadowPhoneSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityLaunchTest {
    private static final String CREATE_ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";
    /** The vendor's key for the zoom ratios at which a camera switches lenses. */
    private static final CameraCharacteristics.Key<float[]> SWITCH_POINT_ZOOM_RATIOS =
            new CameraCharacteristics.Key<>("com.velnenor.info.switchPointZoomRatios", float[].class);

    @Test
    public void launcherIntentStartsTheCameraScreenInTheCameraApplication() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.co.draratro.mc.camera");
        assertNotNull(launcher);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, launcher).setup()) {
            CameraActivity activity = controller.get();
            assertTrue(activity.getApplication() instanceof CameraApplication);
            assertNotNull(CameraApplication.getContext());
            assertTrue(((CameraApplication) activity.getApplication()).hasForegroundActivity());
            assertNotNull(activity.findViewById(R.id.fragment_container));
        }
    }

    @Test
    public void idleCameraPowersOffUnlessARemoteIsConnected() {
        try (ActivityController<OneshotPhotoActivity> controller =
                     Robolectric.buildActivity(OneshotPhotoActivity.class).setup()) {
            OneshotPhotoActivity activity = controller.get();
            activity.notifyRemoconConnected(true);
            activity.setupAutoPowerOffTimeOutDuration();
            activity.restartAutoPowerOffTimer();
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
            assertFalse(activity.isFinishing());

            activity.notifyRemoconConnected(false);
            activity.setupAutoPowerOffTimeOutDuration();
            activity.restartAutoPowerOffTimer();
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Launched as from the home screen into a new process: instrumenting the app's package gives
     * this test a sandbox of its own, so the process-wide state other tests' cameras left (the
     * capabilities, the settings, the lens order) is not there.
     */
    @Test
    @Config(shadows = ShadowPhoneSurfaceView.class, instrumentedPackages = "jp.co.draratro.mc.camera")
    public void withACameraTheScreenShowsTheViewFinder() {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // The application's own reading of the cameras ends first, without the permission; the
        // camera screen then reads them itself and loads the settings.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // The cameras of a supported phone (PDX-237): the rear logical camera "0", which switches
        // from its ultra wide lens "3" to its wide lens "2" at 1x, and the front camera "1", each
        // named by its sensor.
        CameraManager cameraManager = application.getSystemService(CameraManager.class);
        addCamera(cameraManager, "0", CameraCharacteristics.LENS_FACING_BACK, "SMC12BX5", 0.7f, 1.0f);
        addCamera(cameraManager, "1", CameraCharacteristics.LENS_FACING_FRONT, "SUN12BS1", 1.0f);
        addCamera(cameraManager, "2", CameraCharacteristics.LENS_FACING_BACK, "SEM52BC0", 1.0f);
        addCamera(cameraManager, "3", CameraCharacteristics.LENS_FACING_BACK, "SEM12BC9", 0.7f);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // A phone's activity is a visual context on its screen, whose rotation the layouts read.
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class).setup()) {
            CameraActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
            assertNotNull(activity.getSupportFragmentManager()
                    .findFragmentByTag(ViewFinderFragment.class.getName()));
        } finally {
            System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
        }
    }

    /** A camera of the phone, as the start command also sets them up. */
    public static void addCamera(CameraManager cameraManager, String id, int facing, String sensorName,
                                  float... switchPointZoomRatios) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(SomcCameraCharacteristicsKeys.SONYMOBILE_INFO_SENSOR_NAME, sensorName);
        shadow.set(SWITCH_POINT_ZOOM_RATIOS, switchPointZoomRatios);
        shadow.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(switchPointZoomRatios[0], 8f));
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{CameraCharacteristics.CONTROL_AE_MODE_ON});
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[]{new Size(3840, 2160), new Size(1920, 1080), new Size(1440, 1080),
                new Size(1280, 720), new Size(640, 480)}) {
            streams.addOutputSize(ImageFormat.PRIVATE, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        shadowOf(cameraManager).addCamera(id, camera);
    }
}
