package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.api.Idd;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppLaunched;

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
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
        // Launched from the home screen in photo mode.
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.PHOTO_BASIC, CapturingMode.PHOTO_BASIC.getDefaultCameraId());
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        // A phone's activity is a visual context on its screen, whose rotation the layouts read.
        System.setProperty("robolectric.createActivityContexts", "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, intent).create()) {
            shadowOf(Looper.getMainLooper()).idle();
            Idd.clearEvents();
            new IddLaunchEvent().send();

            List<Object> events = Idd.awaitEvents(1, 5000);
            CameraAppLaunched message = CameraAppLaunched.parseFrom(((MessageLite) events.get(0)).toByteArray());
            assertEquals(CameraAppCommon.LaunchBy.HOME, message.getLaunchedBy());
            assertEquals(CameraAppCommon.Mode.PHOTO, message.getMode());
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }
}
