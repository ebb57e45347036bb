package jp.co.draratro.mc.camera.device;

import android.media.MediaActionSound;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Plays the system camera sounds (shutter click, record start and stop) through MediaActionSound.
 * The sounds are loaded on creation so the first shutter is not delayed, and released with
 * release().
 */
public class CameraActionSound {
    /**
     * The sounds the camera plays, each mapped to its MediaActionSound sound.
     */
    public enum Type {
        SHUTTER_CLICK(MediaActionSound.SHUTTER_CLICK),
        FOCUS_COMPLETE(MediaActionSound.FOCUS_COMPLETE),
        START_VIDEO_RECORDING(MediaActionSound.START_VIDEO_RECORDING),
        STOP_VIDEO_RECORDING(MediaActionSound.STOP_VIDEO_RECORDING);

        private final int mSoundName;

        Type(int soundName) {
            mSoundName = soundName;
        }
    }

    private MediaActionSound mMediaActionSound;

    public CameraActionSound() {
        mMediaActionSound = new MediaActionSound();
        for (Type type : Type.values()) {
            mMediaActionSound.load(type.mSoundName);
        }
    }

    /**
     * Plays the sound of the given type; does nothing after release.
     */
    public synchronized void play(Type type) {
        if (mMediaActionSound == null || type == null) {
            CamLog.w("Sound is not played: " + type);
            return;
        }
        mMediaActionSound.play(type.mSoundName);
    }

    public synchronized void release() {
        if (mMediaActionSound != null) {
            mMediaActionSound.release();
            mMediaActionSound = null;
        }
    }
}
