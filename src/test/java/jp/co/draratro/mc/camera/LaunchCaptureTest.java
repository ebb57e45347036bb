/*
 * Starts the camera activities from launch intents on a simulated phone and checks what each
 * launch produces: a quick launch that saves a photo with no click, the front still-image action
 * opening the front camera, a raised hand before the front camera leading to a saved photo, and an
 * image-capture request that either writes the given output or is cancelled by Back. setUp
 * prepares storage, the simulated camera and the permissions before every test. Outcomes that
 * depend on background saving are polled through passUntil, which advances the main looper and
 * sleeps so other threads can run between checks.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.camera.PhoneCamera;

/**
 * Launches that ask for a camera or a picture, and the front camera's hand shutter, on a phone's cameras, each in a new
 * process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "jp.co.draratro.mc.camera")
public class LaunchCaptureTest {
    /**
     * Fresh directory for each test to hold the EXTRA_OUTPUT files; JUnit deletes it afterwards,
     * so no picture carries over to another test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Marked mounted first, so the broadcast that follows and the activities built later see
        // external storage as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        // Waits up to 10 seconds for the platform capabilities to be prepared before any activity
        // is built.
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // The simulated camera is installed into the application before any activity is built,
        // since every test here opens a camera.
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        // Granted up front, so the camera and microphone permissions are already held when the
        // activities check them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Set before the tests build their activities and cleared in tearDown, so the property
        // does not reach tests that run later in the same JVM.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void quickLaunchAndCaptureSavesAPhotoByItself() throws Exception {
        // The intent names CameraActivity explicitly, so the custom action alone selects the quick
        // launch-and-capture path.
        Intent intent = new Intent(LaunchCondition.ACTION_QUICK_LAUNCH_AND_CAPTURE)
                .setClass(RuntimeEnvironment.getApplication(), CameraActivity.class);
        // setup() drives the activity through create, start and resume, and closing the controller
        // at the end of the block tears it down. No click is made: the photo must come from the
        // launch itself.
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            // countPhotos counts every image row, so a single saved photo is enough to pass.
            assertTrue("no photo saved", passUntil(() -> countPhotos() > 0));
        }
    }

    @Test
    public void frontStillImageCameraOpensTheFrontCamera() {
        Intent intent = new Intent(LaunchCondition.ACTION_FRONT_STILL_IMAGE_CAMERA)
                .setClass(RuntimeEnvironment.getApplication(), CameraActivity.class);
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            // 500 ms of main-looper time lets the camera open before the setting is read.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // The current camera id is read from the shared settings singleton, not from the
            // activity.
            assertEquals(CameraInfo.CameraId.FRONT, CameraProSetting.getInstance().getCurrentCameraId());
        }
    }

    @Test
    public void aHandRaisedBeforeTheFrontCameraCountsDownAndSavesAPhoto() throws Exception {
        Intent intent = new Intent(LaunchCondition.ACTION_FRONT_STILL_IMAGE_CAMERA)
                .setClass(RuntimeEnvironment.getApplication(), CameraActivity.class);
        try (ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, intent).setup()) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // Set only after the front camera has had 500 ms to open, so the running preview is
            // what sees the hand.
            PhoneCamera.setHandRaised(true);
            assertTrue("no photo saved", passUntil(() -> countPhotos() > 0));
        } finally {
            // Reset in finally, so a failed assertion does not leave the hand raised for the tests
            // that follow.
            PhoneCamera.setHandRaised(false);
        }
    }

    @Test
    public void imageCaptureWritesTheOutputAndReturnsOk() throws Exception {
        // The result file sits in the per-test folder; its length is checked afterwards to show
        // that the activity wrote into it.
        File output = new File(mFolder.getRoot(), "picture.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        try (ActivityController<OneshotPhotoActivity> controller =
                     Robolectric.buildActivity(OneshotPhotoActivity.class, intent).setup()) {
            // 1.5 s of looper time lets the preview become ready before the shutter is pressed.
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            controller.get().findViewById(R.id.single_shooting).performClick();
            // The activity is expected to finish by itself after saving; passUntil polls
            // isFinishing while the looper and the saving thread advance.
            assertTrue("not finished", passUntil(() -> controller.get().isFinishing()));
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
            assertTrue(output.length() > 0);
        }
    }

    @Test
    public void backOnImageCaptureLeavesWithNoPicture() throws Exception {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mFolder.getRoot(), "picture.jpg")));
        try (ActivityController<OneshotPhotoActivity> controller =
                     Robolectric.buildActivity(OneshotPhotoActivity.class, intent).setup()) {
            // Keys go to the decor view, the way the window receives hardware keys, rather than
            // through onBackPressed.
            View root = controller.get().getWindow().getDecorView();
            // Back, as the phone's key sends it, until the camera screen takes it.
            assertTrue("not finished", passUntil(() -> {
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return controller.get().isFinishing();
            }));
            // Leaving by Back must report RESULT_CANCELED to the caller.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        }
    }

    private static int countPhotos() {
        // Queries every external image row, with no projection, filter or sort.
        try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // A null cursor counts as no photos; try-with-resources skips close() on a null
            // resource, so this path does not throw.
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** The phone's time passes, and the saving thread's, until the condition holds (at most 5 s). */
    private static boolean passUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds: 100 × 50 ms gives the 5 s of looper time, and 100 × 20 ms of real
        // sleep gives background threads about 2 s of wall time. The condition is checked before
        // each round, so one that is already true returns at once.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that becomes true during the last round
        // still passes.
        return condition.getAsBoolean();
    }
}
