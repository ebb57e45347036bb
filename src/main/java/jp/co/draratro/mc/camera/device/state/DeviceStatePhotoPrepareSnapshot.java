/*
 * Handles the camera while a snapshot is being prepared, from the prepare request until the
 * prepare-done result arrives. A cancel request only sets flags here. The real cancel waits for
 * handleOnPrepareSnapshotDone, which then goes back to a preview state instead of moving on to
 * DeviceStatePhotoSnapshotPrepared. A capture or burst request that comes in before that result
 * stores its SnapshotRequest in the context and moves to a state that waits for prepare done.
 * While a cancel is pending, capture requests are dropped and the prepare-done callback is
 * suppressed.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The photo prepare snapshot state.
 */
public class DeviceStatePhotoPrepareSnapshot extends DeviceStatePhotoBase {

    /**
     * True when the request came from the AF-locked preview, which passes true, while the plain
     * preview passes false. The value is handed to every successor state and also sets
     * unlockFocus.
     */
    private boolean mIsAfLocked;
    /**
     * Once set it stays set for this instance, so every later capture and burst request in this
     * state is ignored.
     */
    private boolean mIsCancelRequested = false;
    /**
     * Chooses the preview state to return to on a deferred cancel: true keeps focus locked, false
     * goes back to the plain preview.
     */
    private boolean mKeepFocusLocked = false;

    DeviceStatePhotoPrepareSnapshot(boolean isAfLocked) {
        super("StatePhotoPrepareSnapshot");
        mIsAfLocked = isAfLocked;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        // The prepare is cancelled with true before closing, the same flag value used when falling
        // back to the plain preview.
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handlePrepareSnapshotCanceled(DeviceStateContext context, Object... args) {
        // The callback fires only when a cancel checker was actually removed, so a repeated cancel
        // result does not notify twice.
        if (context.removePrepareSnapshotCancelChecker()) {
            context.getCameraDeviceHandlerCallback().onPrepareSnapshotCanceled();
        }
    }

    @Override
    public void handleOnPrepareSnapshotDone(DeviceStateContext context, Object... args) {
        // The callers must pass the arguments in this order and with these boxed types, or the
        // casts throw.
        boolean precaptureRequired = (boolean) args[0];
        boolean shutterSoundRequired = (boolean) args[1];
        CameraDeviceHandler.CaptureStartPoint startPoint = (CameraDeviceHandler.CaptureStartPoint) args[2];
        int rotation = (int) args[3];
        int isHdrScene = (int) args[4];
        int extraValue = (int) args[5];

        CameraDeviceHandler.CameraSessionId cameraSessionId = context.getCameraInfo().getSessionId();
        // This is where a cancel recorded by handleCancelPrepareSnapshot takes effect, after the
        // device has finished preparing.
        if (mIsCancelRequested) {
            if (mKeepFocusLocked) {
                cancelPrepareSnapshot(context, false);
                setNextState(new DeviceStatePhotoPreviewWithAfLocked());
            } else {
                cancelPrepareSnapshot(context, true);
                setNextState(new DeviceStatePhotoPreview());
            }
        } else {
            setNextState(new DeviceStatePhotoSnapshotPrepared(shutterSoundRequired, isHdrScene, mIsAfLocked));
        }

        // The display flash color is only used for the front camera.
        int flashColor = 0;
        if (context.getCameraInfo() != null && context.getCameraInfo().getCameraId().isFront()
                && shutterSoundRequired) {
            flashColor = PlatformCapability.getDisplayFlashColor(context.getCameraInfo().getCameraId());
        }
        // Example: if AF was not locked and precapture is required, this is true. If AF was locked
        // it is false whatever precapture says.
        boolean unlockFocus = (!mIsAfLocked) && precaptureRequired;
        if (!mIsCancelRequested) {
            context.getCameraDeviceHandlerCallback().onPrepareSnapshotDone(cameraSessionId, precaptureRequired,
                    startPoint, rotation, isHdrScene, flashColor, extraValue, unlockFocus);
        }
        // The prepare checker is removed on both the cancel path and the success path.
        context.removePrepareSnapshotChecker();
    }

    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
        repeatingRequest(context);
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
        repeatingRequest(context);
    }

    @Override
    public void handleCapture(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        boolean shutterSoundRequired = (boolean) args[1];

        // With a cancel pending, the request is neither stored nor logged.
        if (!mIsCancelRequested) {
            if (request != null) {
                context.setSnapshotRequestInfo(request, shutterSoundRequired);
                // The request waits in the context until prepare done arrives, and the waiting
                // state reads it from there.
                setNextState(new DeviceStatePhotoCaptureWaitingForPrepareSnapshotDone(mIsAfLocked));
            } else {
                CamLog.w("Capture request is nothing. Can not take picture.");
            }
        }
    }

    @Override
    public void handleCaptureBurst(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        boolean shutterSoundRequired = (boolean) args[1];
        boolean precaptureRequired = (boolean) args[2];

        if (!mIsCancelRequested) {
            if (request != null) {
                context.setSnapshotRequestInfo(request, shutterSoundRequired);
                setNextState(new DeviceStateBurstCaptureWaitingForPrepareSnapshotDone(
                        precaptureRequired, mIsAfLocked));
            } else {
                CamLog.w("Capture request is nothing. Can not take picture.");
            }
        }
    }

    /**
     * A second prepare request while one is already running is ignored.
     */
    @Override
    public void handleRequestPrepareSnapshot(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleCancelPrepareSnapshot(DeviceStateContext context, Object... args) {
        boolean keepFocusLocked = (boolean) args[0];
        // A later call overwrites keepFocusLocked, so the last caller decides which preview state
        // is used.
        mIsCancelRequested = true;
        mKeepFocusLocked = keepFocusLocked;
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(DeviceStateContext context, Object... args) {
        setOneTimePreviewFrameRequest(context, context.copyCaptureRequestHolder(),
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... args) {
        startObjectTracking(context, args);
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... args) {
        stopObjectTracking(context, args);
    }

    @Override
    public void handleStartFaceDetection(DeviceStateContext context, Object... args) {
        // Registering the face detection checker a second time only logs in debug builds.
        if (!context.setFaceDetectionResultChecker() && CamLog.DEBUG) {
            CamLog.d("FaceDetection is already running.");
        }
    }
}
