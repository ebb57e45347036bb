/*
 * First state after creation: it starts opening the camera and then waits in
 * DeviceStateCameraOpening. handleCameraOpen binds the extension service, asks the CameraManager
 * to open the camera with the context's state callback and status-thread handler, and reports
 * onOpening. An open failure is reported as ERROR_ON_CAMERA_OPEN and leads to DeviceStateError. A
 * preview surface may be stored here before the open starts.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraAccessException;
import android.view.Surface;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CameraExtensionServiceUtil;
import jp.co.draratro.mc.camera.util.PerfLog;

public class DeviceStateInitialize extends DeviceState {
    DeviceStateInitialize(){
        super("StateInitialize");
    }

    @Override
    public void handleCameraOpen(DeviceStateContext deviceStateContext, Object... params) {
        PerfLog.HANDLE_CAMERA_OPEN.begin();

        deviceStateContext.getDeviceHandler();
        // params holds the preview request, then the recording profile, then the deferred-surface
        // flag; all three are passed on to the opening state.
        CameraDeviceHandler.PreviewSessionRequest request = (CameraDeviceHandler.PreviewSessionRequest) params[0];
        RecordingProfile recordingProfile = (RecordingProfile) params[1];
        boolean isUseDeferredSurface = (boolean) params[2];
        CameraInfo.CameraId cameraId = deviceStateContext.getCameraInfo().getCameraId();
        DeviceStateContext.CameraStateCallback callback = deviceStateContext.getCameraStateCallback();

        // The extension service is bound before the open is attempted.
        CameraExtensionServiceUtil.getInstance().bindService();

        CamLog.d("openCamera Process [IN]");

        PerfLog.OPEN_CAMERA.begin();
        try {
            // The open runs asynchronously; its result comes back through the callback on the
            // status thread, which DeviceStateCameraOpening handles.
            deviceStateContext.getCameraManager().openCamera(cameraId.getCameraInfo().getOpenCameraId(), callback, deviceStateContext.getCameraDeviceStatusThreadHandler());
        } catch (SecurityException e) {
            CamLog.e("OpenCameraTask() : Failed by SecurityException", e);
            sendNotifyOtherError(deviceStateContext, deviceStateContext.getCameraInfo().getSessionId(), CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            // The code is stored as an ordinal so that DeviceStateError.handleCameraClose can
            // recognise an open failure and skip the closing sequence.
            setNextState(new DeviceStateError("Failed by CameraAccessException.", CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN.ordinal()));
            return;
        } catch (CameraAccessException | IllegalArgumentException e) {
            CamLog.e("OpenCameraTask() : Failed by CameraAccessException", e);
            sendNotifyOtherError(deviceStateContext, deviceStateContext.getCameraInfo().getSessionId(), CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            setNextState(new DeviceStateError("Failed by CameraAccessException.", CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN.ordinal()));
            return;
        }
        PerfLog.OPEN_CAMERA.end();

        deviceStateContext.getCameraDeviceHandlerCallback().onOpening(deviceStateContext.getCameraInfo().getSessionId());
        // Runs only after the open was requested without an exception.
        deviceStateContext.checkVendorTagAvailable(cameraId);

        CamLog.d("openCamera Process. [OUT]");
        setNextState(new DeviceStateCameraOpening(request, recordingProfile, isUseDeferredSurface));

        PerfLog.HANDLE_CAMERA_OPEN.end();
    }

    @Override
    public void handleCameraClose(DeviceStateContext deviceStateContext, Object... params) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext deviceStateContext, Object... params) {
        CameraDeviceHandler.CameraSessionId cameraSessionId = (CameraDeviceHandler.CameraSessionId) params[0];
        Surface surface = (Surface) params[1];
        // A surface that arrives early is stored without leaving this state; a rejected surface is
        // only logged.
        if (!deviceStateContext.getSurfaceInfo().setPreviewSurface(cameraSessionId, surface)) {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + cameraSessionId.toString());
            }
        }
    }

    @Override
    public void handleError(DeviceStateContext deviceStateContext, Object... params) {
        String errorMessage = (String) params[0];
        int errorCode = (int) params[1];

        // The handler callback hears of the error before the move to DeviceStateError, using the
        // code passed in params[1].
        deviceStateContext.getCameraDeviceHandlerCallback().onError(deviceStateContext.getCameraInfo().getSessionId(), errorCode);
        setNextState(new DeviceStateError(errorMessage, errorCode));
    }

}
