/*
 * Draws a bar histogram of the latest capture result inside a framed box. onHistogramChanged
 * stores a private copy of the buckets and marks the data as new. onUpdateDisplayRequested, called
 * by the display monitor, posts a redraw only when data exists, the view is visible and the data
 * is new, and then clears that mark. onDraw paints the background and frame, then one vertical
 * line per bucket, using the size cached by onSizeChanged.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.UpdateDisplayMonitor;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;

public class HistogramView extends View implements UpdateDisplayMonitor.UpdateDisplayListener {

    private final Paint mPaint = new Paint();
    private CaptureResultNotifier.HistogramResult mHistogramResult;
    private float mWidth;
    private float mHeight;

    private int mFrameThickness;
    private int mFrameColor;
    private int mBackgroundColor;
    /**
     * Set by each new histogram and cleared once a redraw is posted, so repeated display requests
     * without new data cause no redraw.
     */
    private boolean mIsUpdated = false;

    /**
     * A bucket at or above this fraction of the maximum count is drawn at full height, and smaller
     * ones scale linearly up to it. For example, a ratio of 0.02 gives 0.02 / 0.0417 ≈ 0.48 of the
     * bar area.
     */
    private static final float VERTICAL_LIMIT_RATIO = 0.0417f;

    public HistogramView(Context context) {
        super(context);
        init(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The SCREEN transfer mode applies to every stroke drawn with this paint, both the frame
        // and the bars.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        mFrameThickness = context.getResources().getDimensionPixelSize(R.dimen.photopro_overlay_histogram_frame);
        mFrameColor = context.getResources().getColor(R.color.photopro_histogram_frame);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Histogram);
        // The background colour comes from the first attribute of the Histogram styleable and
        // falls back to opaque black when it is not set.
        mBackgroundColor = a.getColor(0, 0xff000000);
        a.recycle();
    }

    public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogram) {
        // The bucket array is cloned, so later changes to the caller's array cannot alter what is
        // drawn.
        mHistogramResult = new CaptureResultNotifier.HistogramResult(
                histogram.getHistogram().clone(), histogram.getHistogramBucketCount(), histogram.getMaxHistogramCount());
        mIsUpdated = true;
    }

    @Override
    public void onUpdateDisplayRequested() {
        if (mHistogramResult != null && this.getVisibility() == VISIBLE && mIsUpdated) {
            // postInvalidate may be called off the UI thread. It only schedules onDraw.
            this.postInvalidate();
            mIsUpdated = false;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(mBackgroundColor);

        mPaint.setColor(mFrameColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mFrameThickness);
        // The frame is inset by half the stroke width so the whole stroke stays inside the view.
        // With a thickness of 4, the rectangle runs from 2 to width - 2.
        canvas.drawRect((float) (mFrameThickness * 0.5), (float) (mFrameThickness * 0.5),
                         mWidth - (float) (mFrameThickness * 0.5),
                         mHeight - (float) (mFrameThickness * 0.5), mPaint);

        // Until the first histogram arrives, only the background and the frame are shown.
        if (mHistogramResult == null) {
            return;
        }

        final int histgramDataCount = mHistogramResult.getHistogramBucketCount();
        // Each bar width is the inner width divided by the bucket count. For example, a width of
        // 276, a frame of 10 and 64 buckets give 256 / 64 = 4 px per bar.
        final float histgramWidth = (mWidth - (float) (mFrameThickness * 2)) / histgramDataCount;
        final float histgramHeight = mHeight - (float) (mFrameThickness * 2);

        mPaint.setStrokeWidth(histgramWidth);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.photopro_histogram_bar));
        int histogram[] = mHistogramResult.getHistogram();
        for (int i = 0; i < histogram.length; i++) {
            // x is the centre of bar i inside the inner area, so i = 0 sits half a bar width in.
            float x = histgramWidth * (i + 0.5f);
            float relativeHeight = ((float) histogram[i]) / mHistogramResult.getMaxHistogramCount();
            final float height = (relativeHeight <= VERTICAL_LIMIT_RATIO) ? (relativeHeight / VERTICAL_LIMIT_RATIO) : 1.0f;
            // Each line runs up from the inner bottom edge. At full height its top reaches y =
            // mFrameThickness, the inner top edge, and at zero height both ends meet at mHeight -
            // mFrameThickness.
            canvas.drawLine(x + mFrameThickness, mHeight - mFrameThickness, x + mFrameThickness, histgramHeight - (histgramHeight * height) + mFrameThickness, mPaint);
        }
    }
}
