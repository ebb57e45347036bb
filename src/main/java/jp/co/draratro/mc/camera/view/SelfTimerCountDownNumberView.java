package jp.co.draratro.mc.camera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import jp.co.draratro.mc.camera.R;

/**
 * One digit of the seconds left on the self-timer. Two of them show counts from 10 up: the tens
 * digit view is hidden below 10. A count-down icon, when set, is shown instead of the digits.
 */
public class SelfTimerCountDownNumberView extends ImageView {
    private static final int[] DIGIT_ICONS = {
            R.drawable.external_display_selftimer_countdown_0_icn,
            R.drawable.external_display_selftimer_countdown_1_icn,
            R.drawable.external_display_selftimer_countdown_2_icn,
            R.drawable.external_display_selftimer_countdown_3_icn,
            R.drawable.external_display_selftimer_countdown_4_icn,
            R.drawable.external_display_selftimer_countdown_5_icn,
            R.drawable.external_display_selftimer_countdown_6_icn,
            R.drawable.external_display_selftimer_countdown_7_icn,
            R.drawable.external_display_selftimer_countdown_8_icn,
            R.drawable.external_display_selftimer_countdown_9_icn,
    };

    protected int mCurrentCount;
    protected boolean mIsTenDigit;
    /**
     * -1 means no icon: the digits are shown.
     */
    protected int mCountDownIconId = -1;
    protected ValueAnimator mValueAnimator;

    public SelfTimerCountDownNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTenDigit(boolean isTenDigit) {
        mIsTenDigit = isTenDigit;
    }

    public void setCountDownIconId(int iconId) {
        mCountDownIconId = iconId;
    }

    /**
     * Counts whole seconds down to 1: a 3000 ms timer shows 3, 2, 1, each for a second.
     */
    public void startCountDown(long durationMs) {
        cancelCountDown();
        int seconds = (int) ((durationMs + 999) / 1000);
        if (seconds <= 0) {
            return;
        }
        mCurrentCount = seconds;
        setImage();
        mValueAnimator = ValueAnimator.ofInt(seconds, 0);
        mValueAnimator.setDuration(durationMs);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(animation -> {
            // The value falls from seconds to 0; the count shown is the second now running.
            int count = Math.max(1, (int) animation.getAnimatedValue() + 1);
            count = Math.min(count, seconds);
            if (count != mCurrentCount) {
                mCurrentCount = count;
                setImage();
            }
        });
        mValueAnimator.start();
    }

    public void cancelCountDown() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
        mCurrentCount = 0;
    }

    protected void setImage() {
        if (mIsTenDigit) {
            setVisibility(mCurrentCount > 9 && mCountDownIconId == -1 ? VISIBLE : GONE);
        }
        if (mCountDownIconId != -1) {
            if (!mIsTenDigit) {
                setImageResource(mCountDownIconId);
            }
            return;
        }
        int digit = mIsTenDigit ? (mCurrentCount / 10) % 10 : mCurrentCount % 10;
        setImageResource(DIGIT_ICONS[digit]);
    }
}
