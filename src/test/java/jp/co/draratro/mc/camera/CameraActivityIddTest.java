/*
 * Robolectric tests that start the camera activity from the launcher intent and check the
 * usage-data events it reports through Idd. Both tests prepare the phone, grant the camera and
 * audio permissions and accept the privacy policy before building the activity. Each test turns on
 * activity contexts just around the build and clears that property in a finally block. Events are
 * cleared after the main looper has idled, so only events raised afterwards are inspected.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.api.Idd;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppLaunched;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppThermalWarning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityIddTest {

    /** In the camera screen's sandbox, as its launch test: no earlier test's phone is in the process-wide state. */
    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void theLaunchEventTellsHowAndInWhichModeTheCameraWasLaunched() throws Exception {
        MemoryRecallActivityTest.preparePhone();
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // This is written before the activity is built, so the screen starts with the policy
        // already accepted.
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
        // Launched from the home screen in photo mode.
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.PHOTO_BASIC, CapturingMode.PHOTO_BASIC.getDefaultCameraId());
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        // A phone's activity is a visual context on its screen, whose rotation the layouts read.
        System.setProperty("robolectric.createActivityContexts", "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, intent).create()) {
            // Runs the tasks that creation posted, so that events they raise land before the clear
            // below.
            shadowOf(Looper.getMainLooper()).idle();
            // After this clear, the first captured event is the one sent on the next line.
            Idd.clearEvents();
            new IddLaunchEvent().send();

            // Waits for a single event, with 5000 as the time limit; get(0) then holds the launch
            // message.
            List<Object> events = Idd.awaitEvents(1, 5000);
            // The captured object is a generic protobuf message, so it is re-parsed from its bytes
            // into the typed launch message.
            CameraAppLaunched message = CameraAppLaunched.parseFrom(((MessageLite) events.get(0)).toByteArray());
            assertEquals(CameraAppCommon.LaunchBy.HOME, message.getLaunchedBy());
            assertEquals(CameraAppCommon.Mode.PHOTO, message.getMode());
            // Once the screen has been left, a later launch in the same process is not a cold boot.
            controller.stop();
            // The check comes after stop(), once the activity has left the foreground.
            assertFalse(new IddLaunchEvent().isColdBoot());
        } finally {
            // Clearing the property here keeps later tests in the same JVM from inheriting
            // activity contexts.
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** In the camera screen's sandbox, as the launch test: the phone growing hot is told to the usage data. */
    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void aSeverelyHotPhoneSendsTheThermalEvent() throws Exception {
        MemoryRecallActivityTest.preparePhone();
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        System.setProperty("robolectric.createActivityContexts", "true");
        // Unlike create() in the launch test, setup() drives the activity on to resumed and
        // visible, where it can react to thermal changes.
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            Idd.clearEvents();
            // Raising the shadow PowerManager's status to severe is what should make the app send
            // the warning.
            shadowOf(application.getSystemService(PowerManager.class)).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);

            // Polls up to 100 rounds of idling plus a 50 ms sleep, about 5 seconds, and stops as
            // soon as a thermal warning is among the events.
            for (int i = 0; i < 100 && Idd.getEvents().stream().noneMatch(e -> e instanceof CameraAppThermalWarning); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // If no warning arrived, get() throws NoSuchElementException and the test fails here.
            Object event = Idd.getEvents().stream().filter(e -> e instanceof CameraAppThermalWarning).findFirst().get();
            assertEquals(CameraAppThermalWarning.ThermalAction.HEATED_OVER_COOLING_LOW, ((CameraAppThermalWarning) event).getAction());
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }
}
