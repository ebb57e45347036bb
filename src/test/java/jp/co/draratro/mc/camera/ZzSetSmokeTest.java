package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

@RunWith(RobolectricTestRunner.class)
public class ZzSetSmokeTest {

    @Before
    public void setUp() {
        // A rear camera that records 4K, Full HD and HD; the camera screen has prepared the
        // settings before it opens the settings screen.
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        CameraCharacteristics backCamera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(backCamera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(3840, 2160))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1280, 720))
                .build());
        shadowOf(application.getSystemService(CameraManager.class)).addCamera("0", backCamera);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        PlatformCapability.prepareAsync(null);
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        application.awaitCameraProSettingInitialized();
        CameraProSetting settings = CameraProSetting.getInstance();
        settings.prepareCameraSetting(new Pair<>(settings.getCurrentCapturingMode(), settings.getCurrentCameraId()));
    }

    private void launch(Class<? extends android.app.Activity> c, android.content.Intent intent) {
        try (ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(c, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("SMOKE " + c.getSimpleName() + " finishing=" + controller.get().isFinishing());
        } catch (Throwable t) {
            System.out.println("SMOKE " + c.getSimpleName() + " FAILED " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void smoke() {
        android.content.Intent i = new android.content.Intent(RuntimeEnvironment.getApplication(), ProModeCameraSettingsActivity.class);
        i.putExtra(CameraSettingsActivity.EXTRA_CAPTURING_MODE, "PHOTO_PRO_P");
        launch(ProModeCameraSettingsActivity.class, i);
        launch(DataConsentActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), DataConsentActivity.class));
    }
}
