/*
 * Waits for the snapshot preparation result and decides how the still capture starts.
 * handleOnPrepareSnapshotDone reports the prepared values to the client, including a display flash
 * colour for front cameras, and then moves either to the precapture state or straight to
 * capturing. mIsAfLocked comes from the caller and decides whether the client is told to retain
 * the AF lock. Close cancels preparation first, and tracking events are ignored.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStatePhotoCaptureWaitingForPrepareSnapshotDone extends DeviceStatePhotoBase {

    /**
     * Whether the AF lock was already held when this state was created; it is fixed for the life
     * of the state.
     */
    private boolean mIsAfLocked;

    DeviceStatePhotoCaptureWaitingForPrepareSnapshotDone(boolean isAfLocked) {
        super("StatePhotoCaptureWaitingForPrepareSnapshotDone");

        mIsAfLocked = isAfLocked;
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... args) {
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleOnPrepareSnapshotDone(@NonNull DeviceStateContext context, Object... args) {
        // Six positional arguments: flash on, precapture needed, capture start point, exposure
        // compensation, brightness sensor value and sensitivity.
        boolean isFlashOn = (boolean) args[0];
        boolean isPreCapture = (boolean) args[1];
        CameraDeviceHandler.CaptureStartPoint captureStartPoint = (CameraDeviceHandler.CaptureStartPoint) args[2];
        int exposureCompensation = (int) args[3];
        int brightnessSensorValue = (int) args[4];
        int sensitivity = (int) args[5];

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();


        // Stays 0 unless the camera is front-facing and precapture will run; only then is the
        // colour read from PlatformCapability.
        int displayFlashColor = 0;
        if (context.getCameraInfo() != null && context.getCameraInfo().getCameraId().isFront() && isPreCapture) {
            displayFlashColor = PlatformCapability.getDisplayFlashColor(context.getCameraInfo().getCameraId());
        }

        // Example: isFlashOn true and mIsAfLocked false give true; an earlier AF lock or a flash
        // that is off gives false.
        boolean retainAfLock = !mIsAfLocked && isFlashOn;
        context.getCameraDeviceHandlerCallback().onPrepareSnapshotDone(sessionId, isFlashOn, captureStartPoint,
                exposureCompensation, brightnessSensorValue, displayFlashColor, sensitivity, retainAfLock);

        // With precapture the capture is deferred to the next state, whose entry sends the
        // trigger; without it doCapture runs at once.
        if (isPreCapture) {
            setNextState(new DeviceStatePhotoCaptureWaitingForPreCaptureDone());
        } else {
            doCapture(context);
            setNextState(new DeviceStatePhotoCapture());
        }

        // The checker is removed after the next state has been chosen.
        context.removePrepareSnapshotChecker();
    }

    @Override
    public void handleOnObjectTracked(@NonNull DeviceStateContext context, Object... args) {
        // do nothing.
    }

    @Override
    public void handleOnObjectTrackingLost(@NonNull DeviceStateContext context, Object... args) {
        // do nothing.
    }

    @Override
    public void handleStartObjectTracking(@NonNull DeviceStateContext context, Object... args) {
        startObjectTracking(context, args);
    }

    @Override
    public void handleStopObjectTracking(@NonNull DeviceStateContext context, Object... args) {
        stopObjectTracking(context, args);
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(@NonNull DeviceStateContext context, final Object... args) {
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        setOneTimePreviewFrameRequest(context, holder,
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }
}
