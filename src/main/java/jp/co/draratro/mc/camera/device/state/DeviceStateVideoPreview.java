/*
 * Handles camera events in video preview, before recording starts, and sets up capture sessions.
 * The constructors carry over deferred work that entry() replays: a pending preview stop (which
 * skips everything else), a repeating request, a re-posted prepare-recording event and bokeh
 * monitoring. A photo session or a normal-speed video session is created at once and waits in
 * DeviceStateWaitingDeferredSessionConfigured. A high-speed video session needs a valid preview
 * surface; without one the request is saved until handleEvfPrepared supplies the surface. A
 * prepare-recording event moves to DeviceStateVideoStartRecording.
 */
package jp.co.draratro.mc.camera.device.state;

import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.DeviceStateMachine;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FpsUtil;

/**
 * DeviceState in VideoPreview.
 */
public class DeviceStateVideoPreview extends DeviceStateVideoBase {

    /**
     * Set only by the high-speed branch of handleCreateSession when no valid preview surface
     * exists; handleEvfPrepared consumes both fields.
     */
    private CameraDeviceHandler.PreviewSessionRequest mSavingPreviewSessionRequest = null;
    private RecordingProfile mSavingRecordingProfile = null;

    /**
     * The arguments of a prepare-recording event, re-posted by entry() outside a lens switch;
     * handleStopRecording clears them during a lens switch.
     */
    private Object[] mSavingPrepareRecordingObjects = null;
    private boolean mIsStartRecordingRequested = false;
    private Object mSavingStopPreviewObject = null;
    /**
     * When true, entry() only stops the preview with mSavingStopPreviewObject and returns.
     */
    private boolean mIsStopRequested = false;

    /**
     * Makes entry() start the repeating preview request.
     */
    private boolean mNeedRepeatingRequestInEntry;
    /**
     * If present, entry() starts bokeh monitoring with these arguments.
     */
    private Object[] mSavingBokehEnableObjects = null;

    DeviceStateVideoPreview(boolean needRepeatingRequestInEntry) {
        super("StateVideoPreview");
        mNeedRepeatingRequestInEntry = needRepeatingRequestInEntry;
    }

    DeviceStateVideoPreview(boolean needRepeatingRequestInEntry, Object[] savingPrepareRecordingObjects, boolean isStartRecordingRequested,
                            Object savingStopPreviewObject, boolean isStopRequested) {
        super("StateVideoPreview");
        mNeedRepeatingRequestInEntry = needRepeatingRequestInEntry;
        mSavingPrepareRecordingObjects = savingPrepareRecordingObjects;
        mIsStartRecordingRequested = isStartRecordingRequested;
        mSavingStopPreviewObject = savingStopPreviewObject;
        mIsStopRequested = isStopRequested;
    }

    DeviceStateVideoPreview(boolean needRepeatingRequestInEntry, Object[] savingPrepareRecordingObjects, boolean isStartRecordingRequested,
                            Object savingStopPreviewObject, boolean isStopRequested, Object[] savingBokehEnableObjects) {
        super("StateVideoPreview");
        mNeedRepeatingRequestInEntry = needRepeatingRequestInEntry;
        mSavingPrepareRecordingObjects = savingPrepareRecordingObjects;
        mIsStartRecordingRequested = isStartRecordingRequested;
        mSavingStopPreviewObject = savingStopPreviewObject;
        mIsStopRequested = isStopRequested;
        mSavingBokehEnableObjects = savingBokehEnableObjects;
    }

    /**
     * Enters without starting a repeating request.
     */
    DeviceStateVideoPreview() {
        this(false);
    }

    @Override
    public void entry(DeviceStateContext context) {
        if (context.needStopObjectTracking()) {
            handleStopObjectTracking(context);
            context.setNeedStopObjectTracking(false);
        }

        // Snapshot info from an earlier recording is dropped so it cannot be shot from preview.
        context.clearSnapshotRequestInfo();

        // A stop that arrived before this state ran wins: no status, preview request or prepare
        // event follows.
        if (mIsStopRequested) {
            handleStopPreview(context, mSavingStopPreviewObject);
            return;
        }
        // During a lens switch while streaming, the VIDEO_PREVIEW status is not published.
        if (!context.isSwitchLensDuringStreaming()) {
            new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                        .put(new DeviceStatus(DeviceStatus.Value.VIDEO_PREVIEW)).publish();
        }
        CameraParameters cameraParameters = context.getCameraParameters();
        // In quick-record mode a prepared snapshot is cancelled on returning to preview.
        if (cameraParameters != null && cameraParameters.isQuickRecord()) {
            cancelPrepareSnapshot(context);
        }
        if (mNeedRepeatingRequestInEntry) {
            handleStartPreview(context);
        }
        if (!context.isSwitchLensDuringStreaming()) {
            // Outside a lens switch, the event is posted only if prepare arguments were carried
            // in.
            if (mSavingPrepareRecordingObjects != null) {
                context.postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PREPARE_RECORDING, mSavingPrepareRecordingObjects);
            }
        } else {
            // During a lens switch the event is always posted, with null arguments, whatever was
            // saved.
            context.postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PREPARE_RECORDING, null);
        }
        if (mSavingBokehEnableObjects != null) {
            handleStartBokehMonitoring(context, mSavingBokehEnableObjects);
        }
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleCaptureSessionReady(DeviceStateContext context, Object... args) {
        // Do nothing
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... args) {
        // Reads the session id, the preview surface, and a flag that is passed on to
        // DeviceStateWaitingSessionConfigured.
        CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) args[0];
        Surface evfSurface = (Surface) args[1];
        boolean isRequired = (boolean) args[2];

        // If the surface is not accepted for this session id, only a debug log follows and nothing
        // is created.
        if (context.getSurfaceInfo().setPreviewSurface(sessionId, evfSurface)) {
            if (mSavingPreviewSessionRequest != null) {
                // A null saved profile selects a photo session; otherwise a video session is built
                // with the saved profile.
                if (mSavingRecordingProfile == null) {
                    createPhotoPreviewSession(context, mSavingPreviewSessionRequest);
                } else {
                    createVideoPreviewSession(context, mSavingPreviewSessionRequest, mSavingRecordingProfile);
                }
                // Only a saved request leads to a move; without one, setting the surface is all
                // that happens.
                setNextState(new DeviceStateWaitingSessionConfigured(isRequired));
            }
        } else {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + sessionId.toString());
            }
        }
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        CameraDeviceHandler.PreviewSessionRequest sessionRequest = (CameraDeviceHandler.PreviewSessionRequest) args[0];
        RecordingProfile recordingProfile = (RecordingProfile) args[1];

        // A null profile means a photo session, so the state later waits with isVideoRecording
        // false.
        boolean isVideoRecording = (recordingProfile != null);

        if (!isVideoRecording) {
            createPhotoPreviewSession(context, sessionRequest);
            setNextState(new DeviceStateWaitingDeferredSessionConfigured(isVideoRecording));
        } else {
            // Photo and normal-speed video sessions are created without waiting for the preview
            // surface and go to the deferred-configured state.
            if (!FpsUtil.INSTANCE.isHighSpeedFps(recordingProfile.getVideoCaptureRate())) {
                createVideoPreviewSession(context, sessionRequest, recordingProfile);
                setNextState(new DeviceStateWaitingDeferredSessionConfigured(isVideoRecording));
            } else {
                Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
                // High-speed video is created here only with a valid preview surface, and then
                // waits in the non-deferred configured state.
                if (previewSurface != null && previewSurface.isValid()) {
                    createVideoPreviewSession(context, sessionRequest, recordingProfile);
                    setNextState(new DeviceStateWaitingSessionConfigured(isVideoRecording));
                } else {
                    // Preview surface not ready yet; the session is created once the EVF is prepared.
                    mSavingPreviewSessionRequest = sessionRequest;
                    mSavingRecordingProfile = recordingProfile;
                }
            }
        }
    }

    @Override
    public void handleOnExposureDone(DeviceStateContext context, Object... args) {
        // Do nothing
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
        // The preview result checker is removed before the stop, so no preview results are checked
        // during teardown.
        context.removePreviewResultChecker();
        stopPreview(context, args[0]);
    }

    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
        // Starting preview means issuing the repeating request.
        repeatingRequest(context);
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
    public void handleStartFaceDetection(DeviceStateContext context, Object... args) {
        // A false return means a checker is already set; this is only logged when debugging.
        if (!context.setFaceDetectionResultChecker() && CamLog.DEBUG) {
            CamLog.d("FaceDetection is already running.");
        }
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
    public void handleStartWbCustom(DeviceStateContext context, Object... args) {
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        // The result checker is registered before the trigger is sent, so the result is checked.
        context.setCustomWbResultChecker();
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER, 1);

        // The trigger goes out once through setOneTimeRequest.
        setOneTimeRequest(context, holder, null);
    }

    @Override
    public void handleStopWbCustom(DeviceStateContext context, Object... args) {
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        // The checker is removed and a second trigger value is sent once.
        context.removeCustomWbResultChecker();
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER, 2);

        setOneTimeRequest(context, holder, null);
    }

    @Override
    public void handlePrepareRecording(DeviceStateContext context, Object... args) {
        // The new state gets the start-recording flag carried in by the constructor, plus the
        // event arguments.
        setNextState(new DeviceStateVideoStartRecording(mIsStartRecordingRequested, args));
    }

    @Override
    public void handleChangeLens(DeviceStateContext context, Object... args) {
        // A lens change in preview only updates the camera id in the context.
        context.updateCameraId((CameraInfo.CameraId) args[0]);
    }

    @Override
    public void handleStopRecording(DeviceStateContext context, Object... args) {
        // A stop matters here only during a lens switch while streaming: the context is flagged
        // and the saved prepare arguments are dropped.
        if (context.isSwitchLensDuringStreaming()) {
            context.setReceiveStopRquestDuringStreaming(true);
            mSavingPrepareRecordingObjects = null;
        }
    }

    /**
     * Auto-flash stop and tracking results need no action in preview.
     */
    @Override
    public void handleStopAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        // Do nothing
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... args) {
        // Do nothing
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... args) {
        // Do nothing
    }
}
