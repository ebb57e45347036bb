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

    /** Stack depth of the caller of a public method here: getStackTrace, format, d/e/..., caller. */
    private static final int CALLER_DEPTH = 4;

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
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        if (trace.length > CALLER_DEPTH) {
            StackTraceElement caller = trace[CALLER_DEPTH];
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
}
