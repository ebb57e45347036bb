/*
 * Contract for delivering preview frames, each a byte buffer with its format and rectangle, to
 * callbacks registered together with a handler.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.os.Handler;

import java.nio.ByteBuffer;

public interface PreviewFrameProvider {

    interface OnPreviewFrameCallback {
        void onReceived(ByteBuffer buffer, int format, Rect rect);
    }

    void registerPreviewFrameCallback(final OnPreviewFrameCallback callback, final Handler handler);

    void unregisterPreviewFrameCallback(final OnPreviewFrameCallback callback);
}
