/*
 * Reads QR codes from camera preview frames on its own handler thread and hands each new code to
 * the listener through the UI handler. startDetect registers the frame callback with the given
 * provider so frames arrive on that thread. Each frame passes a time throttle, a luminance decode
 * and a duplicate check before it is reported. A report clears mIsDetecting, so nothing more is
 * read until startDetect is called again.
 */
package jp.co.draratro.mc.camera.controller.qrdetection;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;

import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Reads QR codes from the preview frames on its own thread and reports each read code once on the
 * UI scheduler. After a report it waits for the next startDetect before it reads again.
 */
public class QrDetector {

    private static final String THREAD_NAME = "QrDetector";

    /**
     * At most one frame is decoded in this time; the frames between are dropped.
     */
    private static final long DETECT_INTERVAL_MILLIS = 100;

    private final QrDetectionController.QrDetectResultListener mResultListener;
    private final Handler mUiScheduler;
    private final HandlerThread mDetectThread;
    private final Handler mDetectHandler;
    private final QRCodeReader mReader = new QRCodeReader();

    private PreviewFrameProvider mPreviewFrameProvider = null;
    /**
     * Volatile because startDetect and stopDetect write it on the caller's thread while the frame
     * callback reads it on the detect thread.
     */
    private volatile boolean mIsDetecting = false;
    private long mLastDetectTime = 0;
    /**
     * Text of the last reported code; neither startDetect nor stopDetect clears it, so the same
     * code stays skipped after a restart.
     */
    private String mLastReportedText = null;
    /**
     * Reused copy target for frames whose bytes cannot be used in place; it grows to the largest
     * frame size seen.
     */
    private byte[] mFrameData = null;

    private final PreviewFrameProvider.OnPreviewFrameCallback mPreviewFrameCallback =
            new PreviewFrameProvider.OnPreviewFrameCallback() {
        @Override
        public void onReceived(ByteBuffer buffer, int format, Rect rect) {
            long now = SystemClock.uptimeMillis();
            // Example: a decode ending at uptime 1000 makes a frame at 1080 be dropped and one at
            // 1100 be decoded, because the time is taken after each decode.
            if (!mIsDetecting || now - mLastDetectTime < DETECT_INTERVAL_MILLIS) {
                return;
            }
            final Result result = decode(buffer, format, rect);
            mLastDetectTime = SystemClock.uptimeMillis();
            // Checked again because stopDetect may have run while the decode was in progress.
            if (result == null || !mIsDetecting) {
                return;
            }
            // The same code held in front of the camera is reported only once.
            if (result.getText().equals(mLastReportedText)) {
                return;
            }
            mLastReportedText = result.getText();
            // Cleared before posting so frames that arrive before the listener runs are already
            // dropped.
            mIsDetecting = false;
            mUiScheduler.post(new Runnable() {
                @Override
                public void run() {
                    mResultListener.onDetectResult(result);
                }
            });
        }
    };

    public QrDetector(QrDetectionController.QrDetectResultListener listener, Handler uiScheduler) {
        mResultListener = listener;
        mUiScheduler = uiScheduler;
        mDetectThread = new HandlerThread(THREAD_NAME);
        mDetectThread.start();
        mDetectHandler = new Handler(mDetectThread.getLooper());
    }

    public void startDetect(PreviewFrameProvider previewFrameProvider) {
        // Only a different provider is unregistered first; the new one then delivers frames on the
        // detect thread.
        if (mPreviewFrameProvider != null && mPreviewFrameProvider != previewFrameProvider) {
            mPreviewFrameProvider.unregisterPreviewFrameCallback(mPreviewFrameCallback);
        }
        mPreviewFrameProvider = previewFrameProvider;
        mIsDetecting = true;
        mPreviewFrameProvider.registerPreviewFrameCallback(mPreviewFrameCallback, mDetectHandler);
    }

    public void stopDetect() {
        mIsDetecting = false;
        if (mPreviewFrameProvider != null) {
            mPreviewFrameProvider.unregisterPreviewFrameCallback(mPreviewFrameCallback);
            mPreviewFrameProvider = null;
        }
    }

    public void release() {
        stopDetect();
        mDetectThread.quitSafely();
    }

    /**
     * Reads the luminance (Y) plane at the head of the frame.
     *
     * @return the read code, or null when the frame holds none
     */
    private Result decode(ByteBuffer buffer, int format, Rect rect) {
        switch (format) {
            case ImageFormat.NV21:
            case ImageFormat.YV12:
            case ImageFormat.YUV_420_888:
            case ImageFormat.Y8:
                break;
            default:
                CamLog.w("Unsupported preview format for QR detection: " + format);
                return null;
        }
        int width = rect.width();
        int height = rect.height();
        // A 640x480 frame needs at least 307200 bytes remaining, one per luminance pixel.
        if (width <= 0 || height <= 0 || buffer.remaining() < width * height) {
            return null;
        }
        byte[] data;
        // The backing array is used in place only when the frame starts at its index 0; otherwise
        // the first width*height bytes are copied.
        if (buffer.hasArray() && buffer.arrayOffset() == 0 && buffer.position() == 0) {
            data = buffer.array();
        } else {
            if (mFrameData == null || mFrameData.length < width * height) {
                mFrameData = new byte[width * height];
            }
            // The duplicate leaves the caller's buffer position unchanged.
            buffer.duplicate().get(mFrameData, 0, width * height);
            data = mFrameData;
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        try {
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset after every outcome so no decoder state carries over to the next frame.
            mReader.reset();
        }
    }
}
