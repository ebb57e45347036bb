package jp.co.draratro.mc.camera.util;

import android.os.SystemClock;
import android.os.Trace;

/**
 * Performance markers of the launch and capture paths. begin/end enclose a span, shown as an
 * async section in system traces (begin and end may run on different threads) and logged with
 * its duration; transit marks a single point in time.
 */
public enum PerfLog {
    FRAGMENT_ON_CREATE_VIEW,
    FRAGMENT_ON_VIEW_CREATED,
    FRAGMENT_ON_RESUME,
    FRAGMENT_ON_PAUSE,
    FRAGMENT_ON_DESTROY_VIEW,
    NEW_SURFACE,
    ADD_VIEW_SURFACE,
    SURFACE_CREATED,
    SURFACE_CHANGED,
    SURFACE_DESTROYED,
    HANDLE_INITIALIZE,
    HANDLE_CAMERA_OPEN,
    OPEN_CAMERA,
    HANDLE_CAMERA_OPENED,
    CREATE_PHOTO_PREVIEW_SESSION,
    REPEATING_REQUEST,
    SET_REPEATING_BURST_REQUEST,
    ON_CHANGE_TO_READY,
    AF_REQUEST,
    CAPTURE_REQUEST,
    RECIEVE_AF_AE_LOCK;

    private static final String TRACE_PREFIX = "PerfLog:";

    private volatile long mBeginTimeMillis = -1;

    public void begin() {
        if (mBeginTimeMillis >= 0) {
            end(); // the span before was left open (its caller returned early): a section runs once at a time
        }
        mBeginTimeMillis = SystemClock.uptimeMillis();
        Trace.beginAsyncSection(TRACE_PREFIX + name(), ordinal());
        if (CamLog.DEBUG) {
            CamLog.d("PerfLog", name() + " begin");
        }
    }

    public void end() {
        Trace.endAsyncSection(TRACE_PREFIX + name(), ordinal());
        if (CamLog.DEBUG) {
            long begin = mBeginTimeMillis;
            CamLog.d("PerfLog", name() + " end"
                    + (begin >= 0 ? " (" + (SystemClock.uptimeMillis() - begin) + " ms)" : ""));
        }
        mBeginTimeMillis = -1;
    }

    public void transit() {
        if (CamLog.DEBUG) {
            CamLog.d("PerfLog", name() + " at " + SystemClock.uptimeMillis() + " ms");
        }
    }
}
