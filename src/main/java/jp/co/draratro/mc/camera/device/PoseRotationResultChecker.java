/*
 * Forwards the lens pose rotation from completed capture results to the callback on the handler.
 * It forwards only when the rotation array differs from the last one forwarded.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import java.util.Arrays;

public class PoseRotationResultChecker extends CaptureResultCheckerBase {

    private CaptureResultNotifier.PoseRotationCallback mPoseRotationCallback;
    private CaptureResultNotifier.PoseRotationResult mPoseRotationResult;

    public PoseRotationResultChecker(Handler handler, CaptureResultNotifier.PoseRotationCallback callback) {
        super(handler);
        mPoseRotationCallback = callback;
        mPoseRotationResult = new CaptureResultNotifier.PoseRotationResult();
    }

    @Override
    public void checkOnCompleted(final CaptureRequest request, final CaptureResultHolder holder) {
        float[] captureResult = holder.getLatestValue(CaptureResult.LENS_POSE_ROTATION);
        if (captureResult == null) {
            return;
        }
        final CaptureResultNotifier.PoseRotationResult result = new CaptureResultNotifier.PoseRotationResult(captureResult);
        // Arrays.equals on floats compares exact values: NaN matches NaN, but 0.0 and -0.0 differ,
        // so even tiny changes trigger a post.
        if (Arrays.equals(mPoseRotationResult.getPoseRotation(), captureResult)) {
            return;
        }

        // The stored result is replaced before posting, so the next comparison is made against
        // this result.
        mPoseRotationResult = result;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPoseRotationCallback.onPoseRotationChanged(result);
            }
        });
    }
}
