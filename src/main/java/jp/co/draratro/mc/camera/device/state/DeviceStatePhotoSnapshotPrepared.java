/*
 * Waits for the capture command once snapshot preparation has finished. A single capture either
 * goes straight to doCapture or, when flash is required, first waits for precapture. A burst
 * command becomes a burst or a single capture depending on mBurstType and the caller's
 * precaptureRequired. A cancel returns at once to the plain or AF-locked preview. The AF-locked
 * flag received from the preparing state is passed on to the burst state.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The photo snapshot prepared state.
 */
public class DeviceStatePhotoSnapshotPrepared extends DeviceStatePhotoBase {

    /**
     * 0 lets precaptureRequired decide at burst time, 1 always bursts, and any other value never
     * bursts. It stays 0 when the constructor used does not take a burst type.
     */
    private int mBurstType;
    /**
     * When true, a capture waits for precapture to finish. When false, it is sent at once.
     */
    private boolean mIsFlashRequired;
    /**
     * It is false unless a constructor with isAfLocked sets it.
     */
    private boolean mIsAfLocked;

    DeviceStatePhotoSnapshotPrepared(boolean needFlash) {
        super("StatePhotoSnapshotPrepared");
        mIsFlashRequired = needFlash;
    }

    DeviceStatePhotoSnapshotPrepared(boolean needFlash, int burstType) {
        this(needFlash);
        mBurstType = burstType;
    }

    DeviceStatePhotoSnapshotPrepared(boolean needFlash, boolean isAfLocked) {
        this(needFlash);
        mIsAfLocked = isAfLocked;
    }

    DeviceStatePhotoSnapshotPrepared(boolean needFlash, int burstType, boolean isAfLocked) {
        this(needFlash, burstType);
        mIsAfLocked = isAfLocked;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        // The prepared state is released before closing, with the same flag used for a return to
        // the plain preview.
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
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
    public void handleCaptureBurst(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        boolean shutterSoundRequired = (boolean) args[1];
        boolean precaptureRequired = (boolean) args[2];
        // Example: with mBurstType 0, precaptureRequired true gives a burst. With mBurstType 2 the
        // burst request becomes a single capture.
        boolean isBurstCapture = (mBurstType == 0) ? precaptureRequired
                : mBurstType == 1;

        if (isBurstCapture) {
            context.setSnapshotRequestInfo(request, shutterSoundRequired);
            setNextState(new DeviceStateBurstCaptureWaitingForPrepareBurst(
                    mIsFlashRequired, mIsAfLocked, false));
        } else {
            // The request is dereferenced on this path, so callers must pass a non-null request
            // here.
            context.setSnapshotRequestInfo(request.convertToSingleCaptureRequest(),
                    shutterSoundRequired);
            if (mIsFlashRequired) {
                setNextState(new DeviceStatePhotoCaptureWaitingForPreCaptureDone());
            } else {
                // The capture is issued before switching state, so DeviceStatePhotoCapture starts
                // with the capture already in flight.
                doCapture(context);
                setNextState(new DeviceStatePhotoCapture());
            }
        }
    }

    @Override
    public void handleCapture(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        boolean shutterSoundRequired = (boolean) args[1];

        context.setSnapshotRequestInfo(request, shutterSoundRequired);
        if (mIsFlashRequired) {
            setNextState(new DeviceStatePhotoCaptureWaitingForPreCaptureDone());
        } else {
            doCapture(context);
            setNextState(new DeviceStatePhotoCapture());
        }
    }

    @Override
    public void handleCancelPrepareSnapshot(DeviceStateContext context, Object... args) {
        // true returns to the AF-locked preview and false to the plain preview, the same mapping
        // used for a deferred cancel in the preparing state. Here the cancel takes effect
        // immediately.
        boolean force = (boolean) args[0];

        if (force) {
            cancelPrepareSnapshot(context, false);
            setNextState(new DeviceStatePhotoPreviewWithAfLocked());
        } else {
            cancelPrepareSnapshot(context, true);
            setNextState(new DeviceStatePhotoPreview());
        }
    }

    @Override
    public void handleOnRequestPreviewFrameProvider(DeviceStateContext context, Object... args) {
        // Unlike the plain preview, this state does not turn on preview frame capture or restart
        // the repeating request. It only grants an existing provider.
        if (context.getCaptureSessionInfo().previewFrameProvider != null) {
            context.getCameraDeviceHandlerCallback().onRequestPreviewFrameGranted(context.getCaptureSessionInfo().previewFrameProvider);
        }
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... args) {
        // do nothing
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
    public void handleOnRequestHistogramPreviewFrame(DeviceStateContext context, Object... args) {
        setOneTimePreviewFrameRequest(context, context.copyCaptureRequestHolder(),
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }

    @Override
    public void handleStartFaceDetection(DeviceStateContext context, Object... args) {
        // Starting face detection twice only logs in debug builds.
        if (!context.setFaceDetectionResultChecker() && CamLog.DEBUG) {
            CamLog.d("FaceDetection is already running.");
        }
    }
}
