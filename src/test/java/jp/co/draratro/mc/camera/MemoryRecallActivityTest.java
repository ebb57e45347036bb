/*
 * Robolectric tests of MemoryRecallActivity opened in its save role or its set role, chosen by the
 * EXTRA_IS_SAVE_MEMORY_RECALL extra. The tests check the screen's effect through the process-wide
 * CameraProSetting singleton. setUp runs preparePhone before each test, so every test starts from
 * this phone's default settings, with the camera permission granted and the capability and
 * settings loads finished. pressSaveOrSet drives one pass through the screen and asserts that it
 * finishes with RESULT_OK. The save/set test calls it twice, once per role, so the second call
 * restores whatever the first one stored.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.camera.PhoneCamera;

@RunWith(RobolectricTestRunner.class)
public class MemoryRecallActivityTest {

    @Before
    public void setUp() {
        preparePhone();
    }

    /** The phone's cameras as the start installs them, with the settings the camera screen prepares. */
    static void preparePhone() {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // Installs the phone's cameras before the permission grant and the capability and settings
        // steps below.
        PhoneCamera.install(application);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // Starts the capability preparation with a null argument and blocks for up to 10 s, so the
        // settings steps that follow run after it.
        PlatformCapability.prepareAsync(null);
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // Blocks until the application's CameraProSetting has been set up, before getInstance is
        // called on the next line.
        application.awaitCameraProSettingInitialized();
        CameraProSetting settings = CameraProSetting.getInstance();
        // Loading runs asynchronously, so the test waits for it before the reset below touches the
        // settings.
        settings.loadAllCameraSettings();
        settings.awaitCameraSettingsLoaded();
        // The process-wide settings may still hold an earlier test's phone: back to this phone's defaults.
        settings.resetCameraSetting();
        // Prepares settings for the mode and camera that the reset left current, passed together
        // as a pair of capturing mode and camera id.
        settings.prepareCameraSetting(new Pair<>(settings.getCurrentCapturingMode(), settings.getCurrentCameraId()));
    }

    @Test
    public void savesTheCurrentModeAndSettingsToASlotAndLoadsThemBack() {
        CameraProSetting settings = CameraProSetting.getInstance();
        // Saves PHOTO_PRO_M with SPOT metering, moves both values away, then sets the slot back;
        // the current mode comes back as PHOTO_PRO_MR, whose layout mode is PHOTO_PRO_M, with SPOT
        // metering.
        CameraId camera = CapturingMode.PHOTO_PRO_M.getDefaultCameraId();
        settings.changeCameraSetting(CapturingMode.PHOTO_PRO_M, camera);
        settings.set(CameraSettings.METERING, Metering.SPOT);
        // Save role: the slot takes the current mode and the SPOT metering.
        pressSaveOrSet(true);

        // Moves the metering and the mode away from what was saved, so the assertions below pass
        // only if the set restores them.
        settings.set(CameraSettings.METERING, Metering.CENTER);
        settings.changeCameraSetting(CapturingMode.PHOTO_PRO_P, camera);
        // Set role: the slot is loaded back into the current settings.
        pressSaveOrSet(false);

        assertEquals(CapturingMode.PHOTO_PRO_MR, settings.getCurrentCapturingMode());
        assertEquals(CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_PRO_MR.getLayoutMode());
        assertEquals(Metering.SPOT, settings.get(CameraSettings.METERING));
    }

    /**
     * Opens the screen in the save role when save is true and the set role when it is false, then
     * clicks its one save/set button; the controller closes at the end of the try, so each call
     * builds a fresh activity.
     */
    private static void pressSaveOrSet(boolean save) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryRecallActivity.class)
                .putExtra(MemoryRecallActivity.EXTRA_IS_SAVE_MEMORY_RECALL, save);
        try (ActivityController<MemoryRecallActivity> controller =
                     Robolectric.buildActivity(MemoryRecallActivity.class, intent).setup()) {
            // Runs work that the activity posted during setup before the button is looked up and
            // clicked.
            shadowOf(Looper.getMainLooper()).idle();
            MemoryRecallActivity activity = controller.get();
            activity.findViewById(R.id.memory_recall_button_save_set).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }

    /** The screen turning off closes the screen, as it stops showing over the lock screen. */
    @Test
    public void turningTheScreenOffClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryRecallActivity.class)
                .putExtra(MemoryRecallActivity.EXTRA_IS_SAVE_MEMORY_RECALL, true);
        try (ActivityController<MemoryRecallActivity> controller =
                     Robolectric.buildActivity(MemoryRecallActivity.class, intent).setup()) {
            // Sets the power state to non-interactive first, so it agrees with the
            // ACTION_SCREEN_OFF broadcast sent next.
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(PowerManager.class)).setIsInteractive(false);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            // Delivers the broadcast, and anything it posts, before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().isFinishing());
        }
    }

    /** Each button's description is its title and then its value, the title said once. */
    @Test
    public void theButtonsDescriptionsSayTheirTitleOnce() {
        // Switches to PHOTO_PRO_P on its default camera before the screen opens; the expected
        // strings below hold for that mode.
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.PHOTO_PRO_P, CapturingMode.PHOTO_PRO_P.getDefaultCameraId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryRecallActivity.class)
                .putExtra(MemoryRecallActivity.EXTRA_IS_SAVE_MEMORY_RECALL, true);
        try (ActivityController<MemoryRecallActivity> controller =
                     Robolectric.buildActivity(MemoryRecallActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MemoryRecallActivity activity = controller.get();
            // The title "Creative look" then the value "ST", joined by a single space, with the
            // title not repeated.
            assertEquals("Creative look ST", activity.findViewById(R.id.memory_recall_color_tone_profile).getContentDescription());
            assertEquals("Face/Eye AF Face and eyes", activity.findViewById(R.id.memory_recall_face_eye).getContentDescription());
        }
    }
}
