/*
 * Terminal error state: it logs the message and code, then waits for a close or finalize request.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.util.CamLog;

public class DeviceStateError extends DeviceState {
    private String mMessage;
    /**
     * Holds an ErrorCode ordinal, as stored by DeviceStateInitialize on open failure.
     */
    private int mErrorCode;

    DeviceStateError(String message, int errorCode){
        super("StateError");
        mMessage = message;
        mErrorCode = errorCode;
    }
    @Override
    public void entry(DeviceStateContext deviceStateContext) {
        CamLog.e("Error occurred.");
        CamLog.e("Error Message :" + mMessage + " Error Code :" + mErrorCode);
    }

    @Override
    public void handleCameraClose(DeviceStateContext deviceStateContext, Object... params) {
        // An open failure means no device exists, so the state callback is told it closed, with
        // null, instead of running DeviceStateCameraClosing.
        if (CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN.ordinal() == mErrorCode) {
            if (CamLog.DEBUG) {
                CamLog.d("Camera device is not opened.");
            }
            deviceStateContext.getCameraStateCallback().onClosed(null);
        } else {
            setNextState(new DeviceStateCameraClosing());
        }
    }

    @Override
    public void handleFinalize(DeviceStateContext deviceStateContext, Object... params) {
        CameraDeviceHandler.CameraSessionId cameraSessionId = (CameraDeviceHandler.CameraSessionId) params[0];
        // Same reference comparison as in the closing state; a finalize for another session is
        // ignored.
        if (cameraSessionId == deviceStateContext.getCameraInfo().getSessionId()) {
            setNextState(new DeviceStateFinalize(true));
        }
    }

}
