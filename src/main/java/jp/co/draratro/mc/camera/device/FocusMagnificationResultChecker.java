/*
 * Reports the focus magnification state once a capture result shows the ratio the request asked
 * for. It posts the zoom ratio, magnification ratio and position to a callback on the handler. The
 * last position and ratio are kept so that unchanged results are not reported again.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Point;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

public class FocusMagnificationResultChecker extends CaptureResultCheckerBase {
    private CaptureResultNotifier.FocusMagnificationResultCallback mCallback;
    private Point mLastPosition;
    private Float mLastFocusRatio;

    public FocusMagnificationResultChecker(Handler handler, CaptureResultNotifier.FocusMagnificationResultCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, final CaptureResultHolder holder) {
        Float focusRatio = request.get(SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO);
        Float focusRatioResult = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO);
        // Results whose magnification ratio is missing or differs from the request's are skipped;
        // e.g. a request of 2.0 with a result of 1.0 produces nothing.
        if (focusRatioResult == null || !focusRatioResult.equals(focusRatio)) {
            return;
        }
        final Float zoomRatio = holder.getLatestValue(CaptureResult.CONTROL_ZOOM_RATIO);
        if (zoomRatio == null) {
            return;
        }
        final int[] position = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION);
        // The position must be exactly an x and a y value.
        if (position == null || position.length != 2) {
            return;
        }

        final Point newPosition = new Point(position[0], position[1]);
        // Only position and ratio are compared, so a change in zoom ratio alone is not reported.
        // The first result passes because the stored values start as null.
        if (newPosition.equals(mLastPosition) && focusRatioResult.equals(mLastFocusRatio)) {
            return;
        }
        mLastPosition = newPosition;
        mLastFocusRatio = focusRatioResult;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFocusMagnificationResultChanged(
                        new CaptureResultNotifier.FocusMagnificationResult(zoomRatio, focusRatioResult, newPosition));
            }
        });
    }
}
