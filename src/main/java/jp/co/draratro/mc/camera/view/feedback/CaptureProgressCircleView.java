package jp.co.draratro.mc.camera.view.feedback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import jp.co.draratro.mc.camera.R;

/**
 * A class representing a circular countdown indicator of the self-timer.
 */
public class CaptureProgressCircleView extends View {
    public static final String TAG = "SelfTimerCountDownCircleView";
    private static final float ANIMATION_VALUE_START = 0; // [angle]
    private static final float ANIMATION_VALUE_END = 360f; // [angle]
    private static final float ARC_SWEEP_ANGLE_FULL = 360f; // [angle]
    /**
     * -90 degrees starts the arc at twelve o'clock, because Canvas angles start at three o'clock
     * and run clockwise.
     */
    private static final float ARC_START_ANGLE = -90f; // [angle]

    protected int mCountdownCircleRadius; // [px]
    protected int mCountdownCircleStrokeWidth; // [px]
    protected Paint mPaint;
    /**
     * Stays null until setDuration is called; drawing, start and cancel do nothing before then.
     */
    private ValueAnimator mValueAnimator = null;
    /**
     * Keeps a stopped animator from being redrawn as a full ring after cancelAnimation.
     */
    private boolean mIsCanceled;


    private AnimationProgressListener mAnimationProgressListener;

    /**
     * ProgressListener for countdown of timer animation
     */
    public interface AnimationProgressListener {
        /**
         * Callback of progress update
         *
         * @param elapsedTimeInSeconds elapsed time
         */
        void onProgressUpdate(long elapsedTimeInSeconds);
    }

    public CaptureProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Set up the dimensions and the Paint used to draw the arc.
     */
    protected void init() {
        setValue();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCountdownCircleStrokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.viewfinder_countdown_circle_color, null));
    }

    protected void setValue() {
        mCountdownCircleRadius = getResources().getDimensionPixelSize(R.dimen.viewfinder_countdown_outside_diameter) / 2;
        // The ring thickness is half the difference of the two diameters. For example, outside 100
        // px and inside 80 px give a 50 px radius and a 10 px stroke.
        mCountdownCircleStrokeWidth = (getResources().getDimensionPixelSize(R.dimen.viewfinder_countdown_outside_diameter) - getResources().
                getDimensionPixelSize(R.dimen.viewfinder_countdown_inside_diameter)) / 2;
    }

    /**
     * Each call replaces the animator and makes a fresh ValueAnimationUpdater, which resets the
     * per-second progress counter.
     */
    private void setAnimator(int duration) {
        mValueAnimator = ValueAnimator.ofFloat(ANIMATION_VALUE_START, ANIMATION_VALUE_END);
        mValueAnimator.setInterpolator(new DecelerateInterpolator()); // Animation slows down toward the end.
        mValueAnimator.setDuration(duration); // [msec]
        mValueAnimator.addUpdateListener(new ValueAnimationUpdater());
    }

    /**
     * Draws the progress arc.
     *
     * @param canvas Canvas object to draw
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
    }

    /**
     * Draw ProgressBar. While the animation is running, the arc-angle follows the ValueAnimator;
     * otherwise the full circle is drawn unless the animation has been canceled.
     *
     * @param canvas Canvas to draw
     */
    private void drawArc(Canvas canvas) {
        // Nothing is drawn before setDuration has created the animator.
        if (mValueAnimator != null) {
            if (mValueAnimator.getAnimatedValue() != null &&
                    mValueAnimator.isRunning()) {
                float animatorValue = (float) mValueAnimator.getAnimatedValue();
                canvas.drawArc(calculateArcOvalRect(canvas), ARC_START_ANGLE, animatorValue, false, mPaint);
            } else if (!mIsCanceled){ // Draw 100%
                canvas.drawArc(calculateArcOvalRect(canvas), ARC_START_ANGLE, ARC_SWEEP_ANGLE_FULL, false, mPaint);
            }
        }
    }

    /**
     * Calculate where to draw bounding rectangle
     *
     * @param canvas Canvas to draw
     * @return The rectangle that does not contain stroke width
     */
    private RectF calculateArcOvalRect(Canvas canvas) {
        // The stroke is centered on the oval, so shrink the radius by half the stroke width to keep the outer edge at the outside diameter.
        float strokedCountdownCircleRadius = mCountdownCircleRadius - mCountdownCircleStrokeWidth / 2;
        // The ring is centered on the whole canvas; padding is not taken into account.
        float centerX = canvas.getWidth() / 2f;
        float centerY = canvas.getHeight() / 2f;
        return new RectF(centerX - strokedCountdownCircleRadius, centerY - strokedCountdownCircleRadius,
                centerX + strokedCountdownCircleRadius, centerY + strokedCountdownCircleRadius);
    }

    /**
     * Duration is in milliseconds. Call this before startAnimation, because starting needs an
     * existing animator.
     */
    public void setDuration(int duration) {
        setAnimator(duration);
    }

    /**
     * Cancel animation
     */
    public void cancelAnimation() {
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            // end() jumps the animator to its final value and notifies update listeners once more.
            // mIsCanceled then suppresses the full ring.
            mValueAnimator.end();
            mIsCanceled = true;
        }
    }

    /**
     * Start animation
     */
    public void startAnimation() {
        if (mValueAnimator != null && !mValueAnimator.isRunning()) {
            mValueAnimator.start();
            // Clears an earlier cancel so the ring is drawn again.
            mIsCanceled = false;
        }
    }

    /**
     * ValueAnimatorUpdate listener to be invoked when the ValueAnimator update has occurred.
     */
    private class ValueAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Per-animator state, so the listener is told at most once per whole elapsed second.
         */
        private long mLastUpdateTimeInSeconds = 0L;

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            invalidate(); // call onDraw by every time the ValueAnimator changed.

            if (mAnimationProgressListener != null && animator != null) {
                // Integer division floors the value, so 2999 ms gives 2. Second 0 is never
                // reported because the check below is strictly greater.
                long playTimeInSeconds = animator.getCurrentPlayTime() / DateUtils.SECOND_IN_MILLIS;
                if (playTimeInSeconds > mLastUpdateTimeInSeconds) {
                    mLastUpdateTimeInSeconds = playTimeInSeconds;
                    mAnimationProgressListener.onProgressUpdate(playTimeInSeconds);
                }
            }
        }
    }

    public void setAnimationProgressListener(AnimationProgressListener animationProgressListener) {
        mAnimationProgressListener = animationProgressListener;
    }
}
