/*
 * Reports changes of the vendor low-light shot state from completed capture results. It posts each
 * new state to the callback on the handler.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

public class LowLightStateChecker extends CaptureResultCheckerBase {

    private CaptureResultNotifier.LowLightStateCallback mCallback;
    /**
     * Stays null until the first state arrives, so the first non-null result is always posted.
     */
    private Boolean mIsLastStateActive;

    public LowLightStateChecker(Handler handler, CaptureResultNotifier.LowLightStateCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(final CaptureRequest request, final CaptureResultHolder holder) {
        Integer captureLowLightStateResult = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_STATE);
        if (captureLowLightStateResult == null) {
            return;
        }
        // Only the value 1 counts as active; any other value is treated as inactive.
        final boolean isStateActive = (captureLowLightStateResult == 1);
        if (mIsLastStateActive == null
                || isStateActive != mIsLastStateActive) {
            mIsLastStateActive = isStateActive;
            // A post happens only on a change of state, never for a repeated one.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onLowLightStateChanged(isStateActive);
                    }
                }
            });
        }
    }
}
