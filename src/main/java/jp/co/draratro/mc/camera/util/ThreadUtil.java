package jp.co.draratro.mc.camera.util;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the single-thread executors the app runs its background work on. Each executor owns one
 * named thread, so tasks submitted to it run one at a time in submission order.
 */
public final class ThreadUtil {

    private ThreadUtil() {
    }

    /**
     * @param threadName name of the worker thread, as seen in traces
     * @return a new single-thread executor at the default thread priority
     */
    public static ExecutorService buildExecutor(String threadName) {
        return buildExecutor(threadName, Process.THREAD_PRIORITY_DEFAULT);
    }

    /**
     * @param threadName name of the worker thread
     * @param priority   Linux thread priority of the worker, e.g.
     *                   {@link Process#THREAD_PRIORITY_BACKGROUND} (10)
     * @return a new single-thread executor whose thread runs at the given priority
     */
    public static ExecutorService buildExecutor(String threadName, int priority) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, threadName));
    }
}
