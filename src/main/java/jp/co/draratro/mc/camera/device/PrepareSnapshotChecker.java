/*
 * Waits for autofocus and auto-exposure to settle before a snapshot and reports the outcome once.
 * The superclass sees every partial and completed result first, then check drives a state machine.
 * LOCK_REQUESTED waits for a snapshot-prepare trigger, or starts at once when that vendor request
 * key is unsupported. LOCK_AF_AE waits for both; if only one has settled, the state narrows to
 * LOCK_AF or LOCK_AE to wait for the other. On reaching FINAL it gathers vendor-tag values,
 * decides from the flash mode and AE state whether flash is needed, and posts
 * PrepareSnapshotCallback on the handler.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;

public class PrepareSnapshotChecker extends AutoFocusSuccessChecker {

    /**
     * Default for duration and preview latency when the vendor tag is unsupported or missing; it
     * reaches the callback as 0 ms.
     */
    private static final long DURATION_DEFAULT_VALUE = 0;

    private final CaptureResultNotifier.PrepareSnapshotCallback mPrepareSnapshotCallback;
    private final CameraDeviceHandler.CameraSessionId mSessionId;

    /**
     * Compared in notifyOnPrepareSnapshotDone: "on", "display-on" and "off" override the AE state;
     * any other value, including null, defers to it.
     */
    private final String mFlashMode;
    private final boolean mIsAvailableResZeroShutterLag;
    private final boolean mIsAvailableCaptureDuration;
    private final boolean mIsAvailableCaptureBurstQuality;
    /**
     * When false, LOCK_REQUESTED looks for no trigger and advances on the first result it
     * receives.
     */
    private final boolean mIsAvailableReqSnapshotPrepare;
    private final boolean mIsAvailablePreviewLatency;

    private enum State {
        IDLE,
        LOCK_REQUESTED,
        LOCK_AF_AE,
        LOCK_AF,
        LOCK_AE,
        FINAL,
    }

    private State mState = State.IDLE;

    /**
     * Last frame number whose AF or AE state was examined; lower-numbered results are dropped in
     * every lock state.
     */
    private long mFrameNum = 0;

    public PrepareSnapshotChecker(final Handler handler,
                                  final CameraDeviceHandler.CameraSessionId sessionId,
                                  final CaptureResultNotifier.PrepareSnapshotCallback prepareSnapshotCallback,
                                  final String flashMode,
                                  final boolean isAvailableResZeroShutterLag,
                                  final boolean isAvailableCaptureDuration,
                                  final boolean isAvailableCaptureBurstQuality,
                                  final boolean isAvailableRequestSnapshotPrepare,
                                  final boolean isAvailableAfCheck,
                                  final boolean isAvailableAeCheck,
                                  final boolean isAvailablePreviewLatency) {
        super(handler, isAvailableAfCheck, isAvailableAeCheck);
        mSessionId = sessionId;
        mPrepareSnapshotCallback = prepareSnapshotCallback;
        // changeTo reads and writes only mState, so its place among these assignments does not
        // affect the stored flags.
        changeTo(State.LOCK_REQUESTED);
        mFlashMode = flashMode;
        mIsAvailableResZeroShutterLag = isAvailableResZeroShutterLag;
        mIsAvailableCaptureDuration = isAvailableCaptureDuration;
        mIsAvailableCaptureBurstQuality = isAvailableCaptureBurstQuality;
        mIsAvailableReqSnapshotPrepare = isAvailableRequestSnapshotPrepare;
        mIsAvailablePreviewLatency = isAvailablePreviewLatency;
    }

    @Override
    public void checkOnPartial(final CaptureRequest request, final CaptureResult result) {
        // The superclass processes each result before this class's check, so whatever it records
        // is already in place if check ends the sequence in this same call.
        super.checkOnPartial(request, result);
        check(request, result);
    }

    @Override
    public void checkOnCompleted(final CaptureRequest request,
                                 final CaptureResultHolder resultHolder) {
        super.checkOnCompleted(request, resultHolder);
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

    /**
     * STEP: Get burst type by vender tag.
     * NOTE: Returns 1 unless the burst quality tag is available.
     *
     * @param result CaptureResult.
     * @return Burst type.
     */
    private int getBurstQualityWithVendorTag(final CaptureResult result) {
        int burstType = 1;
        if (mIsAvailableCaptureBurstQuality) {
            Integer value = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_BURST_QUALITY);
            if (value != null) {
                burstType = value;
            }
        }
        return burstType;
    }

    private void check(final CaptureRequest request,
                       final CaptureResult result) {
        switch (mState) {
            case LOCK_REQUESTED: {
                if (mIsAvailableReqSnapshotPrepare) {
                    Integer snapshotPrepareTrigger = request.get(
                            SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE);
                    Integer legacyTrigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
                    // Either the vendor snapshot-prepare request value 2 or the standard AF
                    // trigger START on the request arms LOCK_AF_AE; requests with neither leave
                    // the state unchanged.
                    if ((snapshotPrepareTrigger != null
                            && 2 == snapshotPrepareTrigger)
                            || (legacyTrigger != null
                            && CaptureRequest.CONTROL_AF_TRIGGER_START == legacyTrigger)) {
                        changeTo(State.LOCK_AF_AE);
                        mFrameNum = result.getFrameNumber();
                        // Re-running check tests this same result for AF and AE at once; its equal
                        // frame number passes the stale guard.
                        check(request, result);
                    }
                } else {
                    // Without vendor support, whichever result arrives first after construction
                    // starts the lock wait, with no trigger needed.
                    changeTo(State.LOCK_AF_AE);
                    mFrameNum = result.getFrameNumber();
                    check(request, result);
                }
                break;
            }
            case LOCK_AF_AE: {
                if (mFrameNum > result.getFrameNumber()) {
                    return;
                }
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                // Vendor values are read from every candidate result but are used only if this
                // result completes the wait.
                CameraDeviceHandler.CaptureStartPoint startPoint = getCaptureStartPointWithVendorTag(result);
                long duration = getDurationWithVendorTag(result);
                int burstType = getBurstQualityWithVendorTag(result);
                long previewLatency = getPreviewLatencyWithVendorTag(result);
                // A result is skipped only when both states are missing; if just one is null, that
                // check fails below, so the result can at most narrow the state.
                if (afState == null && aeState == null) {
                    return;
                }
                mFrameNum = result.getFrameNumber();
                // Example: AF FOCUSED_LOCKED with AE SEARCHING moves to LOCK_AE; AE CONVERGED with
                // AF ACTIVE_SCAN moves to LOCK_AF; if neither has settled, the state stays
                // LOCK_AF_AE.
                if (checkAfState(afState) && checkAeState(aeState)) {
                    changeTo(State.FINAL);
                    PerfLog.RECIEVE_AF_AE_LOCK.transit();
                    notifyOnPrepareSnapshotDone(
                            afState, aeState, startPoint, duration, burstType, previewLatency);
                } else {
                    if (checkAfState(afState)) {
                        changeTo(State.LOCK_AE);
                    } else if (checkAeState(aeState)) {
                        changeTo(State.LOCK_AF);
                    }
                }
                break;
            }
            case LOCK_AF: {
                if (mFrameNum > result.getFrameNumber()) {
                    return;
                }
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                CameraDeviceHandler.CaptureStartPoint startPoint = getCaptureStartPointWithVendorTag(result);
                long duration = getDurationWithVendorTag(result);
                int burstType = getBurstQualityWithVendorTag(result);
                long previewLatency = getPreviewLatencyWithVendorTag(result);
                // Unlike LOCK_AF_AE, both states are required here, because
                // notifyOnPrepareSnapshotDone takes primitive ints and a null would fail to unbox.
                if (afState == null || aeState == null) {
                    return;
                }
                mFrameNum = result.getFrameNumber();
                // Only AF is retested; AE settled earlier and does not need to still be settled in
                // this result.
                if (checkAfState(afState)) {
                    changeTo(State.FINAL);
                    PerfLog.RECIEVE_AF_AE_LOCK.transit();
                    notifyOnPrepareSnapshotDone(
                            afState, aeState, startPoint, duration, burstType, previewLatency);
                }
                break;
            }
            case LOCK_AE: {
                if (mFrameNum > result.getFrameNumber()) {
                    return;
                }
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                CameraDeviceHandler.CaptureStartPoint startPoint = getCaptureStartPointWithVendorTag(result);
                long duration = getDurationWithVendorTag(result);
                int burstType = getBurstQualityWithVendorTag(result);
                long previewLatency = getPreviewLatencyWithVendorTag(result);
                if (aeState == null || afState == null) {
                    return;
                }
                mFrameNum = result.getFrameNumber();
                // Only AE is retested; AF settled earlier, and the null check above keeps unboxing
                // in the notify call from failing.
                if (checkAeState(aeState)) {
                    changeTo(State.FINAL);
                    PerfLog.RECIEVE_AF_AE_LOCK.transit();
                    notifyOnPrepareSnapshotDone(
                            afState, aeState, startPoint, duration, burstType, previewLatency);
                }
                break;
            }
            case FINAL:
            default:
                break;
        }
    }

    /**
     * AF counts as settled when locked, whether focused or not, or when inactive; scanning states
     * keep the wait going.
     */
    private boolean checkAfState(final Integer afState) {
        if (afState == null) {
            return false;
        }

        return CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState
                || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState
                || CaptureResult.CONTROL_AF_STATE_INACTIVE == afState;

    }

    /**
     * Same settled set as the precapture checker: converged, flash-required, inactive or locked.
     */
    private boolean checkAeState(final Integer aeState) {
        if (aeState == null) {
            return false;
        }

        return CaptureResult.CONTROL_AE_STATE_CONVERGED == aeState
                || CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED == aeState
                || CaptureResult.CONTROL_AE_STATE_INACTIVE == aeState
                || CaptureResult.CONTROL_AE_STATE_LOCKED == aeState;
    }

    private void notifyOnPrepareSnapshotDone(final int afState,
                                             final int aeState,
                                             final CameraDeviceHandler.CaptureStartPoint startPoint,
                                             final long duration,
                                             final int burstType,
                                             final long previewLatency) {
        // The flash mode string wins when it is "on"/"display-on" (true) or "off" (false);
        // otherwise, e.g. for "auto", flash is needed only if AE reported FLASH_REQUIRED.
        boolean needFlash = "on".equals(mFlashMode) || "display-on".equals(mFlashMode) ? true :
            "off".equals(mFlashMode) ? false :
                (CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED == aeState);

        if (CamLog.DEBUG) {
            CamLog.d("afState[" + afState + " ],"
                    + " aeState[" + aeState + " ],"
                    + " startPoint[" + startPoint + " ],"
                    + " duration[" + duration + " ],"
                    + " burstType[" + burstType + " ],"
                    + " afSuccess[" + isAfSuccess() + " ],"
                    + " previewLatency[" + previewLatency + " ]");
        }

        // Integer division truncates nanoseconds to whole milliseconds, e.g. 16,700,000 ns becomes
        // 16 ms.
        final int durationMillis = (int) (duration / 1000000);
        final int previewLatencyMillis = (int) (previewLatency / 1000000);
        final boolean flashRequired = needFlash;

        // isAfSuccess() is called inside run, on the handler thread when it executes, so it
        // reflects the superclass state at that moment rather than the value logged above.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepareSnapshotCallback.onPrepareSnapshotDone(mSessionId,
                        isAfSuccess(), flashRequired, startPoint,
                        durationMillis, burstType, previewLatencyMillis);
            }
        });
    }

    /**
     * Logs and assigns only on a real change, so repeating the current state does nothing.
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
