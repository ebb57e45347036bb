/*
 * Draws a horizontal row of page dots centred in the view, with the dot at the current index drawn
 * larger and in the selected colour. The colours are read from styled attributes once, at
 * construction. The dot count and current index are plain fields changed through two setters,
 * which request a redraw, and also a layout when the count changes. onMeasure sizes the view to
 * fit the row at the selected radius, and onDraw recomputes every position from the current size
 * on each pass.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.mc.camera.R;

public class DialogPageIndicator extends View {
    private static final int DEFAULT_CIRCLE_RADIUS = 5;
    /**
     * The selected dot's radius is 11 pixels against 5 for the others, and measurement reserves
     * room for this larger size.
     */
    private static final int DEFAULT_CIRCLE_SELECTED_RADIUS = DEFAULT_CIRCLE_RADIUS + 6;
    private static final int DEFAULT_CIRCLE_DISTANCE = 40;


    private static final int DEFAULT_CURRENT_INDEX = 0;
    private static final int DEFAULT_TOTAL_INDEX = 5;

    private int mSelectedColor;
    private int mUnselectedColor;
    private int mCurrentIndex;
    private int mTotalIndex;
    private int mCentreX;
    private int mStartY;
    private int mStartSelectedY;
    private int mStartX;
    private Paint mPaint;

    public DialogPageIndicator(Context context) {
        this(context, null);
    }

    public DialogPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DialogPageIndicator,defStyleAttr,0);
        // Index 0 of the styleable array gives the selected colour, defaulting to light grey, and
        // index 1 gives the unselected colour, defaulting to white.
        mSelectedColor = array.getColor(0,Color.LTGRAY);
        mUnselectedColor = array.getColor(1,Color.WHITE);
        array.recycle();
        mTotalIndex = DEFAULT_TOTAL_INDEX;
        mCurrentIndex = DEFAULT_CURRENT_INDEX;
        mPaint = new Paint();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCentreX = getWidth() / 2;
        mStartSelectedY = getHeight() / 2 - DEFAULT_CIRCLE_SELECTED_RADIUS;
        mStartY = getHeight() / 2 - DEFAULT_CIRCLE_RADIUS;
        // Centres the row on mCentreX. For 5 dots at width 300 the start is 150 - 2*40 = 70,
        // giving centres from 70 to 230. For 4 dots it is 150 - (int)(1.5*40) = 90, giving 90 to
        // 210, again centred on 150.
        if (mTotalIndex % 2 == 0) {//even
            mStartX = mCentreX - (int) (((double) (mTotalIndex - 1) / 2) * DEFAULT_CIRCLE_DISTANCE);
        } else {
            mStartX = mCentreX - (mTotalIndex / 2) * DEFAULT_CIRCLE_DISTANCE;
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(mUnselectedColor);
        int cX = mStartX;
        int cY;

        for (int i = 0; i<mTotalIndex; i++) {
            cY = mStartY;
            RectF oval = new RectF(cX - DEFAULT_CIRCLE_RADIUS,
                    cY,
                    cX + DEFAULT_CIRCLE_RADIUS,
                    cY + 2 * DEFAULT_CIRCLE_RADIUS);
            if (i == mCurrentIndex) {
                mPaint.setColor(mSelectedColor);
                oval = new RectF(cX - DEFAULT_CIRCLE_SELECTED_RADIUS,
                        mStartSelectedY,
                        cX + DEFAULT_CIRCLE_SELECTED_RADIUS,
                        mStartSelectedY + 2 * DEFAULT_CIRCLE_SELECTED_RADIUS);
            }
            canvas.drawOval(oval, mPaint);
            // Restores the unselected colour after the selected dot so that the dots after it are
            // not drawn in the selected colour.
            if (mPaint.getColor() == mSelectedColor) {
                mPaint.setColor(mUnselectedColor);
            }
            cX += DEFAULT_CIRCLE_DISTANCE;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        invalidate();
    }

    public void setTotalIndex(int total) {
        int previous = mTotalIndex;
        // A count below one is ignored, and both the count and the index stay unchanged.
        if (total < 1) {
            return;
        }
        if (total < previous) {
            // When the count shrinks, an index at or beyond the new total moves to the last dot.
            if (mCurrentIndex >= total) {
                mCurrentIndex = total - 1;
            }
        }

        mTotalIndex = total;
        // The measured width depends on the count, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int height = MeasureSpec.getSize(measureSpec);
        // The needed height is the selected dot's diameter, 22, plus the vertical padding. EXACTLY
        // takes the larger of that and the given size, AT_MOST takes the smaller, and any other
        // mode takes the needed height.
        int padding = getPaddingBottom() + (2 * DEFAULT_CIRCLE_SELECTED_RADIUS)
                + getPaddingTop();
        int size = padding;
        if (mode == MeasureSpec.EXACTLY) {
            size = Math.max(padding, height);
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(padding, height);
        }
        return size;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);
        // The needed width spans the first to the last dot centre plus one selected diameter. For
        // 5 dots that is 22 + 4*40 = 182 before padding.
        int padding = (2 * DEFAULT_CIRCLE_SELECTED_RADIUS)
                + (mTotalIndex - 1) * DEFAULT_CIRCLE_DISTANCE + getPaddingLeft() + getPaddingRight();
        int size = padding;
        if (mode == MeasureSpec.EXACTLY) {
            size = Math.max(padding, width);
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(padding, width);
        }
        return size;
    }
}
