package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;

@RunWith(RobolectricTestRunner.class)
public class RecommendedSettingsNotificationTest {

    /** In the camera screen's sandbox, as its launch test: no earlier test's phone is in the process-wide state. */
    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void aWarmPhoneInVideoModeIsOfferedTheRecommendedSettings() {
        MemoryRecallActivityTest.preparePhone();
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_BASIC.getDefaultCameraId());
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        Intent open;
        System.setProperty("robolectric.createActivityContexts", "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, launcher).create()) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                shadowOf(application.getSystemService(PowerManager.class))
                        .setCurrentThermalStatus(PowerManager.THERMAL_STATUS_MODERATE);
            } catch (IllegalStateException e) {
                // The power saving that follows goes to the camera's device thread, which a video
                // preview without the recorder stand-in has ended; the notification comes first.
            }
            shadowOf(Looper.getMainLooper()).idle();

            NotificationManager manager = application.getSystemService(NotificationManager.class);
            Notification notification = shadowOf(manager).getNotification(2);
            assertNotNull(notification);
            assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
            View views = notification.bigContentView.apply(application, new FrameLayout(application));
            views.findViewById(R.id.recommended_settings_notification_open).performClick();
            open = shadowOf(application).getNextStartedActivity();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }

        assertEquals(BasicModeCameraSettingsActivity.class.getName(), open.getComponent().getClassName());
        try (ActivityController<BasicModeCameraSettingsActivity> settings =
                     Robolectric.buildActivity(BasicModeCameraSettingsActivity.class, open).setup()) {
            Intent recommended = shadowOf(settings.get()).getNextStartedActivity();
            assertEquals(RecommendedSettingsActivity.class.getName(), recommended.getComponent().getClassName());
            try (ActivityController<RecommendedSettingsActivity> screen =
                         Robolectric.buildActivity(RecommendedSettingsActivity.class, recommended).setup()) {
                shadowOf(Looper.getMainLooper()).idle();
                // The screen lists the settings it recommends, laid out one under another.
                RecyclerView list = screen.get().findViewById(R.id.recommended_settings_list);
                assertNotNull(list.getLayoutManager());
                assertTrue(list.getAdapter().getItemCount() > 0);
                // Its text names the button that changes them.
                assertEquals("Select the settings to change, then tap Change to recommended settings.",
                        ((TextView) screen.get().findViewById(R.id.sub_description)).getText().toString());
                assertEquals("Change to recommended settings",
                        ((TextView) screen.get().findViewById(R.id.confirm)).getText().toString());
            }
        }
    }
}
