package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaActionSound;

/**
 * Audio conditions at the start of a video recording.
 */
public final class RecordingUtil {

    private RecordingUtil() {
    }

    /**
     * @return true when the start of recording sound will be heard, so recording must wait for
     * it to end or the sound is recorded too: the ringer is on, or the region requires the
     * sound
     */
    public static boolean shouldWaitStartSound(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            return true;
        }
        try {
            return MediaActionSound.mustPlayShutterSound();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * @return true when the audio policy keeps the microphone from the camera: a call is going
     * on, or another app is recording
     */
    public static boolean isAudioPolicyActive(Context context) {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
                || mode == AudioManager.MODE_CALL_SCREENING) {
            return true;
        }
        return !audioManager.getActiveRecordingConfigurations().isEmpty();
    }
}
