package jp.co.draratro.mc.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velnenor.camera.bleremotecontrol.RemoconManager;

import jp.co.draratro.mc.camera.storage.Storage;

/**
 * The application: holds the application context, the UI thread's handler, the storage and the
 * Bluetooth remote for the whole app, and knows whether one of its activities is in the foreground.
 */
public class CameraApplication extends Application {
    private static Context sContext;
    private static Handler sUiThreadHandler;

    private Storage mStorage;
    private RemoconManager mRemoconManager;
    private int mStartedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sUiThreadHandler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(new ForegroundActivityCounter());
        mStorage = new Storage(this);
        mRemoconManager = new RemoconManager(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static Handler getUiThreadHandler() {
        return sUiThreadHandler;
    }

    public Storage getStorage() {
        return mStorage;
    }

    public RemoconManager getRemoconManager() {
        return mRemoconManager;
    }

    /**
     * @return true while at least one activity of this application is started.
     */
    public boolean hasForegroundActivity() {
        return mStartedActivityCount > 0;
    }

    private class ForegroundActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            mStartedActivityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mStartedActivityCount--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
