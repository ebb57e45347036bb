/*
 * Robolectric tests of the recommended-settings flow: a thermal change on a running camera screen
 * posts a notification whose open button leads through the basic-mode settings screen to the
 * recommended list. A do-not-show-again broadcast delivered twice still leaves the never-show flag
 * set, and touches on the rows' check boxes decide which recommended values the confirm dialog
 * applies. The first and third tests share process-wide state through the CameraProSetting
 * singleton and MemoryRecallActivityTest.preparePhone, which they call before changing any
 * setting. After each action the tests drain the main looper, since the screens post their work
 * there.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;

@RunWith(RobolectricTestRunner.class)
public class RecommendedSettingsNotificationTest {

    /** In the camera screen's sandbox, as its launch test: no earlier test's phone is in the process-wide state. */
    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera")
    public void aWarmPhoneInVideoModeIsOfferedTheRecommendedSettings() {
        // Runs the memory-recall tests' phone setup before CameraProSetting is touched, so both
        // tests that use it start from the same device state.
        MemoryRecallActivityTest.preparePhone();
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Puts the camera in basic video mode on that mode's default camera, the state the test
        // name asks for.
        CameraProSetting.getInstance().changeCameraSetting(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_BASIC.getDefaultCameraId());
        // Uses the package's launcher intent, so CameraActivity is built the way a real launch
        // would build it.
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());

        Intent open;
        // The property is set only around this activity's build and is cleared in the finally
        // block, so later tests in the same process never inherit it.
        System.setProperty("robolectric.createActivityContexts", "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, launcher).create()) {
            // Lets the work that onCreate posted finish before the thermal status changes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Moving the shadow's thermal status to moderate notifies the app's listeners, and
                // that is what posts the notification.
                shadowOf(application.getSystemService(PowerManager.class))
                        .setCurrentThermalStatus(PowerManager.THERMAL_STATUS_MODERATE);
            } catch (IllegalStateException e) {
                // The power saving that follows goes to the camera's device thread, which a video
                // preview without the recorder stand-in has ended; the notification comes first.
            }
            shadowOf(Looper.getMainLooper()).idle();

            NotificationManager manager = application.getSystemService(NotificationManager.class);
            // Reads the notification posted under id 2; null here means no offer was made.
            Notification notification = shadowOf(manager).getNotification(2);
            assertNotNull(notification);
            // The channel has to exist, because from Android O a notification on an unregistered
            // channel is not shown.
            assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
            // Inflates the expanded RemoteViews into a real view tree, so the open button can be
            // clicked and its intent recorded as a started activity.
            View views = notification.bigContentView.apply(application, new FrameLayout(application));
            views.findViewById(R.id.recommended_settings_notification_open).performClick();
            // Captured inside the try because the controller is closed before the intent is
            // checked.
            open = shadowOf(application).getNextStartedActivity();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }

        assertEquals(BasicModeCameraSettingsActivity.class.getName(), open.getComponent().getClassName());
        try (ActivityController<BasicModeCameraSettingsActivity> settings =
                     Robolectric.buildActivity(BasicModeCameraSettingsActivity.class, open).setup()) {
            // setup() runs the settings screen through resume, and by then it has already started
            // RecommendedSettingsActivity.
            Intent recommended = shadowOf(settings.get()).getNextStartedActivity();
            assertEquals(RecommendedSettingsActivity.class.getName(), recommended.getComponent().getClassName());
            try (ActivityController<RecommendedSettingsActivity> screen =
                         Robolectric.buildActivity(RecommendedSettingsActivity.class, recommended).setup()) {
                // Lets the list's posted adapter and layout work run before it is inspected.
                shadowOf(Looper.getMainLooper()).idle();
                // The screen lists the settings it recommends, laid out one under another.
                RecyclerView list = screen.get().findViewById(R.id.recommended_settings_list);
                assertNotNull(list.getLayoutManager());
                // At least one recommended row must be listed.
                assertTrue(list.getAdapter().getItemCount() > 0);
                // Its text names the button that changes them.
                assertEquals("Select the settings to change, then tap Change to recommended settings.",
                        ((TextView) screen.get().findViewById(R.id.sub_description)).getText().toString());
                assertEquals("Change to recommended settings",
                        ((TextView) screen.get().findViewById(R.id.confirm)).getText().toString());
            }
        }
    }

    /** The notification's do-not-show-again, tapped twice or delivered twice, keeps it from showing again. */
    @Test
    public void doNotShowAgainTwiceStillHidesTheNotification() {
        // Needs no camera screen, because the receiver alone records the choice.
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // The explicit class sends the broadcast straight to
        // RecommendedSettingNotificationReceiver.
        Intent neverShow = new Intent("jp.co.draratro.mc.camera.intent.action.RECOMMEND_SETTINGS_NOTIFICATION_DO_NOT_SHOW_AGAIN")
                .setClass(application, RecommendedSettingNotificationReceiver.class);
        application.sendBroadcast(neverShow);
        // A second delivery must not switch the flag back, so the same intent is sent twice.
        application.sendBroadcast(neverShow);
        // Broadcasts are delivered on the main looper, so it is drained before the stored setting
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsFactory.create(application, null).getMessageSettings()
                .isNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION));
    }

    /** A row's check box and the row are one choice: a box unticked by a finger leaves its setting as it is. */
    @Test
    @Config(instrumentedPackages = "jp.co.draratro.mc.camera", qualifiers = "w360dp-h780dp-port-xhdpi")
    public void aRowUntickedByItsBoxIsLeftAsItIs() {
        // The fixed screen qualifiers give the rows real on-screen positions, which touchBox
        // relies on.
        MemoryRecallActivityTest.preparePhone();
        CameraProSetting settings = CameraProSetting.getInstance();
        CapturingMode mode = CapturingMode.VIDEO_BASIC;
        CameraInfo.CameraId back = mode.getDefaultCameraId();
        settings.changeCameraSetting(mode, back);
        // Both values are set so that the screen lists a row for each of them.
        settings.set(mode, back, CameraSettings.VIDEO_STABILIZER, VideoStabilizer.INTELLIGENT_ACTIVE);
        settings.set(mode, back, CameraSettings.FACE_DETECTION, FaceDetection.FACE_AND_EYE_DETECTION);
        try (ActivityController<RecommendedSettingsActivity> screen =
                     Robolectric.buildActivity(RecommendedSettingsActivity.class).setup()) {
            // 100 ms of looper time lets the list lay out its rows before their positions are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            RecyclerView list = screen.get().findViewById(R.id.recommended_settings_list);
            View confirm = screen.get().findViewById(R.id.confirm);
            // Both rows start ticked. Unticking row 0 and row 1 leaves nothing to change, then row
            // 1 is ticked again.
            touchBox(list, 0);
            touchBox(list, 1);
            // With no row ticked there is nothing to apply, so confirm must be disabled.
            assertFalse(confirm.isEnabled());
            touchBox(list, 1);
            // Confirm opens an AlertDialog, and its positive button applies the ticked rows.
            confirm.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The change is applied through posted work, so the looper runs before the values are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        // Row 0 stayed unticked, so the stabilizer keeps INTELLIGENT_ACTIVE.
        assertEquals(VideoStabilizer.INTELLIGENT_ACTIVE, settings.get(mode, back, CameraSettings.VIDEO_STABILIZER));
        // Row 1 was ticked again, so face detection takes its recommended value, FACE_DETECTION.
        assertEquals(FaceDetection.FACE_DETECTION, settings.get(mode, back, CameraSettings.FACE_DETECTION));
    }

    /** A finger's tap on the check box of the list's row, through the window as the screen takes it. */
    private static void touchBox(RecyclerView list, int row) {
        // Holds the check box's x and y in window coordinates.
        int[] at = new int[2];
        list.getChildAt(row).findViewById(R.id.setting_check_box).getLocationInWindow(at);
        // The down and up events share one down time, which makes them a single tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Offsetting by 10 px from the box's top-left corner lands the touch inside the box
            // rather than on its edge.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + 10, at[1] + 10, 0);
            // Dispatching from the root view sends the tap through the list and row, as a finger's
            // would. Calling performClick on the box would skip that path.
            list.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets the click handling posted by the row run before the next touch or check.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }
}
