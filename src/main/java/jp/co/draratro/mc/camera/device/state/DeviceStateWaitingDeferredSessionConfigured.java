/*
 * State waiting for a capture session created with a deferred preview surface to be configured.
 * Requests arriving meanwhile (a new session, stop preview, prepare and start recording, bokeh
 * enable) are stored in fields rather than acted on. When configuration succeeds, the session is
 * stored on the context; a stored session request then makes it create that session and keep
 * waiting, and otherwise it moves on to preview or waits for the preview surface, passing the
 * stored requests along. A null session reports a configure failure and moves to the error state.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * State for waiting for Deferred session configured.
 */
public class DeviceStateWaitingDeferredSessionConfigured extends DeviceState {
    /**
     * Chooses the video or photo branch; when false, prepare and start recording requests are
     * dropped and the crop region checker is enabled.
     */
    private boolean mIsVideo;
    /**
     * Set by the constructor or by handleCreateSession; when non-null at configuration, a session
     * is created from it and it is cleared instead of moving on.
     */
    private CameraDeviceHandler.PreviewSessionRequest mSavingPreviewSessionRequest = null;
    private RecordingProfile mSavingRecordingProfile = null;
    /**
     * Raw arguments of the latest bokeh-enable request, forwarded only to the video preview state.
     */
    private Object[] mSavingBokehEnableObjects;
    /**
     * Argument of the latest stop-preview request, forwarded to the next state together with
     * mIsStopRequested.
     */
    private Object mSavingStopPreviewObject = null;
    private boolean mIsStopRequested = false;
    /**
     * Raw arguments of the latest prepare-recording request in video mode, forwarded to the next
     * state.
     */
    private Object[] mSavingPrepareRecordingObjects = null;
    private boolean mIsStartRecordingRequested = false;

    /** constructor */
    DeviceStateWaitingDeferredSessionConfigured(boolean isVideo) {
        super("StateWaitingDeferredSessionConfigured");
        mIsVideo = isVideo;
    }

    DeviceStateWaitingDeferredSessionConfigured(boolean isVideo,
            CameraDeviceHandler.PreviewSessionRequest request, RecordingProfile recordingProfile) {
        super("StateWaitingDeferredSessionConfigured");
        mIsVideo = isVideo;
        mSavingPreviewSessionRequest = request;
        mSavingRecordingProfile = recordingProfile;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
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
    public void handleEvfPrepared(DeviceStateContext context, Object... args) {
        CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) args[0];
        Surface surface = (Surface) args[1];
        // A false result is only logged; the surface is read again when the session is configured.
        if (context.getSurfaceInfo().setPreviewSurface(sessionId, surface)) {
            // Nothing more to do here.
        } else {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + sessionId.toString());
            }
        }
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        // Just keep the request.
        mSavingPreviewSessionRequest = (CameraDeviceHandler.PreviewSessionRequest) args[0];
        // A later call replaces the stored pair; a null profile means a photo session will be
        // created.
        mSavingRecordingProfile = (RecordingProfile) args[1];
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
        // The stop is only recorded and passed on to the next state.
        mIsStopRequested = true;
        mSavingStopPreviewObject = args[0];
    }

    @Override
    public void handlePrepareRecording(DeviceStateContext context, Object... args) {
        // Recording requests are dropped in photo mode.
        if (!mIsVideo) {
            return;
        }
        mSavingPrepareRecordingObjects = args;
    }

    @Override
    public void handleStartRecording(DeviceStateContext context, Object... args) {
        if (!mIsVideo) {
            return;
        }
        mIsStartRecordingRequested = true;
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleCaptureSessionConfigured(DeviceStateContext context, Object... args) {
        CameraCaptureSession session = (CameraCaptureSession) args[0];
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        if (session == null) {
            // Session configuration failed, then notify the error to the application.
            sendNotifyOtherError(context, sessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CONFIGURE_FAILED);

            // The callback receives the session id and the null session after the error
            // notification.
            context.getCameraDeviceHandlerCallback().onConfigureFailed(sessionId, session);
            // The error code passed is the ordinal of the configure-failed enum value.
            setNextState(new DeviceStateError("Failed to create capture session.",
                                              CameraDeviceHandler.ErrorCode.ERROR_ON_CONFIGURE_FAILED.ordinal()));
            return;
        }
        // The crop region checker is enabled only for photo sessions.
        context.setCropRegionChecker(!mIsVideo);

        context.createCaptureRequestDumper(session);
        // The session is stored on the context before any branch, so both the recreate path and
        // the later states see it.
        context.getCaptureSessionInfo().captureSession = session;
        if (mSavingPreviewSessionRequest != null) {
            if (CamLog.DEBUG) {
                CamLog.d("recreate session."
                        + " request=" + mSavingPreviewSessionRequest.toString());
            }
            // A null stored profile selects a photo session, otherwise a video session with that
            // profile.
            if (mSavingRecordingProfile == null) {
                createPhotoPreviewSession(context, mSavingPreviewSessionRequest);
            } else {
                createVideoPreviewSession(context, mSavingPreviewSessionRequest, mSavingRecordingProfile);
            }
            // Cleared so that the next configured event moves on instead of creating again; no
            // state change happens here, so this state waits for that event.
            mSavingPreviewSessionRequest = null;
            mSavingRecordingProfile = null;
            return;
        }
        // Without surface info the open is treated as failed and routed to handleError with code
        // -1.
        if (context.getSurfaceInfo() != null) {
            context.getCameraDeviceHandlerCallback().onConfigured(sessionId, session);
            Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
            // The preview surface must exist and be valid to go straight to preview; otherwise the
            // state waits for it.
            if (previewSurface != null && previewSurface.isValid()) {
                // The preview result checker is set only on the paths that go directly to a
                // preview state.
                context.setPreviewResultChecker();

                if (mIsVideo) {
                    // Stored bokeh arguments reach only this video preview transition, not the
                    // waiting-for-surface one.
                    setNextState(new DeviceStateVideoPreview(true, mSavingPrepareRecordingObjects,
                            mIsStartRecordingRequested, mSavingStopPreviewObject, mIsStopRequested,
                            mSavingBokehEnableObjects));
                } else {
                    setNextState(new DeviceStatePhotoPreview(true));
                }
            } else {
                if (mIsVideo) {
                    // The video variant carries the stored recording and stop requests; the photo
                    // variant carries only the flag.
                    setNextState(new DeviceStateWaitingEvfPrepared(mSavingPrepareRecordingObjects,
                            mIsStartRecordingRequested, mSavingStopPreviewObject, mIsStopRequested, mIsVideo));
                } else {
                    setNextState(new DeviceStateWaitingEvfPrepared(mIsVideo));
                }
            }
        } else {
            handleError(context, "Failed to open camera.", -1);
        }
    }

    @Override
    public void handleError(DeviceStateContext context, Object... args) {
        String message = (String) args[0];
        int errorCode = (int) args[1];
        // Expects args[0] as the message String and args[1] as the int error code; unlike the
        // camera-open state, the callback is not told here.
        setNextState(new DeviceStateError(message, errorCode));
    }

    @Override
    public void handleChangeLens(DeviceStateContext context, Object... args) {
        // Updates the context's camera id, which later calls such as the histogram support check
        // read.
        context.updateCameraId((CameraInfo.CameraId) args[0]);
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... args) {
        context.setHistogramEnabled(true);
        // Checked against the current camera id, which handleChangeLens may have changed.
        if (PlatformCapability.isHistogramSupported(context.getCameraInfo().getCameraId())) {
            if (!context.setHistogramResultChecker()) {
                if (CamLog.DEBUG) {
                    CamLog.d("Histogram monitor is already running.");
                }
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

    @Override
    public void handleStartBokehMonitoring(DeviceStateContext context, Object... args) {
        // The whole argument array is kept; a later call replaces an earlier one.
        mSavingBokehEnableObjects = args;
    }
}
