// Stands in for the phone's compositor copying a SurfaceView's content (PixelCopy): the copy is the
// camera's last preview frame on that view.
package phone.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPixelCopy;

/** PixelCopy of a SurfaceView that copies the camera's frame shown in it. */
@Implements(PixelCopy.class)
public class ShadowPhonePixelCopy extends ShadowPixelCopy {
    @Implementation
    protected static void request(SurfaceView source, Bitmap dest, PixelCopy.OnPixelCopyFinishedListener listener,
            Handler handler) {
        request(source, null, dest, listener, handler);
    }

    @Implementation
    protected static void request(SurfaceView source, Rect srcRect, Bitmap dest,
            PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        Bitmap frame = PhoneCamera.viewFrame(source);
        int result = PixelCopy.ERROR_SOURCE_NO_DATA;
        if (frame != null) {
            Rect from = null;
            if (srcRect != null) {
                // The source rectangle is in the view's pixels; the frame is half of them.
                from = new Rect(srcRect.left / 2, srcRect.top / 2, srcRect.right / 2, srcRect.bottom / 2);
            }
            new Canvas(dest).drawBitmap(frame, from, new Rect(0, 0, dest.getWidth(), dest.getHeight()), null);
            result = PixelCopy.SUCCESS;
        }
        int copyResult = result;
        handler.post(() -> listener.onPixelCopyFinished(copyResult));
    }
}
