/*
 * Final teardown of a session, run once on entry. It cancels capture requests when asked, clears
 * surfaces, the deferred-surface timeout and session info, and quits the device thread. The closed
 * callback is made only after the device thread has been told to quit.
 */
package jp.co.draratro.mc.camera.device.state;

public class DeviceStateFinalize extends DeviceState {
    private boolean mNeedCancelCaptureRequest;
    DeviceStateFinalize(boolean needCancelCaptureRequest) {
        super("StateFinalize");
        mNeedCancelCaptureRequest = needCancelCaptureRequest;
    }

    @Override
    public void entry(DeviceStateContext deviceStateContext) {
        if (mNeedCancelCaptureRequest) {
            // Both closing and error states construct this with true, so pending requests are
            // cancelled before their sessions are cleared.
            deviceStateContext.cancelCaptureRequest();
        }
        deviceStateContext.clearSurfaceInfo();
        deviceStateContext.stopDeferredSurfaceTimeout();
        deviceStateContext.clearCaptureSessionInfo();
        deviceStateContext.quitDeviceThread();
        deviceStateContext.getCameraDeviceHandlerCallback().onClosed(deviceStateContext.getCameraInfo().getSessionId());
    }

}
