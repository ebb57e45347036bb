package jp.co.draratro.mc.camera.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named background thread with a looper, for work an activity posts off the main thread.
 * Call quit when done: it lets the work already due finish and waits for the thread to end.
 */
public class BackgroundWorker {
    private final HandlerThread mThread;
    private final Handler mHandler;

    public BackgroundWorker(String name) {
        mThread = new HandlerThread(name);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void quit() throws InterruptedException {
        mThread.quitSafely();
        mThread.join();
    }
}
