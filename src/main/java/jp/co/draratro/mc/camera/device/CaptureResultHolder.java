package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureResult;

/**
 * Holds the latest completed capture result of a session, so that result checkers and states can
 * read it after the capture callback. It is updated from the session callback thread and read
 * from the device thread, so access is synchronized.
 */
public class CaptureResultHolder {
    private CaptureResult mLatest;

    /**
     * Stores the result that has just completed. An older frame than the one held is ignored, so
     * results that arrive out of order never replace a newer one.
     */
    public synchronized void update(CaptureResult result) {
        if (result == null) {
            return;
        }
        if (mLatest != null && result.getFrameNumber() < mLatest.getFrameNumber()) {
            return;
        }
        mLatest = result;
    }

    /**
     * @return the latest completed result, or null when none arrived since the last clear
     */
    public synchronized CaptureResult getLatest() {
        return mLatest;
    }

    /**
     * @return the value of key in the latest result; null when there is no result or the result
     * does not carry the key
     */
    public synchronized <T> T getLatestValue(CaptureResult.Key<T> key) {
        if (mLatest == null || key == null) {
            return null;
        }
        return mLatest.get(key);
    }

    public synchronized void clear() {
        mLatest = null;
    }
}
