/*
 * Runs the camera device while a video is being recorded or streamed, answering each event the
 * state machine passes in. On entry it publishes preview and device status, or finishes a lens
 * switch. When started with capture not ready, it holds back both snapshot requests and stop
 * requests until the first capture completes. The three flags are shared between handlers:
 * handleCapture and handleStopRecording set or read them, and handleOnCaptureCompleted acts on
 * what they left pending. Pausing moves to the pause state and carries the readiness flag with it.
 * Stopping or closing moves to the stop state.
 */
package jp.co.draratro.mc.camera.device.state;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.List;

import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.PictureResolution;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewMaxFps;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewResolution;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateVideoRecording extends DeviceStateVideoBase {
    /** Indicate ready to shoot */
    private boolean mIsCaptureReady;
    /**
     * Set when a stop arrives while capture is not ready and a snapshot is pending.
     * handleOnCaptureCompleted acts on it later, and while it is set handleSetHalfFps does
     * nothing.
     */
    private boolean mIsRequestStop;
    /**
     * The flush choice of the deferred stop, kept so the stop state gets it once the stop goes
     * ahead.
     */
    private boolean mIsNeedFlush;

    /**
     * The start state passes the negation of its intelligent-active flag, so this is false only
     * when that stabilizer is on.
     */
    DeviceStateVideoRecording(boolean isCaptureReady) {
        super("StateVideoRecording");
        mIsCaptureReady = isCaptureReady;
        mIsRequestStop = false;
        mIsNeedFlush = false;
    }

    @Override
    public void entry(DeviceStateContext context) {
        // An object-tracking stop left pending by an earlier state runs first, and the flag is
        // cleared so it runs only once.
        if (context.needStopObjectTracking()) {
            handleStopObjectTracking(context);
            context.setNeedStopObjectTracking(false);
        }
        CameraParameters param = context.getCameraParameters();
        if (param == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        // During a lens switch the status is not published again; the callback is told that the
        // switch finished, and the flag is cleared.
        if (!context.isSwitchLensDuringStreaming()) {
            new EachCameraStatusPublisher(context.getApplicationContext(), param.getCameraId())
                    .put(new PreviewResolution(param.getPreviewSize()))
                    .put(new PreviewMaxFps(PlatformCapability.getMaxPreviewFps(param.getCameraId())))
                    .put(new PictureResolution(PictureResolution.DEFAULT_VALUE))
                    .put(param.isStreaming() ? new DeviceStatus(DeviceStatus.Value.VIDEO_STREAMING)
                            : new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING))
                    .publish();
        }
        if (context.isSwitchLensDuringStreaming()) {
            context.getCameraDeviceHandlerCallback().onSwitchedLensDuringStreaming();
            context.setSwitchLensDuringStreaming(false);
        }
        // Half frame rate needs all three: streaming, cool mode, and frame-rate control on this
        // camera.
        if (param.isStreaming() && context.isCoolMode()
                && PlatformCapability.isControlFpsAvailable(param.getCameraId())) {
            context.getVideoRecorder().setHalfFps();
        }
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... extra) {
        // A snapshot waiting for readiness would never run after the move to the stop state, so it
        // is cancelled first.
        if (!mIsCaptureReady && hasSnapshotRequest(context)) {
            context.cancelCaptureRequest();
        }
        setNextState(new DeviceStateVideoStopRecording(false, true));
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... extra) {
        // do nothing
    }

    @Override
    public void handleCapture(DeviceStateContext context, Object... extra) {
        // The extra layout is [0] request, [1] pressed, [2] template. The info is stored before
        // the readiness check so that handleOnCaptureCompleted can replay it later with the same
        // template.
        SnapshotRequest snapshotRequest = (SnapshotRequest) extra[0];
        boolean isPressed = (boolean) extra[1];
        int captureTemplate = (int) extra[2];
        context.setSavingSnapshotRequestInfo(snapshotRequest, isPressed, captureTemplate);
        if (mIsCaptureReady) {
            doCapture(context, captureTemplate);
        } else {
            CamLog.d("delay until ready to shoot.");
        }
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... extra) {
        startObjectTracking(context, extra);
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... extra) {
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... extra) {
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... extra) {
        stopObjectTracking(context, extra);
    }

    @Override
    public void handleStopFaceDetection(DeviceStateContext context, Object... extra) {
        if (!context.removeFaceDetectionResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("FaceDetection is already stopped.");
            }
        }

    }

    @Override
    public void handleChangeSelectedFace(DeviceStateContext context, Object... extra) {
        changeSelectedFace(context, extra);
    }

    @Override
    public void handlePauseRecording(DeviceStateContext context, Object... extra) {
        // The pause happens only if the recorder is actually recording, and then the camera audio
        // restriction is lifted. A recorder failure becomes a RuntimeException. The move to the
        // pause state happens even without a recorder.
        RecorderController recorder = context.getVideoRecorder();
        if (recorder != null) {
            try {
                if (recorder.isRecording()) {
                    recorder.pause();
                    setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), false);
                }
            } catch (RecorderException e) {
                throw new RuntimeException("pauseRecording():[Failed to pause MediaRecorder.]");
            }

        }
        setNextState(new DeviceStateVideoPauseRecording(mIsCaptureReady));
    }

    @Override
    public void handleStopAudioRecording(DeviceStateContext context, Object... extra) {
        stopAudioRecording(context);
    }

    @Override
    public void handleStopRecording(DeviceStateContext context, Object... extra) {
        boolean needFlush = (boolean) extra[0];
        // The stop is deferred so the pending snapshot can run first. Otherwise the state changes
        // at once.
        if (!mIsCaptureReady && hasSnapshotRequest(context)) {
            mIsRequestStop = true;
            mIsNeedFlush = needFlush;
        } else {
            setNextState(new DeviceStateVideoStopRecording(needFlush));
        }
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... extra) {
        // The third argument is true until the first capture completes, which matches the value
        // the start state passed when intelligent active was on.
        repeatingRequestForRecording(context, false, !mIsCaptureReady);
    }

    @Override
    public void handleOnExposureDone(DeviceStateContext context, Object... extra) {
        // The extra layout is [0] sound type, [1] trigger, [2] sound playing, [3] request, and all
        // of it goes straight to the callback.
        int soundType = (int) extra[0];
        int shutterTrigger = (int) extra[1];
        boolean isSoundPlaying = (boolean) extra[2];
        SnapshotRequest snapshotRequest = (SnapshotRequest) extra[3];
        context.getCameraDeviceHandlerCallback().onShutterDone(soundType, shutterTrigger, isSoundPlaying, snapshotRequest);
    }

    @Override
    protected boolean isRecording() {
        return true;
    }


    @Override
    public void handleOnTakePictureDone(DeviceStateContext context, Object... extra) {
        List resultList = (List) extra[0];
        SnapshotRequest snapshotRequest = (SnapshotRequest) extra[1];
        context.getCameraDeviceHandlerCallback().onCaptureDone(
                context.getCameraInfo().getSessionId(), resultList, snapshotRequest);
        CameraParameters param = context.getCameraParameters();
        // After a picture, the status returns to streaming or recording. If there are no
        // parameters, it falls back to recording.
        new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                .put(param != null && param.isStreaming()
                        ? new DeviceStatus(DeviceStatus.Value.VIDEO_STREAMING)
                        : new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING))
                .publish();
    }

    @Override
    public void handleOnCaptureCompleted(DeviceStateContext context, Object... extra) {
        // Only the first completion does anything, because the flag then stays true. The pending
        // snapshot is replayed, and then any deferred stop runs.
        if (!mIsCaptureReady) {
            CamLog.d("ready to shoot.");
            mIsCaptureReady = true;
            DeviceStateContext.SnapshotRequestInfo info = context.getSnapshotRequestInfo();
            if (info != null && hasSnapshotRequest(context)) {
                doCapture(context, info.captureTemplate);
            }
            if (mIsRequestStop) {
                setNextState(new DeviceStateVideoStopRecording(mIsNeedFlush));
            }
        }
    }

    @Override
    public void handleSetHalfFps(DeviceStateContext context, Object... extra) {
        boolean isCoolMode = (boolean) extra[0];
        // Once a stop has been requested, the frame rate is left unchanged.
        if (isCoolMode && !mIsRequestStop) {
            context.getVideoRecorder().setHalfFps();
        }
    }

    @Override
    public void handleForceFallbackOn(DeviceStateContext context, Object... extra) {
        // A copy is used so the shared request holder keeps its values. The key is sent in a
        // single one-time request.
        CaptureRequestHolder requestHolder = context.copyCaptureRequestHolder();
        requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE, 2);
        setOneTimeRequest(context, requestHolder, null);
    }

    @Override
    public void handleOnReleaseImage(DeviceStateContext context, Object... extra) {
        // do nothing
    }
}
