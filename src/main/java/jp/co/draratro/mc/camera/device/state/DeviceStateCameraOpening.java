/*
 * Waits for the device-opened callback, collecting an early preview surface, and then starts the
 * first session. When the camera opens it announces power on and the camera id unless a lens
 * switch is in progress, and calls onOpened. It then builds a video or photo preview session and
 * picks the state that waits for configuration. A high-speed recording with a deferred surface is
 * instead handed to DeviceStateWaitingEvfPrepared. If the surface arrives before the open, it
 * moves to DeviceStateWaitingCameraOpened, which carries the same request and profile.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.view.Surface;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.GlobalCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.global.BuiltInCameraIds;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FpsUtil;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateCameraOpening extends DeviceState {
    private CameraDeviceHandler.PreviewSessionRequest mPreviewRequest;
    private RecordingProfile mRecordingProfile;
    /**
     * When true, the session is configured before the preview surface exists.
     */
    private final boolean mIsUseDeferredSurface;

    DeviceStateCameraOpening(CameraDeviceHandler.PreviewSessionRequest request, RecordingProfile recordingProfile, boolean isUseDeferredSurface) {
        super("StateCameraOpening");
        mPreviewRequest = request;
        mRecordingProfile = recordingProfile;
        mIsUseDeferredSurface = isUseDeferredSurface;
    }

    @Override
    public void handleCameraClose(DeviceStateContext deviceStateContext, Object... params) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext deviceStateContext, Object... params) {
        CameraDeviceHandler.CameraSessionId cameraSessionId = (CameraDeviceHandler.CameraSessionId) params[0];
        Surface surface = (Surface) params[1];

        // A surface that SurfaceInfo rejects leaves the state unchanged, so a later
        // handleEvfPrepared can still supply one.
        if (!deviceStateContext.getSurfaceInfo().setPreviewSurface(cameraSessionId, surface)) {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + cameraSessionId.toString());
            }
            return;
        }
        setNextState(new DeviceStateWaitingCameraOpened(mPreviewRequest, mRecordingProfile));
    }

    @Override
    public void handleCameraOpened(DeviceStateContext deviceStateContext, Object... params) {
        PerfLog.HANDLE_CAMERA_OPENED.begin();

        Context appContext = deviceStateContext.getApplicationContext();
        CameraDeviceHandler.CameraSessionId cameraSessionId = deviceStateContext.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        // A non-null recording profile selects the video path throughout this method.
        boolean isVideoRecording = (mRecordingProfile != null);

        // Status is published only on a real open; a lens switch during streaming skips it.
        if (!deviceStateContext.isSwitchLensDuringStreaming()) {
            new EachCameraStatusPublisher(appContext, cameraId)
                    .put(new DeviceStatus(DeviceStatus.Value.POWER_ON))
                    .publish();
            new GlobalCameraStatusPublisher(appContext)
                    .put(new BuiltInCameraIds(cameraId))
                    .publish();
        }
        deviceStateContext.getCameraDeviceHandlerCallback().onOpened(cameraSessionId);

        // All three must hold: video, deferred surface, and a capture rate that FpsUtil treats as
        // high speed.
        if (isVideoRecording && mIsUseDeferredSurface && FpsUtil.INSTANCE.isHighSpeedFps(mRecordingProfile.getVideoCaptureRate())) {
            // A high-speed session takes no deferred preview output: it is created once the surface comes.
            DeviceStateWaitingEvfPrepared waiting = new DeviceStateWaitingEvfPrepared(true);
            waiting.handleCreateSession(deviceStateContext, mPreviewRequest, mRecordingProfile);
            setNextState(waiting);
            // Ends the timing here because this path returns before the end of the method.
            PerfLog.HANDLE_CAMERA_OPENED.end();
            return;
        }
        if (isVideoRecording) {
            createVideoPreviewSession(deviceStateContext, mPreviewRequest, mRecordingProfile);
        } else {
            createPhotoPreviewSession(deviceStateContext, mPreviewRequest);
        }

        if (mIsUseDeferredSurface) {
            setNextState(new DeviceStateWaitingSessionConfiguring(isVideoRecording));
        } else {
            DeviceStateContext.SurfaceInfo surfaceInfo = deviceStateContext.getSurfaceInfo();
            // Without a deferred surface the preview surface must already be valid, or the open
            // fails with code -1.
            if (surfaceInfo != null && surfaceInfo.getPreviewSurface().isValid()) {
                setNextState(new DeviceStateWaitingSessionConfigured(isVideoRecording));
            } else {
                handleError(deviceStateContext, "Not set surface.", -1);
            }
        }

        PerfLog.HANDLE_CAMERA_OPENED.end();
    }

    @Override
    public void handleStartMonitorPoseRotation(DeviceStateContext deviceStateContext, Object... params) {
        if (!deviceStateContext.setPoseRotationResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("PoseRotation is already running.");
            }
        }
    }

    @Override
    public void handleError(DeviceStateContext deviceStateContext, Object... params) {
        String errorMessage = (String) params[0];
        int errorCode = (int) params[1];
        // Moves to DeviceStateError directly; unlike DeviceStateInitialize, no onError callback is
        // made from here.
        setNextState(new DeviceStateError(errorMessage, errorCode));
    }

    @Override
    public void handleStopRecording(DeviceStateContext deviceStateContext, Object... params) {
        // Stop requests are only recorded while switching lenses during streaming.
        if (deviceStateContext.isSwitchLensDuringStreaming()) {
            deviceStateContext.setReceiveStopRquestDuringStreaming(true);
        }
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext deviceStateContext, Object... params) {
        // On cameras without histogram support a start request removes any existing histogram
        // checker rather than adding one.
        if (PlatformCapability.isHistogramSupported(deviceStateContext.getCameraInfo().getCameraId())) {
            if (!deviceStateContext.setHistogramResultChecker()) {
                if (CamLog.DEBUG) {
                    CamLog.d("Histogram monitor is already running.");
                }
            }
        } else {
            deviceStateContext.removeHistogramResultChecker();
        }
    }

    @Override
    public void handleStopHistogramMonitoring(DeviceStateContext deviceStateContext, Object... params) {
        deviceStateContext.removeHistogramResultChecker();
    }
}
