package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;

/**
 * The self-timer count shown over the preview: a ring that empties over the timer's duration
 * around the seconds left, placed on the selftimer_countdown_base child of the layout, which
 * ViewFinderLayoutRelocationHelper moves with the orientation.
 */
public class SelfTimerCountDownView extends ConstraintLayout {
    private SelfTimerCountDownCircleView mCircle;
    private SelfTimerCountDownNumberView mTenDigit;
    private SelfTimerCountDownNumberView mOneDigit;
    private int mDurationMs;

    public SelfTimerCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View base = findViewById(R.id.selftimer_countdown_base);
        if (base == null) {
            return;
        }
        // The count sits exactly on the base view, so it moves wherever the base is relocated.
        FrameLayout container = new FrameLayout(getContext());
        // ViewFinderLayoutRelocationHelper moves the base through a ConstraintSet, which needs an
        // id on every child.
        container.setId(generateViewId());
        LayoutParams params = new LayoutParams(0, 0);
        params.topToTop = base.getId();
        params.bottomToBottom = base.getId();
        params.startToStart = base.getId();
        params.endToEnd = base.getId();
        addView(container, params);

        mCircle = new SelfTimerCountDownCircleView(getContext(), null);
        container.addView(mCircle, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout digits = new LinearLayout(getContext());
        digits.setOrientation(LinearLayout.HORIZONTAL);
        digits.setGravity(Gravity.CENTER);
        mTenDigit = new SelfTimerCountDownNumberView(getContext(), null);
        mTenDigit.setTenDigit(true);
        mTenDigit.setVisibility(GONE);
        mOneDigit = new SelfTimerCountDownNumberView(getContext(), null);
        digits.addView(mTenDigit);
        digits.addView(mOneDigit);
        container.addView(digits, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Takes the timer the next count runs for; null, or a drive mode that is no self-timer, leaves
     * nothing to count.
     */
    public void setSelfTimer(@Nullable SelfTimerInterface selfTimer) {
        mDurationMs = selfTimer == null ? 0 : selfTimer.getDurationInMillisecond();
        int iconId = selfTimer == null ? -1 : selfTimer.getCountDownIconId();
        if (mOneDigit != null) {
            mTenDigit.setCountDownIconId(iconId);
            mOneDigit.setCountDownIconId(iconId);
        }
    }

    /**
     * @param showCount whether the seconds left are shown inside the ring; on the front camera the
     *                  subject reads them from the screen.
     */
    public void startSelfTimerCountDownAnimation(boolean showCount) {
        if (mCircle == null || mDurationMs <= 0) {
            return;
        }
        mCircle.startCountDown(mDurationMs);
        mOneDigit.setVisibility(showCount ? VISIBLE : GONE);
        mTenDigit.setVisibility(GONE);
        if (showCount) {
            mTenDigit.startCountDown(mDurationMs);
            mOneDigit.startCountDown(mDurationMs);
        }
    }

    public void cancelSelfTimerCountDownAnimation() {
        if (mCircle == null) {
            return;
        }
        mCircle.cancelCountDown();
        mTenDigit.cancelCountDown();
        mOneDigit.cancelCountDown();
    }
}
