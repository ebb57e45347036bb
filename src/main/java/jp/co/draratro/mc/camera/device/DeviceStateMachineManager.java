/*
 * Creates a DeviceStateMachine for each camera session and keeps a lock-guarded list of the
 * sessions still active. createDeviceStateMachine gives each machine its own handler thread, lists
 * the session and sends the initialize event, telling the machine whether earlier sessions were
 * still active. When a machine reports itself invalid through the inner lifecycle callback, its
 * session is removed from the list, and the outer callback hears of it only if the session was
 * still listed.
 */
package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.util.LinkedList;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.device.state.IDeviceStateMachineCallback;
import jp.co.draratro.mc.camera.util.CamLog;

class DeviceStateMachineManager {

    private Context mApplicationContext;
    private CameraDeviceHandler.CameraDeviceHandlerInquirer mCameraDeviceHandler;
    private Handler mUiThreadHandler;
    /**
     * Outer lifecycle listener; it may be null, and onInvalid forwards to it only when it is set.
     */
    private DeviceStateMachine.IDeviceStateMachineLifeCycle mDeviceStateMachineCallback = null;
    private final Object mActiveCameraSessionListLock = new Object();
    /**
     * Session ids in the order they were offered; it is read and changed only while holding
     * mActiveCameraSessionListLock.
     */
    private LinkedList<CameraDeviceHandler.CameraSessionId> mActiveCameraSessionList;

    DeviceStateMachineManager(Context applicationContext, CameraDeviceHandler.CameraDeviceHandlerInquirer cameraDeviceHandler, DeviceStateMachine.IDeviceStateMachineLifeCycle deviceStateMachineCallback) {
        mApplicationContext = applicationContext;
        mCameraDeviceHandler = cameraDeviceHandler;
        mUiThreadHandler = CameraApplication.getUiThreadHandler();
        mDeviceStateMachineCallback = deviceStateMachineCallback;
        mActiveCameraSessionList = new LinkedList<>();
    }

    DeviceStateMachine createDeviceStateMachine(CameraDeviceHandler.CameraSessionId sessionId, CameraInfo.CameraId cameraId, IDeviceStateMachineCallback callback) {
        if (CamLog.DEBUG) {CamLog.d("Initialize DeviceState. create sessionID:" + sessionId);}
        synchronized (mActiveCameraSessionListLock) {
            // One thread per session, named after the session id, at urgent display priority.
            HandlerThread deviceAccessThread = new HandlerThread("CameraAccess_" + sessionId.toString(), Process.THREAD_PRIORITY_URGENT_DISPLAY);
            deviceAccessThread.start();
            Handler deviceAccessHandler = new Handler(deviceAccessThread.getLooper());
            // Taken before this session is offered, so it reflects only earlier sessions: with one
            // session listed, the new machine is initialized with true.
            boolean hasAliveSession = mActiveCameraSessionList.size() > 0;
            if (hasAliveSession) {
                CamLog.d("Session[" + sessionId + "] is pending to open due to active session[" + mActiveCameraSessionList.getFirst() + "] exists.");
            }
            DeviceStateMachine deviceStateMachine = new DeviceStateMachine(
                    mApplicationContext,
                    mCameraDeviceHandler,
                    deviceAccessHandler,
                    mUiThreadHandler,
                    new DeviceStateMachineLifeCycleCallback());
            // Listed while still holding the lock, so a concurrent call sees this session as
            // active before the initialize event is sent.
            mActiveCameraSessionList.offer(sessionId);
            deviceStateMachine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_INITIALIZE, sessionId, cameraId, hasAliveSession, callback);
            return deviceStateMachine;
        }
    }

    /**
     * Returns false when the id is not listed, so a caller can tell whether this call was the one
     * that removed it.
     */
    boolean removeActiveCameraSession(CameraDeviceHandler.CameraSessionId sessionId) {
        synchronized (mActiveCameraSessionListLock) {
            if (mActiveCameraSessionList.contains(sessionId)) {
                mActiveCameraSessionList.remove(sessionId);
                return true;

            } else {
                CamLog.w("Session[" + sessionId + "] is already invalid.");
                return false;
            }
        }
    }

    /**
     * Counts a session as active again: a lens switch during streaming opens its next camera.
     */
    void addActiveCameraSession(CameraDeviceHandler.CameraSessionId sessionId) {
        synchronized (mActiveCameraSessionListLock) {
            mActiveCameraSessionList.offer(sessionId);
        }
    }

    private class DeviceStateMachineLifeCycleCallback implements DeviceStateMachine.IDeviceStateMachineLifeCycle {
        @Override
        public void onInvalid(CameraDeviceHandler.CameraSessionId sessionId) {
            // Stops here when the session was already removed, so the outer listener is not told
            // twice about the same session.
            if (!removeActiveCameraSession(sessionId)) {
                return;
            }
            if (mDeviceStateMachineCallback != null) {
                mDeviceStateMachineCallback.onInvalid(sessionId);
            }
        }
    }
}
