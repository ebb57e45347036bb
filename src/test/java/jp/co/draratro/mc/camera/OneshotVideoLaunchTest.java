/*
 * Robolectric test that launches OneshotVideoActivity from an ACTION_VIDEO_CAPTURE intent. After
 * half a second of main-looper time it checks that the screen is still open, that its record
 * button is shown and that its recording status is not. Order matters here: the test awaits
 * capability preparation, installs the phone's cameras and grants the camera and microphone
 * permissions, all before the activity is built. The system property set for the build is cleared
 * in finally, so later tests in the same JVM do not inherit it.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.camera.PhoneCamera;

/**
 * Another app asks for a video: the camera opens in its one-shot video mode and waits for the
 * user's record button; only an Assistant launch starts recording by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class OneshotVideoLaunchTest {

    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void aVideoCaptureLaunchWaitsForTheRecordButton() {
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Asks Robolectric to create activity contexts for this build; the property is JVM-wide,
        // hence the clear in finally.
        System.setProperty("robolectric.createActivityContexts", "true");
        // EXTRA_DURATION_LIMIT is in seconds, so 3 asks for a clip of at most three seconds.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 3);
        try (ActivityController<OneshotVideoActivity> controller =
                     Robolectric.buildActivity(OneshotVideoActivity.class, intent).setup()) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertFalse(controller.get().isFinishing());
            View recordButton = controller.get().findViewById(R.id.recording);
            assertTrue(recordButton != null && recordButton.isShown());
            View recordingStatus = controller.get().findViewById(R.id.recording_status);
            // A missing status view counts as not shown.
            assertTrue(recordingStatus == null || !recordingStatus.isShown());
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }
}
