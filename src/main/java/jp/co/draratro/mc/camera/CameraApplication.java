package jp.co.draratro.mc.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import jp.co.draratro.mc.camera.idd.IddCamLog;
import jp.co.draratro.mc.camera.idd.core.IddManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The application: holds the application context, the UI thread's handler, the storage and the
 * Bluetooth remote for the whole app, and starts what every screen needs at process start: the
 * settings' initialisation, the reading of the platform's capabilities and the telemetry.
 */
public class CameraApplication extends Application {
    private static final String SETTING_INIT_THREAD_NAME = "CameraProSettingInit";

    private static Context sContext;
    private static Handler sUiThreadHandler;

    private Storage mStorage;
    private RemoconManager mRemoconManager;
    private Future<?> mCameraProSettingInitializeFuture;
    private int mStartedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sUiThreadHandler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(new ForegroundActivityCounter());

        // The settings are migrated off the UI thread; screens that read them wait for it with
        // awaitCameraProSettingInitialized. The camera settings load once the platform's
        // capabilities are known.
        ExecutorService executor = ThreadUtil.buildExecutor(SETTING_INIT_THREAD_NAME);
        mCameraProSettingInitializeFuture = executor.submit(() -> CameraProSetting.getInstance().init());
        executor.shutdown();
        PlatformCapability.prepareAsync(() -> CameraProSetting.getInstance().loadAllCameraSettings());

        mStorage = new Storage(this);
        mRemoconManager = new RemoconManager(this);
        IddManager.init(this, new IddCamLog());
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
     * Blocks until the settings' initialisation started at process start has finished.
     */
    public void awaitCameraProSettingInitialized() {
        try {
            mCameraProSettingInitializeFuture.get();
        } catch (ExecutionException e) {
            CamLog.e("Failed to initialize camera settings.", e);
        } catch (InterruptedException e) {
            CamLog.e("Failed to initialize camera settings.", e);
            Thread.currentThread().interrupt();
        }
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
