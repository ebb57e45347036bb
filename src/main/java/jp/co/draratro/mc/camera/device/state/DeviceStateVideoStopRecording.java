/*
 * State entered when video recording stops. On entry it stops the recorder, drops any queued
 * snapshot requests and, if a flush was requested, switches to the flush repeating request. It
 * then waits for the recording-done event and narrows or ignores most other handlers meanwhile.
 * When recording is done, a lens switch made during streaming takes priority and returns to video
 * preview after notifying the callback; otherwise a pending flush or close leads to camera
 * closing, and anything else returns to video preview.
 */
package jp.co.draratro.mc.camera.device.state;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.List;

import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * State for Video Recording stop.
 */
public class DeviceStateVideoStopRecording extends DeviceStateVideoBase {

    /**
     * When true, entry switches to the flush repeating request, handleUpdateRequest drops updates,
     * and recording done leads to camera closing rather than preview.
     */
    private boolean mIsNeedFlush;
    /**
     * Set by the two-argument constructor or by a close request received here; when true,
     * recording done leads to camera closing instead of preview.
     */
    private boolean mIsClose = false;

    /** constructor */
    DeviceStateVideoStopRecording(boolean isNeedFlush) {
        super("StateVideoStopRecording");
        mIsNeedFlush = isNeedFlush;
        mIsClose = false;
    }

    DeviceStateVideoStopRecording(boolean isNeedFlush, boolean isClose) {
        super("StateVideoStopRecording");
        mIsNeedFlush = isNeedFlush;
        mIsClose = isClose;
    }

    @Override
    public void entry(DeviceStateContext context) {
        stopRecorder(context);
        // Snapshot info may be null, in which case there is no queue to clear.
        DeviceStateContext.SnapshotRequestInfo info = context.getSnapshotRequestInfo();
        if (info != null) {
            info.clearSnapshotRequestQueue();
        }

        if (mIsNeedFlush) {
            setRepeatingRequestFlushRecording(context);
        }
    }

    @Override
    protected boolean isRecording() {
        // Stays true for the whole state, because the recording-done event that leaves this state
        // has not arrived yet.
        return true;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        // A close is only recorded here, not executed; it takes effect in handleOnRecordingDone.
        mIsClose = true;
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

    /**
     * Stop preview is ignored while waiting for recording to finish.
     */
    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStopAudioRecording(DeviceStateContext context, Object... args) {
        stopAudioRecording(context);
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
        // With a flush pending, recording done always leads to closing, so repeating request
        // updates are dropped.
        if (mIsNeedFlush) {
            return;
        }
        repeatingRequestForRecording(context, false);
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleOnRecordingDone(DeviceStateContext context, Object... args) {
        // The lens-switch flag is checked first, so in that branch a pending flush or close is not
        // acted on and the state returns to preview.
        if (!context.isSwitchLensDuringStreaming()) {
            if (mIsNeedFlush || mIsClose) {
                setNextState(new DeviceStateCameraClosing());
            } else {
                setNextState(new DeviceStateVideoPreview(true));
            }
        } else {
            // Lens was switched during streaming: notify it and return to preview.
            context.setSwitchLensDuringStreaming(false);
            context.getCameraDeviceHandlerCallback().onSwitchedLensDuringStreaming();
            setNextState(new DeviceStateVideoPreview(true));
        }
    }

    @Override
    public void handleOnTakePictureDone(DeviceStateContext context, Object... args) {
        // Expects two arguments: args[0] the media data list and args[1] the snapshot request that
        // produced it.
        List mediaDatas = (List) args[0];
        SnapshotRequest request = (SnapshotRequest) args[1];
        context.getCameraDeviceHandlerCallback().onCaptureDone(
                context.getCameraInfo().getSessionId(), mediaDatas, request);
        // Publishes VIDEO_RECORDING as this camera's device status after the capture result has
        // been delivered to the callback.
        new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                .put(new DeviceStatus(DeviceStatus.Value.VIDEO_RECORDING)).publish();
    }

    @Override
    public void handleForceFallbackOn(DeviceStateContext context, Object... args) {
        // Builds a one-time request from copyCaptureRequestHolder with the fallback mode key set
        // to 2, and sends it with a null third argument.
        CaptureRequestHolder request = context.copyCaptureRequestHolder();
        request.set(SomcCaptureRequestKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE, 2);
        setOneTimeRequest(context, request, null);
    }
}
