/*
 * Drives the camera-close sequence and holds it back until in-flight captures drain. On entry it
 * resets per-session context and publishes slow motion OFF. If nothing is pending, or an error was
 * recorded, it closes at once and reports onClosed. Otherwise it sets
 * mIsWaitForClearCapturingQueue, and a take-picture-done, shutter-fail or release-image event
 * closes the camera once isWaitForTakePictureDone turns false. A device-closed event that arrives
 * while captures are pending is parked in mClosedCameraSessionId and replayed from
 * handleOnReleaseImage. Finalize then leads to DeviceStateFinalize, or back to DeviceStateNone
 * during a lens switch.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import java.util.Deque;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.SlowMotion;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateCameraClosing extends DeviceState {
    /**
     * Chooses which pending-capture counter isWaitForTakePictureDone reads; it is fixed at
     * construction.
     */
    private boolean mIsLongCaptureDuration;
    /**
     * True while the close is deferred; each completion handler clears it just before closing, so
     * the camera is closed once per deferral.
     */
    private boolean mIsWaitForClearCapturingQueue = false;
    /**
     * Session id from a device-closed event that came in while captures were pending; null when
     * nothing is deferred.
     */
    private CameraDeviceHandler.CameraSessionId mClosedCameraSessionId = null;
    private boolean mIsChangeLensInStreaming = false;

    DeviceStateCameraClosing(boolean isLongCaptureDuration){
        super("StateCameraClosing");
        mIsLongCaptureDuration = isLongCaptureDuration;
    }
    /**
     * Used when the lens is changed during streaming; the flag is written into the context on
     * entry.
     */
    DeviceStateCameraClosing(boolean isLongCaptureDuration, boolean inChangeLensInStreaming) {
        super("StateCameraClosing");
        mIsLongCaptureDuration = isLongCaptureDuration;
        mIsChangeLensInStreaming = inChangeLensInStreaming;
    }
    /**
     * Same as a normal close without long-capture accounting, the form used by the opening,
     * initialize and error states.
     */
    DeviceStateCameraClosing() {
        this(false);
    }

    @Override
    public void entry(DeviceStateContext deviceStateContext) {
        // Set first, because the next check and handleFinalize read the flag back from the
        // context.
        deviceStateContext.setSwitchLensDuringStreaming(mIsChangeLensInStreaming);

        Context appContext = deviceStateContext.getApplicationContext();
        CameraDeviceHandler.CameraSessionId cameraSessionId = deviceStateContext.getCameraInfo().getSessionId();

        // Close-time result checkers are kept while switching lenses during streaming, so they
        // survive into the next session.
        if (!deviceStateContext.isSwitchLensDuringStreaming()) {
        deviceStateContext.clearResultCheckersForCameraClose();
        }
        final CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        deviceStateContext.getDeviceHandler();
        deviceStateContext.clearCaptureResultHolder();
        deviceStateContext.setHighPerformanceMode(false);

        new EachCameraStatusPublisher(appContext, cameraId)
                .put(new SlowMotion(SlowMotion.Value.OFF))
                .publish();

        // An error forces an immediate close even with captures still pending; the pending state
        // is passed to closeCamera as its third argument.
        if (!isWaitForTakePictureDone(deviceStateContext) || deviceStateContext.getCameraErrorStatus().isErrorCaused()) {

            closeCamera(deviceStateContext, mIsLongCaptureDuration, isWaitForTakePictureDone(deviceStateContext));
            // Reports the session id read at the start of entry, before the close steps ran.
            deviceStateContext.getCameraDeviceHandlerCallback().onClosed(cameraSessionId);

        } else {
            mIsWaitForClearCapturingQueue = true;
            Deque<DeviceStateContext.CaptureProcessAdapter> captureProcessQueue = deviceStateContext.getCaptureProcessQueue();
            // Only a burst at the tail of the queue is cut short; other pending captures are left
            // to finish and complete the close later.
            if (!captureProcessQueue.isEmpty()) {
                if (captureProcessQueue.getLast().getSnapshotRequest().fileType == SavingTaskManager.SavedFileType.BURST) {
                    DeviceStateContext.CaptureSessionInfo info = deviceStateContext.getCaptureSessionInfo();
                    try {
                        if (info.captureSession != null) {
                            info.captureSession.stopRepeating();
                            // The session is kept as pastCaptureSession so its queued captures can
                            // be aborted below.
                            info.pastCaptureSession = info.captureSession;
                        }
                    } catch (CameraAccessException | IllegalStateException e) {
                        CamLog.e("stopRepeating Failed: ", e);
                    } finally {
                        // Cleared even when stopRepeating throws, so no later step reuses this
                        // session for new requests.
                        info.captureSession = null;
                    }
                    if (info.pastCaptureSession != null) {
                        try {
                            // A failed abort is only logged; the session is still closed and
                            // released below.
                            info.pastCaptureSession.abortCaptures();
                        } catch (CameraAccessException | IllegalStateException e) {
                            CamLog.e("abortCaptures Failed: ", e);
                        }
                        info.pastCaptureSession.close();
                        info.pastCaptureSession = null;
                    }
                }
            }
        }
    }

    @Override
    public void handleError(DeviceStateContext deviceStateContext, Object... params) {
        // Any error in this state ends the wait and closes at once, still passing whether captures
        // remain.
        closeCamera(deviceStateContext, mIsLongCaptureDuration, isWaitForTakePictureDone(deviceStateContext));
        deviceStateContext.getCameraDeviceHandlerCallback().onClosed(deviceStateContext.getCameraInfo().getSessionId());
    }

    @Override
    public void handleOnTakePictureDone(DeviceStateContext deviceStateContext, Object... params) {
        // Completions are ignored unless entry deferred the close.
        if (mIsWaitForClearCapturingQueue) {
            super.handleOnTakePictureDone(deviceStateContext, params);
            // Re-checked after the base class handled this completion; the close happens only when
            // this was the last pending capture.
            if (!isWaitForTakePictureDone(deviceStateContext)) {
                mIsWaitForClearCapturingQueue = false;
                closeCamera(deviceStateContext, mIsLongCaptureDuration);
                deviceStateContext.getCameraDeviceHandlerCallback().onClosed(deviceStateContext.getCameraInfo().getSessionId());
            }
        }
    }

    @Override
    public void handleOnShutterProcessFail(DeviceStateContext deviceStateContext, Object... params) {
        super.handleOnShutterProcessFail(deviceStateContext, params);
        // A failed shutter also counts as a finished capture, so it can release the deferred close
        // the same way.
        if (mIsWaitForClearCapturingQueue && !isWaitForTakePictureDone(deviceStateContext)) {
            mIsWaitForClearCapturingQueue = false;
            closeCamera(deviceStateContext, mIsLongCaptureDuration);
            deviceStateContext.getCameraDeviceHandlerCallback().onClosed(deviceStateContext.getCameraInfo().getSessionId());
        }
    }

    @Override
    public void handleCameraClosed(DeviceStateContext deviceStateContext, Object... params) {
        // params[0] is the session id of the closed device.
        CameraDeviceHandler.CameraSessionId cameraSessionId = (CameraDeviceHandler.CameraSessionId) params[0];

        // Defer the closed notification until pending captures have finished
        if (isWaitForTakePictureDone(deviceStateContext)) {
            mClosedCameraSessionId = cameraSessionId;
        } else {
            mClosedCameraSessionId = null;
            super.handleCameraClosed(deviceStateContext, cameraSessionId);
        }
    }

    @Override
    public void handleFinalize(DeviceStateContext deviceStateContext, Object... params) {
        CameraDeviceHandler.CameraSessionId cameraSessionId = (CameraDeviceHandler.CameraSessionId) params[0];
        // Sessions are compared by reference; a finalize for any other session object is ignored.
        if (cameraSessionId == deviceStateContext.getCameraInfo().getSessionId()) {
            // A lens switch during streaming returns to DeviceStateNone so a new initialize can
            // start, instead of tearing down the device thread in DeviceStateFinalize.
            if (!deviceStateContext.isSwitchLensDuringStreaming()) {
                setNextState(new DeviceStateFinalize(true));
            } else {
                setNextState(new DeviceStateNone());
            }
        }
    }

    @Override
    public void handleStopAutoFlashMonitoring(DeviceStateContext deviceStateContext, Object... params) {
        deviceStateContext.removeAutoFlashResultChecker();
    }

    @Override
    public void handleStopRecording(DeviceStateContext deviceStateContext, Object... params) {
        // Outside a lens switch a stop-recording request has no effect in this state.
        if (deviceStateContext.isSwitchLensDuringStreaming()) {
            deviceStateContext.setReceiveStopRquestDuringStreaming(true);
        }
    }

    @Override
    public void handleOnReleaseImage(DeviceStateContext deviceStateContext, Object... params) {
        // Images are still outstanding, so both the close and the parked closed notification wait
        // for a later release.
        if (isWaitForTakePictureDone(deviceStateContext)) {
            return;
        }
        if (mIsWaitForClearCapturingQueue) {
            mIsWaitForClearCapturingQueue = false;
            closeCamera(deviceStateContext, mIsLongCaptureDuration);
            deviceStateContext.getCameraDeviceHandlerCallback().onClosed(deviceStateContext.getCameraInfo().getSessionId());
        }
        // Replays the device-closed event parked by handleCameraClosed now that nothing is
        // pending.
        if (mClosedCameraSessionId != null) {
            CameraDeviceHandler.CameraSessionId closedCameraSessionId = mClosedCameraSessionId;
            mClosedCameraSessionId = null;
            super.handleCameraClosed(deviceStateContext, closedCameraSessionId);
        }
    }

    /**
     * Counts work still in flight. With long capture duration only requests between shutter done
     * and snapshot done count, so a count of 2 returns true and 0 returns false. Otherwise a
     * non-empty capture process queue returns true at once; with an empty queue the requests after
     * shutter done decide, so a queue of 0 and a count of 0 returns false.
     */
    private boolean isWaitForTakePictureDone(DeviceStateContext deviceStateContext) {
        if (mIsLongCaptureDuration) {
            int nShutterDoneToCaptureRequestCount = deviceStateContext.getDeviceHandler().getRequestCountBetweenShutterDoneAndSnapshotDone();
            if (nShutterDoneToCaptureRequestCount > 0) {
                CamLog.d("await for finishing capture process. capturing count = " + nShutterDoneToCaptureRequestCount);
                return true;
            } else {
                return false;
            }
        } else {
            if (deviceStateContext.getCaptureProcessQueue().size() > 0) {
                CamLog.d("await for finishing capture process. capture process count = " + deviceStateContext.getCaptureProcessQueue().size());
                return true;
            } else {
                int cameraRequestCount = deviceStateContext.getDeviceHandler().getRequestCountAfterShutterDone();
                if (cameraRequestCount > 0) {
                    CamLog.d("await for finishing capture process. capturing count = " + cameraRequestCount);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
