/*
 * Runs SelfTimerFeedback on Robolectric's paused main looper and moves virtual time forward with
 * idleFor, so each step the timer posts fires at a known time. A fake LedLight and a fake listener
 * record what the feedback does.
 */
package jp.co.draratro.mc.camera.controller.selftimerfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The self timer's count down: the sound changes 4 seconds before the end, the LED blinks and is
 * off at the end, and the end is reported once; a stopped count down reports nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfTimerFeedbackTest {

    /**
     * Listener calls in order; a sound entry carries the millisecond argument it was given.
     */
    private final List<String> mEvents = new ArrayList<>();
    /**
     * Counts turnOn calls; zero proves the LED was never lit.
     */
    private int mLedOnCount = 0;
    /**
     * Last LED state, so the end state can be checked.
     */
    private boolean mIsLedOn = false;

    private final LedLight mLed = new LedLight() {
        @Override
        public void turnOn() {
            mIsLedOn = true;
            mLedOnCount++;
        }

        @Override
        public void turnOff() {
            mIsLedOn = false;
        }
    };

    private final SelfTimerFeedback.SelfTimerFeedbackListener mListener =
            new SelfTimerFeedback.SelfTimerFeedbackListener() {
                @Override
                public void onSoundTypeChange(long millisecond) {
                    mEvents.add("sound " + millisecond);
                }

                @Override
                public void onBlinkFinished() {
                    mEvents.add("blink finished");
                }

                @Override
                public void onCountDownFinished() {
                    mEvents.add("finished");
                }
            };

    @Test
    public void tenSecondCountDownChangesSoundBlinksAndFinishes() {
        SelfTimerFeedback feedback = new SelfTimerFeedback(10000, mLed, true, mListener);
        feedback.start(0);

        // After 6100 ms of 10000, 3900 ms remain, so the change point 4000 ms before the end (6000
        // ms elapsed) has been passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertEquals(List.of("sound 4000"), mEvents);
        assertTrue(mLedOnCount > 0);

        // 6100 + 4000 = 10100 ms passes the 10000 ms end. The blink end is reported before the
        // count down end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(List.of("sound 4000", "blink finished", "finished"), mEvents);
        assertFalse(mIsLedOn);
    }

    @Test
    public void stoppedCountDownDoesNotFinish() {
        SelfTimerFeedback feedback = new SelfTimerFeedback(3000, mLed, false, mListener);
        feedback.start(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Stopped a third of the way in. The 5000 ms idle that follows runs well past the 3000 ms
        // end.
        feedback.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        assertTrue(mEvents.isEmpty());
        // No turnOn reached the LED in this setup.
        assertEquals(0, mLedOnCount);
    }
}
