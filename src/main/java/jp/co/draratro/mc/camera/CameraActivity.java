package jp.co.draratro.mc.camera;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.controller.launcher.RequestCode;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.systemmonitor.BatteryChangedReceiver;
import jp.co.draratro.mc.camera.util.CommonUtility;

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
    private final BatteryChangedReceiver mBatteryChangedReceiver = new BatteryChangedReceiver();
    private boolean mIsRemoconConnected;
    private boolean mIsAutoPowerOffTimerEnabled = true;
    private long mAutoPowerOffTimeOutMillis = AUTO_POWER_OFF_TIMEOUT_MILLIS;
    private final CopyOnWriteArrayList<UpdateDisplayListener> mUpdateDisplayListeners = new CopyOnWriteArrayList<>();
    private final SparseArray<PreferenceManager.OnActivityResultListener> mActivityResultListeners = new SparseArray<>();
    private boolean mIsPaused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(shouldShowWhenLocked());
        setContentView(R.layout.activity_camera);
        mSoundPlayer = new SoundPlayer(this);
        mGeotagManager.assignResource();
        // The launch events report the battery level this receiver keeps.
        registerReceiver(mBatteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        IddLaunchEvent.Context.setBatteryChangedReceiver(mBatteryChangedReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        restartAutoPowerOffTimer();
    }

    @Override
    protected void onPause() {
        mIsPaused = true;
        cancelAutoPowerOffTimer();
        mSoundPlayer.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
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
     * @return the provider of the view models shared by this screen's fragments.
     */
    public ViewModelProvider getActivityViewModelProvider() {
        return new ViewModelProvider(this);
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
        }
    }

    /**
     * Whether this activity is shown over the keyguard. The lock screen entries override it.
     */
    protected boolean shouldShowWhenLocked() {
        return false;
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
