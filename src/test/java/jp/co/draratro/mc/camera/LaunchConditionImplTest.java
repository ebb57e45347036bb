/*
 * Builds LaunchConditionImpl directly from intents, with no activity, and checks what it derives.
 * Image-capture and video-capture requests become one-shot photo or video modes with their output
 * and limits. The front still-image action picks the front camera until another mode is set, the
 * secure still-image action counts as a lock-screen launch, and a voice-category launch carries an
 * assistant self-timer.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.storage.Storage;

/**
 * Another app asks the camera for a photo or a video: the launch condition turns its intent into
 * the one-shot mode, where the result goes and the limits of the video.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchConditionImplTest {

    @Test
    public void imageCaptureWithAnOutputIsAOneShotPhotoIntoThatOutput() {
        // A content URI supplied by another app; getExtraOutput must return it unchanged.
        Uri output = Uri.parse("content://jp.co.example.files/shot.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);

        // The condition reads everything from the intent given to its constructor; no activity or
        // context is involved.
        LaunchConditionImpl condition = new LaunchConditionImpl(intent);

        assertTrue(condition.isLaunchedByIntent());
        assertTrue(condition.isOneShot());
        assertEquals(LaunchCondition.OneShotMode.PHOTO, condition.getOneShotMode());
        assertFalse(condition.isOneShotVideo());
        assertEquals(CapturingMode.PHOTO_ONE_SHOT, condition.getCapturingMode());
        assertEquals(output, condition.getExtraOutput());
        // A one-shot photo into the caller's output is stored internally, kept out of the media
        // store, and leaves no recent task behind.
        assertEquals(Storage.StorageType.INTERNAL, condition.getStorageTypeForOneshot());
        assertFalse(condition.shouldAddToMediaStore());
        assertTrue(condition.shouldNotRemainRecentTask());
    }

    @Test
    public void videoCaptureIsAOneShotVideoWithTheLimitsOfTheIntent() {
        // The size limit is put as a long (5_000_000L) and the duration and quality as ints,
        // matching the types the assertions below compare against.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_SIZE_LIMIT, 5_000_000L)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

        LaunchConditionImpl condition = new LaunchConditionImpl(intent);

        assertTrue(condition.isOneShotVideo());
        assertEquals(LaunchCondition.OneShotMode.VIDEO, condition.getOneShotMode());
        assertEquals(CapturingMode.VIDEO_ONE_SHOT, condition.getCapturingMode());
        // No EXTRA_OUTPUT was given, so the output is null and the video has no caller-chosen
        // destination.
        assertNull(condition.getExtraOutput());
        assertEquals(5_000_000L, condition.getVideoQualityConfigurations().getSizeLimit());
        assertEquals(30, condition.getVideoQualityConfigurations().getDurationLimit());
        assertEquals(0, condition.getVideoQualityConfigurations().getVideoQuality());
    }

    @Test
    public void theModeChosenOnAnotherScreenReplacesTheLaunchMode() {
        LaunchConditionImpl condition = new LaunchConditionImpl(
                new Intent(LaunchCondition.ACTION_FRONT_STILL_IMAGE_CAMERA));
        // Before any override the launch action alone decides the result: the front camera and the
        // basic photo mode.
        assertEquals(CameraInfo.CameraId.FRONT, condition.getCameraId());
        assertEquals(CapturingMode.PHOTO_BASIC, condition.getCapturingMode());

        // A mode and camera chosen on another screen overwrite both values; the one-shot flag
        // stays false because the launch was not a capture request.
        condition.setCapturingModeAndCameraId(CapturingMode.PHOTO_PRO_P, CameraInfo.CameraId.WIDE);

        assertEquals(CapturingMode.PHOTO_PRO_P, condition.getCapturingMode());
        assertEquals(CameraInfo.CameraId.WIDE, condition.getCameraId());
        assertFalse(condition.isOneShot());
    }

    @Test
    public void theSecureStillImageActionIsALaunchFromTheLockScreen() {
        // Built from the secure still-image action alone, with no extras or category.
        LaunchConditionImpl condition = new LaunchConditionImpl(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE));
        assertEquals(LaunchTrigger.LOCK_SCREEN, condition.getLaunchTrigger());
    }

    @Test
    public void anAssistantSelfTimerIsGivenInMilliseconds() {
        // The voice category together with the assistant's timer extra, which is given in seconds.
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
                .addCategory(Intent.CATEGORY_VOICE)
                .putExtra("com.google.assistant.extra.TIMER_DURATION_SECONDS", 3);

        LaunchConditionImpl condition = new LaunchConditionImpl(intent);

        // 3 seconds become 3 × 1000 = 3000 ms.
        assertEquals(3000, condition.getGoogleAssistantSelfTimer());
        // A launch that carries a timer is not treated as assistant-launch-only.
        assertFalse(condition.isGoogleAssistantLaunchOnly());
    }
}
