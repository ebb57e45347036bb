/*
 * Calls a listener roughly every 66 ms on the main thread by having a main-looper Handler repost
 * this Runnable; start begins the loop and stop removes any pending post.
 */
package jp.co.draratro.mc.camera.controller;

import android.os.Handler;
import android.os.Looper;

public class UpdateDisplayController implements Runnable {

    public interface UpdateDisplayControlListener {
        void onNotifyUpdateDisplay();
    }

    // Timer duration for display updates (15fps)
    private static final int UPDATE_DURATION_MILLIS = 66;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsRunning = false;
    private UpdateDisplayControlListener mListener;

    public UpdateDisplayController(UpdateDisplayControlListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.onNotifyUpdateDisplay();
        }
        // Each pass schedules the next one, so the 66 ms gap is counted from when the listener
        // returns.
        mHandler.postDelayed(this, UPDATE_DURATION_MILLIS);
    }

    public void start() {
        // The flag keeps a second start call from queueing a second, parallel loop.
        if (!mIsRunning) {
            mIsRunning = true;
            mHandler.post(this);
        }
    }

    public void stop() {
        mIsRunning = false;
        mHandler.removeCallbacks(this);
    }
}
