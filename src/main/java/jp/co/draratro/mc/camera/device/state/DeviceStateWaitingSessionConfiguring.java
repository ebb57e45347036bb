/*
 * Holds the device state machine while a capture session is configured and a preview surface is
 * still awaited, and either event can come first. If the surface arrives first and the context
 * accepts it, the machine moves to DeviceStateWaitingDeferredSessionConfigured carrying any saved
 * create-session request and profile. If the configured callback arrives first, the session is
 * stored in the context. Then either a saved request is re-issued, or onConfigured is reported and
 * the machine waits in DeviceStateWaitingEvfPrepared. A null session or handleError ends in
 * DeviceStateError.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateWaitingSessionConfiguring extends DeviceState {
    /**
     * Holds the latest create-session request and profile. They are handed to the deferred state
     * if the surface comes first, or re-issued when the session is configured; a null profile
     * means photo.
     */
    private CameraDeviceHandler.PreviewSessionRequest mSavingPreviewSessionRequest = null;
    private RecordingProfile mSavingRecordingProfile = null;
    private boolean mIsVideo;

    DeviceStateWaitingSessionConfiguring(boolean isVideo) {
        super("StateWaitingSessionConfiguring");
        mIsVideo = isVideo;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... args) {
        // args[0] : CameraSessionId
        // args[1] : a preview surface
        // args[2] : flag handed on to the deferred session state
        final CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) args[0];
        final Surface previewSurface = (Surface) args[1];
        // args[2] must be a non-null boxed Boolean; it is only passed on to the deferred state,
        // not read here.
        final boolean concurrentMode = (boolean) args[2];
        // Only an accepted surface changes state; a rejected one is logged, and the state keeps
        // waiting for another surface or the configured callback.
        if (context.getSurfaceInfo().setPreviewSurface(sessionId, previewSurface)) {
            setNextState(new DeviceStateWaitingDeferredSessionConfigured(
                    concurrentMode,
                    mSavingPreviewSessionRequest,
                    mSavingRecordingProfile));
        } else if (CamLog.DEBUG) {
            CamLog.d("not set surface. id=" + sessionId.toString());
        }
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        mSavingPreviewSessionRequest = (CameraDeviceHandler.PreviewSessionRequest) args[0];
        mSavingRecordingProfile = (RecordingProfile) args[1];
    }

    @Override
    public void handleCaptureSessionConfigured(DeviceStateContext context, Object... args) {
        // args[0] : camera session
        CameraCaptureSession captureSession = (CameraCaptureSession) args[0];
        // Null means configuration failed. Unlike the configured state, no onConfigureFailed call
        // is made before entering the error state.
        if (captureSession == null) {
            sendNotifyOtherError(context, context.getCameraInfo().getSessionId(),
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CONFIGURE_FAILED);
            setNextState(new DeviceStateError(
                    "Failed to create capture session.",
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CONFIGURE_FAILED.ordinal()));
            return;
        }
        // Crop checker is on for photo and off for video.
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
            // Cleared so that a later configured callback reports onConfigured instead of
            // rebuilding again.
            mSavingPreviewSessionRequest = null;
            mSavingRecordingProfile = null;
        } else {
            // Example: photo mode with no saved request reports the session, then waits in
            // DeviceStateWaitingEvfPrepared(false) for the surface.
            context.getCameraDeviceHandlerCallback().onConfigured(context.getCameraInfo().getSessionId(), captureSession);
            setNextState(new DeviceStateWaitingEvfPrepared(mIsVideo));
        }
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
        int errorCode = (int) args[1];
        // Reports the code to the callback before switching to the error state. args[1] must be a
        // non-null boxed Integer or the unboxing cast throws.
        context.getCameraDeviceHandlerCallback().onError(context.getCameraInfo().getSessionId(), errorCode);
        setNextState(new DeviceStateError(message, errorCode));
    }

    /**
     * Start and stop preview, face detection, object tracking and request updates are ignored in
     * this state.
     */
    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... args) {
        // The flag is set first even when unsupported, and the checker is attached only where the
        // platform supports histograms for this camera. A false return is logged as already
        // running.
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

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
    }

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
