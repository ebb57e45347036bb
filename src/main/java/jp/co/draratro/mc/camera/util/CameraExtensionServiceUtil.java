/*
 * Binds to an extension service in another package and forwards camera status ContentValues to it
 * through its binder interface. bindService, unBindService and updateCameraStatus post their work
 * to one executor, so callers never block. The first status update after a bind waits up to three
 * seconds on a latch that the connection callback counts down. lockCameraStatusUpdate can also
 * make updates wait until unlockCameraStatusUpdate is called. An update that finds no connected
 * service is dropped.
 */
package jp.co.draratro.mc.camera.util;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.velnenor.cameracommon.ICameraExtensionService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.CameraApplication;

/**
 * Camera extension service utility
 */
public class CameraExtensionServiceUtil {

    /**
     * This is the longest time a status update waits for the first connection after a bind.
     */
    private static final int CAMERA_EXTENSION_SERVICE_WAIT_TIMEOUT_MILLIS = 3000;
    private static final String CAMERA_EXTENSION_SERVICE_CLASS = "com.velnenor.cameracommon.CameraExtensionService";
    private static final String CAMERA_COMMON_PACKAGE = "com.velnenor.cameracommon";

    /**
     * Eagerly created; the constructor builds the executor that runs every bind, unbind and update
     * task.
     */
    private static final CameraExtensionServiceUtil sInstance = new CameraExtensionServiceUtil();

    private ServiceConnectionCallback mServiceConnection;
    private ICameraExtensionService mService;
    /**
     * Created with count 1 on each bind and counted down on connect or disconnect; getService
     * discards it after its first wait, so only one update waits.
     */
    private CountDownLatch mConnectedSignal;
    private ExecutorService mBackWorker = null;
    /**
     * Non-null only between lockCameraStatusUpdate and unlockCameraStatusUpdate; update tasks that
     * see it block until it is counted down.
     */
    private CountDownLatch mUpdateCameraStatusLock = null;
    /**
     * True only when bindService reported success; stopService unbinds only then, so an unbind
     * without a bind does nothing.
     */
    private boolean mShouldUnbind;

    private CameraExtensionServiceUtil() {
        mBackWorker = ThreadUtil.buildExecutor("CameraExtensionService-Thread");
    }

    public static CameraExtensionServiceUtil getInstance (){
        return sInstance;
    }

    private void startService() {
        // The latch is created before binding so a connection callback that arrives early still
        // finds it to count down.
        mConnectedSignal = new CountDownLatch(1);
        mServiceConnection = new ServiceConnectionCallback();
        Intent intent = new Intent();
        intent.setClassName(CAMERA_COMMON_PACKAGE,CAMERA_EXTENSION_SERVICE_CLASS);
        Context context = CameraApplication.getContext();
        mShouldUnbind = context.bindService(intent,mServiceConnection,Context.BIND_AUTO_CREATE);
        if (mShouldUnbind) {
            if (CamLog.DEBUG) {
                CamLog.d("bind Camera extension service succeed");
            }
        } else {
            context.unbindService(mServiceConnection);
        }
    }

    private void stopService() {
        if (mShouldUnbind) {
            mShouldUnbind = false;
            Context context = CameraApplication.getContext();
            if (CamLog.DEBUG) {
                CamLog.d("unbindService Camera extension service");
            }
            context.unbindService(mServiceConnection);
            mServiceConnection = null;
            mService = null;
            mConnectedSignal = null;
        }
    }

    private ICameraExtensionService getService() {
        // Waits only when no service is set yet and the latch is still open; after a connection it
        // returns at once.
        if (mService == null && mConnectedSignal != null && mConnectedSignal.getCount() > 0) {
            try {
                mConnectedSignal.await(CAMERA_EXTENSION_SERVICE_WAIT_TIMEOUT_MILLIS,
                        TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                CamLog.e("getCameraExtensionService fail " + e);
            } finally {
                // The latch is discarded after a connect, disconnect, timeout or interrupt, so
                // later calls return mService directly, which may still be null.
                mConnectedSignal = null;
            }
        }

        return mService;
    }

    public void lockCameraStatusUpdate() {
        // Repeated lock calls share one latch; a single unlock then releases every task waiting on
        // it.
        if (mUpdateCameraStatusLock == null) {
            mUpdateCameraStatusLock = new CountDownLatch(1);
        }
    }

    public void unlockCameraStatusUpdate() {
        if (mUpdateCameraStatusLock != null) {
            mUpdateCameraStatusLock.countDown();
            mUpdateCameraStatusLock = null;
        }
    }

    public void updateCameraStatus(ContentValues contentValues) {
        // Returns immediately; the update runs later on the worker, which may block on the
        // connection or the lock.
        mBackWorker.execute(new UpdateCameraStatusTask(contentValues));
    }

    public void bindService() {
        mBackWorker.execute(new Runnable() {
            @Override
            public void run() {
                startService();
            }
        });
    }

    public void unBindService() {
        mBackWorker.execute(new Runnable() {
            @Override
            public void run() {
                stopService();
            }
        });
    }

    private class ServiceConnectionCallback implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ICameraExtensionService.Stub.asInterface(service);
            if (mConnectedSignal != null && mConnectedSignal.getCount() > 0) {
                mConnectedSignal.countDown();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Counting down on disconnect frees a waiting update from the full timeout; it then
            // sees a null service and skips the update.
            mService = null;
            if (mConnectedSignal != null && mConnectedSignal.getCount() > 0) {
                mConnectedSignal.countDown();
            }
        }
    }

    private class UpdateCameraStatusTask implements Runnable {
        private ContentValues mContentValues;

        public UpdateCameraStatusTask(ContentValues contentValues) {
            mContentValues = contentValues;
        }

        @Override
        public void run() {
            ICameraExtensionService service = getService();
            if (service != null) {
                try {
                    // Copied to a local so that if unlock nulls the field after the check, await
                    // still runs on the latch that was already counted down.
                    CountDownLatch lock = mUpdateCameraStatusLock;
                    if (lock != null) {
                        lock.await();
                    }
                    service.updateCameraStatus(mContentValues);
                } catch (Exception e) {
                    CamLog.e("Camera extension service updateCameraStatus failed " +
                        "ContentValues = " + mContentValues);
                }
            }
        }
    }
}
