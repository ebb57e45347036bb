/*
 * Waits for the prepare-snapshot result before a burst. It picks either the prepare-burst wait or
 * a single capture, with or without precapture. It computes a display flash color for the front
 * camera when flash is needed. It then reports the result with an AF-unlocked flag and removes the
 * prepare-snapshot checker. Finish-burst requests arriving here are remembered and passed on.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateBurstCaptureWaitingForPrepareSnapshotDone extends DeviceStatePhotoBase {
    /**
     * The requested quality, used only when the device reports a burst type of 0.
     */
    boolean mShouldCaptureLowQualityBurst;
    private boolean mIsAfLocked;
    private boolean mIsFinishBurstRequested;

    DeviceStateBurstCaptureWaitingForPrepareSnapshotDone(boolean shouldCaptureLowQualityBurst,
                                                         boolean isAfLocked) {
        super("StateBurstCaptureWaitingForPrepareSnapshotDone");
        mShouldCaptureLowQualityBurst = shouldCaptureLowQualityBurst;
        mIsAfLocked = isAfLocked;
    }


    @Override
    public void handleCameraClose(DeviceStateContext context, Object... params) {
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleOnPrepareSnapshotDone(DeviceStateContext context, Object... params) {
        boolean isSuccess = (boolean) params[0];
        boolean isFlashRequired = (boolean) params[1];
        CameraDeviceHandler.CaptureStartPoint startPoint = (CameraDeviceHandler.CaptureStartPoint) params[2];
        // params holds six entries in this order: success, flash required, start point, sequence
        // id, actual burst type and capture mode.
        int sequenceId = (int) params[3];
        int actualBurstType = (int) params[4];
        int captureMode = (int) params[5];

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        DeviceStateContext.SnapshotRequestInfo requestInfo = context.getSnapshotRequestInfo();

        // A reported burst type of 0 falls back to the requested quality.
        boolean isLowQualityBurst = actualBurstType != 0 ? actualBurstType == 1 : mShouldCaptureLowQualityBurst;
        // For example, type 1 means low quality whatever was requested, while 2 means a single
        // capture even if low quality was requested.
        if (isLowQualityBurst) {
            // The finish flag is passed on only on this path; the single-capture paths do not
            // carry it.
            setNextState(new DeviceStateBurstCaptureWaitingForPrepareBurst(isFlashRequired, mIsAfLocked, mIsFinishBurstRequested));
        } else {
            requestInfo.addSnapshotRequest(requestInfo.pollSnapshotRequest().convertToSingleCaptureRequest());
            if (isFlashRequired) {
                setNextState(new DeviceStatePhotoCaptureWaitingForPreCaptureDone());
            } else {
                doCapture(context);
                setNextState(new DeviceStatePhotoCapture());
            }
        }
        // Stays 0 unless the camera is a front camera and flash is required.
        int displayFlashColor = 0;
        if (context.getCameraInfo() != null
                && context.getCameraInfo().getCameraId().isFront()
                && isFlashRequired) {
            displayFlashColor = PlatformCapability.getDisplayFlashColor(context.getCameraInfo().getCameraId());
        }

        // True only when AF was not already locked and preparation succeeded; with AF locked it is
        // false either way.
        boolean afUnlocked = !mIsAfLocked && isSuccess;

        context.getCameraDeviceHandlerCallback().onPrepareSnapshotDone(sessionId, isSuccess, startPoint, sequenceId, actualBurstType, displayFlashColor, captureMode, afUnlocked);
        // The checker is removed only after the callback has run.
        context.removePrepareSnapshotChecker();
    }

    @Override
    public void handleFinishBurst(DeviceStateContext context, Object... params) {
        // Burst Capture can't be executed yet.
        // Set state to finish burst capture as soon as it successfully starts.
        mIsFinishBurstRequested = true;
    }
}
