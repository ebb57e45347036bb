/*
 * Starts CameraActivity under Robolectric with PhoneCamera installed into the application, then
 * attaches a display and an accessory through PresentationDisplay and DisplayAccessory and checks
 * how the camera screen reacts. The first test expects ExternalDisplayFragment showing as a dialog
 * with a mirrored finder, and a DISPLAY_FLIP command from the accessory to turn DISP_FLIP to
 * ORIGINAL; the second attaches and detaches the display, takes a shot and expects one file in
 * DCIM/Camera. Both wait for PlatformCapability's preparation and grant camera and audio
 * permissions before the activity is set up, and undo the attachments and the system property in
 * finally.
 */
package jp.co.draratro.mc.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import phone.camera.PhoneCamera;
import phone.display.PresentationDisplay;
import phone.usb.DisplayAccessory;

@RunWith(RobolectricTestRunner.class)
public class ExternalDisplayTest {
    private static final String CREATE_ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";

    /** In a sandbox of its own, as the camera screen's launch test: a new process's state. */
    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void accessoryAndDisplayShowTheFinderThereAndTheFlipCommandFlipsIt() {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // The result is not checked; this only waits, up to ten seconds, for preparation to end
        // before PhoneCamera is installed and the activity starts.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(application);
        // Granted before setup(), which creates, starts and resumes the activity in one go.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Set only for the activity's lifetime and cleared in finally, so later tests run without
        // it.
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class).setup()) {
            CameraActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            DisplayAccessory.attach(activity);
            shadowOf(Looper.getMainLooper()).idle();
            PresentationDisplay.attach();
            // Advances the main looper's clock 500 ms, running the tasks that fall due in that
            // span, so work posted with a delay when the display arrives has run.
            shadowOf(Looper.getMainLooper()).idle(500, TimeUnit.MILLISECONDS);

            DialogFragment presentation = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(ExternalDisplayFragment.class.getName());
            assertNotNull(presentation);
            assertTrue(presentation.getDialog().isShowing());
            // The accessory's display starts mirrored, as a selfie monitor.
            View surface = presentation.requireView().findViewById(R.id.camera_surface);
            assertEquals(DisplayFlip.HORIZONTAL, CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP));
            // A scaleX of -1 is the horizontal mirror that DisplayFlip.HORIZONTAL gives the finder
            // surface.
            assertEquals(-1f, surface.getScaleX(), 0f);

            DisplayAccessory.send("DISPLAY_FLIP");
            // The command comes in on the accessory's reading thread, then reaches the screen.
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
            while (CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP) == DisplayFlip.HORIZONTAL
                    && System.nanoTime() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            // One DISPLAY_FLIP takes the flip from HORIZONTAL back to ORIGINAL.
            assertEquals(DisplayFlip.ORIGINAL, CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP));
        } finally {
            // Runs even when an assertion fails, so neither the accessory nor the display stays
            // attached; the accessory is detached through the application, though it was attached
            // through the activity.
            DisplayAccessory.detach(application);
            PresentationDisplay.detach();
            System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
        }
    }

    /** A display attached and detached leaves the camera running: a shot afterwards is stored. */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void detachingTheDisplayLeavesTheCameraRunning() throws Exception {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // External storage is marked mounted and the mount broadcast sent before anything starts,
        // so the shot below has a DCIM folder under external storage to be written to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(application);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class).setup()) {
            settle(1000);
            PresentationDisplay.attach();
            settle(1000);
            PresentationDisplay.detach();
            settle(1000);
            // The shot comes after the display has come and gone, so a stored file shows the
            // camera kept running through the detach.
            controller.get().findViewById(R.id.single_shooting).performClick();
            File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
            // Polls up to 100 times, each a settle(100) with about 50 ms of real sleep, so roughly
            // five seconds, stopping once the folder exists and holds any file; list() is null
            // while the folder is missing.
            for (int i = 0; i < 100 && (dir.list() == null || dir.list().length == 0); i++) {
                settle(100);
            }
            assertEquals(1, dir.list().length);
        } finally {
            // Detached again so a failure before the test's own detach still leaves no display
            // attached.
            PresentationDisplay.detach();
            System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
        }
    }

    /** Lets MS of the phone's time pass, with real time for the camera's threads. */
    private static void settle(int ms) throws InterruptedException {
        // Runs ms / 100 rounds and drops the remainder: settle(1000) advances the looper 1000 ms
        // over 10 rounds with about 500 ms of real sleep, while settle(50) does nothing.
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
