/*
 * Waits for a usable object tracking result before preparing a burst. The first tracked callback
 * and any lost tracked result are skipped. The next valid result, or a tracking-lost event, either
 * returns to preview or requests prepare snapshot and waits for its result. Which happens depends
 * on whether snapshot request info exists and whether a lock was already requested. Meanwhile
 * burst requests are only recorded, preview and update requests reissue the repeating request, and
 * cancel or camera close end the wait.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.SnapshotRequest;

public class DeviceStateBurstWaitingTrackedObject extends DeviceStatePhotoBase {
    private String mFlashMode;
    private boolean mShouldCaptureLowQualityBurst;
    private boolean mIsLockAlreadyRequested;
    /**
     * True until the first tracked callback is consumed.
     */
    private boolean mIsFirstCallback;

    DeviceStateBurstWaitingTrackedObject(String flashMode,
                                         boolean shouldCaptureLowQualityBurst,
                                         boolean isLockAlreadyRequested) {
        super("StateBurstWaitingTrackedObject");
        this.mIsFirstCallback = true;
        this.mFlashMode = flashMode;
        this.mShouldCaptureLowQualityBurst = shouldCaptureLowQualityBurst;
        this.mIsLockAlreadyRequested = isLockAlreadyRequested;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... params) {
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... params) {
        CaptureResultNotifier.ObjectTrackingResult result = (CaptureResultNotifier.ObjectTrackingResult) params[0];

        // For example, the first callback is dropped even when tracking holds; later lost results
        // are also dropped here, since only handleOnObjectTrackingLost acts on loss.
        if (mIsFirstCallback || result.mIsLost) {
            mIsFirstCallback = false;
            return;
        }

        // Without snapshot request info there is nothing to capture, so the state goes back to
        // preview, AF-locked if a lock was already requested.
        if (context.getSnapshotRequestInfo() == null) {
            if (mIsLockAlreadyRequested) {
                setNextState(new DeviceStatePhotoPreviewWithAfLocked());
            } else {
                setNextState(new DeviceStatePhotoPreview());
            }
        } else {
            // The last argument is the inverse of the lock-already-requested flag.
            requestPrepareSnapshot(context, mFlashMode, !mIsLockAlreadyRequested);
            setNextState(new DeviceStateBurstCaptureWaitingForPrepareSnapshotDone(mShouldCaptureLowQualityBurst, mIsLockAlreadyRequested));
        }
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... params) {
        if (context.getSnapshotRequestInfo() == null) {
            if (mIsLockAlreadyRequested) {
                setNextState(new DeviceStatePhotoPreviewWithAfLocked());
            } else {
                setNextState(new DeviceStatePhotoPreview());
            }
        } else {
            requestPrepareSnapshot(context, mFlashMode, !mIsLockAlreadyRequested);
            setNextState(new DeviceStateBurstCaptureWaitingForPrepareSnapshotDone(mShouldCaptureLowQualityBurst, mIsLockAlreadyRequested));
        }
    }

    @Override
    public void handleStartPreview(DeviceStateContext context, Object... params) {
        repeatingRequest(context);
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... params) {
        repeatingRequest(context);
    }

    @Override
    public void handleCancelPrepareSnapshot(DeviceStateContext context, Object... params) {
        boolean isAfLocked = (boolean) params[0];
        // With AF locked, the cancel passes false and returns to the AF-locked preview; otherwise
        // it passes true and returns to plain preview.
        if (isAfLocked) {
            cancelPrepareSnapshot(context, false);
            setNextState(new DeviceStatePhotoPreviewWithAfLocked());
        } else {
            cancelPrepareSnapshot(context, true);
            setNextState(new DeviceStatePhotoPreview());
        }
    }

    @Override
    public void handleCaptureBurst(DeviceStateContext context, Object... params) {
        SnapshotRequest request = (SnapshotRequest) params[0];
        // Only recorded here; capture waits until tracking settles and preparation completes.
        context.getSnapshotRequestInfo().addSnapshotRequest(request);
    }
}
