// Stands in for a phone's SurfaceView and its holder (Android's window compositor gives a SurfaceView its surface).
package phone.camera;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A SurfaceView whose holder gets a valid surface once the view is attached and has a size (its
 * own, or the fixed size asked for), and reports it created, changed and destroyed as the window
 * compositor does.
 */
@Implements(SurfaceView.class)
public class ShadowPhoneSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView mView;
    private final PhoneSurfaceHolder mHolder = new PhoneSurfaceHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return mHolder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return mHolder;
    }

    /** Shows the camera's last frame in the view, as the compositor shows the surface behind the window. */
    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        Bitmap frame = PhoneCamera.viewFrame(mView);
        if (frame != null && mHolder.mCreated) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, mView.getWidth(), mView.getHeight()), null);
        }
        reflector(SurfaceViewReflector.class, mView).dispatchDraw(canvas);
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void dispatchDraw(Canvas canvas);
    }

    @Override
    @Implementation
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mView.addOnLayoutChangeListener(mHolder);
        mView.addOnAttachStateChangeListener(mHolder);
        mView.post(mHolder::update);
    }

    private class PhoneSurfaceHolder extends FakeSurfaceHolder
            implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {
        /** The compositor's buffer queue: valid while created. */
        private final Surface mSurface = new Surface() {
            @Override
            public boolean isValid() {
                return mCreated;
            }

            // Ignored here, while Android passes the frame rate on to the compositor.
            @Override
            public void setFrameRate(float frameRate, int compatibility) {
            }
        };
        boolean mCreated;
        private int mFixedWidth;
        private int mFixedHeight;
        private final Rect mFrame = new Rect();

        @Override
        public Surface getSurface() {
            return mSurface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return mFrame;
        }

        @Override
        public void setFixedSize(int width, int height) {
            mFixedWidth = width;
            mFixedHeight = height;
            mView.post(this::update);
        }

        @Override
        public void setSizeFromLayout() {
            setFixedSize(0, 0);
        }

        /**
         * Always false here, even inside surfaceCreated, whereas Android's holder reports true
         * while the surface is being created.
         */
        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                v.post(this::update);
            }
        }

        /** Creates the surface once the view is attached and sized, and reports a new size. */
        void update() {
            int width = mFixedWidth > 0 ? mFixedWidth : mView.getWidth();
            int height = mFixedHeight > 0 ? mFixedHeight : mView.getHeight();
            if (!mView.isAttachedToWindow() || width <= 0 || height <= 0
                    || (mCreated && mFrame.width() == width && mFrame.height() == height)) {
                return;
            }
            mFrame.set(0, 0, width, height);
            if (!mCreated) {
                mCreated = true;
                PhoneCamera.registerViewSurface(mSurface, width, height, mView);
                for (Callback callback : getCallbacks().toArray(new Callback[0])) {
                    callback.surfaceCreated(this);
                }
            } else {
                PhoneCamera.registerViewSurface(mSurface, width, height, mView);
            }
            for (Callback callback : getCallbacks().toArray(new Callback[0])) {
                // Always passes PixelFormat.OPAQUE, while Android's SurfaceView passes the format
                // the holder was given.
                callback.surfaceChanged(this, PixelFormat.OPAQUE, width, height);
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.removeOnLayoutChangeListener(this);
            v.removeOnAttachStateChangeListener(this);
            destroy();
        }

        void destroy() {
            if (!mCreated) {
                return;
            }
            // The flag drops before the callbacks run, so the surface is already invalid inside
            // surfaceDestroyed, whereas on Android it stays valid until that callback returns.
            mCreated = false;
            for (Callback callback : getCallbacks().toArray(new Callback[0])) {
                callback.surfaceDestroyed(this);
            }
        }
    }
}
