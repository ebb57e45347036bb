/*
 * Handles camera events while video recording is paused, and moves to the recording,
 * stop-recording or camera-closing state. The mIsCaptureReady flag gates snapshots: a capture
 * request that arrives before the device is ready is saved in the context, then fired from
 * handleOnCaptureCompleted when the first capture completes. A stop request that arrives while
 * such a snapshot is pending is deferred in mIsRequestStop and mIsNeedFlush, and is acted on in
 * that same completion callback. Resuming carries the ready flag into DeviceStateVideoRecording.
 */
package jp.co.draratro.mc.camera.device.state;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.List;

import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * DeviceState in PauseRecording.
 */
public class DeviceStateVideoPauseRecording extends DeviceStateVideoBase {

    /**
     * Becomes true only in handleOnCaptureCompleted and never goes back to false in this class; it
     * is handed on to DeviceStateVideoRecording on resume.
     */
    private boolean mIsCaptureReady;
    /**
     * Set when a stop arrives while a snapshot is still waiting for readiness; mIsNeedFlush keeps
     * the flush flag of that stop until it is carried out.
     */
    private boolean mIsRequestStop;
    private boolean mIsNeedFlush;

    DeviceStateVideoPauseRecording(boolean isCaptureReady) {
        super("StateVideoPauseRecording");
        mIsCaptureReady = isCaptureReady;
        mIsRequestStop = false;
        mIsNeedFlush = false;
    }

    @Override
    public void entry(DeviceStateContext context) {
        // A pending object-tracking stop is applied, then the context flag is cleared so later
        // entries do not repeat it.
        if (context.needStopObjectTracking()) {
            handleStopObjectTracking(context);
            context.setNeedStopObjectTracking(false);
        }
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        // Only args[1], the audio-focus flag, is read here.
        boolean doAbandonAudioFocus = (boolean) args[1];

        // A snapshot still waiting for readiness could not complete once the camera closes, so it
        // is cancelled first.
        if (!mIsCaptureReady && hasSnapshotRequest(context)) {
            context.cancelCaptureRequest();
        }
        // Without abandoning audio focus, recording is stopped first; with it, the state goes
        // straight to camera closing.
        if (!doAbandonAudioFocus) {
            setNextState(new DeviceStateVideoStopRecording(false, true));
        } else {
            setNextState(new DeviceStateCameraClosing(false, doAbandonAudioFocus));
        }
    }

    @Override
    public void handleCapture(DeviceStateContext context, Object... args) {
        final SnapshotRequest snapshotRequest = (SnapshotRequest) args[0];
        boolean isQuickRecord = (boolean) args[1];
        int captureTemplate = (int) args[2];

        // The request is saved even when not ready, so that handleOnCaptureCompleted can read it
        // back through getSnapshotRequestInfo and shoot it later.
        context.setSavingSnapshotRequestInfo(snapshotRequest, isQuickRecord, captureTemplate);
        if (mIsCaptureReady) {
            doCapture(context, captureTemplate);
        } else {
            CamLog.d("delay until ready to shoot.");
        }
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
    public void handleStopFaceDetection(DeviceStateContext context, Object... args) {
        if (!context.removeFaceDetectionResultChecker() && CamLog.DEBUG) {
            CamLog.d("FaceDetection is already stopped.");
        }
    }

    @Override
    public void handleChangeSelectedFace(DeviceStateContext context, Object... args) {
        changeSelectedFace(context, args);
    }

    @Override
    public void handleResumeRecording(DeviceStateContext context, Object... args) {
        RecorderController videoRecorder = context.getVideoRecorder();
        if (videoRecorder != null) {
            try {
                // The recorder is resumed only if it is really paused, and the camera audio
                // restriction is then set to true again.
                if (videoRecorder.isPaused()) {
                    videoRecorder.resume(false);
                    setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), true);
                }
            } catch (RecorderException e) {
                // On failure the exception escapes before setNextState, so the state does not
                // change.
                throw new RuntimeException("resumeRecording():[Failed to resume MediaRecorder.]");
            }
        }
        // The move to recording happens even when there is no recorder, and keeps the current
        // readiness.
        setNextState(new DeviceStateVideoRecording(mIsCaptureReady));
    }

    @Override
    public void handleStopAudioRecording(DeviceStateContext context, Object... args) {
        stopAudioRecording(context);
    }

    @Override
    public void handleStopRecording(DeviceStateContext context, Object... args) {
        boolean isNeedFlush = (boolean) args[0];
        // Stopping now would drop the pending snapshot, so the stop is recorded and replayed once
        // the capture completes.
        if (!mIsCaptureReady && hasSnapshotRequest(context)) {
            mIsRequestStop = true;
            mIsNeedFlush = isNeedFlush;
        } else {
            setNextState(new DeviceStateVideoStopRecording(isNeedFlush));
        }
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
        // The last argument tells the repeating request whether readiness is still awaited.
        repeatingRequestForRecording(context, false, !mIsCaptureReady);
    }

    @Override
    public void handleOnExposureDone(DeviceStateContext context, Object... args) {
        int afPosition = (int) args[0];
        int exposureTime = (int) args[1];
        boolean autoFocus = (boolean) args[2];
        SnapshotRequest snapshotRequest = (SnapshotRequest) args[3];

        context.getCameraDeviceHandlerCallback().onShutterDone(afPosition, exposureTime, autoFocus, snapshotRequest);
    }

    @Override
    public void handleOnTakePictureDone(DeviceStateContext context, Object... args) {
        List result = (List) args[0];
        SnapshotRequest snapshotRequest = (SnapshotRequest) args[1];

        context.getCameraDeviceHandlerCallback().onCaptureDone(context.getCameraInfo().getSessionId(), result, snapshotRequest);
        // After a snapshot the published status goes back to VIDEO_RECORDING, not to a paused
        // value.
        new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                .put(new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING)).publish();
    }

    @Override
    protected boolean isRecording() {
        // Pausing still counts as recording for the base class.
        return true;
    }

    @Override
    public void handleOnCaptureCompleted(DeviceStateContext context, Object... args) {
        // Only the first completion matters; once ready, later completions do nothing here.
        if (!mIsCaptureReady) {
            CamLog.d("ready to shoot.");
            mIsCaptureReady = true;
            DeviceStateContext.SnapshotRequestInfo snapshotRequestInfo = context.getSnapshotRequestInfo();
            if (snapshotRequestInfo != null && hasSnapshotRequest(context)) {
                doCapture(context, snapshotRequestInfo.captureTemplate);
            }
            if (mIsRequestStop) {
                // The deferred stop passes false as the second argument, whereas the close path
                // passes true.
                setNextState(new DeviceStateVideoStopRecording(mIsNeedFlush, false));
            }
        }
    }

    @Override
    public void handleForceFallbackOn(DeviceStateContext context, Object... args) {
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();

        // The fallback mode is sent once through setOneTimeRequest.
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE, 2);

        setOneTimeRequest(context, holder, null);
    }

    // Do nothing
    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... args) {
    }

    /**
     * Tracking results and preview stops are ignored while paused.
     */
    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleOnReleaseImage(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
    }
}
