package jp.co.draratro.mc.camera.controller.selftimerfeedback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Runs one self timer count down on the main thread: blinks the LED (slowly, then quickly in the
 * last seconds), tells the listener when the count down sound has to change, and when the count
 * down ends.
 */
public class SelfTimerFeedback {
    /**
     * Remaining time from which the quick beeps and the quick blink start.
     */
    private static final long FAST_PHASE_MILLIS = 4000L;
    private static final long SLOW_BLINK_INTERVAL_MILLIS = 500L;
    private static final long FAST_BLINK_INTERVAL_MILLIS = 125L;

    public interface SelfTimerFeedbackListener {
        /**
         * Called when the count down sound has to change, with the remaining time it changes at.
         */
        void onSoundTypeChange(long millisecond);

        /**
         * Called once the LED has stopped blinking and is off.
         */
        void onBlinkFinished();

        /**
         * Called when the whole duration has passed.
         */
        void onCountDownFinished();
    }

    private final long mDurationMillis;
    private final LedLight mLedLight;
    private final boolean mIsLedEnabled;
    private final SelfTimerFeedbackListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private long mEndTimeMillis;
    private boolean mIsLedOn = false;
    private boolean mIsRunning = false;

    private final Runnable mSoundTypeChangeTask = new Runnable() {
        @Override
        public void run() {
            mListener.onSoundTypeChange(FAST_PHASE_MILLIS);
        }
    };

    private final Runnable mBlinkTask = new Runnable() {
        @Override
        public void run() {
            setLed(!mIsLedOn);
            long remaining = mEndTimeMillis - SystemClock.uptimeMillis();
            long interval = remaining > FAST_PHASE_MILLIS
                    ? SLOW_BLINK_INTERVAL_MILLIS : FAST_BLINK_INTERVAL_MILLIS;
            if (remaining > interval) {
                mHandler.postDelayed(this, interval);
            }
        }
    };

    private final Runnable mFinishTask = new Runnable() {
        @Override
        public void run() {
            mIsRunning = false;
            finishBlink();
            mListener.onCountDownFinished();
        }
    };

    /**
     * @param durationMillis whole count down
     * @param ledLight light to blink
     * @param isLedEnabled whether the light blinks at all
     * @param listener receives the count down events
     */
    public SelfTimerFeedback(long durationMillis, LedLight ledLight, boolean isLedEnabled,
            SelfTimerFeedbackListener listener) {
        mDurationMillis = durationMillis;
        mLedLight = ledLight;
        mIsLedEnabled = isLedEnabled;
        mListener = listener;
    }

    /**
     * Starts the count down.
     *
     * @param elapsedMillis time of the count down already passed
     */
    public void start(long elapsedMillis) {
        if (mIsRunning) {
            stop();
        }
        mIsRunning = true;
        long remaining = Math.max(0L, mDurationMillis - elapsedMillis);
        long now = SystemClock.uptimeMillis();
        mEndTimeMillis = now + remaining;
        if (CamLog.DEBUG) {
            CamLog.d("start: remaining " + remaining + " led " + mIsLedEnabled);
        }
        // The sound changes only in a count down longer than the quick phase; a short one plays
        // its quick sound from the start.
        if (remaining > FAST_PHASE_MILLIS) {
            mHandler.postAtTime(mSoundTypeChangeTask, mEndTimeMillis - FAST_PHASE_MILLIS);
        }
        if (mIsLedEnabled) {
            mHandler.post(mBlinkTask);
        }
        mHandler.postAtTime(mFinishTask, mEndTimeMillis);
    }

    /**
     * Stops the count down without finishing it; the LED is turned off.
     */
    public void stop() {
        mHandler.removeCallbacks(mSoundTypeChangeTask);
        mHandler.removeCallbacks(mFinishTask);
        if (mIsRunning) {
            mIsRunning = false;
            mHandler.removeCallbacks(mBlinkTask);
            if (mIsLedOn) {
                setLed(false);
            }
        }
    }

    private void finishBlink() {
        mHandler.removeCallbacks(mBlinkTask);
        if (!mIsLedEnabled) {
            return;
        }
        if (mIsLedOn) {
            setLed(false);
        }
        mListener.onBlinkFinished();
    }

    private void setLed(boolean on) {
        mIsLedOn = on;
        if (on) {
            mLedLight.turnOn();
        } else {
            mLedLight.turnOff();
        }
    }
}
