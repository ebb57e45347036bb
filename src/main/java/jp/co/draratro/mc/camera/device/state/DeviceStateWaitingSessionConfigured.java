/*
 * Holds the device state machine while a capture session is being configured. Create-session,
 * prepare-recording, start-recording and stop-preview requests are only stored in fields here,
 * while auto-flash and histogram toggles are applied to the context at once. When
 * handleCaptureSessionConfigured delivers a session, it is stored in the context. Then either a
 * saved create-session request is re-issued, or the machine moves to a video or photo preview
 * state, and only the video state receives the stored recording and stop values. A null session
 * reports a configure failure and moves to an error state, and a camera close moves to closing
 * from any point.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateWaitingSessionConfigured extends DeviceState {
    /**
     * Holds the latest create-session request and its profile. A non-null request at configure
     * time makes the session be rebuilt, and a null profile selects the photo path over the video
     * path.
     */
    private CameraDeviceHandler.PreviewSessionRequest mSavingPreviewSessionRequest = null;
    private RecordingProfile mSavingRecordingProfile = null;
    /**
     * Stop-preview argument and flag, forwarded only to DeviceStateVideoPreview; the photo path
     * does not receive them.
     */
    private Object mSavingStopPreviewObject = null;
    private boolean mIsStopRequested = false;
    /**
     * Whole prepare-recording argument array and start flag, both recorded only in video mode and
     * forwarded unchanged to the video preview state.
     */
    private Object[] mSavingPrepareRecordingObjects = null;
    private boolean mIsStartRecordingRequested = false;
    private boolean mIsVideo;

    DeviceStateWaitingSessionConfigured(boolean isVideo) {
        super("StateWaitingSessionConfigured");
        mIsVideo = isVideo;
    }

    /**
     * Seeds the pending recording and stop values so that requests a caller already holds reach
     * this state and later the video preview state.
     */
    DeviceStateWaitingSessionConfigured(
            Object[] args,
            boolean isStartRecordingRequested,
            Object stopPreviewObject, boolean isStopRequested, boolean isVideo) {
        super("StateWaitingSessionConfigured");
        mSavingPrepareRecordingObjects = args;
        mIsStartRecordingRequested = isStartRecordingRequested;
        mSavingStopPreviewObject = stopPreviewObject;
        mIsStopRequested = isStopRequested;
        mIsVideo = isVideo;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        // Saved requests and flags are not passed to the closing state.
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... args) {
        // args[0] : CameraSessionId
        // args[1] : a preview surface
        CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) args[0];
        Surface previewSurface = (Surface) args[1];
        // A rejected surface is only logged; this handler sets no next state.
        if (!context.getSurfaceInfo().setPreviewSurface(sessionId, previewSurface)) {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + sessionId.toString());
            }
        }
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        // A later call overwrites an earlier one, so only the newest request is replayed. args[1]
        // may be null, which picks the photo path at configure time.
        mSavingPreviewSessionRequest = (CameraDeviceHandler.PreviewSessionRequest) args[0];
        mSavingRecordingProfile = (RecordingProfile) args[1];
    }

    @Override
    public void handleStartRecording(DeviceStateContext context, Object... args) {
        // Ignored in photo mode; in video mode the flag rides along to DeviceStateVideoPreview.
        if (mIsVideo) {
            mIsStartRecordingRequested = true;
        }
    }

    @Override
    public void handleStopRecording(DeviceStateContext context, Object... args) {
        // The stop is only noted when a lens switch is in progress during streaming; otherwise it
        // is dropped in this state.
        if (context.isSwitchLensDuringStreaming()) {
            context.setReceiveStopRquestDuringStreaming(true);
        }
    }

    @Override
    public void handleCaptureSessionConfigured(DeviceStateContext context, Object... args) {
        // args[0] : camera session
        CameraCaptureSession captureSession = (CameraCaptureSession) args[0];
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        // Null means configuration failed. The handler notifies the error, calls onConfigureFailed
        // with the null session, enters the error state and returns before anything is stored.
        if (captureSession == null) {
            sendNotifyOtherError(context, sessionId,
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CONFIGURE_FAILED);
            context.getCameraDeviceHandlerCallback().onConfigureFailed(sessionId, captureSession);
            setNextState(new DeviceStateError(
                    "Failed to create capture session.",
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CONFIGURE_FAILED.ordinal()));
            return;
        }
        // Passes true for photo and false for video.
        context.setCropRegionChecker(!mIsVideo);
        context.createCaptureRequestDumper(captureSession);
        context.getCaptureSessionInfo().captureSession = captureSession;
        if (mSavingPreviewSessionRequest != null) {
            if (CamLog.DEBUG) {
                CamLog.d("recreate session. request=" + mSavingPreviewSessionRequest.toString());
            }
            if (mSavingRecordingProfile == null) {
                createPhotoPreviewSession(context, mSavingPreviewSessionRequest);
            } else {
                createVideoPreviewSession(context, mSavingPreviewSessionRequest, mSavingRecordingProfile);
            }
            // Cleared so that the next configured callback takes the preview branch rather than
            // rebuilding again; this method itself sets no next state in this branch.
            mSavingPreviewSessionRequest = null;
            mSavingRecordingProfile = null;
        } else if (context.getSurfaceInfo() != null) {
            context.getCameraDeviceHandlerCallback().onConfigured(sessionId, captureSession);
            context.setPreviewResultChecker();
            // Example: with mIsVideo true, a stop-preview that arrived earlier reaches
            // DeviceStateVideoPreview as mIsStopRequested true plus its argument, while in photo
            // mode it is discarded.
            if (mIsVideo) {
                setNextState(new DeviceStateVideoPreview(true, mSavingPrepareRecordingObjects, mIsStartRecordingRequested, mSavingStopPreviewObject, mIsStopRequested));
            } else {
                setNextState(new DeviceStatePhotoPreview(true));
            }
        } else {
            // Goes through this class's own handleError, so code -1 reaches DeviceStateError
            // without any onError callback.
            handleError(context, "Failed to open camera.", -1);
        }
    }

    @Override
    public void handlePrepareRecording(DeviceStateContext context, Object... args) {
        if (mIsVideo) {
            mSavingPrepareRecordingObjects = args;
        }
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
        mIsStopRequested = true;
        // Only the newest stop-preview argument is kept.
        mSavingStopPreviewObject = args[0];
    }

    @Override
    public void handleStartAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        context.setAutoFlashResultChecker();
    }

    @Override
    public void handleStopAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        context.removeAutoFlashResultChecker();
    }

    @Override
    public void handleError(DeviceStateContext context, Object... args) {
        // args[0]:message
        // args[1]:the error code
        String message = (String) args[0];
        // args[1] must be a boxed Integer; the cast unboxes it, so null throws
        // NullPointerException.
        int errorCode = (int) args[1];
        setNextState(new DeviceStateError(message, errorCode));
    }

    /**
     * Start preview is ignored until the session is configured.
     */
    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... args) {
        // The enabled flag is set even when the feature is unsupported. The checker is attached
        // only if the platform reports histogram support for this camera id; otherwise any
        // existing checker is removed. A false return from setHistogramResultChecker is logged as
        // an already-running monitor.
        context.setHistogramEnabled(true);
        if (PlatformCapability.isHistogramSupported(context.getCameraInfo().getCameraId())) {
            if (!context.setHistogramResultChecker() && CamLog.DEBUG) {
                CamLog.d("Histogram monitor is already running.");
            }
        } else {
            context.removeHistogramResultChecker();
        }
    }

    @Override
    public void handleStopHistogramMonitoring(DeviceStateContext context, Object... args) {
        context.setHistogramEnabled(false);
        context.removeHistogramResultChecker();
    }

    /**
     * Face detection, object tracking and request updates are ignored while waiting here.
     */
    @Override
    public void handleStopFaceDetection(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
    }
}
