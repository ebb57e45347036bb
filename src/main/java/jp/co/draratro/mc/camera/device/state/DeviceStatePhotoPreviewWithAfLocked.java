/*
 * Preview state after autofocus has locked, built on the plain photo preview. New AF requests,
 * session creation and EVF-prepared events are ignored here. A stop-preview request is only
 * recorded and is handed to DeviceStateAfModeChanging when AF is cancelled. Prepare snapshot and
 * capture-after-tracking move to the same states as the parent but marked as AF locked.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.SnapshotRequest;

/**
 * The photo preview state with af locked.
 */
public class DeviceStatePhotoPreviewWithAfLocked extends DeviceStatePhotoPreview {

    /**
     * This is a separate field from the parent's private flag of the same name. It is set only by
     * handleStopPreview.
     */
    private boolean mIsPreviewStopRequested = false;

    DeviceStatePhotoPreviewWithAfLocked() {
        super("StatePhotoPreviewWithAfLocked", false, false);
    }

    @Override
    public void handleCancelAutoFocus(DeviceStateContext context, Object... args) {
        cancelAutoFocus(context);
        // A pending stop request travels with the AF cancel, so the preview is stopped after the
        // AF mode change.
        setNextState(new DeviceStateAfModeChanging(false, mIsPreviewStopRequested));
    }

    @Override
    public void handleCaptureSessionReady(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleRequestAutoFocus(DeviceStateContext context, Object... args) {
        // ignore request
    }

    @Override
    public void handleOnAutoFocusDone(DeviceStateContext context, Object... args) {
        // ignore request
    }

    @Override
    public void handleRequestPrepareSnapshot(DeviceStateContext context, Object... args) {
        // The argument is false here where the parent passes true, and the next state is told AF
        // is locked.
        requestPrepareSnapshot(context, (String) args[0], false);
        setNextState(new DeviceStatePhotoPrepareSnapshot(true));
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleCaptureAfterObjectTracked(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        String objectId = (String) args[1];
        boolean requestOneshotCapture = (boolean) args[2];

        context.setSnapshotRequestInfo(request, requestOneshotCapture);
        // true tells the waiting state that AF is locked.
        setNextState(new DeviceStatePhotoCaptureWaitingTrackedObject(objectId,true));
    }

    @Override
    public void handleBurstCaptureAfterObjectTracked(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        String objectId = (String) args[1];
        boolean shutterSound = (boolean) args[2];
        boolean precaptureRequired = (boolean) args[3];

        context.setSnapshotRequestInfo(request, shutterSound);
        // true marks AF as locked for the burst waiting state.
        setNextState(new DeviceStateBurstWaitingTrackedObject(objectId, precaptureRequired, true));
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
        // The preview is stopped once auto focus is canceled.
        mIsPreviewStopRequested = true;
    }
}
