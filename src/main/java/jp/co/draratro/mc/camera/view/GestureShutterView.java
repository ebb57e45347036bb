package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks the hand the gesture shutter found, with a frame over the preview.
 */
public class GestureShutterView extends View {
    private static final float STROKE_WIDTH_DP = 3f;
    private static final float CORNER_RADIUS_DP = 8f;

    private final Paint mPaint = new Paint();
    private final RectF mHandBounds = new RectF();
    private final float mCornerRadius;
    private boolean mHasHand = false;

    public GestureShutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(STROKE_WIDTH_DP * density);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mCornerRadius = CORNER_RADIUS_DP * density;
    }

    /**
     * @param position        the hand in the detection image
     * @param detectionWidth  width of the detection image
     * @param detectionHeight height of the detection image
     */
    public void setHandPosition(Rect position, int detectionWidth, int detectionHeight) {
        if (position == null || detectionWidth <= 0 || detectionHeight <= 0) {
            clearHandPosition();
            return;
        }
        // The detection image covers this view, so its coordinates scale to the view's size.
        float scaleX = (float) getWidth() / detectionWidth;
        float scaleY = (float) getHeight() / detectionHeight;
        mHandBounds.set(position.left * scaleX, position.top * scaleY,
                position.right * scaleX, position.bottom * scaleY);
        mHasHand = true;
        invalidate();
    }

    public void clearHandPosition() {
        mHasHand = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHasHand) {
            canvas.drawRoundRect(mHandBounds, mCornerRadius, mCornerRadius, mPaint);
        }
    }
}
