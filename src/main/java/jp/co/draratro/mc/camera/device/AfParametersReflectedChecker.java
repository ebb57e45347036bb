/*
 * Compares the AF regions asked for in each completed request with those in the latest capture
 * result. On the first exact match it copies each region's rect and posts both callbacks to
 * mHandler in one runnable. After that, every later call returns at once.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;

import java.util.Arrays;

/**
 * Waits until the AF regions of a request are reflected in its result. It then reports the
 * regions the device focuses on and that it has seen them reflected, once.
 */
public class AfParametersReflectedChecker extends CaptureResultCheckerBase {
    private final CaptureResultNotifier.AfParametersCallback mCallback;
    /**
     * Set on the first match and never cleared, so one checker reports at most once. A later
     * region change needs a new checker.
     */
    private boolean mIsReflected = false;

    public AfParametersReflectedChecker(Handler handler, CaptureResultNotifier.AfParametersCallback callback) {
        super(handler);
        mCallback = callback;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        if (mIsReflected || request == null || holder == null || holder.getLatest() == null) {
            return;
        }
        MeteringRectangle[] requested = request.get(CaptureRequest.CONTROL_AF_REGIONS);
        MeteringRectangle[] reflected = holder.getLatestValue(CaptureResult.CONTROL_AF_REGIONS);
        // Arrays.equals needs the same count and order and equal rectangles, weight included. For
        // example, one requested region against two reflected ones never matches.
        if (requested == null || reflected == null || !Arrays.equals(requested, reflected)) {
            return;
        }
        mIsReflected = true;
        // The rects are copied on the calling thread, so the posted runnable captures a ready,
        // final array.
        final Rect[] rects = new Rect[reflected.length];
        for (int i = 0; i < reflected.length; i++) {
            rects[i] = reflected[i].getRect();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on mHandler's thread: the regions are delivered first, then onReflected
                // hands this checker back.
                mCallback.onFocusAreaUpdated(rects);
                mCallback.onReflected(AfParametersReflectedChecker.this);
            }
        });
    }
}
