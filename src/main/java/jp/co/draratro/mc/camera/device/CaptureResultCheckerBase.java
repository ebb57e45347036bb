package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.view.Surface;

/**
 * Base of the checkers the capture session callback runs on every capture event. Each check does
 * nothing here, so a checker overrides only the events it looks at; it reports what it finds by
 * posting to mHandler.
 */
public abstract class CaptureResultCheckerBase {
    protected final Handler mHandler;

    protected CaptureResultCheckerBase(Handler handler) {
        mHandler = handler;
    }

    /**
     * Called when the capture of a request starts (its shutter).
     */
    public void checkOnStarted(CaptureRequest request) {
        // Implemented in child class if necessary
    }

    /**
     * Called for each partial result of a request.
     */
    public void checkOnPartial(CaptureRequest request, CaptureResult result) {
        // Implemented in child class if necessary
    }

    /**
     * Called when the whole result of a request has arrived; holder has it as its latest result.
     */
    public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
        // Implemented in child class if necessary
    }

    /**
     * Called when the capture of a request failed.
     */
    public void checkOnFailed(CaptureRequest request, CaptureFailure failure) {
        // Implemented in child class if necessary
    }

    /**
     * Called when the buffer of a request for one target surface was lost.
     */
    public void checkOnBufferLost(CaptureRequest request, Surface target, long frameNumber) {
        // Implemented in child class if necessary
    }
}
