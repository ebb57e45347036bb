/*
 * Sends IDD events through the app's own event classes and checks what Idd records, with a timed
 * awaitEvents. setUp sets the mode to basic photo and clears recorded events, so each case starts
 * from zero. Each case sets the privacy policy in CameraProSetting before sending, because whether
 * an event arrives depends on it.
 */
package jp.co.draratro.mc.camera.idd.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.api.Idd;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDeviceConnected;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSettingChanged;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An event sent through the app's own path reaches the phone's usage-data service only while the
 * privacy policy is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class IddEventSendTest {

    @Before
    public void setUp() {
        // Robolectric has started CameraApplication, which initialises IddManager.
        IddContext.INSTANCE.mode(CapturingMode.PHOTO_BASIC);
        // Clears events left by earlier cases so the counts below start from zero.
        Idd.clearEvents();
    }

    @Test
    public void eventSentWithPrivacyPolicyAcceptedReachesIdd() throws Exception {
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);

        new IddDeviceConnectedEvent().accessary(IddAccessaryType.BT_COMMANDER).send();

        // Waits up to 5000 ms for one event, because sending may finish on another thread.
        List<Object> events = Idd.awaitEvents(1, 5000);
        assertEquals(1, events.size());
        CameraAppDeviceConnected message =
                CameraAppDeviceConnected.parseFrom(((MessageLite) events.get(0)).toByteArray());
        assertEquals(CameraAppDeviceConnected.Accessary.BT_COMMANDER, message.getAccessary());
        assertEquals(CameraAppCommon.Mode.PHOTO, message.getMode());
    }

    @Test
    public void acceptingThePrivacyPolicyFromTheMenuIsRecorded() throws Exception {
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);

        // Records that the privacy policy setting was changed from the menu.
        new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.PRIVACY_POLICY).send();

        List<Object> events = Idd.awaitEvents(1, 5000);
        assertEquals(1, events.size());
        CameraAppSettingChanged message =
                CameraAppSettingChanged.parseFrom(((MessageLite) events.get(0)).toByteArray());
        assertEquals(CameraAppSettingChanged.SettingKey.PRIVACY_POLICY, message.getSettingKey());
    }

    @Test
    public void noEventIsSentWhilePrivacyPolicyIsDeclined() throws Exception {
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.DECLINE);

        new IddDeviceConnectedEvent().accessary(IddAccessaryType.BT_COMMANDER).send();

        // A shorter 500 ms wait, because nothing should arrive; an empty list after it is the
        // pass.
        assertTrue(Idd.awaitEvents(1, 500).isEmpty());
    }
}
