/*
 * Watches the lens focus distance in each completed result and posts a callback on the handler
 * whenever it differs from the last value seen.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

public class FocusDistanceChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.FocusDistanceCallback mFocusDistanceCallback;
    /**
     * Starts at -1, so any non-negative first distance is delivered.
     */
    private float mLatestFocusDistanceValue = -1;

    public FocusDistanceChecker(Handler handler, CaptureResultNotifier.FocusDistanceCallback callback) {
        super(handler);
        mFocusDistanceCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, final CaptureResultHolder holder) {
        Float focusDistance = holder.getLatestValue(CaptureResult.LENS_FOCUS_DISTANCE);
        if (focusDistance != null && focusDistance != mLatestFocusDistanceValue) {
            mLatestFocusDistanceValue = focusDistance;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the task runs, so it reports the value current at that
                    // moment rather than the one that triggered the post.
                    mFocusDistanceCallback.onFocusDistanceChanged(mLatestFocusDistanceValue);
                }
            });
        }
    }
}
