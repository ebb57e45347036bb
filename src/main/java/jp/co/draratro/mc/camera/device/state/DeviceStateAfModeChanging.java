/*
 * Holds photo preview while the autofocus mode changes. It defers capture and prepare-snapshot
 * requests until it exits, and it decides the next preview state from autofocus results. Entry
 * creates a fresh queue and sets the cancel flag from the lock-focus flag. Capture-type handlers
 * append to that queue, and exit posts each entry back to the context in arrival order. An
 * autofocus result counts only when its id matches the one reported by the autofocus-requested
 * event. A matching done result moves to the AF-locked preview unless a cancel is the latest
 * request, and a cancel result returns to plain preview.
 */
package jp.co.draratro.mc.camera.device.state;

import java.util.LinkedList;
import java.util.Queue;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.DeviceStateMachine;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateAfModeChanging extends DeviceStatePhotoPreview {

    private boolean mIsLockFocus;
    private boolean mIsCancelRequested;
    private int mRequestedId;
    private boolean mIsPreviewStopRequested;
    /**
     * Created in entry and set to null in exit, so the queuing handlers work only between those
     * two calls; offering to it after exit throws a NullPointerException.
     */
    private Queue<PostEventAndParams> mPostEventQueue;

    /**
     * Keeps each deferred event together with its original argument array, so exit can post
     * exactly what arrived.
     */
    private class PostEventAndParams {
        DeviceStateMachine.DeviceTransitterEvent event;
        Object[] params;

        private PostEventAndParams(DeviceStateMachine.DeviceTransitterEvent event, Object[] params) {
            this.event = event;
            this.params = params;
        }
    }

    /**
     * The -1 id stays in place until handleOnAutoFocusRequested records a real one. This
     * constructor passes false to the superclass where the two-argument form passes the
     * preview-stop flag.
     */
    DeviceStateAfModeChanging(boolean isLockFocus) {
        super("StateAfModeChanging", false, false);
        mRequestedId = -1;
        mIsCancelRequested = false;
        mIsLockFocus = isLockFocus;
        mIsPreviewStopRequested = false;
    }

    DeviceStateAfModeChanging(boolean isLockFocus, boolean isPreviewStopRequested) {
        super("StateAfModeChanging", false, isPreviewStopRequested);
        mRequestedId = -1;
        mIsCancelRequested = false;
        mIsLockFocus = isLockFocus;
        mIsPreviewStopRequested = isPreviewStopRequested;
    }

    @Override
    public void entry(DeviceStateContext context) {
        mPostEventQueue = new LinkedList<>();

        // Entry overrides whatever the constructor set. Without lock focus the state starts as
        // cancel-requested, so a matching done result only notifies the callback, unless
        // handleRequestAutoFocus clears the flag first.
        if (mIsLockFocus) {
            mIsCancelRequested = false;
        } else {
            mIsCancelRequested = true;
        }
    }

    @Override
    public void exit(DeviceStateContext context) {
        // Re-post the events that were deferred while the AF mode was changing.
        if (!mPostEventQueue.isEmpty()) {
            // The queue is first in, first out, so the events are posted again in the order the
            // handlers received them.
            while (!mPostEventQueue.isEmpty()) {
                PostEventAndParams eventAndParams = mPostEventQueue.poll();
                if (eventAndParams != null) {
                    context.postDeviceEvent(eventAndParams.event, eventAndParams.params);
                }
            }
        }
        mPostEventQueue = null;
    }

    @Override
    public void handleRequestAutoFocus(DeviceStateContext context, Object... params) {
        requestAutoFocus(context);
        // The flag is cleared only after the request, so the next matching done result moves to
        // the AF-locked preview.
        mIsCancelRequested = false;
    }

    @Override
    public void handleCancelAutoFocus(DeviceStateContext context, Object... params) {
        cancelAutoFocus(context);
        // Once set, a matching done result keeps this state instead of moving to the AF-locked
        // preview.
        mIsCancelRequested = true;
    }

    @Override
    public void handleOnAutoFocusRequested(DeviceStateContext context, Object... params) {
        // A later request overwrites the earlier id, so only the result of the most recent request
        // passes the check below.
        mRequestedId = (int) params[0];
    }

    @Override
    public void handleOnAutoFocusDone(DeviceStateContext context, Object... params) {
        int id = (int) params[0];
        boolean isLocked = (boolean) params[1];

        // Check id
        if (mRequestedId != id) {
            CamLog.d("Invalid request id. current:" + id + ", expected:" + mRequestedId);
            return;
        }

        // Notify message
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();

        // The callback below fires whether or not the state changes.
        if (!mIsCancelRequested) {
            setNextState(new DeviceStatePhotoPreviewWithAfLocked());
        }
        context.getCameraDeviceHandlerCallback().onAutoFocusDone(sessionId, isLocked);
    }

    @Override
    public void handleOnAutoFocusCanceled(DeviceStateContext context, Object... params) {
        // Notify message
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        // Passes the preview-stop flag on, so the next preview state keeps it.
        setNextState(new DeviceStatePhotoPreview(false, mIsPreviewStopRequested));
        context.getCameraDeviceHandlerCallback().onAutoFocusCanceled(sessionId);

        // The focus-region and autofocus checkers are removed only after the canceled callback has
        // run.
        context.removeFocusRegionChecker();
        context.removeAutoFocusChecker();
    }

    @Override
    public void handleRequestPrepareSnapshot(DeviceStateContext context, Object... params) {
        // Deferred rather than run, because exit posts it again once this state is left.
        mPostEventQueue.offer(new PostEventAndParams(DeviceStateMachine.DeviceTransitterEvent.EVENT_REQUEST_PREPARE_SNAPSHOT, params));
    }

    @Override
    public void handleCapture(DeviceStateContext context, Object... params) {
        mPostEventQueue.offer(new PostEventAndParams(DeviceStateMachine.DeviceTransitterEvent.EVENT_CAPTURE, params));
    }

    @Override
    public void handleCaptureBurst(DeviceStateContext context, Object... params) {
        mPostEventQueue.offer(new PostEventAndParams(DeviceStateMachine.DeviceTransitterEvent.EVENT_CAPTURE_BURST, params));
    }

    @Override
    public void handleCaptureAfterObjectTracked(DeviceStateContext context, Object... params) {
        mPostEventQueue.offer(new PostEventAndParams(DeviceStateMachine.DeviceTransitterEvent.EVENT_CAPTURE_AFTER_OBJECT_TRACKED, params));
    }

    @Override
    public void handleBurstCaptureAfterObjectTracked(DeviceStateContext context, Object... params) {
        mPostEventQueue.offer(new PostEventAndParams(DeviceStateMachine.DeviceTransitterEvent.EVENT_CAPTURE_BURST_AFTER_OBJECT_TRACKED, params));
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... params) {
        // Ignored while the AF mode is changing.
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... params) {
        // Ignored while the AF mode is changing.
    }
}
