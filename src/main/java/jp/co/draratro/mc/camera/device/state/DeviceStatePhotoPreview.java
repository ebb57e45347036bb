/*
 * Runs the idle photo preview and routes requests out of it. Session creation goes straight to a
 * waiting state, except a high-speed video session that arrives before a valid preview surface.
 * That request is saved until handleEvfPrepared supplies the surface. AF, prepare snapshot and
 * capture-after-tracking requests each move to their own state. Face select, custom white balance
 * and histogram frames are sent as one-time requests on the current capture request. Monitoring
 * features are switched on and off by adding or removing result checkers in the shared
 * DeviceStateContext.
 */
package jp.co.draratro.mc.camera.device.state;

import android.graphics.Rect;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FpsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The photo preview state.
 */
public class DeviceStatePhotoPreview extends DeviceStatePhotoBase {

    /**
     * When true, entry re-issues the repeating request before anything else touches the preview.
     */
    private boolean mNeedRepeatingRequestInEntry;
    /**
     * When true, entry stops the preview right after the optional restart.
     */
    private boolean mIsPreviewStopRequested;
    /**
     * Set only by handleCreateSession when a high-speed video session cannot be built yet.
     * handleEvfPrepared uses it once the surface arrives.
     */
    private CameraDeviceHandler.PreviewSessionRequest mSavingPreviewSessionRequest = null;
    /**
     * Null means a photo session is built when the saved request is resumed, and non-null means a
     * video session.
     */
    private RecordingProfile mSavingRecordingProfile = null;

    DeviceStatePhotoPreview(String name, boolean repeatingRequest, boolean isPreviewStopRequested) {
        super(name);
        mNeedRepeatingRequestInEntry = repeatingRequest;
        mIsPreviewStopRequested = isPreviewStopRequested;
    }

    DeviceStatePhotoPreview() {
        this("StatePhotoPreview", false, false);
    }

    DeviceStatePhotoPreview(boolean repeatingRequest) {
        this("StatePhotoPreview", repeatingRequest, false);
    }

    DeviceStatePhotoPreview(boolean repeatingRequest, boolean isPreviewStopRequested) {
        this("StatePhotoPreview", repeatingRequest, isPreviewStopRequested);
    }

    @Override
    public void entry(DeviceStateContext context) {
        // Tracking is stopped once and the flag is cleared, so re-entering does not stop it again.
        if (context.needStopObjectTracking()) {
            handleStopObjectTracking(context);
            context.setNeedStopObjectTracking(false);
        }

        if (mNeedRepeatingRequestInEntry) {
            handleStartPreview(context);
        }
        // The checker is removed before the stop, in the same order as handleStopPreview. Here
        // stopPreview gets null instead of a caller argument.
        if (mIsPreviewStopRequested) {
            context.removePreviewResultChecker();
            stopPreview(context, null);
        }
        // Snapshot info left from an earlier capture is dropped each time the preview is entered.
        context.clearSnapshotRequestInfo();
        // When histogram is enabled on a platform without histogram support, a one-shot preview
        // frame is requested. On supported platforms the checker set by
        // handleStartHistogramMonitoring is kept. When histogram is disabled, the checker is
        // removed.
        if (context.isHistogramEnabled()) {
            if (!PlatformCapability.isHistogramSupported(context.getCameraInfo().getCameraId())) {
                setOneTimePreviewFrameRequest(context, context.copyCaptureRequestHolder(),
                        context.getCaptureSessionInfo().getHistogramImageAvailableListener());
            }
        } else {
            context.removeHistogramResultChecker();
        }
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... args) {
        CameraDeviceHandler.CameraSessionId cameraSessionId = (CameraDeviceHandler.CameraSessionId) args[0];
        Surface surface = (Surface) args[1];
        boolean needWaitFlash = (boolean) args[2];

        // If the surface is not accepted, only a debug log is written and any saved request stays
        // pending.
        if (context.getSurfaceInfo().setPreviewSurface(cameraSessionId, surface)) {
            // Create the session that was deferred until the preview surface became available.
            CameraDeviceHandler.PreviewSessionRequest previewSessionRequest = mSavingPreviewSessionRequest;
            // Nothing is created unless handleCreateSession saved a request.
            if (previewSessionRequest != null) {
                RecordingProfile recordingProfile = mSavingRecordingProfile;
                if (recordingProfile == null) {
                    createPhotoPreviewSession(context, previewSessionRequest);
                } else {
                    createVideoPreviewSession(context, previewSessionRequest, recordingProfile);
                }
                setNextState(new DeviceStateWaitingSessionConfigured(needWaitFlash));
            }
        } else {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + cameraSessionId.toString());
            }
        }
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        CameraDeviceHandler.PreviewSessionRequest previewSessionRequest =
                (CameraDeviceHandler.PreviewSessionRequest) args[0];
        RecordingProfile recordingProfile = (RecordingProfile) args[1];
        // A non-null recording profile selects a video session.
        boolean useVideoMode = recordingProfile != null;

        // Photo sessions and normal-rate video sessions go to the deferred-configured waiting
        // state at once.
        if (!useVideoMode) {
            createPhotoPreviewSession(context, previewSessionRequest);
            setNextState(new DeviceStateWaitingDeferredSessionConfigured(useVideoMode));
        } else {
            // Only a high-speed video session needs a valid preview surface before it is created.
            if (!FpsUtil.INSTANCE.isHighSpeedFps(recordingProfile.getVideoCaptureRate())) {
                createVideoPreviewSession(context, previewSessionRequest, recordingProfile);
                setNextState(new DeviceStateWaitingDeferredSessionConfigured(useVideoMode));
            } else {
                Surface recorderSurface = context.getSurfaceInfo().getPreviewSurface();
                // Example: a high-speed profile with no valid preview surface yet is saved, and
                // the state stays here. When handleEvfPrepared later accepts a surface, the video
                // session is built and the state becomes DeviceStateWaitingSessionConfigured.
                if (recorderSurface != null && recorderSurface.isValid()) {
                    createVideoPreviewSession(context, previewSessionRequest, recordingProfile);
                    setNextState(new DeviceStateWaitingSessionConfigured(useVideoMode));
                } else {
                    mSavingPreviewSessionRequest = previewSessionRequest;
                    mSavingRecordingProfile = recordingProfile;
                }
            }
        }
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
        // The checker is removed before the stop, so no preview result is waited for afterwards.
        context.removePreviewResultChecker();
        stopPreview(context, args[0]);
    }

    @Override
    public void handleCaptureSessionReady(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
        repeatingRequest(context);
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
        repeatingRequest(context);
    }

    @Override
    public void handleRequestAutoFocus(DeviceStateContext context, Object... args) {
        // The argument true is passed to DeviceStateAfModeChanging here, while the AF-locked
        // preview passes false when it cancels.
        requestAutoFocus(context);
        setNextState(new DeviceStateAfModeChanging(true));
    }

    @Override
    public void handleCancelAutoFocus(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleOnAutoFocusDone(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleRequestPrepareSnapshot(DeviceStateContext context, Object... args) {
        // This state passes true to requestPrepareSnapshot and marks the next state as AF not
        // locked. The AF-locked preview passes the opposite values.
        requestPrepareSnapshot(context, (String) args[0], true);
        setNextState(new DeviceStatePhotoPrepareSnapshot(false));
    }

    @Override
    public void handlePrepareSnapshotCanceled(DeviceStateContext context, Object... args) {
        // The callback is sent only when a cancel checker was actually removed.
        if (context.removePrepareSnapshotCancelChecker()) {
            context.getCameraDeviceHandlerCallback().onPrepareSnapshotCanceled();
        }
    }

    @Override
    public void handleCaptureAfterObjectTracked(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        String objectId = (String) args[1];
        boolean requestOneshotCapture = (boolean) args[2];

        context.setSnapshotRequestInfo(request, requestOneshotCapture);
        // false tells the waiting state that AF was not locked.
        setNextState(new DeviceStatePhotoCaptureWaitingTrackedObject(objectId,false));
    }

    @Override
    public void handleBurstCaptureAfterObjectTracked(DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        String objectId = (String) args[1];
        boolean shutterSound = (boolean) args[2];
        boolean precaptureRequired = (boolean) args[3];

        context.setSnapshotRequestInfo(request, shutterSound);
        setNextState(new DeviceStateBurstWaitingTrackedObject(objectId, precaptureRequired, false));
    }

    @Override
    public void handleChangeLens(DeviceStateContext context, Object... args) {
        // Only the camera id in the context is updated. No session is rebuilt here.
        context.updateCameraId((CameraInfo.CameraId) args[0]);
    }

    @Override
    public void handleChangeSelectedFace(DeviceStateContext context, Object... args) {
        // The array holds left, top, right, bottom, in the order filled below.
        int[] selectAreaArrayCoordinate = new int[4];

        // get params from args
        int x = (int) args[0];
        int y = (int) args[1];

        // create SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA params
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        CaptureRequestHolder requestHolder = context.copyCaptureRequestHolder();
        // The point is turned into a 1x1 rect from get1x1RectOnActiveArrayCoordinate, and its
        // edges are sent as the select area.
        Rect selectAreaActiveArrayCoordinate = get1x1RectOnActiveArrayCoordinate(cameraId, x, y);

        selectAreaArrayCoordinate[0] = selectAreaActiveArrayCoordinate.left;
        selectAreaArrayCoordinate[1] = selectAreaActiveArrayCoordinate.top;
        selectAreaArrayCoordinate[2] = selectAreaActiveArrayCoordinate.right;
        selectAreaArrayCoordinate[3] = selectAreaActiveArrayCoordinate.bottom;

        // set SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER and SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA params
        requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER, 1);
        requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA,
                selectAreaArrayCoordinate);

        setOneTimeRequest(context, requestHolder, null, 1);
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... args) {
        startObjectTracking(context, args);
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... args) {
        stopObjectTracking(context, args);
    }

    /**
     * Tracking results do not change the state while previewing.
     */
    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... args) {
        // do nothing
    }

    @Override
    public void handleStartFaceDetection(DeviceStateContext context, Object... args) {
        // Starting face detection twice only logs in debug builds.
        if (!context.setFaceDetectionResultChecker() && CamLog.DEBUG) {
            CamLog.d("FaceDetection is already running.");
        }
    }

    @Override
    public void handleStopFaceDetection(DeviceStateContext context, Object... args) {
        // The return value is used only for the debug log, so a stop with no detection running is
        // harmless.
        boolean success = context.removeFaceDetectionResultChecker();
        if (!success && CamLog.DEBUG) {
            CamLog.d("FaceDetection is already stopped.");
        }
    }

    @Override
    public void handleStartMonitorPoseRotation(DeviceStateContext context, Object... args) {
        if (!context.setPoseRotationResultChecker() && CamLog.DEBUG) {
            CamLog.d("PoseRotation is already running.");
        }
    }

    @Override
    public void handleStopMonitorPoseRotation(DeviceStateContext context, Object... args) {
        boolean success = context.removePoseRotationResultChecker();
        if (!success && CamLog.DEBUG) {
            CamLog.d("PoseRotation is already stopped.");
        }
    }

    @Override
    public void handleStartAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        // The checker is set without checking whether it was already present.
        context.setAutoFlashResultChecker();
    }

    @Override
    public void handleStopAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        context.removeAutoFlashResultChecker();
    }

    @Override
    public void handleOnRequestPreviewFrameProvider(DeviceStateContext context, Object... args) {
        // With no preview frame provider, the request gets no answer at all.
        if (context.getCaptureSessionInfo().previewFrameProvider != null) {
            // The preview frames are read from now on, even if the session was opened without.
            if (!context.isNeedCapturePreviewFrame()) {
                context.setNeedCapturePreviewFrame(true);
                repeatingRequest(context);
            }
            context.getCameraDeviceHandlerCallback().onRequestPreviewFrameGranted(context.getCaptureSessionInfo().previewFrameProvider);
        }
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(DeviceStateContext context, Object... args) {
        setOneTimePreviewFrameRequest(context, context.copyCaptureRequestHolder(),
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... args) {
        // The enabled flag is stored first, so that entry into a later preview state can keep or
        // drop histogram monitoring based on it.
        context.setHistogramEnabled(true);
        // Supported platforms use a result checker. Other platforms remove any checker and request
        // a one-shot preview frame instead.
        if (PlatformCapability.isHistogramSupported(context.getCameraInfo().getCameraId())) {
            if (!context.setHistogramResultChecker() && CamLog.DEBUG) {
                CamLog.d("Histogram monitor is already running.");
            }
        } else {
            context.removeHistogramResultChecker();
            setOneTimePreviewFrameRequest(context, context.copyCaptureRequestHolder(),
                    context.getCaptureSessionInfo().getHistogramImageAvailableListener());
        }
    }

    @Override
    public void handleStopHistogramMonitoring(DeviceStateContext context, Object... args) {
        context.setHistogramEnabled(false);
        context.removeHistogramResultChecker();
    }

    @Override
    public void handleStartWbCustom(DeviceStateContext context, Object... args) {
        CaptureRequestHolder customWbRequestHolder = context.copyCaptureRequestHolder();

        // Trigger value 1 starts the custom white balance and is sent after the checker is
        // registered. The stop path sends 2 after removing it.
        context.setCustomWbResultChecker();
        customWbRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER, 1);
        setOneTimeRequest(context, customWbRequestHolder, null, 1);
    }

    @Override
    public void handleStopWbCustom(DeviceStateContext context, Object... args) {
        CaptureRequestHolder customWbRequestHolder = context.copyCaptureRequestHolder();

        context.removeCustomWbResultChecker();
        customWbRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER, 2);
        setOneTimeRequest(context, customWbRequestHolder, null, 1);
    }
}
