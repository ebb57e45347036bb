/*
 * Turns QR code detection on preview frames on or off from the capturing mode, a one-shot flag and
 * a user setting, and passes the decoded text to a listener. A preview-started call records the
 * mode and flag. It then either creates a QrDetector on demand and starts it on the stored frame
 * provider, or tears any existing detector down. Preview stop and release also drop the detector.
 */
package jp.co.draratro.mc.camera.controller.qrdetection;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.Result;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.util.CamLog;

public class QrDetectionController {

    private boolean mIsQrDetectionOn = true;
    private boolean mIsOneShot = false;
    /**
     * Starts as UNKNOWN, so detection is not operable until a preview-started call sets a mode.
     */
    private CapturingMode mCapturingMode = CapturingMode.UNKNOWN;

    private QrDetectNotifyListener mQrDetectNotifyListener;
    private PreviewFrameProvider mPreviewFrameProvider = null;
    private boolean mIsPreviewing = false;
    private Handler mUiScheduler = new Handler(Looper.getMainLooper());

    private QrDetector mQrDetector = null;

    private QrDetectResultListener mQrDetectResultListener = new QrDetectResultListener() {
        @Override
        public void onDetectResult(Result result) {
            // Only the flag is cleared here; the detector itself is not stopped or released by
            // this callback.
            mIsPreviewing = false;
            String data = getMassagedText(result);
            mQrDetectNotifyListener.onDetectResult(data);
        }
    };

    public QrDetectionController(QrDetectNotifyListener qrDetectNotifyListener) {
        mQrDetectNotifyListener = qrDetectNotifyListener;
    }

    public void handlePreviewStarted(CapturingMode capturingMode, boolean isOneShot,
                                     PreviewFrameProvider previewFrameProvider) {
        mPreviewFrameProvider = previewFrameProvider;
        handlePreviewStarted(capturingMode, isOneShot);
    }

    /**
     * Returns without recording the mode if no frame provider was ever set or release cleared it.
     * An existing detector is reused and started again.
     */
    public void handlePreviewStarted(CapturingMode capturingMode, boolean isOneShot) {
        if (null == mPreviewFrameProvider) {
            return;
        }
        mCapturingMode = capturingMode;
        mIsOneShot = isOneShot;
        if (shouldPerformDetection()) {
            CamLog.d("QR Code Detection Start");
            mIsPreviewing = true;
            if (null == mQrDetector) {
                mQrDetector = new QrDetector(mQrDetectResultListener, mUiScheduler);
            }
            mQrDetector.startDetect(mPreviewFrameProvider);
        } else {
            if (mQrDetector != null) {
                mQrDetector.stopDetect();
                mQrDetector.release();
                mQrDetector = null;
            }
        }
    }

    public void handlePreviewStopped() {
        mIsPreviewing = false;
        if (mQrDetector != null) {
            mQrDetector.stopDetect();
            mQrDetector.release();
            mQrDetector = null;
        }
    }

    public boolean isPreviewing() {
        return mIsPreviewing;
    }

    /**
     * The setting is only stored here and takes effect at the next preview-started call.
     */
    public void handleSettingsChanged(boolean isQrDetectionOn) {
        mIsQrDetectionOn = isQrDetectionOn;
    }

    // Strips a leading byte order mark from the decoded text
    private String getMassagedText(Result rawResult) {
        String rawText = rawResult.getText();
        if (rawText.startsWith("\uFEFF")) {
            rawText = rawText.substring(1);
        }
        return rawText;
    }

    private boolean isOperableMode() {
        // For example, PHOTO_BASIC with isOneShot true gives false, as does any other mode.
        return mCapturingMode == CapturingMode.PHOTO_BASIC && !mIsOneShot;
    }

    private boolean shouldPerformDetection() {
        return mIsQrDetectionOn && isOperableMode();
    }

    public void release() {
        // Clearing the provider makes the two-argument preview-started call a no-op until the
        // three-argument one supplies a new provider.
        mPreviewFrameProvider = null;
        if (mQrDetector != null) {
            mQrDetector.stopDetect();
            mQrDetector.release();
            mQrDetector = null;
        }
    }

    public interface QrDetectNotifyListener {
        void onDetectResult(String data);
    }

    public interface QrDetectResultListener {
        void onDetectResult(Result result);
    }
}
