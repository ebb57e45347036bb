/*
 * Runs while a still capture is in flight. Capture requests that arrive meanwhile are queued in
 * the shared snapshot request info, and each exposure-done event with status 1 either captures the
 * queued requests or leaves this state. Two flags record a cancel of snapshot preparation and
 * whether the AF lock should be kept. They choose, both on exposure done and on error, between the
 * preview with or without AF lock and DeviceStatePhotoSnapshotPrepared. exit empties the queue, so
 * no queued request outlives this state.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStatePhotoCapture extends DeviceStatePhotoBase {

    /**
     * Set by handleCancelPrepareSnapshot; the transition itself waits for the next exposure-done
     * or error event.
     */
    private boolean mIsCancelRequested = false;
    private boolean mKeepFocusLocked = false;

    DeviceStatePhotoCapture() {
        super("StatePhotoCapture");
    }

    @Override
    public void exit(@NonNull DeviceStateContext context) {
        // Runs on every way out, including close and error, so requests queued but not yet
        // captured are dropped.
        context.getSnapshotRequestInfo().clearSnapshotRequestQueue();
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... args) {
        // An optional Boolean in args[0] is passed on to the closing state; with no arguments the
        // default constructor is used.
        if (args.length != 0) {
            setNextState(new DeviceStateCameraClosing(((Boolean) args[0])));
        } else {
            setNextState(new DeviceStateCameraClosing());
        }
    }

    @Override
    public void handleCapture(@NonNull DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        // Only queued here; handleOnExposureDone calls doCapture when the queue is not empty.
        context.getSnapshotRequestInfo().addSnapshotRequest(request);
    }

    @Override
    public void handleOnExposureDone(@NonNull DeviceStateContext context, Object... args) {
        int requestId = (int) args[0];
        int exposureStatus = (int) args[1];
        boolean hasStrobe = (boolean) args[2];
        SnapshotRequest request = (SnapshotRequest) args[3];

        // Any status other than 1 skips straight to removing the snapshot result checker without
        // changing state.
        if (exposureStatus == 1) {
            DeviceStateContext.SnapshotRequestInfo snapshotRequestInfo = context.getSnapshotRequestInfo();
            IDeviceStateMachineCallback callback = context.getCameraDeviceHandlerCallback();
            // When true, doCapture runs, the state is kept and the method returns before the
            // checker removal, so the checker stays installed for the new captures.
            boolean hasRequested = snapshotRequestInfo.hasSnapshotRequest();
            if (hasRequested) {
                // Capture the requests queued in the meantime.
                doCapture(context);
            } else {
                // With nothing queued, a recorded cancel returns to preview, keeping the AF lock
                // if asked; otherwise the state moves to DeviceStatePhotoSnapshotPrepared.
                if (mIsCancelRequested) {
                    if (mKeepFocusLocked) {
                        setNextState(new DeviceStatePhotoPreviewWithAfLocked());
                    } else {
                        setNextState(new DeviceStatePhotoPreview());
                    }
                } else {
                    setNextState(new DeviceStatePhotoSnapshotPrepared(false));
                }
            }
            // onShutterDone is sent in both branches, after the next state has been chosen.
            callback.onShutterDone(requestId, exposureStatus, hasStrobe, request);

            if (hasRequested) {
                return;
            }
        }

        context.removeSnapshotResultChecker();
    }

    @Override
    public void handleCancelPrepareSnapshot(@NonNull DeviceStateContext context, Object... args) {
        boolean keepAfLock = (boolean) args[0];
        // The second argument is the inverse of keepAfLock, and no state change happens here; the
        // flags steer the next exposure-done or error event.
        cancelPrepareSnapshot(context, !keepAfLock);

        mIsCancelRequested = true;
        mKeepFocusLocked = keepAfLock;
    }

    @Override
    public void handlePrepareSnapshotCanceled(@NonNull DeviceStateContext context, Object... args) {
        if (context.removePrepareSnapshotCancelChecker()) {
            context.getCameraDeviceHandlerCallback().onPrepareSnapshotCanceled();
        }
    }

    @Override
    public void handleError(@NonNull DeviceStateContext context, Object... args) {
        CamLog.e((String) args[0] +  " errorCode:" + (int) args[1]);

        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        // In-flight work is torn down first: pending requests are cancelled, free reader buffers
        // discarded and the image listener reset. The next state then follows the same rule as in
        // handleOnExposureDone.
        context.cancelCaptureRequest();
        captureSessionInfo.discardFreeBuffersForCaptureReader();
        captureSessionInfo.resetCaptureImageAvailableListener();
        if (mIsCancelRequested) {
            if (mKeepFocusLocked) {
                setNextState(new DeviceStatePhotoPreviewWithAfLocked());
            } else {
                setNextState(new DeviceStatePhotoPreview());
            }
        } else {
            setNextState(new DeviceStatePhotoSnapshotPrepared(false));
        }
    }

    @Override
    public void handleOnRequestPreviewFrameProvider(@NonNull DeviceStateContext context, Object... args) {
        // With no provider the request gets no reply in this state.
        if (context.getCaptureSessionInfo().previewFrameProvider != null) {
            context.getCameraDeviceHandlerCallback().onRequestPreviewFrameGranted(context.getCaptureSessionInfo().previewFrameProvider);
        }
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
    public void handleOnObjectTracked(@NonNull DeviceStateContext context, Object... args) {
        // do nothing.
    }

    @Override
    public void handleOnObjectTrackingLost(@NonNull DeviceStateContext context, Object... args) {
        // do nothing.
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(@NonNull DeviceStateContext context, final Object... args) {
        // The histogram frame is requested from the holder returned by copyCaptureRequestHolder
        // and delivered to the histogram image listener.
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        setOneTimePreviewFrameRequest(context, holder,
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }
}
