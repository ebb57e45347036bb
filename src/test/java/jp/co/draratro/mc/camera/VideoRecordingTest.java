/*
 * Drives the camera's activities through whole video recordings inside Robolectric and checks what
 * lands in MediaStore, in DCIM/Camera and on screen. Each test builds an activity, waits for the
 * camera to reach a state, clicks or touches controls, and then polls until the recorder's output
 * appears. The polling helpers (awaitCameraEvent, settle, savedVideo) advance the main looper and
 * also sleep in real time, because the camera and recorder work on their own threads. setUpPhone
 * runs before every test to mount storage, prepare platform capabilities, install the phone camera
 * and grant permissions. Settings written through CameraProSetting.getInstance() stay in the
 * sandbox for later tests unless a test resets them.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sonyericsson.idd.api.Idd;
import com.sonyericsson.idd.probe.android.camera.CameraApp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.MovieBox;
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

import java.io.File;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.CameraEventListener;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import phone.camera.PhoneCamera;
import phone.media.PhoneMicrophone;

/** Video recordings on the phone's camera and recorder, each in a new process (a sandbox of its own). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera", "phone.media"})
public class VideoRecordingTest {
    // The Robolectric application, cast to the app's own class; the tests use it for content
    // queries, shadows and the remote control manager.
    private CameraApplication mApplication;

    // Runs before every test, so each activity built afterwards finds mounted storage, an
    // installed camera and granted permissions.
    @Before
    public void setUpPhone() {
        mApplication = (CameraApplication) RuntimeEnvironment.getApplication();
        // Storage must read as mounted before anything looks for a place to save videos; the
        // broadcast below announces it to receivers as well.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mApplication.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        // Waits up to 10 s for platform capabilities to be prepared before the camera is installed
        // and any activity is built.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(mApplication);
        // With camera and microphone already granted, the activity can open the camera and record
        // audio without asking for permission.
        shadowOf(mApplication).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // System properties are JVM-wide, so tearDown clears this one after each test.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    /**
     * Record 2 s, pause 1 s, record 1 s, stop: an MP4 is in MediaStore and storage, as long as the recorded time (the
     * recorder starts a little after the tap, after its start sound) without the pause, and longer than the first part
     * alone; the thumbnail shows it.
     */
    @Test
    public void aPausedRecordingSavesAnMp4WithoutThePause() throws Exception {
        // The video camera action launches straight into video mode, so the recording button is
        // present.
        Intent intent = new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            CameraActivity activity = controller.get();
            // One second of looper time lets the preview start before the first tap.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The taps on recording and pause_container alternate: start, pause after 2 s, resume
            // after 1 s, stop after 1 s more, giving 3 s recorded with 1 s paused.
            activity.findViewById(R.id.recording).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            activity.findViewById(R.id.pause_container).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(R.id.pause_container).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(R.id.recording).performClick();
            ContentResolver resolver = mApplication.getContentResolver();
            // Polls at most 100 times, each step 100 ms of looper time plus 20 ms of real time,
            // until MediaStore holds a video.
            for (int i = 0; i < 100 && videos(resolver) == 0; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(1, videos(resolver));
            // Besides the MediaStore row, exactly one file must exist on disk in DCIM/Camera.
            File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
            assertEquals(1, files.length);
            assertTrue(files[0].getName().endsWith(".mp4"));
            MovieBox movie = MP4Util.parseMovie(files[0]);
            // The movie duration is counted in timescale units, so multiplying by 1000 before
            // dividing gives whole milliseconds; for example 243000 units at 90000 per second
            // gives 2700 ms.
            long durationMs = movie.getDuration() * 1000 / movie.getTimescale();
            // More than 2000 ms shows the part after the pause was kept, and at most 3000 ms shows
            // the 1 s pause was left out, since the recorder starts a little after the tap.
            assertTrue(durationMs + " ms", durationMs > 2000 && durationMs <= 3000);
            // the thumbnail shows the video's first frame: the scene's sky at its top
            ImageView thumbnail = (ImageView) ((ViewGroup) activity.findViewById(R.id.content_thumbnail_frame))
                    .getChildAt(0);
            // The thumbnail becomes a BitmapDrawable only once the saved video has been read; the
            // loop waits up to 200 steps for that.
            for (int i = 0; i < 200 && !(thumbnail.getDrawable() instanceof BitmapDrawable); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // Pixel (1, 1) sits in the top-left corner. Blue must exceed red by more than 40, so
            // 0xFF3060C0 (red 48, blue 192) passes and a grey pixel fails.
            int sky = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(1, 1);
            assertTrue(Integer.toHexString(sky), Color.blue(sky) > Color.red(sky) + 40);
        }
    }

    /** A stored recording is told to the phone's usage data. */
    @Test
    public void aStoredRecordingSendsTheRecordingEvent() throws Exception {
        // Clearing the recorded events first means the event found below can only come from this
        // recording.
        Idd.clearEvents();
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA)).setup()) {
            // Waiting for the camera's own events, instead of a fixed idle, keeps the taps from
            // landing before the preview or the recorder is ready.
            awaitCameraEvent(controller.get(), CameraEventListener.CameraEvent.PREVIEW_STARTED);
            controller.get().findViewById(R.id.recording).performClick();
            awaitCameraEvent(controller.get(), CameraEventListener.CameraEvent.RECORDING_STARTED);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            controller.get().findViewById(R.id.recording).performClick();
            // Waits up to 60 s of real time, idling the looper, until a video recorded event has
            // been logged.
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
            while (Idd.getEvents().stream().noneMatch(e -> e instanceof CameraApp.CameraAppVideoRecorded)
                    && System.nanoTime() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue(Idd.getEvents().stream().anyMatch(e -> e instanceof CameraApp.CameraAppVideoRecorded));
        }
    }

    /** The Bluetooth remote's REC starts a recording in video mode and stops it: the video is saved. */
    @Test
    public void theRemotesRecKeyRecordsAVideo() throws Exception {
        // The remote control needs the Bluetooth connect and advertise permissions and an enabled
        // adapter before pairing.
        shadowOf(mApplication).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Remote control is switched on after the activity is set up, and the activity is then
            // paused and resumed, so its resume runs with the setting on.
            CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.ON);
            controller.pause().resume();
            RemoconManager remote = mApplication.getRemoconManager();
            // Pairing must start before connectRemote, which must report success for the key
            // presses to reach the app.
            remote.startPairing();
            assertTrue(remote.connectRemote());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // The first REC press starts recording in video mode and the second press, 2 s later,
            // stops it.
            remote.pressKey(RemoconManager.BleRemoteKeyEvents.KEY_CODE_REC);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            remote.pressKey(RemoconManager.BleRemoteKeyEvents.KEY_CODE_REC);
            ContentResolver resolver = mApplication.getContentResolver();
            for (int i = 0; i < 100 && videos(resolver) == 0; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(1, videos(resolver));
        } finally {
            // Resets remote control in finally, so later tests in the sandbox start with it off
            // even when an assertion fails.
            CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
        }
    }

    /**
     * Pro video meters the microphone while recording: fresh levels of its tone (peak 8000, -12 dBFS) keep coming, and
     * the audio meter's first 12 segments are lit, in colours apart from the 4 dark ones.
     */
    @Test
    public void theAudioMeterShowsTheMicrophonesToneWhileRecordingInProVideo() throws Exception {
        // The microphone is installed and the capture mode is set before the activity is built, so
        // it launches straight into pro video with a microphone to meter.
        PhoneMicrophone.install();
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.VIDEO_PRO_P);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class).setup()) {
            CameraActivity activity = controller.get();
            awaitCameraEvent(activity, CameraEventListener.CameraEvent.PREVIEW_STARTED);
            activity.findViewById(R.id.recording).performClick();
            awaitCameraEvent(activity, CameraEventListener.CameraEvent.RECORDING_STARTED);
            LiveData<int[]> level = ViewModelProviderExtensionsKt.getViewModelProvider(activity)
                    .get(CameraViewModel.class).getProModeFinderOverlayUiState().getAudioLevel();
            // The level array is read once recording has started and compared again after a
            // second.
            int[] before = level.getValue();
            settle(1000);
            // The comparison is by identity, so it passes only when a new array has been posted,
            // showing that fresh levels keep arriving.
            assertNotSame(before, level.getValue());
            View meter = activity.findViewById(R.id.audio_level);
            // Segment 16 stays unlit for this tone, so its colour serves as the dark reference.
            int dark = gaugeColour(meter, 16);
            // Segments 1 to 12 must differ from the dark colour, and segments 13 to 16 must match
            // it.
            for (int i = 1; i <= 16; i++) {
                assertEquals("segment " + i, i <= 12, gaugeColour(meter, i) != dark);
            }
            activity.findViewById(R.id.recording).performClick();
            // Stopping and waiting for the saved video makes sure the recording ends before the
            // activity closes.
            savedVideo();
        }
    }

    // Looks up segment N by the resource name audio_level_gaugeN. It takes that view's child with
    // id gauge and returns the default colour of the drawable its background is currently showing,
    // which must be a GradientDrawable.
    private static int gaugeColour(View meter, int segment) {
        View gauge = meter.findViewById(meter.getResources().getIdentifier("audio_level_gauge" + segment, "id",
                meter.getContext().getPackageName())).findViewById(R.id.gauge);
        return ((GradientDrawable) gauge.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Waits (in real time, as the camera's threads run) until the screen's camera reports the event. */
    private static void awaitCameraEvent(CameraActivity activity, CameraEventListener.CameraEvent event)
            throws InterruptedException {
        // Reads the latest camera event from the activity's CameraViewModel, the same source the
        // other waits use.
        CameraStatusModel status = ViewModelProviderExtensionsKt.getViewModelProvider(activity)
                .get(CameraViewModel.class).getCameraStatusModel();
        // Gives up after 60 s of real time without failing, so the assertions that follow report
        // what went wrong.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (status.getLatestCameraEvent().getValue() != event && System.nanoTime() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** A video for another app with a 1 s limit stops by itself and goes back to the app with its Uri. */
    @Test
    public void aVideoForAnotherAppStopsAtItsLimitAndReturnsItsUri() throws Exception {
        // EXTRA_DURATION_LIMIT is given in seconds, so 1 makes the recorder stop itself after 1 s.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 1);
        try (ActivityController<OneshotVideoActivity> controller =
                     Robolectric.buildActivity(OneshotVideoActivity.class, intent).setup()) {
            OneshotVideoActivity activity = controller.get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.findViewById(R.id.recording).performClick();
            // Polls up to 100 steps until the activity finishes on its own after the limit is
            // reached.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue(activity.isFinishing());
            // The activity must hand back RESULT_OK with a data Uri naming the video.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertNotNull(shadowOf(activity).getResultIntent().getData());
            File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
            MovieBox movie = MP4Util.parseMovie(files[0]);
            // The delta overload allows 100 ms either side, so any duration from 900 to 1100 ms
            // passes.
            assertEquals(1000, movie.getDuration() * 1000 / movie.getTimescale(), 100);
        }
    }

    /** Slow motion, chosen on the mode dial, records at a high frame rate: the video is saved under the HFR path. */
    @Test
    public void aSlowMotionVideoIsSavedUnderTheHfrPath() throws Exception {
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA)).setup()) {
            CameraActivity activity = controller.get();
            awaitCameraEvent(activity, CameraEventListener.CameraEvent.PREVIEW_STARTED);
            // The mode dial's children each hold a TextView with id mode, and the test picks a
            // mode by its shown label.
            ViewGroup dial = activity.findViewById(R.id.mode_dial_picker);
            // the camera reopens for slow motion on its own threads, in real time
            LiveData<CameraEventListener.CameraEvent> event = ViewModelProviderExtensionsKt.getViewModelProvider(activity)
                    .get(CameraViewModel.class).getCameraStatusModel().getLatestCameraEvent();
            // A one-element array lets the lambda set a flag, since a lambda can only capture
            // effectively final locals.
            boolean[] reopened = {false};
            // The latest value alone cannot tell the old preview from the reopened one, so the
            // observer remembers whether OPEN_STARTED was ever posted.
            Observer<CameraEventListener.CameraEvent> observer = e -> reopened[0] |= e == CameraEventListener.CameraEvent.OPEN_STARTED;
            event.observeForever(observer);
            for (int i = 0; i < dial.getChildCount(); i++) {
                // getText returns a CharSequence, so contentEquals compares it with the label;
                // every child that matches is clicked.
                if ("Slow-mo".contentEquals(((TextView) dial.getChildAt(i).findViewById(R.id.mode)).getText())) {
                    dial.getChildAt(i).performClick();
                }
            }
            // Waits up to 300 steps of 100 ms until the camera has reopened and its preview has
            // started again.
            for (int i = 0; i < 300 && !(reopened[0] && event.getValue() == CameraEventListener.CameraEvent.PREVIEW_STARTED); i++) {
                settle(100);
            }
            // The observer was registered with observeForever, so it stays attached until it is
            // removed here.
            event.removeObserver(observer);
            activity.findViewById(R.id.recording).performClick();
            awaitCameraEvent(activity, CameraEventListener.CameraEvent.RECORDING_STARTED);
            settle(1000);
            activity.findViewById(R.id.recording).performClick();
            File video = savedVideo();
            // Slow motion saves under DCIM/Camera/120FPS_VIDEO rather than in DCIM/Camera itself.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/120FPS_VIDEO"),
                    video.getParentFile());
        }
    }

    /**
     * The first quick record after launch: a hold on the photo shutter released before a second is recorded (the
     * recording starts only after the switch to the quick record mode) saves a video of a second. Launched into photo
     * (the camera key's action): a plain launch resumes the mode an earlier test in this sandbox left.
     */
    @Test
    public void theFirstQuickRecordReleasedEarlySavesAVideoOfASecond() throws Exception {
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)).setup()) {
            // Waiting for the preview means the long press goes to a camera that is ready.
            awaitCameraEvent(controller.get(), CameraEventListener.CameraEvent.PREVIEW_STARTED);
            // a finger on the shutter's middle, as the screen gets it
            View shutter = controller.get().findViewById(R.id.single_shooting);
            // getLocationInWindow gives the shutter's top-left in window coordinates, the
            // coordinates the root view dispatches by.
            int[] at = new int[2];
            shutter.getLocationInWindow(at);
            float x = at[0] + shutter.getWidth() / 2f;
            float y = at[1] + shutter.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            // Sending the event to the root view lets it pass through the normal touch dispatch,
            // as a real finger's would, instead of going straight to the shutter.
            shutter.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // The finger is held 700 ms and then lifted, with the up event keeping the down
            // event's time.
            settle(700);
            shutter.getRootView().dispatchTouchEvent(
                    MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            MovieBox movie = MP4Util.parseMovie(savedVideo());
            // Even though the press ended at 700 ms, the saved video must last at least 900 ms.
            assertTrue(movie.getDuration() * 1000 / movie.getTimescale() >= 900);
        }
    }

    /** The Assistant's launch into slow motion (capturing_mode 10) opens the camera and records by itself. */
    @Test
    public void theAssistantsSlowMotionLaunchRecords() throws Exception {
        // The voice category plus the capturing_mode extra make up the Assistant's launch into
        // slow motion.
        Intent intent = new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA).addCategory(Intent.CATEGORY_VOICE)
                .putExtra("capturing_mode", 10);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            // Three seconds let the camera open and start recording by itself; the tap that
            // follows stops it.
            settle(3000);
            controller.get().findViewById(R.id.recording).performClick();
            assertTrue(savedVideo().getParent().endsWith("120FPS_VIDEO"));
        }
    }

    /** Another app asking for a low quality video (quality 0) gets a 176x144 video back. */
    @Test
    public void aLowQualityVideoForAnotherAppIsRecordedAndReturned() throws Exception {
        // Quality 0 asks for low quality, and the 1 s limit ends the recording by itself.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 1)
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        try (ActivityController<OneshotVideoActivity> controller =
                     Robolectric.buildActivity(OneshotVideoActivity.class, intent).setup()) {
            OneshotVideoActivity activity = controller.get();
            settle(1000);
            activity.findViewById(R.id.recording).performClick();
            // Polls up to 100 settle steps until the activity finishes after the 1 s limit.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                settle(100);
            }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            MovieBox movie = MP4Util.parseMovie(savedVideo());
            // The track header width is cast to int for the comparison, so 176 pixels is expected
            // exactly.
            assertEquals(176, (int) movie.getVideoTrack().getTrackHeader().getWidth());
        }
    }

    /** In video at full HD 30 fps, HDR SDR quality high (multi-frame HDR) takes effect: the camera allows it there. */
    @Test
    public void hdrSdrQualityHighTakesEffectAtFullHd30() throws Exception {
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA)).setup()) {
            // One second lets the activity load its settings before they are changed.
            settle(1000);
            CameraProSetting setting = CameraProSetting.getInstance();
            setting.set(CameraSettings.VIDEO_MF_HDR, VideoMfHdr.MF_HDR_ON);
            // The holder is a fresh snapshot taken after MF HDR was set, so it reflects the change
            // together with the current size and frame rate.
            CameraSettingsHolder holder = setting.createCameraSettingsHolder();
            // Full HD at 30 fps must still be in force, since this is the combination where MF HDR
            // is expected to take effect.
            assertEquals(VideoSize.FULL_HD, holder.getVideoSize());
            assertEquals(CaptureFps.CAPTURE_FPS_30, holder.getCaptureFps());
            assertEquals(VideoMfHdr.MF_HDR_ON, holder.getVideoMfHdr());
        }
    }

    /** The one video stored in MediaStore, waited for. */
    private File savedVideo() throws Exception {
        // Waits up to 60 s of real time, in 100 ms settle steps, for MediaStore to list a video.
        // It then asserts exactly one and returns the file path in its DATA column.
        ContentResolver resolver = mApplication.getContentResolver();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (videos(resolver) == 0 && System.nanoTime() < deadline) {
            settle(100);
        }
        assertEquals(1, videos(resolver));
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // With exactly one row asserted above, the first row is that video.
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        }
    }

    /** Lets MS of the phone's time pass, with real time for the camera's and the recorder's threads. */
    private static void settle(int ms) throws InterruptedException {
        // Runs ms / 100 rounds, so settle(1000) gives 10 rounds: 1 s of looper time and about 0.5
        // s of real sleep. A value under 100 does nothing.
        for (int i = 0; i < ms / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    // Counts the rows in external video MediaStore, treating a null cursor as 0.
    private static int videos(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
