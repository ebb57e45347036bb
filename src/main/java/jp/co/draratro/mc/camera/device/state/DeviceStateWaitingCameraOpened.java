/*
 * State held between the request to open the camera and the opened event. It keeps the preview
 * request and an optional recording profile given at construction. When the camera opens, it
 * publishes power-on and built-in camera id status, tells the callback, creates a video preview
 * session if a profile was given or a photo session otherwise, and moves to waiting for session
 * configuration. A close moves to camera closing, and an error is reported to the callback before
 * moving to the error state. Preview, update, face and tracking events are ignored, while
 * auto-flash and histogram monitoring changes are applied to the context at once.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.GlobalCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.global.BuiltInCameraIds;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * State waiting for camera opened.
 */
public class DeviceStateWaitingCameraOpened extends DeviceState {

    /**
     * Used for session creation once the camera is opened.
     */
    private CameraDeviceHandler.PreviewSessionRequest mPreviewRequest;
    /**
     * Null selects photo mode; non-null selects a video session and makes the next state's video
     * flag true.
     */
    private RecordingProfile mRecordingProfile;

    /** constructor */
    DeviceStateWaitingCameraOpened(CameraDeviceHandler.PreviewSessionRequest request,
            RecordingProfile recordingProfile) {
        super("StateWaitingCameraOpened");
        mPreviewRequest = request;
        mRecordingProfile = recordingProfile;
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... args) {
        // A close before the camera has opened goes straight to the closing state.
        setNextState(new DeviceStateCameraClosing());
    }

    /**
     * Ignored: the preview session is created in handleCameraOpened instead.
     */
    @Override
    public void handleStartPreview(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStopFaceDetection(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... args) {
    }

    @Override
    public void handleStartAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        // Monitoring changes go straight to the context rather than being deferred to a later
        // state.
        context.setAutoFlashResultChecker();
    }

    @Override
    public void handleStopAutoFlashMonitoring(DeviceStateContext context, Object... args) {
        context.removeAutoFlashResultChecker();
    }

    @Override
    public void handleCameraOpened(DeviceStateContext context, Object... args) {
        Context appContext = context.getApplicationContext();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        // Order: both statuses are published first, then the callback is told, then the session is
        // created.
        new EachCameraStatusPublisher(appContext, cameraId)
            .put(new DeviceStatus(DeviceStatus.Value.POWER_ON)).publish();
        new GlobalCameraStatusPublisher(appContext)
                .put(new BuiltInCameraIds(cameraId)).publish();
        context.getCameraDeviceHandlerCallback().onOpened(sessionId);
        if (mRecordingProfile != null) {
            createVideoPreviewSession(context, mPreviewRequest, mRecordingProfile);
        } else {
            createPhotoPreviewSession(context, mPreviewRequest);
        }

        // The flag is true exactly when a recording profile was given, matching the session type
        // created above.
        setNextState(new DeviceStateWaitingSessionConfigured(mRecordingProfile != null));
    }

    @Override
    public void handleError(DeviceStateContext context, Object... args) {
        // Expects args[0] as the message String and args[1] as the int error code; the callback is
        // told before the switch to the error state.
        String message = (String) args[0];
        int errorCode = (int) args[1];
        context.getCameraDeviceHandlerCallback().onError(
                context.getCameraInfo().getSessionId(), errorCode);
        setNextState(new DeviceStateError(message, errorCode));
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... args) {
        // The enabled flag is set even when the camera lacks histogram support; the result checker
        // is installed only when the platform supports it for this camera id, and any existing
        // checker is removed otherwise.
        context.setHistogramEnabled(true);
        if (PlatformCapability.isHistogramSupported(context.getCameraInfo().getCameraId())) {
            // A false return means a checker was already installed; this is only logged in debug
            // builds.
            if (!context.setHistogramResultChecker() && CamLog.DEBUG) {
                CamLog.d("Histogram monitor is already running.");
            }
        } else {
            context.removeHistogramResultChecker();
        }
    }

    @Override
    public void handleStopHistogramMonitoring(DeviceStateContext context, Object... args) {
        // Disables the flag and removes any installed checker, whether or not one was running.
        context.setHistogramEnabled(false);
        context.removeHistogramResultChecker();
    }

}
