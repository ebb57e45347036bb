package jp.co.draratro.mc.camera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import jp.co.draratro.mc.camera.R;

/**
 * A ring around the self-timer count that empties clockwise while the timer runs.
 */
public class SelfTimerCountDownCircleView extends View {
    protected Paint mPaint;
    protected int mCountdownCircleRadius;
    protected int mCountdownCircleStrokeWidth;

    private final RectF mArcBounds = new RectF();
    private ValueAnimator mAnimator;
    /**
     * The part of the ring still drawn, from 1 (full) to 0 (empty).
     */
    private float mRemaining = 1f;

    public SelfTimerCountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from the constructor; subclasses that change the look override it and setValue().
     */
    protected void init(Context context) {
        setValue();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCountdownCircleStrokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.viewfinder_countdown_circle_color, null));
    }

    /**
     * The ring fills the space between the outside and inside diameters.
     */
    protected void setValue() {
        int outsideDiameter = getResources().getDimensionPixelSize(R.dimen.viewfinder_countdown_outside_diameter);
        int insideDiameter = getResources().getDimensionPixelSize(R.dimen.viewfinder_countdown_inside_diameter);
        mCountdownCircleRadius = outsideDiameter / 2;
        mCountdownCircleStrokeWidth = (outsideDiameter - insideDiameter) / 2;
    }

    public void startCountDown(long durationMs) {
        cancelCountDown();
        mAnimator = ValueAnimator.ofFloat(1f, 0f);
        mAnimator.setDuration(durationMs);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mRemaining = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * Stops the ring and fills it again for the next count.
     */
    public void cancelCountDown() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mRemaining = 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc, so the arc runs half a stroke inside the outer radius.
        float radius = mCountdownCircleRadius - mCountdownCircleStrokeWidth / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mArcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mArcBounds, -90f, 360f * mRemaining, false, mPaint);
    }
}
