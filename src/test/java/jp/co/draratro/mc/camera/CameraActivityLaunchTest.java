package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import phone.camera.PhoneCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityLaunchTest {
    private static final String CREATE_ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";

    /** A phone's activity is a visual context on its screen, whose rotation the layouts read. */
    @Before
    public void setUp() {
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
    }

    @After
    public void tearDown() {
        System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
    }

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
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void withACameraTheScreenShowsTheViewFinder() {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // The application's own reading of the cameras ends first, without the permission; the
        // camera screen then reads them itself and loads the settings.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // The cameras of a supported phone (PDX-237).
        PhoneCamera.install(application);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class).setup()) {
            CameraActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
            assertNotNull(activity.getSupportFragmentManager()
                    .findFragmentByTag(ViewFinderFragment.class.getName()));
        }
    }

    /** The data consent's privacy policy links the personal data it collects, and that link opens their dialog. */
    @Test
    public void theDataConsentsPersonalDataLinkOpensItsDialog() {
        MemoryRecallActivityTest.preparePhone();
        try (ActivityController<DataConsentActivity> controller = Robolectric.buildActivity(DataConsentActivity.class).setup()) {
            // Continue on the permissions leads to the privacy policy.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_header_txt);
            Spanned text = (Spanned) policy.getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if ("personal data".contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                    link.onClick(policy);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            TextView personalData = ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_header_txt);
            assertTrue(personalData.getText().toString().startsWith("Device ID"));
        }
    }

    /** The top pane binds while the data consent over the camera screen stops it (nothing observes the settings): the speed ratio reads the settings' value. */
    @Test
    public void theTopPaneBindsTheSpeedRatioWhileTheScreenIsStopped() {
        MemoryRecallActivityTest.preparePhone();
        OrientationViewModel orientation = new OrientationViewModel(Robolectric.buildActivity(Activity.class).setup().get());
        FragmentBasicModeTopPaneBinding binding = FragmentBasicModeTopPaneBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        binding.setOrientationViewModel(orientation);
        binding.setCameraSettingsModel(new CameraSettingsModel());
        binding.executePendingBindings();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.camera_strings_video_speed_ratio_txt, 1),
                binding.videoSpeedRatio.getText().toString());
    }
}
