/*
 * Robolectric tests of the remote-control menu screen. setUp fakes one back camera, prepares
 * platform capabilities and CameraProSetting, turns remote control off, and enables Bluetooth with
 * its permissions. The first test pairs a remote through the pairing fragment and RemoconManager,
 * then checks that a key from it brings up a dialog whose closing leaves pairing and shows remote
 * control on. The second installs ThermalWarningUi and checks that the endurance-mode entry is
 * shown and that its switch turns off at once but turns on only after a confirmation dialog. The
 * order in setUp matters: the camera is added before capabilities are prepared, and settings are
 * initialized before they are read or set.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Pair;
import android.util.Range;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.velnenor.camera.bleremotecontrol.RemoconManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconEnduranceModeFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconPairFragment;
import phone.vendor.ThermalWarningUi;

@RunWith(RobolectricTestRunner.class)
public class RemoconMenuActivityTest {
    private CameraApplication mApplication;

    @Before
    public void setUp() {
        // The camera screen prepares the settings before it opens the remote-control screen.
        mApplication = (CameraApplication) RuntimeEnvironment.getApplication();
        CameraManager cameraManager = mApplication.getSystemService(CameraManager.class);
        // A back camera with a fixed 30–30 fps range, exposure from 10,000 ns to 30,000,000,000 ns
        // (10 µs to 30 s, as camera2 gives it in nanoseconds) and sensitivity from 50 to 6400.
        CameraCharacteristics backCamera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(backCamera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(backCamera).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(30, 30)});
        shadowOf(backCamera).set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE,
                new Range<>(10_000L, 30_000_000_000L));
        shadowOf(backCamera).set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        // Registered as camera "0" before capability preparation, so that preparation can see it.
        shadowOf(cameraManager).addCamera("0", backCamera);
        shadowOf(mApplication).grantPermissions(Manifest.permission.CAMERA);
        // Starts capability preparation and blocks for up to 10 seconds until it completes.
        PlatformCapability.prepareAsync(null);
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // CameraProSetting.getInstance is used only after the application finishes initializing
        // it.
        mApplication.awaitCameraProSettingInitialized();
        CameraProSetting settings = CameraProSetting.getInstance();
        // Prepares the settings for the current mode and camera, so that the set calls below have
        // somewhere to store values.
        settings.prepareCameraSetting(new Pair<>(settings.getCurrentCapturingMode(), settings.getCurrentCameraId()));
        // Remote control starts off, which the first test checks through its unchecked switch.
        settings.set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
        shadowOf(mApplication).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        // The shadow's default adapter is switched on before either test opens the menu.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void pairingARemoteConnectsItAndItsKeysReachThePairingScreen() {
        try (ActivityController<RemoconMenuActivity> controller =
                     Robolectric.buildActivity(RemoconMenuActivity.class).setup()) {
            RemoconMenuActivity activity = controller.get();
            Switch remoteControlSwitch = activity.findViewById(R.id.switch_button);
            assertFalse(remoteControlSwitch.isChecked());

            // Opening pairing adds RemoconPairFragment through a transaction that only commits
            // once the main looper runs.
            activity.findViewById(R.id.pair_new_controller).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(activity.getSupportFragmentManager()
                    .findFragmentByTag(RemoconPairFragment.FRAGMENT_REMOCON_PAIR));

            RemoconManager manager = mApplication.getRemoconManager();
            // Opening the screen puts the manager into pairing. connectRemote then returns true
            // and leaves the remote paired.
            assertTrue(manager.isPairing());
            assertTrue(manager.connectRemote());
            assertTrue(manager.isPaired());

            // A key of the remote just paired tells the user it is paired already.
            manager.pressKey(RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1);
            // The key press is handled through posted work, so the dialog appears only after the
            // looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("SettingMessageDialogFragment");
            assertNotNull(dialog);
            assertTrue(dialog.getDialog().isShowing());

            // Closing it leaves the pairing screen; the menu shows the remote control on.
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button closes the dialog, and the pairing fragment is removed once the
            // looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager()
                    .findFragmentByTag(RemoconPairFragment.FRAGMENT_REMOCON_PAIR));
            // The switch is looked up again after the pairing fragment goes, rather than reusing
            // the earlier reference.
            remoteControlSwitch = activity.findViewById(R.id.switch_button);
            assertTrue(remoteControlSwitch.isChecked());
            // Besides the switch, the stored setting itself must now be ON.
            assertEquals(RemoteControl.ON, CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL));
        }
    }

    @Test
    public void withTheThermalAppEnduranceModeShowsAndTurnsOffAndOn() {
        // Installs ThermalWarningUi in the application, the condition under which the test name
        // expects endurance mode to be offered.
        ThermalWarningUi.install(mApplication);
        CameraProSetting settings = CameraProSetting.getInstance();
        // Remote control and endurance mode are both on before the menu opens, so the entry is
        // visible and its switch starts checked.
        settings.set(CommonSettings.REMOTE_CONTROL, RemoteControl.ON);
        settings.set(CommonSettings.ENDURANCE_MODE, EnduranceMode.ON);
        try (ActivityController<RemoconMenuActivity> controller =
                     Robolectric.buildActivity(RemoconMenuActivity.class).setup()) {
            RemoconMenuActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.endurance_mode_layout).getVisibility());

            // Opening endurance mode adds its fragment once the looper runs, after which its view
            // can be read.
            activity.findViewById(R.id.endurance_mode).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getSupportFragmentManager().findFragmentByTag(
                    RemoconEnduranceModeFragment.FRAGMENT_REMOCON_ENDURANCE_MODE).requireView();
            Switch enduranceSwitch = screen.findViewById(R.id.switch_button);
            assertTrue(enduranceSwitch.isChecked());

            enduranceSwitch.performClick();
            // Turning the mode off needs no dialog and no looper step, so the setting changes at
            // once.
            assertEquals(EnduranceMode.OFF, settings.get(CommonSettings.ENDURANCE_MODE));
            // Turning it on asks for the user's attention first.
            enduranceSwitch.performClick();
            // The second click only shows the confirmation dialog, and the setting is still OFF
            // until it is accepted.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("SettingMessageDialogFragment");
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Accepting the dialog stores ON through posted work, hence this looper step.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(EnduranceMode.ON, settings.get(CommonSettings.ENDURANCE_MODE));
        } finally {
            // CameraProSetting is shared by the whole process, so endurance mode is put back to
            // OFF even if an assertion fails.
            settings.set(CommonSettings.ENDURANCE_MODE, EnduranceMode.OFF);
        }
    }
}
