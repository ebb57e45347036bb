/*
 * Draws evenly spaced grid lines across the view, clipped to its padded area. The column count,
 * row count and stroke are read from styled attributes, and the setters that change them only
 * redraw.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.mc.camera.R;

public class GridLineView extends View {
    private final Paint mPaint = new Paint();
    private final Rect mFrame = new Rect();
    private final Rect mClipping = new Rect();

    private float mColumns;
    private float mRows;

    public GridLineView(Context context) {
        this(context, null);
    }

    public GridLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GridLineView);

        mPaint.setColor(array.getColor(2, Color.WHITE));
        mPaint.setStrokeWidth(array.getDimensionPixelSize(3, 1));
        mPaint.setStyle(Paint.Style.STROKE);
        // Both counts default to 3, giving a three-by-three grid. They are stored as float so the
        // spacing division in onDraw is not truncated.
        mColumns = array.getInteger(0, 3);
        mRows = array.getInteger(1, 3);

        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Drawing uses the view's own coordinates, so the frame starts at the origin
        mFrame.set(0, 0, right - left, bottom - top);

        mClipping.set(0, 0, right - left, bottom - top);
        mClipping.left += getPaddingLeft();
        mClipping.top += getPaddingTop();
        mClipping.right -= getPaddingRight();
        mClipping.bottom -= getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipRect(mClipping);

        // Draws columns - 1 interior lines spaced across the full width, not the padded width. At
        // width 900 with 3 columns, x is 300 and 600, and a count of 1 or less draws no lines.
        for (int i = 1; i < mColumns; i++) {
            float x = mFrame.width() * i / mColumns;
            canvas.drawLine(x, mFrame.top, x, mFrame.bottom, mPaint);
        }

        for (int i = 1; i < mRows; i++) {
            float y = mFrame.height() * i / mRows;
            canvas.drawLine(mFrame.left, y, mFrame.right, y, mPaint);
        }

        canvas.restore();
    }

    public void setStrokeColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Only a redraw is needed here, because line positions are computed in onDraw from the frame
     * set at layout.
     */
    public void setFraction(int columns, int rows) {
        mColumns = columns;
        mRows = rows;
        invalidate();
    }
}
