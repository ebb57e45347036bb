package jp.co.draratro.mc.camera;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.content.res.Configuration;
import android.util.Pair;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.controller.StateMachine;
import jp.co.draratro.mc.camera.controller.launcher.RequestCode;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.systemmonitor.BatteryChangedReceiver;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.FragmentController;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;

/**
 * The camera screen. InternalCameraActivity, the one-shot activities and the gesture trigger
 * activities extend it.
 */
public class CameraActivity extends AppCompatActivity implements UpdateDisplayMonitor, AutoPowerOffStateMonitor {
    /** Idle time before the camera powers off, and with a Bluetooth remote connected. */
    private static final long AUTO_POWER_OFF_TIMEOUT_MILLIS = 2 * 60 * 1000;
    private static final long AUTO_POWER_OFF_TIMEOUT_WITH_REMOTE_MILLIS = 30 * 60 * 1000;
    /** How long before the power off the user is warned. */
    private static final long AUTO_POWER_OFF_WARNING_MILLIS = 10 * 1000;
    private static final long UPDATE_DISPLAY_INTERVAL_MILLIS = 100;
    /** Android's critical battery warning level, in percent. */
    private static final int CRITICAL_BATTERY_LEVEL = 5;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<AutoPowerOffStateListener> mAutoPowerOffStateListeners = new CopyOnWriteArrayList<>();
    private final Runnable mAutoPowerOffWarning = () -> {
        for (AutoPowerOffStateListener listener : mAutoPowerOffStateListeners) {
            listener.onAutoPowerOffWarning();
        }
    };
    private final Runnable mAutoPowerOff = () -> {
        for (AutoPowerOffStateListener listener : mAutoPowerOffStateListeners) {
            listener.onAutoPowerOff();
        }
        terminateApplication();
    };
    private final OrientationService mOrientationService = new OrientationService(this);
    private final GeotagManager mGeotagManager = new GeotagManager();
    private SoundPlayer mSoundPlayer;
    private boolean mIsUltraLowPowerMode;
    private final SystemEventNotifierImpl mSystemEventNotifier = new SystemEventNotifierImpl();
    private final StorageStatusNotifierImpl mStorageStatusNotifier = new StorageStatusNotifierImpl();
    private final Storage.StorageReadyStateListener mStorageReadyStateListener = (type, state) -> {
        // Only the storage the files are saved to is reported to the screen.
        if (type != CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType()) {
            return;
        }
        Storage storage = ((CameraApplication) getApplication()).getStorage();
        mStorageStatusNotifier.notifyStorageStateChanged(type, storage.getCurrentState(type), false, false);
        mStorageStatusNotifier.onStorageSizeChanged(type, storage.getRemainStorage(type));
    };
    private final PowerManager.OnThermalStatusChangedListener mThermalStatusListener =
            status -> mSystemEventNotifier.notifyThermalStateChanged(toThermalStatus(status));
    private static final long PREPARE_PLATFORM_CAPABILITY_TIMEOUT_MILLIS = 5000;
    /** Longest side of the picture handed back in the "data" extra of IMAGE_CAPTURE. */
    private static final int ONE_SHOT_RESULT_BITMAP_SIZE = 320;
    private final AutoPowerOffStateListener mAutoPowerOffHint = new AutoPowerOffStateListener() {
        @Override
        public void onAutoPowerOff() {
        }

        @Override
        public void onAutoPowerOffWarning() {
            mFragmentController.showAutoPowerOffHintText();
        }

        @Override
        public void onAutoPowerOffTimerRestarted() {
            mFragmentController.hideAutoPowerOffHintText();
        }
    };
    private FragmentController mFragmentController;
    /** The battery's level, low state and power connection also go to the screen (status bar, low battery dialogs). */
    private final BatteryChangedReceiver mBatteryChangedReceiver = new BatteryChangedReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            if (getBatteryLevel() >= 0) {
                mSystemEventNotifier.notifyBatteryLevelChanged(getBatteryLevel());
            }
            SystemEventNotifier.BatteryStatus status = toBatteryStatus(getBatteryLevel(),
                    intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false));
            if (status != mBatteryStatus) {
                mBatteryStatus = status;
                mSystemEventNotifier.notifyBatteryStateChanged(status);
            }
            mSystemEventNotifier.notifyPowerConnectionStateChanged(
                    intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
        }
    };
    private SystemEventNotifier.BatteryStatus mBatteryStatus = SystemEventNotifier.BatteryStatus.NORMAL;
    private boolean mIsRemoconConnected;
    private boolean mIsAutoPowerOffTimerEnabled = true;
    private long mAutoPowerOffTimeOutMillis = AUTO_POWER_OFF_TIMEOUT_MILLIS;
    private final CopyOnWriteArrayList<UpdateDisplayListener> mUpdateDisplayListeners = new CopyOnWriteArrayList<>();
    /** While resumed, the registered views are asked to show their latest values ten times a second. */
    private final Runnable mUpdateDisplay = new Runnable() {
        @Override
        public void run() {
            for (UpdateDisplayListener listener : mUpdateDisplayListeners) {
                listener.onUpdateDisplayRequested();
            }
            mHandler.postDelayed(this, UPDATE_DISPLAY_INTERVAL_MILLIS);
        }
    };
    private final SparseArray<PreferenceManager.OnActivityResultListener> mActivityResultListeners = new SparseArray<>();
    private boolean mIsPaused = true;
    private ViewModelProvider mActivityViewModelProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(shouldShowWhenLocked());
        // Made here, on the main thread: the controller also reads it on its settings thread.
        mActivityViewModelProvider = ViewModelProviderExtensionsKt.getActivityViewModelProvider(this);
        setContentView(R.layout.activity_camera);
        // Turning the phone turns the screen's views: the sensor's layout orientation goes to the
        // view model they observe, and the camera is told the new UI orientation.
        mOrientationService.addOrientationListener(orientation -> {
            mActivityViewModelProvider.get(OrientationViewModel.class).onLayoutOrientationChanged(toLayoutOrientation(orientation));
            if (mFragmentController != null) {
                mFragmentController.updateUiOrientation();
            }
        });
        mSoundPlayer = new SoundPlayer(this);
        mGeotagManager.assignResource();
        // The launch events report the battery level this receiver keeps.
        registerReceiver(mBatteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        IddLaunchEvent.Context.setBatteryChangedReceiver(mBatteryChangedReceiver);

        // The camera needs its permissions first; without them the screen asks and waits.
        if (PermissionsUtil.checkAndRequestSelfPermissions(this, RequestCode.REQUEST_MANDATORY_PERMISSIONS)) {
            startCameraScreen();
        }
    }

    /**
     * Once the settings and the platform's capabilities are ready, creates the camera screen's
     * controller, which drives the fragments and, through the accessor and the state machine, the
     * camera device. Without a usable camera, an error is shown and the screen ends.
     */
    private void startCameraScreen() {
        ((CameraApplication) getApplication()).awaitCameraProSettingInitialized();
        if (!PlatformCapability.isPrepared()) {
            PlatformCapability.prepareAsync(() -> CameraProSetting.getInstance().loadAllCameraSettings());
            PlatformCapability.awaitPrepare(PREPARE_PLATFORM_CAPABILITY_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        }
        if (!PlatformCapability.isPrepared() || PlatformCapability.hasDeviceError()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.camera_strings_error_dialog_title_txt)
                    .setMessage(R.string.camera_strings_error_fatal_txt)
                    .setCancelable(false)
                    .setPositiveButton(R.string.camera_strings_ok_txt, null)
                    .setOnDismissListener(dialog -> finish())
                    .show();
            return;
        }
        CameraProSetting setting = CameraProSetting.getInstance();
        setting.awaitCameraSettingsLoaded();
        LaunchConditionImpl launchCondition = new LaunchConditionImpl(getIntent());
        IddContext.INSTANCE.launchedBy(launchCondition.getLaunchTrigger()).mode(launchCondition.getCapturingMode());
        // The mode and camera the launch names (the last used ones otherwise) are the ones opened.
        setting.prepareCameraSetting(new Pair<>(launchCondition.getCapturingMode(), launchCondition.getCameraId()));
        setting.changeCameraSetting(launchCondition.getCapturingMode(), launchCondition.getCameraId());
        if (launchCondition.getLaunchCameraMode() == LaunchCondition.LaunchCameraMode.FOUR_K_HDR) {
            setting.updateSettingsTo4kVideo();
        }
        Storage storage = ((CameraApplication) getApplication()).getStorage();
        if (launchCondition.isOneShotVideo()) {
            setting.updateVideoSizeByConfiguration(launchCondition.getVideoQualityConfigurations(), storage,
                    launchCondition.getStorageTypeForOneshot());
        }
        CameraStatusNotifierImpl cameraStatusNotifier = new CameraStatusNotifierImpl();
        StateMachine stateMachine = new StateMachine(this, cameraStatusNotifier, launchCondition);
        CameraAccessorImpl cameraAccessor = new CameraAccessorImpl(stateMachine, cameraStatusNotifier);
        storage.addStorageReadyStateListener(mStorageReadyStateListener);
        getSystemService(PowerManager.class).addThermalStatusListener(mThermalStatusListener);
        mFragmentController = new FragmentController(this, launchCondition, storage, cameraAccessor,
                mSystemEventNotifier, mStorageStatusNotifier);
        registerAutoPowerOffStateListener(mAutoPowerOffHint);
        // The listeners initialize registers must exist before onCreate opens the camera.
        mFragmentController.showBaseFragment();
        mFragmentController.initialize();
        mFragmentController.onCreate();
        if (!mIsPaused) {
            mFragmentController.onResume();
        }
        setupWizardRequestIfNeeded();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mFragmentController != null) {
            mFragmentController.updateUiOrientation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (mFragmentController != null && mFragmentController.onKeyDown(keyCode, event))
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return (mFragmentController != null && mFragmentController.onKeyUp(keyCode, event))
                || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return (mFragmentController != null && mFragmentController.onKeyLongPress(keyCode, event))
                || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mFragmentController != null) {
            mFragmentController.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    private static LayoutOrientation toLayoutOrientation(OrientationService.LayoutOrientation orientation) {
        switch (orientation) {
            case Landscape:
                return LayoutOrientation.LANDSCAPE;
            case ReversePortrait:
                return LayoutOrientation.REVERSE_PORTRAIT;
            case ReverseLandscape:
                return LayoutOrientation.REVERSE_LANDSCAPE;
            default:
                return LayoutOrientation.PORTRAIT;
        }
    }

    /**
     * The battery is low (WARNING) when the system says so, and CRITICAL at the level where the
     * system warns that the phone will shut down.
     */
    private static SystemEventNotifier.BatteryStatus toBatteryStatus(int level, boolean isLow) {
        if (level >= 0 && level <= CRITICAL_BATTERY_LEVEL) {
            return SystemEventNotifier.BatteryStatus.CRITICAL;
        }
        return isLow ? SystemEventNotifier.BatteryStatus.WARNING : SystemEventNotifier.BatteryStatus.NORMAL;
    }

    private static SystemEventNotifier.ThermalStatus toThermalStatus(int status) {
        switch (status) {
            case PowerManager.THERMAL_STATUS_MODERATE:
                return SystemEventNotifier.ThermalStatus.WARNING;
            case PowerManager.THERMAL_STATUS_SEVERE:
                return SystemEventNotifier.ThermalStatus.WARNING_EXTRA;
            case PowerManager.THERMAL_STATUS_CRITICAL:
            case PowerManager.THERMAL_STATUS_EMERGENCY:
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                return SystemEventNotifier.ThermalStatus.CRITICAL;
            default:
                return SystemEventNotifier.ThermalStatus.NORMAL;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        // A launch after the process's first one is warm: its launch event times it from here.
        if (!IddLaunchEvent.Context.getBootUpInCold()) {
            IddLaunchEvent.Context.resetBootUpTimeMillis();
        }
        if (mFragmentController != null) {
            mFragmentController.onResume();
        }
        restartAutoPowerOffTimer();
        mHandler.post(mUpdateDisplay);
    }

    @Override
    protected void onPause() {
        mIsPaused = true;
        mHandler.removeCallbacks(mUpdateDisplay);
        if (mFragmentController != null) {
            mFragmentController.onPause();
        }
        cancelAutoPowerOffTimer();
        mSoundPlayer.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mFragmentController != null) {
            mFragmentController.release();
            unregisterAutoPowerOffStateListener(mAutoPowerOffHint);
            getSystemService(PowerManager.class).removeThermalStatusListener(mThermalStatusListener);
            ((CameraApplication) getApplication()).getStorage().removeStorageReadyStateListener(mStorageReadyStateListener);
        }
        IddLaunchEvent.Context.setBatteryChangedReceiver(null);
        unregisterReceiver(mBatteryChangedReceiver);
        mGeotagManager.releaseResource();
        mGeotagManager.release();
        mSoundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        restartAutoPowerOffTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        IddLaunchEvent.Context.setBootUpInCold(false);
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    public OrientationService getOrientationService() {
        return mOrientationService;
    }

    public GeotagManager getGeoTagManager() {
        return mGeotagManager;
    }

    /**
     * Where the vendor's data consent (CTA) applies, the location is used only once the user has
     * gone through it.
     */
    public boolean isAllowToUseLocation() {
        return !CommonUtility.isCtaPackageInstalled(this)
                || SettingsFactory.create(this, null).getMessageSettings().isNeverShow(MessageType.CTA_DATA_CONSENT);
    }

    /**
     * Asks for the vendor's data consent (CTA) while the user has not gone through it.
     */
    public void setupWizardRequestIfNeeded() {
        if (!isAllowToUseLocation()) {
            Intent intent = new Intent(this, DataConsentActivity.class);
            intent.putExtra(DataConsentActivity.SHOW_WHEN_LOCK, isDeviceInSecurityLock());
            startActivityForResult(intent, RequestCode.REQUEST_CODE_CTA_DATACONSENT);
        }
    }

    /**
     * @return true while the phone is warm enough that the camera saves power (cool mode).
     */
    public boolean isThermalWarningState() {
        int status = getSystemService(PowerManager.class).getCurrentThermalStatus();
        return status == PowerManager.THERMAL_STATUS_MODERATE || status == PowerManager.THERMAL_STATUS_SEVERE;
    }

    public boolean isUltraLowPowerMode() {
        return mIsUltraLowPowerMode;
    }

    public void setUltraLowPowerMode(boolean isUltraLowPowerMode) {
        mIsUltraLowPowerMode = isUltraLowPowerMode;
    }

    /**
     * Leaves the camera at once, e.g. when another app has been started in its place.
     */
    public void abort() {
        finish();
    }

    /**
     * Ends the camera after a device error: the process goes too, so the next launch starts clean.
     */
    public void finishAndKillProcess() {
        finishAndRemoveTask();
        Process.killProcess(Process.myPid());
    }

    public void playSound(SoundPlayer.Type type) {
        mSoundPlayer.play(type);
    }

    public void stopPlayingSound() {
        mSoundPlayer.stop();
    }

    /**
     * Tells whether a Bluetooth remote is connected: the camera then waits longer before it powers
     * off (see setupAutoPowerOffTimeOutDuration).
     */
    public void notifyRemoconConnected(boolean isConnected) {
        mIsRemoconConnected = isConnected;
    }

    /**
     * Chooses the idle time before the power off for the current state.
     */
    public void setupAutoPowerOffTimeOutDuration() {
        mAutoPowerOffTimeOutMillis = mIsRemoconConnected
                ? AUTO_POWER_OFF_TIMEOUT_WITH_REMOTE_MILLIS : AUTO_POWER_OFF_TIMEOUT_MILLIS;
    }

    /**
     * Starts the idle time over, e.g. on every user operation; the warning, if shown, is cleared.
     */
    public void restartAutoPowerOffTimer() {
        cancelAutoPowerOffTimer();
        if (!mIsAutoPowerOffTimerEnabled || mIsPaused) {
            return;
        }
        mHandler.postDelayed(mAutoPowerOffWarning, mAutoPowerOffTimeOutMillis - AUTO_POWER_OFF_WARNING_MILLIS);
        mHandler.postDelayed(mAutoPowerOff, mAutoPowerOffTimeOutMillis);
        for (AutoPowerOffStateListener listener : mAutoPowerOffStateListeners) {
            listener.onAutoPowerOffTimerRestarted();
        }
    }

    /**
     * Lets the camera power off when idle again, e.g. after a recording ends.
     */
    public void enableAutoPowerOffTimer() {
        mIsAutoPowerOffTimerEnabled = true;
        restartAutoPowerOffTimer();
    }

    /**
     * Keeps the camera on however long it is idle, e.g. while recording.
     */
    public void disableAutoPowerOffTimer() {
        mIsAutoPowerOffTimerEnabled = false;
        cancelAutoPowerOffTimer();
    }

    private void cancelAutoPowerOffTimer() {
        mHandler.removeCallbacks(mAutoPowerOffWarning);
        mHandler.removeCallbacks(mAutoPowerOff);
    }

    @Override
    public void registerAutoPowerOffStateListener(AutoPowerOffStateListener listener) {
        mAutoPowerOffStateListeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterAutoPowerOffStateListener(AutoPowerOffStateListener listener) {
        mAutoPowerOffStateListeners.remove(listener);
    }

    /**
     * @return true while the camera is shown over a secure lock screen.
     */
    public boolean isDeviceInSecurityLock() {
        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        return keyguardManager != null && keyguardManager.isKeyguardLocked() && keyguardManager.isKeyguardSecure();
    }

    /**
     * @return the provider of the view models shared by this screen's fragments, those built with
     * this activity (ActivityViewModel).
     */
    public ViewModelProvider getActivityViewModelProvider() {
        return mActivityViewModelProvider;
    }

    /**
     * Starts an activity whose result goes to the given listener rather than to this activity.
     */
    public void startActivityForResult(Intent intent, int requestCode, PreferenceManager.OnActivityResultListener listener) {
        mActivityResultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PreferenceManager.OnActivityResultListener listener = mActivityResultListeners.get(requestCode);
        if (listener != null) {
            mActivityResultListeners.remove(requestCode);
            listener.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == RequestCode.REQUEST_MANDATORY_PERMISSIONS) {
            if (PermissionsUtil.arePermissionsGranted(this)) {
                startCameraScreen();
            } else {
                finish();
            }
        } else if (mFragmentController == null) {
            return;
        } else if (requestCode == RequestCode.REQUEST_WIFI_SETTINGS) {
            // Back from the Wi-Fi panel opened for a scanned network: join it now.
            mFragmentController.handleWifiResult();
        } else {
            mFragmentController.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Whether this activity is shown over the keyguard. The lock screen entries override it.
     */
    protected boolean shouldShowWhenLocked() {
        return false;
    }

    /**
     * Ends an IMAGE_CAPTURE request of another app with the picture just stored.
     */
    public void returnOneShotPhoto(StoreDataResult result) {
        // The picture is in the caller's EXTRA_OUTPUT; without one a small copy goes in "data".
        Intent data = new Intent();
        if (result.getExtraOutput() != null) {
            data.setData(result.getExtraOutput());
        } else if (result.getUri() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, Math.max(result.getWidth(), result.getHeight()) / ONE_SHOT_RESULT_BITMAP_SIZE);
            try (InputStream in = getContentResolver().openInputStream(result.getUri())) {
                data.putExtra("data", BitmapFactory.decodeStream(in, null, options));
            } catch (IOException | RuntimeException e) {
                CamLog.w("The picture could not be read back: " + e.getMessage());
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Asked to step aside, e.g. when another app takes the camera. The one-shot and trigger
     * activities finish instead.
     */
    public void requestSuspend() {
        moveTaskToBack(true);
    }

    /**
     * Ends the camera. The one-shot activities just finish.
     */
    public void terminateApplication() {
        finishAndRemoveTask();
    }

    @Override
    public void registerUpdateDisplayListener(UpdateDisplayListener listener) {
        mUpdateDisplayListeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterUpdateDisplayListener(UpdateDisplayListener listener) {
        mUpdateDisplayListeners.remove(listener);
    }
}
