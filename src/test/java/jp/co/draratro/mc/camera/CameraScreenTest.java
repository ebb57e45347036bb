/*
 * Drives the camera activity under Robolectric the way a finger, a remote key or the phone's
 * sensors would, then checks what the screen and the shared settings show. Each test runs between
 * launch, which installs the simulated camera, grants permissions and registers sensors before
 * building the activity, and close, which resets settings that outlive it. The camera works on its
 * own threads in real time, so tests alternate main looper idling with short real sleeps until a
 * condition holds, then assert. Scenes go to the simulated camera as bitmaps and are cleared in
 * finally blocks.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Layout;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velnenor.camera.device.SomcCaptureRequestKeys;

import androidx.lifecycle.LiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.focus.RectangleView;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.PreviewCoverState;
import jp.co.draratro.mc.camera.view.CameraEventListener;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import jp.co.draratro.mc.camera.view.widget.DialPicker;
import phone.camera.PhoneCamera;

/**
 * The camera screen as a user meets it on a phone with its cameras: what the launch shows, the
 * mode dial, the battery, turning the phone, the remote's lens key, a QR code in front of it and the Lens button, each touched by a finger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "jp.co.draratro.mc.camera", qualifiers = "w360dp-h780dp-port-xhdpi")
public class CameraScreenTest {
    /**
     * Robolectric flag set to true in launch before the activity is built and cleared in close, so
     * it does not carry into other test classes run in the same process.
     */
    private static final String CREATE_ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";
    /**
     * Builds the activity. The memory recall helper also uses it to pause, stop, restart and
     * resume the activity, and close destroys it through it.
     */
    private ActivityController<CameraActivity> mController;
    /**
     * Read once after setup; every view lookup and view model in the tests goes through this
     * instance.
     */
    private CameraActivity mActivity;

    /**
     * Runs before each test, so every test starts on a freshly built activity in whatever state
     * close left the shared settings.
     */
    @Before
    public void launch() {
        // Waits up to 10 seconds for the capability data, so it is prepared before the activity is
        // built below.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // The scenes tests pass to PhoneCamera.setScene go to the camera installed here.
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        // Granted on the application before the activity exists, so permission checks made while
        // it sets up already find both permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Registers an accelerometer and, below, a rotation vector sensor with the shadow
        // SensorManager, so the getDefaultSensor lookups in the orientation and level tests find a
        // sensor to send their readings from.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        // Must come before buildActivity so the flag applies to the activity built next.
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
        // setup() takes the activity through create, start, resume and visible in one call.
        mController = Robolectric.buildActivity(CameraActivity.class).setup();
        mActivity = mController.get();
        // Half a second of main looper time lets the work the activity posted during setup run
        // before the test begins.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs after each test, even a failing one, so the settings below are reset whatever the test
     * left.
     */
    @After
    public void close() {
        mController.close();
        System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
        // The settings outlive the activity: the next test starts in basic photo mode on the rear camera at 1x, as
        // a new user's phone (whose Pro opens in P).
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_BASIC);
        CameraProSetting.getInstance().set(CommonSettings.LAST_PRO_CAPTURING_MODE, CapturingMode.PHOTO_PRO_P);
        CameraProSetting.getInstance().set(CommonSettings.CAMERA_ID, CameraInfo.CameraId.BACK);
        // Zoom back to 1x undoes the lens changes of the remote and slider tests, which leave it
        // at 3.5x or below 1x.
        CameraProSetting.getInstance().set(CameraSettings.ZOOM_RATIO, 1f);
    }

    @Test
    public void noDialogAtLaunchAndATapOnAModeLabelSwitchesToThatMode() throws InterruptedException {
        View dial = mActivity.findViewById(R.id.mode_dial_picker);
        // An open dialog (e.g. about an SD card the phone does not have) would keep the dial disabled.
        assertTrue(dial.isEnabled());
        // modeLabel finds the dial child whose mode text is exactly "Pro"; clicking it switches
        // modes through the dial's own click handling.
        modeLabel((ViewGroup) dial, "Pro").performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // isPro() accepts any pro mode, so the check holds whichever pro mode the label opened.
        assertTrue(CameraProSetting.getInstance().getCurrentCapturingMode().isPro());
        // With ISO on auto, the pro finder shows the sensitivity the camera reports (not its "AUTO" placeholder),
        // once the camera, on its own threads in real time, has reported it.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // Each round runs 50 ms of main looper time, then sleeps 20 ms of real time so the camera
        // threads can post their report; after 30 s of real time the loop gives up and leaves the
        // failure to the assertion below.
        while (!isoText().startsWith("ISO ") && System.nanoTime() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The ISO text doubles as the failure message, so a failed run shows what the finder read
        // instead.
        assertTrue(isoText(), isoText().startsWith("ISO "));
    }

    /**
     * Returns an empty string when the ISO view is not in the hierarchy, so the polling loop above
     * can call startsWith without a null check.
     */
    private String isoText() {
        TextView iso = mActivity.findViewById(R.id.iso);
        return iso == null ? "" : iso.getText().toString();
    }

    /** Quick settings open in Video mode with their rows and a resolution chosen there applies. */
    @Test
    public void quickSettingsInVideoModeChooseTheResolution() throws InterruptedException {
        // Tapping the Video label starts the camera's reopening for video.
        modeLabel((ViewGroup) mActivity.findViewById(R.id.mode_dial_picker), "Video").performClick();
        // the camera reopens for video on its own threads, in real time
        awaitThePreviewIn(CapturingMode.VIDEO_BASIC);
        // Opening quick settings gets 300 ms of looper time before its rows are read.
        mActivity.findViewById(R.id.quick_setting_button).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The size row is looked up inside settingsContainer, so a view with the same id elsewhere
        // on the screen is not picked.
        View videoSize = mActivity.findViewById(R.id.settingsContainer).findViewById(R.id.video_size);
        assertTrue(videoSize.isShown());
        TextView selected = videoSize.findViewById(R.id.selected_option);
        String before = selected.getText().toString();
        ViewGroup options = videoSize.findViewById(R.id.item_options);
        // The last option is the one chosen; the assertion below checks it differs from the size
        // selected before.
        View last = options.getChildAt(options.getChildCount() - 1);
        last.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Each option's content description ends with a space and its value, so the first
        // condition shows the selected_option text took the chosen value; the second rules out a
        // last option that was already selected.
        assertTrue(last.getContentDescription() + " / " + selected.getText(),
                last.getContentDescription().toString().endsWith(" " + selected.getText()) && !before.contentEquals(selected.getText()));
        // the resolution goes back for the tests after this one
        for (int i = 0; i < options.getChildCount(); i++) {
            // Clicks every option whose description ends with the old value, restoring the size
            // the test began with.
            if (options.getChildAt(i).getContentDescription().toString().endsWith(" " + before)) {
                options.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A finger swiped left across the finder turns the mode dial on from Photo to Video; a slow swipe back, Photo. */
    @Test
    public void swipesAcrossTheFinderSwitchFromPhotoToVideoAndBack() throws InterruptedException {
        // The swipe starts from a finder already previewing in basic photo mode.
        awaitThePreviewIn(CapturingMode.PHOTO_BASIC);
        View root = mActivity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Down at x=600, ten moves 45 px apart every 20 ms, up at x=150 at 220 ms: 450 px to the
        // left in about a fifth of a second, all at y=800 in decor view pixels.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 800, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, 600 - 45 * i, 800, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, 150, 800, 0));
        // The switch to video reopens the camera on its threads, so the preview is awaited before
        // the mode is asserted.
        awaitThePreviewIn(CapturingMode.VIDEO_BASIC);
        assertEquals(CapturingMode.VIDEO_BASIC, CameraProSetting.getInstance().getCurrentCapturingMode());

        // 25 px each 150 ms: still under way when a second has passed.
        now = SystemClock.uptimeMillis();
        // The way back runs right along y=700 from x=150 to 450: twelve 25 px moves and the up at
        // 1800 ms, so 300 px take 1.8 s.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 700, 0));
        for (int i = 1; i <= 12; i++) {
            // Looper time advances 150 ms before each move, keeping it level with the event
            // timestamps now + 150·i.
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150 * i, MotionEvent.ACTION_MOVE, 150 + 25 * i, 700, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 1800, MotionEvent.ACTION_UP, 450, 700, 0));
        awaitThePreviewIn(CapturingMode.PHOTO_BASIC);
        assertEquals(CapturingMode.PHOTO_BASIC, CameraProSetting.getInstance().getCurrentCapturingMode());
    }

    @Test
    public void aTapOnAValueOfTheProIsoDialSetsTheIsoTheFinderShows() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        // The ISO label opens the right pane's ISO control, whose picker is looked up next.
        mActivity.findViewById(R.id.label_iso).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup dial = mActivity.findViewById(R.id.fragment_operation_right_pane_ctrl_iso).findViewById(R.id.picker);
        View value = null;
        // Scans every child and keeps the last whose description is "ISO 50"; only items laid out
        // as children of the picker can match.
        for (int i = 0; i < dial.getChildCount(); i++) {
            value = "ISO 50".contentEquals(dial.getChildAt(i).getContentDescription()) ? dial.getChildAt(i) : value;
        }
        value.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Both the setting and the finder's ISO text are checked, so a value that reached only one
        // of them fails.
        assertEquals(Iso.ISO_50, CameraProSetting.getInstance().get(CameraSettings.ISO));
        assertEquals("ISO 50", ((TextView) mActivity.findViewById(R.id.iso)).getText().toString());
        // Back to auto ISO, since the settings outlive the activity and later tests expect the
        // finder's reported sensitivity.
        CameraProSetting.getInstance().set(CameraSettings.ISO, Iso.ISO_AUTO);
    }

    @Test
    public void choosingMfInTheFnMenuShowsTheMfSliderWhichMovesTheFocus() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        // chooseMfInTheFnMenu closes the Fn menu afterwards, so the MF slider is on screen for the
        // drag.
        chooseMfInTheFnMenu();
        assertEquals(FocusMode.MF, CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE));

        android.widget.SeekBar slider = mActivity.findViewById(R.id.mf_slider_seek_bar);
        assertTrue(slider.isShown());
        // The focus distance before the drag, for comparison after it.
        float distance = CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE);
        // The thumb drawable's bounds are in the slider's own coordinates, which is what
        // dispatching straight to the slider needs; touch() instead takes screen coordinates.
        android.graphics.Rect thumb = slider.getThumb().getBounds();
        long time = SystemClock.uptimeMillis();
        // Down on the thumb's centre, a move 60 px left at 50 ms and the up there at 100 ms: a
        // drag of the thumb rather than a tap on the track.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, thumb.centerX(), thumb.centerY(), 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, thumb.centerX() - 60, thumb.centerY(), 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, thumb.centerX() - 60, thumb.centerY(), 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Only a change of distance is required, not its direction.
        assertTrue(distance != (float) CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE));
        // Back to AF-C for the tests that follow.
        CameraProSetting.getInstance().set(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
    }

    @Test
    public void theBatteryLevelReachesTheScreen() {
        // Sent sticky, so a receiver registered before or after the broadcast still receives the
        // level 42 of scale 100.
        mActivity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The model holds 42, the same number sent with a scale of 100.
        assertEquals(Integer.valueOf(42), ViewModelProviderExtensionsKt.getViewModelProvider(mActivity)
                .get(CameraViewModel.class).getSystemStatusModel().getBatteryLevel().getValue());
    }

    @Test
    public void theProStatusBarShowsTheBatteryLevelClearOfTheTopPaneAndTheLens() throws InterruptedException {
        // Sent before the switch to pro, so the pro status bar receives it sticky when it appears.
        mActivity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        switchToProAndAwaitTheCamera();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        TextView battery = mActivity.findViewById(R.id.battery_text);
        // The status bar shows the level as a percentage.
        assertEquals("42%", battery.getText().toString());
        assertTrue(battery.isShown());
        // Below the pro top pane's buttons, and the SS/F/EV/ISO line below the lens (sizes from the icons, as text measures nothing here).
        assertTrue(screenRect(mActivity.findViewById(R.id.battery_image)).top
                >= screenRect(mActivity.findViewById(R.id.flash_mode)).bottom);
        assertTrue(screenRect(mActivity.findViewById(R.id.camera_status_bar)).top
                >= screenRect(mActivity.findViewById(R.id.pro_mode_lens)).bottom);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inProTheModeDialAndTheSettingsTabsShowTheirNamesWhole() throws InterruptedException {
        // Native graphics mode makes text really measured here, so line counts and line ends
        // reflect the rendered layout.
        switchToProAndAwaitTheCamera();
        View proVideo = modeLabel((ViewGroup) mActivity.findViewById(R.id.mode_dial_picker), "Pro video");
        // A line count of one means "Pro video" fits its label without wrapping.
        assertEquals(1, ((TextView) proVideo.findViewById(R.id.mode)).getLineCount());
        // The menu click only records an intent in the shadow; the settings activity is then built
        // from it by hand.
        mActivity.findViewById(R.id.menu).performClick();
        Intent settings = shadowOf(mActivity).getNextStartedActivity();
        // Try-with-resources closes the settings screen when the block ends.
        try (ActivityController<ProModeCameraSettingsActivity> screen =
                     Robolectric.buildActivity(ProModeCameraSettingsActivity.class, settings).setup()) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Only the tab views currently laid out as children are checked.
            ViewGroup tabs = screen.get().findViewById(R.id.category_recycler_view);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView name = tabs.getChildAt(i).findViewById(R.id.category_name);
                Layout lines = name.getLayout();
                String text = name.getText().toString();
                // Every line ends after a word (or a slash) and the last with the name.
                for (int line = 0; line < lines.getLineCount() - 1; line++) {
                    // charAt(lineEnd - 1) is the last character of that line; a letter there means
                    // a word was broken mid-way, e.g. a name wrapped after "Sh".
                    assertTrue(text, !Character.isLetter(text.charAt(lines.getLineEnd(line) - 1)));
                }
                // The last line must end at the text's length, so none of the name is cut off.
                assertEquals(text, text.length(), lines.getLineEnd(lines.getLineCount() - 1));
            }
        }
    }

    /**
     * Builds the view's screen rectangle from its on-screen origin and laid-out size; a 48x48 view
     * at (10, 20) gives left 10, top 20, right 58, bottom 68.
     */
    private static Rect screenRect(View view) {
        int[] origin = new int[2];
        view.getLocationOnScreen(origin);
        return new Rect(origin[0], origin[1], origin[0] + view.getWidth(), origin[1] + view.getHeight());
    }

    @Test
    public void turningThePhoneTurnsTheViews() {
        // Turned a quarter clockwise onto its side (90 degrees): gravity along the accelerometer's -x axis.
        SensorManager sensorManager = mActivity.getSystemService(SensorManager.class);
        // Sends the same reading five times with 20 ms of looper time after each, so the work
        // listeners post to the main thread runs between readings.
        for (int i = 0; i < 5; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {-SensorManager.STANDARD_GRAVITY, 0f, 0f})
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // A quarter turn clockwise is expected as reverse landscape in the layout orientation the
        // view model publishes.
        assertEquals(LayoutOrientation.REVERSE_LANDSCAPE, mActivity.getActivityViewModelProvider()
                .get(OrientationViewModel.class).getLayoutOrientation().getValue());
    }

    @Test
    public void upsideDownThePhoneKeepsThePortraitLayout() {
        // Turned upside down (180 degrees): gravity along the accelerometer's -y axis.
        SensorManager sensorManager = mActivity.getSystemService(SensorManager.class);
        // Same five readings, now with gravity along -y.
        for (int i = 0; i < 5; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {0f, -SensorManager.STANDARD_GRAVITY, 0f})
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The orientation service reports the reverse portrait it sensed while the published
        // layout stays portrait; together the two assertions tell sensing apart from the layout
        // choice.
        assertEquals(OrientationService.LayoutOrientation.ReversePortrait, mActivity.getOrientationService().getLayoutOrientation());
        assertEquals(LayoutOrientation.PORTRAIT, mActivity.getActivityViewModelProvider()
                .get(OrientationViewModel.class).getLayoutOrientation().getValue());
    }

    /** With the screen turned upside down too (reverse portrait layout), the finder stays up and its hint keeps its padding. */
    @Test
    public void aReversePortraitLayoutKeepsTheFinderHintPadding() {
        // The hint's start padding in the portrait layout, compared after the change.
        View hint = mActivity.findViewById(R.id.preview_hint_text_view_container);
        int start = hint.getPaddingStart();
        // The view model is told of the new layout directly, without sensor readings.
        mActivity.getActivityViewModelProvider().get(OrientationViewModel.class)
                .onLayoutOrientationChanged(LayoutOrientation.REVERSE_PORTRAIT);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(start, hint.getPaddingStart());
    }

    /** In slow motion the speed ratio button shows next to the size and takes taps while the preview runs. */
    @Test
    public void slowMotionEnablesTheSpeedRatioButton() throws InterruptedException {
        // The Slow-mo label reopens the camera in slow motion, awaited next.
        modeLabel((ViewGroup) mActivity.findViewById(R.id.mode_dial_picker), "Slow-mo").performClick();
        awaitThePreviewIn(CapturingMode.VIDEO_SLOW_MOTION);
        View speedRatio = mActivity.findViewById(R.id.video_speed_ratio);
        // Both shown and enabled once the preview runs, so a visible but disabled button fails.
        assertTrue(speedRatio.isShown());
        assertTrue(speedRatio.isEnabled());
    }

    @Test
    public void theProStatusBarShowsTheFreeSpaceOfTheStorage() throws InterruptedException {
        // The shadow environment reports the storage as mounted, and the mount broadcast for its
        // directory tells the running activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        switchToProAndAwaitTheCamera();
        String text = ((TextView) mActivity.findViewById(R.id.memory)).getText().toString();
        // The unit comes from the text's end: GB is 10^9 bytes, MB 10^6, anything else 10^3;
        // "12.3GB" gives 12.3 × 10^9 bytes.
        long unit = text.endsWith("GB") ? 1_000_000_000L : text.endsWith("MB") ? 1_000_000L : 1_000L;
        // Drops the last two characters before parsing, so the text must end with a two-letter
        // unit.
        double shown = Double.parseDouble(text.substring(0, text.length() - 2)) * unit;
        double free = Environment.getExternalStorageDirectory().getUsableSpace();
        // The shown size may differ from the usable space by up to 2 percent of it; with 10^10
        // bytes free, 9.8 to 10.2 GB passes.
        assertEquals(text, free, shown, free * 0.02);
    }

    @Test
    public void theLensButtonOpensTheLensScreenOnceTheLensAppIsInstalled() {
        // A PackageInfo carrying only the package name installs the lens app in the shadow package
        // manager.
        PackageInfo lens = new PackageInfo();
        lens.packageName = "com.google.android.googlequicksearchbox";
        shadowOf(mActivity.getPackageManager()).installPackage(lens);
        // PACKAGE_ADDED with a package: URI tells the running activity the app was added.
        mActivity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + lens.packageName)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // a finger on the button's icon
        touch(centre(mActivity.findViewById(R.id.google_lens)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The shadow records the started intent instead of launching it; its component must name
        // the lens activity.
        assertEquals(GoogleLensActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQrCodeTheCameraSeesShowsItsUrlWhichATapOpens() throws Exception {
        // The 400x400 code is pasted into an 800x600 white scene at (200, 100), which centres it
        // with 200 px of white on either side and 100 px above and below.
        BitMatrix code = new QRCodeWriter().encode("https://example.com/menu", BarcodeFormat.QR_CODE, 400, 400);
        Bitmap scene = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.WHITE);
        // Copies the matrix pixel by pixel: set modules black, the rest white.
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                scene.setPixel(200 + x, 100 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Every later step sits in try so finally clears the scene even when an assertion fails,
        // giving the next tests the default scene.
        PhoneCamera.setScene(scene);
        try {
            TextView hint = mActivity.findViewById(R.id.hint_text_message);
            // Up to 100 rounds of 50 ms looper time and 20 ms sleep; the hint reads the address
            // without its scheme.
            for (int i = 0; i < 100 && !"example.com/menu".contentEquals(hint.getText()); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals("example.com/menu", hint.getText().toString());
            // a finger on the hint, which shows below the top pane's buttons
            touch(centre(hint));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The shadow records the intent the tap on the hint started, which carries the full
            // URL.
            Intent opened = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/menu", opened.getDataString());
        } finally {
            PhoneCamera.setScene(null);
        }
    }

    @Test
    public void theRemotesFocalLengthKeySwitchesToTheTelephotoLens() {
        CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(CameraViewModel.class);
        // What FragmentController does for C1 set to focal length: from 1x the next lens is the telephoto's 3.5x.
        viewModel.onLensChangedByRemocon();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The ratio may differ from 3.5 by at most 0.01.
        assertEquals(3.5f, viewModel.getCameraSettingsModel().getZoomRatio().getValue(), 0.01f);
    }

    /** PDX-234's wide lens takes 48 MP stills and its telephoto focuses close: More offers both modes. */
    @Test
    public void moreOffersTheHighResolutionAndTeleMacroModes() {
        // Both checks run against the activity, so the modes must be available for the camera this
        // phone reports.
        assertTrue(CapturingMoreUiMode.Companion.isModeAvailable(CapturingMoreUiMode.HI_RESOLUTION, mActivity));
        assertTrue(CapturingMoreUiMode.Companion.isModeAvailable(CapturingMoreUiMode.TELE_MACRO, mActivity));
    }

    /** A face in front of the camera (a skin-tone oval with two dark eyes) gets a face frame over it on the finder. */
    @Test
    public void aFaceInTheSceneGetsAFaceFrame() throws InterruptedException {
        // The scene is filled row by row: i % 400 is x and i / 400 is y, so i = 401 is the pixel
        // at (1, 1).
        int[] scene = new int[400 * 300];
        for (int i = 0; i < scene.length; i++) {
            int x = i % 400;
            int y = i / 400;
            // Eyes of radius 7 at (181, 134) and (219, 134): 19 px either side of the face's
            // centre and 16 px above it.
            boolean eye = Math.hypot(x - 181, y - 134) < 7 || Math.hypot(x - 219, y - 134) < 7;
            // Ellipse centred at (200, 150) with half-width 48 and half-height 62: (248, 150) lies
            // on its edge and (249, 150) outside.
            boolean face = Math.pow((x - 200) / 48.0, 2) + Math.pow((y - 150) / 62.0, 2) <= 1;
            // Eyes take precedence over the face, and the face over the background.
            scene[i] = eye ? 0xFF281914 : face ? 0xFFE0A070 : 0xFF465A78;
        }
        PhoneCamera.setScene(Bitmap.createBitmap(scene, 400, 300, Bitmap.Config.ARGB_8888));
        try {
            View frames = mActivity.findViewById(R.id.focus_rectangles);
            Rect frame = null;
            // Polls up to 100 rounds until faceFrame finds a visible frame with a non-empty face
            // rectangle.
            for (int i = 0; i < 100 && frame == null; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                frame = faceFrame(frames);
            }
            // The face sits in the middle of the scene, so its frame must contain the middle point
            // of the frames' view.
            assertTrue(frame != null && frame.contains(frames.getWidth() / 2, frames.getHeight() / 2));
        } finally {
            PhoneCamera.setScene(null);
        }
    }

    /** Two faces: the first framed as selected, a tap on the other's frame selects it (white) and leaves the first grey. */
    @Test
    public void aTapOnAFaceFrameSelectsThatFace() throws Exception {
        int[] scene = new int[400 * 300];
        for (int i = 0; i < scene.length; i++) {
            int x = i % 400;
            int y = i / 400;
            // fx is the centre of the face on the half of the scene x falls in: 130 on the left,
            // 270 on the right.
            int fx = x < 200 ? 130 : 270;
            // abs(x - fx) - 16 covers both eyes in one test: eyes at fx - 16 and fx + 16, at y
            // 136, radius 6.
            boolean eye = Math.hypot(Math.abs(x - fx) - 16, y - 136) < 6;
            // Half-width 40 keeps each face within its half: the left spans x 90 to 170, the right
            // 230 to 310.
            boolean face = Math.pow((x - fx) / 40.0, 2) + Math.pow((y - 150) / 52.0, 2) <= 1;
            scene[i] = eye ? 0xFF281914 : face ? 0xFFE0A070 : 0xFF465A78;
        }
        PhoneCamera.setScene(Bitmap.createBitmap(scene, 400, 300, Bitmap.Config.ARGB_8888));
        try {
            List<jp.co.draratro.mc.camera.view.focus.TaggedRectangle> faces = new ArrayList<>();
            for (int i = 0; i < 100 && faces.size() < 2; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                // The list is rebuilt each round, so only frames present in the latest layout
                // count.
                faces.clear();
                ViewGroup frames = mActivity.findViewById(R.id.focus_rectangles);
                for (int c = 0; c < frames.getChildCount(); c++) {
                    // Collects, in child order, the direct children of focus_rectangles that are
                    // face frames; faces.get(1) is the second such child.
                    if (frames.getChildAt(c) instanceof jp.co.draratro.mc.camera.view.focus.TaggedRectangle && faceFrame(frames.getChildAt(c)) != null) {
                        faces.add((jp.co.draratro.mc.camera.view.focus.TaggedRectangle) frames.getChildAt(c));
                    }
                }
            }
            assertEquals(2, faces.size());
            // The frame's colour is read through the private drawable id field by reflection, as
            // the view exposes no getter for it here.
            java.lang.reflect.Field look = RectangleView.class.getDeclaredField("drawableResourceId");
            look.setAccessible(true);
            jp.co.draratro.mc.camera.view.focus.TaggedRectangle other = faces.get(1);
            // Before the tap the second face's frame is grey, not selected.
            assertEquals(R.drawable.photopro_af_square_gray_icn, look.getInt(other.getRectangle()));
            int[] origin = new int[2];
            other.getLocationOnScreen(origin);
            // The touch point is the frame's screen origin plus its face rectangle's centre.
            touch(new float[] {origin[0] + other.getFaceRect().exactCenterX(), origin[1] + other.getFaceRect().exactCenterY()});
            // Polls until the tapped frame's drawable turns white.
            for (int i = 0; i < 100 && look.getInt(other.getRectangle()) != R.drawable.photopro_af_square_white_icn; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(R.drawable.photopro_af_square_white_icn, look.getInt(other.getRectangle()));
            // The first face's frame is grey after the tap.
            assertEquals(R.drawable.photopro_af_square_gray_icn, look.getInt(faces.get(0).getRectangle()));
        } finally {
            PhoneCamera.setScene(null);
        }
    }

    /**
     * Depth-first: returns the face rectangle of the first visible TaggedRectangle whose rectangle
     * is non-empty, searching children only when the view itself does not qualify; visibility is
     * checked on that view alone, and null means no frame was found.
     */
    private static Rect faceFrame(View view) {
        if (view instanceof jp.co.draratro.mc.camera.view.focus.TaggedRectangle && view.getVisibility() == View.VISIBLE
                && !((jp.co.draratro.mc.camera.view.focus.TaggedRectangle) view).getFaceRect().isEmpty()) {
            return ((jp.co.draratro.mc.camera.view.focus.TaggedRectangle) view).getFaceRect();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Rect frame = faceFrame(((ViewGroup) view).getChildAt(i));
            if (frame != null) {
                return frame;
            }
        }
        return null;
    }

    /** The rear camera lists its creative looks, so the picker offers them (S-Cinetone only for video). */
    @Test
    public void theCreativeLookPickerOffersTheCamerasProfiles() {
        // List equality needs the same profiles in the same order, so a reordered or extra profile
        // fails.
        assertEquals(java.util.Arrays.asList(ColorToneProfile.CREATIVE_LOOK_ST, ColorToneProfile.CREATIVE_LOOK_NT,
                        ColorToneProfile.CREATIVE_LOOK_VV, ColorToneProfile.CREATIVE_LOOK_FL,
                        ColorToneProfile.CREATIVE_LOOK_IN, ColorToneProfile.CREATIVE_LOOK_SH),
                java.util.Arrays.asList(ColorToneProfile.getOptions(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK)));
    }

    /** Pro mode's metering menu offers each mode the camera lists (Multi, Center, Spot). */
    @Test
    public void proMeteringOffersEachModeTheCameraLists() {
        // As above, the three metering modes must come in this order for pro P on the rear camera
        // with computational mode off.
        assertEquals(java.util.Arrays.asList(jp.co.draratro.mc.camera.configuration.parameters.Metering.MULTI,
                        jp.co.draratro.mc.camera.configuration.parameters.Metering.CENTER,
                        jp.co.draratro.mc.camera.configuration.parameters.Metering.SPOT),
                java.util.Arrays.asList(jp.co.draratro.mc.camera.configuration.parameters.Metering.getOptions(
                        CapturingMode.PHOTO_PRO_P, CameraInfo.CameraId.BACK,
                        jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode.OFF)));
    }

    /**
     * Computational photo Off (multi-frame NR off) and Auto HDR from the Fn menu go into the request, each as its
     * place among the camera's modes; over a high-contrast scene the camera asks for HDR: the auto HDR sign shows.
     */
    @Test
    public void autoHdrFromTheFnMenuReachesTheCameraAndShowsItsSignOverAHighContrastScene() throws Exception {
        // requested reads from the camera's request holder, which exists once the pro preview
        // runs.
        switchToProAndAwaitTheCamera();
        // The camera lists off,auto multi-frame NR modes and off,auto,on-still-dro,on-still-hdr DRO/HDR modes.
        assertEquals(1, (int) requested(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_MULTI_FRAME_NR_MODE));
        // chooseInTheFnMenu finds each button by its description, which carries its current value,
        // such as "Auto" here.
        chooseInTheFnMenu("Computational photo Auto", "Off");
        chooseInTheFnMenu("DRO/HDR DRO", "Auto HDR");
        assertEquals(0, (int) requested(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_MULTI_FRAME_NR_MODE));
        assertEquals(3, (int) requested(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_STILL_HDR_MODE));
        View sign = mActivity.findViewById(R.id.hdr);
        try {
            // Two 2x1 scenes: black beside white, then two greys; scene[0] being black marks the
            // one where the sign must show.
            for (int[] scene : new int[][] {{Color.BLACK, Color.WHITE}, {Color.GRAY, Color.GRAY}}) {
                PhoneCamera.setScene(Bitmap.createBitmap(scene, 2, 1, Bitmap.Config.ARGB_8888));
                // Polls until the sign's visibility matches what the current scene expects, up to
                // 100 rounds.
                for (int i = 0; i < 100 && sign.isShown() != (scene[0] == Color.BLACK); i++) {
                    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                assertEquals(scene[0] == Color.BLACK, sign.isShown());
            }
        } finally {
            PhoneCamera.setScene(null);
            // Both settings are reset in finally because they outlive the activity.
            CameraProSetting.getInstance().set(CameraSettings.HDR, Hdr.DRO_ON);
            CameraProSetting.getInstance().set(CameraSettings.COMPUTATIONAL_MODE, ComputationalMode.ON);
        }
    }

    /** The value of KEY in the request the app last put to the camera. */
    private <T> T requested(android.hardware.camera2.CaptureRequest.Key<T> key) {
        // Walks four private fields by name: mFragmentController on the activity, its
        // mCameraAccessor, that one's mStateMachine and then mRequestHolder; renaming any of them
        // breaks this helper.
        jp.co.draratro.mc.camera.device.CaptureRequestHolder request = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(ReflectionHelpers.getField(mActivity, "mFragmentController"),
                        "mCameraAccessor"), "mStateMachine"), "mRequestHolder");
        return request.get(key);
    }

    /** With Flash Auto (a new user's), a dark scene shows the sign that the flash will fire, a bright one not. */
    @Test
    public void aDarkSceneShowsTheAutoFlashSign() throws InterruptedException {
        View flash = mActivity.findViewById(R.id.flash_mode);
        // The accessibility text the flash button carries when auto flash will fire.
        String fires = mActivity.getString(R.string.camera_strings_accessibility_flash_auto_enabled_txt);
        // Two near-black pixels make the whole scene dark.
        PhoneCamera.setScene(Bitmap.createBitmap(new int[] {0xFF101014, 0xFF101014}, 2, 1, Bitmap.Config.ARGB_8888));
        try {
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
            // Waits up to 30 s of real time for the flash button's description to match.
            while (!fires.contentEquals(flash.getContentDescription()) && System.nanoTime() < deadline) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(fires, flash.getContentDescription().toString());
        } finally {
            PhoneCamera.setScene(null);
        }
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        // With the scene cleared, waits up to 30 s for the description to leave the fires text
        // again.
        while (fires.contentEquals(flash.getContentDescription()) && System.nanoTime() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotEquals(fires, flash.getContentDescription().toString());
    }

    /** The rear camera's video streams run at 60 fps, so Full HD video offers 60 fps. */
    @Test
    public void fullHdVideoOffersSixtyFps() {
        // Only containment is checked, so other frame rates may be offered alongside 60 fps.
        assertTrue(java.util.Arrays.asList(VideoFps.getOptions(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.BACK,
                VideoSize.FULL_HD)).contains(VideoFps.VIDEO_FPS_60));
    }

    @Test
    public void theRemotesC1SwitchesBetweenPhotoAndVideo() throws InterruptedException {
        CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(CameraViewModel.class);
        // What FragmentController does for C1 set to switch photo/video, as the mode dial's Video and then Photo.
        viewModel.onToggleCapturingMode();
        awaitThePreviewIn(CapturingMode.VIDEO_BASIC);
        assertEquals(CapturingMode.VIDEO_BASIC, CameraProSetting.getInstance().getCurrentCapturingMode());
        viewModel.onToggleCapturingMode();
        awaitThePreviewIn(CapturingMode.PHOTO_BASIC);
        assertEquals(CapturingMode.PHOTO_BASIC, CameraProSetting.getInstance().getCurrentCapturingMode());
    }

    @Test
    public void theRemotesC1SwitchesToTheFrontCamera() {
        CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(CameraViewModel.class);
        // What FragmentController does for C1 set to front/back, as the flip button.
        viewModel.onToggleFacing();
        // Two seconds of looper time for the switch to the front camera.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(CameraInfo.CameraId.FRONT, CameraProSetting.getInstance().getCurrentCameraId());
    }

    @Test
    public void theRemotesAfOnLocksTheFocusAndTheNextPressUnlocksIt() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(CameraViewModel.class);
        // The LiveData is read by value; tests poll getValue rather than observing it.
        LiveData<Boolean> focused = viewModel.getProModeFinderOverlayUiState().getOnFocusStateLocked();
        // What FragmentController does for the remote's AF-ON: the camera locks the focus and reports it focused.
        viewModel.onAfOnStateChangedByRemocon();
        // Polls up to 100 rounds until the value reads true; Boolean.TRUE.equals also handles a
        // value not yet set.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(focused.getValue()); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(AutoFocusLock.ON, CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK));
        assertTrue(focused.getValue());
        // The finder frames the locked focus (the default focus area, Wide, at the wide lens's 1x: no digital zoom).
        ViewGroup frames = mActivity.findViewById(R.id.focus_rectangles);
        // Passes if any direct child of focus_rectangles is a shown MultiFocusFrameView.
        assertTrue(java.util.stream.IntStream.range(0, frames.getChildCount()).mapToObj(frames::getChildAt)
                .anyMatch(v -> v instanceof jp.co.draratro.mc.camera.view.focus.MultiFocusFrameView && v.isShown()));
        // A second press turns the lock off.
        viewModel.onAfOnStateChangedByRemocon();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(AutoFocusLock.OFF, CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK));
    }

    /** The finder drawn as the screen shows it (native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void peakingOnMarksTheEdgesInTheFinderInItsColour() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        // Three clicks on Next dismiss the pro screen's three-page guide, which would otherwise
        // cover the finder.
        for (int i = 0; i < 3; i++) {
            mActivity.findViewById(R.id.nextButton).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        View finder = mActivity.findViewById(R.id.surface_container);
        // Before peaking is on, no pixel of the drawn finder is pure white.
        assertEquals(0, whitePixels(finder));
        mActivity.findViewById(R.id.fn_button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The Fn button for peaking is found by its description with its current value, Off.
        withDescription(mActivity.findViewById(R.id.fn_area), "Peaking Off").performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        withDescription(mActivity.findViewById(R.id.pop_up_submenu), "On").performClick();
        // The generated scene has no white: the camera marks its edges in the pro mode's peaking colour, white.
        for (int i = 0; i < 100 && whitePixels(finder) == 0; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // More than 100 white pixels are required, so a few stray ones do not pass.
        assertTrue(whitePixels(finder) > 100);
        CameraProSetting.getInstance().set(CameraSettings.PEAKING, Peaking.OFF);
    }

    /** Custom 1's Set on the white balance bar measures a warm-lit grey scene; done, the finder shows it grey. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customWhiteBalancesSetMeasuresAWarmSceneAndTheFinderShowsItGrey() throws InterruptedException {
        // A 40x30 scene of one colour, rgb(200, 162, 127), whose red exceeds blue by 73.
        int[] warm = new int[40 * 30];
        java.util.Arrays.fill(warm, Color.rgb(200, 162, 127));
        PhoneCamera.setScene(Bitmap.createBitmap(warm, 40, 30, Bitmap.Config.ARGB_8888));
        try {
            switchToProAndAwaitTheCamera();
            for (int i = 0; i < 3; i++) {
                mActivity.findViewById(R.id.nextButton).performClick();
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            }
            View finder = mActivity.findViewById(R.id.surface_container);
            // Before the measurement the finder averages more than 40 of red over blue.
            assertTrue(redOverBlue(finder) > 40);
            mActivity.findViewById(R.id.fn_button).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            withDescription(mActivity.findViewById(R.id.fn_area), "White balance Auto").performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // The dial's right arrow from Auto past the presets and colour temperatures to Custom 1.
            for (int i = 0; i < 9; i++) {
                // The right arrow of the white balance bar's selected value steps one option each
                // click.
                mActivity.findViewById(R.id.wb_selected).findViewById(R.id.arrow_right_button).performClick();
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            }
            // The Set button must be on screen at Custom 1 before it is pressed.
            assertTrue(mActivity.findViewById(R.id.set_btn).isShown());
            mActivity.findViewById(R.id.set_btn).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Set inside wb_fetch starts the measurement; the done button is then polled until it
            // shows.
            mActivity.findViewById(R.id.wb_fetch).findViewById(R.id.set).performClick();
            View done = mActivity.findViewById(R.id.done_btn);
            for (int i = 0; i < 100 && !done.isShown(); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            done.performClick();
            // Polls until the average red over blue drops to 5 or less.
            for (int i = 0; i < 100 && redOverBlue(finder) > 5; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // Within 5 either way, so an over-corrected blue finder fails as well as a warm one.
            assertTrue(Math.abs(redOverBlue(finder)) <= 5);
        } finally {
            PhoneCamera.setScene(null);
            CameraProSetting.getInstance().set(CameraSettings.WHITE_BALANCE, WhiteBalance.AUTO);
        }
    }

    /** What the view shows. */
    private static Bitmap drawn(View view) {
        // A bitmap the size of the view's layout, onto which draw renders the view and its
        // children; under native graphics the pixels match the real rendering.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /** How much redder than blue the view shows, on average. */
    private static int redOverBlue(View view) {
        Bitmap shown = drawn(view);
        long sum = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                // Each pixel adds its red minus blue, from -255 to 255; a pixel of rgb(200, 162,
                // 127) adds 73.
                sum += Color.red(shown.getPixel(x, y)) - Color.blue(shown.getPixel(x, y));
            }
        }
        // The average is truncated toward zero; a sum of 146 over two pixels gives 73.
        return (int) (sum / ((long) shown.getWidth() * shown.getHeight()));
    }

    private static int whitePixels(View view) {
        Bitmap shown = drawn(view);
        int count = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                // Counts only pixels exactly equal to opaque white; near-white pixels do not
                // count.
                count += shown.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void inMfADoubleTapOnTheFinderMagnifiesItsFocusAndTheCloseButtonEndsIt() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        for (int i = 0; i < 3; i++) {
            mActivity.findViewById(R.id.nextButton).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        chooseMfInTheFnMenu();

        // The centre of the finder area in screen coordinates, touched twice.
        float[] point = centre(mActivity.findViewById(R.id.finder_area));
        // A double tap: the second tap 100 ms after the first.
        touch(point);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        touch(point);
        // Polls until focus magnification is on.
        for (int i = 0; i < 100 && CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION) != FocusMagnification.ON; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(FocusMagnification.ON, CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The close button ends magnification, checked after a second of looper time.
        mActivity.findViewById(R.id.close_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(FocusMagnification.OFF, CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION));
        // Back to AF-C; magnification is already off.
        CameraProSetting.getInstance().set(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
    }

    /** A warm phone shows its warning icon; a phone too hot covers the finder black behind the dialog. */
    @Test
    public void aHotPhoneShowsItsWarningIconAndWhenTooHotCoversTheFinder() throws InterruptedException {
        // The preview must be running before the cover state is read.
        awaitThePreview();
        LiveData<PreviewCoverState> cover = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity)
                .get(CameraViewModel.class).getViewFinderUiState().getCoverState();
        // Before any heat, the finder has no cover.
        assertEquals(PreviewCoverState.Invisible.INSTANCE, cover.getValue());
        ShadowPowerManager power = shadowOf(mActivity.getSystemService(PowerManager.class));
        // A severe thermal status should bring up the warning icon after half a second of looper
        // time.
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The thermal icon is looked up inside the indicator container; it must be shown and carry
        // a drawable.
        ImageView icon = mActivity.findViewById(R.id.indicator_icon_container).findViewById(R.id.thermal);
        assertTrue(icon.isShown() && icon.getDrawable() != null);
        // A critical status should cover the finder black with the blur view shown.
        power.setCurrentThermalStatus(PowerManager.THERMAL_STATUS_CRITICAL);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(PreviewCoverState.Black.INSTANCE, cover.getValue());
        assertTrue(mActivity.findViewById(R.id.blur_view).isShown());
    }

    /** Chooses MF in the Fn menu's focus mode submenu and closes the Fn menu. */
    private void chooseMfInTheFnMenu() {
        chooseInTheFnMenu("Focus mode AF-C", "MF");
    }

    /** Chooses VALUE in the submenu of the Fn menu's BUTTON (its description) and closes the Fn menu. */
    private void chooseInTheFnMenu(String button, String value) {
        // Opens Fn, clicks the button matched by description inside fn_area, then the value inside
        // pop_up_submenu, gives it 2 s to apply, and clicks Fn again to close; callers pass the
        // button's description as it reads before the change.
        mActivity.findViewById(R.id.fn_button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        withDescription(mActivity.findViewById(R.id.fn_area), button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        withDescription(mActivity.findViewById(R.id.pop_up_submenu), value).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        mActivity.findViewById(R.id.fn_button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** The camera's threads run in real time: waits until it previews in the mode. */
    private void awaitThePreviewIn(CapturingMode mode) throws InterruptedException {
        // Up to 100 rounds of 50 ms looper time and 20 ms sleep, about 5 s of looper time; returns
        // without failing when time runs out, leaving the check to the caller.
        CameraStatusModel status = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity)
                .get(CameraViewModel.class).getCameraStatusModel();
        for (int i = 0; i < 100 && (CameraProSetting.getInstance().getCurrentCapturingMode() != mode
                || status.getLatestCameraEvent().getValue() != CameraEventListener.CameraEvent.PREVIEW_STARTED); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The camera opens in pro mode on its own threads: the dials take input once it is ready. */
    private void switchToProAndAwaitTheCamera() throws InterruptedException {
        modeLabel((ViewGroup) mActivity.findViewById(R.id.mode_dial_picker), "Pro").performClick();
        awaitThePreview();
    }

    private void awaitThePreview() throws InterruptedException {
        // Two seconds of looper time first, so a switch just clicked has started before the mode
        // changing flag and the latest event are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        CameraStatusModel status = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity)
                .get(CameraViewModel.class).getCameraStatusModel();
        // Waits while the mode is still changing or the latest event is not PREVIEW_STARTED.
        for (int i = 0; i < 100 && (status.isModeChanging().getValue()
                || status.getLatestCameraEvent().getValue() != CameraEventListener.CameraEvent.PREVIEW_STARTED); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search by exact content description, treating a null description as empty;
     * returns null when nothing matches, so a caller's performClick then throws
     * NullPointerException.
     */
    private static View withDescription(View view, String description) {
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withDescription(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTapOnAPointOfTheOpenLensSliderSwitchesToThatLens() {
        // The lens slider in its normal layout; its main circle is tapped first to open it.
        View slider = mActivity.findViewById(R.id.seamless_lens_norm);
        View mainCircle = slider.findViewById(R.id.main_circle);
        touch(centre(mainCircle));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first point described as the 0.7x lens is tapped after the slider has had a second
        // of looper time to open.
        touch(centre(sliderPoints(slider, "Lens button Zoom 0.7 times").get(0)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(CameraViewModel.class);
        // The zoom ratio falls below 1 and the main label reads ".7x".
        assertTrue(viewModel.getCameraSettingsModel().getZoomRatio().getValue() < 1f);
        assertEquals(".7x", ((TextView) slider.findViewById(R.id.main_label)).getText().toString());
        // The slider scrolled the chosen point along its line to the main circle.
        float mainX = centre(mainCircle)[0];
        // After the tap, some point with that description lies within 2 px horizontally of the
        // main circle's centre.
        assertTrue(sliderPoints(slider, "Lens button Zoom 0.7 times").stream()
                .anyMatch(point -> Math.abs(centre(point)[0] - mainX) < 2f));
    }

    @Test
    public void aTouchOnTheFinderFramesTheObjectItTracksThere() {
        // A new user's phone tracks the touched object (object tracking is on in basic photo mode): a red square,
        // which shows at 264,304 on the 720x960 preview.
        PhoneCamera.setScene(squareAt(300, 150));
        try {
            touch(new float[] {264f, 304f});
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            ViewGroup rectangles = mActivity.findViewById(R.id.focus_rectangles);
            RectangleView frame = null;
            // The last RectangleView among the frames' children is the one checked.
            for (int i = 0; i < rectangles.getChildCount(); i++) {
                if (rectangles.getChildAt(i) instanceof RectangleView) {
                    frame = (RectangleView) rectangles.getChildAt(i);
                }
            }
            assertEquals(View.VISIBLE, frame.getVisibility());
            float[] tracked = frameCentre(frame);
            // The frame's centre must be within 4 px of the touch on each axis.
            assertEquals(264f, tracked[0], 4f);
            assertEquals(304f, tracked[1], 4f);
            // The square moves right and down (64 px on the screen each way): the frame follows it there.
            PhoneCamera.setScene(squareAt(340, 190));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            float[] followed = frameCentre(frame);
            assertTrue(followed[0] + "," + followed[1], followed[0] > tracked[0] + 40 && followed[1] > tracked[1] + 40);
            // A touch on the tracked object stops tracking.
            touch(followed);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertNotEquals(View.VISIBLE, frame.getVisibility());
        } finally {
            PhoneCamera.setScene(null);
        }
    }

    @Test
    public void withTrackingOffATouchOnTheFinderFocusesThere() throws InterruptedException {
        // Tracking off, so a touch focuses instead of tracking; finally turns it back on for later
        // tests.
        CameraProSetting.getInstance().set(CameraSettings.OBJECT_TRACKING, ObjectTracking.OFF);
        try {
            // The touch frame must centre on 500, 400 after 500 ms of looper time.
            assertATouchFramesTheFocusThere(500f, 400f, 500);
            // Once the camera locks its focus there, the frame shows the result: green, focused.
            ImageView frame = mActivity.findViewById(R.id.auto_focus_rect);
            // Polls until the frame's drawable was created from the green resource.
            for (int i = 0; i < 100 && shadowOf(frame.getDrawable()).getCreatedFromResId() != R.drawable.camera_af_scriber_green_icn; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(R.drawable.camera_af_scriber_green_icn, shadowOf(frame.getDrawable()).getCreatedFromResId());
        } finally {
            CameraProSetting.getInstance().set(CameraSettings.OBJECT_TRACKING, ObjectTracking.ON);
        }
    }

    @Test
    public void inProATouchOnTheFinderFocusesThere() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        // The pro screen's first-in guide: three pages.
        for (int i = 0; i < 3; i++) {
            mActivity.findViewById(R.id.nextButton).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // The touch frame must centre on 500, 500 after 800 ms of looper time.
        assertATouchFramesTheFocusThere(500f, 500f, 800);
    }

    /** A focus half press in pro mode locks the controls while held; released before a shot, they are enabled again. */
    @Test
    public void aFocusHalfPressReleasedInProEnablesTheControlsAgain() throws InterruptedException {
        // Storage is reported mounted and the mount broadcast sent before the switch to pro.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(Environment.getExternalStorageDirectory())));
        switchToProAndAwaitTheCamera();
        for (int i = 0; i < 3; i++) {
            mActivity.findViewById(R.id.nextButton).performClick();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        View root = mActivity.getWindow().getDecorView();
        View menu = mActivity.findViewById(R.id.menu);
        long down = SystemClock.uptimeMillis();
        // A focus key down stands for the half press; the menu button is polled until disabled.
        root.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_FOCUS, 0));
        for (int i = 0; i < 100 && menu.isEnabled(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(!menu.isEnabled());
        // The key up keeps the press's down time, as one press, and then the menu is polled until
        // enabled again.
        root.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_FOCUS, 0));
        for (int i = 0; i < 100 && !menu.isEnabled(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Both the menu and the Fn button must be enabled.
        assertTrue(menu.isEnabled() && mActivity.findViewById(R.id.fn_button).isEnabled());
    }

    /** A touch at x, y on the finder shows the touch focus frame centred there within idleMs. */
    private void assertATouchFramesTheFocusThere(float x, float y, long idleMs) {
        // Touches at x, y, idles for idleMs, then checks the frame's centre lies within 4 px of x
        // and of y.
        touch(new float[] {x, y});
        ShadowLooper.idleMainLooper(idleMs, TimeUnit.MILLISECONDS);
        View frame = mActivity.findViewById(R.id.auto_focus_rect);
        assertTrue(frame.isShown());
        float[] centre = centre(frame);
        assertEquals(x, centre[0], 4f);
        assertEquals(y, centre[1], 4f);
    }

    /** The scene: a red 80 px square at x, y on an 800x600 sky, over grass. */
    private static Bitmap squareAt(int x, int y) {
        // Sky first, then rows 400 to 599 become grass and the square red; grass wins within those
        // rows, so the square shows whole only when y + 80 ≤ 400, which holds for y = 150 and y =
        // 190.
        Bitmap scene = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        scene.eraseColor(0xFF5A78A0);
        for (int row = 0; row < 600; row++) {
            for (int col = 0; col < 800; col++) {
                if (row >= 400 || col >= x && col < x + 80 && row >= y && row < y + 80) {
                    scene.setPixel(col, row, row >= 400 ? 0xFF3C8C3C : Color.RED);
                }
            }
        }
        return scene;
    }

    /**
     * Screen origin of the frame plus the centre of its rectangle.
     */
    private static float[] frameCentre(RectangleView frame) {
        int[] origin = new int[2];
        frame.getLocationOnScreen(origin);
        return new float[] {origin[0] + frame.getRect().exactCenterX(), origin[1] + frame.getRect().exactCenterY()};
    }

    @Test
    public void theProScreensLevelMeterShowsTheAngleThePhoneIsTurnedBy() throws InterruptedException {
        // The phone held upright and turned 5 degrees clockwise, as its rotation vector sensor reports it.
        SensorManager sensorManager = mActivity.getSystemService(SensorManager.class);
        // A half angle of -2.5° gives c ≈ 0.7064 and s ≈ -0.0308; the values {c, -s, s, c} have
        // squares summing to 0.5 + 0.5 = 1, a unit quaternion, and the half angle doubles to the
        // 5-degree turn.
        float c = (float) (Math.sqrt(0.5) * Math.cos(Math.toRadians(-2.5)));
        float s = (float) (Math.sqrt(0.5) * Math.sin(Math.toRadians(-2.5)));
        // Sent before the switch to pro, so the meter has the reading when it appears.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)).setValues(new float[] {c, -s, s, c})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        switchToProAndAwaitTheCamera();
        // DISP: from the standard display to none, then to the custom one, which shows the level.
        for (int i = 0; i < 2; i++) {
            mActivity.findViewById(R.id.disp).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        View levelMeter = mActivity.findViewById(R.id.level_meter);
        assertTrue(levelMeter.isShown());
        // The adjusting line must be at -5 degrees, within 0.5.
        assertEquals(-5f, levelMeter.findViewById(R.id.adjusting_line).getRotation(), 0.5f);
    }

    @Test
    public void theLevelMeterTurnedFullyRoundBackToLandscapeStandsAsInLandscape() throws InterruptedException {
        // The display mode is saved so it can be put back after the DISP presses.
        DisplayMode display = CameraProSetting.getInstance().get(CommonSettings.DISPLAY_MODE);
        switchToProAndAwaitTheCamera();
        // DISP until the custom display, which shows the level.
        for (int i = 0; i < 3 && !mActivity.findViewById(R.id.level_meter).isShown(); i++) {
            mActivity.findViewById(R.id.disp).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        // Upright, turned onto its side (landscape), upside down, onto its other side, then back to landscape.
        SensorManager sensorManager = mActivity.getSystemService(SensorManager.class);
        // Half angles 45, -90, -45 and 45 give turns of 90, -180, -90 and 90 degrees: the four
        // positions in order.
        for (double half : new double[] {45, -90, -45, 45}) {
            float c = (float) (Math.sqrt(0.5) * Math.cos(Math.toRadians(half)));
            float s = (float) (Math.sqrt(0.5) * Math.sin(Math.toRadians(half)));
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)).setValues(new float[] {c, -s, s, c})
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            // After each reading, ten rounds: 500 ms of looper time and 200 ms of sleep.
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        }
        // Read before the display mode is restored; restoring comes before the assertion, so the
        // mode is put back even when it fails.
        float frameRotation = mActivity.findViewById(R.id.level_meter).findViewById(R.id.frame).getRotation();
        CameraProSetting.getInstance().set(CommonSettings.DISPLAY_MODE, display);

        // Exactly -90 degrees, with no tolerance.
        assertEquals(-90f, frameRotation, 0f);
    }

    @Test
    public void theProScreensCustomDisplayShowsTheHistogramOfWhatTheCameraSees() throws InterruptedException {
        // The display mode is saved so the DISP presses can be undone at the end.
        DisplayMode display = CameraProSetting.getInstance().get(CommonSettings.DISPLAY_MODE);
        switchToProAndAwaitTheCamera();
        // DISP: from the standard display to none, then to the custom one, which shows the histogram.
        for (int i = 0; i < 2; i++) {
            mActivity.findViewById(R.id.disp).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertTrue(mActivity.findViewById(R.id.histogram_view).isShown());
        LiveData<CaptureResultNotifier.HistogramResult> histogram = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity)
                .get(CameraViewModel.class).getProModeFinderOverlayUiState().getOnHistogramChangedEvent();
        // Polls until the first histogram result arrives.
        for (int i = 0; i < 100 && histogram.getValue() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        int total = 0;
        // The counts must sum above zero, so an all-empty histogram fails.
        for (int count : histogram.getValue().getHistogram()) {
            total += count;
        }
        assertTrue(total > 0);
        CameraProSetting.getInstance().set(CommonSettings.DISPLAY_MODE, display);
    }

    @Test
    public void afterAMemoryRecallTheModeButtonReadsTheRecalledMode() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        saveToMemoryAndRecall();
        // The recalled slot is the MR mode, though the mode button reads the recalled Program
        // auto.
        assertEquals(CapturingMode.PHOTO_PRO_MR, CameraProSetting.getInstance().getCurrentCapturingMode());
        assertEquals("Program auto", mActivity.findViewById(R.id.mode).getContentDescription().toString());
    }

    @Test
    public void afterAMemoryRecallOfShutterPriorityItsShutterSpeedDialListsTheSpeeds() throws InterruptedException {
        switchToProAndAwaitTheCamera();
        // S from the shooting mode menu, saved and recalled: the recall shows S's dial, its title over its speeds.
        mActivity.findViewById(R.id.mode).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Child 1 of the shooting mode list is S; its info container starts the switch.
        ViewGroup modes = mActivity.findViewById(R.id.pro_mode_capturing_mode_menu).findViewById(R.id.mode_list);
        modes.getChildAt(1).findViewById(R.id.info_container).performClick();
        awaitThePreview();
        saveToMemoryAndRecall();
        View ss = mActivity.findViewById(R.id.fragment_operation_right_pane_ctrl_ss);
        assertTrue(ss.isShown());
        // The recalled shutter speed dial's adapter must hold at least one speed.
        assertTrue(((DialPicker) ss.findViewById(R.id.picker)).getAdapter().getItemCount() > 0);
    }

    /** Saves the pro screen's settings to the first slot, then recalls it by MR from the shooting mode menu. */
    private void saveToMemoryAndRecall() throws InterruptedException {
        // The save flag opens the memory recall screen for saving; its Set saves to the first
        // slot, and the block closes the screen.
        Intent save = new Intent(mActivity, MemoryRecallActivity.class).putExtra(MemoryRecallActivity.EXTRA_IS_SAVE_MEMORY_RECALL, true);
        try (ActivityController<MemoryRecallActivity> saving = Robolectric.buildActivity(MemoryRecallActivity.class, save).setup()) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            saving.get().findViewById(R.id.memory_recall_button_save_set).performClick();
        }
        // MR from the shooting mode menu opens the recall screen; its Set recalls the slot.
        mActivity.findViewById(R.id.mode).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup modes = mActivity.findViewById(R.id.pro_mode_capturing_mode_menu).findViewById(R.id.mode_list);
        // Child 3 of the shooting mode list is MR; its click records the recall screen's intent.
        modes.getChildAt(3).findViewById(R.id.info_container).performClick();
        Intent recall = shadowOf(mActivity).getNextStartedActivity();
        // The camera screen is stopped under the recall screen and comes back with its result, as on a phone.
        mController.pause().stop();
        try (ActivityController<MemoryRecallActivity> recalling = Robolectric.buildActivity(MemoryRecallActivity.class, recall).setup()) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            recalling.get().findViewById(R.id.memory_recall_button_save_set).performClick();
        }
        // Restart, then deliver the result, then resume: the result arrives before the activity
        // resumes, as onActivityResult runs before onResume on a phone.
        mController.restart();
        shadowOf(mActivity).receiveResult(recall, android.app.Activity.RESULT_OK, null);
        mController.resume();
        awaitThePreview();
    }

    /**
     * A down and an up at the same screen point, 50 ms apart in event time, sent to the decor view
     * with no looper idle between; callers idle afterwards, and the double tap idles 100 ms
     * between two calls.
     */
    private void touch(float[] point) {
        long now = SystemClock.uptimeMillis();
        View root = mActivity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /**
     * The view's centre in screen coordinates; a 80x40 view at (100, 200) gives (140, 220).
     */
    private static float[] centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new float[] {location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    /** The slider's points (its optical points and labels) that read as the description, in order. */
    private static List<View> sliderPoints(View slider, String description) {
        ArrayList<View> points = new ArrayList<>();
        // Collects every view under scroll_content whose content description matches, in hierarchy
        // order; an empty result fails with the description named.
        slider.findViewById(R.id.scroll_content).findViewsWithText(points, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("No slider point " + description, !points.isEmpty());
        return points;
    }

    /**
     * Returns the first dial child whose mode text equals the label exactly; children without a
     * mode TextView are skipped, and no match throws an AssertionError naming the label.
     */
    private static View modeLabel(ViewGroup dial, String label) {
        for (int i = 0; i < dial.getChildCount(); i++) {
            View item = dial.getChildAt(i);
            if (item.findViewById(R.id.mode) instanceof android.widget.TextView
                    && label.contentEquals(((android.widget.TextView) item.findViewById(R.id.mode)).getText())) {
                return item;
            }
        }
        throw new AssertionError("No mode label " + label);
    }
}
