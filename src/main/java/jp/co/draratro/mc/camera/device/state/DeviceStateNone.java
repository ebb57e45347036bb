/*
 * Idle state with no camera info, and the state a lens switch returns to after finalize.
 * handleInitialize creates the camera info from the session and camera ids, stores the callback,
 * and moves either to DeviceStatePendingCameraOpen or to DeviceStateInitialize.
 */
package jp.co.draratro.mc.camera.device.state;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.PerfLog;

public class DeviceStateNone extends DeviceState {
    public DeviceStateNone(){
        super("StateNone");
    }

    @Override
    public void handleInitialize(DeviceStateContext deviceStateContext, Object... params) {
        PerfLog.HANDLE_INITIALIZE.begin();

        // params holds the session id, the camera id, the pending-open flag, then the state
        // machine callback.
        deviceStateContext.createCameraInfo((CameraDeviceHandler.CameraSessionId) params[0], (CameraInfo.CameraId) params[1]);
        boolean isPendingCameraOpen = (boolean) params[2];
        deviceStateContext.setCallback((IDeviceStateMachineCallback) params[3]);
        // When an open is pending, initialization waits in DeviceStatePendingCameraOpen instead of
        // going straight to DeviceStateInitialize.
        if (isPendingCameraOpen) {
            setNextState(new DeviceStatePendingCameraOpen());
        } else {
            setNextState(new DeviceStateInitialize());
        }

        PerfLog.HANDLE_INITIALIZE.end();
    }

}
