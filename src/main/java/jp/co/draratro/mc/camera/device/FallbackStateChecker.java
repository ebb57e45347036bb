/*
 * Reports changes to the logical multi-camera fallback condition and fallback state keys, posting
 * the pair to a callback on the handler. The last recorded pair is kept so that repeats are
 * dropped.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class FallbackStateChecker extends CaptureResultCheckerBase {
    private CaptureResultNotifier.FallbackStateCallback mCallback;
    private Boolean mLastFallbackable;
    private Boolean mLastFallbackEnabled;

    public FallbackStateChecker(Handler handler, CaptureResultNotifier.FallbackStateCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, final CaptureResultHolder holder) {
        final Boolean fallbackable = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACKABLE_CONDITION);
        final Boolean fallbackEnabled = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_STATE);
        // Both keys must be present. A result missing either one is ignored and leaves the
        // recorded pair unchanged.
        if (fallbackable == null || fallbackEnabled == null) {
            return;
        }
        // Before the first pair is recorded both fields are null, so the first complete pair is
        // always posted.
        if (mLastFallbackable != null && fallbackable == mLastFallbackable
                && mLastFallbackEnabled != null && fallbackEnabled == mLastFallbackEnabled) {
            return;
        }
        mLastFallbackable = fallbackable;
        mLastFallbackEnabled = fallbackEnabled;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is checked for null when the posted task runs, not when it is
                // posted.
                if (mCallback != null) {
                    mCallback.onFallbackStateChanged(fallbackable, fallbackEnabled);
                }
            }
        });
    }
}
