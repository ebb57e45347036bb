package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingResolver;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

/**
 * Owns the camera screen's lifecycle for the activity. It builds the helpers that route user
 * events, camera events and message dialogs to the fragments, and opens and releases the camera
 * and the side devices in onResume and onPause.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener
{
    private boolean mIsBurstPostProcessing;
    private EventProcedure.EventSource mIsEventRunning;
    private boolean mIsScreenTouched;
    private Handler mSettingChangeHandler;
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    private CameraState mCameraState = CameraState.INIT;
    private boolean mIsBackFromAnotherScreen = false;
    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private final MessageSettings mMessageSettings;
    private final MessageDialogController mMessageDialogController;
    private final StorageStatusNotifier mStorageStatusNotifier;
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener;
    private CameraOperatorImpl mCameraOperator;
    private ScreenLauncherImpl mScreenLauncher;
    private UserOperationListener mUserOperationNotifier;
    private EventProcedure mEventProcedure;
    private CameraEventListener mCameraEventNotifier;
    private ContentCache mContentCache;
    private SelftimerHandler mSelftimerHandler;
    private DisplayFlashController mDisplayFlashController;
    private MessageControllerImpl mRequestMessageListener;
    private boolean mIsDeviceInSecurityLock;
    private QrDetectionResult mQrDetectionResult;
    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;
    /**
     * Built in a field initializer, so it exists before the constructor body hands it to
     * QrDetectionResult.
     */
    private QrCodeScanner mQrCodeScanner = new QrCodeScanner() {
        @Override
        public void start() {
            mCameraAccessor.startQrScan();
        }

        @Override
        public void requestShowDialog(DialogId dialogId) {
            showMessageDialog(dialogId);
        }
    };
    private GestureShutter mGestureShutter;
    private GoogleLensManager mGoogleLensManager;
    private RemoconManager mRemoconManager;
    public static boolean mIsEnduranceModeAvailable;
    private TimerForWaitingEnduranceModeActivate mWaitingEnduranceActivateTimer;
    private UsbConnectionManager mUsbConnectionManager;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private boolean mIsSelfieAccessorySupported;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    private class ScreenLauncherImpl implements ScreenLauncher
    {
        private final FragmentController mController;

        public ScreenLauncherImpl(FragmentController controller)
        {
            mController = controller;
        }

        @Override
        public void launchMemoryRecall() {
            mController.launchMemoryRecall();

        }
        @Override
        public void launchCameraSettings(SettingKey.Key key) {
            mController.launchCameraSettings(false, key);
        }

        @Override
        public void launchGoogleLensActivity() {
            mController.launchGoogleLensActivity();
        }
    }

    private class MessageDialogOnOpenListenerImpl implements MessageDialogController.MessageDialogOnOpenListener
    {
        @Override
        public void onOpen(MessageDialogRequest request)
        {
            // Fragments are told a dialog is shown before this controller's own handling of that
            // dialog runs.
            mCameraEventNotifier.onMessageDialogShown();
            onDialogOpened(request.mDialogId);
        }
    }

    private class MessageDialogOnCancelListenerImpl implements MessageDialogController.MessageDialogOnCancelListener
    {
        @Override
        public void onCancel(MessageDialogRequest request) {
            switch (request.mDialogId) {
            case LOCATION_SERVICE_DISABLE_ON_LAUNCH:
                updateLocation();
                return;
            // Cancelling this guide counts as "never show again", and the flag is saved right away
            // so it survives a restart.
            case SHUTTER_SPEED_FOCUS_GUIDE:
                MessageSettings messageSettings = mMessageSettings;
                MessageType messageType = MessageType.SHUTTER_SPEED_FOCUS_GUIDE;
                messageSettings.setNeverShow(messageType, true);
                mMessageSettings.save();
                return;
            default:
                return;
            }
        }
    }

    private static class MessageControllerImpl implements MessageController
    {
        private final FragmentController mController;
        private final FragmentManager mManager;
        private LayoutOrientation mLayoutOrientation;

        MessageControllerImpl(FragmentController controller, FragmentManager manager) {
            mController = controller;
            mManager = manager;
        }

        @Override
        public void showDialog(DialogId dialogId, Object... args)
        {
            mController.showMessageDialog(dialogId, args);
        }

        @Override
        public void showDialog(DialogId dialogId, String key, Object... args) {
            mController.showMessageDialog(dialogId, key, args);
        }

        @Override
        public void showHintText(HintTextContent content) {
            // The view finder fragment is looked up on every call rather than cached, so a
            // recreated fragment is still reached.
            mController.getViewFinderFragment(mManager).showHintText(content);
        }

        @Override
        public void hideHintText(String key) {
            mController.getViewFinderFragment(mManager).hideHintText(key);
        }
    }

    private class GoogleLensAvailableChangeListenerImpl implements GoogleLensManager.AvailableChangeListener
    {
        @Override
        public void onChanged(boolean value) {
            mCameraEventNotifier.onGoogleLensAvailableChanged(value);
        }
    }

    public FragmentController(CameraActivity activity, LaunchConditionImpl launchCondition, Storage storage, CameraAccessor cameraAccessor, SystemEventNotifier systemEventNotifier, StorageStatusNotifier storageStatusNotifier)
    {
        mActivity = activity;
        mLaunchCondition = launchCondition;
        mStorage = storage;
        mCameraAccessor = cameraAccessor;
        mSystemEventNotifier = systemEventNotifier;
        // Message settings must exist before the dialog controller below, which is built with
        // them.
        mMessageSettings = SettingsFactory.create(mActivity, storage).getMessageSettings();
        mMessageDialogController = new MessageDialogController(mActivity, mMessageSettings, new MessageDialogOnClickPositiveListenerImpl(), new MessageDialogOnClickNegativeListenerImpl(), new MessageDialogOnCancelListenerImpl(), new MessageDialogOnDismissListenerImpl(), new MessageDialogOnOpenListenerImpl());
        mStorageStatusNotifier = storageStatusNotifier;
        mFinderAreaTouchListener = new OnFinderAreaTouchListenerImpl(this);
        // Created before GestureShutter, which takes this operator as an argument.
        mCameraOperator = new CameraOperatorImpl(this, mCameraAccessor, getFragmentManager());
        mScreenLauncher = new ScreenLauncherImpl(this);
        mUserOperationNotifier = new UserOperationNotifier(getFragmentManager(), ProModeMainFragment.class.getName(), BasicModeMainFragment.class.getName(), CommonOperationFragment.class.getName());
        mEventProcedure = new EventProcedure(this, mUserOperationNotifier, new KeyEventTranslator.KeyEventMonitorListener() {
            @Override
            public void onReleasedKeyEventHandling() {
                // Clears a key event that is still marked as running once key handling is released
                // elsewhere, so later events are not blocked by it.
                if (mIsEventRunning != null) {
                    CamLog.d("mIsEventRunning is not null but keyEventHandling was released.");
                    mIsEventRunning = null;
                    if (mUserOperationNotifier != null) {
                        mUserOperationNotifier.onHardwareKeyReleased();
                    }
                }
            }
        });
        mEventProcedure.getZoomJumpProcedure().registerJumpZoomListener(new EventProcedure.onJumpZoomListener() {
            @Override
            public void onJumpZoomStart() {
                // The camera key stays disabled for the whole jump zoom and is enabled again only
                // when it ends.
                mCameraOperator.setCameraKeyEnabled(false);
            }

            @Override
            public void onJumpZoomEnd() {
                mCameraOperator.setCameraKeyEnabled(true);
            }
        });
        mCameraEventNotifier = new CameraEventNotifier(getFragmentManager(), ProModeMainFragment.class.getName(), BasicModeMainFragment.class.getName(), CommonOperationFragment.class.getName(), ViewFinderFragment.class.getName(), ExternalDisplayFragment.class.getName());
        mContentCache = new ContentCache();
        mSelftimerHandler = new SelftimerHandler(this);
        mDisplayFlashController = new DisplayFlashController(mActivity);
        mRequestMessageListener = new MessageControllerImpl(this, getFragmentManager());
        mIsDeviceInSecurityLock = activity.isDeviceInSecurityLock();
        mQrDetectionResult = new QrDetectionResult(activity, mQrCodeScanner);
        mQrCodeDetectListener = new QrCodeDetectImpl(mQrDetectionResult);
        mGestureShutter = new GestureShutter(new GestureShutterCallbackImpl(this), mCameraOperator);
        mGoogleLensManager = new GoogleLensManager(mActivity.getApplicationContext(), new GoogleLensAvailableChangeListenerImpl());
        mRemoconManager = ((CameraApplication) activity.getApplication()).getRemoconManager();
        mWaitingEnduranceActivateTimer = new TimerForWaitingEnduranceModeActivate();
        mUsbConnectionManager = new UsbConnectionManager(mActivity, new UsbResponseListenerImpl());
        // Needs the content cache above, so it must stay after it.
        mExternalDisplayFragment = new ExternalDisplayFragment(activity, getFragmentManager(), new ExternalDisplayCallBackImpl(this), storage, mContentCache);
        // Read once, from the camera id current at construction; later camera switches do not
        // update it.
        mIsSelfieAccessorySupported = PlatformCapability.isSensitivityLimitSupported(CameraProSetting.getInstance().getCurrentCameraId());
        mYuvFrameDrawModeController = new YuvFrameDrawModeController();
        CameraProSettingResolver.onCreate(CameraProSetting.getInstance());
    }

    public void onCreate()
    {
        // Does nothing unless the camera state is INIT, so the openCamera call in onResume does
        // not open the camera twice.
        openCamera();
    }

    public void onResume()
    {
        // Per-session flags are cleared on every resume, since a paused session may have left them
        // set.
        mIsBurstPostProcessing = false;
        mIsScreenTouched = false;
        mUserEventAcceptChecker.reset();
        mBleRemoteKeyCallback.setKeyEnabled(true);
        WifiConnectionHelper.setGmsMatterSupportChecked(false);

        mExternalDisplayFragment.enableExtDispConnection();
        if (mIsSelfieAccessorySupported) {
            final AudioManager audioManager = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // reset audio parameter for selfie accessary
                audioManager.setParameters("somc_selfie_accessary=false");
            }
            // Device detection starts before connecting, and the external display is marked
            // connected only if the connect succeeded.
            mUsbConnectionManager.startDetectDevice();
            mUsbConnectionManager.connectDevice();
            if (mUsbConnectionManager.isDeviceConnected()) {
                mExternalDisplayFragment.setUsbConnectionStatus(true);
            }
        }
        // The camera setting is switched to the launch mode and camera first, so the mode dial
        // state below is derived from the new mode.
        CameraProSetting.getInstance().changeCameraSetting(mLaunchCondition.getCapturingMode(), mLaunchCondition.getCameraId());
        ModeDialUiState uiState = requireViewModel(CameraViewModel.class).getModeDialUiState();
        uiState.setCapturingUiMode(uiState.getCapturingUiMode(mLaunchCondition.getCapturingMode()));

        LayoutDependencyResolver.requestToRemoveSystemUi(mActivity.getWindow().getDecorView());

        CameraProSettingResolver.onResume(CameraProSetting.getInstance(), mIsBackFromAnotherScreen, mLaunchCondition.isLaunchedByIntent());

        // One-shot launches never enable endurance mode. The static flag is only set here and is
        // cleared in onPause.
        if (CommonUtility.isEnduranceModeAvailable(mActivity) && !mLaunchCondition.isOneShot()) {
            mIsEnduranceModeAvailable = true;
        }

        initGeoTagManager();

        openCamera();
        if (mLaunchCondition.isLaunchedByIntent()) {
            // An intent launch starts with an empty content cache and a reset finder state.
            mContentCache.clear();
            resetFinderItemState();
        }
        // Without Bluetooth permissions the remote control setting is forced off first, so the
        // check below cannot start the remote manager.
        if (!PermissionsUtil.arePermissionsGranted(mActivity, RemoconMenuFragment.BLUETOOTH_PERMISSIONS)) {
            CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
        }
        if (CameraProSetting.getInstance().get(CommonSettings.REMOTE_CONTROL).getBooleanValue()
                && !mLaunchCondition.isOneShot())
        {
            mRemoconManager.registerAvailbilityCallback(mBluetoothAvailableCallback);
            mRemoconManager.start();
        }
        mGoogleLensManager.onResume();
        ShutterSound shutterSetting = CameraProSetting.getInstance().get(CommonSettings.SHUTTER_SOUND);
        mCameraAccessor.applyShutterSoundSetting(shutterSetting.isShutterSoundEnabled(), shutterSetting.isFocusSoundEnabled());

        // Pairs with the unregister in onPause, which checks the same streaming condition.
        if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
            NetworkManager.getInstance().registerNetworkCallback();
            if (CameraProSetting.getInstance().get(
                        CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                FacebookApi.INSTANCE.initialize(mActivity);
            }
        }
    }

    private void openCamera() {
        // Only an INIT state may open the camera. onPause resets the state to INIT, which allows
        // the next open.
        if (mCameraState != CameraState.INIT) {
            if (CamLog.DEBUG) {
                CamLog.d("CameraState is not Init : " + mCameraState);
            }
            return;
        }
        // The settings snapshot is taken now, and the posted task applies it after this method has
        // requested the mode and camera switch.
        final CameraSettingsHolder settingsHolder = CameraProSetting.getInstance().createCameraSettingsHolder();
        mSettingChangeHandler.post(new Runnable() {
            @Override
            public void run() {
                postCameraSettingsChanged(settingsHolder);
            }
        });
        // Decide the startup action from the Google Assistant launch parameters
        StartupAction startupAction = StartupAction.NONE;
        // A self timer greater than 0 takes precedence and means CAPTURE. RECORD applies only to a
        // video mode that was not a launch-only request.
        if (mLaunchCondition.getGoogleAssistantSelfTimer() > 0) {
            startupAction = StartupAction.CAPTURE;
        } else if (!mLaunchCondition.isGoogleAssistantLaunchOnly()
                && mLaunchCondition.getCapturingMode().isVideo()) {
            startupAction = StartupAction.RECORD;
        }
        changeCameraStateTo(CameraState.OPENING);
        switchModeAndCamera(settingsHolder, CallbackType.RESUME_PROCESS, startupAction);
    }

    public void onPause() {
        if (mQuickRecordNotificationTask != null) {
            CameraApplication.getUiThreadHandler().removeCallbacks(mQuickRecordNotificationTask);
        }
        CameraApplication.getUiThreadHandler().removeCallbacks(mShowVideoHDRCautionDialogTask);

        // Captured before CameraProSettingResolver.onPause runs, and read again for the streaming
        // check at the end.
        CameraProSetting instance = CameraProSetting.getInstance();

        // Any active endurance mode is announced as inactive (value 0) and left as DEACTIVATE. The
        // temporary mode also stops its waiting timer.
        if(mEnduranceModeState == EnduranceMode.ACTIVATE){
            sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE", "activate", 0);
            mEnduranceModeState = EnduranceMode.DEACTIVATE;
        } else if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE){
            sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE", "activate", 0);
            mWaitingEnduranceActivateTimer.stop();
            mEnduranceModeState = EnduranceMode.DEACTIVATE;
        }
        mIsEnduranceModeAvailable = false;
        mLastThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;
        mIsBatteryStatusCritical = false;

        mGoogleLensManager.onPause();
        // Callbacks are cleared before stopping, so no remote control callback arrives during or
        // after the stop.
        mRemoconManager.registerAvailbilityCallback(null);
        mRemoconManager.registerDeviceStateCallback(null);
        mRemoconManager.registerKeyCallback(null);
        mRemoconManager.stop();
        if (mIsSelfieAccessorySupported) {
            mUsbConnectionManager.stopDetectDevice();
            mUsbConnectionManager.releaseDevice();
        }
        mExternalDisplayFragment.disableExtDispConnection();
        mIsRemoconConnected = false;
        mActivity.notifyRemoconConnected(false);
        mBleRemoteKeyCallback.clearKeyCode();

        mIsBackFromAnotherScreen = false;
        mIsRecording = false;
        if (mIsEventRunning != null) {
            // release the hardware key that is still being handled
            EventProcedure.KeyEventSource source = (EventProcedure.KeyEventSource) mIsEventRunning;
            // The key code is taken from source.hashCode(), matching how getUserEventKind reads
            // key sources, so the synthetic ACTION_UP takes the same path as a real release.
            KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_UP, source.hashCode(), 0, 0, source.getDeviceId(), 0);
            onKeyUp(event.getKeyCode(), event);
        }
        // Cleared even when the synthetic release above did not clear it.
        mIsEventRunning = null;
        mEventProcedure.getKeyEventProcedure().clearKeyEventIfInHandling();
        mEventProcedure.getZoomJumpProcedure().stopZooming();
        mIsPreviewInitialized = false;
        mIsExtDispConnected = false;
        mUserOperationNotifier.onExternalDisplayDisconnected();

        // Paused state is cleared in sequence: pending token and channel requests, then dialogs
        // and the self timer, then focus, exposure and capture preparation, before the black
        // screen.
        mTouchedRect = null;

        cancelYouTubeTokenExchange();
        cancelYouTubeChannelNameRequest();
        cancelYouTubeLiveEventStatusFuture();

        switchExtDispMessage();
        clearMessageDialog();
        clearInputDialog();
        cancelSelfTimer();

        mGestureShutter.stopGestureShutter();
        changeAfLockState(AutoFocusLock.OFF, false);
        resetAel();
        mYuvFrameDrawModeController.onPause();
        setPrepareSnapshotDone(false);

        getViewFinderFragment(getFragmentManager()).hideBurstFrame();

        stopObjectTracking();
        stopFocusMagnification();
        // The finder is blacked out before the state goes back to INIT.
        showBlackScreen();

        mDisplayFlashController.enable(false);

        mCameraAccessor.registerPrepareCaptureCallback(null);
        // Returning to INIT is what lets the next onResume open the camera again.
        changeCameraStateTo(CameraState.INIT);
        mCameraOperator.setFocusDistanceListenerEnabled(false);

        if (isZooming()) {
            finishZoom();
        }

        CameraProSettingResolver.onPause(CameraProSetting.getInstance());

        if (instance.getCurrentCapturingMode().isStreaming()) {
            NetworkManager.getInstance().unregisterNetworkCallback();
            FacebookApi.INSTANCE.destroy();
        }

        // An open "more" UI is detached so the next resume does not start with it showing.
        if (isMoreUiOpened()) {
            detachOperationFragment();
        }
    }


    /**
     * Maps an event source to the kind used by the acceptance checks. Button sources always count
     * as the capture button.
     */
    public UserEventKind getUserEventKind(EventProcedure.EventSource event)
    {
        if (event instanceof EventProcedure.ButtonType) {
            return UserEventKind.CAPTURE_BUTTON;
        } else if (event instanceof EventProcedure.KeyEventSource) {
            EventProcedure.KeyEventSource keySource = (EventProcedure.KeyEventSource) event;
            // the key source's hash code is compared against key codes
            switch (keySource.hashCode()) {
                // All five keys count as the camera key.
                case KeyEvent.KEYCODE_CAMERA:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_FOCUS:
                case KeyEvent.KEYCODE_MEDIA_RECORD:
                    switch (keySource.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            return UserEventKind.CAMERA_KEY_DOWN;

                        case KeyEvent.ACTION_UP:
                            return UserEventKind.CAMERA_KEY_UP;
                    }
                    // Actions other than ACTION_DOWN and ACTION_UP fall through to
                    // NON_RELATION_EVENT_WITH_ACCEPTOR.
                    break;

                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    switch (keySource.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            return UserEventKind.VOLUME_KEY_DOWN;

                        case KeyEvent.ACTION_UP:
                            return UserEventKind.VOLUME_KEY_UP;
                    }
                    break;

                case KeyEvent.KEYCODE_ZOOM_IN:
                case KeyEvent.KEYCODE_ZOOM_OUT:
                    switch (keySource.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        return UserEventKind.ZOOM_KEY_DOWN;

                    case KeyEvent.ACTION_UP:
                        return UserEventKind.ZOOM_KEY_UP;
                    }
                    break;
            }
        }
        // Also returned for unlisted key codes and for sources that are neither buttons nor keys.
        return UserEventKind.NON_RELATION_EVENT_WITH_ACCEPTOR;
    }

    /**
     * Fatal dialogs map to their own kinds, so their opening and closing can be told apart from
     * ordinary dialogs.
     */
    public UserEventKind getUserEventKind(DialogId dialogId, boolean showEvent)
    {
        if (dialogId.isFatal()) {
            return showEvent ? UserEventKind.FATAL_DIALOG_OPENED : UserEventKind.FATAL_DIALOG_CLOSED;
        }

        return showEvent ? UserEventKind.DIALOG_OPENED : UserEventKind.DIALOG_CLOSED;
    }

}
