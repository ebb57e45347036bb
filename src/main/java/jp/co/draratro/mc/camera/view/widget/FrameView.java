/*
 * Draws a guide overlay: a rectangle with a set height-to-width ratio, centred in the view. It is
 * shown either as an outline with a crosshair or as a darkened area around it. onLayout computes
 * all the geometry into shared fields: the centred frame, the padded clipping area and two circles
 * around the frame centre. onDraw then hands the canvas to whichever Painter setFrameType chose
 * last. Setters that change the geometry request a layout so these fields are rebuilt before the
 * next draw, while the colour setter only redraws.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import jp.co.draratro.mc.camera.R;

public class FrameView extends View {
    public enum FrameType {
        NONE,
        LINE,
        LETTER_BOX_50,
        LETTER_BOX_75
    }

    /**
     * Strategy used by onDraw, and each implementation reads the geometry fields of the enclosing
     * view.
     */
    private interface Painter {
        void draw(Canvas canvas);
    }

    private final Paint mPaint = new Paint();
    private final Rect mFrame = new Rect();
    private final Rect mClipping = new Rect();
    private final Path mInnerCircle = new Path();
    private final Path mOuterCircle = new Path();

    private float mAspectRatio;
    private int mStrokeWidth;
    private int mInnerRadius;
    private int mOuterRadius;

    /**
     * Draws nothing until setFrameType picks another painter.
     */
    private Painter mPainter = new NullPainter();

    public FrameView(Context context) {
        super(context);
        init(context, null);
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FrameView);

        mPaint.setColor(array.getColor(3, Color.WHITE));
        mStrokeWidth = array.getDimensionPixelSize(4, 1);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        // The ratio is height over width and defaults to 4:3, and both radii default to 0.
        mAspectRatio = array.getFloat(0, 4.0f / 3.0f);
        mInnerRadius = array.getDimensionPixelSize(1, 0);
        mOuterRadius = array.getDimensionPixelSize(2, 0);

        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mFrame.set(0, 0, right - left, bottom - top);
        float ratio = (float) mFrame.height() / mFrame.width();

        // A ratio at or below mAspectRatio means the view is relatively wide, so the frame keeps
        // the full height and is narrowed. For a 1000x600 view and 4/3, width = 600 / 1.333 = 450
        // and the offset is 275, giving left 275 and right 725. Otherwise the frame keeps the full
        // width: for 600x1000, height = 800 and the offset is 100.
        if (ratio <= mAspectRatio) {
            int width = (int) (mFrame.height() / mAspectRatio);
            int offset = (mFrame.width() - width) / 2;
            mFrame.left += offset;
            mFrame.right -= offset;
        } else {
            int height = (int) (mFrame.width() * mAspectRatio);
            int offset = (mFrame.height() - height) / 2;
            mFrame.top += offset;
            mFrame.bottom -= offset;
        }

        // Grows the frame outward by half the stroke width, using floor on the left and top and
        // ceil on the right and bottom. For width 3 it grows by 1 and 2, so the inner edge of the
        // stroke falls on the computed frame.
        int startOffset = (int) Math.floor((float) (mStrokeWidth) / 2);
        mFrame.left -= startOffset;
        mFrame.top -= startOffset;
        int endOffset = (int) Math.ceil((float) (mStrokeWidth) / 2);
        mFrame.right += endOffset;
        mFrame.bottom += endOffset;

        // The clipping rectangle is the view's area inside its padding, and both drawing painters
        // use it.
        mClipping.set(0, 0, right - left, bottom - top);
        mClipping.left += getPaddingLeft();
        mClipping.top += getPaddingTop();
        mClipping.right -= getPaddingRight();
        mClipping.bottom -= getPaddingBottom();

        // The circles are rebuilt here because they depend on the frame centre, and reset clears
        // the circle from the previous layout.
        mInnerCircle.reset();
        mInnerCircle.addCircle(mFrame.centerX(), mFrame.centerY(), mInnerRadius, Path.Direction.CW);
        mOuterCircle.reset();
        mOuterCircle.addCircle(mFrame.centerX(), mFrame.centerY(), mOuterRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPainter.draw(canvas);
    }

    public void setStrokeColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        mPaint.setStrokeWidth(width);
        requestLayout();
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public void setInnerRadius(int radius) {
        mInnerRadius = radius;
        requestLayout();
    }

    public void setOuterRadius(int radius) {
        mOuterRadius = radius;
        requestLayout();
    }

    public void setFrameType(FrameType type) {
        switch (type) {
            case LINE:
                mPainter = new LinePainter();
                break;
            case LETTER_BOX_50:
                // Semi-transparent black letterbox, with alpha 0x80 here and 0xC0 for the darker
                // type.
                mPainter = new LetterBoxPainter(Color.argb(0x80, 0, 0, 0));
                break;
            case LETTER_BOX_75:
                mPainter = new LetterBoxPainter(Color.argb(0xC0, 0, 0, 0));
                break;
            default:
                mPainter = new NullPainter();
                break;
        }

        // A layout pass is requested, not just a redraw, because the new painter uses the fields
        // that onLayout fills.
        requestLayout();
    }

    private class NullPainter implements Painter {
        @Override
        public void draw(Canvas canvas) {
        }
    }

    private class LinePainter implements Painter {
        @Override
        public void draw(Canvas canvas) {
            canvas.save();

            // The outline is clipped to the padded area because growing it by half the stroke can
            // push it past the content.
            canvas.clipRect(mClipping);
            canvas.drawRect(mFrame, mPaint);

            canvas.restore();

            canvas.save();

            // Limits the crosshair to the ring between the inner and outer circles. With the outer
            // radius at its default of 0, the clip is empty and no crosshair appears.
            canvas.clipOutPath(mInnerCircle);
            canvas.clipPath(mOuterCircle);

            canvas.drawLine(mFrame.left, mFrame.centerY(), mFrame.right, mFrame.centerY(), mPaint);
            canvas.drawLine(mFrame.centerX(), mFrame.top, mFrame.centerX(), mFrame.bottom, mPaint);

            canvas.restore();
        }
    }

    private class LetterBoxPainter implements Painter {
        private Paint mFramePaint;

        private LetterBoxPainter(int color) {
            mFramePaint = new Paint();
            mFramePaint.setStyle(Paint.Style.FILL);
            mFramePaint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.save();

            canvas.clipRect(mClipping);

            // The outer rectangle runs clockwise and the frame counterclockwise, so under the
            // default winding fill the frame is a hole. Only the area between the padded edges and
            // the frame gets darkened.
            Path framePath = new Path();
            framePath.addRect(new RectF(mClipping), Path.Direction.CW);
            framePath.addRect(new RectF(mFrame), Path.Direction.CCW);
            canvas.drawPath(framePath, mFramePaint);

            canvas.restore();
        }
    }
}
