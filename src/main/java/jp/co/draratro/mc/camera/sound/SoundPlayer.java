package jp.co.draratro.mc.camera.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import jp.co.draratro.mc.camera.R;

/**
 * Plays the self-timer's count down: a short sound repeated at the type's interval, for the
 * type's duration or until stopped. Starting a type stops the one playing.
 */
public class SoundPlayer {
    private static final int MAX_STREAMS = 1;
    private static final int LOAD_PRIORITY = 1;
    private static final float VOLUME = 1.0f;
    private static final float RATE = 1.0f;

    public enum Type {
        /** One beep a second, until stopped: the slow part of the 10 second timer. */
        SELF_TIMER_1SEC(R.raw.ele, 1000, 0),
        /** Quick beeps through the whole 3 second timer. */
        SELF_TIMER_3SEC(R.raw.ele_pin, 250, 3000),
        /** Quick beeps through the last 4 seconds of the 10 second timer. */
        SELF_TIMER_4SEC(R.raw.ele_pin, 250, 4000);

        private final int mRawResId;
        private final long mIntervalMillis;
        private final long mDurationMillis;

        /**
         * @param durationMillis how long the beeps go on, 0 for until stopped
         */
        Type(int rawResId, long intervalMillis, long durationMillis) {
            mRawResId = rawResId;
            mIntervalMillis = intervalMillis;
            mDurationMillis = durationMillis;
        }
    }

    private final SoundPool mSoundPool;
    private final int[] mSoundIds = new int[Type.values().length];
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mBeep = null;

    public SoundPlayer(Context context) {
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        for (Type type : Type.values()) {
            mSoundIds[type.ordinal()] = mSoundPool.load(context, type.mRawResId, LOAD_PRIORITY);
        }
    }

    /**
     * Starts the type's beeps, the first one now; on the main thread.
     */
    public void play(final Type type) {
        stop();
        final long endTime = type.mDurationMillis > 0
                ? SystemClock.uptimeMillis() + type.mDurationMillis : Long.MAX_VALUE;
        final int soundId = mSoundIds[type.ordinal()];
        mBeep = new Runnable() {
            @Override
            public void run() {
                if (SystemClock.uptimeMillis() >= endTime) {
                    mBeep = null;
                    return;
                }
                mSoundPool.play(soundId, VOLUME, VOLUME, 1, 0, RATE);
                mHandler.postDelayed(this, type.mIntervalMillis);
            }
        };
        mHandler.post(mBeep);
    }

    public void stop() {
        if (mBeep != null) {
            mHandler.removeCallbacks(mBeep);
            mBeep = null;
        }
        mSoundPool.autoPause();
    }

    public void release() {
        stop();
        mSoundPool.release();
    }
}
