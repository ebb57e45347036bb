/*
 * Hosts the camera settings menu as an abstract base whose subclasses supply the list, detail and
 * dialog fragments and the updateSetting refresh. While the activity is resumed, the shared
 * CameraProSetting singleton is switched to the capturing mode and camera id being edited; on
 * pause it is switched back to the mode and id recorded in mResultIntent at creation. List clicks
 * from subclasses enter onListItemClick, which dispatches by layout type to a switch toggle, a
 * value dialog, a detail fragment or another activity. Value changes from fragments are posted to
 * the main handler and pass through onSettingValueChanged, which writes the setting, adjusts
 * dependent zoom values, calls updateSetting and sends usage events. Message dialogs report back
 * through onDismiss. When the device is locked, some items first request keyguard dismissal and
 * then replay the remembered click.
 */
package jp.co.draratro.mc.camera;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.draratro.mc.camera.calibration.ui.SpiritLevelCalibrationActivity;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.controller.launcher.RequestCode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddLaunchRecommendedSettingsMenuEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddRecommendedMenu;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.observer.CameraKeyStatusObserver;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.util.BackgroundWorker;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDialogFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.OssLicenseFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.ProModeCameraSettingsFunctionCustomFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;

/**
 * Base activity that displays the camera settings menu.
 */
abstract public class CameraSettingsActivity extends AppCompatActivity
        implements CameraSettingsDetailFragment.OnDetailChangedListener, CameraSettingsDialogFragment.OnItemSelectedListener,
        SettingMessageDialogFragment.OnMessageDialogDismissListener,
        SettingMessageDialogFragment.OnMessageDialogCheckConfirmedListener, ProModeCameraSettingsFunctionCustomFragment.OnItemDraggingListener {
    /**
     * The Intent extra identifier to get the target capturing mode the user select.
     */
    public static final String EXTRA_CAPTURING_MODE = "extra_capturing_mode";

    /**
     * The Intent extra identifier to get the target camera id the user select.
     */
    public static final String EXTRA_CAMERA_ID = "extra_camera_id";

    /**
     * The Intent extra identifier to get the target initial open position of CameraSettings.
     */
    public static final String EXTRA_INITIAL_POSITION = "initialPosition";
    /**
     * Read in onCreate and passed to launchCameraSettingsFragment with the initial position;
     * defaults to false when absent.
     */
    public static final String EXTRA_VALUE_SELECT_IMMEDIATELY = "valueSelect";
    /**
     * Read once in onCreate with a default of true, then handed to GeotagManager.initGeotag both
     * at creation and in reInitGeoTag.
     */
    public static final String EXTRA_VALUE_ALLOW_USE_LOCATION = "allowUseLocation";
    /**
     * Checked by shouldNotRemainRecentTask; when true, a screen-off event finishes this activity
     * and the child activities started with request codes 12 and 13.
     */
    public static final String EXTRA_SHOULD_NOT_REMAIN_RECENT = "shouldNotRemainRecentTask";
    /**
     * Checked by isDeviceInSecureLock; when true, a screen-off event finishes this activity.
     */
    public static final String EXTRA_IN_SECURE = "DeviceInSecurityLock";
    /**
     * Read by getOneShotMode, which passes any non-empty value to Enum.valueOf, so it must exactly
     * match a LaunchCondition.OneShotMode constant name or an IllegalArgumentException is thrown.
     */
    public static final String EXTRA_ONESHOT_MODE = "OneShotMode";

    /**
     * Carries a ProModeFnUiState.FnType back to the caller when the colour tone profile item is
     * clicked; the activity then closes through onBackPressed so the caller can open that
     * function.
     */
    public static final String EXTRA_REQUEST_LAUNCH_FN = "extra_request_launch_fn";

    /**
     * Sent back through setResult. It holds the capturing mode and camera id that were current
     * when the activity was created, which onPause uses to restore the shared settings, and the
     * EXTRA_RESET_SETTINGS flag, which isResetRequested reads to skip apply after a reset.
     */
    protected Intent mResultIntent = new Intent();

    /**
     * Saved-state key for the last clicked item, restored in onCreate so a pending keyguard
     * dismissal can replay the click after recreation.
     */
    private static final String STATE_LAST_SELECTED_ITEM_KEY = "LastCameraSettingItem";
    /**
     * Set to true only after a confirmed reset; while set, onPause, onBackPressed and onKeyDown
     * skip CameraProSetting.apply.
     */
    public static final String EXTRA_RESET_SETTINGS = "ResetSettings";
    /**
     * Written as true in every onSaveInstanceState, so onCreate can tell a recreation apart from a
     * fresh start and skip launching the root fragment, which the fragment manager restores
     * itself.
     */
    private static final String STATE_IS_SAVED = "isSaved";
    /**
     * Saved-state key for mIsRequestDismissKeyguard, so a recreation while waiting for unlock can
     * re-issue the request.
     */
    private static final String STATE_IS_DISMISS_KEYGUARD = "isDismissKeyguard";

    /**
     * The mode being edited, taken from the intent or the shared settings in onCreate and replaced
     * after a reset; onResume switches the shared settings to it.
     */
    protected CapturingMode mCapturingMode;
    /**
     * Camera id paired with mCapturingMode; it decides zoom handling in onSettingValueChanged and
     * is also replaced after a reset.
     */
    protected CameraInfo.CameraId mCameraId;

    /**
     * Remembered before any lock check in onListItemClick so the keyguard callback can replay the
     * same click; the audio adapter also reads it to see whether the mic item was the last one
     * opened.
     */
    protected CameraSettingItem mLastClickedCameraSettingItem;

    /* for locking */
    private ScreenOffReceiver mScreenOffReceiver;
    /**
     * Main-looper handler; posting through it defers work until the current callback or lifecycle
     * method has returned.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /* for checking destination storage's status */
    protected Storage mStorage;
    /**
     * Registered with mStorage in onResume and removed in onPause, so storage events are handled
     * only while the activity is resumed.
     */
    private StorageReadyStateAdapter mStorageReadyStateAdapter = new StorageReadyStateAdapter();
    /**
     * When true, the next COMPLETED event for the external card switches the save destination to
     * the SD card if it is writable, and the flag is cleared so that switch happens once.
     */
    private boolean mIsSdPermissionFinished;

    /**
     * Set when the user is sent to the system location settings from the location dialog; the next
     * onResume clears it and re-syncs the geotag setting with the result.
     */
    private boolean mIsLocationSystemSettingsLaunched;
    private OrientationService mOrientationService = new OrientationService(this);
    /**
     * Created in onCreate and released in onDestroy; consulted whenever the geotag value changes
     * or the location permission result arrives.
     */
    private GeotagManager mGeotagManager;
    /**
     * True while a keyguard dismissal requested by this activity is pending; the dismiss callbacks
     * check it so a click is replayed at most once per request.
     */
    private boolean mIsRequestDismissKeyguard;

    /**
     * Loaded by prepareUserSettingsIfNeed; its message settings hold the never-show flags that
     * decide whether showSettingMessageDialog displays anything.
     */
    private StoredSettings mStoredSettings;
    /**
     * Worker thread on which onCheckConfirmed saves message settings; quit in onDestroy.
     */
    private BackgroundWorker mBackgroundWorker;
    /**
     * Non-null only between a registration in onResume and the matching unregistration in onPause,
     * which relies on this null check.
     */
    private BluetoothStateChangedReceiver mBluetoothStateChangedReceiver;
    /**
     * Location permission flag read from the launch intent, defaulting to true.
     */
    private boolean mIsAllowToUseLocation;

    /**
     * Registered with AudioDeviceManager in onResume and unregistered in onPause.
     */
    private AudioResourceChangedAdapter mAudioResourceChangedAdapter = new AudioResourceChangedAdapter();

    /**
     * Mirrors the drag state reported by the function customisation fragment through
     * onItemDragging.
     */
    private boolean mIsItemDragging = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Prepares storage and settings, records the shared mode and camera id in the result
        // intent, switches the shared settings to the target, and launches the root fragment on a
        // fresh start. If CameraProSetting is not prepared the activity finishes at once; the
        // platform then goes straight to onDestroy, whose null checks cover the fields that were
        // never set.
        if (CamLog.DEBUG) {
            CamLog.d("onCreate E");
        }
        super.onCreate(savedInstanceState);

        // The activity is allowed over the lock screen only when the device is locked at creation;
        // the screen-off receiver clears this again.
        boolean isDeviceLocked = getSystemService(KeyguardManager.class).isDeviceLocked();
        setShowWhenLocked(isDeviceLocked);

        if (!CameraProSetting.getInstance().isPrepared()) {
            finish();
            return;
        }

        // On recreation, the pending-dismissal flag and last clicked item come back from the
        // bundle; if both are present the dismissal is requested again so the click is replayed
        // once the device unlocks.
        boolean isSaved = false;
        if (savedInstanceState != null) {
            isSaved = savedInstanceState.getBoolean(STATE_IS_SAVED, false);
            mIsRequestDismissKeyguard = savedInstanceState.getBoolean(STATE_IS_DISMISS_KEYGUARD, false);
            mLastClickedCameraSettingItem = savedInstanceState.getSerializable(STATE_LAST_SELECTED_ITEM_KEY, CameraSettingItem.class);
            if (mLastClickedCameraSettingItem != null && mIsRequestDismissKeyguard) {
                requestDismissKeyguard();
            }
        }

        // Both values come from the intent extras when present, otherwise from the shared
        // settings, so a caller can open settings for a mode or camera other than the current one.
        mCapturingMode = getCapturingMode(getIntent());
        mCameraId = getCameraId(getIntent());
        mResultIntent.putExtra(EXTRA_CAPTURING_MODE, CameraProSetting.getInstance().getCurrentCapturingMode().toString());
        mResultIntent.putExtra(EXTRA_CAMERA_ID, CameraProSetting.getInstance().getCurrentCameraId().toString());
        // First call: loads storage and stored settings because both fields are still null.
        prepareUserSettingsIfNeed(false);

        mGeotagManager = new GeotagManager();
        mGeotagManager.assignResource();

        // Subclass hook, run before the root fragment is created so the fragment can use what it
        // prepares.
        setUpSettingsItemBuilder();

        mIsAllowToUseLocation = getIntent().getBooleanExtra(EXTRA_VALUE_ALLOW_USE_LOCATION, true);

        mBackgroundWorker = new BackgroundWorker("CameraSettingsActivity");
        // The default result is cancelled; back, a camera key or a reset later replaces it with
        // RESULT_OK and the same intent.
        setResult(RESULT_CANCELED, mResultIntent);
        // From here on the shared settings reflect the mode and camera being edited, until onPause
        // restores the recorded pair.
        CameraProSetting.getInstance().changeCameraSetting(mCapturingMode, mCameraId);
        mGeotagManager.initGeotag(this, mIsAllowToUseLocation);
        // On recreation the fragment manager restores the fragment stack, so launching again would
        // replace it.
        if (!isSaved) {
            boolean valueSelect = getIntent().getBooleanExtra(EXTRA_VALUE_SELECT_IMMEDIATELY, false);
            launchCameraSettingsFragment(getIntent().getParcelableExtra(EXTRA_INITIAL_POSITION, SettingKey.Key.class), valueSelect);
        }
        // Created here but registered in each onResume; it is unregistered only in onDestroy.
        mScreenOffReceiver = new ScreenOffReceiver();

        // The observer follows the lifecycle and refreshes the menu when the camera key status
        // changes; the callback type returns a value, so the lambda returns null.
        getLifecycle().addObserver(new CameraKeyStatusObserver(getApplicationContext(), () -> {
            updateSetting();
            return null;
        }));

        if (CamLog.DEBUG) {
            CamLog.d("onCreate X");
        }
    }

    @Override
    protected void onStart() {
        if (CamLog.DEBUG) {
            CamLog.d("onStart E");
        }

        super.onStart();

        if (CamLog.DEBUG) {
            CamLog.d("onStart X");
        }
    }

    @Override
    protected void onResume() {
        // Re-applies the edited mode and camera to the shared settings, since onPause restored the
        // recorded ones, and re-checks conditions that may have changed while paused: Bluetooth
        // for remote control and the location switch after the system settings screen.
        if (CamLog.DEBUG) {
            CamLog.d("onResume E: capturingMode:" + mCapturingMode);
        }
        super.onResume();
        // Registered on every resume; see the receiver's onScreenOff for what a screen-off event
        // does here.
        mScreenOffReceiver.registerTo(this);

        CameraProSetting.getInstance().changeCameraSetting(mCapturingMode, mCameraId);
        IddContext.INSTANCE.mode(mCapturingMode);

        boolean needUpdate = false;
        boolean remoteControlUpdated = false;
        // Remote control stays on only when the Bluetooth adapter is enabled and the Bluetooth
        // permissions are granted; otherwise it is forced OFF and the menu is refreshed.
        RemoteControl remoteControl = CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL);
        if (remoteControl != RemoteControl.OFF) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            final boolean isBluetoothAvailable = bluetoothAdapter.isEnabled()
                    && PermissionsUtil.arePermissionsGranted(this, RemoconMenuFragment.BLUETOOTH_PERMISSIONS);
            if (!isBluetoothAvailable) {
                CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
                needUpdate = true;
                remoteControlUpdated = true;
            }
        }

        // The Bluetooth receiver is registered only when remote control is still on after the
        // check above and the mode is not one-shot.
        if (CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL).getBooleanValue()
                && !mCapturingMode.isOneShot()) {
            mBluetoothStateChangedReceiver = new BluetoothStateChangedReceiver();
            registerReceiver(mBluetoothStateChangedReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        // Runs once per visit to the location settings screen. GEOTAG follows whether geotagging
        // can be enabled now; a usage event is sent only when the value actually changed, e.g. OFF
        // before and location now on gives ON and one event.
        if (mIsLocationSystemSettingsLaunched) {
            mIsLocationSystemSettingsLaunched = false;
            Geotag pre = CameraProSetting.getInstance().get(CommonSettings.GEOTAG);
            if (GeotagManager.isGeoTagEnabled(Geotag.ON, this)) {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
            } else {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
            }
            Geotag post = CameraProSetting.getInstance().get(CommonSettings.GEOTAG);
            if (pre != post) {
                new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.GEOTAG).send();
                needUpdate = true;
            }
        }

        // Posted rather than called directly, so the subclass refresh runs after onResume has
        // finished.
        if (needUpdate || remoteControlUpdated) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateSetting();
                }
            });
        }

        mStorage.addStorageReadyStateListener(mStorageReadyStateAdapter);

        // The navigation bar is shown only when the activity is in portrait.
        ActivityExtensionsKt.setNavigationBarVisibility(this, ActivityExtensionsKt.isActivityPortrait(this));

        // Paired with deinit and the listener removal in onPause.
        AudioDeviceManager.getInstance().init();
        AudioDeviceManager.getInstance().registerAudioResourceChangedListener(mAudioResourceChangedAdapter);

        // Launch from the recommended-settings action opens that screen; the action is then
        // cleared so later resumes of the same intent do not open it again.
        if ("jp.co.draratro.mc.camera.intent.action.ACTION_START_RECOMMENDED_SETTINGS_ACTIVITY".equals(getIntent().getAction())) {
            launchRecommendedSettings(IddRecommendedMenu.LaunchedFrom.NOTIFICATION);
            getIntent().setAction(null);
        }

        if (CamLog.DEBUG) {
            CamLog.d("onResume X");
        }
    }

    @Override
    protected void onPause() {
        // Undoes onResume: restores the mode and camera id recorded in the result intent, applies
        // pending changes unless a reset happened, and drops the Bluetooth, storage and audio
        // registrations.
        if (CamLog.DEBUG) {
            CamLog.d("onPause E");
        }
        super.onPause();
        // Restore the capturing mode and camera id held in the result intent.
        final CameraProSetting setting = CameraProSetting.getInstance();
        // The recorded strings are parsed back with fallbacks PHOTO_BASIC and BACK, e.g. if the
        // caller's current mode was Y while this activity edits X, the shared settings leave here
        // pointing at Y again.
        String cachedCapturingMode = mResultIntent.getStringExtra(EXTRA_CAPTURING_MODE);
        String cachedCameraId = mResultIntent.getStringExtra(EXTRA_CAMERA_ID);
        setting.changeCameraSetting(
                CapturingMode.convertFrom(cachedCapturingMode, CapturingMode.PHOTO_BASIC),
                CameraInfo.CameraId.convertFrom(cachedCameraId, CameraInfo.CameraId.BACK));
        // After a confirmed reset the flag in mResultIntent is set, so the cleared settings are
        // not overwritten by apply.
        if (!isResetRequested()) {
            CameraProSetting.getInstance().apply();
        }

        // Unregistered only if onResume registered it, then cleared so the next resume decides
        // afresh.
        if (mBluetoothStateChangedReceiver != null) {
            unregisterReceiver(mBluetoothStateChangedReceiver);
            mBluetoothStateChangedReceiver = null;
        }

        mStorage.removeStorageReadyStateListener(mStorageReadyStateAdapter);

        AudioDeviceManager.getInstance().unregisterAudioResourceChangedListener(mAudioResourceChangedAdapter);
        AudioDeviceManager.getInstance().deinit();

        if (CamLog.DEBUG) {
            CamLog.d("onPause X");
        }
    }

    @Override
    protected void onStop() {
        if (CamLog.DEBUG) {
            CamLog.d("onStop E");
        }
        super.onStop();

        if (CamLog.DEBUG) {
            CamLog.d("onStop X");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases resources created in onCreate; every check for null matters because onCreate
        // may have finished early before creating them.
        if (CamLog.DEBUG) {
            CamLog.d("onDestroy E");
        }
        super.onDestroy();

        if (mScreenOffReceiver != null) {
            mScreenOffReceiver.unregisterFrom(this);
            mScreenOffReceiver = null;
        }

        if (mGeotagManager != null) {
            mGeotagManager.releaseResource();
            mGeotagManager.release();
            mGeotagManager = null;
        }

        try {
            // quit can throw InterruptedException; it is logged and teardown continues.
            if (mBackgroundWorker != null) { mBackgroundWorker.quit(); }
        } catch (InterruptedException e) {
            CamLog.w("failed to quit worker thread.", e);
        }
        if (CamLog.DEBUG) {
            CamLog.d("onDestroy X");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow follows the same path as the back key, including apply and the OK
        // result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Applies pending settings only when no fragment is on the back stack, i.e. the root list
        // is leaving, and never after a reset. The result is set to RESULT_OK before super pops a
        // fragment or finishes the activity.
        if (CamLog.DEBUG) {
            CamLog.d("onBackPressed E");
        }
        if (!isResetRequested() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            CameraProSetting.getInstance().apply();
        }

        setResult(RESULT_OK, mResultIntent);
        super.onBackPressed();
        if (CamLog.DEBUG) {
            CamLog.d("onBackPressed X");
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at key up: the down event goes to the default dispatch, and an up event
        // translated to BACK runs onBackPressed and is consumed so the default back handling does
        // not run as well. Other keys pass through unchanged.
        int keyCode = event.getKeyCode();

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (KeyEventTranslator.translateKeyCode(keyCode) == KeyEventTranslator.TranslatedKeyCode.BACK) {
                onBackPressed();
                return true;
            }

            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Called when a key was pressed down but not handled by any of the views
     * inside of the activity.
     * @param keyCode The value in event.getKeyCode().
     * @param event Description of the key event.
     * @return <code>true</code> if this event was consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Focus and shutter keys, alone or combined, leave the menu with the result OK after
        // applying unless a reset happened, so the camera key returns the user to the camera;
        // other keys use the default handling.
        switch (KeyEventTranslator.translateKeyCode(keyCode)) {
            case FOCUS:
            case SHUTTER:
            case FOCUS_AND_SHUTTER_DOWN_KEY:
            case FOCUS_AND_SHUTTER_UP_KEY:
                if (!isResetRequested()) {
                    CameraProSetting.getInstance().apply();
                }

                setResult(RESULT_OK, mResultIntent);
                finish();

                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Listens for storage readiness; only COMPLETED states are acted on, and the work is posted to
     * the main handler.
     */
    private class StorageReadyStateAdapter implements Storage.StorageReadyStateListener {
        @Override
        public void onStorageReadyStateChanged(final Storage.StorageType type, final Storage.StorageReadyState state) {
            if (state == Storage.StorageReadyState.COMPLETED) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable can run after the activity has been destroyed, in
                        // which case it does nothing.
                        if (isDestroyed()) {
                            return;
                        }

                        // A finished SD permission flow takes precedence: once the external card
                        // is ready and writable, the save destination becomes the SD card through
                        // the normal value-change path. Any other COMPLETED event just refreshes
                        // the menu.
                        if (mIsSdPermissionFinished && type == Storage.StorageType.EXTERNAL_CARD) {
                            mIsSdPermissionFinished = false;
                            if (mStorage.getCurrentState(type).isWritable()) {
                                onSettingValueChanged(CommonSettings.SAVE_DESTINATION, DestinationToSave.SDCARD, SettingAppearance.ENABLED);
                            }
                        } else {
                            updateSetting();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // STATE_IS_SAVED is always true here, which is how onCreate recognises a recreation; the
        // last clicked item is stored only when one exists.
        if (CamLog.DEBUG) {
            CamLog.d("onSaveInstanceState E");
        }
        outState.putBoolean(STATE_IS_SAVED, true);
        outState.putBoolean(STATE_IS_DISMISS_KEYGUARD, mIsRequestDismissKeyguard);
        if (mLastClickedCameraSettingItem != null) {
            outState.putSerializable(STATE_LAST_SELECTED_ITEM_KEY, mLastClickedCameraSettingItem);
        }
        super.onSaveInstanceState(outState);
        if (CamLog.DEBUG) {
            CamLog.d("onSaveInstanceState X");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles results of activities started from this menu: optional permissions for
        // geotagging, spirit level calibration and the wind filter screen.
        super.onActivityResult(requestCode, resultCode, data);
        if (CamLog.DEBUG) {
            CamLog.d("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
        }
        switch (requestCode) {
            case RequestCode.REQUEST_OPTIONAL_PERMISSIONS:
                // geotag permission request
                if (resultCode == RESULT_OK) {
                    // Granted: the geotag re-initialisation is posted so it runs after this
                    // callback returns and may show the location dialog.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            reInitGeoTag();
                        }
                    });
                } else {
                    // Denied: geotagging is turned off in both the manager and the setting, and
                    // the menu refreshes at once.
                    mGeotagManager.updateLocation(Geotag.OFF);
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
                    updateSetting();
                }
                break;
            case RequestCode.REQUEST_SPIRIT_LEVEL_CALIBRATION:
                // spirit level calibration
                if (resultCode == RESULT_OK) {
                    // The offset defaults to 0 when the extra is missing; after storing it the
                    // settings activity closes.
                    final float calibrationOffset = data.getFloatExtra("EXTRA_CALIBRATION_OFFSET", 0.f);
                    CameraProSetting.getInstance().set(CommonSettings.LEVEL_CALIBRATION_OFFSET, calibrationOffset);
                    finish();
                }
                break;
            case RequestCode.REQUEST_INTELLIGENT_WIND_FILTER:
                // Returning from the wind filter screen hands orientation back to the sensor.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
        }
    }

    @Override
    public void onDismiss(final MessageDialogRequest request, final int which) {
        new IddCloseDialogEvent(request.mDialogId).send();
        switch (request.mDialogId) {
            case RESET_CONFIRMATION:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The never-show flag for the save location permission is read before
                    // clearAllSettings and written back afterwards, so that single choice survives
                    // the reset while all other data is cleared.
                    new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.RESET_SETTINGS).send();
                    // clear every data and file
                    final boolean neverShow = mStoredSettings.getMessageSettings().isNeverShow(MessageType.SETUP_WIZARD_SAVE_LOCATION_PERMISSION);
                    mStoredSettings.clearAllSettings(mStorage);
                    mStoredSettings.getMessageSettings().setNeverShow(MessageType.SETUP_WIZARD_SAVE_LOCATION_PERMISSION, neverShow);
                    mStoredSettings.getMessageSettings().save();

                    final CameraProSetting setting = CameraProSetting.getInstance();
                    // reset camera setting
                    setting.resetCameraSetting();

                    // Forced reload, since the stored settings were just cleared and the shared
                    // settings reset.
                    prepareUserSettingsIfNeed(true);

                    // The reset may change the current mode or camera; the fields take the reset
                    // values and the result intent reports them together with the reset flag.
                    boolean isChangedMode = mCapturingMode != setting.getCurrentCapturingMode();
                    boolean isChangedCameraId = mCameraId != setting.getCurrentCameraId();
                    if (isChangedMode) {
                        mCapturingMode = setting.getCurrentCapturingMode();
                    }
                    if (isChangedCameraId) {
                        mCameraId = setting.getCurrentCameraId();
                    }
                    mCapturingMode = setting.getCurrentCapturingMode();
                    mCameraId = setting.getCurrentCameraId();
                    mResultIntent.putExtra(EXTRA_CAPTURING_MODE, mCapturingMode.toString());
                    mResultIntent.putExtra(EXTRA_CAMERA_ID, mCameraId.toString());
                    mResultIntent.putExtra(EXTRA_RESET_SETTINGS, true);
                    setResult(RESULT_OK, mResultIntent);
                    // The menu is refreshed only when the mode and camera stayed the same; the
                    // activity finishes either way.
                    if (!isChangedMode && !isChangedCameraId) {
                        updateSetting();
                    }
                    finish();
                }
                break;

            case FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_DESTINATION_CHANGE:
            case VIDEO_HDR_RESTRICTION:
            case RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION:
            case RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE:
            case RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE:
            case RESTRICT_SETTING_MULTI_FRAME_HDR:
            case RESTRICT_SETTING_BOKEH_EFFECT:
            case RESTRICT_PHOTO_RESOLUTION:
            case RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION:
            case HIGH_SPEED_SD_RECOMMENDATION_ON_SETTING_CHANGE:
            case FLASH_UNABLE_FOR_LONG_EXPOSURE:
            case FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case HDR_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING:
            case CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT:
            case PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO:
            case HDR_UNABLE_FOR_FILE_FORMAT:
            case FILE_FORMAT_UNABLE_FOR_HDR:
            case ACCESSIBILITY_COMPLIANCE:
            case CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_SUPER_RESOLUTION_ZOOM:
            case LENS_CORRECTION_ONLY_ON_SUPER_WIDE:
            case HDR_CONTINUOUS_SHOOTING_RESTRICTION:
            case RESTRICT_SETTING_VALUE_WHEN_MULTI_FRAME_HDR:
            case MIC_RESTRICTION:
            case S_CINETONE_RESTRICTION:
            case PRODUCT_SHOWCASE_RESTRICTION:
            case RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA:
            case RESTRICT_SETTING_VALUE_ON_CURRENT_LENS:
            case STREAMING_NOTES_ON_USE:
            case STREAMING_PRIVACY_POLICY:
            case COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE:
            case COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT:
            case COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE:
            case HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE:
            case SHUTTER_SPEED_FOCUS_GUIDE:
            case RESTRICT_SETTING_VALUE_ON_COMPUTATIONAL_MODE_OFF:
            case FOCUS_AREA_OBJECT_TRACKING_RESTRICTION:
            case EXTEND_FPS_UNABLE_FOR_CURRENT_CAPTURING_MODE:
            case RESTRICT_SETTING_VALUE_ON_MANUAL_FOCUS_MODE:
            case RESTRICT_SETTING_VALUE_BY_OTHER_APP:
                // These dialogs are informational here; dismissing them needs no action.
                if (CamLog.VERBOSE) {
                    CamLog.v("No handle " + request.mDialogId.toString());
                }
                break;

            case FOURK_HIGH_SPEED_SD_RECOMMENDATION_ON_VIDEOSIZE_CHANGE:
                // Positive: the save destination becomes internal storage and the refresh is
                // posted so it runs after the dialog callback.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.SAVE_DESTINATION).send();
                    CameraProSetting.getInstance().set(CommonSettings.SAVE_DESTINATION, DestinationToSave.EMMC);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSetting();
                        }
                    });
                }
                break;
            case LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS:
                // Positive opens the system location settings and flags onResume to re-check; any
                // other button turns geotagging off.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mIsLocationSystemSettingsLaunched = true;
                    ApplicationLauncher.launchLocationSourceSettings(this);
                } else {
                    mGeotagManager.updateLocation(Geotag.OFF);
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateSetting();
                        }
                    });
                }
                break;
            case PERSONAL_DATA:
                // Both the neutral and the positive button lead on to the privacy policy dialog.
                if (which == DialogInterface.BUTTON_NEUTRAL || which == DialogInterface.BUTTON_POSITIVE) {
                    showPrivacyPolicyInformation();
                }
                break;
            case REMOTE_CONTROL_CTA:
                // Accepting records the consent as never-show, then opens the basic or the regular
                // remote control menu depending on the layout of the current mode.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mStoredSettings.getMessageSettings().setNeverShow(MessageType.REMOCON_CTA_DATA_CONSENT, true);
                    mStoredSettings.getMessageSettings().save();
                    if (mCapturingMode.isBasicLayoutMode()) {
                        Intent intent = new Intent(this, BasicRemoconMenuActivity.class);
                        this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, RemoconMenuActivity.class);
                        this.startActivity(intent);
                    }
                }
                break;
            case UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requestDismissKeyguard();
                }
                break;
            case PRIVACY_POLICY:
                // Only the positive and negative buttons count. While the device is locked the
                // choice is not stored; the keyguard dismissal is requested instead, and its
                // callback replays the last clicked item, if any.
                if (which != DialogInterface.BUTTON_POSITIVE && which != DialogInterface.BUTTON_NEGATIVE) {
                    break;
                }
                KeyguardManager keyguardManager = this.getSystemService(KeyguardManager.class);
                boolean isDeviceLocked = keyguardManager.isDeviceLocked();
                if (isDeviceLocked) {
                    requestDismissKeyguard();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.DECLINE);
                }
                break;
            default:
                CamLog.w("Please handle " + request.mDialogId.toString());
                throw (new RuntimeException("There is unhandled Dialog. " + request.mDialogId.toString()));
        }
    }

    @Override
    public void onCheckConfirmed(DialogId id, boolean isChecked) {
        // The choice is saved on the worker thread; the message settings object and values are
        // captured as final locals for the runnable.
        final MessageSettings messageSettings = mStoredSettings.getMessageSettings();
        final DialogId dialogId = id;
        final boolean flag = isChecked;
        mBackgroundWorker.getHandler().post(new Runnable() {
            @Override
            public void run() {
                messageSettings.setNeverShow(dialogId.getMessageType(), flag);
                messageSettings.save();
            }
        });
    }

    protected void onListItemClick(final CameraSettingItem item) {
        // Remembers the item, then checks in order: unlock needed, restricted item, dialog already
        // showing. Only when none stops it is the action posted to the main handler and chosen by
        // layout type.
        if (CamLog.DEBUG) {
            CamLog.d("onClick: " + item.getKey().toString());
        }

        mLastClickedCameraSettingItem = item;

        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        boolean isDeviceLocked = keyguardManager.isDeviceLocked();
        // For the save destination the unlock prompt appears only when every unselected option is
        // enabled. E.g. internal selected and SD card disabled: the loop finds a disabled
        // unselected option, so no prompt is shown and the click continues normally.
        if (isDeviceLocked) {
            if (CommonSettings.SAVE_DESTINATION.equals(item.getKey())) {
                boolean shouldLaunchMessageDialog = true;
                for (CameraSettingItem.CameraSettingValueItem valueItem : item.getOptions()) {
                    if (valueItem.getAppearance() != SettingAppearance.ENABLED && !valueItem.isSelected()) {
                        shouldLaunchMessageDialog = false;
                        break;
                    }
                }
                if (shouldLaunchMessageDialog) {
                    MessageDialogRequest request = new MessageDialogRequest();
                    request.mDialogId = DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU;
                    // When the prompt is suppressed by its never-show flag or because the activity
                    // is finishing, the dismissal is requested directly.
                    if (!showSettingMessageDialog(request)) {
                        requestDismissKeyguard();
                    }
                    return;
                }
            } else if (CommonSettings.RESET_SETTINGS.equals(item.getKey())
                    || CommonSettings.TIPS.equals(item.getKey())
                    || CommonSettings.ACCESSIBILITY.equals(item.getKey())
                    || CommonSettings.GEOTAG.equals(item.getKey())
                    || CommonSettings.PRIVACY_POLICY.equals(item.getKey())
                    || CameraSettings.WIND_NOISE_REDUCTION.equals(item.getKey())
                    || CommonSettings.REMOTE_CONTROL.equals(item.getKey())
                    || CameraSettings.RECOMMENDED_SETTINGS.equals(item.getKey())) {
                MessageDialogRequest request = new MessageDialogRequest();
                request.mDialogId = DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU;
                if (!showSettingMessageDialog(request)) {
                    requestDismissKeyguard();
                }
                return;
            }
        }

        // A restricted item with a dialog id shows its restriction message instead of opening.
        if (item.isRestricted()
                && item.getRestrictMessageDialogId() != DialogId.DLG_INVALID
        ) {
            MessageDialogRequest request = new MessageDialogRequest();
            request.mDialogId = item.getRestrictMessageDialogId();
            showSettingMessageDialog(request);
            return;
        }

        // avoid multiple dialog instances from being created due to consecutive clicks
        if (isDialogShowing()) {
            return;
        }

        // Posted so the action runs after the click handler returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (item.getSettingLayoutType()) {
                    case SWITCH:
                        toggleSwitch(item);
                        break;

                    case VALUES:
                        showValueSelectDialog(item);
                        break;

                    case SWITCH_DETAIL:
                    case VALUES_DETAIL:
                        showDetail(item);
                        break;

                    case VALUES_IMAGE_DETAIL:
                        showImageDetail(item);
                        break;

                    case MEMORY_RECALL: {
                        showMemoryRecall();
                        break;
                    }

                    case FUNCTION_CUSTOM: {
                        showFunctionCustom();
                        break;
                    }

                    // Items without a standard layout are matched by key identity.
                    default:
                        if (item.getKey() == CommonSettings.RESET_SETTINGS) {
                            showResetDataConfirmation();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.RESET_SETTINGS).send();
                        } else if (item.getKey() == CommonSettings.ACCESSIBILITY) {
                            showAccessibilityCompliance();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.ACCESSIBILITY).send();
                        } else if (item.getKey() == CameraSettings.COLOR_TONE_PROFILE) {
                            // The requested function is stored in the result before leaving
                            // through onBackPressed, which applies settings and sets RESULT_OK.
                            mResultIntent.putExtra(EXTRA_REQUEST_LAUNCH_FN, ProModeFnUiState.FnType.COLOR_TONE_PROFILE);
                            onBackPressed();
                        } else if (item.getKey() == CameraSettings.WIND_NOISE_REDUCTION) {
                            // Opens the system audio settings and records the wind filter value on
                            // both usage event contexts before sending the event.
                            ApplicationLauncher.launchAudioSettings(CameraSettingsActivity.this);
                            IddSettingEvent.Context.setWinderFilter(WindNoiseReduction.DUMMY_ON);
                            IddRecordingEvent.Context.setWinderFilter(WindNoiseReduction.DUMMY_ON);
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CameraSettings.WIND_NOISE_REDUCTION).send();
                        } else if (item.getKey() == CommonSettings.HORIZONTAL_LEVEL_METER) {
                            // The calibration result is handled in onActivityResult and closes
                            // this activity.
                            Intent intent = new Intent(CameraSettingsActivity.this, SpiritLevelCalibrationActivity.class);
                            startActivityForResult(intent, RequestCode.REQUEST_SPIRIT_LEVEL_CALIBRATION);
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.HORIZONTAL_LEVEL_METER).send();
                        } else if (item.getKey() == CommonSettings.TIPS) {
                            // Opens the tips page from a string resource; if no activity can view
                            // it, the exception is ignored and the event is still sent.
                            String url = getString(R.string.camera_strings_tips_camera_url);
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // intentionally empty
                            }
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.TIPS).send();
                        } else if (item.getKey() == CommonSettings.SOFTWARE_LICENSE) {
                            launchOssLicenseFragment();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.SOFTWARE_LICENSE).send();
                        } else if (item.getKey() == CommonSettings.STREAMING_NOTES_ON_USE) {
                            showStreamingNotesOnUseInformation();
                        } else if (item.getKey() == CommonSettings.PRIVACY_POLICY) {
                            showPrivacyPolicyInformation();
                        } else if (item.getKey() == CommonSettings.STREAMING_PRIVACY_POLICY) {
                            showStreamingPrivacyPolicyInformation();
                            new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.STREAMING_PRIVACY_POLICY).send();
                        } else if (item.getKey() == CommonSettings.REMOTE_CONTROL) {
                            // The consent dialog comes first only when consent has not been given
                            // and the package checked by isCtaPackageInstalled is present;
                            // otherwise the remote control menu opens directly.
                            if (!mStoredSettings.getMessageSettings().isNeverShow(MessageType.REMOCON_CTA_DATA_CONSENT)
                                    && CommonUtility.isCtaPackageInstalled(getApplicationContext())) {
                                MessageDialogRequest request = new MessageDialogRequest();
                                request.mDialogId = DialogId.REMOTE_CONTROL_CTA;
                                showSettingMessageDialog(request);
                            } else {
                                if (mCapturingMode.isBasicLayoutMode()) {
                                    Intent intent = new Intent(CameraSettingsActivity.this, BasicRemoconMenuActivity.class);
                                    CameraSettingsActivity.this.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(CameraSettingsActivity.this, RemoconMenuActivity.class);
                                    CameraSettingsActivity.this.startActivity(intent);
                                }
                            }
                        } else if (item.getKey() == CameraSettings.RECOMMENDED_SETTINGS) {
                            launchRecommendedSettings(IddRecommendedMenu.LaunchedFrom.MENU);
                        }
                }
            }
        });
    }

    @Override
    public void onItemSelected(final SettingKey.Key key, final UserSettingValue selectedValue, final SettingAppearance appearance) {
        // Both fragment callbacks post the change so it runs after the fragment callback has
        // returned.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSettingValueChanged(key, selectedValue, appearance);
            }
        });
    }

    @Override
    public void onValueChanged(final SettingKey.Key key, final UserSettingValue value, final SettingAppearance appearance) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSettingValueChanged(key, value, appearance);
            }
        });
    }

    @Override
    public void onItemDragging(boolean isDragging) {
        // Only records the state; nothing else in this class reacts to it.
        mIsItemDragging = isDragging;
    }

    private void reInitGeoTag() {
        // Three outcomes: initialisation failed turns geotagging off; success with location off
        // shows the location dialog; success with location on turns geotagging on and sends an
        // event. Both direct outcomes refresh the menu.
        boolean result = mGeotagManager.initGeotag(this, mIsAllowToUseLocation);
        if (result) {
            if(!GeotagManager.isGeoTagEnabled(Geotag.ON, this)) {
                MessageDialogRequest request = new MessageDialogRequest();
                request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS;
                showSettingMessageDialog(request);
            } else {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                new IddSettingEvent().changeLocation(IddUserControl.MENU).setting(CommonSettings.GEOTAG).send();
                updateSetting();
            }
        } else {
            mGeotagManager.updateLocation(Geotag.OFF);
            CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
            updateSetting();
        }
    }

    public void showPersonDataInformation() {
        // Shows the personal data dialog; its positive or neutral button leads on to the privacy
        // policy dialog in onDismiss.
        if (CamLog.DEBUG) {
            CamLog.d("showPersonDataInformation");
        }
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.PERSONAL_DATA;
        showSettingMessageDialog(request);
    }

    private void showResetDataConfirmation() {
        if (CamLog.DEBUG) {
            CamLog.d("showResetDataConfirmation");
        }
        // The reset itself happens only when this dialog is dismissed with the positive button.
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.RESET_CONFIRMATION;
        showSettingMessageDialog(request);
    }

    private void showAccessibilityCompliance() {
        if (CamLog.DEBUG) {
            CamLog.d("showAccessibilityCompliance");
        }
        // Informational dialog; onDismiss takes no action for it.
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.ACCESSIBILITY_COMPLIANCE;
        showSettingMessageDialog(request);
    }

    private void showStreamingNotesOnUseInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showStreamingNotesOnUseInformation");
        }
        // Informational dialog; onDismiss takes no action for it.
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.STREAMING_NOTES_ON_USE;
        showSettingMessageDialog(request);
    }

    private void showPrivacyPolicyInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showPrivacyPolicyInformation");
        }
        // Accept or decline is recorded in onDismiss, unless the device is locked at that moment.
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.PRIVACY_POLICY;
        showSettingMessageDialog(request);
    }

    private void showStreamingPrivacyPolicyInformation() {
        if (CamLog.DEBUG) {
            CamLog.d("showStreamingPrivacyPolicyInformation");
        }
        // Informational dialog; onDismiss takes no action for it.
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = DialogId.STREAMING_PRIVACY_POLICY;
        showSettingMessageDialog(request);
    }

    private boolean isResetRequested() {
        // True only after a confirmed reset has set the flag in the result intent.
        return mResultIntent.getBooleanExtra(EXTRA_RESET_SETTINGS, false);
    }

    public void showValueDisabledDialog(final UserSettingValue value) {
        // Asks the appearance checker which restriction message belongs to the value; DLG_INVALID
        // means there is none and nothing is shown.
        SettingAppearanceChecker checker = new SettingAppearanceChecker(CameraProSetting.getInstance());
        DialogId dialogId = checker.getValueRestrictionDialogId(value);
        if (dialogId != DialogId.DLG_INVALID
        ) {
            MessageDialogRequest request = new MessageDialogRequest();
            request.mDialogId = dialogId;
            showSettingMessageDialog(request);
        }
    }

    protected <T> void onSettingValueChanged(SettingKey.Key<T> key, T value, SettingAppearance appearance) {
        // Central write path for setting changes. A geotag that cannot be set shows the location
        // dialog first; unchanged values stop early. Enabled values are written, dependent zoom
        // settings are corrected, the subclass refreshes and a usage event is sent for the listed
        // keys. Values disabled with a message show that message; other appearances are ignored.
        if (CamLog.DEBUG) {
            CamLog.d("onSettingValueChanged: key: " + key
                    + ", value: " + value
                    + ", appearance: " + appearance);
        }

        final CameraProSetting setting = CameraProSetting.getInstance();
        Object original = setting.get(key);
        // Checked before the unchanged-value test, so the location dialog appears even when the
        // requested geotag equals the stored one.
        if (CommonSettings.GEOTAG.equals(key)) {
            Geotag geotagValue = (Geotag) value;
            if (!mGeotagManager.canSetGeotag(geotagValue, this, R.style.Theme_CameraSettings)) {
                MessageDialogRequest request = new MessageDialogRequest();
                request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS;
                showSettingMessageDialog(request);
                return;
            }
        }
        // Reference comparison, so enum constants that match stop here without writing or
        // refreshing.
        if (original == value) {
            CamLog.d("not changed value: " + key + "/" + value);
            return;
        }

        switch (appearance) {
            case ENABLED:
                // Any photo format other than JPEG resets the zoom ratio to the base ratio before
                // the format is written.
                float superVidBaseZoomRatio = setting.get(CameraSettings.BASE_ZOOM_RATIO);
                if (key == CameraSettings.PHOTO_FORMAT && value != PhotoFormat.JPEG) {
                    setting.set(CameraSettings.ZOOM_RATIO, superVidBaseZoomRatio);
                }
                // Frame rate and HDR are read before the write, because setting one key may change
                // these as well; the zoom fix-ups below run only if either changed.
                CaptureFps preFps = setting.get(CameraSettings.CAPTURE_FPS);
                VideoMfHdr preHdr = setting.get(CameraSettings.VIDEO_MF_HDR);

                setting.set(key, value);
                CaptureFps currentFps = setting.get(CameraSettings.CAPTURE_FPS);
                VideoMfHdr currentHdr = setting.get(CameraSettings.VIDEO_MF_HDR);
                float currentZoomRatio = setting.get(CameraSettings.ZOOM_RATIO);
                if (preFps != currentFps || preHdr != currentHdr) {
                    // Physical camera ids judge the hybrid range by the base ratio, others by the
                    // current zoom ratio.
                    float targetZoomRatio = mCameraId.isPhysicalCameraId() ? superVidBaseZoomRatio : currentZoomRatio;
                    if (ZoomRatio.isInHybridZoomRange(mCameraId, targetZoomRatio)) {
                        // High frame rate or multi-frame HDR turns hybrid zoom off, and a physical
                        // camera id is reset to 1.0x.
                        if (currentFps.isHfr() || currentHdr.getBooleanValue()) {
                            setting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF);
                            if (mCameraId.isPhysicalCameraId()) {
                                setting.set(CameraSettings.ZOOM_RATIO, 1.0f);
                            }
                        }

                        // On the back camera with HDR on and no tele camera, zoom is clamped to
                        // the maximum the sensor allows for these settings, e.g. 4.0 with a
                        // maximum of 3.0 becomes 3.0. With HDR off, hybrid zoom goes back to AUTO.
                        if (mCameraId == CameraInfo.CameraId.BACK) {
                            if (currentHdr.getBooleanValue()) {
                                if (!PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
                                    float maxZoomFactor = CameraSensorInfo.getMaxZoomRatio(mCameraId, true, currentHdr, currentFps.isHfr(), false);
                                    if (currentZoomRatio > maxZoomFactor) {
                                        setting.set(CameraSettings.ZOOM_RATIO, maxZoomFactor);
                                    }
                                }
                            } else {
                                setting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO);
                            }
                        }
                    }
                }

                // Display customisation toggles the chosen entry: a DispCustomExtensionData is
                // built from the stored one, the entry's checked state is flipped and the result
                // stored under the pro video or the common key, depending on the current mode.
                if (CommonSettings.DISP_CUSTOM.equals(key)) {
                    SettingKey.Key<DispCustomExtensionData> extensionDataKey;

                    if (setting.getCurrentCapturingMode().isProVideo()) {
                        extensionDataKey = CommonSettings.PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA;
                    } else {
                        extensionDataKey = CommonSettings.DISP_CUSTOM_EXTENSION_DATA;
                    }

                    DispCustomExtensionData data = new DispCustomExtensionData(setting.get(extensionDataKey));
                    DispCustom disp = (DispCustom) value;
                    data.set(disp, !data.isChecked(disp));
                    setting.set(extensionDataKey, data);
                }

                // The subclass refresh runs before the usage events below.
                updateSetting();

                // Keys listed here send a single menu usage event for themselves.
                if (CameraSettings.SUPER_RESOLUTION_ZOOM.equals(key)
                        || CameraSettings.DRIVE_MODE.equals(key)
                        || CameraSettings.FLASH.equals(key)
                        || CameraSettings.DISPLAY_FLASH.equals(key)
                        || CameraSettings.PHOTO_LIGHT.equals(key)
                        || CommonSettings.QUICK_LAUNCH.equals(key)
                        || CameraSettings.QR_CODE_DETECTION.equals(key)
                        || CameraSettings.VIDEO_HDR.equals(key)
                        || CameraSettings.VIDEO_MF_HDR.equals(key)
                        || CameraSettings.VIDEO_SIZE.equals(key)
                        || CameraSettings.VIDEO_FPS.equals(key)
                        || CameraSettings.EXTEND_FPS.equals(key)
                        || CameraSettings.VIDEO_STABILIZER.equals(key)
                        || CameraSettings.TOUCH_INTENTION.equals(key)
                        || CommonSettings.SHUTTER_SOUND.equals(key)
                        || CameraSettings.FACE_DETECTION.equals(key)
                        || CameraSettings.FOCUS_FRAME_COLOR.equals(key)
                        || CameraSettings.FOCUS_MODE.equals(key)
                        || CommonSettings.GRID_LINE.equals(key)
                        || CameraSettings.BACK_SOFT_SKIN.equals(key)
                        || CommonSettings.VOLUME_KEY.equals(key)
                        || CameraSettings.DISTORTION_CORRECTION.equals(key)
                        || CommonSettings.GEOTAG.equals(key)
                        || CommonSettings.SAVE_DESTINATION.equals(key)
                        || CommonSettings.HAPTIC_FEEDBACK.equals(key)
                        || CameraSettings.PEAKING.equals(key)
                        || CameraSettings.PEAKING_COLOR.equals(key)
                        || CameraSettings.LOW_LIGHT_MODE.equals(key)
                        || CameraSettings.MACRO_MODE.equals(key)
                        || CameraSettings.PHOTO_FORMAT.equals(key)
                        || CameraSettings.OBJECT_TRACKING.equals(key)
                        || CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)
                        || CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)
                        || CameraSettings.METERING.equals(key)
                        || CameraSettings.HDR.equals(key)
                        || CameraSettings.COMPUTATIONAL_MODE.equals(key)
                        || CameraSettings.HAND_SHUTTER.equals(key)
                        || CommonSettings.ENDURANCE_MODE.equals(key)
                        || CameraSettings.BURST_FEEDBACK.equals(key)) {
                    IddSettingEvent idd = new IddSettingEvent();
                    idd.changeLocation(IddUserControl.MENU).setting(key).send();
                } else if (CameraSettings.ASPECT_RATIO.equals(key)) {
                    IddSettingEvent idd = new IddSettingEvent();
                    idd.changeLocation(IddUserControl.MENU).setting(key).send();

                    // The resolution is looked up from the previous aspect ratio; if it differs
                    // from the stored resolution, a second event reports the resolution change as
                    // well.
                    final Resolution newResolution = Resolution.getValueFromAspectRatio(mCapturingMode, mCameraId, (AspectRatio) original);
                    if (newResolution != setting.get(CameraSettings.RESOLUTION)) {
                        idd = new IddSettingEvent();
                        idd.changeLocation(IddUserControl.MENU).setting(CameraSettings.RESOLUTION).send();
                    }
                } else if (CameraSettings.MIC.equals(key)) {
                    IddSettingEvent idd = new IddSettingEvent();
                    idd.setting(CameraSettings.MIC).changeLocation(IddUserControl.MENU).send();
                }
                break;

            case DISABLED_WITH_DIALOG_MESSAGE:
                // The value stays unchanged and only its restriction message is shown.
                showValueDisabledDialog((UserSettingValue) value);
                break;

            default:
                break;
        }
    }

    protected void launchCameraSettingsFragment(SettingKey.Key settingKey, boolean isSelectImmediately) {
        // Replaces the root content without a back stack entry, so back from here leaves the
        // activity. Committing allows state loss, and pending transactions run at once so the
        // fragment exists when this returns.
        final FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        Fragment fragment = createCameraSettingsFragment(settingKey, isSelectImmediately);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Subclasses build the root list fragment, optionally positioned on a key and opening its
     * value selection immediately.
     */
    abstract protected Fragment createCameraSettingsFragment(SettingKey.Key settingKey, boolean isSelectImmediately);

    protected void launchOssLicenseFragment() {
        // Reuses a license fragment found by tag, otherwise creates one, then replaces the content
        // with it.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        OssLicenseFragment fragment = (OssLicenseFragment) fragmentManager.findFragmentByTag(OssLicenseFragment.class.getName());
        if (fragment == null) {
            fragment = OssLicenseFragment.newInstance();
        }

        final FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        ft.addToBackStack(null);
        fragmentManager.executePendingTransactions();
    }

    protected void launchSecondaryCameraSettingsFragment(SettingKey.Key settingKey, boolean isSelectImmediately) {
        // Same as the root launch but with a back stack entry, so back returns to the previous
        // screen and onBackPressed does not apply.
        final FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        Fragment fragment = createCameraSecondarySettingsFragment(settingKey, isSelectImmediately);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Subclasses build the secondary list fragment for the given key.
     */
    abstract protected Fragment createCameraSecondarySettingsFragment(SettingKey.Key settingKey, boolean isSelectImmediately);

    private void toggleSwitch(CameraSettingItem item) {
        // The new value is the first option that is not selected, e.g. a switch with ON selected
        // and OFF not selected becomes OFF. If every option is selected, or there are none,
        // nothing changes.
        UserSettingValue currentValue = null;
        SettingAppearance appearance = null;
        for (CameraSettingItem.CameraSettingValueItem valueItem : item.getOptions()) {
            if (!valueItem.isSelected()) {
                currentValue = valueItem.getValue();
                appearance = valueItem.getAppearance();
                break;
            }
        }
        if (currentValue != null && appearance != null) {
            onSettingValueChanged(item.getKey(), currentValue, appearance);
        }
    }

    protected void showValueSelectDialog(CameraSettingItem item) {
        // The dialog tag must match the one isDialogShowing looks up, or repeated clicks could
        // open several dialogs.
        final FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        CameraSettingsDialogFragment dialog = CameraSettingsDialogFragment.newInstance(item, true);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(dialog, "CameraSettingsDialogFragment");
        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    protected void showDetail(CameraSettingItem item) {
        // Pushed onto the back stack, so back pops it without applying settings.
        final FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        CameraSettingsDetailFragment fragment = createDetailFragment(item);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Subclasses build the detail fragment that reports changes through onValueChanged.
     */
    abstract protected CameraSettingsDetailFragment createDetailFragment(CameraSettingItem item);

    protected void showImageDetail(CameraSettingItem item) {
        // Same as showDetail but with the image detail fragment.
        final FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        CameraSettingsDetailFragment fragment = createImageDetailFragment(item);
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Subclasses build the image detail variant; the audio adapter looks these up by the tags the
     * subclasses use.
     */
    abstract protected CameraSettingsDetailFragment createImageDetailFragment(CameraSettingItem item);

    private void showFunctionCustom() {
        // Pushed onto the back stack; the fragment reports drags through onItemDragging.
        final FragmentManager fm = getSupportFragmentManager();
        if (fm == null || fm.isDestroyed()) {
            return;
        }
        ProModeCameraSettingsFunctionCustomFragment fragment = ProModeCameraSettingsFunctionCustomFragment.Companion.newInstance();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private void showMemoryRecall() {
        // Opens memory recall in save mode with its own request code.
        Intent intent = new Intent(this, MemoryRecallActivity.class);
        intent.putExtra("isSaveMemoryRecall", true);
        startActivityForResult(intent, RequestCode.REQUEST_MEMORY_RECALL);
    }

    protected boolean showSettingMessageDialog(MessageDialogRequest request) {
        // Returns false when the dialog's message type is marked never-show, the activity is
        // finishing or the fragment manager is gone; callers that need an unlock use false to
        // request dismissal directly.
        if (mStoredSettings.getMessageSettings().isNeverShow(request.mDialogId.getMessageType()) || isFinishing()) {
            return false;
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return false;
        }
        SettingMessageDialogFragment dialogFragment = SettingMessageDialogFragment.newInstance(request, true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, "SettingMessageDialogFragment");
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return true;
    }

    public void dismissSettingMessageDialog() {
        // Looks up the message dialog by the tag used in showSettingMessageDialog, dismisses it
        // and removes it in a transaction run at once.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        SettingMessageDialogFragment dialogFragment = (SettingMessageDialogFragment) fragmentManager.findFragmentByTag(
                "SettingMessageDialogFragment");
        dialogFragment.dismissAllowingStateLoss();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(dialogFragment);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private boolean isDialogShowing() {
        // True if either the value dialog or the message dialog is present under its tag and
        // displays as a dialog.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            DialogFragment cameraSettingsDialog =
                    (DialogFragment) fragmentManager.findFragmentByTag("CameraSettingsDialogFragment");
            DialogFragment settingMessageDialog =
                    (DialogFragment) fragmentManager.findFragmentByTag("SettingMessageDialogFragment");

            if ((cameraSettingsDialog != null && cameraSettingsDialog.getShowsDialog())
                    || (settingMessageDialog != null && settingMessageDialog.getShowsDialog())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclass hook called from onCreate before the root fragment is created.
     */
    abstract protected void setUpSettingsItemBuilder();

    private void prepareUserSettingsIfNeed(final boolean forceReloadSetting) {
        // Loads storage and stored settings when either is missing or a reload is forced; the
        // intent gets ACTION_MAIN when it has no action, and the shared settings are prepared for
        // their current mode and camera.
        if (mStorage == null || mStoredSettings == null || forceReloadSetting) {
            Intent intent = getIntent();
            if (intent.getAction() == null) {
                intent.setAction(Intent.ACTION_MAIN);
            }
            mStorage = ((CameraApplication) this.getApplication()).getStorage();
            mStoredSettings = SettingsFactory.create(getApplicationContext(), mStorage);
            final CameraProSetting setting = CameraProSetting.getInstance();
            setting.prepareCameraSetting(new Pair<>(setting.getCurrentCapturingMode(), setting.getCurrentCameraId()));
        }
    }

    /**
     * Subclass refresh of the displayed menu, called after most setting changes and on storage,
     * audio, Bluetooth and camera key events.
     */
    abstract protected void updateSetting();

    private CapturingMode getCapturingMode(Intent intent) {
        // An unparsable extra falls back to PHOTO_BASIC; a missing one uses the shared
        // CAPTURING_MODE setting.
        String cached = intent.getStringExtra(EXTRA_CAPTURING_MODE);
        if (cached != null) {
            return CapturingMode.convertFrom(cached, CapturingMode.PHOTO_BASIC);
        }
        return CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
    }

    protected CameraInfo.CameraId getCameraId(Intent intent) {
        // An unparsable extra falls back to BACK; a missing one uses the shared current camera id.
        String cached = intent.getStringExtra(EXTRA_CAMERA_ID);
        if (cached != null) {
            return CameraInfo.CameraId.convertFrom(cached, CameraInfo.CameraId.BACK);
        }
        return CameraProSetting.getInstance().getCurrentCameraId();
    }

    protected LaunchCondition.OneShotMode getOneShotMode(Intent intent) {
        // Empty or missing gives NONE; any other value must name an enum constant exactly.
        String mode = intent.getStringExtra(EXTRA_ONESHOT_MODE);
        if (CamLog.DEBUG) {
            CamLog.d("EXTRA_ONESHOT_MODE: " + mode);
        }
        return (TextUtils.isEmpty(mode)) ? LaunchCondition.OneShotMode.NONE : LaunchCondition.OneShotMode.valueOf(mode);
    }

    private boolean isDeviceInSecureLock() {
        return (getIntent() != null && getIntent().getBooleanExtra(EXTRA_IN_SECURE, false));
    }

    protected boolean shouldNotRemainRecentTask() {
        return (getIntent() != null && getIntent().getBooleanExtra(EXTRA_SHOULD_NOT_REMAIN_RECENT, false));
    }

    private class BluetoothStateChangedReceiver extends BroadcastReceiver {
        /**
         * Only a change to STATE_OFF matters: remote control is turned off and the menu refreshed.
         * The state defaults to 0 when the extra is missing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (BluetoothAdapter.STATE_OFF == state) {
                    CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
                    updateSetting();
                }
            }
        }
    }

    private void requestDismissKeyguard() {
        // Marks a dismissal as pending and asks the platform to dismiss the keyguard. Success and
        // error both replay the last clicked item once; the replayed click checks the lock again
        // and prompts again if the device is still locked. Cancelling only clears the flag.
        KeyguardManager kgm = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (kgm == null) {
            return;
        }
        mIsRequestDismissKeyguard = true;

        kgm.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
                if (mIsRequestDismissKeyguard) {
                    mIsRequestDismissKeyguard = false;
                    if (mLastClickedCameraSettingItem != null) {
                        onListItemClick(mLastClickedCameraSettingItem);
                    }
                }
            }

            @Override
            public void onDismissSucceeded() {
                if (mIsRequestDismissKeyguard) {
                    mIsRequestDismissKeyguard = false;
                    if (mLastClickedCameraSettingItem != null) {
                        onListItemClick(mLastClickedCameraSettingItem);
                    }
                }
            }

            @Override
            public void onDismissCancelled() {
                mIsRequestDismissKeyguard = false;
            }
        });
    }

    private class ScreenOffReceiver extends ScreenOffReceiverBase {
        /**
         * On screen off the activity stops showing over the lock screen and turning the screen on;
         * it finishes when the device was in secure lock or the intent asked not to remain in
         * recents.
         */
        @Override
        public void onScreenOff() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            setShowWhenLocked(false);
            setTurnScreenOn(false);

            // Finishes child activities started with request codes 12 and 13 before this activity
            // decides whether to finish itself.
            if (shouldNotRemainRecentTask()) {
                finishActivity(12);
                finishActivity(13);
            }

            if (!isFinishing() && !isDestroyed() && (isDeviceInSecureLock() || shouldNotRemainRecentTask())) {
                finish();
            }
        }
    }

    private class AudioResourceChangedAdapter implements AudioDeviceManager.AudioResourceChangedListener {
        /**
         * Refreshes the menu on every audio change. When an external mic is connected and the mic
         * item was the last one opened, an open image detail fragment, looked up by the pro video
         * or basic tag according to the current mode, is popped through the back dispatcher.
         */
        @Override
        public void onAudioResourceChanged() {
            updateSetting();

            if (AudioDeviceManager.getInstance().isExternalMicConnected() && mLastClickedCameraSettingItem != null) {

                if (CameraSettings.MIC != mLastClickedCameraSettingItem.getKey()) {
                    return;
                }

                CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                Fragment imageFragment;

                if (cameraProSetting.get(CommonSettings.CAPTURING_MODE).isProVideo()) {
                    imageFragment = getSupportFragmentManager().findFragmentByTag("ProModeCameraSettingsImageDetailFragment");
                } else {
                    imageFragment = getSupportFragmentManager().findFragmentByTag("BasicModeCameraSettingsImageDetailFragment");
                }

                if (imageFragment != null) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }
    }

    protected void launchRecommendedSettings(IddRecommendedMenu.LaunchedFrom from) {
        // Passes the mode and camera id as typed extras rather than the strings used in
        // mResultIntent, starts the screen with request code 0, and reports where the launch came
        // from.
        Intent intent = new Intent(this, RecommendedSettingsActivity.class);
        intent.putExtra(EXTRA_CAPTURING_MODE, mCapturingMode);
        intent.putExtra(EXTRA_CAMERA_ID, mCameraId);
        this.startActivityForResult(intent, 0);

        new IddLaunchRecommendedSettingsMenuEvent().from(from).send();
    }
}
