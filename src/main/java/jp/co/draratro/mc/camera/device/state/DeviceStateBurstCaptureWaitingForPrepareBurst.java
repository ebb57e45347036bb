/*
 * Waits for the device to answer a prepare-burst trigger. Entry starts the prepare-burst checker
 * and sends a one-time trigger of 1. On success it captures and moves to the burst state, carrying
 * any finish request that arrived meanwhile. On failure the pending request becomes a single
 * capture: it goes through precapture when flash is required, or captures directly otherwise.
 * After either branch, burst shooting on is published outside high performance mode, the callback
 * is told, and both burst checkers are removed.
 */
package jp.co.draratro.mc.camera.device.state;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateBurstCaptureWaitingForPrepareBurst extends DeviceStatePhotoBase {
    /**
     * Decides only the failure path: precapture wait when true, direct single capture when false.
     */
    private final boolean mIsFlashRequired;
    private boolean mIsAfLocked;
    private boolean mIsFinishBurstRequested;

    DeviceStateBurstCaptureWaitingForPrepareBurst(boolean isFlashRequired, boolean isAfLocked,
                                                  boolean isFinishBurstRequested) {
        super("StateBurstCaptureWaitingForPrepareBurst");
        mIsFlashRequired = isFlashRequired;
        mIsAfLocked = isAfLocked;
        // Handed to DeviceStateBurstCapture, whose entry finishes the burst at once when it is
        // true.
        mIsFinishBurstRequested = isFinishBurstRequested;
    }

    @Override
    public void entry(DeviceStateContext context) {
        context.setPrepareBurstStateChecker();
        CaptureRequestHolder requestHolder = context.copyCaptureRequestHolder();
        requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER, 1);
        setOneTimeRequest(context, requestHolder, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER,
                1);
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... params) {
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleOnPrepareBurstDone(DeviceStateContext context, Object... params) {
        boolean isSuccess = (boolean) params[0];

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        DeviceStateContext.SnapshotRequestInfo requestInfo = context.getSnapshotRequestInfo();
        IDeviceStateMachineCallback listener = context.getCameraDeviceHandlerCallback();
        context.getCameraInfo().getCameraId();
        if (isSuccess) {
            doCapture(context);
            setNextState(new DeviceStateBurstCapture(mIsFinishBurstRequested));
        } else {
            // Poll removes the pending burst request and a single-capture version takes its place,
            // so the capture states that follow see a single request.
            requestInfo.addSnapshotRequest(requestInfo.pollSnapshotRequest().convertToSingleCaptureRequest());
            if (mIsFlashRequired) {
                setNextState(new DeviceStatePhotoCaptureWaitingForPreCaptureDone());
            } else {
                doCapture(context);
                setNextState(new DeviceStatePhotoCapture());
            }
        }
        // Runs after both the success and the failure branch.
        if (!context.isHighPerformanceMode()) {
            context.publishBurstShooting(true);
        } else if (CamLog.DEBUG) {
            CamLog.d("Now is in high performance mode. So does not publish burst-shooting on");
        }
        listener.onPrepareBurstDone(sessionId, isSuccess);
        context.removePrepareBurstStateChecker();
        context.removeCancelBurstStateChecker();
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... params) {
        startObjectTracking(context, params);
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... params) {
        stopObjectTracking(context, params);
    }

    /**
     * The flag is read in handleOnPrepareBurstDone and reaches DeviceStateBurstCapture only on the
     * success path.
     */
    @Override
    public void handleFinishBurst(DeviceStateContext context, Object... params) {
        // Burst Capture can't be executed yet.
        // Set state to finish burst capture as soon as it successfully starts.
        mIsFinishBurstRequested = true;
    }
}
