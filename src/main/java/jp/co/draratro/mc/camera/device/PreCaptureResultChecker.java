/*
 * Tracks one AE precapture sequence through camera capture results and reports once when
 * auto-exposure settles. Each partial and completed result goes through check, which drives a
 * small state machine. The constructor sets PRECAPTURE_REQUESTED. A request carrying the
 * precapture START trigger moves it to PRECAPTURING. It moves to FINAL once AE is converged,
 * flash-required, inactive or locked. On that last step it reads optional vendor tags for the
 * capture start point, duration and preview latency, converts the times to milliseconds and posts
 * PreCaptureCallback on the handler. mState and mFrameNum persist across results, and nothing is
 * done after FINAL.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;

public class PreCaptureResultChecker extends CaptureResultCheckerBase {

    /**
     * Fallback for duration and preview latency when the matching vendor tag is unsupported or
     * absent from the result; it reaches the callback as 0 ms.
     */
    private static final long DURATION_DEFAULT_VALUE = 0;

    private final CaptureResultNotifier.PreCaptureCallback mPreCaptureCallback;
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private final SnapshotRequest mSnapshotRequest;

    /**
     * Capability flags fixed at construction; when one is false, its vendor tag is never queried
     * and the default is used instead.
     */
    private final boolean mIsAvailableResZeroShutterLag;
    private final boolean mIsAvailableCaptureDuration;
    private final boolean mIsAvailablePreviewLatency;

    private enum State {
        IDLE,
        PRECAPTURE_REQUESTED,
        PRECAPTURING,
        FINAL,
    }

    /**
     * Only changeTo writes this; IDLE is replaced during construction, so check never runs in
     * IDLE.
     */
    private State mState = State.IDLE;

    /**
     * Frame number of the last result that started the sequence or carried an AE state; results
     * with a lower number count as stale and are skipped.
     */
    private long mFrameNum = 0;

    public PreCaptureResultChecker(final Handler handler,
                                   final CameraDeviceHandler.CameraSessionId sessionId,
                                   final CaptureResultNotifier.PreCaptureCallback preCaptureCallback,
                                   final SnapshotRequest snapshotRequest,
                                   final boolean isAvailableResZeroShutterLag,
                                   final boolean isAvailableCaptureDuration,
                                   final boolean isAvailablePreviewLatency) {
        super(handler);
        mSessionId = sessionId;
        mPreCaptureCallback = preCaptureCallback;
        mSnapshotRequest = snapshotRequest;
        mIsAvailableResZeroShutterLag = isAvailableResZeroShutterLag;
        mIsAvailableCaptureDuration = isAvailableCaptureDuration;
        mIsAvailablePreviewLatency = isAvailablePreviewLatency;
        // Armed immediately, so the checker must exist before results of the triggering request
        // arrive or the trigger is missed.
        changeTo(State.PRECAPTURE_REQUESTED);
    }

    @Override
    public void checkOnPartial(final CaptureRequest request, final CaptureResult result) {
        // Partial and completed results feed the same check, so whichever first carries a settled
        // AE state ends the sequence; the rest reach FINAL and do nothing.
        check(request, result);
    }

    @Override
    public void checkOnCompleted(final CaptureRequest request,
                                 final CaptureResultHolder resultHolder) {
        check(request, resultHolder.getLatest());
    }

    /**
     * Maps the zero-shutter-lag vendor tag to a start point: true gives ALREADY_DONE, false gives
     * ON_REQUEST, and a missing tag or unsupported capability leaves INVALID.
     */
    private CameraDeviceHandler.CaptureStartPoint getCaptureStartPointWithVendorTag(final CaptureResult result) {
        CameraDeviceHandler.CaptureStartPoint startPoint = CameraDeviceHandler.CaptureStartPoint.INVALID;
        if (mIsAvailableResZeroShutterLag) {
            Boolean zsl = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE);
            if (Boolean.TRUE.equals(zsl)) {
                startPoint = CameraDeviceHandler.CaptureStartPoint.ALREADY_DONE;
            } else if (zsl != null) {
                startPoint = CameraDeviceHandler.CaptureStartPoint.ON_REQUEST;
            }
        }
        return startPoint;
    }

    /**
     * STEP: Get capture duration by vender tag.
     * NOTE: Returns DURATION_DEFAULT_VALUE unless the capture duration tag is available.
     *
     * @param result CaptureResult.
     * @return Capture duration(nanosecond).
     */
    private long getDurationWithVendorTag(final CaptureResult result) {
        long duration = DURATION_DEFAULT_VALUE;
        if (mIsAvailableCaptureDuration) {
            Long value = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_CAPTURE_DURATION);
            if (value != null) {
                duration = value;
            }
        }
        return duration;
    }

    /**
     * STEP: Get preview latency by vender tag.
     * NOTE: Returns DURATION_DEFAULT_VALUE unless the preview latency tag is available.
     *
     * @param result CaptureResult.
     * @return Preview latency(nanosecond).
     */
    private long getPreviewLatencyWithVendorTag(final CaptureResult result) {
        long previewLatency = DURATION_DEFAULT_VALUE;
        if (mIsAvailablePreviewLatency) {
            Long value = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_PREVIEW_LATENCY);
            if (value != null) {
                previewLatency = value;
            }
        }
        return previewLatency;
    }

    private void check(final CaptureRequest request,
                       final CaptureResult result) {
        if (mState == State.PRECAPTURE_REQUESTED) {
            Integer trigger = request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER);
            // The trigger is read from the request rather than the result; requests without START
            // leave the state and frame number unchanged.
            if (trigger != null && CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START == trigger) {
                changeTo(State.PRECAPTURING);
                mFrameNum = result.getFrameNumber();
                // Re-running check lets this same result be tested for AE state at once; its frame
                // number equals the one just stored, so it passes the stale guard.
                check(request, result);
            }
        } else if (mState == State.PRECAPTURING) {
            if (mFrameNum > result.getFrameNumber()) {
                return;
            }
            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            // Results without an AE state, such as partials that lack the key, neither advance the
            // state nor update the frame number.
            if (aeState != null) {
                mFrameNum = result.getFrameNumber();
                // Any of these four AE states counts as settled; others such as SEARCHING or
                // PRECAPTURE keep the checker waiting on later frames.
                if (CaptureResult.CONTROL_AE_STATE_CONVERGED == aeState
                        || CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED == aeState
                        || CaptureResult.CONTROL_AE_STATE_INACTIVE == aeState
                        || CaptureResult.CONTROL_AE_STATE_LOCKED == aeState) {
                    final CameraDeviceHandler.CaptureStartPoint startPoint = getCaptureStartPointWithVendorTag(result);
                    final Long duration = getDurationWithVendorTag(result);
                    final Long previewLatency = getPreviewLatencyWithVendorTag(result);
                    // Switching to FINAL before posting means a later result entering check cannot
                    // post a second callback.
                    changeTo(State.FINAL);
                    if (CamLog.DEBUG) {
                        CamLog.d("aeState[" + aeState + " ],"
                                + " startPoint[" + startPoint + " ],"
                                + " duration[" + duration + " ],"
                                + " previewLatency[" + previewLatency + " ]");
                    }

                    // Integer division truncates nanoseconds to whole milliseconds, e.g.
                    // 33,500,000 ns becomes 33 ms; the default 0 stays 0.
                    final int durationMillis = (int) (duration / 1000000);
                    final int previewLatencyMillis = (int) (previewLatency / 1000000);
                    // The callback runs later on the handler's thread, not inside check; every
                    // value it uses is a final captured here.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mPreCaptureCallback.onPreCaptureDone(
                                    mSessionId, mSnapshotRequest, startPoint,
                                    durationMillis, previewLatencyMillis);
                        }
                    });
                }
            }
        } else if (mState == State.FINAL) {
            // we have done all we want.
        }
    }

    /**
     * Logs and assigns only on a real change, so asking for the current state is a no-op.
     */
    private void changeTo(final State to) {
        if (to != mState) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke current:" + mState.name() + ", to:" + to.name());
            }
            mState = to;
        }
    }
}
