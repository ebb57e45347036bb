package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

/**
 * Connects the activity's fragments to the camera. It tracks camera and recording state, routes
 * finder surfaces between the built-in and external displays, and drives the Bluetooth remote and
 * the endurance mode requests.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Forwards each launch request to the given controller.
     */
    private class ScreenLauncherImpl implements ScreenLauncher {
        private final FragmentController mController;

        public ScreenLauncherImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void launchMemoryRecall() {
            mController.launchMemoryRecall();
        }

        @Override
        public void launchCameraSettings(SettingKey.Key key) {
            // Always passes false as the first argument.
            mController.launchCameraSettings(false, key);
        }

        @Override
        public void launchGoogleLensActivity() {
            mController.launchGoogleLensActivity();
        }
    }

    /**
     * A static nested class, so it reaches the controller only through the reference passed in,
     * never through an implicit outer instance.
     */
    private static class MessageControllerImpl implements MessageController{
        private LayoutOrientation mLayoutOrientation;
        private final FragmentController mController;
        private final FragmentManager mManager;

        MessageControllerImpl(FragmentController controller, FragmentManager manager) {
            mController = controller;
            mManager = manager;
        }

        @Override
        public void showDialog(DialogId dialogId, Object... formatValue) {
            mController.showMessageDialog(dialogId, formatValue);
        }

        @Override
        public void showDialog(DialogId dialogId, String errorMessage, Object... formatValue) {
            mController.showMessageDialog(dialogId, errorMessage, formatValue);
        }

        @Override
        public void showHintText(HintTextContent content) {
            // The finder fragment is looked up through the manager on every call, so hints go to
            // whichever fragment the manager holds at that moment.
            mController.getViewFinderFragment(mManager).showHintText(content);
        }

        @Override
        public void hideHintText(String tag) {
            mController.getViewFinderFragment(mManager).hideHintText(tag);
        }
    }

    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private UserOperationListener mUserOperationNotifier;
    private CameraOperatorImpl mCameraOperator;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private CameraEventListener mCameraEventNotifier;
    private final MessageSettings mMessageSettings;
    private final MessageDialogController mMessageDialogController;
    private final StorageStatusNotifier mStorageStatusNotifier;
    private EventProcedure mEventProcedure;
    private MessageControllerImpl mRequestMessageListener;

    private EventProcedure.EventSource mIsEventRunning;
    private int mLastCaptureRequestId;
    private Point mLastFocusMagnificationSwipeDownPoint;
    private Point mLastFocusMagnificationMovePoint;
    private RecordingProfile mLastRecordingProfile;


    private enum CameraState {
        INIT,
        OPENING,
        PREVIEWING,
        WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,
        PREVIEWING_WITH_AF_ON,
        WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING,
        BURST_CAPTURING,
        COUNTING_SELF_TIMER,
        RECORDING,
        PAUSE_RECORDING,
        WAITING_STOP_RECORD,
    }

    private static final float CORRECTION_TELE_ZOOM_RATIO = 0.001f;
    private static final int REMOCON_FEEDBACK_DELAY_TIME_MILLIS = 50;
    private static final int JUMP_ZOOM_BLUR_DURATION_MILLIS = 250;
    private static final int SHOW_VIDEO_HDR_CAUTION_DELAY_TIME_MILLIS = 500;
    private static final String SETTING_HANDLE_THREAD_NAME = "FcSetting";
    private static final String ACTION_ENDURANCE_TMP_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE";
    private static final String ACTION_ENDURANCE_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE";
    private static final String PACKAGE_HEAD = "package:";
    private static final String HPM_PACKAGE_NAME = "com.velnenor.thermalwarningui";
    /**
     * The receiver is named explicitly by package and class, together with HPM_PACKAGE_NAME.
     */
    private static final String HPM_CLASS_NAME =
            "com.velnenor.thermalwarningui.broadcastreceiver.EnduranceModeSettingsReceiver";
    private static final String HPM_KEY_ACTIVATE = "activate";
    /**
     * These are the values sent under HPM_KEY_ACTIVATE: HPM_ACTIVATE (1) turns the mode on and
     * HPM_DEACTIVATE (0) turns it off. The same pair is used for both the full and the temporary
     * action.
     */
    private static final int HPM_ACTIVATE = 1;
    private static final int HPM_DEACTIVATE = 0;
    private static final String SELFIE_ACCESSORY_CONNECTED = "somc_selfie_accessary=true";
    private static final String SELFIE_ACCESSORY_DISCONNECTED = "somc_selfie_accessary=false";
    /**
     * Four setting/value pairs in a fixed order, wrapped as unmodifiable because the list is
     * static and shared.
     */
    private static final List<Pair> STATIC_SETTINGS_ON_CUSTOM_WB;

    static {
        // Raw types are used here, so the compiler does not check the pair contents.
        List pairList = new ArrayList<Pair>();
        pairList.add(Pair.create(CameraSettings.METERING, Metering.SPOT));
        pairList.add(Pair.create(CameraSettings.EV, Ev.ZERO));
        pairList.add(Pair.create(CameraSettings.SHUTTER_SPEED, ShutterSpeed.AUTO));
        pairList.add(Pair.create(CameraSettings.ISO, Iso.ISO_AUTO));
        STATIC_SETTINGS_ON_CUSTOM_WB = Collections.unmodifiableList(pairList);
    }

    /**
     * The controller starts in INIT before any camera open.
     */
    private CameraState mCameraState = CameraState.INIT;
    /**
     * Source of request ids. mLastCaptureRequestId holds the most recent one.
     */
    private final IncrementalId mRequestIdGenerator = new IncrementalId();
    private boolean mIsBackFromAnotherScreen = false;
    private boolean mIsRecording = false;
    private boolean mIsZooming = false;
    private boolean mIsRemoconConnected;
    private ScreenLauncherImpl mScreenLauncher;
    private GoogleLensManager mGoogleLensManager;
    private RemoconManager mRemoconManager;
    /**
     * Created together with the controller, so it can be cleared or registered before any remote
     * connects.
     */
    private BleRemoteKeyCallbackImpl mBleRemoteKeyCallback = new BleRemoteKeyCallbackImpl();
    private TimerForWaitingEnduranceModeActivate mWaitingEnduranceActivateTimer;
    private boolean mIsKeyEventHandlingReleased = false;
    /**
     * This field is static, so one value is shared by all instances and can be read without a
     * controller.
     */
    public static boolean mIsEnduranceModeAvailable = false;
    private EnduranceMode mEnduranceModeState = EnduranceMode.DEACTIVATE;
    private SystemEventNotifier.ThermalStatus mLastThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;
    private boolean mIsBatteryStatusCritical = false;
    private boolean mIsRestartYoutubeStreaming = false;

    private CameraProSettingChangedListener mSettingChangedListener;
    private Handler mSettingChangeHandler;
    private HandlerThread mSettingChangeHandlerThread;
    private SettingAppearanceChecker mSettingAppearanceChecker = new SettingAppearanceChecker(CameraProSetting.getInstance());

    private GestureShutter mGestureShutter;

    private UsbConnectionManager mUsbConnectionManager;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private boolean mIsExtDispConnected = false;
    private boolean mIsPreviewInitialized = false;
    private boolean mIsPendingDisplaySwitch = false;

    private boolean mIsScreenTouched;
    private boolean mIsBurstPostProcessing;
    private boolean mIsSnapshotSaving;
    private Rect mTouchedRect = null;
    private final ViewFinderFragment.SurfaceListener mSurfaceListener = new ViewFinderFragment.SurfaceListener() {
        @Override
        public void onSurfacePrepared(Surface surface, Size size) {
            // With an external display connected, a newly prepared finder surface is passed to the
            // camera only while a display switch is pending; otherwise it is ignored. Without an
            // external display, every prepared surface is used.
            if (mIsExtDispConnected) {
                if (mIsPendingDisplaySwitch) {
                    setSurface(surface, size);
                }
            } else {
                setSurface(surface, size);
            }
        }

        @Override
        public void onSurfaceFinalized() {
            // Preview is stopped as soon as the finder surface goes away, whatever the external
            // display state.
            mCameraAccessor.stopPreview();
        }
    };

    private SelftimerHandler mSelftimerHandler;

    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    private boolean mOnConnectionFailedEnable = false;
    private boolean mOnDisconnectedEnable = false;

    private Future mYoutubeAuthFuture = null;
    private Future mYoutubeDetailDataFuture = null;
    private Future mYouTubeTokenExchangeFuture = null;
    private Future mYouTubeChannelNameFuture = null;
    private Future mFacebookLiveToListFuture = null;
    private Future mYoutubeLiveChatBanFuture = null;
    private Future mYouTubeLiveEventStatusFuture = null;
    /**
     * Starts as IDLE. The Future fields start as null until the matching task is submitted.
     */
    private YouTubeAuthThreadState mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
    private enum YouTubeAuthThreadState {
        IDLE,
        RUNNING,
        POOLING
    }

    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE,
    }

    private boolean mPrepareSnapshotDone = false;

    private ContentCache mContentCache;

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
    private DisplayFlashController mDisplayFlashController;

    private boolean mIsDeviceInSecurityLock;

    /**
     * Posted tasks are kept as fields so that the same instance can be posted and later removed.
     */
    private Runnable mHideCoverTask = new Runnable() {
        @Override
        public void run() {
            hideBlackScreen();
        }
    };

    private Runnable mShowVideoHDRCautionDialogTask = new Runnable() {
        @Override
        public void run() {
            // If any dialog is already open, this caution is dropped, not reposted.
            if (mMessageDialogController.isOpened()) {
                return;
            }
            showMessageDialog(DialogId.VIDEO_HDR_CAUTION);
        }
    };

    private Runnable mQuickRecordNotificationTask;
    private boolean mIsSelfieAccessorySupported;


    private RemoconManager.AvailabilityCallback mBluetoothAvailableCallback
            = new RemoconManager.AvailabilityCallback() {
        @Override
        public void onBluetoothAvailable() {
            // Both callbacks are registered directly, not through runOnUiThread. The key callback
            // is created with the controller, so it is never null here.
            mRemoconManager.registerDeviceStateCallback(mRemoconStateCallback);
            mRemoconManager.registerKeyCallback(mBleRemoteKeyCallback);
        }

        @Override
        public void onBluetoothUnavailable() {
            // Each endurance state is cancelled with its own action. The state returns to
            // DEACTIVATE, so a later onConnected can activate it again, because onConnected skips
            // activation only when the state is ACTIVATE.
            mActivity.runOnUiThread(() -> {
                mRemoconManager.registerDeviceStateCallback(null);
                mRemoconManager.stop();
                // Cancel endurance mode if it is activated when bluetooth is turned off.
                if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
                    sendIntentChangeActivateStateToHpm(
                            ACTION_ENDURANCE_MODE_CHANGE, HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                } else if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                    sendIntentChangeActivateStateToHpm(
                            ACTION_ENDURANCE_TMP_MODE_CHANGE, HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                }
                // The setting is forced to OFF so that it matches the stopped manager. The auto
                // power off duration is then set up again and its timer restarted.
                CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
                mActivity.notifyRemoconConnected(false);
                mActivity.setupAutoPowerOffTimeOutDuration();
                mActivity.restartAutoPowerOffTimer();
                mBleRemoteKeyCallback.clearKeyCode();
            });
        }
    };

    private RemoconManager.DeviceStateCallback mRemoconStateCallback
            = new RemoconManager.DeviceStateCallback() {
        @Override
        public void onConnected() {
            mActivity.runOnUiThread(() -> {
                mIsRemoconConnected = true;
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                mActivity.notifyRemoconConnected(true);
                mActivity.setupAutoPowerOffTimeOutDuration();
                mActivity.restartAutoPowerOffTimer();
                // Turn on to endurance mode if need.
                if (CameraProSetting.getInstance().get(CommonSettings.ENDURANCE_MODE).getBooleanValue()
                        && mEnduranceModeState != EnduranceMode.ACTIVATE
                        && mRemoconManager.isStarted()
                        && mLastThermalStatus != SystemEventNotifier.ThermalStatus.CRITICAL
                        && mLastThermalStatus != SystemEventNotifier.ThermalStatus.CRITICAL_ENDURANCE
                        && !mIsBatteryStatusCritical) {
                    sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_MODE_CHANGE,
                            HPM_KEY_ACTIVATE, HPM_ACTIVATE);
                    // Coming from the temporary mode, the full mode has already been requested
                    // above, and only then is the temporary mode released. Its waiting timer is
                    // stopped, and the prompt to connect the remote is closed.
                    if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                        mWaitingEnduranceActivateTimer.stop();
                        // Close the dialog asking to connect the remote, shown while endurance mode was temporarily active
                        if(isMessageDialogOpened()) {
                            List<DialogId> dialogList = new ArrayList<>();
                            dialogList.add(DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE);
                            if (mMessageDialogController.isCurrentDialogInList(dialogList)) {
                                // The acceptance checker is told about the close before the dialog
                                // is removed, passing false as the second argument. Afterwards
                                // showDialogInList runs on the controller's list.
                                mUserEventAcceptChecker.occurEvent(getUserEventKind(dialogList.get(0), false));
                                removeDialogsInList(dialogList);
                                mMessageDialogController.showDialogInList();
                            }
                        }
                        sendIntentChangeActivateStateToHpm(ACTION_ENDURANCE_TMP_MODE_CHANGE,
                                HPM_KEY_ACTIVATE, HPM_DEACTIVATE);
                    }
                    // The state is set to ACTIVATE whether the previous state was DEACTIVATE or
                    // TEMP_ACTIVATE, and listeners are told once.
                    mEnduranceModeState = EnduranceMode.ACTIVATE;
                    mCameraEventNotifier.onEnduranceModeActivationChanged(true);
                }
                // This runs inside runOnUiThread, so myLooper is normally the main looper. The
                // main looper is only a fallback.
                Looper looper = Looper.myLooper();
                if(looper == null) {
                    looper = Looper.getMainLooper();
                }
                if(looper != null) {
                    new Handler(looper)
                        .postDelayed(() -> {
                        // Both conditions are checked again after the 50 ms delay, because
                        // recording may have stopped or the remote may have disconnected in
                        // between.
                        if(isInRecording() && mIsRemoconConnected) {
                            // Inform remocon that recording start after connect to it.
                            mRemoconManager.setRecFeedback(true);
                        }
                    }, REMOCON_FEEDBACK_DELAY_TIME_MILLIS);
                }
            });

            // These calls run directly on the callback's thread, not through runOnUiThread. They
            // can therefore happen before the UI-thread state update above.
            IddPhotoEvent.Context.getEnv().setBtAccessaryConnected(true);
            IddRecordingEvent.Context.getEnv().setBtAccessaryConnected(true);
            IddStreamingFinishedEvent.Context.getEnv().setBtAccessaryConnected(true);
            new IddDeviceConnectedEvent()
                    .accessary(IddAccessaryType.BT_COMMANDER)
                    .send();
        }

        @Override
        public void onDisconnected() {
            mActivity.runOnUiThread(() -> {
                // The key code is cleared so that nothing from the lost connection stays pending.
                mIsRemoconConnected = false;
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                mBleRemoteKeyCallback.clearKeyCode();
            });

            // A disconnect leaves endurance mode and the REMOTE_CONTROL setting unchanged. Only
            // losing Bluetooth resets them.
            IddPhotoEvent.Context.getEnv().setBtAccessaryConnected(false);
            IddRecordingEvent.Context.getEnv().setBtAccessaryConnected(false);
            IddStreamingFinishedEvent.Context.getEnv().setBtAccessaryConnected(false);
        }
    };

    private NetworkManager.NetworkStateListener mNetworkStateListener;

    private RtmpManager.RtmpNotifyListener mRtmpNotifyListener;

    private CameraStatusNotifier.LowLightStateListener mLowLightStateListener;
    private CameraStatusNotifier.SsIsoEvDetectListener mSsIsoEvDetectListener;
    private CameraStatusNotifier.ApertureDetectListener mApertureDetectListener;
    private CameraStatusNotifier.FaceDetectListener mFaceDetectListener;
    private CameraStatusNotifier.AeAwbLockStateListener mAeAwbLockStateListener;
    private CameraStatusNotifier.AutoFlashListener mAutoFlashListener;
    private CameraStatusNotifier.AutoHdrListener mAutoHdrListener;
    private CameraStatusNotifier.CropRegionListener mCropRegionListener;
    private CameraStatusNotifier.FallbackStateListener mFallbackStateListener;
    private CameraStatusNotifier.BurstQueueingCountUpdatedListener mBurstQueueingCountUpdatedListener;
    private CameraStatusNotifier.FocusMagnificationResultListener mFocusMagnificationResultListener;
    private CameraStatusNotifier.HistogramUpdateListener mHistogramUpdateListener;
    private CameraStatusNotifier.HandShutterDetectionListener mHandShutterDetectionListener;
    private CameraStatusNotifier.BokehResultListener mBokehResultListener;
    private CameraStatusNotifier.FocusDistanceListener mFocusDistanceListener;
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener;
    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;
    private CameraStatusNotifier.DeviceListener mDeviceListener;

    private QrDetectionResult mQrDetectionResult;

    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    private SystemEventNotifier.SystemEventListener mSystemEventListener;
    private StorageStatusNotifier.StorageStateListener mStorageStateListener;

}
