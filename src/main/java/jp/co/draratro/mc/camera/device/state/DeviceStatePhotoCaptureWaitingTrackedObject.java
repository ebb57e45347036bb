/*
 * Holds a pending still capture until the object tracker reports, then starts snapshot
 * preparation. The first tracked callback and results marked lost are skipped. The next tracked
 * result, or a tracking-lost event, calls requestPrepareSnapshot with the stored flash mode and
 * moves to DeviceStatePhotoCaptureWaitingForPrepareSnapshotDone. If the context has no snapshot
 * request info it returns to preview instead, keeping the AF lock when a lock was already
 * requested. Capture requests are queued meanwhile, and preview starts or request updates re-send
 * the repeating request.
 */
package jp.co.draratro.mc.camera.device.state;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.SnapshotRequest;

public class DeviceStatePhotoCaptureWaitingTrackedObject extends DeviceStatePhotoBase {

    /**
     * Passed unchanged to requestPrepareSnapshot.
     */
    private String mFlashMode;
    /**
     * Picks the preview state on fallback and becomes the next state's AF-locked flag, while its
     * inverse goes to requestPrepareSnapshot.
     */
    private boolean mIsLockAlreadyRequested;
    /**
     * Cleared by the first tracked callback, which is always skipped.
     */
    private boolean mIsFirstCallback = true;

    DeviceStatePhotoCaptureWaitingTrackedObject(String flashMode, boolean isLockAlreadyRequested) {
        super("StatePhotoCaptureWaitingTrackedObject");

        mFlashMode = flashMode;
        mIsLockAlreadyRequested = isLockAlreadyRequested;
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... args) {
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleOnObjectTracked(@NonNull DeviceStateContext context, Object... args) {
        CaptureResultNotifier.ObjectTrackingResult trackingResult = (CaptureResultNotifier.ObjectTrackingResult) args[0];

        // Example: the first call returns and clears the flag; a later result with mIsLost set
        // also returns; only the next result without it goes on.
        if (mIsFirstCallback || trackingResult.mIsLost) {
            // Ignore the first callback and lost results.

            mIsFirstCallback = false;

            return;
        }

        // Without snapshot request info, go back to preview.
        if (context.getSnapshotRequestInfo() == null) {
            if (mIsLockAlreadyRequested) {
                setNextState(new DeviceStatePhotoPreviewWithAfLocked());
            } else {
                setNextState(new DeviceStatePhotoPreview());
            }

            return;
        }

        // The next state receives mIsLockAlreadyRequested as its AF-locked flag, so it can tell
        // the client whether to retain the lock.
        requestPrepareSnapshot(context, mFlashMode, !mIsLockAlreadyRequested);

        setNextState(new DeviceStatePhotoCaptureWaitingForPrepareSnapshotDone(mIsLockAlreadyRequested));
    }

    @Override
    public void handleOnObjectTrackingLost(@NonNull DeviceStateContext context, Object... args) {
        // Without snapshot request info, go back to preview.
        if (context.getSnapshotRequestInfo() == null) {
            if (mIsLockAlreadyRequested) {
                setNextState(new DeviceStatePhotoPreviewWithAfLocked());
            } else {
                setNextState(new DeviceStatePhotoPreview());
            }

            return;
        }

        // A lost track leads to preparation like a tracked one, so the capture does not wait on
        // the object any longer.
        requestPrepareSnapshot(context, mFlashMode, !mIsLockAlreadyRequested);

        setNextState(new DeviceStatePhotoCaptureWaitingForPrepareSnapshotDone(mIsLockAlreadyRequested));
    }

    @Override
    public void handleStartPreview(@NonNull DeviceStateContext context, Object... args) {
        // Preview starts and request updates only refresh the repeating request and keep this
        // state.
        repeatingRequest(context);
    }

    @Override
    public void handleUpdateRequest(@NonNull DeviceStateContext context, Object... args) {
        repeatingRequest(context);
    }

    @Override
    public void handleCancelPrepareSnapshot(@NonNull DeviceStateContext context, final Object... args) {
        boolean keepFocusLocked = (boolean) args[0];

        // true cancels with false and returns to the AF-locked preview; false cancels with true
        // and returns to the plain preview.
        if (keepFocusLocked) {
            cancelPrepareSnapshot(context, false);
            setNextState(new DeviceStatePhotoPreviewWithAfLocked());
        } else {
            cancelPrepareSnapshot(context, true);
            setNextState(new DeviceStatePhotoPreview());
        }
    }

    @Override
    public void handleCapture(@NonNull DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        // Without snapshot request info the request is dropped with no reply.
        if (context.getSnapshotRequestInfo() == null) {
            return;
        }
        context.getSnapshotRequestInfo().addSnapshotRequest(request);
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(@NonNull DeviceStateContext context, final Object... args) {
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        setOneTimePreviewFrameRequest(context, holder,
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }
}
