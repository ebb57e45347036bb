/*
 * State waiting for the preview surface to be supplied, with a timeout running from entry to exit.
 * When the surface is set and no session request was held back, it moves to video or photo preview
 * with any stored stop, prepare and start requests. A high-speed video session request is held
 * back until the surface arrives, then the session is created and the state moves to waiting for
 * session configuration. Photo or normal-rate video session requests are not held; they create a
 * session at once and move to waiting for deferred session configuration.
 */
package jp.co.draratro.mc.camera.device.state;

import android.view.Surface;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FpsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * State for waiting onEvfPrepared() call.
 */
public class DeviceStateWaitingEvfPrepared extends DeviceState {

    /**
     * 7000 ms, so the timeout started on entry lasts seven seconds.
     */
    private static final int WAITING_TIMEOUT = 7000; // msec

    private boolean mIsVideo;
    /**
     * Set only for high-speed video requests; its presence decides whether surface arrival creates
     * a session or goes straight to preview.
     */
    private CameraDeviceHandler.PreviewSessionRequest mSavingPreviewSessionRequest = null;
    private RecordingProfile mSavingRecordingProfile = null;
    private Object mSavingStopPreviewObject = null;
    private boolean mIsStopRequested = false;
    private Object[] mSavingPrepareRecordingObjects = null;
    private boolean mIsStartRecordingRequested = false;

    /** constructor */
    DeviceStateWaitingEvfPrepared(boolean isVideo) {
        super("StateWaitingEvfPrepared");
        mIsVideo = isVideo;
    }

    /**
     * Video-path constructor that carries the recording and stop requests gathered by the previous
     * state.
     */
    DeviceStateWaitingEvfPrepared(
            Object[] args,
            boolean isStartRecordingRequested,
            Object stopPreviewObject, boolean isStopRequested, boolean isVideo) {
        super("DeviceStateWaitingEvfPrepared");
        mSavingPrepareRecordingObjects = args;
        mIsStartRecordingRequested = isStartRecordingRequested;
        mSavingStopPreviewObject = stopPreviewObject;
        mIsStopRequested = isStopRequested;
        mIsVideo = isVideo;
    }

    @Override
    public void entry(DeviceStateContext context) {
        // Started on entry and stopped in exit, so any transition out of this state cancels the
        // timeout.
        context.startDeferredSurfaceTimeout(WAITING_TIMEOUT);
    }

    @Override
    public void exit(DeviceStateContext context) {
        context.stopDeferredSurfaceTimeout();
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
        // A false result leaves the state unchanged and is only logged.
        if (context.getSurfaceInfo().setPreviewSurface(sessionId, surface)) {
            if (mSavingPreviewSessionRequest == null) {
                // Only the direct-to-preview path sets the preview result checker here.
                context.setPreviewResultChecker();

                if (mIsVideo) {
                    // Stored stop and recording requests are forwarded so the preview state can
                    // act on them.
                    setNextState(new DeviceStateVideoPreview(true,
                            mSavingPrepareRecordingObjects,
                            mIsStartRecordingRequested, mSavingStopPreviewObject, mIsStopRequested));
                } else {
                    setNextState(new DeviceStatePhotoPreview(true));
                }
            } else {
                RecordingProfile recordingProfile = mSavingRecordingProfile;
                // Now createPreviewSession.
                if (recordingProfile == null) {
                    createPhotoPreviewSession(context, mSavingPreviewSessionRequest);
                } else {
                    createVideoPreviewSession(context, mSavingPreviewSessionRequest, recordingProfile);
                }
                // The stored requests move on to the session-configured wait, which applies them
                // after configuration.
                setNextState(new DeviceStateWaitingSessionConfigured(mSavingPrepareRecordingObjects,
                        mIsStartRecordingRequested, mSavingStopPreviewObject, mIsStopRequested, mIsVideo));
            }
        } else {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + sessionId.toString());
            }
        }
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... args) {
        CameraDeviceHandler.PreviewSessionRequest request = (CameraDeviceHandler.PreviewSessionRequest) args[0];
        // In video mode args[1] must be non-null, since its capture rate is read to choose between
        // immediate and postponed creation.
        RecordingProfile recordingProfile = (RecordingProfile) args[1];
        if (!mIsVideo) {
            // for PHOTO mode.
            createPhotoPreviewSession(context, request);
            // Photo sessions are created immediately without waiting for the surface.
            setNextState(new DeviceStateWaitingDeferredSessionConfigured(mIsVideo));
        } else if (!FpsUtil.INSTANCE.isHighSpeedFps(recordingProfile.getVideoCaptureRate())) {
            // for Non HFR/SFR mode.
            createVideoPreviewSession(context, request, recordingProfile);
            // Normal-rate video sessions are also created immediately.
            setNextState(new DeviceStateWaitingDeferredSessionConfigured(mIsVideo));
        } else {
            // High speed: postpone the creation until the preview surface is prepared.
            mSavingPreviewSessionRequest = request;
            // The latest request replaces any earlier one; creation happens in handleEvfPrepared.
            mSavingRecordingProfile = recordingProfile;
        }
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... args) {
        // Only recorded and passed on to whichever state follows.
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

    /**
     * Face detection and object tracking stops are ignored while no session is running.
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

    @Override
    public void handleError(DeviceStateContext context, Object... args) {
        String message = (String) args[0];
        int errorCode = (int) args[1];
        // Expects args[0] as the message String and args[1] as the int error code.
        setNextState(new DeviceStateError(message, errorCode));
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... args) {
        // The flag is set regardless of support; the checker is installed only when the current
        // camera supports histograms, and any existing one is removed otherwise.
        context.setHistogramEnabled(true);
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
        // Disables the flag and removes any installed checker.
        context.setHistogramEnabled(false);
        context.removeHistogramResultChecker();
    }

    @Override
    public void handleOnRequestPreviewFrameProvider(DeviceStateContext context, Object... args) {
        // The request is answered only when a preview frame provider exists; otherwise no reply is
        // sent.
        if (context.getCaptureSessionInfo().previewFrameProvider != null) {
            context.getCameraDeviceHandlerCallback()
                    .onRequestPreviewFrameGranted(context.getCaptureSessionInfo()
                            .previewFrameProvider);
        }
    }

}
