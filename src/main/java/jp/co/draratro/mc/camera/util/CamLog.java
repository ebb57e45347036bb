package jp.co.draratro.mc.camera.util;

import android.util.Log;

/**
 * The app's log. Every line goes out under one tag, prefixed with the class and method that
 * wrote it, so that a bare message such as "invoke" still tells where it came from.
 * DEBUG and VERBOSE let callers skip building messages nobody will see.
 */
public final class CamLog {
    private static final String TAG = "CameraApp";

    public static final boolean DEBUG = Log.isLoggable(TAG, Log.DEBUG);
    public static final boolean VERBOSE = Log.isLoggable(TAG, Log.VERBOSE);

    private CamLog() {
    }

    public static void v(String msg) {
        Log.v(TAG, format(null, msg));
    }

    public static void v(String name, String msg) {
        Log.v(TAG, format(name, msg));
    }

    public static void d(String msg) {
        Log.d(TAG, format(null, msg));
    }

    public static void d(String name, String msg) {
        Log.d(TAG, format(name, msg));
    }

    public static void d(String msg, Throwable tr) {
        Log.d(TAG, format(null, msg), tr);
    }

    public static void i(String msg) {
        Log.i(TAG, format(null, msg));
    }

    public static void i(String name, String msg) {
        Log.i(TAG, format(name, msg));
    }

    public static void w(String msg) {
        Log.w(TAG, format(null, msg));
    }

    public static void w(String name, String msg) {
        Log.w(TAG, format(name, msg));
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, format(null, msg), tr);
    }

    public static void e(String msg) {
        Log.e(TAG, format(null, msg));
    }

    public static void e(String name, String msg) {
        Log.e(TAG, format(name, msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, format(null, msg), tr);
    }

    private static String format(String name, String msg) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement caller = findCaller(Thread.currentThread().getStackTrace());
        if (caller != null) {
            String className = caller.getClassName();
            sb.append('[')
                    .append(className.substring(className.lastIndexOf('.') + 1))
                    .append('.')
                    .append(caller.getMethodName())
                    .append("] ");
        }
        if (name != null) {
            sb.append(name).append(' ');
        }
        return sb.append(msg).toString();
    }

    /**
     * @return the frame that called into this class: the one after its last frame (the frames
     * above it, of the VM and of getStackTrace, differ between runtimes)
     */
    private static StackTraceElement findCaller(StackTraceElement[] trace) {
        String self = CamLog.class.getName();
        for (int i = trace.length - 2; i >= 0; i--) {
            if (self.equals(trace[i].getClassName())) {
                return trace[i + 1];
            }
        }
        return null;
    }
}
