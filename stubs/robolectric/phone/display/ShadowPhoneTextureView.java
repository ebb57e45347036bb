// Stands in for the phone's hardware-accelerated rendering of a TextureView (the GPU layer the window compositor shows):
// once laid out, the view's surface texture is available, lockCanvas draws into a buffer of the view's size, and the
// view shows that buffer when the screen is drawn.
package phone.display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

/** TextureView whose content is drawn with a canvas and shown in software drawing. */
@Implements(TextureView.class)
public class ShadowPhoneTextureView extends ShadowTextureView {
    @RealObject
    private TextureView mRealView;
    private Bitmap mBuffer;
    private SurfaceTexture mSurfaceTexture;

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width <= 0 || height <= 0) {
            return;
        }
        synchronized (this) {
            mBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        TextureView.SurfaceTextureListener listener = mRealView.getSurfaceTextureListener();
        if (mSurfaceTexture == null) {
            mSurfaceTexture = new SurfaceTexture(false);
            if (listener != null) {
                listener.onSurfaceTextureAvailable(mSurfaceTexture, width, height);
            }
        } else if (listener != null) {
            listener.onSurfaceTextureSizeChanged(mSurfaceTexture, width, height);
        }
    }

    @Implementation
    protected boolean isAvailable() {
        return mSurfaceTexture != null;
    }

    @Implementation
    protected SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Implementation
    protected Canvas lockCanvas() {
        return lockCanvas(null);
    }

    @Implementation
    protected synchronized Canvas lockCanvas(Rect dirty) {
        return mBuffer == null ? null : new Canvas(mBuffer);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
        mRealView.postInvalidate();
    }

    @Implementation
    protected synchronized void draw(Canvas canvas) {
        if (mBuffer != null) {
            canvas.drawBitmap(mBuffer, 0, 0, null);
        }
    }
}
