/*
 * Wraps a SurfaceView used as a preview target and relays surface lifecycle events to one
 * LifeCycleCallback. initialize must come first: it registers the holder callback, clears the
 * released flag and hides the view as INVISIBLE. release unregisters the callback and drops it.
 * Holder events are dropped after release, or when their size differs from the holder's current
 * frame. Accepted events update the cached size and the availability flag before the lifecycle
 * callback runs. The view also requests a frame rate for the surface, can paint it black and
 * reports layout size changes to a separate listener.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.util.CamLog;

public class PreviewSurfaceView extends SurfaceView {
    private Rect mSurfaceRect = new Rect();
    private boolean mIsSurfaceAvailable = false;
    private SurfaceViewCallback mSurfaceViewCallback = new SurfaceViewCallback();
    private LifeCycleCallback mLifeCycleCallback = null;
    /**
     * Starts true, so show and hide do nothing, and isShown returns false, until initialize runs.
     */
    private boolean mIsReleased = true;
    private OnViewSizeChangedListener mOnViewSizeChangedListener;
    private int mViewWidth;
    private int mViewHeight;

    public static final float SURFACE_FRAME_RATE_60HZ = 60f;
    public static final float SURFACE_FRAME_RATE_30HZ = 30f;
    public static final float SURFACE_FRAME_RATE_15HZ = 15f;
    /**
     * The requested maximum rate. While it is 0, the first supported display rate already
     * satisfies it, so 0 is what gets requested.
     */
    private float mMaxSurfaceFrameRate = 0f;
    /**
     * Null until a valid surface is created, and reset to null when the surface is destroyed.
     */
    private Size mSurfaceSize;

    // Callback

    public interface LifeCycleCallback {
        void onSurfaceInitialized(PreviewSurfaceView previewSurfaceView, int width, int height);
        void onSurfaceSizeChanged(PreviewSurfaceView previewSurfaceView, int width, int height);
        void onSurfaceFinalized(PreviewSurfaceView previewSurfaceView);
    }

    public interface OnViewSizeChangedListener {
        void onViewSizeChanged(int width, int height);
    }

    private class SurfaceViewCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Rect rect = holder.getSurfaceFrame();
            if (CamLog.DEBUG) {
                CamLog.d("surfaceCreated("
                        + rect.width() + "," + rect.height()
                        + ") : E");
            }

            if (isInvalidSurfaceSize(rect.width(), rect.height())) {
                return;
            }

            // Availability is set before the lifecycle callback, so clear() can already draw
            // during onSurfaceInitialized.
            setSurfaceAvailability(true);

            // The frame rate is requested on each newly created surface, as well as whenever the
            // maximum changes.
            setSurfaceFrameRate(holder.getSurface());

            mSurfaceSize = new Size(rect.width(), rect.height());

            // Holder events arrive only while the callback is registered, between initialize and
            // release, which is also when mLifeCycleCallback is set.
            mLifeCycleCallback.onSurfaceInitialized(PreviewSurfaceView.this, rect.width(), rect.height());
            if (CamLog.DEBUG) {
                CamLog.d("surfaceCreated() : X");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (CamLog.DEBUG) {
                CamLog.d("surfaceChanged(" + width + "," + height + ") : E");
            }

            if (isInvalidSurfaceSize(width, height)) {
                return;
            }

            mSurfaceSize = new Size(width, height);

            mLifeCycleCallback.onSurfaceSizeChanged(PreviewSurfaceView.this, width, height);
            if (CamLog.DEBUG) {
                CamLog.d("surfaceChanged() : X");
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (CamLog.DEBUG) {
                CamLog.d("surfaceDestroyed() : E");
            }
            // Availability is cleared before the callback under the same lock as clear(), so
            // destruction waits for a clear() in progress and later clears return at once.
            setSurfaceAvailability(false);

            mSurfaceSize = null;

            mLifeCycleCallback.onSurfaceFinalized(PreviewSurfaceView.this);
            if (CamLog.DEBUG) {
                CamLog.d("surfaceDestroyed() : X");
            }
        }

        /**
         * Returns true when the view is released or when the reported size differs from the
         * holder's current frame. For example, a surfaceChanged for 1920x1080 that arrives after
         * the frame became 1280x720 is dropped.
         */
        private boolean isInvalidSurfaceSize(int surfaceWidth, int surfaceHeight) {
            if (mIsReleased) {
                CamLog.w("Surface view has been destroyed");
                return true;
            }

            int expectedWidth = PreviewSurfaceView.this.getHolder().getSurfaceFrame().width();
            if (surfaceWidth != expectedWidth) {
                CamLog.w("Surface width is not matched: expected = " + expectedWidth
                        + " actual = " + surfaceWidth);
                return true;
            }

            int expectedHeight = PreviewSurfaceView.this.getHolder().getSurfaceFrame().height();
            if (surfaceHeight != expectedHeight) {
                CamLog.w("Surface height is not matched: expected = " + expectedHeight
                        + " actual = " + surfaceHeight);
                return true;
            }

            return false;
        }
    }

    // PreviewSurfaceView

    public PreviewSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The listener fires only when the measured size really changes. Since both fields start
        // at 0, the first layout with a non-zero size always reports.
        if (mViewWidth != getMeasuredWidth() || mViewHeight != getMeasuredHeight()) {
            mViewWidth = getMeasuredWidth();
            mViewHeight = getMeasuredHeight();
            if (mOnViewSizeChangedListener != null) {
                mOnViewSizeChangedListener.onViewSizeChanged(mViewWidth, mViewHeight);
            }
        }
    }

    public void show() {
        if (CamLog.DEBUG) {
            CamLog.d("show()");
        }
        if (!mIsReleased) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (CamLog.DEBUG) {
            CamLog.d("hide()");
        }
        if (!mIsReleased) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Ignores the visibility of ancestors. Returns true only when the view is initialized and its
     * own visibility is VISIBLE.
     */
    @Override
    public boolean isShown() {
        if (!mIsReleased && getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    public Rect getRect() {
        // One Rect is reused, so every caller gets the same instance, and it is overwritten by the
        // next call.
        mSurfaceRect.set(getLeft(), getTop(), getRight(), getBottom());
        if (CamLog.DEBUG) {
            CamLog.d("getRect() : Rect="
                    + mSurfaceRect.toString());
        }

        return mSurfaceRect;
    }

    public void resize(int width, int height) {
        if (CamLog.DEBUG) {
            CamLog.d("resize() : "
                    + "Width=" + width
                    + ", Height = " + height);
        }
        // Requires layout params to exist already, which means the view has been added to a parent
        // or had params set.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void initialize(LifeCycleCallback callback) {
        if (CamLog.DEBUG) {
            CamLog.d("initialize() : E");
        }

        mIsReleased = false;
        setVisibility(INVISIBLE);

        mLifeCycleCallback = callback;
        getHolder().addCallback(mSurfaceViewCallback);

        if (CamLog.DEBUG) {
            CamLog.d("initialize() : X");
        }
    }

    public void release() {
        if (CamLog.DEBUG) {
            CamLog.d("release() : E");
        }

        if (!mIsReleased) {
            // The guard makes release idempotent, so the holder callback is removed only once.
            getHolder().removeCallback(mSurfaceViewCallback);
            mIsReleased = true;
        }

        mLifeCycleCallback = null;

        if (CamLog.DEBUG) {
            CamLog.d("release() : X");
        }
    }

    public synchronized void clear() {
        if (!mIsSurfaceAvailable) {
            return;
        }
        SurfaceHolder holder = getHolder();
        // lockCanvas can return null. In that case nothing is drawn or posted.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.BLACK);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void setSurfaceFrameRate(Surface surface) {
        if (!surface.isValid()) {
            return;
        }

        // Refresh rate: the requested maximum if the display supports it, otherwise the highest supported rate
        DisplayManager hwdm = (DisplayManager) CameraApplication.getContext().getSystemService(Context.DISPLAY_SERVICE);
        Display disp = hwdm.getDisplay(Display.DEFAULT_DISPLAY);
        final Float refreshRate;
        if (disp == null) {
            return;
        }
        Display.Mode[] modeArray = disp.getSupportedModes();
        if (modeArray.length <= 0) {
            return;
        }
        List<Float> refreshRateArray = new ArrayList<>();
        for (Display.Mode mode : modeArray) {
            refreshRateArray.add(mode.getRefreshRate());
        }
        // Sorting ascending makes the first rate that is at least the maximum the smallest
        // adequate mode. The requested value is the maximum itself: with modes 60, 90 and 120 and
        // a maximum of 30, 30 is requested. With a maximum of 144 nothing matches, so 120, the
        // highest mode, is used.
        Collections.sort(refreshRateArray);
        Float suitableRefreshRate = null;
        for (Float value : refreshRateArray) {
            if (value >= mMaxSurfaceFrameRate) {
                suitableRefreshRate = mMaxSurfaceFrameRate;
                break;
            }
        }
        refreshRate = (suitableRefreshRate == null) ? refreshRateArray.get(refreshRateArray.size() - 1) : suitableRefreshRate;

        // Surface frame rate
        surface.setFrameRate(refreshRate, 1);
    }

    // Public interface

    public Surface asSurface() {
        if (CamLog.DEBUG) {
            CamLog.d("asSurface()");
        }
        return getHolder().getSurface();
    }

    public void setFixedSurfaceSize(int width, int height) {
        if (CamLog.DEBUG) {
            CamLog.d("setFixedSurfaceSize(w:" + width + ", h:" + height + ")");
        }
        // Fixes the holder's buffer size independently of the view's layout size.
        getHolder().setFixedSize(width, height);
    }

    public Size getSurfaceSize() {
        return mSurfaceSize;
    }

    public void setMaxSurfaceFrameRate(float frameRate) {
        if (mMaxSurfaceFrameRate != frameRate) {
            mMaxSurfaceFrameRate = frameRate;
            // The rate is reapplied immediately only when the value changes, and
            // setSurfaceFrameRate skips a surface that is not yet valid.
            setSurfaceFrameRate(asSurface());
        }
    }

    public void setOnViewSizeChangedListener(OnViewSizeChangedListener listener) {
        mOnViewSizeChangedListener = listener;
    }

    private synchronized void setSurfaceAvailability(boolean bAvailable) {
        mIsSurfaceAvailable = bAvailable;
    }
}
