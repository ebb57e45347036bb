/*
 * Runs a burst capture that is already in progress. Each burst request adds a snapshot request and
 * captures. Update, slow-down and, in slow-down mode, image-release events reuse the snapshot
 * request of the newest capture process and capture again. Finishing can come from a request, from
 * entry or from an error. It stops the repeating request, starts the cancel-burst checker and
 * sends a one-time prepare-burst trigger of 2. The burst-done result or a camera close then shuts
 * down the newest capture process, and the done result also restarts repeating when asked. After
 * an error it cancels capture requests and resets the reader. Outside high performance mode it
 * publishes burst shooting off, and it always notifies the callback. mIsBurstFinished blocks
 * further captures once finishing has begun.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.Deque;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateBurstCapture extends DeviceStatePhotoBase {
    /**
     * Set only by handleSlowDownBurstCapture and never cleared here; once true, every released
     * image triggers the next capture.
     */
    private boolean mIsBurstCaptureSlowDown;
    /**
     * Set by finish, error and close, and makes the capture handlers return early.
     */
    private boolean mIsBurstFinished;
    /**
     * Set only in handleError; a later camera close or burst-done result then cancels capture
     * requests and resets the capture reader.
     */
    private boolean mIsErrorOccurred;
    private boolean mIsBurstFinishRequested;

    /**
     * True when a finish arrived before the burst started; entry then finishes at once.
     */
    DeviceStateBurstCapture(boolean isBurstFinishRequested) {
        super("StateBurstCapture");
        mIsBurstFinishRequested = isBurstFinishRequested;
    }

    @Override
    public void entry(DeviceStateContext context) {
        if (mIsBurstFinishRequested) {
            mIsBurstFinished = true;
            finishBurst(context);
        }
    }

    @Override
    public void exit(DeviceStateContext context) {
        // Snapshot request info is cleared on every exit, whichever handler chose the next state.
        context.clearSnapshotRequestInfo();
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... params) {
        // Set first so that any capture event arriving during shutdown is ignored.
        mIsBurstFinished = true;

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        IDeviceStateMachineCallback listener = context.getCameraDeviceHandlerCallback();
        Deque<DeviceStateContext.CaptureProcessAdapter> captureProcessQueue = context.getCaptureProcessQueue();
        // Only the newest capture process in the deque is shut down.
        if (!captureProcessQueue.isEmpty()) {
            captureProcessQueue.getLast().shutdown();
        }

        if (mIsErrorOccurred) {
            CamLog.w("Aborted burst capture");
            context.cancelCaptureRequest();
            sessionInfo.discardFreeBuffersForCaptureReader();
            sessionInfo.resetCaptureImageAvailableListener();
        }

        // Burst-shooting off is published only outside high performance mode; otherwise it is at
        // most logged in debug builds.
        if (!context.isHighPerformanceMode()) {
            context.publishBurstShooting(false);
        } else if (CamLog.DEBUG) {
            CamLog.d("Now is in high performance mode. So does not publish burst-shooting off");
        }
        listener.onBurstCaptureDone(sessionId);
        context.removePrepareBurstStateChecker();
        context.removeCancelBurstStateChecker();
        // Unlike handleOnBurstCaptureDone, this always moves to closing.
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleCaptureBurst(DeviceStateContext context, Object... params) {
        if (mIsBurstFinished) {
            return;
        }
        // params[0] must be a SnapshotRequest, otherwise the cast throws a ClassCastException.
        SnapshotRequest request = (SnapshotRequest) params[0];
        context.getSnapshotRequestInfo().addSnapshotRequest(request);

        doCapture(context);
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... params) {
        if (mIsBurstFinished) {
            return;
        }
        // With an empty queue nothing is captured; otherwise the newest process's snapshot request
        // is added again.
        if (!context.getCaptureProcessQueue().isEmpty()) {
            context.getSnapshotRequestInfo().addSnapshotRequest(context.getCaptureProcessQueue().getLast().getSnapshotRequest());
            // Passes the current slow-down flag with true as the last argument;
            // handleOnReleaseImage passes false there instead.
            doCapture(context, mIsBurstCaptureSlowDown, true);
        }
    }

    @Override
    public void handleSlowDownBurstCapture(DeviceStateContext context, Object... params) {
        if (mIsBurstFinished) {
            return;
        }
        if (!context.getCaptureProcessQueue().isEmpty()) {
            context.getSnapshotRequestInfo().addSnapshotRequest(context.getCaptureProcessQueue().getLast().getSnapshotRequest());
            doCapture(context, true, true);
            // Set after the capture, so that doCapture call receives true explicitly rather than
            // through the flag.
            mIsBurstCaptureSlowDown = true;
        }
    }

    @Override
    public void handleOnReleaseImage(DeviceStateContext context, Object... params) {
        if (mIsBurstFinished) {
            return;
        }
        // In slow-down mode each released image triggers one more capture, which paces the burst
        // to image release.
        if (mIsBurstCaptureSlowDown) {
            if (!context.getCaptureProcessQueue().isEmpty()) {
                context.getSnapshotRequestInfo().addSnapshotRequest(context.getCaptureProcessQueue().getLast().getSnapshotRequest());
                doCapture(context, true, false);
            }
        }
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... params) {
        startObjectTracking(context, params);
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... params) {
        stopObjectTracking(context, params);
    }

    @Override
    public void handleCancelPrepareSnapshot(DeviceStateContext context, Object... params) {
        boolean isAfLocked = (boolean) params[0];
        // The second argument is the inverse of the AF lock: locked cancels with false and returns
        // to the AF-locked preview, unlocked cancels with true and returns to preview(true).
        cancelPrepareSnapshot(context, !isAfLocked);
        if (isAfLocked) {
            setNextState(new DeviceStatePhotoPreviewWithAfLocked());
        } else {
            setNextState(new DeviceStatePhotoPreview(true));
        }
    }

    @Override
    public void handleFinishBurst(DeviceStateContext context, Object... params) {
        mIsBurstFinished = true;
        finishBurst(context);
    }

    @Override
    public void handleOnExposureDone(DeviceStateContext context, Object... params) {
        context.removeSnapshotResultChecker();
    }

    /**
     * Object tracking results are ignored during a burst.
     */
    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... params) {
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... params) {
    }

    @Override
    public void handleOnBurstCaptureDone(DeviceStateContext context, Object... params) {
        boolean shouldRepeat = (boolean) params[0];

        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        IDeviceStateMachineCallback listener = context.getCameraDeviceHandlerCallback();
        context.getCameraInfo().getCameraId();
        Deque<DeviceStateContext.CaptureProcessAdapter> captureProcessQueue = context.getCaptureProcessQueue();
        // When repeating is asked for, the newest capture process is shut down before the
        // repeating request resumes. This handler itself sets no next state.
        if (shouldRepeat) {
            if (!captureProcessQueue.isEmpty()) {
                captureProcessQueue.getLast().shutdown();
            }
            repeatingRequest(context);
        }

        if (mIsErrorOccurred) {
            CamLog.w("Aborted burst capture");
            context.cancelCaptureRequest();
            sessionInfo.discardFreeBuffersForCaptureReader();
            sessionInfo.resetCaptureImageAvailableListener();
        }

        if (!context.isHighPerformanceMode()) {
            context.publishBurstShooting(false);
        } else if (CamLog.DEBUG) {
            CamLog.d("Now is in high performance mode. So does not publish burst-shooting off");
        }
        listener.onBurstCaptureDone(sessionId);
        context.removePrepareBurstStateChecker();
        context.removeCancelBurstStateChecker();
    }

    @Override
    public void handleError(DeviceStateContext context, Object... params) {
        // params[0] is a String message and params[1] an int error code.
        String message = (String) params[0];
        CamLog.e(message + " errorCode:" + (int) params[1]);
        mIsErrorOccurred = true;
        mIsBurstFinished = true;
        finishBurst(context);
    }

    private void finishBurst(DeviceStateContext context) {
        CameraCaptureSession session = context.getCaptureSessionInfo().captureSession;
        try {
            session.stopRepeating();
        } catch (CameraAccessException e) {
            CamLog.e("session.stopRepeating() CameraAccessException: ", e);
        } catch (IllegalStateException e) {
            // An IllegalStateException is thrown again unless the context already reports a camera
            // error. Both caught cases fall through, so the checker and trigger below still run.
            if (!context.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            } else {
                CamLog.e("session.stopRepeating() IllegalStateException: ", e);
            }
        }
        // The cancel-burst checker starts before the trigger is sent.
        context.setCancelBurstStateChecker(true);

        CaptureRequestHolder requestHolder = context.copyCaptureRequestHolder();
        // The trigger is set on a copy of the request holder;
        // DeviceStateBurstCaptureWaitingForPrepareBurst sets 1 on the same key when a burst
        // starts.
        requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER, 2);
        setOneTimeRequest(context, requestHolder, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER,
                1);
    }
}
