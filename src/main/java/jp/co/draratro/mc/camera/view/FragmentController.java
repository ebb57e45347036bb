package jp.co.draratro.mc.camera.view;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.RemoteViews;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.velnenor.camera.bleremotecontrol.RemoconManager.BleRemoteKeyEvents;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.CreateYouTubeLiveEventActivity;
import jp.co.draratro.mc.camera.DataConsentActivity;
import jp.co.draratro.mc.camera.LaunchCondition;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.LaunchTrigger;
import jp.co.draratro.mc.camera.MemoryRecallActivity;
import jp.co.draratro.mc.camera.OrientationService;
import jp.co.draratro.mc.camera.ProModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.RecommendedSettingNotificationReceiver;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.controller.launcher.RequestCode;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.LedLight;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.SelfTimerFeedback;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.idd.event.IddLongTimeUsageNotificationEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.event.IddThermalEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryFlip;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.idd.value.IddLongTimeUsageNotificationAction;
import jp.co.draratro.mc.camera.idd.value.IddMode;
import jp.co.draratro.mc.camera.idd.value.IddSettingKey;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.mediasaving.MediaSavingResult;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.notification.NotificationController;
import jp.co.draratro.mc.camera.notification.NotificationFactory;
import jp.co.draratro.mc.camera.notification.NotificationId;
import jp.co.draratro.mc.camera.qrdetection.QrCodeScanner;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.recorder.AudioLevelMonitor;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveCallback;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.FacebookLivePrepareTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveToListTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestThread;
import jp.co.draratro.mc.camera.rtmp.YouTubeCheckEventStatusThread;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YouTubeTokenExchangeThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.rtmp.YoutubeDetailDataThread;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraProSettingResolver;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey.Key;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.subdisplay.UsbResponseListener;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.FaceDetectUtil;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.MaxVideoSize;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.RotationUtil;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.focus.FocusActionListener;
import jp.co.draratro.mc.camera.view.focus.FocusRectangles;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayCallBack;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.MoreModeSelectionFragment;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextQrDetect;
import jp.co.draratro.mc.camera.view.hint.HintTextQuickRecord;
import jp.co.draratro.mc.camera.view.hint.HintTextThermalWarning;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiStateKt;
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import jp.co.draratro.mc.camera.view.widget.FinderArea;
import jp.co.draratro.mc.camera.view.widget.UserOperationBlocker;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DRIVE_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION_RATIO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MODE;
import static jp.co.draratro.mc.camera.util.CamLog.DEBUG;

/**
 * Connects the activity's fragments to the camera. It tracks camera and recording state, routes
 * finder surfaces between the built-in and external displays, and drives the Bluetooth remote and
 * the endurance mode requests.
 */
@SuppressWarnings("FieldCanBeLocal")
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

    /**
     * Source of the event being handled; while it is a key event, keys from a different device id
     * are rejected.
     */
    private EventProcedure.EventSource mIsEventRunning;
    private int mLastCaptureRequestId;
    private Point mLastFocusMagnificationSwipeDownPoint;
    private Point mLastFocusMagnificationMovePoint;
    private RecordingProfile mLastRecordingProfile;


    /**
     * Camera state that gates user events: mode-dial changes act only in PREVIEWING, and capture
     * preparation starts only from preview or COUNTING_SELF_TIMER.
     *
     * Camera lifecycle states used to decide how events and setting completions are handled.
     *
     * Camera states set through changeCameraStateTo. A prepare cancel passes through
     * WAITING_CANCEL_PREPARE_CAPTURE, and a finished or ready recording returns to PREVIEWING.
     *
     * Camera states used by the controller. A new capture state needs handling wherever
     * changeCameraStateTo is driven.
     *
     * Camera states checked before acting. For example, pause is accepted only in RECORDING and
     * resume only in PAUSE_RECORDING.
     */
    private enum CameraState {
        /** 初期状態 */
        INIT,
        /** Camera open中状態 */
        OPENING,
        /** プレビュー中状態 */
        PREVIEWING,
        /** prepareCapture実行待ち状態 */
        WAITING_PREPARE_CAPTURE,
        /** prepareCancel実行待ち状態 */
        WAITING_CANCEL_PREPARE_CAPTURE,
        /** AF_ON/AF_OMの実行待ち状態 */
        WAITING_AF_OM,
        /** AFロック中状態(AF_ON/AF_OM実行後・解除前) */
        PREVIEWING_WITH_AF_ON,
        /** AF解除実行待ち状態 */
        WAITING_CANCEL_AF_ON,
        /** 静止画撮影中状態 */
        SNAPSHOT_CAPTURING,
        /** 高速連写中状態 */
        BURST_CAPTURING,
        /** セルフタイマーカウント中状態 */
        COUNTING_SELF_TIMER,
        /** 録画中状態 */
        RECORDING,
        /** 録画一時停止中状態 */
        PAUSE_RECORDING,
        /** 録画停止待ち状態 */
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
     *
     * Key/value pairs that override the current settings while a custom white balance is being
     * fetched. Each key is reapplied from the current settings when fetching finishes.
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
     *
     * Starts at INIT. Every transition in this class goes through changeCameraStateTo.
     *
     * Starts in INIT until the camera is opened.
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
    private RemoconManager mRemoconManager; // for SELF_TIMER Timer Feedback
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
    /**
     * Read together with mIsExtDispConnected to decide whether an external surface change is
     * applied.
     */
    private boolean mIsPendingDisplaySwitch = false;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsScreenTouched;
    private boolean mIsBurstPostProcessing;
    private boolean mIsSnapshotSaving;
    /**
     * Last touched area, re-applied by restoreTouchEffect; null means there is nothing to restore.
     */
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
    /**
     * State of the YouTube auth request. POOLING means one more request is waiting for the running
     * thread to end.
     */
    private enum YouTubeAuthThreadState {
        IDLE,
        RUNNING,
        POOLING
    }

    /**
     * TEMP_ACTIVATE is the only state that the timeout task reverts to DEACTIVATE.
     *
     * Three-valued mode: off, on, and a temporary on.
     */
    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE,
    }

    private boolean mPrepareSnapshotDone = false;

    private ContentCache mContentCache;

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
    /** The quick record's hold was released before a second was recorded: it stops at that second. */
    private boolean mIsQuickRecordStopRequested;
    private int mRecordingProgressMillis;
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
        public void onCancel(@NonNull MessageDialogRequest request) {
            switch (request.mDialogId) {
                case SHUTTER_SPEED_FOCUS_GUIDE:
                    // Cancelling the focus guide marks it never-show. save() is needed for that
                    // choice to persist.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                // Cancelling the location dialog shown at launch still triggers a location update.
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH:
                    updateLocation();
                    break;
                default:
                    break;
            }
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
        // A self timer greater than 0 takes precedence and means CAPTURE. RECORD applies only to an
        // Assistant launch into a video mode that was not a launch-only request.
        if (mLaunchCondition.getGoogleAssistantSelfTimer() > 0 || (mLaunchCondition.isQuickLaunch()
                && mLaunchCondition.getExtraOperation() == LaunchCondition.ExtraOperation.LAUNCH_AND_CAPTURE)) {
            startupAction = StartupAction.CAPTURE;
        } else if (mLaunchCondition.isGoogleAssistantLaunch() && !mLaunchCondition.isGoogleAssistantLaunchOnly()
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

    public void initialize() {
        registerListeners();

        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.setupFinderView();

        getBasicModeMainFragment(false);
        getProModeMainFragment(false);

        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        ModeDialUiState modeDialUiState = cameraViewModel.getModeDialUiState();
        // Mode-dial events are dropped rather than deferred unless the camera is PREVIEWING and a
        // target UI mode is pending.
        modeDialUiState.getChangeModeEvent().observe(mActivity, mode -> {
            if (FragmentController.this.mCameraState != CameraState.PREVIEWING) {
                return;
            }
            if (modeDialUiState.getLastTargetCapturingUIMode() == null) {
                return;
            }
            CameraProSetting proSetting = CameraProSetting.getInstance();
            CapturingMode oldMode = proSetting.getCurrentCapturingMode();
            CapturingMode newMode = modeDialUiState.getCapturingMode(mode);


            // A different capturing mode is handed to the operator. Reopening MORE stops frame
            // drawing, gesture shutter, tracking, touch focus, face detection and hints before the
            // selection screen is shown. Selecting the same non-quick-record mode again
            // re-attaches its operation fragment.
            if (oldMode != newMode) {
                mCameraOperator.setCapturingMode(newMode);
            } else if (mode == CapturingUiMode.MORE && FragmentController.this.isMoreUiOpened()) {
                mCameraAccessor.disableYuvFrameDrawMode();
                mGestureShutter.stopGestureShutter();
                stopObjectTracking();
                clearTouchFocus();
                mCameraAccessor.stopFaceDetection();
                viewFinderFragment.clearHintText();
                showMoreModeSelectionFragment();
            } else if (!newMode.isQuickRecord()) {
                Fragment fragment = getOperationFragment(newMode, false);
                // The current operation fragment is detached unless the target fragment exists and
                // is still attached.
                if (fragment != null && fragment.isDetached()) {
                    detachOperationFragment();
                } else if (fragment == null) {
                    detachOperationFragment();
                }

                mCameraAccessor.enableYuvFrameDrawMode();
                switchFaceDetection();
                // Gesture shutter needs the front camera, HAND_SHUTTER ON and a non-bokeh mode.
                if (proSetting.get(CommonSettings.CAMERA_ID).isFront() && proSetting.get(CameraSettings.HAND_SHUTTER) == HandShutter.ON && !newMode.isBokeh()) {
                    mGestureShutter.startGestureShutter();
                }
                attachOperationFragment(newMode);
            }

            // The pending target is cleared only by the event for that same mode, so an event for
            // an earlier mode leaves a newer target in place.
            if (mode == modeDialUiState.getLastTargetCapturingUIMode()) {
                modeDialUiState.setLastTargetCapturingUIMode(null);
            }
        });

        LiveDataMediators.INSTANCE.notNulls(
                cameraViewModel.getCameraSettingsModel().isFocusMagnificationOn(),
                cameraViewModel.getProModeCommonUiState().isNeedHideOverlayViews(),
                Pair::new
        ).observe(mActivity, p -> changeOperationLayout(p.first, p.second));

        // モード変更中、カメラ切り替え中、フォーカシングマグニファイア準備中にはUserOperationBlockerを表示して、画面をタッチ操作できなくする。
        CameraStatusModel cameraStatusViewModel = cameraViewModel.getCameraStatusModel();
        LiveDataMediators.INSTANCE.notNulls(
                cameraStatusViewModel.isModeChanging(),
                cameraStatusViewModel.isDialPickerScrolling(),
                Pair::new
        ).observe(mActivity, p -> {
            boolean isModeChanging = p.first;
            // p.second is a kotlin.Pair of (is scrolling, scrolling picker view), and the view may
            // be null.
            boolean isDialPickerScrolling = (Boolean) ((kotlin.Pair) p.second).getFirst();
            View dialPicker = (View) ((kotlin.Pair) p.second).getSecond();

            List<View> excludedViews = new ArrayList<>();
            View modeDialPickerView = mActivity.findViewById(R.id.mode_dial_picker);
            View finderAreaView = mActivity.findViewById(R.id.finder_area);
            // While the mode changes, the mode dial picker and finder area stay touchable. While a
            // picker scrolls, that picker stays touchable, plus the finder area when it is the
            // mode dial picker.
            if (isModeChanging) {
                excludedViews.add(modeDialPickerView);
                excludedViews.add(finderAreaView);
                setUserOperationBlockerViewVisibility(true, excludedViews);
            } else if (isDialPickerScrolling) {
                if (dialPicker != null){
                    excludedViews.add(dialPicker);
                    if (dialPicker == modeDialPickerView) excludedViews.add(finderAreaView);
                }
                setUserOperationBlockerViewVisibility(true, excludedViews);
            } else {
                setUserOperationBlockerViewVisibility(false, null);
            }
        });
        cameraStatusViewModel.isLensChanging().observe(mActivity, isLensChanging ->
                setUserOperationBlockerViewVisibility(isLensChanging, null));
        cameraViewModel.getFocusMagnificationUiState().isFocusMagnifierPreparing().observe(mActivity, isFocusMagnifierPreparing ->
                setUserOperationBlockerViewVisibility(isFocusMagnifierPreparing, null));
    }

    public void release() {
        unregisterListeners();
    }

    // ユーザイベントを処理する。
    public UserEventKind getUserEventKind(HintTextContent content, boolean isOpen) {
        UserEventKind kind = UserEventKind.NON_RELATION_EVENT_WITH_ACCEPTOR;
        if (content instanceof HintTextThermalWarning) {
            if (isOpen) {
                kind = UserEventKind.WARNING_HINT_TEXT_OPENED;
            } else {
                kind = UserEventKind.WARNING_HINT_TEXT_CLOSED;
            }
        }
        return kind;
    }

    public void showAutoPowerOffHintText() {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.showAutoPowerOffHintText();
    }

    public void hideAutoPowerOffHintText() {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.hideAutoPowerOffHintText();
    }

    public void onDialogOpened(DialogId id) {
        mUserEventAcceptChecker.occurEvent(getUserEventKind(id, true));
    }

    public void onDialogClosed(final DialogId id) {
        // Closing one of these dialogs ends the application, and the acceptance checker never
        // receives the close event.
        if ((DialogId.THERMAL_CRITICAL == id)
                || (DialogId.LOW_BATTERY_CRITICAL_ON_PHOTO == id)
                || (DialogId.LOW_BATTERY_CRITICAL_ON_RECORDING == id)
                || (DialogId.LOW_BATTERY_CRITICAL_ON_STREAMING == id)
                || (DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE == id)
                || (DialogId.ENDURANCE_MODE_CONNECT_REMOTE == id)
                || (DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE == id)
                || (DialogId.THERMAL_CRITICAL_STREAMING == id)) {
            if (DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE == id) {
                clearMessageDialog();
            }

            mActivity.terminateApplication();
            return;
        }
        mUserEventAcceptChecker.occurEvent(getUserEventKind(id, false));
    }

    public void onHintTextShown(final HintTextContent content) {
        // The acceptance checker is updated on the calling thread before the listener is notified
        // on the UI thread.
        mUserEventAcceptChecker.occurEvent(getUserEventKind(content, true));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCameraEventNotifier.onHintTextShown(content);
            }
        });
    }

    public void onHintTextHidden(final HintTextContent content) {
        mUserEventAcceptChecker.occurEvent(getUserEventKind(content, false));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCameraEventNotifier.onHintTextHidden(content);
            }
        });
    }

    private class OnHintTextShowListenerImpl implements ViewFinderFragment.OnHintTextShowListener{
        private final FragmentController mController;

        OnHintTextShowListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHintTextShown(HintTextContent content) {
            mController.onHintTextShown(content);
        }

        @Override
        public void onHintTextHidden(HintTextContent content) {
            mController.onHintTextHidden(content);
        }
    }

    /**
     * Key events are rejected while the BLE remote refuses other events, or while a key event from
     * another device is running. They are also rejected while the operation blocker shows (except
     * VOLUME or key-up) and while the More UI is open (except BACK). Key-up events are also exempt
     * from the pause check.
     */
    private boolean canEventAccept(EventProcedure.EventSource source) {
        boolean isRemoconFromSelfTimer = false;
        if (source instanceof EventProcedure.KeyEventSource) {
            if (!mBleRemoteKeyCallback.canAcceptOtherEvent()) {
                return false;
            }
            EventProcedure.KeyEventSource keySource = (EventProcedure.KeyEventSource) source;
            isRemoconFromSelfTimer = keySource.getAction() == KeyEvent.ACTION_UP;
            if (mIsEventRunning instanceof EventProcedure.KeyEventSource && mIsEventRunning != null) {
                if (((EventProcedure.KeyEventSource) mIsEventRunning).getDeviceId() != keySource.getDeviceId()) {
                    return false;
                }
            }

            if (isUserOperationBlockerViewShowing() && !isRemoconFromSelfTimer && KeyEventTranslator.translateKeyCode(keySource.hashCode()) != KeyEventTranslator.TranslatedKeyCode.VOLUME) {
                return false;
            }

            if (isMoreUiOpened() && KeyEventTranslator.translateKeyCode(keySource.hashCode()) != KeyEventTranslator.TranslatedKeyCode.BACK) {
                return false;
            }
        }
        return mUserEventAcceptChecker.isAcceptableEvent(getUserEventKind(source)) && !(isPaused() && !isRemoconFromSelfTimer);
    }

    //
    // Fragment関連 start
    //

    public void showBaseFragment() {
        // Fragments are added only once, but their listeners and collaborators are set on every
        // call.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Add ViewFinderFragment
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
        if (!viewFinderFragment.isAdded()) {
            transaction.replace(R.id.preview_frame, viewFinderFragment, ViewFinderFragment.class.getName());
        }
        viewFinderFragment.setStorage(mStorage);
        viewFinderFragment.setSurfaceListener(mSurfaceListener);
        viewFinderFragment.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        viewFinderFragment.setOnHintTextShowListener(new OnHintTextShowListenerImpl(this));
        viewFinderFragment.setMessageController(mRequestMessageListener);

        // Add CommonOperationFragment
        CommonOperationFragment commonOperationFragment = getCommonOperationFragment(fragmentManager);
        if (!commonOperationFragment.isAdded()) {
            transaction.add(R.id.fragment_common_operation_frame, commonOperationFragment, CommonOperationFragment.class.getName());
        }
        commonOperationFragment.setCameraOperator(mCameraOperator);
        commonOperationFragment.setScreenLauncher(mScreenLauncher);
        commonOperationFragment.setMessageController(mRequestMessageListener);

        transaction.commit();
        // Transactions run synchronously here, so the fragments are attached before the state is
        // reset to INIT.
        fragmentManager.executePendingTransactions();

        changeCameraStateTo(CameraState.INIT);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        EventProcedure.KeyEventSource source = EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(),
                event.getDeviceId());
        // A long press needs both checks, while onKeyDown needs only canEventAccept.
        if (canEventAccept(source) && isEventAccepted(source)) {
            return mEventProcedure.getKeyEventProcedure().sendKeyLongPress(event);
        }
        // 音量キーとカメラキーは受け付けられない場合も消費する
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_CAMERA;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean canEventAccept = canEventAccept(EventProcedure.KeyEventSource.from(event.getKeyCode(),
                event.getAction(), event.getDeviceId()));
        if (canEventAccept) {
            return mEventProcedure.getKeyEventProcedure().sendKeyDown(event);
        }
        CamLog.d("keyCode: " + KeyEvent.keyCodeToString(keyCode) + "\tcanEventAccept: " + canEventAccept);
        // Volume and camera keys are consumed even when not accepted.
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_CAMERA;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // BACK key-up with no running event is consumed here and never forwarded.
        if (mIsEventRunning == null
                && KeyEventTranslator.translateKeyCode(keyCode) == KeyEventTranslator.TranslatedKeyCode.BACK) {
            return true;
        }
        EventProcedure.KeyEventSource source = EventProcedure.KeyEventSource.from(event.getKeyCode(), event.getAction(),
                event.getDeviceId());
        boolean canEventAccept = canEventAccept(source);
        boolean eventAccepted = isEventAccepted(source);
        if (canEventAccept && eventAccepted) {
            // Handling of this source ends before the key-up is forwarded.
            stopEventHandling(source);
            return mEventProcedure.getKeyEventProcedure().sendKeyUp(event);
        }
        CamLog.d("keyCode: " + KeyEvent.keyCodeToString(keyCode) + "\tcanEventAccept: " + canEventAccept
                + "\tisEventAccepted: " + eventAccepted);
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_CAMERA;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mIsScreenTouched = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mIsScreenTouched = false;
        }
        getViewFinderFragment(getFragmentManager()).dispatchTouchEvent(event);
    }

    /**
     * Returns false when capture preparation is refused. An unwritable storage still reports a
     * focus press and shows a dialog. Returns true without restarting when preparation is already
     * running.
     */
    public boolean requestCaptureReady(boolean prepareCaptureFlag) {
        if (requireViewModel(CameraViewModel.class).getCameraStatusModel().isFallbackModeChanging().getValue()) {
            return false;
        }
        if (isModalMenuOpened()) {
            return false;
        }
        if (mIsZooming) {
            return false;
        }
        if (!isStorageWritable()) {
            mUserOperationNotifier.onFocusPressed();
            showStorageUnWritableDialog();
            return false;
        }
        if (isCaptureReadyWorking()) {
            return true;
        }
        if (!isPreview() && mCameraState != CameraState.COUNTING_SELF_TIMER) {
            return false;
        }
        // With the self timer started, a preparation that has already finished is not repeated.
        if (isSelftimerStarted() && isPrepareSnapshotDone()) {
            return false;
        }
        FragmentManager fragmentManager = getFragmentManager();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(fragmentManager);
        // S1押下時に、タッチ位置からオブジェクトトラッキングを開始する
        if (CameraState.PREVIEWING == mCameraState && isObjectTrackingAfterS1() && canObjectTracking()
                && viewFinderFragment.getFocusRectangles().isTouchFocus()) {
            mCameraAccessor.prepareObjectTracking();
            startObjectTracking(viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
        }
        // The done flag is reset and the callback registered before prepareCapture, so a fast
        // result is neither lost nor mistaken for an earlier one.
        setPrepareSnapshotDone(false);
        mCameraAccessor.registerPrepareCaptureCallback(new PrepareCaptureCallbackImpl(this));
        mCameraAccessor.prepareCapture(new AutoFocusCallbackImpl(this, fragmentManager), prepareCaptureFlag);
        viewFinderFragment.onAutoFocusStarted();
        requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusPressed();
        // State changes only after the capture has been requested and the UI told that focusing
        // started.
        changeCameraStateToFocused();
        mUserOperationNotifier.onFocusPressed();
        return true;
    }

    private boolean isObjectTrackingAfterS1() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        return proSetting.getCurrentCapturingMode().isPro()
                && proSetting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING;
    }

    /**
     * Only for Pro mode with object tracking and a stored touch area. FOCUS_ONLY gives focus
     * without exposure, FOCUS_AND_EXPOSURE gives both with USER metering, and any other intention
     * gives neither while keeping the metering setting.
     */
    private void restoreTouchEffect() {
        if (isObjectTrackingAfterS1() && mTouchedRect != null) {
            CameraProSetting proSetting = CameraProSetting.getInstance();
            TouchIntention intention = proSetting.get(CameraSettings.TOUCH_INTENTION);
            boolean isFocusRequired = intention == TouchIntention.FOCUS_ONLY
                    || intention == TouchIntention.FOCUS_AND_EXPOSURE;
            boolean isExposureRequired;
            if (intention == TouchIntention.FOCUS_AND_EXPOSURE) {
                isExposureRequired = true;
            } else {
                isExposureRequired = false;
            }
            Metering metering = isExposureRequired ? Metering.USER : proSetting.get(CameraSettings.METERING);
            mCameraAccessor.setFocusPosition(mTouchedRect, isFocusRequired, isExposureRequired, metering,
                    proSetting.get(CameraSettings.FOCUS_AREA), null);
        }
    }

    /**
     * A normalized sensor orientation of 180 is returned directly. Otherwise the degree comes from
     * the display rotation, and an unknown rotation counts as portrait.
     */
    private int getRecordingOrientation() {
        OrientationService.LayoutOrientation currentOrientation;
        int sensorOrientation = RotationUtil.getNormalizedRotation(mActivity.getOrientationService().getSensorOrientationDegree());
        if (sensorOrientation == 180) {
            return sensorOrientation;
        }
        switch(mActivity.getDisplay().getRotation()) {
            case Surface.ROTATION_0:
                currentOrientation = OrientationService.LayoutOrientation.Portrait;
                break;
            case Surface.ROTATION_90:
                currentOrientation = OrientationService.LayoutOrientation.Landscape;
                break;
            case Surface.ROTATION_180:
                currentOrientation = OrientationService.LayoutOrientation.ReversePortrait;
                break;
            case Surface.ROTATION_270:
                currentOrientation = OrientationService.LayoutOrientation.ReverseLandscape;
                break;
            default:
                currentOrientation = OrientationService.LayoutOrientation.Portrait;
        }
        return mActivity.getOrientationService().getOrientationDegree(currentOrientation);
    }

    public void handleWifiResult() {
        mQrDetectionResult.handleWifiResult();
    }

    //
    // Common
    //
    public void updateUiOrientation() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        if (proSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S && mCameraState == CameraState.WAITING_PREPARE_CAPTURE) {
            // AFロックをしている状態(フォーカスモードがAF_S、かつカメラの状態がWAITING_PREPARE_CAPTURE)は、UIの回転を抑制する
            return;
        }
        // No UI orientation setting is applied while the state is still INIT.
        if (mCameraState == CameraState.INIT) {
            return;
        }

        // Only UI_ORIENTATION is changed. The position converter is updated before the accessor
        // applies the setting, and listeners are notified last.
        ArrayList<Pair> cameraSettingsKeyValueMap = new ArrayList<>();
        cameraSettingsKeyValueMap.add(Pair.create(CameraSettings.UI_ORIENTATION, getUiOrientation()));
        CameraSettingsHolder settings = proSetting.createCameraSettingsHolder(cameraSettingsKeyValueMap);
        setupPositionConverter(settings);
        ArrayList<String> keys = new ArrayList<>();
        keys.add(CameraSettings.UI_ORIENTATION.getName());
        mCameraAccessor.applyChangedSetting(keys, settings, null);
        mCameraEventNotifier.onCameraSettingsChanged(settings, keys);
    }

    /**
     * LANDSCAPE gives 90 and REVERSE_LANDSCAPE gives 270; every other orientation, reverse
     * portrait included, gives 0.
     */
    private int getUiOrientation() {
        int orientation = 0;
        switch (getLayoutOrientation()) {
            case LANDSCAPE:
                orientation = 90;
                break;
            case REVERSE_LANDSCAPE:
                orientation = 270;
                break;
        }

        return orientation;
    }

    private LayoutOrientation getLayoutOrientation() {
        return mActivity.getActivityViewModelProvider().get(OrientationViewModel.class).getLayoutOrientation().getValue();
    }

    /**
     * The AF lock setting is always stored first. Camera calls, state changes and viewfinder
     * callbacks happen only for user-controlled changes.
     */
    private void changeAfLockState(AutoFocusLock setting, boolean isUserControlled) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.get(CameraSettings.AUTO_FOCUS_LOCK);
        cameraProSetting.set(CameraSettings.AUTO_FOCUS_LOCK, setting);
        if (setting == AutoFocusLock.ON) {
            if (isUserControlled) {
                ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                // Object tracking is started only from a touch focus point. prepareObjectTracking
                // must run before startObjectTracking.
                if (isObjectTrackingAfterS1() &&
                        canObjectTracking() &&
                        viewFinderFragment.getFocusRectangles().isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(
                            viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
                }
                mCameraAccessor.lockAutoFocus(new AutoFocusCallbackImpl(true, this,
                        getFragmentManager()));
                // Moves to WAITING_AF_OM after the lock request is issued. AutoFocusCallbackImpl
                // is expected to move the state on from here.
                changeCameraStateTo(CameraState.WAITING_AF_OM);
                viewFinderFragment.onAutoFocusStarted();
            }
        } else {
            if (isUserControlled) {
                // Tracking is stopped before autofocus is unlocked, the reverse of the lock order.
                if (isObjectTrackingAfterS1() && canObjectTracking()) {
                    mYuvFrameDrawModeController.onCancelAutoFocus();
                    stopObjectTracking();
                }
                mCameraAccessor.unlockAutoFocus();
                changeCameraStateTo(CameraState.WAITING_CANCEL_AF_ON);
                getViewFinderFragment(getFragmentManager()).onAutoFocusCanceled();
                // The remote gets AF feedback only while it is connected.
                if (mIsRemoconConnected) {
                    mRemoconManager.setAfStatusFeedback(false);
                }
            }
        }
    }

    private void changeAeLockState(AutoExposureLock setting) {
        CameraProSetting.getInstance().set(CameraSettings.AUTO_EXPOSURE_LOCK, setting);
    }

    /**
     * Reports preparing=true before any check, so the UI treats magnification as in progress even
     * if this method returns early.
     */
    private void prepareStartFocusMagnification() {
        mCameraEventNotifier.onFocusMagnifierPreparing(true);

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        Float zoomRatio = cameraProSetting.get(CameraSettings.ZOOM_RATIO);
        float focusMagnificationRatio = FocusMagnification.calcFocusMagnificationRatio(
                cameraProSetting.getCurrentCameraId(),
                ZoomStep.getZoomStep(zoomRatio),
                cameraProSetting.getCurrentCapturingMode().isMacro());
        // Magnification must not zoom out from the current zoom. For example, at zoom 2.0 a ratio
        // of 1.5 returns here before AE, AWB or touch focus are changed.
        if (focusMagnificationRatio < zoomRatio) {
            // can't magnify with current zoom ratio
            return;
        }

        // Only AUTO_EXPOSURE_LOCK is overridden. The request key list must name the same key so
        // only that setting is applied.
        List definedSettings =
            Collections.singletonList(Pair.create(
                    CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.ON));
        CameraSettingsHolder requests =
                CameraProSetting.getInstance().createCameraSettingsHolder(definedSettings);
        ArrayList<String> requestKeys = new ArrayList<>();
        requestKeys.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
        mCameraAccessor.applyChangedSetting(requestKeys, requests, null);

        // AWB is locked only in AUTO. Other white balance modes are left as they are.
        if (cameraProSetting.get(CameraSettings.WHITE_BALANCE) == WhiteBalance.AUTO) {
            mCameraAccessor.lockAutoWhiteBalance();
        }

        // startFocusMagnification stops this detection again, so this call must come before it.
        mCameraAccessor.startAeAwbLockStateDetection();

        clearTouchFocus();
    }

    private void startFocusMagnification() {
        mCameraAccessor.stopAeAwbLockStateDetection();

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // The ratio is recomputed from the current zoom rather than reused from preparation.
        float focusMagnificationRatio = FocusMagnification.calcFocusMagnificationRatio(
                cameraProSetting.getCurrentCameraId(),
                ZoomStep.getZoomStep(cameraProSetting.get(CameraSettings.ZOOM_RATIO).floatValue()),
                cameraProSetting.getCurrentCapturingMode().isMacro());

        // The ratio is set before FOCUS_MAGNIFICATION is turned ON, so the ON setting sees the new
        // ratio.
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION_RATIO, focusMagnificationRatio);
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.ON);

        mCameraAccessor.startFocusMagnificationResultMonitoring();
        mCameraEventNotifier.onFocusMagnifierPreparing(false);
    }

    /**
     * Does nothing unless magnification is preparing or ON, and the camera is previewing or
     * paused.
     */
    public void stopFocusMagnification() {
        if (!isFocusMagnifying()) {
            return;
        }
        if (!isPreview() && !isPaused()) {
            return;
        }
        mCameraEventNotifier.onFocusMagnifierPreparing(false);

        mCameraAccessor.stopAeAwbLockStateDetection();
        mCameraAccessor.stopFocusMagnificationResultMonitoring();

        // The holder has no overrides, so AE lock is applied again from the stored setting. This
        // undoes the forced ON from preparation.
        CameraSettingsHolder requests =
                CameraProSetting.getInstance().createCameraSettingsHolder();
        ArrayList<String> requestKeys = new ArrayList<>();
        requestKeys.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
        mCameraAccessor.applyChangedSetting(requestKeys, requests, null);

        // Unlocked whatever the white balance mode, although preparation locked it only for AUTO.
        mCameraAccessor.unlockAutoWhiteBalance();

        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.OFF);
    }

    /**
     * Also true while preparation is still pending, not only when FOCUS_MAGNIFICATION is ON.
     */
    public boolean isFocusMagnifying() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        return viewModel.getFocusMagnificationUiState().isFocusMagnifierPreparing().getValue() ||
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION)
                        == FocusMagnification.ON;
    }

    private void setFocusMagnificationPosition(Point position) {
        // The tap is converted through the touch-adjust rectangle into active-array coordinates.
        // Its center is then clamped into the magnifiable area.
        Rect focusRect = getViewFinderFragment(getFragmentManager()).getTouchAdjustRectInPreviewAxis(position);
        Rect globalRect = PositionConverter.getInstance().convertFromViewToActiveArray(focusRect);
        Point position2 = new Point(globalRect.centerX(), globalRect.centerY());
        CameraProSetting.getInstance().set(
                CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                alignFocusMagnificationPosition(position2));
    }

    /**
     * A new down point starts a new gesture. The last move point is reset to it, so the first move
     * measures from the touch-down position.
     */
    private void onFocusMagnificationPositionSwiped(
            Point cameraTouchPoint, Point movePoint, Point downPoint) {
        if (!downPoint.equals(mLastFocusMagnificationSwipeDownPoint)) {
            mLastFocusMagnificationSwipeDownPoint = downPoint;
            mLastFocusMagnificationMovePoint = downPoint;
        }

        PositionConverter converter = PositionConverter.getInstance();
        // A 2×2 view rectangle is converted because the converter works on rectangles. Its center
        // gives the active-array point.
        Rect view = new Rect(cameraTouchPoint.x - 1, cameraTouchPoint.y - 1,
                        cameraTouchPoint.x + 1, cameraTouchPoint.y + 1);
        Rect activePoint = converter.convertFromViewToActiveArray(view);
        Point current = new Point(activePoint.centerX(), activePoint.centerY());

        Rect viewLast = new Rect(mLastFocusMagnificationMovePoint.x - 1,
                        mLastFocusMagnificationMovePoint.y - 1,
                        mLastFocusMagnificationMovePoint.x + 1,
                        mLastFocusMagnificationMovePoint.y + 1);
        Rect activePointLast = converter.convertFromViewToActiveArray(viewLast);
        Point last = new Point(activePointLast.centerX(), activePointLast.centerY());

        double speed = 0.3;
        // The sign is last minus current, so the position moves against the finger. The speed
        // factor is 0.3, and the int cast truncates toward zero. Example: last.x=1000,
        // current.x=1100 gives deltaX=-30.
        int deltaX = (int) ((last.x - current.x) * speed);
        int deltaY = (int) ((last.y - current.y) * speed);

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        Point position = cameraProSetting.get(CameraSettings.FOCUS_MAGNIFICATION_POSITION);
        Point updated = new Point(position.x + deltaX, position.y + deltaY);
        cameraProSetting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION, alignFocusMagnificationPosition(updated));

        // Stored in view coordinates, because the next call converts it again.
        mLastFocusMagnificationMovePoint = movePoint;
    }

    /**
     * Clamps the magnification center so the magnified window stays inside the surface area for
     * the current aspect ratio.
     */
    private Point alignFocusMagnificationPosition(Point position) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        float aspectRatio = cameraProSetting.get(CameraSettings.ASPECT_RATIO).getRatio();
        Float zoomRatio = cameraProSetting.get(CameraSettings.ZOOM_RATIO);
        Rect baseArea = PositionConverter.getInstance().getSurfaceRectInActiveArrayByAspectRatio(aspectRatio);
        // This is the magnification relative to the current zoom. The margins are half the base
        // area divided by it. Example: width 4000, magnification 4.0 at zoom 2.0 gives ratio 2 and
        // a margin of 1000, so x is kept within [left+1000, right-1000]. At ratio 1 the area
        // shrinks to the center point.
        float ratio = FocusMagnification.calcFocusMagnificationRatio(
                cameraProSetting.getCurrentCameraId(),
                ZoomStep.getZoomStep(zoomRatio),
                cameraProSetting.getCurrentCapturingMode().isMacro())
                / zoomRatio;
        int margeHorizontal = (int) ((float) baseArea.width() / ratio / 2);
        int margeVertical = (int) ((float) baseArea.height() / ratio / 2);
        Rect area = new Rect(
        baseArea.left + margeHorizontal,
        baseArea.top + margeVertical,
        baseArea.right - margeHorizontal,
        baseArea.bottom - margeVertical);
        return new Point(
        Math.max(area.left, Math.min(area.right, position.x)),
        Math.max(area.top, Math.min(area.bottom, position.y)));
    }

    /**
     * Ignored while the self timer runs.
     */
    public void requestCaptureCancel() {
        if (isSelftimerStarted()) {
            return; // do nothing
        }
        mCameraAccessor.cancelCapture();
    }

    private void changeCameraStateToFocused() {
        // Never re-enters WAITING_PREPARE_CAPTURE, and never leaves COUNTING_SELF_TIMER through
        // this path.
        if (mCameraState != CameraState.WAITING_PREPARE_CAPTURE
                && mCameraState != CameraState.COUNTING_SELF_TIMER) {
            changeCameraStateTo(CameraState.WAITING_PREPARE_CAPTURE);
        }
    }

    private void changeCameraStateToAfl() {
        if (mCameraState != CameraState.PREVIEWING_WITH_AF_ON) {
            changeCameraStateTo(CameraState.PREVIEWING_WITH_AF_ON);
        }
    }

    /**
     * The bottom is anchored above the common operation frame only when both flags are false.
     * Otherwise it is anchored to the parent bottom with a margin. The Boolean arguments are
     * unboxed here.
     */
    private void changeOperationLayout(Boolean visibility, Boolean if_use_pop) {
        View operationFrame = mActivity.findViewById(R.id.operation_frame_container);
        ConstraintLayout container = mActivity.findViewById(R.id.fragment_container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        constraintSet.connect(operationFrame.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        if (!visibility && !if_use_pop) {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM, R.id.fragment_common_operation_frame, ConstraintSet.TOP, 0);
        } else {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, mActivity.getResources().getDimensionPixelSize(R.dimen.camera_fragment_common_operation_frame_margin_bottom));
        }
        constraintSet.applyTo(container);
    }

    private Fragment getOperationFragment(CapturingMode mode, boolean create) {
        if (mode.isPro()) {
            return getProModeMainFragment(create);
        }
        return getBasicModeMainFragment(create);
    }

    /**
     * All three operation fragments are detached in one transaction. The commit is synchronous, so
     * an attach that follows sees the result.
     */
    private void detachOperationFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment;

        if (null != (fragment = getBasicModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        if (null != (fragment = getProModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        if (null != (fragment = getMoreModeSelectionFragment(false))) {
            transaction.detach(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * A detached fragment is re-attached and a new one is added. One already attached is left
     * alone. The other mode's fragment is not detached here.
     */
    private void attachOperationFragment(CapturingMode capturingMode) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (capturingMode.isPro()) {
            ProModeMainFragment proModeMainFragment =
                    getProModeMainFragment(true);
            if (proModeMainFragment != null) {
                if (proModeMainFragment.isDetached()) {
                    transaction.attach(proModeMainFragment);
                } else if (!proModeMainFragment.isAdded()) {
                    transaction.add(R.id.operation_frame_container,
                            proModeMainFragment,
                            ProModeMainFragment.class.getName());
                }
            }
        } else {
            BasicModeMainFragment fragment = getBasicModeMainFragment(true);
            if (fragment != null) {
                if (fragment.isDetached()) {
                    transaction.attach(fragment);
                } else if (!fragment.isAdded()) {
                    transaction.add(R.id.operation_frame_container,
                            fragment, BasicModeMainFragment.class.getName());
                }
            }
        }
        // commitNowAllowingStateLoss runs immediately, even after the activity state has been
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The pro and basic fragments are detached in the same transaction that shows mode selection.
     */
    private void showMoreModeSelectionFragment() {
        Fragment fragment;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (null != (fragment = getProModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        if (null != (fragment = getBasicModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        fragment = getMoreModeSelectionFragment(true);
        if (fragment != null) {
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else if (!fragment.isAdded()) {
                transaction.add(R.id.operation_frame_container, fragment, MoreModeSelectionFragment.class.getName());
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private void setUserOperationBlockerViewVisibility(Boolean visibility, List<View> exclusiveViewList) {
        UserOperationBlocker blockerView = mActivity.findViewById(R.id.user_operation_blocker);
        blockerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // The exclusive list is cleared when hidden, so stale views are not kept.
        if (visibility) {
            blockerView.setBlockExclusiveViewList(exclusiveViewList);
        } else {
            blockerView.setBlockExclusiveViewList(null);
        }
    }

    /**
     * If no fragment is tagged, a new instance is returned that this method does not add to the
     * manager.
     */
    private ViewFinderFragment getViewFinderFragment(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(
                ViewFinderFragment.class.getName());
        return (ViewFinderFragment) (fragment != null ?
                fragment :
                ViewFinderFragment.newInstance());
    }

    /**
     * Collaborators are set on every lookup, including existing ones, so a fragment restored by
     * the manager also gets the current references. The tag must match the one used in add().
     */
    private ProModeMainFragment getProModeMainFragment(boolean create) {
        ProModeMainFragment fragment = (ProModeMainFragment) getFragmentManager().
                findFragmentByTag(ProModeMainFragment.class.getName());
        if (fragment == null && create) {
            fragment = ProModeMainFragment.newInstance();
        }
        if (fragment != null) {
            fragment.setMessageController(mRequestMessageListener);
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }
        return fragment;
    }

    private MoreModeSelectionFragment getMoreModeSelectionFragment(boolean create) {
        MoreModeSelectionFragment fragment = (MoreModeSelectionFragment) getFragmentManager()
                .findFragmentByTag(MoreModeSelectionFragment.class.getName());
        if (fragment == null && create) {
            fragment = MoreModeSelectionFragment.newInstance();
        }
        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setMessageController(mRequestMessageListener);
        }
        return fragment;
    }

    private BasicModeMainFragment getBasicModeMainFragment(boolean create) {
        BasicModeMainFragment fragment = (BasicModeMainFragment) getFragmentManager().
                findFragmentByTag(BasicModeMainFragment.class.getName());
        if (fragment == null && create) {
            fragment = BasicModeMainFragment.newInstance();
        }
        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setSystemEventNotifier(mSystemEventNotifier);
            fragment.setMessageController(mRequestMessageListener);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }
        return fragment;
    }

    /**
     * Same lookup-or-new pattern as getViewFinderFragment. A new instance is not added here.
     */
    private CommonOperationFragment getCommonOperationFragment(
            FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(
                CommonOperationFragment.class.getName());
        return (CommonOperationFragment) (fragment != null ? fragment :
                CommonOperationFragment.newInstance());
    }

    /**
     * Static nested class that keeps an explicit controller reference and forwards each system
     * event to the matching handler method.
     *
     * Forwards every system event unchanged to the matching handler on the controller.
     */
    private static class SystemEventListenerImpl implements SystemEventNotifier.SystemEventListener {
        private final FragmentController mController;

        SystemEventListenerImpl(final FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onBatteryStateChanged(final SystemEventNotifier.BatteryStatus status) {
            mController.handleBatteryStateChanged(status);
        }

        @Override
        public void onBatteryLevelChanged(final int level) {
            mController.handleBatteryLevelChanged(level);
        }

        @Override
        public void onThermalStateChanged(final SystemEventNotifier.ThermalStatus status) {
            mController.handleThermalStateChanged(status);
        }

        @Override
        public void onPowerConnectionChanged(final boolean state) {
            mController.handlePowerConnectionStateChanged(state);
        }

        @Override
        public void onTempEnduranceModeActivated() {
            mController.tempEnduranceModeActivated();
        }
    }

    /**
     * Forwards the values to the event notifier and records the matching Iso name in the photo
     * event environment.
     */
    private static class SsIsoEvDetectListenerImpl implements CameraStatusNotifier.SsIsoEvDetectListener {
        private final FragmentController mController;

        SsIsoEvDetectListenerImpl(final FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onSsIsoEvDetected(final long ss, final int iso, final int ev) {
            mController.mCameraEventNotifier.onSsIsoEvDetected(ss, iso, ev);
            IddPhotoEvent.Context.getEnv().setIso(Iso.getIsoFromIsoValue(iso).name());
        }
    }

    /**
     * This is a non-static inner class because it reads mActivity and mExternalDisplayFragment.
     * The work is posted to the UI thread before the view model and the fragment are touched.
     */
    private class NetworkStateListenerImpl implements NetworkManager.NetworkStateListener {
        @Override
        public void onConnectStateChanged(NetworkManager.NetworkState state,
                                          NetworkManager.ConnectLevel level) {
            // Network state may arrive off the UI thread, so both the view model and the external
            // display are updated on it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
                    cameraViewModel.getIndicatorUiState().onConnectStateChanged(state, level);
                    mExternalDisplayFragment.setCurrentNetworkStatus(state, level);
                }
            });
        }
    }

    private static class LowLightStateListenerImpl implements CameraStatusNotifier.LowLightStateListener {
        private final FragmentController mController;

        LowLightStateListenerImpl(final FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onLowLightStateChanged(boolean lowLight) {
            // Also records night availability in the IDD photo environment on every low-light
            // change.
            mController.mCameraEventNotifier.onLowLightStateChanged(lowLight);

            IddPhotoEvent.Context.getEnv().setNightAvailable(lowLight);
        }
    }

    /**
     * Holds no controller reference and only writes the region into the PositionConverter
     * singleton.
     */
    private static class CropRegionListenerImpl implements CameraStatusNotifier.CropRegionListener {
        @Override
        public void onCropRegionChanged(Rect cropRegion) {
            // Stores the latest crop region in the shared PositionConverter instance.
            PositionConverter.getInstance().setCropRegion(cropRegion);
        }
    }

    /**
     * Each listener is created once and reused, so repeated registration hands the same instances
     * to the accessor and the notifiers.
     */
    private void registerListeners() {
        if (mBokehResultListener == null) {
            mBokehResultListener = new BokehResultListenerImpl(this);
        }
        mCameraAccessor.setBokehResultListener(mBokehResultListener);
        if (mDeviceListener == null) {
            mDeviceListener = new DeviceListenerImpl(this);
        }
        mCameraAccessor.setDeviceListener(mDeviceListener);
        if (mFaceDetectListener == null) {
            mFaceDetectListener = new FaceDetectListenerImpl(this);
        }
        mCameraAccessor.setFaceDetectListener(mFaceDetectListener);
        if (mSsIsoEvDetectListener == null) {
            mSsIsoEvDetectListener = new SsIsoEvDetectListenerImpl(this);
        }
        mCameraAccessor.setSsIsoEvDetectListener(mSsIsoEvDetectListener);
        if (mApertureDetectListener == null) {
            mApertureDetectListener = new ApertureDetectListenerImpl(this);
        }
        mCameraAccessor.setApertureDetectListener(mApertureDetectListener);
        if (mHistogramUpdateListener == null) {
            mHistogramUpdateListener = new HistogramUpdateListenerImpl(this);
        }
        mCameraAccessor.setHistogramUpdateListener(mHistogramUpdateListener);
        if (mLowLightStateListener == null) {
            mLowLightStateListener = new LowLightStateListenerImpl(this);
        }
        mCameraAccessor.setLowLightStateListener(mLowLightStateListener);
        if (mFallbackStateListener == null) {
            mFallbackStateListener = new FallbackStateListenerImpl(this);
        }
        mCameraAccessor.setFallbackStateListener(mFallbackStateListener);
        if (mAutoFlashListener == null) {
            mAutoFlashListener = new AutoFlashListenerImpl(this);
        }
        mCameraAccessor.setAutoFlashListener(mAutoFlashListener);
        // The auto HDR listener is set only when the current camera reports the still HDR state
        // result key.
        if (PlatformCapability.isCaptureResultKeyAvailable(CameraProSetting.getInstance().getCurrentCameraId(),
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE)) {
            if (mAutoHdrListener == null) {
                mAutoHdrListener = new AutoHdrListenerImpl(this);
            }
            mCameraAccessor.setAutoHdrListener(mAutoHdrListener);
        }
        if (mCropRegionListener == null) {
            mCropRegionListener = new CropRegionListenerImpl();
        }
        mCameraAccessor.setCropRegionListener(mCropRegionListener);

        // The listener captures the mQrDetectionResult reference held at its first creation.
        // Assigning a new object to the field later does not reach the listener, because the
        // instance is reused.
        if (mQrCodeDetectListener == null) {
            mQrCodeDetectListener = new QrCodeDetectImpl(mQrDetectionResult);
        }

        mCameraAccessor.setQrDetectListener(mQrCodeDetectListener);

        if (mHandShutterDetectionListener == null) {
            mHandShutterDetectionListener = new HandShutterSignsDetectionListenerImpl(this);
        }
        mCameraAccessor.setHandShutterDetectionListener(mHandShutterDetectionListener);
        if (mBurstQueueingCountUpdatedListener == null) {
            mBurstQueueingCountUpdatedListener = new BurstQueueingCountUpdatedListenerImpl(this);
        }
        mCameraAccessor.setBurstQueueingCountUpdatedListener(mBurstQueueingCountUpdatedListener);
        if (mFocusMagnificationResultListener == null) {
            mFocusMagnificationResultListener = new FocusMagnificationResultListenerImpl(this);
        }
        mCameraAccessor.setFocusMagnificationResultListener(mFocusMagnificationResultListener);
        if (mAeAwbLockStateListener == null) {
            mAeAwbLockStateListener = new AeAwbLockStateListenerImpl(this);
        }
        mCameraAccessor.setAeAwbLockStateListener(mAeAwbLockStateListener);
        if (mStorageStateListener == null) {
            mStorageStateListener = new StorageStateListenerImpl(this);
        }
        mStorageStatusNotifier.registerStorageStateListener(mStorageStateListener);
        if (mSystemEventListener == null) {
            mSystemEventListener = new SystemEventListenerImpl(this);
        }
        mSystemEventNotifier.registerSystemEventListener(mSystemEventListener);
        // The thread and the handler are created together but gated on the handler alone, since
        // unregisterListeners() nulls the handler after quitting the thread. Setting-change
        // callbacks therefore arrive on the "FcSetting" thread, not on the UI thread.
        if (mSettingChangeHandler == null) {
            mSettingChangeHandlerThread = new HandlerThread("FcSetting");
            mSettingChangeHandlerThread.start();
            mSettingChangeHandler = new Handler(mSettingChangeHandlerThread.getLooper());
        }
        if (mSettingChangedListener == null) {
            mSettingChangedListener = new SettingChangedListenerImpl();
        }
        CameraProSetting.getInstance().registerSettingChangedListener(mSettingChangedListener,
                mSettingChangeHandler);
        if (mRtmpNotifyListener == null) {
            mRtmpNotifyListener = new RtmpNotifyListenerImpl();
        }
        RtmpManager.getInstance().registerRtmpNotifyListener(mRtmpNotifyListener);
        if (mNetworkStateListener == null) {
            mNetworkStateListener = new NetworkStateListenerImpl();
        }
        NetworkManager.getInstance().registerNetworkStateListener(mNetworkStateListener);
    }

    /**
     * Accessor listeners are cleared by setting null. The instances are kept so that
     * registerListeners() can reuse them.
     */
    private void unregisterListeners() {
        mCameraAccessor.setBokehResultListener(null);
        mCameraAccessor.setDeviceListener(null);
        mCameraAccessor.setFaceDetectListener(null);
        mCameraAccessor.setSsIsoEvDetectListener(null);
        mCameraAccessor.setApertureDetectListener(null);
        mCameraAccessor.setHistogramUpdateListener(null);
        mCameraAccessor.setLowLightStateListener(null);
        mCameraAccessor.setFallbackStateListener(null);
        mCameraAccessor.setAutoFlashListener(null);
        mCameraAccessor.setCropRegionListener(null);
        mCameraAccessor.setHandShutterDetectionListener(null);
        mCameraAccessor.setFocusMagnificationResultListener(null);
        mCameraAccessor.setAeAwbLockStateListener(null);
        if (mSystemEventListener != null) {
            mSystemEventNotifier.unregisterSystemEventListener(mSystemEventListener);
        }
        if (mStorageStateListener != null) {
            mStorageStatusNotifier.unregisterSystemEventListener();
        }
        if (mSettingChangedListener != null) {
            CameraProSetting.getInstance().unregisterSettingChangedListener(mSettingChangedListener);
            // Order matters here: the listener is unregistered first, pending messages are
            // dropped, and only then is the looper quit. The handler is nulled so the next
            // registerListeners() starts a new thread, because a quit HandlerThread cannot be
            // started again.
            if (mSettingChangeHandler != null) {
                mSettingChangeHandler.removeCallbacksAndMessages(null);
                mSettingChangeHandlerThread.quit();
                mSettingChangeHandler = null;
            }
        }
        if (mRtmpNotifyListener != null) {
            RtmpManager.getInstance().unregisterRtmpNotifyListener(mRtmpNotifyListener);
        }
        if (mNetworkStateListener != null) {
            NetworkManager.getInstance().unregisterNetworkStateListener(mNetworkStateListener);
        }
    }

    /**
     * Builds the profile from the holder's current values and keeps it in mLastRecordingProfile as
     * a side effect.
     */
    private RecordingProfile createRecordingProfile(final CameraSettingsHolder holder) {
        final VideoSize videoSize = holder.getVideoSize();
        final VideoFps videoFps = holder.getVideoFps();
        final CaptureFps captureFps = holder.getCaptureFps();
        final VideoHdr videoHdr = holder.getVideoHdr();
        final VideoStabilizer videoStabilizer = holder.getVideoStabilizer();
        final boolean isStreaming = holder.getCapturingMode().isStreaming();
        final VideoQuality videoQuality = holder.getVideoQuality();
        mLastRecordingProfile = new RecordingProfile.Builder()
                .videoSize(videoSize)
                .videoFps(videoFps)
                .captureFps(captureFps)
                .videoHdr(videoHdr)
                .videoStabilizer(videoStabilizer)
                .isStreaming(isStreaming)
                .videoQuality(videoQuality)
                .build();
        return mLastRecordingProfile;
    }

    /**
     * WARNING only shows a dialog. CRITICAL also stops recording and the preview and closes the
     * camera. Other statuses are ignored.
     */
    private void handleBatteryStateChanged(final SystemEventNotifier.BatteryStatus status) {
        switch (status) {
            case WARNING:
                showMessageDialog(DialogId.LOW_BATTERY_WARNING);
                break;
            // The dialog is chosen before stopRecording() so that isInRecording() and the
            // capturing mode still describe the session being ended. The flag set here also stops
            // tempEnduranceModeActivated() from entering TEMP_ACTIVATE.
            case CRITICAL:
                mIsBatteryStatusCritical = true;
                if (isInRecording()) {
                    if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE) == CapturingMode.VIDEO_STREAMING) {
                        showMessageDialog(DialogId.LOW_BATTERY_CRITICAL_ON_STREAMING);
                    } else {
                        showMessageDialog(DialogId.LOW_BATTERY_CRITICAL_ON_RECORDING);
                    }
                } else {
                    showMessageDialog(DialogId.LOW_BATTERY_CRITICAL_ON_PHOTO);
                }
                stopRecording();
                mCameraAccessor.stopPreview();
                mCameraAccessor.closeCamera();
                break;
            default:
                break;
        }
    }

    /**
     * The level goes to both the view model and the external display.
     */
    private void handleBatteryLevelChanged(final int level) {
        requireViewModel(CameraViewModel.class).getSystemStatusModel().onBatteryLevelChanged(level);
        mExternalDisplayFragment.notifyBatteryStatus(level);
    }

    /**
     * The last status is stored and forwarded to the external display and the event notifier for
     * every status. Only CRITICAL and CRITICAL_ENDURANCE close the camera.
     */
    private void handleThermalStateChanged(final SystemEventNotifier.ThermalStatus status) {
        // The usage data hears of each warm state, as on startup while the camera still opens.
        boolean startup = mCameraState == CameraState.INIT || mCameraState == CameraState.OPENING;
        if (status == SystemEventNotifier.ThermalStatus.WARNING) {
            new IddThermalEvent().warning(startup).send();
        } else if (status == SystemEventNotifier.ThermalStatus.WARNING_EXTRA) {
            new IddThermalEvent().extraWarning(startup).send();
        } else if (status != SystemEventNotifier.ThermalStatus.NORMAL) {
            new IddThermalEvent().critical(startup).send();
        }
        mLastThermalStatus = status;
        mExternalDisplayFragment.setThermalState(status);
        mCameraEventNotifier.onThermalStateChanged(status);
        final CameraProSetting setting = CameraProSetting.getInstance();
        if (status == SystemEventNotifier.ThermalStatus.CRITICAL
                || status == SystemEventNotifier.ThermalStatus.CRITICAL_ENDURANCE) {
            CamLog.d("invoked: critical");
            showBlackScreen();
            getViewFinderFragment(getFragmentManager()).setRectanglesVisibility(View.INVISIBLE);
            // Recording is stopped only while recording or paused, and always before the preview
            // is stopped and the camera closed.
            if (mCameraState == CameraState.PAUSE_RECORDING
                    || mCameraState == CameraState.RECORDING) {
                stopRecording();
            }
            mCameraAccessor.stopPreview();
            mCameraAccessor.closeCamera();
            // A pending temporary endurance activation is abandoned. Its timer is stopped, the
            // intent is sent with the activate extra set to 0, and the state returns to
            // DEACTIVATE.
            if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                mWaitingEnduranceActivateTimer.stop();
                sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE", "activate", 0);
                mEnduranceModeState = EnduranceMode.DEACTIVATE;
            }
            // With the extra UI open, the application is terminated instead of showing a dialog.
            // CRITICAL_ENDURANCE always ends in a thermal critical dialog.
            if (isMoreUiOpened()) {
                mActivity.terminateApplication();
            } else if (status == SystemEventNotifier.ThermalStatus.CRITICAL) {
                // This path applies only to CRITICAL with remote control on, endurance available
                // and no temporary activation pending. With endurance off, the user is prompted to
                // turn it on. With it on but DEACTIVATE, the user is prompted to connect the
                // remote. Otherwise the plain thermal dialog is shown.
                if (setting.get(CommonSettings.REMOTE_CONTROL).getBooleanValue()
                        && mIsEnduranceModeAvailable && mEnduranceModeState != EnduranceMode.TEMP_ACTIVATE) {
                    if (!setting.get(CommonSettings.ENDURANCE_MODE).getBooleanValue()) {
                        showMessageDialog(DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE);
                    } else if (mEnduranceModeState == EnduranceMode.DEACTIVATE) {
                        showMessageDialog(DialogId.ENDURANCE_MODE_CONNECT_REMOTE);
                    } else {
                        if (setting.getCurrentCapturingMode().isStreaming()) {
                            showMessageDialog(DialogId.THERMAL_CRITICAL_STREAMING);
                        } else {
                            showMessageDialog(DialogId.THERMAL_CRITICAL);
                        }
                    }
                } else {
                    if (setting.getCurrentCapturingMode().isStreaming()) {
                        showMessageDialog(DialogId.THERMAL_CRITICAL_STREAMING);
                    } else {
                        showMessageDialog(DialogId.THERMAL_CRITICAL);
                    }
                }
            } else {
                if (setting.getCurrentCapturingMode().isStreaming()) {
                    showMessageDialog(DialogId.THERMAL_CRITICAL_STREAMING);
                } else {
                    showMessageDialog(DialogId.THERMAL_CRITICAL);
                }
            }
        }
        if (status == SystemEventNotifier.ThermalStatus.WARNING && setting.getCurrentCapturingMode().isVideo()) {
            postRecommendedSettingsNotification();
        }
        // This runs for every status, including after the critical handling above, and is skipped
        // in pro photo mode. WARNING turns power saving on and stops object tracking where it is
        // possible. WARNING_EXTRA turns it off. Any other status leaves it unchanged.
        if (!setting.getCurrentCapturingMode().isProPhoto()) {
            if (status == SystemEventNotifier.ThermalStatus.WARNING) {
                if (canObjectTracking()) {
                    stopObjectTracking();
                }
                mCameraOperator.setPowerSavingMode(true);
            } else if (status == SystemEventNotifier.ThermalStatus.WARNING_EXTRA) {
                mCameraOperator.setPowerSavingMode(false);
            }
        }
    }

    /**
     * While a video mode warms the phone, the settings that extend the recording time are offered
     * in a notification, unless the user has asked not to see it again.
     */
    private void postRecommendedSettingsNotification() {
        if (mMessageSettings.isNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION)) {
            return;
        }
        CameraProSetting setting = CameraProSetting.getInstance();
        Intent open = new Intent("jp.co.draratro.mc.camera.intent.action.ACTION_START_RECOMMENDED_SETTINGS_ACTIVITY")
                .setClass(mActivity, BasicModeCameraSettingsActivity.class)
                .putExtra("extra_capturing_mode", setting.getCurrentCapturingMode().toString())
                .putExtra("extra_camera_id", setting.getCurrentCameraId().toString());
        Intent neverShow = new Intent("jp.co.draratro.mc.camera.intent.action.RECOMMEND_SETTINGS_NOTIFICATION_DO_NOT_SHOW_AGAIN")
                .setClass(mActivity, RecommendedSettingNotificationReceiver.class);
        RemoteViews views = new RemoteViews(mActivity.getPackageName(), R.layout.notification_recommended_settings);
        views.setOnClickPendingIntent(R.id.recommended_settings_notification_open, PendingIntent.getActivity(mActivity,
                RequestCode.REQUEST_RECOMMENDED_SETTINGS, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.recommended_settings_notification_never_show, PendingIntent.getBroadcast(mActivity,
                RequestCode.REQUEST_RECOMMENDED_SETTINGS, neverShow, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationId id = NotificationId.RECOMMENDED_SETTINGS;
        NotificationController.getInstance().postNotification(id.getTag(), NotificationFactory.getInstance().create(id, views));
        new IddLongTimeUsageNotificationEvent().action(IddLongTimeUsageNotificationAction.POPUP_NOTIFICATION).send();
    }

    private void handlePowerConnectionStateChanged(final boolean state) {
        notifyPowerConnectionStatus(state);
    }

    /**
     * The state moves to TEMP_ACTIVATE only from DEACTIVATE and only while the battery is not
     * critical. The timer started here is stopped by the thermal handler when the status turns
     * critical.
     */
    private void tempEnduranceModeActivated() {
        if (mEnduranceModeState == EnduranceMode.DEACTIVATE && !mIsBatteryStatusCritical) {
            mEnduranceModeState = EnduranceMode.TEMP_ACTIVATE;
            showMessageDialog(DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE);
            mWaitingEnduranceActivateTimer.start();
        }
    }

    private void notifyPowerConnectionStatus(final boolean connected) {
        requireViewModel(CameraViewModel.class).getSystemStatusModel().onPowerConnectionStatus(connected);
    }

    public void showFakeCover(final boolean needHide) {
        // A pending hide is cancelled first, so an earlier hide task cannot remove the new cover
        // early. With needHide set, the cover is hidden after 250 ms.
        if (CameraApplication.getUiThreadHandler().hasCallbacks(mHideCoverTask)) {
            CameraApplication.getUiThreadHandler().removeCallbacks(mHideCoverTask);
        }

        // With an external display connected, that display goes black. Otherwise a fake cover
        // sized from the PREVIEW_SIZE rectangle is shown, for example a 1920x1080 Rect giving
        // Size(1920, 1080).
        if (mIsExtDispConnected) {
            mExternalDisplayFragment.showBlackScreen();
        } else {
            final Rect size = CameraProSetting.getInstance().get(CameraSettings.PREVIEW_SIZE);
            final Size fakeSize = new Size(size.width(), size.height());
            requireViewModel(CameraViewModel.class).getViewFinderUiState().showFakeCover(fakeSize);
        }
        if (needHide) {
            CameraApplication.getUiThreadHandler().postDelayed(mHideCoverTask, JUMP_ZOOM_BLUR_DURATION_MILLIS);
        }
    }

    private void showBlackScreen() {
        if (mIsExtDispConnected) {
            mExternalDisplayFragment.showBlackScreen();
        } else {
            requireViewModel(CameraViewModel.class).getViewFinderUiState().showBlackCover();
        }
    }

    /**
     * Both covers are hidden whatever the connection state.
     */
    private void hideBlackScreen() {
        mExternalDisplayFragment.hideBlackScreen();
        requireViewModel(CameraViewModel.class).getViewFinderUiState().hideCover();
    }

    private void switchExtDispMessage() {
        getViewFinderFragment(getFragmentManager()).switchExtDispMessage(mIsExtDispConnected);
    }

    /**
     * This moves the preview surface between displays. A running self-timer is cancelled first.
     * Quick recording or an active AF lock defers the switch through mIsPendingDisplaySwitch. The
     * AE lock is turned off on every path except quick recording.
     */
    private void switchSurfaceForExternalDisplay() {
        if (CamLog.DEBUG) {
            CamLog.d("invoke");
        }
        // The holder is taken before the AE and AF locks are released below, and that same holder
        // is handed to the surface switch callback.
        final CameraSettingsHolder holder = CameraProSetting.getInstance().createCameraSettingsHolder();
        if (mCameraState == CameraState.COUNTING_SELF_TIMER) {
            toggleSelfTimer();
        }
        if (isQuickRecording()) {
            mIsPendingDisplaySwitch = true;
            return;
        }
        changeAeLockState(AutoExposureLock.OFF);
        if (holder.getAutoFocusLock() == AutoFocusLock.ON) {
            changeAfLockState(AutoFocusLock.OFF, true);
            mIsPendingDisplaySwitch = true;
            return;
        }
        // A first call while OPENING is only recorded as pending. When the pending flag is already
        // set, the switch goes ahead even during OPENING.
        if (mCameraState == CameraState.OPENING && !mIsPendingDisplaySwitch) {
            mIsPendingDisplaySwitch = true;
            return;
        }

        showBlackScreen();
        switchExtDispMessage();

        stopObjectTracking();
        requestCaptureCancel();
        // The state becomes OPENING before the surface switch is requested. A call that arrives
        // meanwhile with no pending flag is therefore deferred instead of starting a second
        // switch.
        changeCameraStateTo(CameraState.OPENING);
        final ArrayList surfaces = new ArrayList<>();
        mCameraAccessor.prepareSurfaceSwitch(new SurfaceSwitchCallbackImpl(surfaces, holder, true));
    }

    /**
     * True when the UI reports that a quick record has started or the current capturing mode is a
     * quick record mode.
     */
    private boolean isQuickRecording() {
        return requireViewModel(CameraViewModel.class).getCaptureControlUiState().isQuickRecordStarted().getValue()
                || CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord();
    }


    private void requestHideSurface() {
        getViewFinderFragment(getFragmentManager()).hideSurface();
    }

    private void requestResizeSurface(@NonNull CameraSettingsHolder holder) {
        mCameraEventNotifier.onSurfaceRequested(new SurfaceRequest(holder.getSurfaceSize()));
        // The external display is resized only while it is connected and no display switch is
        // pending.
        if (mIsExtDispConnected && !mIsPendingDisplaySwitch) {
            mExternalDisplayFragment.resizeSurface(holder);
        }
    }

    private void setupPositionConverter(CameraSettingsHolder holder) {
        ViewFinderFragment finderFragment = getViewFinderFragment(getFragmentManager());
        Rect previewRectOnSensor = toPortraitRect(holder.getPreviewSize());
        // The aspect is portrait width over height. For example, 1080 / 1920 = 0.5625.
        Rect previewRectOnDisplay = LayoutDependencyResolver.getSurfaceViewRectOnDisplay(mActivity, previewRectOnSensor.width() / (float) previewRectOnSensor.height());
        Rect activeArraySize = PlatformCapability.getActiveArraySize(holder.getCameraId());
        PositionConverter.getInstance().init(getLayoutOrientation(), isFront(),
                previewRectOnDisplay, previewRectOnSensor, activeArraySize);
        PositionConverter.getInstance().setPreviewSize(previewRectOnSensor.width(), previewRectOnSensor.height());
    }

    @NonNull
    private Rect toPortraitRect(@NonNull Rect rect) {
        // Width and height swap at the origin. For example, 1920x1080 becomes 1080x1920.
        return new Rect(0, 0, rect.height(), rect.width());
    }

    private void postCameraSettingsChanged(final @NonNull CameraSettingsHolder holder) {
        if (CamLog.DEBUG) {
            CamLog.d("invoked");
        }
        // The converter is set up on the calling thread before any UI work is posted.
        setupPositionConverter(holder);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old operation fragment is detached before listeners get the new settings.
                // The new one is attached only after they have run.
                if (!holder.getCapturingMode().isQuickRecord()) {
                    Fragment recording = getOperationFragment(holder.getCapturingMode(), false);
                    if (recording == null || recording.isDetached()) {
                        detachOperationFragment();
                    }
                }
                mCameraEventNotifier.onCameraSettingsChanged(holder);
                if (!holder.getCapturingMode().isQuickRecord()) {
                    attachOperationFragment(holder.getCapturingMode());
                }
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(true);
                } else {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(false);
                }
                mCameraEventNotifier.onGoogleLensAvailableChanged(mGoogleLensManager.isAvailable());

                // Quick record skips the operation fragment and starts recording at once, after
                // all the notifications above.
                if (holder.getCapturingMode().isQuickRecord()) {
                    mCameraEventNotifier.onModeChange(false);
                    switchFaceDetection();
                    mCameraOperator.prepareRecording();
                    mCameraOperator.startRecording();
                }
            }
        });
    }


    private void switchFaceDetection() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        CapturingMode capturingMode = cameraProSetting.get(CommonSettings.CAPTURING_MODE);
        FaceDetection faceDetection = cameraProSetting.get(CameraSettings.FACE_DETECTION);
        // The front camera ignores the user's face detection setting. Detection stops only for 4K
        // UHD video at 60 fps; otherwise it always starts with FACE_DETECTION.
        if (isFront()) {
            VideoSize videoSize = cameraProSetting.get(CameraSettings.VIDEO_SIZE);
            VideoFps videoFps = cameraProSetting.get(CameraSettings.VIDEO_FPS);
            if (capturingMode.isVideo() && videoSize == VideoSize.FOUR_K_UHD && videoFps == VideoFps.VIDEO_FPS_60) {
                mCameraAccessor.stopFaceDetection();
            } else {
                mCameraAccessor.startFaceDetection(FaceDetection.FACE_DETECTION);
            }
        } else if (capturingMode.isVideo()) {
            VideoHdr hdr = cameraProSetting.get(CameraSettings.VIDEO_HDR);
            if (isFaceDetectionAvailable(capturingMode, hdr)) {
                mCameraAccessor.startFaceDetection(faceDetection);
            } else {
                mCameraAccessor.stopFaceDetection();
            }
        } else { //still
            FocusArea focusArea = cameraProSetting.get(CameraSettings.FOCUS_AREA);
            // For stills, detection needs the setting not OFF and a focus area other than CENTER.
            if (faceDetection != FaceDetection.OFF && focusArea != FocusArea.CENTER) {
                mCameraAccessor.startFaceDetection(faceDetection);
            } else {
                mCameraAccessor.stopFaceDetection();
            }
        }
    }

    private boolean isFaceDetectionAvailable(@NonNull CapturingMode capturingMode, @NonNull VideoHdr hdr) {
        // Slow motion never allows face detection, whatever the other settings are.
        if (capturingMode.isSlowMotion()) {
            return false;
        }
        if (capturingMode.isVideo()) {
            // For video, the setting must not be OFF unless the front camera is active. Every
            // other mode reports available.
            return CameraProSetting.getInstance().get(CameraSettings.FACE_DETECTION) != FaceDetection.OFF || isFront();
        }
        return true;
    }

    /**
     * Starts handling of a hardware event. While another event is held, only
     * specific pairs of event sources are accepted.
     */
    boolean startEventHandling(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        if (running == null) {
            mIsEventRunning = source;
            // The listener hears of a hold only when nothing was held before. A takeover or an
            // accepted companion sends no second hold notification.
            mUserOperationNotifier.onHardwareKeyHeld(source);
            return true;
        }
        int runningHash = running.hashCode();
        // Sources are told apart only by their hash codes. While a source hashing to 59 or 60 is
        // held, a source hashing to 61 is accepted next to it. Otherwise only a 27 source may take
        // over from an 80 source, and every other pair is refused.
        if (runningHash != 59 && runningHash != 60) {
            if (runningHash == 80 && source.hashCode() == 27) {
                // The 27 source replaces the held 80 source. stopEventHandling later rebuilds an
                // 80 source when the 27 one ends.
                mIsEventRunning = source;
                return true;
            }
        } else if (source.hashCode() == 61) {
            // mIsEventRunning is left as it was, so a later stop call for the 61 source matches
            // nothing and releases nothing.
            return true;
        }
        return false;
    }

    private void stopEventHandling(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        // A stop with no held source is ignored.
        if (running == null) {
            return;
        }
        if (running.equals(source)) {
            // A source hashing to 27 must be a KeyEventSource, or the cast below throws. Its end
            // rebuilds an 80 key source with the same device id, so the hold goes on and no
            // release is reported.
            if (source.hashCode() == 27) {
                // Fall back to the source that was held before this one.
                mIsEventRunning = EventProcedure.KeyEventSource.from(80, 0,
                        ((EventProcedure.KeyEventSource) source).getDeviceId());
            } else {
                mIsEventRunning = null;
                mUserOperationNotifier.onHardwareKeyReleased();
            }
        } else if (mIsEventRunning.hashCode() == 27 && source.hashCode() == 80) {
            mIsEventRunning = null;
            mUserOperationNotifier.onHardwareKeyReleased();
        }
    }

    private boolean isEventAccepted(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        if (running == null) {
            return true;
        }
        if (running.equals(source)) {
            return true;
        }
        // An 80 source stays accepted while a 27 source holds, so its release can still reach
        // stopEventHandling.
        return source.hashCode() == 80 && mIsEventRunning.hashCode() == 27;
    }

    /**
     * Unlike isEventAccepted, this is false when nothing is held. It is true only for the exact
     * source that is held.
     */
    private boolean isStartEventHandling(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        if (running == null) {
            return false;
        }
        if (running.equals(source)) {
            return true;
        }
        return false;
    }

    private boolean isFront() {
        return CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront();
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Event API
    // <<Capture>>

    /**
     * Call request capturing to camera accessor.
     */
    void requestCapture(boolean liveShot) {
        if (!isStorageWritable()) {
            return;
        }
        // Capture is allowed from preview or a capture-ready state, and also while the self-timer
        // counts down.
        if (!(isPreview() || isCaptureReadyWorking()) && mCameraState != CameraState.COUNTING_SELF_TIMER) {
            return;
        }

        CameraViewModel model = requireViewModel(CameraViewModel.class);
        Boolean isFallbackModeChanging = model.getCameraStatusModel().isFallbackModeChanging().getValue();
        if (isFallbackModeChanging) {
            return;
        }

        if (isModalMenuOpened()) {
            return;
        }

        CameraProSetting proSetting = CameraProSetting.getInstance();
        // Only non-burst shots saved to an external card are checked here. While an earlier
        // snapshot is still saving and CommonUtility.isEnoughMemory(0.7F) is false, the shot is
        // refused and the saving text is shown instead.
        if (!proSetting.get(CameraSettings.DRIVE_MODE).isBurstMode() && proSetting.get(CommonSettings.SAVE_DESTINATION).getType() == Storage.StorageType.EXTERNAL_CARD) {
            if (mIsSnapshotSaving &&
                    !CommonUtility.isEnoughMemory(0.7F)) {
                requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().setSavingProcessTextVisible(true);
                return;
            }
        }

        if (mIsZooming) {
            return;
        }

        // The id is drawn only after every check passes, so refused requests use up no id. The
        // same id ties the accessor request to the snapshot notification.
        int id = mRequestIdGenerator.getNext();

        CameraAccessor.RequestCaptureParam param = new CameraAccessor.RequestCaptureParam(id, SystemClock.elapsedRealtimeNanos());
        mCameraAccessor.startCapture(param, new CaptureCallbackImpl(this), liveShot);
        mCameraEventNotifier.onSnapshotRequested(id);
        changeCameraStateTo(CameraState.SNAPSHOT_CAPTURING);
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    /**
     * Call request burst capturing to camera accessor.
     */
    void requestBurstCapture() {
        if (!(isPreview() || isCaptureReadyWorking())) {
            return;
        }

        if (isModalMenuOpened()) {
            return;
        }

        if (mIsZooming) {
            return;
        }

        if (!isStorageWritable()) {
            return;
        }

        CameraProSetting settings = CameraProSetting.getInstance();
        // If the shutter speed rules out burst, a single capture with liveShot true is made
        // instead. While a burst is still post-processing, only a hint is shown.
        if (!settings.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
            if (!mIsBurstPostProcessing) {
                requestCapture(true);
            } else {
                ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
            }
            return;
        }

        int id = mRequestIdGenerator.getNext();
        CameraAccessor.RequestCaptureParam param = new CameraAccessor.RequestCaptureParam(id, SystemClock.elapsedRealtimeNanos());
        mCameraAccessor.startBurstCaptures(param, new CaptureCallbackImpl(this));
        mCameraEventNotifier.onBurstCaptureRequested(id);
        changeCameraStateTo(CameraState.BURST_CAPTURING);
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    void toggleSelfTimer() {
        if (mCameraState == CameraState.COUNTING_SELF_TIMER) {
            cancelSelfTimer();
        } else if (isCapturePrepared()) {
            if (isModalMenuOpened()) {
                return;
            }

            if (mIsZooming) {
                return;
            }

            if (!isStorageWritable()) {
                showStorageUnWritableDialog();
                return;
            }

            // The state is set before the focus check, so a second press cancels the countdown
            // even if no timer was started here.
            changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
            FocusMode fm = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
            // This reads as (not AF_S and not MF) or prepare-snapshot done. In AF-S or MF before
            // prepare is done, the state is set but no timer runs yet. startSelfTimer starts one
            // only while the state is still COUNTING_SELF_TIMER.
            if (fm != FocusMode.AF_S && fm != FocusMode.MF || isPrepareSnapshotDone()) {
                SelfTimerInterface duration = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
                mSelftimerHandler.start(duration);

                ViewFinderFragment finderFragment = getViewFinderFragment(getFragmentManager());
                FocusRectangles rectangles = finderFragment.getFocusRectangles();
                // Object tracking starts only for a touch-focus rectangle, and only while the
                // countdown state still holds.
                if (CameraState.COUNTING_SELF_TIMER == mCameraState && isObjectTrackingAfterS1() &&
                        canObjectTracking() && rectangles.isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(rectangles.getGlobalTouchedPoint());
                }
            }
            // This is sent even when the timer was not started above.
            mUserOperationNotifier.onShutterPressedDuringSelftimer();
        }
    }

    private void cancelSelfTimer() {
        if (mCameraState != CameraState.COUNTING_SELF_TIMER) {
            return;
        }
        // The timer is stopped before the state returns to preview. The pending capture request is
        // cancelled last.
        mSelftimerHandler.cancel();
        mUserOperationNotifier.onShutterPressedDuringSelftimer();
        changeStateToPreview();
        requestCaptureCancel();
    }

    private void launchGoogleLensActivity() {
        if (!mGoogleLensManager.isAvailable()) {
            return;
        }
        // Both animation resources are 0, so the activity opens without a transition.
        ActivityOptions opt = ActivityOptions.makeCustomAnimation(mActivity, 0, 0);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(mActivity.getPackageName(),
                "jp.co.draratro.mc.camera.GoogleLensActivity");
        // While the device is locked, the intent is passed to the unlock dialog together with the
        // value 29 instead of being started.
        if (mActivity.isDeviceInSecurityLock()) {
            Object[] params = new Object[]{intent, Integer.valueOf(RequestCode.REQUEST_GOOGLE_LENS)};
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP, params);
        } else {
            if (CommonUtility.isActivityAvailable(mActivity, intent)) {
                // Its result comes back through onActivityResult with request code 19. Launch
                // events are logged only when the activity could be started.
                mActivity.startActivityForResult(intent, 19);
                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                new IddLaunchEvent().send();
                new IddSettingEvent().changeLocation(IddUserControl.DIAL_1).setting(CommonSettings.CAPTURING_MODE).send();
            }
        }
    }

    private boolean isSelftimerStarted() {
        return mCameraState == CameraState.COUNTING_SELF_TIMER;
    }

    private void startSelfTimer() {
        if (CamLog.DEBUG) {
            CamLog.d("invoke");
        }
        if (!isSelftimerStarted()) {
            CamLog.d("not selfTimerStart = " + mCameraState);
            return;
        }
        SelfTimerInterface duration = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
        mSelftimerHandler.start(duration);
    }

    /**
     * Handler of touch up from view finder.
     */
    void handleViewFinderTouchUp() {
        mUserOperationNotifier.onFinderTouchUp();
    }

    /**
     * Handler of click from view finder.
     *
     * @param position click position
     */
    void handleViewFinderClick(final Point position) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mUserOperationNotifier.onFinderClick(position, viewFinderFragment.isTouchPositionOnPreciseFocusArea(position), canObjectTracking());
    }

    /**
     * Handler of double click from view finder.
     *
     * @param position double click position
     */
    void handleViewFinderDoubleClick(final Point position) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mUserOperationNotifier.onFinderDoubleClick(position, viewFinderFragment.isTouchPositionOnPreciseFocusArea(position));
    }

    /**
     * Handler of view finder swipe action.
     *
     * @param start current position of swipe
     * @param end   current position of swipe
     * @param delta down position of swipe
     */
    void handleViewFinderSwipe(Point start,
                               Point end,
                               Point delta) {
        mUserOperationNotifier.onFinderSwipe(start, end, delta);
    }

    void requestClearFocus() {
        mCameraAccessor.clearFocus();
    }

    @NonNull
    private Storage.StorageType getCurrentStorage() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        return proSetting.get(CommonSettings.SAVE_DESTINATION).getType();
    }

    private boolean checkSaveDestinationCanBeChange(@NonNull Storage.StorageType storageType) {
        // Each storage type checks the other one. Any other type cannot be switched.
        switch (storageType) {
            case INTERNAL:
                return isStorageWritable(Storage.StorageType.EXTERNAL_CARD);
            case EXTERNAL_CARD:
                return isStorageWritable(Storage.StorageType.INTERNAL);
            default:
                break;
        }
        return false;
    }

    private boolean isStorageSdCard() {
        return getCurrentStorage() == Storage.StorageType.EXTERNAL_CARD;
    }

    boolean isStorageWritable() {
        Storage.StorageType storageSrcType = getTargetStorage();
        return isStorageWritable(storageSrcType);
    }

    private boolean isStorageWritable(@NonNull Storage.StorageType storageSrcType) {
        Storage.StorageState targetState = mStorage.getCurrentState(storageSrcType);
        // A null state counts as not writable.
        return targetState != null && targetState.isWritable();
    }

    private boolean isStorageExisted() {
        Storage.StorageType storageSrcType = getTargetStorage();
        Storage.StorageState targetState = mStorage.getCurrentState(storageSrcType);
        // A null state passes this check, since only REMOVED, UNAVAILABLE and READ_ONLY count as
        // missing.
        return targetState != Storage.StorageState.REMOVED && targetState != Storage.StorageState.UNAVAILABLE && targetState != Storage.StorageState.READ_ONLY;
    }

    private Storage.StorageType getTargetStorage() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        Storage.StorageType srcStorageType;
        boolean isVideo = proSetting.get(CommonSettings.CAPTURING_MODE).isVideo();
        // A one-shot launch always uses its own storage type. A burst still capture always goes to
        // internal storage, and video or non-burst stills use the save destination.
        if (mLaunchCondition.isOneShot()) {
            srcStorageType = mLaunchCondition.getStorageTypeForOneshot();
        } else if (isVideo || !proSetting.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
            srcStorageType = getCurrentStorage();
        } else {
            srcStorageType = Storage.StorageType.INTERNAL;
        }
        return srcStorageType;
    }

    void showStorageUnWritableDialog() {
        DialogId id;
        // If the storage exists but cannot be written, it is reported as full. Otherwise a switch
        // to the other storage is offered only when that storage is writable.
        if (isStorageExisted()) {
            id = DialogId.MEMORY_FULL;
        } else {
            Storage.StorageType storageType = getCurrentStorage();
            if (!checkSaveDestinationCanBeChange(storageType)) {
                if (storageType == Storage.StorageType.INTERNAL) {
                    id = DialogId.MEMORY_INTERNAL_UNAVAILABLE;
                } else {
                    id = DialogId.MEMORY_SD_UNAVAILABLE;
                }
            } else {
                if (storageType == Storage.StorageType.INTERNAL) {
                    id = DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD;
                } else {
                    id = DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL;
                }
            }
        }
        showMessageDialog(id);
    }

    private void requestObjectTracking(Point rawPosition) {
        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        ViewFinderUiState viewFinderUiState = cameraViewModel.getViewFinderUiState();
        ViewFinderFragment finderFragment = getViewFinderFragment(getFragmentManager());
        PositionConverter converter = PositionConverter.getInstance();
        Point position = finderFragment.convertRawPointToPointInPreviewAxis(rawPosition);
        // A touch inside the rectangle already being tracked stops tracking rather than starting
        // it again.
        if (viewFinderUiState.isTouchedInActiveTrackingRect(converter, position)) {
            stopObjectTracking();
        } else {
            startObjectTracking(rawPosition);
        }
    }

    private void startObjectTracking(Point point) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mCameraEventNotifier.onObjectTrackingStateChanged(true);

        viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
        CameraProSetting setting = CameraProSetting.getInstance();

        if (PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
            ArrayList<Pair> focusAreaPair = new ArrayList<>();
            // With YUV frame drawing, the focus area is forced to MULTI during tracking unless it
            // is already OBJECT_TRACKING. Only the FOCUS_AREA key is passed as changed.
            if (setting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                focusAreaPair.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.OBJECT_TRACKING));
            } else {
                focusAreaPair.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.MULTI));
            }
            CameraSettingsHolder candidateFocusArea = setting.createCameraSettingsHolder(focusAreaPair);
            ArrayList<String> changedFocusArea = new ArrayList<>();
            changedFocusArea.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedFocusArea, candidateFocusArea, null);
        }

        TouchIntention touchIntention = setting.get(CameraSettings.TOUCH_INTENTION);
        boolean isObjectTrackingAEOn = (touchIntention == TouchIntention.OBJECT_TRACKING_AE);
        // Focus-and-exposure counts as tracking AE only when the focus area itself is
        // OBJECT_TRACKING.
        boolean isFocusAndExAEOn = (touchIntention == TouchIntention.FOCUS_AND_EXPOSURE)
                && (setting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING);
        boolean isAeOn = isObjectTrackingAEOn || isFocusAndExAEOn;
        boolean isObjectTrackingAEAvailable = PlatformCapability.isTrackingAeSupported(setting.getCurrentCameraId());
        // TRACKING metering needs both a tracking AE intent and platform support; otherwise the
        // stored metering setting is used unchanged.
        Metering metering = (isAeOn && isObjectTrackingAEAvailable) ? Metering.TRACKING : setting.get(CameraSettings.METERING);
        mCameraAccessor.startObjectTracking(viewFinderFragment.getTouchAdjustRectInPreviewAxis(point),
                setting.get(CameraSettings.FOCUS_MODE), metering, new ObjectTrackingCallbackImpl(this, getFragmentManager()));
    }

    private void stopObjectTracking() {
        mCameraEventNotifier.onObjectTrackingStateChanged(false);

        CameraProSetting setting = CameraProSetting.getInstance();

        // Re-applies the stored focus area, undoing the MULTI override set in startObjectTracking.
        if (PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
            ArrayList<Pair> focusAreaPair = new ArrayList<>();
            FocusArea focusArea = setting.get(CameraSettings.FOCUS_AREA);
            focusAreaPair.add(Pair.create(CameraSettings.FOCUS_AREA, focusArea));
            CameraSettingsHolder candidateFocusArea = setting.createCameraSettingsHolder(focusAreaPair);
            ArrayList<String> changedFocusArea = new ArrayList<>();
            changedFocusArea.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedFocusArea, candidateFocusArea, null);
        }

        // Tracking ends with the stored metering, dropping any TRACKING metering chosen at start.
        mCameraAccessor.stopObjectTracking(setting.get(CameraSettings.METERING));
    }

    /**
     * Only resets the stored setting; no camera request is made here.
     */
    private void resetAel() {
        CameraProSetting setting = CameraProSetting.getInstance();
        setting.set(CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.OFF);
    }

    private void requestTouchFocus(Point point) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        // A tap inside the current focus area clears touch focus; a tap anywhere else moves it.
        if (viewFinderFragment.isInTouchFocusArea(point)) {
            clearTouchFocus();
        } else {
            setTouchPosition(point, viewFinderFragment);
        }
    }

    private void setTouchPosition(Point point, ViewFinderFragment viewFinderFragment) {
        CameraProSetting setting = CameraProSetting.getInstance();
        TouchIntention touchIntention = setting.get(CameraSettings.TOUCH_INTENTION);

        // With a tracking touch intention in this state, the tap only marks the position on
        // screen. No focus request is sent from here.
        if (isObjectTrackingAfterS1() && mCameraState == CameraState.PREVIEWING && canObjectTracking()) {
            if (touchIntention.isObjectTracking()) {
                viewFinderFragment.setFocusPosition(point);
                viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
                return;
            }
        }

        viewFinderFragment.setRectanglesVisibility(View.INVISIBLE);

        CapturingMode capturingMode = setting.getCurrentCapturingMode();

        // Product showcase, and bokeh on the front camera, never move focus on touch. Outside pro
        // mode the tap only toggles the touch adjust UI.
        if (setting.get(CameraSettings.PRODUCT_SHOWCASE).getBooleanValue() ||
            (capturingMode.isBokeh() && setting.getCurrentCameraId().isFront())) {
            if (!capturingMode.isPro()) {
                ViewFinderUiState viewFinderUiState = requireViewModel(CameraViewModel.class).getViewFinderUiState();
                boolean basicManualLayoutVisibility = viewFinderUiState.getBasicManualLayoutVisibility().getValue();
                float itemAlpha = viewFinderUiState.getItemAlpha().getValue();

                // True when the basic manual layout is hidden or its items are fully transparent
                // (alpha 0.0).
                viewFinderUiState.onTouchAdjustStateChange(!basicManualLayoutVisibility || (itemAlpha == 0.0f));
            }
            return;
        }

        // Front cameras never get touch AF, only exposure.
        final boolean afEnabled = setting.get(CameraSettings.FOCUS_MODE).isAf() && !setting.getCurrentCameraId().isFront();
        final boolean isObjectTrackingOn = !capturingMode.isPro() && setting.get(CameraSettings.OBJECT_TRACKING).getBooleanValue();
        // The front camera and exposure-related touch intentions always meter on the touched area.
        final boolean forceEnableUserMetering = setting.getCurrentCameraId().isFront() || (touchIntention == TouchIntention.FOCUS_AND_EXPOSURE)
                || (touchIntention == TouchIntention.OBJECT_TRACKING_AE);
        final boolean aelEnabled = isObjectTrackingOn || forceEnableUserMetering;

        // With neither AF nor AE enabled, the touch is ignored unless touch capture is ON. In that
        // case the request still goes out with both disabled.
        if (!afEnabled && !aelEnabled) {
            if (setting.get(CameraSettings.TOUCH_CAPTURE) != TouchCapture.ON) {
                return;
            }
        }

        // Touch AE switches metering to USER; otherwise the stored metering is kept.
        final Metering metering = aelEnabled ? Metering.USER : setting.get(CameraSettings.METERING);
        // Keeps the last touched rectangle in preview coordinates.
        mTouchedRect = viewFinderFragment.getTouchAdjustRectInPreviewAxis(point);
        mCameraAccessor.setFocusPosition(viewFinderFragment.getTouchAdjustRectInPreviewAxis(point),
                afEnabled,
                aelEnabled,
                metering,
                setting.get(CameraSettings.FOCUS_AREA),
                new AutoFocusCallbackImpl(this, getFragmentManager()));

        viewFinderFragment.setFocusPosition(point);
        viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Method to be called when starting YouTube Live setting.
     */
    public void setYoutubeLogin() {
        final CameraProSetting setting = CameraProSetting.getInstance();

        final KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        // While the keyguard is locked, the method asks for it to be dismissed and re-enters
        // itself on success. On error or cancel the request is dropped without feedback.
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setYoutubeLogin();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            // A channel name stored by requestYouTubeChannelName makes the account differ from its
            // default, so the user is offered account actions instead of a fresh login.
            if (setting.get(CommonSettings.YOUTUBE_ACCOUNT) != YoutubeAccount.getDefaultValue()) {
                showMessageDialog(DialogId.YOUTUBE_ACCOUNT_ACTION_SELECT);
            } else {
                showMessageDialog(DialogId.YOUTUBE_ACCOUNT_LOGIN);
            }
        }
    }

    /**
     * Method to update YouTube Live setting display.
     */
    public void updateYoutubeSettingDisplay() {
        // Pushes the stored YouTube account, live event and live ID to the basic mode fragment in
        // that order.
        getBasicModeMainFragment(true).onYoutubeAccountSettingChanged(
                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT));
        getBasicModeMainFragment(true).onYoutubeLiveEventSettingChanged(
                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT));
        getBasicModeMainFragment(true).onYoutubeLiveIdSettingChanged(
                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
    }

    /**
     * Method to be called when restarting YouTube Live.
     */
    public void restartYoutubeStreaming() {
        if (mIsRestartYoutubeStreaming) {
            clearMessageDialog();

            showMessageDialog(DialogId.PREPARE_STREAMING);

            // One-shot: the flag is cleared so the prepare dialog is shown only once per restart
            // request.
            mIsRestartYoutubeStreaming = false;
        }
    }

    /**
     * Function to request exchange of the YouTube access token
     */
    public void requestExchangeYouTubeAccessToken() {
        // On success the channel name request is chained straight from the callback; failures post
        // their dialog to the UI thread.
        YouTubeTokenExchangeThread youTubeTokenExchangeThread = new YouTubeTokenExchangeThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                requestYouTubeChannelName();
            }

            @Override
            public void onFailure(ErrCode errCode) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeTokenExchangeFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(youTubeTokenExchangeThread);
    }

    /**
     * Function to request YouTube Channel Name
     */
    public void requestYouTubeChannelName() {
        YouTubeChannelNameRequestThread youTubeChannelNameRequestThread = new YouTubeChannelNameRequestThread(mActivity, new YouTubeChannelNameRequestCallback() {
            @Override
            public void onSuccess(String channelName) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Settings are written on the UI thread, not on the worker that ran the
                        // request.
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, channelName);
                    }
                });
            }

            @Override
            public void onFailure() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeChannelNameFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(youTubeChannelNameRequestThread);
    }

    /**
     * Function to request YouTube live event
     */
    public void setYoutubeLiveEvent(boolean isRetry) {
        // Account restrictions take precedence. Network usage is checked only when the account key
        // has none.
        DialogId errDialog = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_ACCOUNT);
        if (errDialog == DialogId.DLG_INVALID) {
            errDialog = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
        }

        if (errDialog != DialogId.DLG_INVALID) {
            showMessageDialog(errDialog);
            return;
        }

        YouTubeStreamingDataManager googleapisData = YouTubeStreamingDataManager.Companion.getInstance(mActivity);

        // Retries keep the current event list and dialog; only a user-initiated call clears the
        // list and opens the selection dialog.
        if (!isRetry) {
            googleapisData.clearEventList();
            showMessageDialog(DialogId.SELECT_YOUTUBE_EVENT);
            // A fresh request while one is already pooled only clears the list and reshows the
            // dialog. The pooled request is already waiting for the running thread to finish.
            if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                return;
            }
        }

        YoutubeAuthThread youtubeAuthThread = new YoutubeAuthThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                // On success the state returns to IDLE. A pooled request is re-run only on the
                // failure path below.
                mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
            }

            @Override
            public void onFailure(ErrCode errCode) {
                // Checked before the error code, so a pooled request is retried even when this
                // attempt failed with ERROR_AUTH.
                if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                    setYoutubeLiveEvent(true);
                } else if (errCode == ErrCode.ERROR_AUTH) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();

                            // YouTube-Live authorization failed
                            showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                        }
                    });
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                } else {
                    final List<DialogId> filterIds = new ArrayList<>();
                    filterIds.add(DialogId.SELECT_YOUTUBE_EVENT);

                    // The event-list error replaces the dialog only while the event selection
                    // dialog is still showing. If the user has moved on, it just returns to IDLE.
                    if (mMessageDialogController.isCurrentDialogInList(filterIds)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearMessageDialog();
                                // YouTube Live event list error
                                showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE);
                            }
                        });
                    }
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                }
            }
        });

        // A request arriving while the auth thread is not IDLE is only queued as POOLING; the
        // running thread's failure path re-runs it with isRetry set. A retry always starts a new
        // thread, because the failure handler calls it while the state is still POOLING.
        if ((mYoutubeAuthThreadRunningState != YouTubeAuthThreadState.IDLE) && isRetry == false) {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.POOLING;
        } else {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.RUNNING;
            mYoutubeAuthFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(youtubeAuthThread);
        }
    }

    /**
     * Method to be called when starting Facebook Live setting.
     */
    public void setFacebookAccount() {
        if (FacebookApi.INSTANCE.isLogin()) {
            // Logged in but with an inactive session: register a callback that refreshes the login
            // status once the session is restored.
            if (!FacebookApi.INSTANCE.isLoginActive()) {
                // A login already in progress keeps its own callback; this returns without showing
                // the login dialog.
                if (FacebookApi.INSTANCE.isProcessingLogin()) {
                    return;
                }
                FacebookApi.LoginCallback loginCallback = new FacebookApi.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getBasicModeMainFragment(false).updateFacebookLoginStatus();
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearMessageDialog();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                };
                FacebookApi.INSTANCE.registerLoginCallback(loginCallback);
            }
        }
        showMessageDialog(DialogId.FACEBOOK_LOGIN);
    }

    /**
     * Method to be called when sharing the YouTube Live event.
     */
    public void shareYoutubeLiveEvent() {
        final KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    shareYoutubeLiveEvent();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            DialogId errorId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_LIVE_ID);
            if (errorId != DialogId.DLG_INVALID) {
                showMessageDialog(errorId);
            } else {
                showMessageDialog(DialogId.YOUTUBE_LIVE_URL);
            }
        }
    }

    /**
     * Method to be called when starting Facebook Live.
     */
    public void setFacebookLive() {
        if (FacebookApi.INSTANCE.isLoginActive()) {
            startFacebookLiveToListTask();
        } else {
            final List<DialogId> filterIds = new ArrayList<>();
            filterIds.add(DialogId.FACEBOOK_LOGIN);
            // A FACEBOOK_LOGIN dialog already on screen owns the login flow, so no second login
            // task is started.
            if (mMessageDialogController.isCurrentDialogInList(filterIds)) {
                return;
            }

            FacebookLoginTask facebookLoginTask = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread so the login status is refreshed before the
                            // event list dialog opens.
                            getBasicModeMainFragment(false).updateFacebookLoginStatus();
                            startFacebookLiveToListTask();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    // NOP
                }
            });

            ThreadUtil.buildExecutor("AsyncAct", 10).submit(facebookLoginTask);
        }
    }

    private void startFacebookLiveToListTask() {
        // Only one event list task runs at a time; a call while one is pending does nothing, not
        // even show the dialog.
        if (mFacebookLiveToListFuture != null && !mFacebookLiveToListFuture.isDone()) {
            return;
        }

        showMessageDialog(DialogId.FACEBOOK_LIVE_SELECT);

        FacebookLiveToListTask facebookLiveToListTask = new FacebookLiveToListTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
                // NOP
            }

            @Override
            public void onFailure(DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        // DLG_INVALID from the task means close the selection dialog without
                        // showing an error.
                        if (dialogId != DialogId.DLG_INVALID) {
                            showMessageDialog(dialogId);
                        }
                    }
                });
            }
        });
        mFacebookLiveToListFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(facebookLiveToListTask);
    }

    /**
     * Method to be called when starting RTMP setting.
     */
    public void setRtmpStreamUrl() {
        final KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setRtmpStreamUrl();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(RtmpUrlInputDialog.newInstance(), RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
            // commitAllowingStateLoss avoids an exception if the activity state has already been
            // saved. The dialog is then lost on restore instead of crashing.
            transaction.commitAllowingStateLoss();
            // Runs the add synchronously, so the dialog fragment is attached when this method
            // returns.
            supportFragmentManager.executePendingTransactions();
        }
    }

    /**
     * A static class holding an explicit controller reference; mCameraEventNotifier is read at
     * each progress call, so it must be set by then.
     *
     * Static nested class holding an explicit controller reference. It forwards recording progress
     * to the current event listener.
     */
    private static class RecordingProgressImpl
            implements CameraStatusNotifier.RecordingProgressListener {

        private final FragmentController mController;

        RecordingProgressImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onRecordingProgress(final int timeInSeconds) {
            mController.mCameraEventNotifier.onRecordingProgress(timeInSeconds);
            mController.mRecordingProgressMillis = timeInSeconds; // milliseconds
            if (mController.mIsQuickRecordStopRequested && timeInSeconds >= 1000) {
                mController.mIsQuickRecordStopRequested = false;
                mController.stopRecording();
            }
        }
    }

    public void setRtmpStreamKey() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            // A locked keyguard is dismissed first, and on success the method runs again to open
            // the dialog; on error or cancel no dialog appears.
            km.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                    //do nothing
                }

                @Override
                public void onDismissSucceeded() {
                    //restart process
                    setRtmpStreamKey();
                }

                @Override
                public void onDismissCancelled() {
                    //do nothing
                }
            });
        } else {
            FragmentManager fm = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            RtmpKeyInputDialog dialog = RtmpKeyInputDialog.newInstance();
            transaction.add(dialog, RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, and executePendingTransactions adds it before this method returns.
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    private boolean isModalMenuOpened() {
        ProModeCommonUiState.Menu proModeMenuUiState
                = requireViewModel(CameraViewModel.class).getProModeCommonUiState().getCurrentMenuState().getValue();
        // Only the custom white balance submenu counts as modal; every other menu state returns
        // false.
        if (proModeMenuUiState instanceof ProModeCommonUiState.Menu.WBFnSubmenu) {
            return ((ProModeCommonUiState.Menu.WBFnSubmenu) proModeMenuUiState).getWbMenuType().isCustomMenu();
        }
        return false;
    }

    private <T extends ViewModel> @NonNull T requireViewModel(@NonNull Class<T> modelClass) {
        ViewModelProvider viewModelProvider = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity);
        return viewModelProvider.get(modelClass);
    }

    void prepareStreaming() {
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.isKeyguardLocked()) {
            showMessageDialog(DialogId.DUE_TO_SCREEN_LOCKED);
        } else {
            DialogId dialogID = mSettingAppearanceChecker
                    .getKeyRestrictionDialogId(CommonSettings.STREAMING_CONNECT_MODE);
            if (dialogID == DialogId.DLG_INVALID) {
                dialogID = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.STREAMING_CONNECT_MODE);
            }
            if (dialogID == DialogId.DLG_INVALID) {
                // Connection-failure handling is turned on and disconnect handling off before the
                // prepare dialog opens.
                mOnConnectionFailedEnable = true;
                mOnDisconnectedEnable = false;
                showMessageDialog(DialogId.PREPARE_STREAMING);
            }
            if (dialogID != DialogId.DLG_INVALID) {
                showMessageDialog(dialogID);
            }
        }
    }

    void prepareRecording() {
        if (isModalMenuOpened()) {
            return;
        }

        if (!isStorageWritable()) {
            showStorageUnWritableDialog();
            return;
        }
        // Quick record may start from any state except INIT; every other mode needs PREVIEWING.
        if ((CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isQuickRecord()
                && mCameraState != CameraState.INIT) || mCameraState == CameraState.PREVIEWING) {
            if (!isRecording()) {
                mCameraAccessor.prepareRecording();
            }
        }
    }

    void startRecording() {
        if (isModalMenuOpened()) {
            return;
        }

        if (!isStorageWritable()) {
            return;
        }

        if (isRecording()) {
            return;
        }

        if (mCameraState == CameraState.INIT) {
            return;
        }

        final CameraProSetting setting = CameraProSetting.getInstance();
        CapturingMode captureMode = setting.get(CommonSettings.CAPTURING_MODE);
        // This repeats the prepareRecording gate, but these guards return silently, with no dialog
        // for unwritable storage.
        if (captureMode.isQuickRecord() || mCameraState == CameraState.PREVIEWING) {
            if (captureMode.isStreaming()) {
                final StreamingConnectMode mode =
                        setting.get(CommonSettings.STREAMING_CONNECT_MODE);
                if (mode == StreamingConnectMode.YOUTUBE) {
                    final YouTubeStreamingDataManager youTubeMgr =
                            YouTubeStreamingDataManager.Companion.getInstance(mActivity);
                    youTubeMgr.startFetchLiveChat(
                            new YouTubeLiveChatCallbackImpl(), mActivity);
                }
            }

            CameraAccessor.RequestRecordingParam.Builder builder =
                    new CameraAccessor.RequestRecordingParam.Builder();
            if (captureMode.isSlowMotion()) {
                builder.setSlowMotion(true);
            }

            Storage.StorageType storageType =
                    setting.get(CommonSettings.SAVE_DESTINATION).getType();
            final MaxVideoSize maxVideoSize = MaxVideoSize.create(
                    setting.getConfiguration(), mLastRecordingProfile, mStorage, storageType);

            // mLastRecordingProfile is dereferenced here, so a profile must be set before a
            // recording starts.
            final String mimeType = mLastRecordingProfile.getMime();
            final String extension = mLastRecordingProfile.getExtension();
            final long maxFileSizeBytes = maxVideoSize.getMaxFileSize();
            final long maxDurationMills = maxVideoSize.getMaxDuration();
            // Each recording gets a new id, and the callback is bound to it, so results are
            // matched to the request that started them.
            final int requestId = mRequestIdGenerator.getNext();
            // Listeners are told of the request and registered before startRecording, so no early
            // callback or progress update is missed.
            mCameraEventNotifier.onRecordRequested(requestId);
            mCameraAccessor.registerRecordingCallback(new RecordingCallbackImpl(this, requestId));
            mCameraAccessor.setRecordingProgressListener(new RecordingProgressImpl(this));

            CameraAccessor.RequestRecordingParam param = builder
                    .setProfile(mLastRecordingProfile)
                    .setVideoRect(setting.get(CameraSettings.VIDEO_SIZE).getVideoRect())
                    .setMimeType(mimeType)
                    .setFileExtension(extension)
                    .setMaxFileSizeBytes(maxFileSizeBytes)
                    .setMaxDurationMills(maxDurationMills)
                    .setRequestId(requestId)
                    .setAudioDeviceInfo(AudioDeviceManager.getInstance().getAudioDeviceInfo(true))
                    .setRecordingOrientation(getRecordingOrientation())
                    .build();

            if (captureMode.isQuickRecord()) {
                // The hint appears only if recording has run 3000 ms; stopRecording removes this
                // task, so a short quick-record clip never shows it.
                mQuickRecordNotificationTask = () -> {
                    getViewFinderFragment(getFragmentManager()).showHintText(new HintTextQuickRecord());
                };
                CameraApplication.getUiThreadHandler().postDelayed(mQuickRecordNotificationTask, 3000);
            }

            mCameraAccessor.startRecording(param);
            // The state becomes RECORDING right after the request is issued, so a second call
            // returns at isRecording().
            changeCameraStateTo(CameraState.RECORDING);
        }
    }

    void stopRecording() {
        if (isInRecording()) {
            // The quick-record hint is cancelled before stopping so it cannot appear after
            // recording ends.
            if (mQuickRecordNotificationTask != null) {
                CameraApplication.getUiThreadHandler().removeCallbacks(mQuickRecordNotificationTask);
            }
            mCameraAccessor.stopRecording();
            // WAITING_STOP_RECORD marks a stop that has been requested but not yet finished.
            changeCameraStateTo(CameraState.WAITING_STOP_RECORD);
            // The auto power off timer is turned back on once a stop is requested.
            mActivity.enableAutoPowerOffTimer();
        }
    }

    void confirmStopStreaming() {
        showMessageDialog(DialogId.CONFIRM_STOP_STREAMING);
    }

    public void setZoomStep(int zoomStep) {
        final CameraProSetting setting = CameraProSetting.getInstance();
        final CapturingMode currentCapturingMode = setting.getCurrentCapturingMode();
        final CameraInfo.CameraId cameraId = setting.getCurrentCameraId();
        final VideoMfHdr mfHdr = setting.get(CameraSettings.VIDEO_MF_HDR);
        final boolean macro = currentCapturingMode.isMacro();
        final boolean hfr = setting.get(CameraSettings.CAPTURE_FPS).isHfr();

        if (currentCapturingMode.isPro()) {
            // In pro mode a zoom change moves the focus magnification point to the centre of the
            // active array; a Rect(0, 0, 4000, 3000) gives (2000, 1500).
            Rect activeArraySize = PlatformCapability.getActiveArraySize(cameraId);

            setting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                    new Point(activeArraySize.centerX(), activeArraySize.centerY()));
        }

        // The base zoom ratio is stored only for non-BACK cameras that support optical zoom with
        // the current MF HDR and HFR settings.
        if (cameraId != CameraInfo.CameraId.BACK
                && PlatformCapability.isOpticalZoomSupported(cameraId, mfHdr, hfr)) {
            float baseZoomRatio
                    = ZoomRatio.getBaseZoomRatio(cameraId, zoomStep, mfHdr, macro, hfr);
            setting.set(CameraSettings.BASE_ZOOM_RATIO, baseZoomRatio);
        }
        List<String> keyList = new ArrayList<>();
        // Hybrid zoom applies only to the BACK camera; it is AUTO only when the ratio is in the
        // hybrid range and neither MF HDR nor HFR is on.
        if (cameraId == CameraInfo.CameraId.BACK
                && PlatformCapability.isHybridZoomSupported(cameraId)) {
            HybridZoom hybridZoom =
                    ZoomRatio.isInHybridZoomRange(cameraId, ZoomStep.getZoomRatio(zoomStep))
                            && !mfHdr.getBooleanValue() && !hfr
                            ? HybridZoom.AUTO : HybridZoom.OFF;
            if (hybridZoom != setting.get(CameraSettings.HYBRID_ZOOM)) {
                setting.set(CameraSettings.HYBRID_ZOOM, hybridZoom);
                keyList.add(CameraSettings.HYBRID_ZOOM.getName());
            }
        }
        setting.set(CameraSettings.ZOOM_RATIO, ZoomStep.getZoomRatio(zoomStep));
        // Only ZOOM_RATIO is listed as changed, though the settings holder carries every value set
        // above.
        List<String> updatedRequestKeys = Collections.singletonList(
                CameraSettings.ZOOM_RATIO.getName());

        // The holder is created after all the set() calls, so it holds the new zoom, base ratio
        // and hybrid zoom values.
        final CameraSettingsHolder cameraSettingsHolder = setting.createCameraSettingsHolder();

        // In bokeh mode mIsZooming stays true until the setting is applied; the completion
        // callback may come off the UI thread, so it is posted back before the flag is cleared.
        if (setting.get(CommonSettings.CAPTURING_MODE).isBokeh()) {
            mIsZooming = true;
            mCameraEventNotifier.onZoomStateChanged(true);
            mCameraAccessor.applyChangedSetting(
                    updatedRequestKeys, cameraSettingsHolder,
                    () -> mActivity.runOnUiThread(() -> {
                        mIsZooming = false;
                        mCameraEventNotifier.onZoomStateChanged(false);}));
        } else {
            mCameraAccessor.applyChangedSetting(updatedRequestKeys, cameraSettingsHolder, null);
        }

        mCameraEventNotifier.onCameraSettingsChanged(cameraSettingsHolder, updatedRequestKeys);
    }

    private boolean isZoomAccepted() {
        // Zoom is accepted only while previewing or recording, and not during burst
        // post-processing, with a modal menu open, or with AF lock on.
        if (!(isPreview() || isInRecording())) {
            return false;
        }

        if (mIsBurstPostProcessing) {
            return false;
        }

        if (isModalMenuOpened()) {
            return false;
        }

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // While a snapshot is saving, zoom is allowed only on BACK or FRONT, and not in burst
        // drive mode.
        if (mIsSnapshotSaving) {
            if (cameraProSetting.getCurrentCameraId() != CameraInfo.CameraId.BACK
                    && cameraProSetting.getCurrentCameraId() != CameraInfo.CameraId.FRONT) {
                return false;
            }

            if (cameraProSetting.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                return false;
            }
        }

        AutoFocusLock autoFocusLock = cameraProSetting.get(CameraSettings.AUTO_FOCUS_LOCK);
        if (autoFocusLock == AutoFocusLock.ON) {
            return false;
        }

        return true;
    }

    private boolean isZoomSupported() {
        if (isFront()) {
            return false;
        }

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        if (cameraProSetting.getCurrentCapturingMode().isBokeh()) {
            return false;
        }
        if (cameraProSetting.getCurrentCapturingMode().isHighResolution()) {
            return false;
        }

        boolean isOpticalZoomSupported;
        PhotoFormat photoFormat
                = cameraProSetting.get(CameraSettings.PHOTO_FORMAT);
        // With RAW output, zoom depends on optical zoom support; with any other format it is
        // always supported here.
        if (PhotoFormat.RAW == photoFormat) {
            VideoMfHdr videoMfHdr = cameraProSetting.get(CameraSettings.VIDEO_MF_HDR);
            boolean hfr = cameraProSetting.get(CameraSettings.CAPTURE_FPS).isHfr();
            isOpticalZoomSupported = PlatformCapability.isOpticalZoomSupported(
                    cameraProSetting.getCurrentCameraId(), videoMfHdr, hfr);
        } else {
            isOpticalZoomSupported = true;
        }
        return isOpticalZoomSupported;
    }

    private void notifyZoomRejected() {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        viewFinderFragment.notifyZoomOperationRejected();
    }

    public boolean isZoomLensOpened() {
        final CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        return cameraViewModel.getLensUiState().getZoomSliderOpened().getValue();
    }

    public void closeZoomLens() {
        final CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        cameraViewModel.getLensUiState().closeZoomSlider();
        mActivity.findViewById(R.id.default_focused_view).requestFocus();
    }

    /**
     * A true result sets mIsZooming, and the caller must end the zoom with finishZoom to clear it.
     */
    public boolean prepareZoom() {
        if (!isZoomAccepted()) {
            return false;
        }

        // Only an unsupported zoom tells the view finder it was rejected; the other refusals
        // return false without any notice.
        if (!isZoomSupported()) {
            notifyZoomRejected();
            return false;
        }

        // A zoom gesture during focus magnification only ends the magnification and does not start
        // a zoom.
        if (isFocusMagnifying()) {
            stopFocusMagnification();
            return false;
        }

        if (isMoreUiOpened()) {
            return false;
        }

        final CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        final CameraStatusModel cameraStatusModel = cameraViewModel.getCameraStatusModel();
        final FocusMagnificationUiState miscUiState = cameraViewModel.getFocusMagnificationUiState();
        if (cameraStatusModel.isModeChanging().getValue() ||
                cameraStatusModel.isLensChanging().getValue() ||
                cameraStatusModel.isDialPickerScrolling().getValue().getFirst() ||
                miscUiState.isFocusMagnifierPreparing().getValue()) {
            return false;
        }

        mIsZooming = true;
        mCameraEventNotifier.onZoomStateChanged(true);

        return true;
    }

    public void finishZoom() {
        mIsZooming = false;
        mCameraEventNotifier.onZoomStateChanged(false);
    }

    private void resetZoomRatio() {
        CameraProSetting setting = CameraProSetting.getInstance();
        float baseZoomRatio = setting.get(CameraSettings.BASE_ZOOM_RATIO);
        // The base ratio is turned back into a step and sent through setZoomStep, so the side
        // effects of a step change also run.
        int zoomStep = ZoomStep.getZoomStep(baseZoomRatio);
        setZoomStep(zoomStep);
    }

    public void setFocusDistance(float proFocusDistance) {
        CameraProSetting cameraSetting = CameraProSetting.getInstance();
        cameraSetting.set(CameraSettings.FOCUS_DISTANCE, proFocusDistance);
        List<String> updatedKeyList = Collections.singletonList(CameraSettings.FOCUS_DISTANCE.getName());
        // This holder carries only the focus distance pair, matching the single updated key.
        CameraSettingsHolder settingsHolder =  cameraSetting.createCameraSettingsHolder(Collections.singletonList(
                Pair.create(CameraSettings.FOCUS_DISTANCE, proFocusDistance)));
        mCameraAccessor.applyChangedSetting(updatedKeyList,
                settingsHolder, null);
        ViewFinderUiState miscUiState = requireViewModel(CameraViewModel.class).getViewFinderUiState();
        // Touch focus is cleared in every mode but basic, and in basic mode only while the focus
        // menu is visible.
        if(!cameraSetting.getCurrentCapturingMode().isBasicMode() ||
                miscUiState.getBasicFocusMenuVisibility().getValue()) {
            getViewFinderFragment(getFragmentManager()).clearTouchFocus();
        }
    }

    private void handleChangeToReady(CameraSettingsHolder changedSettigs) {
        changeStateToPreview();
        switchFaceDetection();
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        // Focus is reset only for still modes; video modes keep their current focus.
        if (!changedSettigs.getCapturingMode().isVideo()) {
            viewFinderFragment.resetFocus();
        }
    }

    private void updateVideoHdrCondition(CameraSettingsHolder changedSettigs, boolean isFirstChange) {
        VideoHdr videoHDR = changedSettigs.getVideoHdr();
        if (CamLog.VERBOSE) {
            CamLog.d("updateVideoHdrCondition : " + videoHDR);
        }
        if (PlatformCapability.isVideoHdrSupported(changedSettigs.getCameraId()) && changedSettigs.getCapturingMode().isVideo() && !mLaunchCondition.isOneShotVideo()) {
            VideoHdr[] videoHdrOptions = CameraProSetting.getInstance().getOptions(changedSettigs.getCapturingMode(), changedSettigs.getCameraId(), CameraSettings.VIDEO_HDR);
            // The caution is shown only when more than one Video HDR option exists for this mode
            // and camera.
            boolean showDialog = videoHdrOptions != null && videoHdrOptions.length > 1;
            if (videoHDR == VideoHdr.HDR_ON && showDialog && !mMessageDialogController.isOpened()) {
                // Any pending caution is removed first, so repeated changes never queue more than
                // one dialog.
                CameraApplication.getUiThreadHandler().removeCallbacks(mShowVideoHDRCautionDialogTask);
                // On the first change the dialog waits 500 ms; the task checks again that no
                // dialog is open before it shows.
                if (isFirstChange) {
                    CameraApplication.getUiThreadHandler().postDelayed(mShowVideoHDRCautionDialogTask, SHOW_VIDEO_HDR_CAUTION_DELAY_TIME_MILLIS);
                } else {
                    showMessageDialog(DialogId.VIDEO_HDR_CAUTION);
                }
            }
        }
    }

    private void changeStateToPreview() {
        changeStateToPreview(false, true);
    }
    private void changeStateToPreview(boolean forceChange, boolean updateUi) {
        // Nothing changes while paused, not even the UI orientation.
        if (isPaused()) {
            return;
        }

        // A pending cancel of prepare-capture keeps its state unless forceChange is set.
        if (!forceChange && mCameraState == CameraState.WAITING_CANCEL_PREPARE_CAPTURE) {
            return;
        }

        if(updateUi) {
            updateUiOrientation();
        }

        CameraProSetting settings = CameraProSetting.getInstance();
        AutoFocusLock aeLockSet = settings.get(CameraSettings.AUTO_FOCUS_LOCK);
        // With AF lock on, the preview state is PREVIEWING_WITH_AF_ON, which isZoomAccepted also
        // refuses through the lock setting.
        if (aeLockSet == AutoFocusLock.OFF) {
            changeCameraStateTo(CameraState.PREVIEWING);
        } else {
            changeCameraStateTo(CameraState.PREVIEWING_WITH_AF_ON);
        }
    }


    /**
     * This is the action to run once a mode or camera switch finishes.
     *
     * Action carried out once the switch reaches the ready state in onChangeToReady.
     */
    private enum StartupAction {
        NONE, CAPTURE, RECORD
    }


    /**
     * This tells the switch callback which kind of change it completes.
     *
     * Reason passed to switchModeAndCamera for a full camera reopen.
     *
     * Why a mode or camera switch was requested. Only RESUME_PROCESS shows remaining-media saving
     * progress.
     */
    private enum CallbackType {
        RESUME_PROCESS,
        MODE_CHANGE,
        LENS_CHANGE,
        VIDEO_FPS_CHANGE,
        VIDEO_MF_HDR_CHANGE
    }

    /**
     * Each state change is serialized and maps to at most one CameraEvent for the listener.
     * Entering PREVIEWING also reapplies the gesture shutter, display and tracking state.
     */
    private synchronized void changeCameraStateTo(CameraState nextState) {
        CamLog.d("CameraStatus change: " + mCameraState + " -> " + nextState);
        // Re-entering the current state is a no-op, so listeners never get the same event twice in
        // a row. The log line above still records the attempt.
        if (nextState == mCameraState) {
            return;
        }

        final CameraState oldState = mCameraState;
        mCameraState = nextState;
        CameraProSetting pro = CameraProSetting.getInstance();
        CameraEvent event;

        switch (nextState) {
            case INIT: {
                event = CameraEvent.INIT;
                break;
            }
            case OPENING: {
                event = CameraEvent.OPEN_STARTED;
                mIsSnapshotSaving = false;
                break;
            }
            case PREVIEWING:
                event = CameraEvent.PREVIEW_STARTED;
                hideBlackScreen();
                // The hand shutter only runs on a front camera with the setting on, and never in
                // bokeh modes.
                if (pro.get(CommonSettings.CAMERA_ID).isFront() && pro.get(CameraSettings.HAND_SHUTTER) == HandShutter.ON) {
                    if (pro.getCurrentCapturingMode().isBokeh()) {
                        mGestureShutter.stopGestureShutter();
                    } else {
                        mGestureShutter.startGestureShutter();
                    }
                }
                // While a quick recording is running, a requested display switch stays pending. It
                // is applied and cleared on the first preview that is not a quick recording.
                if (!isQuickRecording()) {
                    if (mIsPendingDisplaySwitch) {
                        switchSurfaceForExternalDisplay();
                    }
                    mIsPendingDisplaySwitch = false;
                }
                // Tracking started by a half press or the self-timer is dropped only when preview
                // resumes from cancelling that preparation or from the timer. Other routes back to
                // preview leave tracking and the touch effect as they are.
                if (isObjectTrackingAfterS1() && canObjectTracking() &&
                        (oldState == CameraState.WAITING_CANCEL_PREPARE_CAPTURE || oldState == CameraState.COUNTING_SELF_TIMER)) {
                    stopObjectTracking();
                    restoreTouchEffect();
                }
                break;
            case WAITING_PREPARE_CAPTURE:
                event = CameraEvent.CAPTURE_PREPARED;
                break;
            case WAITING_AF_OM:
            case WAITING_CANCEL_AF_ON:
                event = CameraEvent.AF_ON_SWITCH_STARTED;
                break;
            case PREVIEWING_WITH_AF_ON:
                event = CameraEvent.AF_ON_SWITCHED;
                break;
            case SNAPSHOT_CAPTURING:
                event = CameraEvent.CAPTURE_STARTED;
                break;
            case BURST_CAPTURING:
                event = CameraEvent.BURST_STARTED;
                break;
            case COUNTING_SELF_TIMER:
                event = CameraEvent.SELFTIMER_STARTED;
                // The gesture shutter is stopped while the timer counts, so a gesture cannot
                // trigger a second capture.
                mGestureShutter.stopGestureShutter();
                break;
            case WAITING_STOP_RECORD:
                event = CameraEvent.RECORDING_STOPPED;
                break;
            case RECORDING:
                // Leaving a pause reports a resume, so listeners can tell a new recording from a
                // continued one.
                event = (oldState == CameraState.PAUSE_RECORDING) ? CameraEvent.RECORDING_RESUMED : CameraEvent.RECORDING_STARTED;
                break;
            case PAUSE_RECORDING:
                event = CameraEvent.RECORDING_PAUSED;
                break;
            // States without a case, such as WAITING_CANCEL_PREPARE_CAPTURE, still become current
            // but send no event to listeners.
            default:
                return;
        }
        mCameraEventNotifier.onCameraEvent(event);
    }

    boolean isResetDefaultLens(@NonNull CameraId cameraId, @NonNull CapturingMode currentCapturingMode, @NonNull CapturingMode newCapturingMode) {
        // Any switch between high-resolution, macro or basic-layout modes always resets the lens.
        // So does a move to a mode that the current front camera does not support.
        if ((currentCapturingMode.isHighResolution() != newCapturingMode.isHighResolution())
            || (currentCapturingMode.isMacro() != newCapturingMode.isMacro())
            || (cameraId.isFront() && !newCapturingMode.isFrontCameraSupported())
            || (currentCapturingMode.isBasicLayoutMode() != newCapturingMode.isBasicLayoutMode())) {
            return true;
        }
        // Moving within pro photo or within pro video keeps the chosen lens. Otherwise only the
        // front camera is kept.
        if ((currentCapturingMode.isProPhoto() && newCapturingMode.isProPhoto())
                || (currentCapturingMode.isProVideo() && newCapturingMode.isProVideo())) {
            return false;
        }
        return !cameraId.isFront();
    }

    boolean isPreview() {
        return CameraState.PREVIEWING == mCameraState
                || CameraState.PREVIEWING_WITH_AF_ON == mCameraState;
    }

    public boolean isZooming() {
        return mIsZooming;
    }

    boolean isCaptureReadyWorking() {
        return CameraState.WAITING_PREPARE_CAPTURE == mCameraState
                || CameraState.SNAPSHOT_CAPTURING == mCameraState;
    }

    boolean isCapturePrepared() {
        return isPreview() ||
                CameraState.WAITING_PREPARE_CAPTURE == mCameraState;
    }

    boolean isInFocusSearch() {
        return CameraState.WAITING_AF_OM == mCameraState;
    }

    boolean isInSingleCapture() {
        return CameraState.SNAPSHOT_CAPTURING == mCameraState;
    }

    boolean isInBurstCapture() {
        return CameraState.BURST_CAPTURING == mCameraState;
    }

    /**
     * Storage is checked first, so nothing is accepted when storage cannot be written, whatever
     * the state.
     */
    boolean canCaptureAccepted() {
        return isStorageWritable() &&
                (isPreview()
                        || isCaptureReadyWorking()
                        || CameraState.BURST_CAPTURING == mCameraState
                        || CameraState.COUNTING_SELF_TIMER == mCameraState);
    }

    public boolean isInRecording() {
        return (mCameraState == CameraState.RECORDING || mCameraState == CameraState.PAUSE_RECORDING);
    }

    private boolean isUserOperationBlockerViewShowing() {
        return mActivity.findViewById(R.id.user_operation_blocker).getVisibility() == View.VISIBLE;
    }

    /**
     * This is true only while the more UI is shown from a mode that is not itself a more mode.
     */
    private boolean isMoreUiOpened() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        return viewModel.getModeDialUiState().isMoreUiMode().getValue()
                && !CameraProSetting.getInstance().getCurrentCapturingMode().isMore();
    }

    private float getBaseZoomRatioAfterLensChanged(CameraId oldCameraId, CameraId newCameraId, float oldBaseZoomRatio, float zoomRatio, HybridZoom hybridZoom) {
        // When no rule below applies, the base ratio falls back to 1.0.
        float result = 1.0F;
        if (hybridZoom == HybridZoom.AUTO) {
            Range<Float> hybridZoomRange = PlatformCapability.getHybridZoomRatioRange(newCameraId);
            result = hybridZoomRange.getLower();
        } else if (newCameraId == CameraId.TELE_PHYSICAL) {
            if (oldCameraId == CameraId.BACK) {
                List<Float> switchPointZoomRatioList = PlatformCapability.getSwitchPointZoomRatio(newCameraId, VideoMfHdr.MF_HDR_OFF, false);
                // The 0.001 margin lets a ratio that is just under the switch point through float
                // rounding count as reached. For example, 2.9995 + 0.001 = 3.0005 passes a point
                // of 3.0.
                if (switchPointZoomRatioList.size() > 1 &&
                        zoomRatio + CORRECTION_TELE_ZOOM_RATIO > PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false).get(1)) {
                    result = switchPointZoomRatioList.get(1);
                }
            } else if (oldCameraId == CameraId.TELE_PHYSICAL) {
                result = oldBaseZoomRatio;
            }
        }
        return result;
    }

    private Float getZoomRatioFromPhysicalCameraId(CameraId cameraId, float hybridZoomRatio, VideoMfHdr videoMfHdr, Boolean fps240) {
        if (cameraId == CameraId.ULTRA_WIDE_PHYSICAL) {
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, videoMfHdr, fps240).get(0);
        } else if (cameraId == CameraId.WIDE_PHYSICAL) {
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, videoMfHdr, false).get(0);
        } else if (cameraId == CameraId.TELE_PHYSICAL) {
            List<Float> switchPointZoomRatioList = PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE_PHYSICAL, videoMfHdr, fps240);
            // The same 0.001 margin applies here. Below the second tele switch point the first
            // tele point is used, otherwise the second one.
            if (hybridZoomRatio + CORRECTION_TELE_ZOOM_RATIO < switchPointZoomRatioList.get(1)) {
                return PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, videoMfHdr, fps240).get(0);
            }
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, videoMfHdr, fps240).get(1);
        }
        // Logical IDs have no fixed switch point, so the stored zoom ratio is kept.
        final CameraProSetting pro = CameraProSetting.getInstance();
        return pro.get(CameraSettings.ZOOM_RATIO);
    }

    private CameraId getPhysicalCameraIdFromZoomRatio(float zoomRatio) {
        CameraId cameraId = CameraId.WIDE_PHYSICAL;
        List<Pair<CameraId, Float>> cameraIdInfoList = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            cameraIdInfoList.add(
            Pair.create(CameraId.ULTRA_WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            cameraIdInfoList.add(
            Pair.create(CameraId.WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            cameraIdInfoList.add(
            Pair.create(CameraId.TELE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        // Candidates are added in ultra-wide, wide, tele order, and the last one whose switch
        // point is at or below the ratio wins. This relies on switch points rising in that order.
        // With points 0.5, 1.0 and 3.0, a ratio of 1.5 picks WIDE_PHYSICAL. If the ratio is below
        // every point, or no lens is supported, the WIDE_PHYSICAL default stays.
        for (Pair<CameraId, Float> cameraIdInfo : cameraIdInfoList) {
            if (zoomRatio >= cameraIdInfo.second) {
                cameraId = cameraIdInfo.first;
            }
        }
        return cameraId;
    }

    public CameraId getProCameraIdFromZoomRatio(float zoomRatio) {
        CameraId cameraId = CameraId.WIDE;
        List<Pair<CameraId, Float>> cameraIdInfoList = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            cameraIdInfoList.add(
                    Pair.create(CameraId.ULTRA_WIDE,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            cameraIdInfoList.add(
                    Pair.create(CameraId.WIDE,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            cameraIdInfoList.add(
                    Pair.create(CameraId.TELE,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        // This follows the same last-match rule as the physical lookup but returns logical IDs,
        // with WIDE as the default.
        for (Pair<CameraId, Float> cameraIdInfo : cameraIdInfoList) {
            if (zoomRatio >= cameraIdInfo.second) {
                cameraId = cameraIdInfo.first;
            }
        }
        return cameraId;
    }

    private void setVideoFps(VideoFps videoFps) {
        final CameraProSetting pro = CameraProSetting.getInstance();
        CapturingMode captureMode = pro.getCurrentCapturingMode();

        clearTouchFocus();
        stopObjectTracking();

        CameraId beforeId = pro.getCurrentCameraId();
        HybridZoom beforeHybridZoom = pro.get(CameraSettings.HYBRID_ZOOM);
        HybridZoom afterHybridZoom = HybridZoom.OFF;
        CameraId afterId;
        // Slow motion, macro and the front camera keep their lens, so only the frame rate changes
        // here.
        if(captureMode.isSlowMotion() || captureMode.isMacro() || pro.getCurrentCameraId().isFront()) {
            pro.set(CameraSettings.VIDEO_FPS, videoFps);
            afterId = beforeId;
        }else{
            float beforeBaseZoomRatio = pro.get(CameraSettings.BASE_ZOOM_RATIO);
            float beforeZoomRatio = pro.get(CameraSettings.ZOOM_RATIO);
            final VideoFps beforeVideoFps = pro.get(CameraSettings.VIDEO_FPS);
            // 120 fps and pro video need a physical lens. A logical lens is mapped to one by the
            // current zoom ratio. All other rates go back to the logical BACK lens.
            if (videoFps == VideoFps.VIDEO_FPS_120 || captureMode.isProVideo()) {
                if (beforeId.isPhysicalCameraId()) {
                    afterId = beforeId;
                } else {
                    afterId = getPhysicalCameraIdFromZoomRatio(beforeZoomRatio);
                }
            } else {
                afterId = CameraId.BACK;
            }
            if (beforeId != afterId) {
                pro.changeCameraSetting(captureMode, afterId);
            }
            // Hybrid zoom is forced off at 120 fps and otherwise kept.
            afterHybridZoom = videoFps != VideoFps.VIDEO_FPS_120 ? beforeHybridZoom : HybridZoom.OFF;
            // If neither the lens nor hybrid zoom changes, values are written without applying
            // settings. The camera is then restarted by the block at the end instead of being
            // reopened.
            boolean withoutSettings = beforeId == afterId && beforeHybridZoom == afterHybridZoom;
            pro.set(CameraSettings.VIDEO_FPS, videoFps, withoutSettings);
            pro.set(CameraSettings.HYBRID_ZOOM, afterHybridZoom, withoutSettings);
            float afterBaseZoomRatio = getBaseZoomRatioAfterLensChanged(beforeId, afterId, beforeBaseZoomRatio, beforeZoomRatio, afterHybridZoom);
            pro.set(CameraSettings.BASE_ZOOM_RATIO, afterBaseZoomRatio, withoutSettings);
            float afterZoomRatio = beforeZoomRatio;
            // Returning to BACK from a physical lens converts that lens into the matching zoom
            // ratio on the back lens.
            if (afterId == CameraId.BACK) {
                if (beforeId.isPhysicalCameraId()) {
                    // Update zoom ratio of back lens ID
                    afterZoomRatio = getZoomRatioFromPhysicalCameraId(beforeId, beforeZoomRatio, pro.get(CameraSettings.VIDEO_MF_HDR), pro.get(CameraSettings.CAPTURE_FPS).isHfr());
                }
            } else {
                // Outside pro video the zoom snaps to the new base ratio. Pro video keeps its
                // ratio unless 120 fps turns off an AUTO hybrid zoom.
                if (!captureMode.isProVideo() || (videoFps == VideoFps.VIDEO_FPS_120 && beforeHybridZoom == HybridZoom.AUTO)) {
                    afterZoomRatio = afterBaseZoomRatio;
                }
            }
            pro.set(CameraSettings.ZOOM_RATIO, afterZoomRatio, withoutSettings);
            // Reopen the camera when the lens or the hybrid zoom changes.
            if (beforeId != afterId || beforeHybridZoom != afterHybridZoom) {
                // The holder carries the new zoom ratio so the reopened camera starts at it.
                CameraSettingsHolder holder = pro.createCameraSettingsHolder(Collections.singletonList(Pair.create(CameraSettings.ZOOM_RATIO, afterZoomRatio)));
                changeCameraStateTo(CameraState.OPENING);
                switchModeAndCamera(holder, CallbackType.VIDEO_FPS_CHANGE, null);
            }
        }
        // This is true both on the fixed-lens path and when nothing changed above, so both restart
        // through OPENING without a reopen.
        if (beforeId == afterId && beforeHybridZoom == afterHybridZoom) {
            changeCameraStateTo(CameraState.OPENING);
            mUserEventAcceptChecker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);
            switchFaceDetection();
        }
    }

    private void switchModeAndCamera(CameraSettingsHolder holder, CallbackType type, StartupAction action) {
        // Only a mode change reports onModeChange. Lens, fps and MF HDR changes report
        // onLensChange, and RESUME_PROCESS reports neither.
        if (type == CallbackType.MODE_CHANGE) {
            mCameraEventNotifier.onModeChange(true);
        } else if (type == CallbackType.LENS_CHANGE || type == CallbackType.VIDEO_FPS_CHANGE
                || type == CallbackType.VIDEO_MF_HDR_CHANGE) {
            mCameraEventNotifier.onLensChange(true);
        }
        // Non-video modes pass a null profile, so no profile from an earlier video mode is left in
        // place.
        RecordingProfile profile = null;
        if (holder.getCapturingMode().isVideo()) {
            profile = createRecordingProfile(holder);
        }
        mCameraAccessor.setRecordingProfile(profile);
        // The gesture shutter is stopped for the switch. Entering PREVIEWING starts it again when
        // it still applies.
        mGestureShutter.stopGestureShutter();
        mCameraAccessor.switchModeAndCamera(holder, new ModeAndCameraSwitchCallbackImpl(this, holder, type, action));
    }

    private void clearTouchFocus() {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        fragment.clearTouchFocus();
    }

    public void launchCameraSettings(boolean valueSelect, Key key) {
        // The settings screen is given the same action as the launching intent, which the
        // video-capture check below depends on.
        Intent intent = new Intent(mActivity.getIntent().getAction());
        CapturingMode mode = CameraProSetting.getInstance().getCurrentCapturingMode();
        if (mode.isPro()) {
            intent.setClass(mActivity, ProModeCameraSettingsActivity.class);
        } else {
            intent.setClass(mActivity, BasicModeCameraSettingsActivity.class);
        }
        intent.putExtra("extra_capturing_mode", mode.toString());
        intent.putExtra("OneShotMode", mLaunchCondition.getOneShotMode().toString());
        intent.putExtra("DeviceInSecurityLock", mIsDeviceInSecurityLock);
        intent.putExtra("shouldNotRemainRecentTask", mLaunchCondition.shouldNotRemainRecentTask());
        intent.putExtra("valueSelect", Boolean.valueOf(valueSelect));
        intent.setData(mLaunchCondition.getExtraOutput());
        intent.putExtra("initialPosition", key);
        //only available on video capture mode
        if (MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
                    mActivity.getIntent().getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, -1));
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,
                    mActivity.getIntent().getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, -1));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                    mActivity.getIntent().getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));
        }
        if (mActivity.isAllowToUseLocation()) {
            intent.putExtra("allowUseLocation", true);
        } else {
            intent.putExtra("allowUseLocation", false);
        }
        // Request code 22 identifies the settings result in onActivityResult.
        mActivity.startActivityForResult(intent, RequestCode.REQUEST_SETTINGS, this);
    }

    private void launchMemoryRecall(){
        Intent intent = new Intent(mActivity.getIntent().getAction());
        intent.setClass(mActivity, MemoryRecallActivity.class);
        intent.putExtra("isSaveMemoryRecall", false);
        // Request code 27 identifies the memory recall result.
        mActivity.startActivityForResult(intent, RequestCode.REQUEST_MEMORY_RECALL, this);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CamLog.VERBOSE) CamLog.d("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (requestCode == RequestCode.REQUEST_SETTINGS) {
            if (data == null) {
                CamLog.d("null intent was received unexpectedly");
                return true;
            }
            if (resultCode == Activity.RESULT_OK) {
                mIsBackFromAnotherScreen = true;
                String capturingName = data.getStringExtra("extra_capturing_mode");
                CapturingMode capturingMode = CapturingMode.convertFrom(capturingName, CapturingMode.getDefaultValue());
                String cameraIdString = data.getStringExtra("extra_camera_id");
                // WIDE is kept when the extra is absent or names no CameraId constant; valueOf
                // throws IllegalArgumentException for an unknown name, which is only logged.
                CameraInfo.CameraId cameraId = CameraInfo.CameraId.WIDE;
                if (cameraIdString != null) {
                    try {
                        cameraId = CameraInfo.CameraId.valueOf(cameraIdString);
                    } catch (IllegalArgumentException e) {
                        CamLog.w("CameraId[" + cameraIdString + "] is not supported.");
                    }
                }
                // When a reset is requested, the returned mode and camera id are ignored, and the
                // default capturing mode with its own default camera id is used.
                boolean resetRequested = data.getBooleanExtra("ResetSettings", false);
                if (CamLog.DEBUG) CamLog.d("resetRequested: " + resetRequested);
                if (!resetRequested) {
                    mLaunchCondition.setCapturingModeAndCameraId(capturingMode, cameraId);
                } else {
                    mLaunchCondition.setCapturingModeAndCameraId(CapturingMode.getDefaultValue(), CapturingMode.getDefaultValue().getDefaultCameraId());
                    // Notify that all settings are reset
                    mCameraEventNotifier.onCameraSettingsReset();
                }
                // Optional extra; when present, the matching Fn submenu opens, marked as launched
                // from the setting menu.
                ProModeFnUiState.FnType fnType = data.getSerializableExtra("extra_request_launch_fn", ProModeFnUiState.FnType.class);
                if (fnType != null) {
                    ProModeCommonUiState.Menu.FnSubmenu fn = ProModeCommonUiStateKt.toMenuType(fnType, ProModeCommonUiState.Menu.FnSubmenu.LaunchedBy.SETTING_MENU);
                    requireViewModel(CameraViewModel.class).getProModeCommonUiState().launchFnSubmenu(fn);
                }
            }
            // These three steps run for every request-code-22 result that carries an intent,
            // including results that are not RESULT_OK. A null intent returns early and skips
            // them.
            mActivity.setupWizardRequestIfNeeded();
            mActivity.setupAutoPowerOffTimeOutDuration();
            mActivity.restartAutoPowerOffTimer();
            return true;
        } else if (requestCode == RequestCode.REQUEST_MEMORY_RECALL) {
            // Only an OK result marks the return from another screen; the launch condition is
            // resynced from the current primary key either way.
            if (resultCode == Activity.RESULT_OK) {
                mIsBackFromAnotherScreen = true;
            }
            // first is cast to CapturingMode and second to CameraId, so the pair must hold those
            // types or a ClassCastException is thrown.
            Pair currentPrimaryKey = CameraProSetting.getInstance().getCurrentPrimaryKey();
            mLaunchCondition.setCapturingModeAndCameraId((CapturingMode) currentPrimaryKey.first, (CameraInfo.CameraId) currentPrimaryKey.second);
            return true;
        } else if (requestCode == RequestCode.SETUP_WIZARD) {
            return true;
        } else if (requestCode == RequestCode.REQUEST_CODE_CTA_DATACONSENT) {
            // Quitting the data consent leaves the camera; after accepting or declining it the
            // camera goes on, using the location as the consent now allows.
            if (resultCode == DataConsentActivity.RESULT_CANCELED_BY_DIALOG_BUTTON) {
                mActivity.finish();
            }
            return true;
        } else if (requestCode == RequestCode.REQUEST_YOUTUBE_AUTH || requestCode == RequestCode.REQUEST_CREATE_YOUTUBE_LIVE_EVENT) {
            if (requestCode == RequestCode.REQUEST_YOUTUBE_AUTH && data != null) {
                // The sign-in's result is stored, and a granted code is exchanged for a token.
                AuthorizationResponse authResponse = AuthorizationResponse.fromIntent(data);
                YoutubeAuthManager.instance().updateAuthState(authResponse, AuthorizationException.fromIntent(data));
                if (authResponse != null) {
                    requestExchangeYouTubeAccessToken();
                }
            }
            showStreamingQuickSetting();
            return true;
        }
        return false;
    }

    /**
     * True only when saving goes to an external card whose state is AVAILABLE.
     */
    private boolean isNeedToShowHiSpeedSdCardRecommendation() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        DestinationToSave destination = cameraProSetting.get(CommonSettings.SAVE_DESTINATION);
        if (destination.getType() != Storage.StorageType.EXTERNAL_CARD) {
            return false;
        }
        if (mStorage.getCurrentState(destination.getType()) != Storage.StorageState.AVAILABLE) {
            return false;
        }
        return true;
    }

    /**
     * Forces geotagging off in both the manager and the stored setting.
     */
    private void updateLocation() {
        mActivity.getGeoTagManager().updateLocation(Geotag.OFF);
        CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
    }

    /**
     * With a device error the whole process is killed, through the activity when there is one or
     * by killing its own pid otherwise. Without one, the activity only finishes, and not while
     * paused.
     */
    private void exitByError() {
        if (PlatformCapability.hasDeviceError()) {
            if (mActivity != null) {
                mActivity.finishAndKillProcess();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } else {
            if (mActivity != null && !isPaused()) {
                mActivity.finish();
            }
        }
    }

    public boolean isMessageDialogOpened() {
        return mMessageDialogController.isOpened();
    }

    /**
     * The hidden notice is sent even when no dialog was open.
     */
    private void clearMessageDialog() {
        mMessageDialogController.clear();
        mCameraEventNotifier.onMessageDialogHidden();
    }

    /**
     * Only fragments currently shown as dialogs are dismissed; either tag may be absent.
     */
    private void clearInputDialog() {
        DialogFragment urlFragment = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
        if (null != urlFragment && urlFragment.getShowsDialog()) {
            urlFragment.dismiss();
        }

        DialogFragment keyFragment = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
        if (null != keyFragment && keyFragment.getShowsDialog()) {
            keyFragment.dismiss();
        }
    }

    private boolean isInputDialogOpened() {
        DialogFragment urlFragment = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
        if (null != urlFragment && urlFragment.getShowsDialog()) {
            return true;
        }

        DialogFragment keyFragment = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG);
        if (null != keyFragment && keyFragment.getShowsDialog()) {
            return true;
        }
        return false;
    }

    private void showMessageDialog(DialogId dialogId, Object... options) {
        showMessageDialog(dialogId, null, options);
    }

    private void showMessageDialog(DialogId dialogId, String messageList, Object... options) {
        if (CamLog.VERBOSE) {
            CamLog.d("showMessageDialog() E : " + dialogId);
        }

        // Requests made while paused are dropped, not queued for later.
        if (isPaused()) {
            return;
        }

        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = dialogId;
        request.mMessageList = messageList;
        request.mOptions = options;

        mMessageDialogController.request(request);
    }

    /**
     * check object tracking can run or not
     *
     * @return true : if it can run , otherwise false
     */
    private boolean canObjectTracking() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        if (cameraProSetting.get(CameraSettings.OBJECT_TRACKING) == ObjectTracking.OFF && cameraProSetting.get(CameraSettings.FOCUS_AREA) != FocusArea.OBJECT_TRACKING) {
            return false;
        }
        if (!PlatformCapability.isObjectTrackingSupported(
                cameraProSetting.getCurrentCameraId(),
                cameraProSetting.get(CameraSettings.VIDEO_SIZE),
                cameraProSetting.get(CameraSettings.CAPTURE_FPS),
                cameraProSetting.get(CameraSettings.PRODUCT_SHOWCASE).getBooleanValue())) {
            return false;
        }
        if (cameraProSetting.getCurrentCameraId().isFront()) {
            return false;
        }
        if (PlatformCapability.isPowerSavingSupported(cameraProSetting.getCurrentCameraId()) && mActivity.isUltraLowPowerMode()) {
            return false;
        }
        return cameraProSetting.get(CameraSettings.FOCUS_MODE).isAf();
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    private void handleCaptureRequestDone(int requestId) {
        if (this.mLastCaptureRequestId < requestId) {
            mIsSnapshotSaving = true;
            this.mLastCaptureRequestId = requestId;
        }
    }

    private void handleExposureDone(int requestId) {
        if (this.mLastCaptureRequestId < requestId) {
            mIsSnapshotSaving = true;
            this.mLastCaptureRequestId = requestId;
        }
    }

    /**
     * mLastCaptureRequestId only moves forward. Capture-done and exposure-done set the saving flag
     * only for a strictly newer id, so a repeat for the same id is ignored. Store-finished clears
     * the flag for the current or a newer id. For example, with the last id at 5, exposure-done
     * for 6 sets saving and the last id to 6; store-finished for 5 then does nothing, and
     * store-finished for 6 clears saving.
     */
    private void handleStoreFinished(int requestId) {
        if (this.mLastCaptureRequestId <= requestId) {
            mIsSnapshotSaving = false;
            this.mLastCaptureRequestId = requestId;
        }
    }

    /**
     * The broadcast always goes to one explicit receiver class. Only the endurance-mode-change
     * action with value 1 or 0 also updates the hint and the event flags.
     */
    private void sendIntentChangeActivateStateToHpm(String action, String extra, int value) {
        Intent intent = new Intent(action);
        intent.setClassName("com.velnenor.thermalwarningui", "com.velnenor.thermalwarningui.broadcastreceiver.EnduranceModeSettingsReceiver");
        intent.putExtra(extra, value);
        mActivity.sendBroadcast(intent);
        // Value 1 shows the activation hint and sets the flag on the photo, recording and
        // streaming-finished event contexts; value 0 clears those flags without a hint.
        if ((value == 1) && (action.equals("com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE"))) {
            getViewFinderFragment(getFragmentManager()).showHintText(
                    new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE));
            IddPhotoEvent.Context.getEnv().setEnduranceModeActivated(true);
            IddRecordingEvent.Context.getEnv().setEnduranceModeActivated(true);
            IddStreamingFinishedEvent.Context.getEnv().setEnduranceModeActivated(true);
        }

        else if ((value == 0) && (action.equals("com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE"))) {
            IddPhotoEvent.Context.getEnv().setEnduranceModeActivated(false);
            IddRecordingEvent.Context.getEnv().setEnduranceModeActivated(false);
            IddStreamingFinishedEvent.Context.getEnv().setEnduranceModeActivated(false);
        }
    }

    /**
     * cancel(true) interrupts a running task; the field is then nulled so repeated calls do
     * nothing. The cancel methods below follow the same pattern.
     */
    private void cancelYoutubeAuthFuture() {
        if (null != mYoutubeAuthFuture) {
            mYoutubeAuthFuture.cancel(true);
            mYoutubeAuthFuture = null;
        }
    }

    private void cancelYoutubeLiveChatBanFuture() {
        if (null != mYoutubeLiveChatBanFuture) {
            mYoutubeLiveChatBanFuture.cancel(true);
            mYoutubeLiveChatBanFuture = null;
        }
    }

    private void cancelYoutubeDetailDataFuture() {
        if (null != mYoutubeDetailDataFuture) {
            mYoutubeDetailDataFuture.cancel(true);
            mYoutubeDetailDataFuture = null;
        }
    }

    private void cancelYouTubeTokenExchange() {
        if (null != mYouTubeTokenExchangeFuture) {
            mYouTubeTokenExchangeFuture.cancel(true);
            mYouTubeTokenExchangeFuture = null;
        }
    }

    private void cancelYouTubeChannelNameRequest() {
        if (null != mYouTubeChannelNameFuture) {
            mYouTubeChannelNameFuture.cancel(true);
            mYouTubeChannelNameFuture = null;
        }
    }

    private void cancelFacebookLiveToListFuture() {
        if (null != mFacebookLiveToListFuture) {
            mFacebookLiveToListFuture.cancel(true);
            mFacebookLiveToListFuture = null;
        }
    }

    private void cancelYouTubeLiveEventStatusFuture() {
        if (null != mYouTubeLiveEventStatusFuture) {
            mYouTubeLiveEventStatusFuture.cancel(true);
            mYouTubeLiveEventStatusFuture = null;
        }
    }

    private void resetFinderItemState() {
        requireViewModel(CameraViewModel.class).getViewFinderUiState().resetFinderItemState();
    }

    /**
     * Whether the showing dialog is in the list is read before removal; the hidden notice is sent
     * only when it was.
     */
    private void removeDialogsInList(List<DialogId> dialogIdList) {
        boolean containsCurrentDialog = mMessageDialogController.isCurrentDialogInList(dialogIdList);
        mMessageDialogController.removeDialogsInList(dialogIdList);
        if (containsCurrentDialog) {
            mCameraEventNotifier.onMessageDialogHidden();
        }
    }

    /**
     * To start YouTube Channel authorization.
     */
    private void startYouTubeChannelAuthorize() {
        // Authorization starts only when the browser package is installed and enabled. A disabled
        // package shows a dialog; a missing one is only logged, with nothing shown.
        try {
            if (mActivity.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled) {
                YoutubeAuthManager.instance().startYoutubeChannelAuthorization(mActivity, this);
            } else {
                showMessageDialog(DialogId.GOOGLE_CHROME_DISABLED);
            }
        } catch (PackageManager.NameNotFoundException e) {
            CamLog.e("chrome package is not found: " + e.getMessage());
        }
    }

    private void showStreamingQuickSetting() {
        if (checkStreamingPermission()) {
            requireViewModel(CameraViewModel.class).getBasicModeCommonUiState().showStreamingQuickSetting();
        }
    }

    private void unlockScreen() {
        KeyguardManager.KeyguardDismissCallback keyguardDismissCallback = new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
            }

            @Override
            public void onDismissSucceeded() {
            }

            @Override
            public void onDismissCancelled() {
            }
        };
        KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardManager.requestDismissKeyguard(mActivity, keyguardDismissCallback);
    }

    /**
     * At most one consent dialog is shown per call, in this priority: streaming permissions (only
     * when isCtaPackageInstalled is true), notes on use, privacy policy. Returns true only when
     * none is shown.
     */
    private boolean checkStreamingPermission() {

        Context context = mActivity.getApplicationContext();
        // The application context must be a CameraApplication for this cast to succeed.
        StoredSettings storedSettings = SettingsFactory.create(context, ((CameraApplication) context).getStorage());
        DialogId autoshowDialog = DialogId.DLG_INVALID;

        if (CommonUtility.isCtaPackageInstalled(mActivity) && !storedSettings.getMessageSettings().isNeverShow(MessageType.STREAMING_PERMISSIONS)) {
            autoshowDialog = DialogId.STREAMING_PERMISSIONS;
        }
        else if (!storedSettings.getMessageSettings().isNeverShow(MessageType.STREAMING_NOTES_ON_USE_CHECK)) {
            autoshowDialog = DialogId.STREAMING_NOTES_ON_USE_CHECK;
        }
        else if (!storedSettings.getMessageSettings().isNeverShow(MessageType.STREAMING_PRIVACY_POLICY_CHECK)) {
            autoshowDialog = DialogId.STREAMING_PRIVACY_POLICY_CHECK;
        }

        if (autoshowDialog != DialogId.DLG_INVALID) {
            showMessageDialog(autoshowDialog);
            return false;
        }
        return true;
    }

    /**
     * Check restricted user and return flag if prohibit to add Wifi Network.
     * @return true; can add Wifi network
     *          false; cannot add Wifi network
     */
    private boolean isAddWifiConfigAllowed() {
        // A null restriction bundle counts as no restriction.
        UserManager userManager = mActivity.getSystemService(UserManager.class);
        Bundle restrictions = userManager.getUserRestrictions();
        if (restrictions == null) {
            return true;
        }
        return !restrictions.getBoolean(UserManager.DISALLOW_ADD_WIFI_CONFIG);
    }

    private void setPrepareSnapshotDone(boolean isDone) {
        CamLog.d("isPrepareSnapshotDone = " + isDone);
        mPrepareSnapshotDone = isDone;
    }

    private boolean isPrepareSnapshotDone() {
        return mPrepareSnapshotDone;
    }

    /**
     * A granted geotag permission switches the setting on once, then the flag is cleared so later
     * calls do not force it on again.
     */
    private void initGeoTagManager () {
        GeotagManager geoTagManager = mActivity.getGeoTagManager();
        if (geoTagManager != null) {
            // need to update Geotag settings if the geo-tag permission is granted
            if (geoTagManager.isGeoTagPermissionGranted()) {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                geoTagManager.setIsGeoTagPermissionGranted(false);
            }
            geoTagManager.initGeotag(mActivity, mActivity.isAllowToUseLocation());
            geoTagManager.notifyStatus();
        }
    }

    /**
     * Shows a checking dialog, runs the status check on a background executor and handles its
     * result on the UI thread. Codes other than the three handled leave the checking dialog
     * showing.
     */
    private void checkYouTubeLiveEventStatus() {
        clearMessageDialog();
        showMessageDialog(DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS);

        CameraProSetting pro = CameraProSetting.getInstance();
        YouTubeCheckEventStatusThread checkYoutubeLiveEventStatusThread = new YouTubeCheckEventStatusThread(mActivity, pro.get(CommonSettings.YOUTUBE_LIVE_ID), code -> mActivity.runOnUiThread(() -> {
            switch (code) {
                // Order matters here: the dialog is cleared and reported closed before recording
                // is prepared and then started.
                case RESULT_STREAM_VALID: {
                    clearMessageDialog();
                    onDialogClosed(DialogId.CHECK_YOUTUBE_LIVE_EVENT_STATUS);
                    prepareRecording();
                    startRecording();
                    break;
                }
                case RESULT_STREAM_INVALID: {
                    clearMessageDialog();
                    showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE);
                    // Marks that streaming has to be restarted after the live event was found
                    // already complete.
                    mIsRestartYoutubeStreaming = true;
                    break;
                }
                case RESULT_AUTH_ERROR: {
                    clearMessageDialog();
                    showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    break;
                }
                default : {
                    break;
                }
            }
        }));
        // The future is kept so cancelYouTubeLiveEventStatusFuture can interrupt the check.
        mYouTubeLiveEventStatusFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(checkYoutubeLiveEventStatusThread);
    }

    /**
     * With active data access the prepare task runs at once; otherwise login runs on a background
     * executor and its callbacks switch to the UI thread. A cancelled login does nothing.
     */
    private void startFacebookLive() {
        if (FacebookApi.INSTANCE.isDataAccessActive()) {
            startFacebookLivePrepareTask();
        } else {
            FacebookLoginTask task = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startFacebookLivePrepareTask();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
            ThreadUtil.buildExecutor("AsyncAct", 10).submit(task);
        }
    }

    private void startFacebookLivePrepareTask() {
        showMessageDialog(DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING);
        FacebookLivePrepareTask task = new FacebookLivePrepareTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The processing dialog is cleared and reported closed before anything
                        // else, so a following dialog is never shown on top of it.
                        clearMessageDialog();
                        onDialogClosed(DialogId.CREATE_FACEBOOK_LIVE_VIDEO_PROCESSING);
                        // The mode may have left preview while the task ran; recording starts only
                        // if preview is still active, otherwise an access-failed dialog is shown.
                        if (isPreview()) {
                            // A privacy mismatch only shows a warning dialog; recording still
                            // starts.
                            if (FacebookLiveDataHolder.INSTANCE.getStreamLiveVideo().getPrivacyMismatch()) {
                                showMessageDialog(DialogId.FACEBOOK_PRIVACY_SETTING_CONFLICT);
                            }
                            prepareRecording();
                            startRecording();
                        } else {
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        showMessageDialog(dialogId);
                    }
                });
            }
        });
        // The task runs off the UI thread; both callbacks post back with runOnUiThread because
        // they touch dialogs and recording state.
        ThreadUtil.buildExecutor("AsyncAct", 10).submit(task);
    }

    private class YouTubeLiveChatCallbackImpl implements YouTubeLiveChatCallback {
        @Override
        public void onSuccess(List<YouTubeLiveChatData> dataList) {
            BasicModeMainFragment fragment = getBasicModeMainFragment(false);
            fragment.switchLiveChatDisabledMessageVisibility(false);
            // The disabled message is hidden on every success, even an empty one; the chat list is
            // replaced only when new entries arrive, so an empty poll keeps the current list.
            if (!dataList.isEmpty()) {
                fragment.updateChatList(dataList);
            }
        }

        @Override
        public void onFailure(GoogleJsonResponseException e) {
            // Only 401, 403 and 404 get a branch, and each reads only the first error entry's
            // reason; any other code is ignored.
            switch (e.getDetails().getCode()) {
                case 401:
                    // The reason is checked but no action is taken for it.
                    e.getDetails().getErrors().get(0).getReason().equals("authError");
                    break;
                case 403:
                    // A disabled chat only shows a message and the stream goes on, while an ended
                    // chat stops recording and reports failure.
                    if (e.getDetails().getErrors().get(0).getReason().equals("liveChatDisabled")) {
                        getBasicModeMainFragment(false).switchLiveChatDisabledMessageVisibility(true);
                    } else if (e.getDetails().getErrors().get(0).getReason().equals("liveChatEnded")) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
                case 404:
                    if (e.getDetails().getErrors().get(0).getReason().equals("liveChatNotFound")) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
            }
        }
    }

    private boolean isPaused() {
        return mActivity.isPaused();
    }

    /**
     * Tracks face detection that was paused for touch focus and object tracking, so that it is
     * restored exactly once per pause.
     */
    private class YuvFrameDrawModeController {
        private boolean mIsTouchFocus;
        private boolean mIsFaceDetectionTemporarilyStopped;

        private void onShowTouchFocus() {
            // Acts only when object tracking after S1 is both active and possible.
            if (!isObjectTrackingAfterS1() || !canObjectTracking()) {
                return;
            }
            mCameraAccessor.stopFaceDetection();
            mCameraAccessor.disableYuvFrameDrawMode();
            mIsFaceDetectionTemporarilyStopped = true;
            mIsTouchFocus = true;
        }

        private void onObjectTracked() {
            if (!mIsFaceDetectionTemporarilyStopped) {
                return;
            }
            switchFaceDetection();
            mCameraAccessor.enableYuvFrameDrawMode();
            mIsFaceDetectionTemporarilyStopped = false;
        }

        private void onCancelAutoFocus() {
            // Stops detection again only while touch focus is still shown and detection has been
            // restored, that is, after onObjectTracked.
            if (!mIsTouchFocus || mIsFaceDetectionTemporarilyStopped) {
                return;
            }
            mCameraAccessor.stopFaceDetection();
            mCameraAccessor.disableYuvFrameDrawMode();
            mIsFaceDetectionTemporarilyStopped = true;
        }

        private void onClearTouchFocus() {
            // If detection is already running, this returns early and mIsTouchFocus keeps its
            // value.
            if (!mIsFaceDetectionTemporarilyStopped) {
                return;
            }
            switchFaceDetection();
            mCameraAccessor.enableYuvFrameDrawMode();
            mIsFaceDetectionTemporarilyStopped = false;
            mIsTouchFocus = false;
        }

        /**
         * Resets both flags without restarting face detection or YUV frame drawing.
         */
        private void onPause() {
            mIsFaceDetectionTemporarilyStopped = false;
            mIsTouchFocus = false;
        }
    }

    private void setSurface(Surface surface, Size surfaceSize) {
        // A surface whose size differs from the SURFACE_SIZE setting is dropped, and the camera
        // keeps its current surface.
        if (!CameraProSetting.getInstance().get(CameraSettings.SURFACE_SIZE).equals(surfaceSize)) {
            return;
        }
        mCameraAccessor.setSurface(surface, surfaceSize);
    }

    private static class WbCustomStateChangedCallbackImpl implements CameraAccessor.WbCustomStateChangedCallback {
        private final FragmentController mController;

        WbCustomStateChangedCallbackImpl(FragmentController controller) {
            super();
            mController = controller;
        }

        @Override
        public void onWbCustomStateChanged(CaptureResultNotifier.WbCustomStatus status,
                                           int[] ratios,
                                           float colorTemperature,
                                           float gmValue,
                                           String state) {
            // The G-M value is constrained for the current camera first, so both the stored value
            // and the value reported below use the constrained number.
            gmValue = WhiteBalance.constrainCustomGmFloatValue(
                            CameraProSetting.getInstance().getCurrentCameraId(),
                            gmValue);
            switch (status) {
                case CONVERGED:
                    WhiteBalance whiteBalance;
                    // Any state that matches neither CUSTOM1 nor CUSTOM2 is stored as CUSTOM3.
                    if (WhiteBalance.CUSTOM1.getValue().equals(state)) {
                        whiteBalance = WhiteBalance.CUSTOM1;
                    } else if (WhiteBalance.CUSTOM2.getValue().equals(state)) {
                        whiteBalance = WhiteBalance.CUSTOM2;
                    } else {
                        whiteBalance = WhiteBalance.CUSTOM3;
                    }
                    CameraProSetting setting = CameraProSetting.getInstance();
                    WbExtensionData data = new WbExtensionData(setting.get(CameraSettings.WB_EXTENSION_DATA));
                    data.setCustomRatio(whiteBalance.getValue(), ratios);
                    // Clone, so the shared initial array is not modified; only index 1 takes the
                    // measured G-M value, and the other entries keep their initial values.
                    float[] abGmValue = WhiteBalance.INITIAL_AB_GM_VALUE.clone();
                    abGmValue[1] = gmValue;
                    data.setAbGmValue(whiteBalance.getValue(), abGmValue);
                    data.setTemperature(whiteBalance.getValue(), colorTemperature);
                    data.setCustomGm(whiteBalance.getValue(), gmValue);

                    List<Pair> pairList = new ArrayList<>();
                    pairList.add(Pair.create(CameraSettings.WHITE_BALANCE, whiteBalance));
                    pairList.add(Pair.create(CameraSettings.WB_EXTENSION_DATA, data));
                    CameraSettingsHolder newSettings = setting.createCameraSettingsHolder(pairList);

                    //Apply
                    List<String> targetKeyName = new ArrayList<>();
                    // Only WHITE_BALANCE is named as changed, although the holder also carries
                    // WB_EXTENSION_DATA.
                    targetKeyName.add(CameraSettings.WHITE_BALANCE.getName());
                    // Custom WB measurement is stopped before the new setting is applied.
                    mController.mCameraAccessor.stopWbCustom();
                    mController.mCameraAccessor.applyChangedSetting(targetKeyName, newSettings, null);

                    // The result code is 1 on convergence and -1 on failure; other statuses report
                    // nothing.
                    mController.mCameraEventNotifier.onWbCustomFinished(
                        1, ratios, colorTemperature, gmValue, state
                    );
                    break;
                case FAILED:
                    mController.mCameraEventNotifier.onWbCustomFinished(
                        -1, ratios, colorTemperature, gmValue, state
                    );
                    break;
                default:
                    break;
            }
        }
    }

    // /////////////////////////////////////////////////
    // USB Interface ///////////////////////////////////
    // /////////////////////////////////////////////////
    private class UsbResponseListenerImpl implements UsbResponseListener {

        @Override
        public void onDataReceived(String data) {
            if (CamLog.DEBUG) {
                CamLog.d("onDataReceived data: " + data);
            }
            // USB input is ignored unless an external display is connected, and only the
            // display-flip command is handled.
            if (mIsExtDispConnected) {
                if (data.equals(mUsbConnectionManager.getDISPLAY_FLIP())) {
                    // Find new flip state
                    DisplayFlip preFlip = CameraProSetting.getInstance().get(CommonSettings.DISP_FLIP);
                    DisplayFlip newFlip = null;
                    // Each command steps one place through ORIGINAL, VERTICAL, HV, HORIZONTAL and
                    // back to ORIGINAL, so four commands return to the start.
                    switch (preFlip) {
                        case ORIGINAL:
                            newFlip = DisplayFlip.VERTICAL;
                            break;
                        case VERTICAL:
                            newFlip = DisplayFlip.HV;
                            break;
                        case HV:
                            newFlip = DisplayFlip.HORIZONTAL;
                            break;
                        case HORIZONTAL:
                            newFlip = DisplayFlip.ORIGINAL;
                            break;
                        default:
                            break;
                    }

                    // start flip
                    if (newFlip != null) {
                        if (CamLog.DEBUG) {
                            CamLog.d("Flip external display: prev: " + preFlip + " next: " + newFlip);
                        }
                        // All event contexts get the new flip before the setting is written, so
                        // later records carry the new value.
                        new IddSettingEvent().settingKey(IddSettingKey.ACCESSARY_FLIP).send();
                        IddRecordingEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(newFlip));
                        IddStreamingFinishedEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(newFlip));
                        IddPhotoEvent.Context.getSet().setAccessaryFlip(new IddAccessaryFlip(newFlip));
                        CameraProSetting.getInstance().set(CommonSettings.DISP_FLIP, newFlip);
                    }
                }
            }
        }

        @Override
        public void onUsbConnected() {
            if (CamLog.DEBUG) {
                CamLog.d("onUsbConnected");
            }
            AudioManager am = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            // Without an AudioManager only the audio parameter is skipped; the event state and the
            // fragment are still updated.
            if (am != null) {
                am.setParameters("somc_selfie_accessary=true");
            }
            IddRecordingEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            IddStreamingFinishedEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            IddPhotoEvent.Context.getEnv().setDisplayAccessaryConnected(true);
            mExternalDisplayFragment.setUsbConnectionStatus(true);
            // Only connection sends a device-connected event; disconnection sends none.
            new IddDeviceConnectedEvent().accessary(IddAccessaryType.EXTERNAL_DISPLAY).send();
        }

        @Override
        public void onUsbDisconnected() {
            if (CamLog.DEBUG) {
                CamLog.d("onUsbDisconnected");
            }
            AudioManager am = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.setParameters("somc_selfie_accessary=false");
            }
            IddRecordingEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            IddStreamingFinishedEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            IddPhotoEvent.Context.getEnv().setDisplayAccessaryConnected(false);
            mExternalDisplayFragment.setUsbConnectionStatus(false);
        }

        @Override
        public void onDissmissKeyguardRequested() {
            if (CamLog.DEBUG) {
                CamLog.d("onDissmissKeyguardRequested");
            }
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY);
        }
    }

    private class SurfaceSwitchDoneTask implements CameraAccessor.PreviewCallback {

        @Override
        public void onPreviewStarted() {
            // The preview-started callback is posted to the UI thread because face detection and
            // views are updated here.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switchFaceDetection();
                    restoreViews();
                }
            });
        }

        private void restoreViews() {
            hideBlackScreen();
            getViewFinderFragment(mActivity.getSupportFragmentManager()).onPreviewStarted();
            // State becomes preview before the user-event checker is told the setting changed, so
            // input is accepted only after the views are restored.
            changeStateToPreview();

            mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
        }
    }

    // ///////////////////////////////////////////////////////////
    // Timer for time out of waiting to activate Endurance Mode ///
    // ///////////////////////////////////////////////////////////
    private class TimerForWaitingEnduranceModeActivate {

        /**
         * 30 * 1000 = 30000 ms, a 30 second wait.
         */
        private static final int ENDURANCE_MODE_ACTIVATE_TIMEOUT_MS = 30 * 1000;

        private Timer mTimer;

        /**
         * Cancels the timer and drops the reference, so start() can create a new timer.
         */
        private void stop() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }

        private void start() {
            // If the timer is already running, the call does nothing, so the timeout still counts
            // from the first start.
            if (mTimer == null) {
                mTimer = new Timer();
                mTimer.schedule(new TimeoutTask(), ENDURANCE_MODE_ACTIVATE_TIMEOUT_MS);
            }
        }

        private class TimeoutTask extends TimerTask {
            @Override
            public void run() {
                // This runs on the Timer's own thread; a temporary activation is reverted by
                // sending "activate" 0 and marking the mode DEACTIVATE.
                if (mEnduranceModeState == EnduranceMode.TEMP_ACTIVATE) {
                    sendIntentChangeActivateStateToHpm("com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE",
                            "activate", 0);
                    mEnduranceModeState = EnduranceMode.DEACTIVATE;
                }
                // In the case of Timeout, terminate app.
                mMessageDialogController.clear();
                mActivity.terminateApplication();
            }
        }
    }

    private class SurfaceSwitchCallbackImpl implements CameraAccessor.SurfaceSwitchCallback {
        private final List<String> mChangedKeyNames;
        private final CameraSettingsHolder mSettingsHolder;
        private final boolean mIsTriggerExternalDisplay;

        private SurfaceSwitchCallbackImpl(List<String> changedKeyNames, CameraSettingsHolder settingsHolder, boolean isTriggerExternalDisplay) {
            mChangedKeyNames = changedKeyNames;
            mSettingsHolder = settingsHolder;
            mIsTriggerExternalDisplay = isTriggerExternalDisplay;
        }

        @Override
        public void onPrepared() {
            // A switch caused by the external display, or any switch while one is connected,
            // restarts the whole preview session; otherwise only the changed keys are applied.
            if (mIsTriggerExternalDisplay || mIsExtDispConnected) {
                // Re-create session for external display case.
                mCameraAccessor.restartPreviewSession(mSettingsHolder, new SurfaceSwitchDoneTask());
            } else {
                mCameraAccessor.applyChangedSetting(mChangedKeyNames, mSettingsHolder, new SurfaceSwitchDoneTask());
            }
            // The position converter and resize are requested right after the switch is started,
            // without waiting for preview to restart.
            setupPositionConverter(mSettingsHolder);
            requestResizeSurface(mSettingsHolder);
        }
    }


    /**
     * Static nested class, so it reaches the controller only through the reference passed in, not
     * through an implicit outer instance.
     */
    private static class StorageStateListenerImpl implements StorageStatusNotifier.StorageStateListener {
        /**
         * Dialogs dismissed once storage is AVAILABLE again. MEMORY_FULL_IN_BURST_MODE and
         * MEMORY_SD_UNAVAILABLE_FOR_CORRUPT are not listed, so an AVAILABLE event leaves them
         * open.
         */
        private static final List<DialogId> STORAGE_DIALOG_LIST = Arrays.asList(
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_FULL,
                DialogId.MEMORY_SD_UNAVAILABLE,
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD,
                DialogId.MEMORY_INTERNAL_UNAVAILABLE,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD
        );
        private final FragmentController mController;

        StorageStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onStorageStateChanged(Storage.StorageType type, Storage.StorageState state, boolean isChangeable, boolean isBurstModeAvailable) {
            if (CamLog.VERBOSE) {
                CamLog.d("onStorageStateChanged: StorageType = " + type + ", StorageState = " + state + ", isChangeable = " + isChangeable);
            }

            // Face detection stops for every state except AVAILABLE, including FULL and READ_ONLY.
            if (state != Storage.StorageState.AVAILABLE) {
                mController.getViewFinderFragment(mController.getFragmentManager());
                mController.mCameraAccessor.stopFaceDetection();
            }
            // Gesture capture follows writability rather than AVAILABLE alone, so it is switched
            // on or off on every state event.
            mController.mGestureShutter.setEnabled(state.isWritable());
            // The listener is told before any dialog is shown or removed below.
            mController.mCameraEventNotifier.onStorageStateChanged(type, state);
            switch (state) {
                case AVAILABLE:
                    mController.removeDialogsInList(STORAGE_DIALOG_LIST);
                    break;
                case FULL:
                    // Burst mode is checked first, so a full store in burst mode shows only the
                    // burst dialog even when switching storage is possible.
                    if (isBurstModeAvailable) {
                        mController.showMessageDialog(DialogId.MEMORY_FULL_IN_BURST_MODE);
                    } else if (isChangeable) {
                        // Only INTERNAL and EXTERNAL_CARD have a proposal dialog. Any other type
                        // shows nothing here.
                        switch (type) {
                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD);
                                break;
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL);
                                break;
                        }
                    } else {
                        mController.showMessageDialog(DialogId.MEMORY_FULL);
                    }
                    break;
                // Unavailable, removed and read-only media share the same dialogs. The type picks
                // which storage the message offers or names.
                case UNAVAILABLE:
                case REMOVED:
                case READ_ONLY:
                    if (isChangeable) {
                        switch (type) {
                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD);
                                break;
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL);
                                break;
                        }
                    } else {
                        switch (type) {
                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_INTERNAL_UNAVAILABLE);
                                break;
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE);
                                break;
                        }
                    }
                    break;
                // Corruption is reported only for the external card. A corrupt INTERNAL store
                // shows no dialog, though gesture capture and face detection are still updated
                // above.
                case CORRUPT:
                    switch (type) {
                        case EXTERNAL_CARD:
                            mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE_FOR_CORRUPT);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void onStorageSizeChanged(Storage.StorageType type, long size) {
            // Sizes reported for storage that is not the current save destination are dropped, so
            // the display always shows the remaining space of where files go.
            if (CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType() == type) {
                mController.mExternalDisplayFragment.setStorageSize(size);
            }
        }

        @Override
        public void onRecordingFileSizeChanged(long size) {
            mController.mExternalDisplayFragment.setRecordingFileSize(size);
        }
    }

    private class SettingChangedListenerImpl implements CameraProSettingChangedListener {

        @Override
        public <T> void onCommonSettingChanged(CommonSettings.Key<T> key, final T value) {
            // Changes made while paused or before the accessor exists are not applied here.
            // Nothing in this method replays them later.
            if (mCameraAccessor == null || isPaused()) {
                return;
            }

            // The keys are checked independently, not as an else-if chain, and each match posts
            // its own runnable ahead of the general notification at the end.
            if (CommonSettings.DISP_FLIP.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on the DISP_FLIP key carrying a DisplayFlip value. Any other type
                        // throws ClassCastException on the UI thread.
                        mExternalDisplayFragment.flipContent((DisplayFlip) value);
                    }
                });
            }
            if (CommonSettings.SHUTTER_SOUND.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShutterSound shutterSound = (ShutterSound) value;
                        mCameraAccessor.applyShutterSoundSetting(shutterSound.isShutterSoundEnabled(), shutterSound.isFocusSoundEnabled());
                    }
                });
            }
            if (CommonSettings.SAVE_DESTINATION.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The destination is read again when the runnable runs instead of using
                        // the captured value, so it reflects the latest setting even if changes
                        // queued up.
                        Storage.StorageType type = CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
                        mExternalDisplayFragment.setStorageSize(mStorage.getRemainStorage(type));
                    }
                });
            }
            if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any mode other than FACEBOOK destroys the Facebook client, so it is torn
                        // down even when switching between two non-Facebook modes.
                        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                            FacebookApi.INSTANCE.initialize(mActivity);
                        } else {
                            FacebookApi.INSTANCE.destroy();
                        }
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.STREAMING_CONNECT_MODE)
                                .send();
                    }
                });
            }
            if (CommonSettings.RTMP_STREAM_URL.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the setting value current when the runnable runs, which can
                        // differ from the value that triggered this call.
                        mCameraEventNotifier.onRtmpStreamUrlSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_URL));
                    }
                });
            }
            if (CommonSettings.RTMP_STREAM_KEY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onRtmpStreamKeySettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_KEY));
                    }
                });
            }
            if (CommonSettings.YOUTUBE_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onYoutubeAccountSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT));
                    }
                });
            }
            if (CommonSettings.YOUTUBE_LIVE_EVENT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onYoutubeLiveEventSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT));
                    }
                });
            }
            if (CommonSettings.YOUTUBE_LIVE_ID.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onYoutubeLiveIdSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
                    }
                });
            }
            if (CommonSettings.FACEBOOK_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onFacebookAccountSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_ACCOUNT));
                    }
                });
            }
            if (CommonSettings.FACEBOOK_LIVE_SELECT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onFacebookLiveSelectSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_LIVE_SELECT));
                    }
                });
            }
            if (CommonSettings.STREAMING_AUDIO_MUTE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the current setting on the UI thread so the mute indicator matches
                        // the stored value.
                        mExternalDisplayFragment.setMuteStatus(
                                CameraProSetting.getInstance().get(CommonSettings.STREAMING_AUDIO_MUTE).getBooleanValue());
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.PREVIEW)
                                .setting(CommonSettings.STREAMING_AUDIO_MUTE)
                                .send();
                    }
                });
            }
            if (CommonSettings.LEVEL_CALIBRATION_OFFSET.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.LEVEL_CALIBRATION_OFFSET)
                                .send();
                    }
                });
            }
            if (CommonSettings.PRIVACY_POLICY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.PRIVACY_POLICY)
                                .send();
                    }
                });
            }
            if (CommonSettings.SOFTWARE_LICENSE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.SOFTWARE_LICENSE)
                                .send();
                    }
                });
            }

            // The holder is built on the calling thread at the moment of the change, before
            // posting, so it is a view of the settings at notification time.
            CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();
            // Holds exactly one key per call. Several changes produce several notifications, not
            // one batched list.
            final List<String> changedKeyNames = new ArrayList<>();
            changedKeyNames.add(key.getName());
            // Every key, including those handled above, reaches onCameraSettingsChanged. Because
            // it is posted last, it runs after the key-specific runnables.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                    // Recorded only after listeners have been notified, so the checker sees the
                    // change after the UI has reacted.
                    mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                }
            });
        }


        @Override
        public void onCameraSettingChanged(CapturingMode capturingMode,
                CameraInfo.CameraId cameraId, final List<String> changedKeysList) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke: "
                        + capturingMode + "-" + cameraId + ":" + changedKeysList.toString());
            }

            // Changes arriving while paused or before the accessor exists are dropped, not queued.
            if (mCameraAccessor == null || isPaused()) {
                return;
            }
            final CameraProSetting proSetting = CameraProSetting.getInstance();
            CameraSettingsHolder settings = proSetting.createCameraSettingsHolder();

            // A change for another capturing mode or camera is ignored, so only the active
            // configuration is reapplied.
            if (settings.getCapturingMode() != capturingMode
                    || settings.getCameraId() != cameraId) {
                if (CamLog.DEBUG) {
                    CamLog.d("Not a current mode.");
                }
                return;
            }

            // The caller's list is edited in place here and below, so it must be mutable. Incoming
            // ZOOM_RATIO is dropped, so ZOOM_RATIO reaches the task only when the MF HDR handling
            // adds it back.
            if (changedKeysList.contains(CameraSettings.ZOOM_RATIO.getName())) {
                changedKeysList.remove(CameraSettings.ZOOM_RATIO.getName());
            }

            // All of the following logic should be executed on UI thread
            final Runnable settingChangeTask = new Runnable() {
                @Override
                public void run() {
                    boolean isModeChanged = false;
                    CallbackType callbackType = null;
                    // Each forced value is written three times: to CameraProSetting, to the holder
                    // and to the key list. The rest of this task and applyChangedSetting then see
                    // the adjusted value as if the user had changed it.
                    if (changedKeysList.contains(CameraSettings.VIDEO_MF_HDR.getName())) {
                        float zoom = settings.getZoomRatio();
                        CameraInfo.CameraId cameraId = settings.getCameraId();
                        if (ZoomRatio.isInHybridZoomRange(
                                cameraId, settings.getBaseZoomRatio())) {
                            // MF HDR on turns hybrid zoom OFF. Pro video also resets zoom to 1.0
                            // and forces a full mode switch. Without a TELE camera, zoom is
                            // instead clamped to the hybrid maximum, e.g. 8.0 with a maximum of
                            // 5.0 becomes 5.0.
                            if (settings.getVideoMfHdr().getBooleanValue()) {
                                proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF);
                                changedKeysList.add(CameraSettings.HYBRID_ZOOM.getName());
                                settings.updateSettingValue(CameraSettings.HYBRID_ZOOM,
                                        HybridZoom.OFF);
                                if (capturingMode.isProVideo()) {
                                    isModeChanged = true;
                                    callbackType = CallbackType.VIDEO_MF_HDR_CHANGE;
                                    proSetting.set(CameraSettings.ZOOM_RATIO, 1.0f);
                                    changedKeysList.add(CameraSettings.ZOOM_RATIO.getName());
                                    settings.updateSettingValue(CameraSettings.ZOOM_RATIO, 1.0f);
                                } else if (!PlatformCapability
                                        .isCameraSupported(CameraInfo.CameraId.TELE)) {
                                    float maxHybridZoomRatio = CameraSensorInfo.getMaxZoomRatio(
                                            cameraId, true,
                                            settings.getVideoMfHdr(),
                                            settings.getCaptureFps().isHfr(),
                                            capturingMode.isProVideo());
                                    if (zoom > maxHybridZoomRatio) {
                                        proSetting.set(CameraSettings.ZOOM_RATIO,
                                                maxHybridZoomRatio);
                                        changedKeysList.add(CameraSettings.ZOOM_RATIO.getName());
                                        settings.updateSettingValue(CameraSettings.ZOOM_RATIO,
                                                maxHybridZoomRatio);
                                    }
                                }
                            } else {
                                // MF HDR off restores hybrid zoom AUTO, except in pro video, which
                                // keeps its current value.
                                if (!capturingMode.isProVideo()) {
                                    proSetting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO);
                                    changedKeysList.add(CameraSettings.HYBRID_ZOOM.getName());
                                    settings.updateSettingValue(CameraSettings.HYBRID_ZOOM,
                                            HybridZoom.AUTO);
                                }
                            }
                        }
                    }

                    if (changedKeysList.contains(CameraSettings.FOCUS_MODE.getName())) {
                        getViewFinderFragment(getFragmentManager()).onFocusModeChanged();
                    }
                    if (changedKeysList.contains(CameraSettings.FOCUS_AREA.getName())) {
                        getViewFinderFragment(getFragmentManager()).onFocusAreaChanged();
                    }

                    // If focus mode and area are changed, stop Object Tracking
                    if (changedKeysList.contains(CameraSettings.FOCUS_MODE.getName())
                            && changedKeysList.contains(CameraSettings.FOCUS_AREA.getName())
                            && settings.getFocusMode() == FocusMode.AF_C
                            && settings.getFocusArea() == FocusArea.OBJECT_TRACKING) {
                        stopObjectTracking();
                    }

                    if (settings.getCapturingMode().isVideo()) {
                        // In video modes the recording profile is rebuilt on every setting change,
                        // whatever the key.
                        mCameraAccessor.setRecordingProfile(createRecordingProfile(settings));
                        if (changedKeysList.contains(CameraSettings.VIDEO_HDR.getName())
                                && settings.getVideoHdr() == VideoHdr.HDR_ON) {
                            updateVideoHdrCondition(settings, false);
                        }
                    }
                    // When hybrid zoom and ISO change together, keep ISO at the holder's value
                    if (changedKeysList.contains(CameraSettings.HYBRID_ZOOM.getName())
                            && changedKeysList.contains(CameraSettings.ISO.getName())) {
                        proSetting.set(CameraSettings.ISO, settings.getIso());
                    }
                    if (changedKeysList.contains(CameraSettings.MIC.getName())) {
                        AudioLevelMonitor.INSTANCE.onMicSettingChanged();
                    }

                    // Focus magnification blanks the screen only while an external display is
                    // connected, and it takes precedence when a size key also changed. A preview
                    // or surface size change always blanks it.
                    boolean shouldShowBlackScreen = false;
                    if (changedKeysList.contains(CameraSettings.FOCUS_MAGNIFICATION.getName())) {
                        shouldShowBlackScreen = mIsExtDispConnected;
                    } else if (changedKeysList.contains(CameraSettings.PREVIEW_SIZE.getName())
                            || changedKeysList.contains(CameraSettings.SURFACE_SIZE.getName())) {
                        shouldShowBlackScreen = true;
                    }
                    if (shouldShowBlackScreen) {
                        showFakeCover(false);
                    }

                    // The three branches are exclusive. A forced mode switch reopens the camera, a
                    // preview or surface size change switches surfaces, and anything else is
                    // applied to the running session.
                    if (isModeChanged && callbackType != null) {
                        stopObjectTracking();
                        // The state becomes OPENING before the switch starts, so events arriving
                        // during the switch see the camera as not yet previewing.
                        changeCameraStateTo(CameraState.OPENING);
                        switchModeAndCamera(proSetting.createCameraSettingsHolder(), callbackType,
                                null);
                        mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                    } else if (changedKeysList.contains(CameraSettings.PREVIEW_SIZE.getName())
                            || changedKeysList.contains(CameraSettings.SURFACE_SIZE.getName())) {
                        mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeysList);
                        mCameraAccessor.prepareSurfaceSwitch(
                                new SurfaceSwitchCallbackImpl(
                                        changedKeysList, settings, false
                                ));
                    } else {
                        // Apply changed setting to actual resource.
                        // In case FocusMagnification/ExtDisp, hides the black screen after the above task.
                        final boolean hideBlackScreen = shouldShowBlackScreen;
                        mCameraAccessor.applyChangedSetting(changedKeysList, settings,
                                () -> mActivity.runOnUiThread(() -> {
                                    if (changedKeysList.contains(
                                            CameraSettings.FALLBACK_MODE.getName())) {
                                        mCameraEventNotifier.onFallbackModeChanging(false);
                                    }
                                    // A session still marked OPENING when the apply completes is
                                    // moved to preview here.
                                    if (mCameraState == CameraState.OPENING) {
                                        changeStateToPreview(false, false);
                                    }
                                    if (hideBlackScreen) {
                                        mExternalDisplayFragment.hideBlackScreen();
                                    }
                                }));
                        // In this branch listeners are notified once the apply has been issued,
                        // not when it completes.
                        mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeysList);
                        mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                    }

                    if (changedKeysList.contains(
                            CameraSettings.BASIC_MODE_FOCUS_DISPLAY.getName())) {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.BASIC_MODE_FOCUS_DISPLAY)
                                .send();
                    }
                    if (changedKeysList.contains(
                            CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.getName())) {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY)
                                .send();
                    }
                    if (changedKeysList.contains(CameraSettings.SELF_TIMER.getName())
                            && settings.getCapturingMode().isPro()) {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.FUNCTION)
                                .setting(CameraSettings.SELF_TIMER)
                                .send();
                    }
                    if (changedKeysList.contains(CameraSettings.VIDEO_QUALITY.getName())) {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.VIDEO_QUALITY)
                                .send();
                    }
                    if (changedKeysList.contains(CameraSettings.OBJECT_TRACKING.getName())) {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CameraSettings.OBJECT_TRACKING)
                                .send();
                    }
                }
            };
            mActivity.runOnUiThread(settingChangeTask);
        }
    }

    /**
     * Drives self-timer feedback: the LED blink through the torch, sounds, remote feedback, and
     * the capture when the countdown ends.
     */
    private static class SelftimerHandler {
        /**
         * LED light turn on/off used for self timer feedback.
         */
        private final LedLight mLedLight = new LedLight() {
            @Override
            public void turnOn() {
                mFragmentController.mCameraAccessor.setTorch(true);
            }

            @Override
            public void turnOff() {
                mFragmentController.mCameraAccessor.setTorch(false);
            }
        };
        private final SelfTimerFeedback.SelfTimerFeedbackListener mListener =
                new SelfTimerFeedback.SelfTimerFeedbackListener() {
            @Override
            public void onSoundTypeChange(long millisecond) {
                // The remote is updated only at the 4000 ms mark. The cast binds before the
                // division, so 4000 becomes 4.
                if (mFragmentController.mIsRemoconConnected && millisecond == 4000L) {
                    mFragmentController.mRemoconManager.setSelfTimerFeedback(
                            (int) millisecond / 1000);
                }
                if (shouldPlaySelfTimerSound()) {
                    // 4000 ms selects the 4-second sound, and every other tick selects the
                    // 1-second sound.
                    if (millisecond == 4000L) {
                        mFragmentController.mActivity.playSound(SoundPlayer.Type.SELF_TIMER_4SEC);
                    } else {
                        mFragmentController.mActivity.playSound(SoundPlayer.Type.SELF_TIMER_1SEC);
                    }
                }
            }

            @Override
            public void onBlinkFinished() {
                recoverFlash();
            }

            @Override
            public void onCountDownFinished() {
                if (mFragmentController.mIsRemoconConnected) {
                    mFragmentController.mRemoconManager.setSelfTimerFeedback(0);
                }
                // When the countdown ends, the capture-ready request is issued before the capture
                // itself.
                mFragmentController.requestCaptureReady(false);
                mFragmentController.requestCapture(false);
            }
        };
        private final FragmentController mFragmentController;
        private SelfTimerFeedback mFeedback;

        private SelftimerHandler(FragmentController fragmentController) {
            mFragmentController = fragmentController;
        }

        public void start(SelfTimerInterface selfTimer) {
            // Only one countdown runs at a time. A running one is cancelled first, which also
            // restores flash, clears the remote and stops sounds.
            if (mFeedback != null) {
                cancel();
            }

            final CameraProSetting proSetting = CameraProSetting.getInstance();
            final CameraInfo.CameraId cameraId = proSetting.get(CommonSettings.CAMERA_ID);
            final Flash flashMode = proSetting.get(CameraSettings.FLASH);
            // The LED blinks only with the rear camera and flash not OFF, because it drives the
            // torch through mLedLight.
            mFeedback = new SelfTimerFeedback(selfTimer.getDurationInMillisecond(), mLedLight,
                    flashMode != Flash.OFF && !cameraId.isFront(), mListener);
            mFeedback.start(0);

            if (mFragmentController.mIsRemoconConnected) {
                // Integer seconds, e.g. 10000 ms gives 10 and 2500 ms gives 2.
                mFragmentController.mRemoconManager.setSelfTimerFeedback(
                        selfTimer.getDurationInMillisecond() / 1000);
            }

            SoundPlayer.Type soundType = selfTimer.getSoundType();
            if (soundType != null && shouldPlaySelfTimerSound()) {
                mFragmentController.mActivity.playSound(soundType);
            }
        }

        public void cancel() {
            // Flash is restored first so a torch left on by the blinking LED is put back to the
            // configured flash state.
            recoverFlash();
            if (mFragmentController.mIsRemoconConnected) {
                mFragmentController.mRemoconManager.setSelfTimerFeedback(0);
            }
            mFragmentController.mActivity.stopPlayingSound();
            // cancel may run with no countdown active, and the feedback is cleared so a later
            // start creates a new one.
            if (mFeedback != null) {
                mFeedback.stop();
                mFeedback = null;
            }
        }

        private boolean shouldPlaySelfTimerSound() {
            return CameraProSetting.getInstance().get(
                    CommonSettings.SHUTTER_SOUND).isSelfTimerEnabled();
        }

        /**
         * Resume Flash
         */
        private void recoverFlash() {
            CameraInfo.CameraId cameraId = CameraProSetting.getInstance().getCurrentCameraId();
            if (cameraId.isFront()) {
                return;
            }
            ArrayList<Pair> value = new ArrayList<>();
            value.add(Pair.create(CameraSettings.FLASH,
                    CameraProSetting.getInstance().get(CameraSettings.FLASH)));
            CameraSettingsHolder holder =
                    CameraProSetting.getInstance().createCameraSettingsHolder(value);
            ArrayList<String> previewKeys = new ArrayList<>();
            previewKeys.add(CameraSettings.FLASH.getName());
            mFragmentController.mCameraAccessor.applyChangedSetting(previewKeys, holder, null);
        }

        private ViewFinderFragment getViewFinderFragment() {
            return mFragmentController
                    .getViewFinderFragment(mFragmentController.mActivity.getSupportFragmentManager());
        }
    }

    private class ReviewWindowListenerImpl implements ReviewWindowListener {

        @Override
        public void onReviewWindowOpen() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

        @Override
        public void onReviewWindowClose() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
        }

    }

    private class RtmpNotifyListenerImpl implements RtmpManager.RtmpNotifyListener {

        @Override
        public void onConnectionStarted(String url) {
            // No-op
        }

        @Override
        public void onConnectionSuccess() {
            // A successful connection disarms the failure dialog.
            mOnConnectionFailedEnable = false;
        }

        @Override
        public void onConnectionFailed(String reason) {
            // The server-failure dialog is shown at most once while armed. A failure reported
            // while it is not armed arms the no-network dialog instead, which the next
            // onDisconnected shows once.
            if (mOnConnectionFailedEnable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_SERVER_CONNECTION_FAILED);
                    }
                });

                mOnConnectionFailedEnable = false;
            } else {
                mOnDisconnectedEnable = true;
            }
        }

        @Override
        public void onDisconnected() {
            if (mOnDisconnectedEnable) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_NO_NETWORK);
                    }
                });

                mOnDisconnectedEnable = false;
            }
        }

        @Override
        public void onUpdateBitrate(long bitrate) {
            // Bitrate updates are posted to the UI thread and update both the indicator and the
            // external display.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requireViewModel(CameraViewModel.class).getIndicatorUiState().onUpdateBitrate(
                            bitrate);
                    mExternalDisplayFragment.setCurrentBitrate(bitrate);
                }
            });
        }
    }

    private class QrCodeDetectImpl implements CameraStatusNotifier.QrCodeDetectListener {
        private final QrDetectionResult mQrDetectionResult;

        public QrCodeDetectImpl(QrDetectionResult qrDetectionResult) {
            mQrDetectionResult = qrDetectionResult;
        }

        @Override
        public void onDetected(final String qrTxt) {
            // The parsed result is stored and announced before any hint is shown, so handleResult
            // in the tap listeners reads this result.
            QrDetectionResult.ParsedResult parsedResult = WifiConnectionHelper.parseResult(mActivity, qrTxt);
            mQrDetectionResult.setMParsedResult(parsedResult);
            mQrDetectionResult.notifyQrDetect();
            ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());

            // All earlier QR hints are hidden first so only the newest result is on screen.
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL));
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI));
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER));
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI));

            if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.URL) {
                String showUrl = parsedResult.getUrl();
                if (showUrl != null) {
                    if (showUrl.contains("http://")) {
                        showUrl = showUrl.replace("http://", "");
                    } else if (showUrl.contains("https://")) {
                        showUrl = showUrl.replace("https://", "");
                    }
                }
                HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL);
                hintTextQrDetect.setMessageString(showUrl);
                hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());

                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());

                viewFinderFragment.showHintText(hintTextQrDetect);
            } else if (parsedResult.isWifi()) {
                // When adding a Wi-Fi configuration is not allowed, a cannot-connect hint is
                // shown. It has no message listener, so tapping its text does nothing.
                if (!isAddWifiConfigAllowed()) {
                    HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI);
                    hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                    viewFinderFragment.showHintText(hintTextQrDetect);
                } else {
                    HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI);
                    // The SSID is filled into the localized format string.
                    hintTextQrDetect.setMessageString(String.format(
                            mActivity.getResources().getString(R.string.camera_strings_qrcode_detect_text_wifi_txt), parsedResult.getSsid()));
                    hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                    hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                    viewFinderFragment.showHintText(hintTextQrDetect);
                }
            } else if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.MATTER) {
                HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CONNECT_MATTER);
                hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                viewFinderFragment.showHintText(hintTextQrDetect);
            } else {
                // Other result types get only a dismiss button and no message action.
                HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER);
                hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                viewFinderFragment.showHintText(hintTextQrDetect);
            }
        }
    }

    /**
     * Recording callbacks tied to a single request id. Only that id's store result ends the
     * session.
     */
    private static class RecordingCallbackImpl implements CameraAccessor.RecordingCallback {
        private final FragmentController mController;
        private final int mRequestId;

        RecordingCallbackImpl(FragmentController controller, int requestId) {
            mController = controller;
            mRequestId = requestId;
        }

        @Override
        public void onRecordingStarted(boolean isSuccess) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked " + " success= " + isSuccess);
            }
            // mIsRecording follows the start result, so a failed start leaves it false.
            mController.mIsRecording = isSuccess;
            // The auto power-off timer is disabled whether or not the start succeeded.
            disableAutoOffTimer();

            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(isSuccess);
            }
        }

        @Override
        public void onAddVideoChapter(ChapterThumbnail chapterThumb) {
            // do nothing currently
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
        }

        @Override
        public void onRecordFinished(RequestFactory.VideoSavingRequestBuilder builder) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }

            // The request is marked done and the state returns to PREVIEWING before listeners are
            // told. Listeners therefore already see the preview state.
            mController.handleCaptureRequestDone(builder.getRequestId());
            mController.mIsQuickRecordStopRequested = false;
            mController.mRecordingProgressMillis = 0;

            mController.changeCameraStateTo(CameraState.PREVIEWING);
            mController.mCameraEventNotifier.onRecordFinished(builder.getRequestId());

            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(false);
            }

            // After a quick record the capturing mode goes back to the one stored as
            // LAST_CAPTURING_MODE.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                mController.mCameraOperator.setCapturingMode(CameraProSetting.getInstance()
                        .get(CommonSettings.LAST_CAPTURING_MODE));
            }
        }

        @Override
        public void onNotifyMaxDurationReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // If any message dialog is already open, the limit dialog is not shown, so dialogs
            // never stack.
            if (mController.mMessageDialogController.isOpened()) {
                return;
            }
            mController.showMessageDialog(DialogId.MAX_DURATION_REACHED);
        }

        @Override
        public void onNotifyMaxFileSizeReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            if (mController.mMessageDialogController.isOpened()) {
                return;
            }
            mController.showMessageDialog(DialogId.MAX_FILESIZE_REACHED);
        }

        @Override
        public void onRecordError(CameraAccessor.RecordingCallback.RecordingErrorCode code, int errorCode) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
            // The error dialog depends on the storage target: SD card errors point the user at the
            // card.
            if (mController.isStorageSdCard()) {
                mController.showMessageDialog(DialogId.ERROR_CHECK_SD_CARD);
            } else {
                mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
            }
        }

        @Override
        public void onStartRecordingFailed() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
            mController.showMessageDialog(DialogId.COULD_NOT_START_RECORDING);
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
            mController.changeCameraStateTo(CameraState.PREVIEWING);
        }

        @Override
        public void onStoreError() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
        }

        @Override
        public void onStoreFinished(StoreDataResult result) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked requestId = " + result.getRequestedId() + " result : "
                        + result.getResultCode() + " path = " + result.getSavedFilePath());
            }
            // Photo saving results are ignored, so only video store results reach the UI and end
            // the session.
            if (!result.isPhotoSavingResult()) {
                // The UI work is posted, while the check below runs at once on the calling thread.
                // postRecording can therefore run before handleStoreFinished does.
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.handleStoreFinished(result.getRequestedId());
                        // The recording is stored: its settings and orientation go to the usage data.
                        IddRecordingEvent.Context.setSetting(CameraProSetting.getInstance().createCameraSettingsHolder());
                        IddRecordingEvent.Context.getEnv().setOrientation(mController.getUiOrientation());
                        new IddRecordingEvent().send();
                        mController.mCameraEventNotifier.onStoreFinished(
                                result.getRequestedId(), result);
                        // A video for another app goes back to it, and the one-shot camera ends.
                        if (mController.mLaunchCondition.isOneShotVideo() && result.getRequestedId() == mRequestId) {
                            mController.mActivity.setResult(Activity.RESULT_OK, new Intent().setData(result.getUri()));
                            mController.mActivity.terminateApplication();
                        }
                    }
                });
                // Only the recording this callback was created for ends the session here. Store
                // results for other request ids still update the UI but leave the callbacks
                // registered and the recording flag as it is.
                if (result.getRequestedId() == mRequestId) {
                    postRecording();
                }
            }
        }

        private void disableAutoOffTimer() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            if (mController.mActivity != null) {
                mController.mActivity.disableAutoPowerOffTimer();
            }
        }

        /**
         * Common end of a recording session. It passes null to the recording callback and to the
         * progress listener on the accessor, and clears mIsRecording. The error, start-failure,
         * ready, store-error and matching store-finished paths all end here.
         */
        private void postRecording() {
            mController.mCameraAccessor.registerRecordingCallback(null);
            mController.mCameraAccessor.setRecordingProgressListener(null);
            mController.mIsRecording = false;
        }
    }

    /**
     * Handles the start, cancel and completion of the prepare step that runs before a snapshot.
     */
    private static class PrepareCaptureCallbackImpl implements CameraAccessor
            .PrepareCaptureCallback {
        private final FragmentController mController;

        PrepareCaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onCancelPrepareSnapshot() {
            mController.mYuvFrameDrawModeController.onCancelAutoFocus();

            // The self timer is cancelled and the done flag cleared before the cancel request, so
            // a late timer cannot start a capture on a prepare that is being undone.
            mController.cancelSelfTimer();
            mController.setPrepareSnapshotDone(false);
            // The auto focus lock setting is passed on so the accessor can tell whether focus is
            // to be kept. The state then waits in WAITING_CANCEL_PREPARE_CAPTURE until
            // onPrepareSnapshotCancelled arrives.
            mController.mCameraAccessor.cancelPrepareCapture(
                    CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON);

            mController.changeCameraStateTo(CameraState.WAITING_CANCEL_PREPARE_CAPTURE);
        }

        @Override
        public void onPrepareSnapshotCancelled() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }

            // With auto focus lock on, the focus UI and the remote AF feedback are left as they
            // are. Only an unlocked cancel resets them.
            if (CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) != AutoFocusLock.ON) {
                ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mController.getFragmentManager());
                viewFinderFragment.resetFocus();
                viewFinderFragment.onAutoFocusCanceled();
                mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusCanceled();

                if (mController.mIsRemoconConnected) {
                    mController.mRemoconManager.setAfStatusFeedback(false);
                }
            }

            mController.setPrepareSnapshotDone(false);

            // Quick record does not go back to the preview state here.
            if (!CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                mController.changeStateToPreview(true, true);
            }
        }

        @Override
        public void onPrepareSnapshotDone() {
            if (CamLog.DEBUG) CamLog.d("invoke");
            // A prepare-done notice is only acted on while a capture is armed, a burst is running
            // or the self timer has started. In any other state the done flag stays unset.
            if (mController.isCaptureReadyWorking()
                    || mController.isInBurstCapture()
                    || mController.isSelftimerStarted()) {
                mController.setPrepareSnapshotDone(true);
                mController.startSelfTimer();
            }
        }
    }

    /**
     * Forwards finder gestures to the FINDER_AREA touch procedure. onCaptureAreaStopped is not
     * gated and does nothing.
     */
    private static class OnFinderAreaTouchListenerImpl implements FinderArea
            .OnFinderAreaTouchListener {
        private final FragmentController mController;

        private OnFinderAreaTouchListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onCaptureAreaTouched() {
            // Every finder gesture is gated on canEventAccept first. A missing touch procedure is
            // skipped silently.
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            // Object tracking is prepared on touch-down, before the touch procedure runs.
            mController.mCameraAccessor.prepareObjectTracking();

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchDown();
            }
            ViewFinderFragment fragment = mController.getViewFinderFragment(mController.getFragmentManager());
            fragment.clearToast();
        }

        @Override
        public void onCaptureAreaSingleTapUp(Point touchedPoint) {

            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doClick(touchedPoint);
            }
        }

        @Override
        public void onCaptureAreaDoubleTapUp(Point touchedPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doDoubleClick(touchedPoint);
            }
        }

        @Override
        public void onCaptureAreaLongPressed(Point touchedPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doLongClick(touchedPoint);
            }
        }

        @Override
        public void onCaptureAreaMoved(Point oldPoint,
                                       Point currentPoint,
                                       Point diffPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchAreaMove(currentPoint, currentPoint, oldPoint);
            }
        }

        @Override
        public void onCaptureAreaReleased() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchUp();
            }
        }

        @Override
        public void onCaptureAreaCanceled() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doCancel();
            }
        }

        @Override
        public void onCaptureAreaIsReadyToScale() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            // Without zoom support the rejection is reported and the scale-ready step is not
            // forwarded.
            if (!mController.isZoomSupported()) {
                mController.notifyZoomRejected();
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchAreaScaleReady();
            }
        }

        @Override
        public void onCaptureAreaScaled(float spanDistance) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchAreaScaling(spanDistance);
            }
        }

        @Override
        public void onCaptureAreaStopped() {
            // Do nothing
        }
    }

    /**
     * Carries the callback type, settings and startup action of one switch request to its
     * callbacks.
     *
     * One instance serves one switch request; mCallbackType decides which callbacks act, and UI
     * work is moved to the activity's UI thread.
     */
    private static class ModeAndCameraSwitchCallbackImpl implements CameraAccessor
            .ModeAndCameraSwitchCallback {
        private final FragmentController mController;
        private final CallbackType mCallbackType;
        private final CameraSettingsHolder mSettingsHolder;
        private final StartupAction mStartupAction;

        ModeAndCameraSwitchCallbackImpl(FragmentController controller,
                                        CameraSettingsHolder settingsHolder,
                                        CallbackType callbackType,
                                        StartupAction startupAction) {
            mController = controller;
            mCallbackType = callbackType;
            mSettingsHolder = settingsHolder;
            mStartupAction = startupAction;
        }

        @Override
        public void onRemainSavingMediaFound(final int finalMediaCount, final boolean isVideo) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Saving progress is only shown for the resume process. Mode, lens, fps and HDR
            // switches ignore it.
            if (mCallbackType != CallbackType.RESUME_PROCESS) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The operation controls are hidden behind the cover frame, and progress
                    // starts at zero finished items.
                    mController.mActivity.findViewById(R.id.operation_frame_container).setVisibility(View.GONE);
                    mController.mActivity.findViewById(R.id.cover_frame).setVisibility(View.VISIBLE);
                    updateSavingProgressText(finalMediaCount, 0, isVideo);
                }
            });
        }

        @Override
        public void onRemainSavingProgress(final int finalMediaCount, final int finishedCount) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType != CallbackType.RESUME_PROCESS) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress updates always pass false for isVideo.
                    updateSavingProgressText(finalMediaCount, finishedCount, false);
                }
            });
        }

		@Override
		public void onAccepted()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");

			if (mCallbackType == CallbackType.RESUME_PROCESS)
			{
				runOnUiThread(() -> mController.requestResizeSurface(mSettingsHolder));
			}
			else
			{
				runOnUiThread(() ->
				{
					// Non-resume switches move back to OPENING and clear the current face before
					// the fake cover is hidden.
					mController.changeCameraStateTo(CameraState.OPENING);
					mController.getViewFinderFragment(mController.getFragmentManager()).onFaceLost(false);

					mController.showFakeCover(false);
				});
			}
		}

		@Override
		public void onDenied()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			mController.showMessageDialog(DialogId.ERROR_USE_OF_CAMERA_RESTRICTED);
		}

		@Override
		public void onPreviewStopped()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
		}

		@Override
		public void onCameraDeviceClosed()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			// For RESUME_PROCESS the surface resize was already requested in onAccepted, so this
			// path would request it a second time.
			if (mCallbackType == CallbackType.RESUME_PROCESS) return;

			runOnUiThread(() -> mController.requestResizeSurface(mSettingsHolder));
		}

		@Override
		public void onReadyToResizeSurface()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			// Skipped for RESUME_PROCESS for the same reason as onCameraDeviceClosed.
			if (mCallbackType == CallbackType.RESUME_PROCESS) return;

			runOnUiThread(() -> mController.requestResizeSurface(mSettingsHolder));
		}

		@Override
		public void onNewSettingsApplied(boolean is_reconfigure_needed)
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			// Skipped for RESUME_PROCESS; only mode, lens and video switches post a settings
			// change.
			if (mCallbackType == CallbackType.RESUME_PROCESS) return;

			// This runs on mSettingChangeHandler rather than the UI thread; onModeChange is sent
			// back to the UI thread, and only when no reconfigure is needed.
			mController.mSettingChangeHandler.post(() ->
			{
				mController.postCameraSettingsChanged(mSettingsHolder);
				if (!is_reconfigure_needed)
				{
					runOnUiThread(() -> mController.mCameraEventNotifier.onModeChange(false));
				}
			});
		}

		@Override
		public void onResumeTimeout()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
		}

		@Override
		public void onPreviewStarted()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			runOnUiThread(() ->
			{
				// High performance is requested for every capturing mode whose layout is not the
				// basic one.
				boolean is_high_performance = !CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).getLayoutMode().isBasicLayoutMode();
				mController.mCameraAccessor.requestHighPerformanceMode(is_high_performance);
				ViewFinderFragment viewfinder_fragment = mController.getViewFinderFragment(mController.getFragmentManager());
				if (mCallbackType == CallbackType.RESUME_PROCESS)
				{
					viewfinder_fragment.inflateOverlayIfNeeded();
					viewfinder_fragment.inflateFocusRectanglesIfNeeded(new FocusActionListenerImpl(mController, mController.mCameraAccessor));
					// While a countdown is running, the drive-mode self-timer is not prepared, so
					// the running countdown display is left untouched.
					if (mController.mCameraState != CameraState.COUNTING_SELF_TIMER)
					{
						DriveMode drive_mode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
						viewfinder_fragment.prepareSelfTimerCountDown(drive_mode);
						mController.mExternalDisplayFragment.prepareSelfTimerCountDown(drive_mode);
					}
					new IddLaunchEvent().send();
				}
				viewfinder_fragment.onPreviewStarted();
				mController.updateUiOrientation();
				mController.hideBlackScreen();
				// The external display surface is switched only on the first preview start; later
				// preview starts leave it alone.
				if (!mController.mIsPreviewInitialized)
				{
					if (mController.mIsExtDispConnected)
					{
						mController.switchSurfaceForExternalDisplay();
					}
					mController.mIsPreviewInitialized = true;
				}
			});
		}

		@Override
		public void onChangeToReady()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			CamLog.d("KeyTimestamp ON_CHANGE_TO_READY currentElapsedRealtimeNanos = " + SystemClock.elapsedRealtimeNanos());
			PerfLog.ON_CHANGE_TO_READY.transit();
			runOnUiThread(() ->
			{
				if (mCallbackType == CallbackType.MODE_CHANGE)
				{
					mController.mCameraEventNotifier.onModeChange(false);
					mController.restoreTouchEffect();
				}
				else if (mCallbackType == CallbackType.LENS_CHANGE || mCallbackType == CallbackType.VIDEO_FPS_CHANGE || mCallbackType == CallbackType.VIDEO_MF_HDR_CHANGE)
				{
					mController.mCameraEventNotifier.onLensChange(false);
					mController.restoreTouchEffect();
				}

				mController.handleChangeToReady(mSettingsHolder);

				// Video HDR is re-evaluated after a video switch, except for FPS and MF/HDR
				// changes.
				if (mSettingsHolder.getCapturingMode().isVideo() && mCallbackType != CallbackType.VIDEO_FPS_CHANGE && mCallbackType != CallbackType.VIDEO_MF_HDR_CHANGE)
				{
					mController.updateVideoHdrCondition(mSettingsHolder, true);
				}

				// A startup capture runs only when capture is prepared, no modal menu is open and
				// storage is writable; otherwise it is dropped without a message.
				if (mStartupAction == StartupAction.CAPTURE)
				{
					if (mController.isCapturePrepared() && !mController.isModalMenuOpened())
					{
						if (mController.isStorageWritable())
						{
							SelfTimerInterface self_timer_interface = new SelfTimerInterface()
							{
								@Override
								public int getDurationInMillisecond()
								{
									return mController.mLaunchCondition.getGoogleAssistantSelfTimer();
								}

								@Override
								public SoundPlayer.Type getSoundType()
								{
									// Durations come from the launch condition in milliseconds;
									// 3000 selects SELF_TIMER_3SEC and exactly 4000 selects
									// SELF_TIMER_4SEC.
									if (getDurationInMillisecond() < 4000)
									{
										return SoundPlayer.Type.SELF_TIMER_3SEC;
									}
									else if (getDurationInMillisecond() == 4000)
									{
										return SoundPlayer.Type.SELF_TIMER_4SEC;
									}
									else
									{
										return SoundPlayer.Type.SELF_TIMER_1SEC;
									}
								}

								@Override
								public int getCountDownIconId()
								{
									return -1;
								}
							};
							// Both displays get the countdown before the state becomes
							// COUNTING_SELF_TIMER and the handler starts.
							mController.getViewFinderFragment(mController.getFragmentManager()).prepareSelfTimerCountDown(self_timer_interface);
							mController.mExternalDisplayFragment.prepareSelfTimerCountDown(self_timer_interface);
							mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
							mController.mSelftimerHandler.start(self_timer_interface);
							mController.mUserOperationNotifier.onShutterPressedDuringSelftimer();
						}
					}
				}
				else if (mStartupAction == StartupAction.RECORD)
				{
					mController.startRecording();
				}
			});
		}

		@Override
		public void onSavingMediaCompleted()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			runOnUiThread(() ->
			{
				mController.mActivity.findViewById(R.id.cover_frame).setVisibility(View.GONE);
				mController.mActivity.findViewById(R.id.operation_frame_container).setVisibility(View.VISIBLE);
			});
		}

		private void updateSavingProgressText(int total, int current, boolean is_saving_in_progress)
		{
			TextView view = (TextView) mController.mActivity.findViewById(R.id.saving_progress_tv);
			// The progress view may be absent from the current layout; in that case nothing is
			// updated.
			if (view != null)
			{
				if (is_saving_in_progress)
				{
					view.setText(R.string.camera_strings_notification_text_saving_in_progress_txt);
				}
				else
				{
					// Arguments are passed as current then total, e.g. current 2 and total 5 fill
					// the format in that order.
					view.setText(String.format(mController.mActivity.getResources().getString(R.string.camera_strings_processing_continuous_hdr_txt), Integer.valueOf(current), Integer.valueOf(total)));
				}
			}
		}

		@Override
		public void onSwitchedLensDuringStreaming()
		{
			// Reuses the no-reconfigure path, so onModeChange(false) is also sent alongside the
			// lens change below.
			onNewSettingsApplied(false);
			runOnUiThread(() ->
			{
				mController.mCameraEventNotifier.onLensChange(false);
				mController.switchFaceDetection();
				mController.updateUiOrientation();
			});
		}

		/**
		 * Activity.runOnUiThread runs the task at once when already on the UI thread, otherwise it
		 * posts it.
		 */
		private void runOnUiThread(Runnable runnable)
		{
			mController.mActivity.runOnUiThread(runnable);
		}

		private class FocusActionListenerImpl implements FocusActionListener
		{
			private final FragmentController mController;
			private final CameraAccessor mCameraAccessor;

			public FocusActionListenerImpl(@NonNull FragmentController controller, @NonNull CameraAccessor cameraAccessor)
			{
				mController = controller;
				mCameraAccessor = controller.mCameraAccessor;
			}

			@Override
			public void onTouched()
			{
			}

			@Override
			public void onReleased()
			{
			}

			@Override
			public void onCanceled()
			{
			}

			@Override
			public void onLongPressed()
			{
			}

			@Override
			public void onCancelButtonClicked()
			{
				mController.stopObjectTracking();
			}

			@Override
			public void onTouchFocusCleared()
			{
				mController.mYuvFrameDrawModeController.onClearTouchFocus();
				CameraProSetting setting = CameraProSetting.getInstance();
				FocusArea current_focus_area = setting.get(CameraSettings.FOCUS_AREA);
				Metering metering = setting.get(CameraSettings.METERING);
				mCameraAccessor.clearTouchFocus(current_focus_area, metering, isTouchAeEnabled());
				// The stored touched rect is cleared only after the camera has been told to clear
				// touch focus.
				mController.mTouchedRect = null;
			}

			@Override
			public void onTouchFocusVisibilityChanged(boolean is_shown)
			{
				// Object tracking after S1 takes precedence; otherwise, on a front camera, face
				// detection stops while touch focus is shown and resumes when it hides.
				if (mController.isObjectTrackingAfterS1() && is_shown)
				{
					mController.mYuvFrameDrawModeController.onShowTouchFocus();
				}
				else if (CameraProSetting.getInstance().getCurrentCameraId().isFront())
				{
					if (is_shown)
					{
						mCameraAccessor.stopFaceDetection();
					}
					else
					{
						mController.switchFaceDetection();
					}
				}
				mController.mCameraEventNotifier.onTouchFocusVisibilityChanged(is_shown);
			}

			@Override
			public void onFaceSelected(@NonNull Point touched_point)
			{
				mCameraAccessor.selectFace(touched_point);
				CameraViewModel model = mController.requireViewModel(CameraViewModel.class);
				ViewFinderUiState uiState = model.getViewFinderUiState();
				// The current face rect is hidden only when the touch falls outside the active
				// face rect.
				boolean hide_current_face_rect = !uiState.isTouchedInActiveFacingRect(touched_point);
				mController.mCameraEventNotifier.onSelectedFaceChanged(hide_current_face_rect);

				CameraProSetting setting = CameraProSetting.getInstance();
				if (isTouchAeEnabled())
				{
					Metering metering_param = setting.get(CameraSettings.METERING);
					new ArrayList<>().add(Pair.create(CameraSettings.METERING, metering_param));
					// Only the METERING key is reported as changed, but it is applied with a fresh
					// snapshot of all current settings.
					CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();

					List<String> changed_key_list = new ArrayList<>();
					changed_key_list.add(CameraSettings.METERING.getName());
					mCameraAccessor.applyChangedSetting(changed_key_list, settings, null);
				}
			}

			@Override
			public void onFaceTouched()
			{
				CameraViewModel model = mController.requireViewModel(CameraViewModel.class);
				ViewFinderUiState uiState = model.getViewFinderUiState();
				CapturingMode mode = model.getCameraSettingsModel().getCapturingMode().getValue();
				if (!mode.isPro())
				{
					// Outside Pro mode, touch adjust turns on when the basic manual layout is
					// hidden or items are fully transparent.
					uiState.onTouchAdjustStateChange(!uiState.getBasicManualLayoutVisibility().getValue() || uiState.getItemAlpha().getValue() == 0.0f);
				}
			}

			private boolean isTouchAeEnabled()
			{
				CameraProSetting setting = CameraProSetting.getInstance();
				TouchIntention intention = setting.get(CameraSettings.TOUCH_INTENTION);
				CameraInfo.CameraId current_camera_id = setting.getCurrentCameraId();
				// Touch AE needs both a focus-and-exposure or tracking-AE intention and platform
				// support for the current camera.
				return (intention == TouchIntention.FOCUS_AND_EXPOSURE || intention == TouchIntention.OBJECT_TRACKING_AE) && PlatformCapability.isTouchAeSupported(current_camera_id);
			}
		}
    }

    /**
     * Uses the fragment manager given at construction to find the finder fragment.
     */
    private static class ObjectTrackingCallbackImpl implements
            CameraAccessor.ObjectTrackingCallback {

        private final FragmentController mController;
        private final FragmentManager mFragmentManager;

        ObjectTrackingCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {
            mController = controller;
            mFragmentManager = fragmentManager;
        }

        @Override
        public void onObjectTracked(Rect rect, boolean isTrackingLost, boolean isFirstFrame) {
            // The frame draw controller is notified for every tracking callback, before the check
            // below.
            mController.mYuvFrameDrawModeController.onObjectTracked();

            CameraProSetting settings = CameraProSetting.getInstance();
            // On the first tracked frame with AF-S focus and YUV frame drawing supported, the
            // rectangle is only logged and is not drawn. In every other case it goes to the
            // finder.
            if (isFirstFrame && !isTrackingLost && settings.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S
                    && PlatformCapability.isYuvFrameDrawModeSupported(settings.getCurrentCameraId())) {
                if (CamLog.DEBUG) {
                    CamLog.e("Object tracked after AF Locked");
                }
            } else {
                if (CamLog.DEBUG) {
                    CamLog.d("Rect = " + rect + " isLost = " + isTrackingLost);
                }
                ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
                viewFinderFragment.onObjectTracked(rect, isTrackingLost);
            }
        }
    }

	private class MessageDialogOnDismissListenerImpl implements MessageDialogController.MessageDialogOnDismissListener
	{
		@Override
		public void onDismiss(MessageDialogRequest request)
		{
			mCameraEventNotifier.onMessageDialogHidden();
			new IddCloseDialogEvent(request.mDialogId).send();
			switch (request.mDialogId)
			{
				// These dialogs mark a device error before exiting; the next group exits without
				// setting that flag.
				case ERROR_CAMERA_DEVICE:
				case ERROR_CAMERA_SERVICE:
				case ERROR_UNKNOWN:
					PlatformCapability.setDeviceError(true);
					exitByError();
					break;
				case ERROR_CAMERA_IN_USE:
				case ERROR_MAX_CAMERAS_IN_USE:
				case ERROR_IN_USE_BY_ANOTHER_APPLICATION:
				case ERROR_CAMERA_DISABLED:
					exitByError();
					break;
				// The pending request is cancelled before the close is reported, so its result
				// cannot arrive after the dialog is gone.
				case GET_YOUTUBE_LIVE_EVENT_PROCESSING:
					cancelYoutubeDetailDataFuture();
					onDialogClosed(request.mDialogId);
					break;
				case SELECT_YOUTUBE_EVENT:
					cancelYoutubeAuthFuture();
					onDialogClosed(request.mDialogId);
					break;
				case FACEBOOK_LIVE_SELECT:
					cancelFacebookLiveToListFuture();
					onDialogClosed(request.mDialogId);
					break;
				case FACEBOOK_LOGIN:
					// The login callback is unregistered only when no login is in progress, so
					// closing this dialog mid-login keeps the pending login's callback.
					if (!FacebookApi.INSTANCE.isProcessingLogin())
					{
						FacebookApi.INSTANCE.unRegisterLoginCallback();
					}
					onDialogClosed(request.mDialogId);
					break;
				default:
					onDialogClosed(request.mDialogId);
					break;
			}
		}
	}


	/**
	 * Positive-button actions, keyed by the dialog that was clicked. Dialog IDs not listed here do
	 * nothing.
	 */
	private class MessageDialogOnClickPositiveListenerImpl implements MessageDialogController.MessageDialogOnClickListener {
        @Override
        public void onClick(final MessageDialogRequest request) {
            switch (request.mDialogId) {
                case MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_FULL_PROPOSE_CHANGE_TO_SD:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD: {
                    final boolean expand = true;
                    launchCameraSettings(expand, CommonSettings.SAVE_DESTINATION);
                    break;
                }

                case CONNECT_WIFI_SETTING: {
                    ApplicationLauncher.launchWifiSetting(mActivity);
                    break;
                }

                case APPLICATION_NOTIFICATION_NETWORK: {
                    mQrDetectionResult.handleWifiResult();
                    break;
                }

                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    // Geotag is turned on before the user is sent to location settings. Declining
                    // takes the updateLocation path instead.
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                    ApplicationLauncher.launchLocationSourceSettings(mActivity);
                    break;
                }

                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    // Both buttons set never-show for this guide. Only the positive button also
                    // opens the focus display setting.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    final boolean expandPositive = false;
                    launchCameraSettings(expandPositive, CameraSettings.BASIC_MODE_FOCUS_DISPLAY);
                    break;
                }

                case PREPARE_STREAMING: {
                    final DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
                    // A network-usage restriction takes precedence. The restriction dialog
                    // replaces this one, and no stream is started.
                    if (dialogId != DialogId.DLG_INVALID) {
                        clearMessageDialog();
                        showMessageDialog(dialogId);
                    } else {
                        // The mute count is reset before any of the three streaming paths starts,
                        // so each stream counts from 0.
                        IddStreamingFinishedEvent.Context.getEnv().setMuteCount(0);
                        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                            startFacebookLive();
                        } else if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE) {
                            checkYouTubeLiveEventStatus();
                        }else {
                            prepareRecording();
                            startRecording();
                        }
                    }
                    break;
                }

                case SELECT_YOUTUBE_EVENT:
                    // The URL dialogs are removed before the event is created or fetched.
                    final List<DialogId> mDialogIds = new ArrayList();
                    mDialogIds.add(DialogId.YOUTUBE_LIVE_URL);
                    mDialogIds.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(mDialogIds);

                    final YouTubeStreamingDataManager dataManager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
                    // The add-new-event flag is reset before the activity starts, so it applies to
                    // one click only. The result for request code 35 comes back to this controller
                    // as an OnActivityResultListener.
                    if (dataManager.getAddNewEvent()){
                        dataManager.setAddNewEvent(false);
                        Intent intent = new Intent(mActivity, CreateYouTubeLiveEventActivity.class);
                        mActivity.startActivityForResult(intent, RequestCode.REQUEST_CREATE_YOUTUBE_LIVE_EVENT, FragmentController.this);
                    } else {
                        showMessageDialog(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);

                        final YoutubeDataCallback callback = new YoutubeDataCallback() {
                            @Override
                            public void onSuccess() {
                                final List<DialogId> mIds = new ArrayList();
                                mIds.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                // This callback runs off the UI thread. If the processing dialog
                                // is no longer showing, the user has cancelled it, so nothing is
                                // saved and no dialog is changed.
                                if (!mMessageDialogController.isCurrentDialogInList(mIds)) {
                                    return;
                                }

                                final YouTubeEventData selectedEvent = dataManager.getSelectEvent();
                                // Every field falls back to its setting's default, so a null from
                                // the event data is never written into CameraProSetting.
                                final String mSelectedEventTitle = selectedEvent.getTitle() != null ? selectedEvent.getTitle() : YoutubeLiveEvent.getDefaultValue();
                                final String mSelectedEventStreamUrl = selectedEvent.getRtmpsIngestionAddress() != null ? selectedEvent.getRtmpsIngestionAddress() : YoutubeStreamUrl.getDefaultValue();
                                final String mSelectedEventStreamKey = selectedEvent.getStreamKeyName() != null ? selectedEvent.getStreamKeyName() : YoutubeStreamKey.getDefaultValue();
                                final String mSelectedEventStreamIdKey = selectedEvent.getStreamId() != null ? selectedEvent.getStreamId() : YouTubeStreamIdKey.getDefaultValue();
                                final String mSelectedEventLiveChatId = selectedEvent.getLiveChatId() != null ? selectedEvent.getLiveChatId() : YouTubeLiveChatIdKey.getDefaultValue();
                                final String mSelectedEventId = selectedEvent.getLiveId() != null ? selectedEvent.getLiveId() : YoutubeLiveId.getDefaultValue();
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, mSelectedEventTitle);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, mSelectedEventStreamUrl);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, mSelectedEventStreamKey);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, mSelectedEventStreamIdKey);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY,  mSelectedEventLiveChatId);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, mSelectedEventId);

                                // Dialog work is posted to the UI thread, while the settings above
                                // are written on the callback's own thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearMessageDialog();
                                        onDialogClosed(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                        // The restart flag is used once. It is cleared after
                                        // PREPARE_STREAMING is shown again, so later event
                                        // selections do not restart streaming.
                                        if (mIsRestartYoutubeStreaming) {
                                            showMessageDialog(DialogId.PREPARE_STREAMING);
                                            mIsRestartYoutubeStreaming = false;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(ErrCode errCode) {
                                // ERROR_INCOMPATIBLE and ERROR_AUTH each get their own dialog. Any
                                // other error code, or a null one, falls through to the generic
                                // retrieve-failure dialog.
                                DialogId failureDialog =
                                        errCode == ErrCode.ERROR_INCOMPATIBLE ? DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED :
                                                errCode == ErrCode.ERROR_AUTH ? DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED : DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE;
                                final List<DialogId> mIds = new ArrayList();
                                mIds.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);

                                if (!mMessageDialogController.isCurrentDialogInList(mIds)) {
                                    return;
                                }

                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearMessageDialog();
                                        showMessageDialog(failureDialog);
                                    }
                                });
                            }
                        };
                        cancelYoutubeAuthFuture();
                        final YoutubeDetailDataThread thread = new YoutubeDetailDataThread(mActivity , callback);
                        // A new executor is built for each request. The future is kept so that the
                        // negative button on the processing dialog can cancel this fetch.
                        mYoutubeDetailDataFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(thread);
                    }
                    break;

                case DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE:
                    final boolean isAddNewEvent = false;
                    setYoutubeLiveEvent(isAddNewEvent);
                    break;

                case DUE_TO_STREAMING_SETTING_NOT_SETUP: {
                    showStreamingQuickSetting();
                    break;
                }

                // Both dialogs lead to the same unlock request.
                case UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU:
                case DUE_TO_SCREEN_LOCKED: {
                    unlockScreen();
                    break;
                }

                case CONFIRM_STOP_STREAMING:
                    stopRecording();
                    // The chat window exists only in YouTube mode, so it is hidden only there.
                    if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE) {
                        getBasicModeMainFragment(false).hideChatButtonWindow();
                    }
                    break;

                    case YOUTUBE_LIVE_CHAT_BAN:

                        // This chat ID is the one stored when the YouTube event was selected.
                        final String mChatId = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY);
                        final YouTubeLiveChatBanData target = YouTubeStreamingDataManager.Companion.getInstance(mActivity).getLiveChatBanTarget();

                        final YouTubeLiveChatBanTask task = new YouTubeLiveChatBanTask(mActivity, mChatId, target, new YouTubeLiveChatBanCallback() {
                            @Override
                            public void onSuccess(YouTubeLiveChatBanData eventData) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBasicModeMainFragment(false).addChatBan(eventData);
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_BAN_FAILED);
                                    }
                                });

                            }
                        });
                        // The ban request runs on its own executor. Success and failure both come
                        // back through the UI thread.
                        mYoutubeLiveChatBanFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(task);

                    break;

                case STREAMING_PERMISSIONS:
                    // Accepting the permissions dialog hides it from then on and starts a chain:
                    // notes on use, then privacy policy, then the streaming quick setting.
                    mMessageSettings.setNeverShow(MessageType.STREAMING_PERMISSIONS, true);
                    mMessageSettings.save();
                    clearMessageDialog();
                    showMessageDialog(DialogId.STREAMING_NOTES_ON_USE_CHECK);
                    break;

                case STREAMING_NOTES_ON_USE_CHECK:
                    clearMessageDialog();
                    showMessageDialog(DialogId.STREAMING_PRIVACY_POLICY_CHECK);
                    break;

                case STREAMING_PRIVACY_POLICY_CHECK:
                    showStreamingQuickSetting();
                    break;

                case YOUTUBE_ACCOUNT_ACTION_SELECT:
                    // Account selection first drops the event and URL dialogs stacked under it,
                    // then authorization starts.
                    final List<DialogId> removeDialogIds = new ArrayList();
                    removeDialogIds.add(DialogId.SELECT_YOUTUBE_EVENT);
                    removeDialogIds.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialogIds.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(removeDialogIds);

                    startYouTubeChannelAuthorize();
                    break;

                case YOUTUBE_ACCOUNT_LOGIN:
                    final List<DialogId> dialogIds = new ArrayList();
                    dialogIds.add(DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP);
                    removeDialogsInList(dialogIds);

                    startYouTubeChannelAuthorize();
                    break;

                case GOOGLE_CHROME_DISABLED:
                    // This opens Chrome's app details screen. If no activity handles it, the
                    // failure is only logged.
                    Intent chromeIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    chromeIntent.setData(Uri.parse("package:com.android.chrome"));
                    try {
                        mActivity.startActivity(chromeIntent);
                    } catch (ActivityNotFoundException anfe) {
                        CamLog.e("chrome package is not found: " + anfe.getMessage());
                    }
                    break;

                    case FACEBOOK_LIVE_SELECT:
                        final FacebookLiveDataHolder.SelectedLiveData selectedLiveData = FacebookLiveDataHolder.INSTANCE.getSelectedData();
                        final FacebookLiveType liveType = selectedLiveData.getType();

                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_SELECT, selectedLiveData.getTitle());
                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_TYPE, liveType);
                        // Only the ID that matches the live type is kept. The other one is reset
                        // to its default, so an ID from an earlier selection does not linger.
                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_GROUP_ID,
                                (liveType == FacebookLiveType.GROUP) ?  selectedLiveData.getId() : FacebookGroupId.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_VIDEO_ID,
                                (liveType == FacebookLiveType.EVENT) ?  selectedLiveData.getId() : FacebookLiveVideoId.getDefaultValue());

                        break;

                    case FACEBOOK_LOGIN:
                        final List<DialogId> facebookDialogIds = new ArrayList();
                        facebookDialogIds.add(DialogId.FACEBOOK_LIVE_SELECT);
                        facebookDialogIds.add(DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP);
                        removeDialogsInList(facebookDialogIds);
                        break;

                case UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP:

                    // The request must carry the Intent at index 0 and an Integer request code at
                    // index 1. Any other types fail here with a ClassCastException.
                    final Intent intent = (Intent) request.mOptions[0];
                    final int requestCode = (Integer)request.mOptions[1];

                    // The add-on is launched only from the closed callback, after the camera
                    // device has been released. This activity is then aborted.
                    mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {
                        @Override
                        public void onCameraDeviceClosed() {
                            // 19: panorama add-on, 29: Google Lens
                            if (requestCode == RequestCode.ADDONS) {
                                final CameraProSetting setting = CameraProSetting.getInstance();
                                // For the panorama add-on, the back camera in PHOTO_BASIC with
                                // zoom 1.0 is saved before handing off.
                                setting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK);
                                setting.set(CameraSettings.ZOOM_RATIO, 1.0f, false);
                                IddContext.INSTANCE.mode(IddMode.PANORAMA.INSTANCE);
                            } else if (requestCode == RequestCode.REQUEST_GOOGLE_LENS) {
                                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                            }
                            IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                            new IddLaunchEvent().send();
                            new IddSettingEvent().changeLocation(IddUserControl.DIAL_1).setting(CommonSettings.CAPTURING_MODE).send();
                            // The add-on is started before abort, so the launch is issued while
                            // this activity still exists.
                            mActivity.startActivityForResult(intent, requestCode);
                            mActivity.abort();
                        }
                    });
                    break;

                case UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY:
                    // connect USB device directly
                    KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
                    // The USB device is connected only after the keyguard is actually dismissed.
                    // Error and cancel leave it unconnected with no message.
                    keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissError() {
                        }

                        @Override
                        public void onDismissSucceeded() {
                            mUsbConnectionManager.connectDevice();
                        }

                        @Override
                        public void onDismissCancelled() {
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Negative-button actions. Most IDs do nothing; the YouTube ones cancel pending work or clear
     * stored data.
     */
    private class MessageDialogOnClickNegativeListenerImpl implements MessageDialogController.MessageDialogOnClickListener {
        @Override
        public void onClick(final MessageDialogRequest request) {
            switch (request.mDialogId) {
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    updateLocation();
                    break;
                }
                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                }
                // Order matters here. The dialog is cleared before the fetch is cancelled, so a
                // callback that still arrives late sees the processing dialog gone and returns
                // without touching settings.
                case GET_YOUTUBE_LIVE_EVENT_PROCESSING:
                    clearMessageDialog();
                    cancelYoutubeDetailDataFuture();
                    onDialogClosed(request.mDialogId);

                    break;

                    case YOUTUBE_ACCOUNT_ACTION_SELECT:
                        // Declining the account resets the stored YouTube account, event, stream
                        // and authorization values to their defaults before the display is
                        // refreshed.
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, YoutubeAccount.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, YoutubeLiveId.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, YoutubeLiveEvent.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, YoutubeStreamUrl.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, YoutubeStreamKey.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, YouTubeStreamIdKey.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_AUTHORIZATION_STATE, YoutubeAuthorizationState.getDefaultValue());
                        updateYoutubeSettingDisplay();

                        final List<DialogId> dialogIds = new ArrayList();
                        dialogIds.add(DialogId.SELECT_YOUTUBE_EVENT);
                        dialogIds.add(DialogId.YOUTUBE_LIVE_URL);
                        dialogIds.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                        removeDialogsInList(dialogIds);
                        break;

                // Closing event selection clears the dialog and cancels pending work before the
                // close is reported.
                case SELECT_YOUTUBE_EVENT:
                    clearMessageDialog();
                    cancelYoutubeAuthFuture();
                    onDialogClosed(request.mDialogId);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Holds the controller, fragment manager and camera accessor that the camera operator calls
     * through.
     *
     * Carries out camera operations requested by the UI, reading and writing settings through the
     * CameraProSetting singleton.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final FragmentController mController;
        private final FragmentManager mFragmentManager;
        private final CameraAccessor mCameraAccessor;

        public CameraOperatorImpl(@NonNull FragmentController controller, @NonNull CameraAccessor cameraAccessor,
                                  @NonNull FragmentManager fragmentManager) {
            mController = controller;
            mCameraAccessor = cameraAccessor;
            mFragmentManager = fragmentManager;
        }

        @Override
        public void setCameraKeyEnabled(boolean enabled) {
            if (enabled) {
                mController.mUserEventAcceptChecker.occurEvent(UserEventKind.ENABLE_CAMERA_KEY);
            } else {
                mController.mUserEventAcceptChecker.occurEvent(UserEventKind.DISABLE_CAMERA_KEY);
            }
            mController.mBleRemoteKeyCallback.setKeyEnabled(enabled);
        }

        @Override
        public boolean canSetLens() {
            final CameraProSetting setting = CameraProSetting.getInstance();
            if (setting.getCurrentCapturingMode().isStreaming()) {
                if (!mController.isPreview() && !mController.isRecording()) {
                    return false;
                }
            } else if (!mController.isPreview()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean setLens(@NonNull Pair<CameraInfo.CameraId, Float> nextLensData, @NonNull Float zoomRatio) {
            if (!canSetLens()) {
                return false;
            } else {
                final CameraProSetting setting = CameraProSetting.getInstance();
                CapturingMode currentMode = setting.get(CommonSettings.CAPTURING_MODE);
                final HybridZoom prevHybridZoom = setting.get(CameraSettings.HYBRID_ZOOM);

                mController.stopObjectTracking();

                setting.changeCameraSetting(currentMode, nextLensData.first);
                setting.set(CameraSettings.BASE_ZOOM_RATIO, nextLensData.second, false);

                boolean isHFR = setting.get(CameraSettings.CAPTURE_FPS).isHfr();
                VideoMfHdr videoMfHdr = setting.get(CameraSettings.VIDEO_MF_HDR);
                // Hybrid zoom is set to AUTO only when the new lens and base ratio fall in the
                // hybrid range and neither multi-frame HDR nor a high-frame-rate capture fps is
                // active. In every other case it is forced to OFF.
                if (ZoomRatio.isInHybridZoomRange(nextLensData.first, nextLensData.second) && !videoMfHdr.getBooleanValue() && !isHFR) {
                    setting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO, false);
                } else {
                    setting.set(CameraSettings.HYBRID_ZOOM, HybridZoom.OFF, false);
                }

                // re-apply ISO when the hybrid zoom state has changed
                if (setting.get(CameraSettings.HYBRID_ZOOM) != prevHybridZoom) {
                    setting.set(CameraSettings.ISO, setting.get(CameraSettings.ISO), false);
                }
                setting.set(CameraSettings.ZOOM_RATIO, zoomRatio, false);
                CameraSettingsHolder holder = setting.createCameraSettingsHolder();
                // While a streaming mode is recording, the lens is switched in place and the
                // camera is not reopened. A recording profile is built only for video modes;
                // otherwise null is passed.
                if (mController.isRecording() && currentMode.isStreaming()) {
                    RecordingProfile recordingProfile = null;
                    if (currentMode.isVideo()) {
                        recordingProfile = mController.createRecordingProfile(holder);
                    }
                    mCameraAccessor.setRecordingProfile(recordingProfile);
                    mCameraAccessor.switchLensDuringStreaming(
                            holder,
                            new ModeAndCameraSwitchCallbackImpl(mController, holder, CallbackType.LENS_CHANGE, null),
                            nextLensData.first
                    );
                    mController.mCameraEventNotifier.onLensChange(true);
                } else {
                    // Every other case reopens through switchModeAndCamera, with the state set to
                    // OPENING first.
                    mController.mCameraOperator.setFocusDistanceListenerEnabled(false);
                    mController.changeCameraStateTo(CameraState.OPENING);
                    mController.switchModeAndCamera(holder, CallbackType.LENS_CHANGE, null);
                }
                return true;
            }
        }

        /**
         * Applies one user setting change. A null value, or a value equal to the stored one, is
         * ignored. Key-specific side effects run first, then the capture-state checks decide
         * whether the value is stored at all.
         */
        @Override
        public <T> void setSetting(@NonNull SettingKey.Key<T> key, T value) {
            final CameraProSetting setting = CameraProSetting.getInstance();
            if (value == null || value.equals(setting.get(key))) {
                return;
            }
            boolean isPreviewSizeChanged = false;
            boolean needRelaunch = false;

            Object prevValue = CameraProSetting.getInstance().get(key);
            if (key == CameraSettings.VIDEO_FPS) {
                mController.setVideoFps((VideoFps) value);
                return;
            } else if (key == CameraSettings.ISO) {
                boolean isPrevAuto = (prevValue == Iso.ISO_AUTO);
                boolean isNextAuto = (value == Iso.ISO_AUTO);
                // AE lock is released only when ISO moves between auto and a manual value, not
                // between two manual values.
                if (isPrevAuto != isNextAuto) {
                    mController.changeAeLockState(AutoExposureLock.OFF);
                }
            } else if (key == CameraSettings.PHOTO_FORMAT) {
                boolean isPrevJpeg = (prevValue == PhotoFormat.JPEG);
                boolean isNextJpeg = (value == PhotoFormat.JPEG);
                if (isPrevJpeg != isNextJpeg) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
                // Zoom is reset for every non-JPEG format, even when the previous format was also
                // non-JPEG.
                if (value != PhotoFormat.JPEG) {
                    mController.resetZoomRatio();
                }
            } else if (key == CameraSettings.FOCUS_MODE) {
                mController.getViewFinderFragment(mFragmentManager).clearTouchFocus();
                if (setting.get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON) {
                    mController.changeAfLockState(AutoFocusLock.OFF, true);
                }
                if (value == FocusMode.MF) {
                    mController.stopObjectTracking();
                }

            } else if (key == CameraSettings.METERING) {
                mController.changeAeLockState(AutoExposureLock.OFF);
            } else if (key == CameraSettings.ASPECT_RATIO) {
                mController.stopObjectTracking();
                mController.mGestureShutter.stopGestureShutter();
            } else if (key == CameraSettings.TOUCH_INTENTION) {
                mController.stopObjectTracking();
                mController.clearTouchFocus();
            } else if (key == CameraSettings.VIDEO_HDR) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.PRODUCT_SHOWCASE) {
                mController.stopObjectTracking();
            } else if (key == CameraSettings.VIDEO_SIZE) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.VIDEO_MF_HDR) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.COLOR_TONE_PROFILE) {
                if (prevValue == ColorToneProfile.S_CINETONE || value == ColorToneProfile.S_CINETONE) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.COMPUTATIONAL_MODE) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.DRIVE_MODE) {
                // Both values must be DriveMode instances. Touch focus and tracking are cleared
                // only when the burst state differs.
                boolean isPrevDriveModeBurst = ((DriveMode)prevValue).isBurstMode();
                boolean isNextDriveModeBurst = ((DriveMode)value).isBurstMode();
                if (isPrevDriveModeBurst != isNextDriveModeBurst) {
                    mController.clearTouchFocus();
                    mController.stopObjectTracking();
                }
            } else if (key == CameraSettings.VIDEO_STABILIZER) {
                mController.clearTouchFocus();
                mController.stopObjectTracking();
            } else if (key == CameraSettings.FALLBACK_MODE) {
                mController.mCameraEventNotifier.onFallbackModeChanging(true);
            }

            // FocusMagnification and VideoSize may influence preview size
            if (CameraSettings.FOCUS_MAGNIFICATION.getName().equals(key.getName())
                    || CameraSettings.VIDEO_SIZE.getName().equals(key.getName())) {
                isPreviewSizeChanged = true;
                needRelaunch = true;
            }

            // other settings such as ASPECT_RATIO may influence PREVIEW_SIZE
            else if (isPreviewSizeChangedBySetting(key, value)) {
                isPreviewSizeChanged = true;
                needRelaunch = true;
            }

            // While a single or burst capture is running, the new value is dropped and never
            // stored. The side effects above, such as releasing AE lock, stopping tracking or the
            // fallback notification, have already run by this point.
            if (mController.isInSingleCapture() || mController.isInBurstCapture()) {
                return;
            }
            // While capture-ready work is in progress, only changes that alter the preview size
            // are dropped. Other settings still go through.
            if (mController.isCaptureReadyWorking() && isPreviewSizeChanged) {
                return;
            }

            mController.mUserEventAcceptChecker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);
            // The state goes to OPENING before the value is written.
            if (needRelaunch) {
                mController.changeCameraStateTo(CameraState.OPENING);
            }

            setting.set(key, value);

            // These follow-ups run after the new value is stored.
            if (CameraSettings.FOCUS_AREA.getName().equals(key.getName())) {
                mController.switchFaceDetection();
                ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
                viewFinderFragment.onFocusAreaChanged();
                viewFinderFragment.clearTouchFocus();
                mController.stopObjectTracking();
            }

            if (CameraSettings.FACE_DETECTION.getName().equals(key.getName())
                    || CameraSettings.PRODUCT_SHOWCASE.getName().equals(key.getName())) {
                mController.switchFaceDetection();
                ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
                // Touch focus is kept while the focus area is object tracking.
                if (setting.get(CameraSettings.FOCUS_AREA) != FocusArea.OBJECT_TRACKING) {
                    viewFinderFragment.clearTouchFocus();
                }
            }

            if (CameraSettings.VIDEO_SIZE.getName().equals(key.getName())) {
                mController.switchFaceDetection();
            }
        }

        /**
         * Rebuilds the inputs of the optimal preview size with the pending value in place of its
         * current setting, then compares the result with the stored PREVIEW_SIZE. Video modes use
         * the video rect and other modes the picture rect. Objects.equals also treats a null
         * result as different from a non-null stored size.
         */
        private <T> boolean isPreviewSizeChangedBySetting(final SettingKey.Key<T> key, final T value) {
            CameraProSetting cameraSetting = CameraProSetting.getInstance();
            Rect previewSize = cameraSetting.get(CameraSettings.PREVIEW_SIZE);
            CameraInfo.CameraId cameraId = cameraSetting.get(CommonSettings.CAMERA_ID);
            CapturingMode mode = cameraSetting.get(CommonSettings.CAPTURING_MODE);
            VideoSize videoSize = (key == CameraSettings.VIDEO_SIZE)
                    ? (VideoSize) value
                    : cameraSetting.get(CameraSettings.VIDEO_SIZE);
            VideoHdr videoHdr = (key == CameraSettings.VIDEO_HDR)
                    ? (VideoHdr) value
                    : cameraSetting.get(CameraSettings.VIDEO_HDR);
            FocusMagnification focusMagnification = (key == CameraSettings.FOCUS_MAGNIFICATION)
                    ? (FocusMagnification) value
                    : cameraSetting.get(CameraSettings.FOCUS_MAGNIFICATION);
            Resolution resolution;
            if (key == CameraSettings.RESOLUTION) {
                resolution = (Resolution) value;
            } else if (key == CameraSettings.ASPECT_RATIO) {
                // An aspect ratio change is turned into the matching resolution for the current
                // mode and camera, so it is compared the same way a resolution change is.
                resolution = Resolution.getValueFromAspectRatio(mode, cameraId, (AspectRatio) value);
            } else {
                resolution = cameraSetting.get(CameraSettings.RESOLUTION);
            }

            final boolean isSame = Objects.equals(
                    PlatformDependencyResolver.getOptimalPreviewSize(
                            cameraId,
                    mode.isVideo()?videoSize.getVideoRect():resolution.getPictureRect(),
                            mode.isVideo(),
                            videoHdr,
                            focusMagnification.getBooleanValue()
                    ),
                    previewSize
            );

            return !isSame;
        }

        @Override
        public void setCapturingMode(@NonNull CapturingMode nextCapturingMode) {
            if (CamLog.DEBUG) {
                CamLog.d("nextCapturingMode:" + nextCapturingMode);
            }

            // Outside PREVIEWING, only a switch to quick record is accepted. Any other request is
            // ignored.
            if (!nextCapturingMode.isQuickRecord() && mController.mCameraState != CameraState.PREVIEWING) {
                return;
            }

            CameraProSetting cameraSettings = CameraProSetting.getInstance();
            CapturingMode currentCapturingMode = cameraSettings.get(CommonSettings.CAPTURING_MODE);
            // The network callback is registered on every switch into a streaming mode, including
            // streaming to streaming. It is unregistered, and the Facebook API destroyed, only
            // when leaving streaming for a non-streaming mode. The Facebook API is initialized
            // only for the FACEBOOK connect mode.
            if (nextCapturingMode.isStreaming()) {
                NetworkManager.getInstance().registerNetworkCallback();
                StreamingConnectMode connection = cameraSettings.get(CommonSettings.STREAMING_CONNECT_MODE);
                if (connection == StreamingConnectMode.FACEBOOK) {
                    FacebookApi.INSTANCE.initialize(mController.mActivity);
                }
            } else if (currentCapturingMode.isStreaming()) {
                NetworkManager.getInstance().unregisterNetworkCallback();
                FacebookApi.INSTANCE.destroy();
            }

            // Read before changeCameraSetting below, so this is the stored CAMERA_ID, while
            // currentCameraId is the camera in use now.
            CameraInfo.CameraId nextCameraId = cameraSettings.get(CommonSettings.CAMERA_ID);
            CameraInfo.CameraId currentCameraId = cameraSettings.getCurrentCameraId();
            // The mode being left is remembered only on entry into quick record, not when moving
            // between quick record modes.
            if (!currentCapturingMode.isQuickRecord() && nextCapturingMode.isQuickRecord()) {
                cameraSettings.set(CommonSettings.LAST_CAPTURING_MODE, currentCapturingMode, false);
            }

            ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
            if (currentCapturingMode == CapturingMode.PHOTO_PRO_MR) {
                viewFinderFragment.clearTouchFocus();
                mCameraAccessor.clearFocus();
            }
            mController.stopObjectTracking();
            mController.mCameraOperator.setFocusDistanceListenerEnabled(false);
            // When the default lens must be reset, leaving quick record for a pro mode picks the
            // pro camera that matches the current zoom ratio. Any other reset uses the next mode's
            // default camera. Without a reset, the stored camera id is kept.
            nextCameraId = mController.isResetDefaultLens(currentCameraId, currentCapturingMode, nextCapturingMode)
                    ? currentCapturingMode.isQuickRecord() && nextCapturingMode.isPro()
                      ? mController.getProCameraIdFromZoomRatio(cameraSettings.get(CameraSettings.ZOOM_RATIO))
                      : nextCapturingMode.getDefaultCameraId()
                    : nextCameraId;
            cameraSettings.changeCameraSetting(nextCapturingMode, nextCameraId);

            List<Pair> capturingModeAdditionalSettings = new ArrayList<>();
            capturingModeAdditionalSettings.add(Pair.create(CameraSettings.UI_ORIENTATION, mController.getUiOrientation()));
            // Index 0 of getAbGmValue is used for amber-blue and index 1 for green-magenta, both
            // for the current white balance value.
            if (!currentCapturingMode.isQuickRecord() && !nextCapturingMode.isQuickRecord()) {
                // set those settings only when both prev and next are not quick record
                WhiteBalance whiteBalance = cameraSettings.get(CameraSettings.WHITE_BALANCE);
                WbExtensionData wbExtensionData = cameraSettings.get(CameraSettings.WB_EXTENSION_DATA);
                capturingModeAdditionalSettings.add(Pair.create(CameraSettings.AMBER_BLUE, wbExtensionData.getAbGmValue(whiteBalance.getValue())[0]));
                capturingModeAdditionalSettings.add(Pair.create(CameraSettings.GREEN_MAGENTA, wbExtensionData.getAbGmValue(whiteBalance.getValue())[1]));
            }

            // Built after changeCameraSetting, so the holder reflects the next mode and camera
            // plus the overrides above.
            CameraSettingsHolder holder = cameraSettings.createCameraSettingsHolder(capturingModeAdditionalSettings);
            mController.switchModeAndCamera(holder, CallbackType.MODE_CHANGE, null);
            mController.switchFaceDetection();

            mCameraAccessor.enableYuvFrameDrawMode();

            mController.mExternalDisplayFragment.notifyCapturingModeChanged(nextCapturingMode);

            // High performance mode is requested for every mode that is not a basic layout mode.
            mCameraAccessor.requestHighPerformanceMode(!nextCapturingMode.isBasicLayoutMode());

            // switching between pro and basic layout modes reopens the camera
            if ((currentCapturingMode.isPro() && nextCapturingMode.isBasicLayoutMode())
                    || (currentCapturingMode.isBasicLayoutMode() && nextCapturingMode.isPro())) {
                viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
                LayoutDependencyResolver.requestToRemoveSystemUi(mController.mActivity.getWindow().getDecorView());
                mController.changeCameraStateTo(CameraState.OPENING);
            } else if (currentCapturingMode.isBokeh() != nextCapturingMode.isBokeh()) {
                mController.changeCameraStateTo(CameraState.OPENING);
            }

            // Ultra low power mode is switched on only when leaving a pro photo mode while a
            // thermal warning is active and it is not already on.
            if (currentCapturingMode.isProPhoto() && !nextCapturingMode.isProPhoto()
                    && !mController.mActivity.isUltraLowPowerMode() && mController.mActivity.isThermalWarningState()) {
                mController.mActivity.setUltraLowPowerMode(true);
            }

            IddContext.INSTANCE.mode(nextCapturingMode);
            new IddSettingEvent()
                    .changeLocation(IddUserControl.DIAL_1)
                    .setting(CommonSettings.CAPTURING_MODE)
                    .send();
        }

        @Override
        public void changeWhiteBalance(@NonNull WhiteBalance whiteBalance) {
            List<Pair> additionalCameraSettings = new ArrayList<>();
            additionalCameraSettings.add(Pair.create(CameraSettings.WHITE_BALANCE, whiteBalance));
            CameraProSetting cameraSettings = CameraProSetting.getInstance();
            CameraSettingsHolder holder = cameraSettings.createCameraSettingsHolder(additionalCameraSettings);
            ArrayList<String> changedSettings = new ArrayList<>();
            changedSettings.add(CameraSettings.WHITE_BALANCE.getName());
            mCameraAccessor.applyChangedSetting(changedSettings, holder, null);
        }

        @Override
        public void changeLowLightMode(@NonNull LowLightMode lowLightMode) {
            List<Pair> additionalCameraSettings = new ArrayList<>();
            additionalCameraSettings.add(Pair.create(CameraSettings.LOW_LIGHT_MODE, lowLightMode));
            CameraProSetting cameraSettings = CameraProSetting.getInstance();
            CameraSettingsHolder holder = cameraSettings.createCameraSettingsHolder(additionalCameraSettings);
            ArrayList<String> changedSettings = new ArrayList<>();
            changedSettings.add(CameraSettings.LOW_LIGHT_MODE.getName());
            mCameraAccessor.applyChangedSetting(changedSettings, holder, null);
            mController.mCameraEventNotifier.onCameraSettingsChanged(holder, Collections.singletonList(CameraSettings.LOW_LIGHT_MODE.getName()));
        }

        @Override
        public boolean isZoomSupported() {
            return mController.isZoomSupported();
        }

        @Override
        public void notifyZoomRejected() {
            mController.notifyZoomRejected();
        }

        @Override
        public void notifyZoomStart() {
            mController.prepareZoom();
        }

        @Override
        public void notifyZoomStop() {
            mController.finishZoom();
        }

        @Override
        public void changeZoomStep(int zoomStep) {
            mController.setZoomStep(zoomStep);
        }

        @Override
        public void jumpZoomStep(int zoomStep, int lensPosition) {
            mController.mEventProcedure.getZoomJumpProcedure().onJumpZoom(zoomStep, lensPosition);
        }

        @Override
        public void changeAbGm(float ab, float gm) {
            List<Pair> additionalCameraSettings = new ArrayList<>();
            additionalCameraSettings.add(Pair.create(CameraSettings.AMBER_BLUE, ab));
            additionalCameraSettings.add(Pair.create(CameraSettings.GREEN_MAGENTA, gm));

            CameraProSetting cameraSettings = CameraProSetting.getInstance();
            CameraSettingsHolder holder = cameraSettings.createCameraSettingsHolder(additionalCameraSettings);
            ArrayList<String> changedSettings = new ArrayList<>();
            changedSettings.add(CameraSettings.AMBER_BLUE.getName());
            changedSettings.add(CameraSettings.GREEN_MAGENTA.getName());
            mCameraAccessor.applyChangedSetting(changedSettings, holder, null);
        }

        @Override
        public void prepareFetchCustomWb() {
            CameraProSetting cameraSettings = CameraProSetting.getInstance();
            CameraSettingsHolder holder = cameraSettings.createCameraSettingsHolder(STATIC_SETTINGS_ON_CUSTOM_WB);
            ArrayList<String> list = new ArrayList<>();
            for (Pair pair : STATIC_SETTINGS_ON_CUSTOM_WB) {
                list.add(((SettingKey.Key)pair.first).getName());
            }
            mCameraAccessor.applyChangedSetting(list, holder, null);
            mController.mCameraEventNotifier.onWbCustomStarted();
        }

        @Override
        public void fetchCustomWb() {
            mCameraAccessor.startWbCustom(new WbCustomStateChangedCallbackImpl(mController));
        }

        @Override
        public void changeAfLock(@NonNull AutoFocusLock afLock) {
            mController.changeAfLockState(afLock, true);
        }

        @Override
        public void changeFocusDistance(float distance) {
            mController.setFocusDistance(distance);
        }

        @Override
        public void cancelSelfTimer() {
            mController.cancelSelfTimer();
        }

        @Override
        public void changeAeLock(@NonNull AutoExposureLock aeLock) {
            mController.changeAeLockState(aeLock);
        }

        @Override
        public void finishCustomWb() {
            mCameraAccessor.stopWbCustom();
            CameraProSetting cameraSettings = CameraProSetting.getInstance();

            CameraSettingsHolder holder = cameraSettings.createCameraSettingsHolder();

            ArrayList<String> changedSettings = new ArrayList<>();
            for (Pair pair : STATIC_SETTINGS_ON_CUSTOM_WB) {
                final boolean changeOnlyMetering = holder.getTouchIntention() == TouchIntention.FOCUS_AND_EXPOSURE;
                // When touch intention is focus-and-exposure and a touched rect exists, metering
                // is restored through setFocusPosition at that rect instead of being sent as a
                // plain setting.
                if (pair.first == CameraSettings.METERING && changeOnlyMetering && mController.mTouchedRect != null) {
                    mCameraAccessor.setFocusPosition(mController.mTouchedRect, false, true, holder.getMetering(), null, null);
                } else {
                    changedSettings.add(((SettingKey.Key) pair.first).getName());
                }
            }
            mCameraAccessor.applyChangedSetting(changedSettings, holder, null);
            // Reported with 0 and null arguments.
            mController.mCameraEventNotifier.onWbCustomFinished(0, null, null, null, null);
        }

		@Override
		public void requestTouchFocus(Point point) {
			mController.requestTouchFocus(point);
		}

		@Override
		public void requestObjectTracking(Point point) {
			mController.requestObjectTracking(point);
		}

		@Override
		public void stopObjectTracking() {
			mController.stopObjectTracking();
		}

		@Override
		public void clearTouchFocus() {
			mController.clearTouchFocus();
		}

		@Override
		public void requestCaptureReady() {
			mController.requestCaptureReady(false);
		}

		@Override
		public void toggleSelfTimer() {
			FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
			// In AF_S and MF, capture-ready is requested before the self-timer toggles. Other
			// focus modes toggle directly.
			if (focusMode == FocusMode.AF_S || focusMode == FocusMode.MF) {
				mController.requestCaptureReady(false);
			}
			mController.toggleSelfTimer();
		}

		@Override
		public void requestBurstCapture() {
			// Burst requests are dropped unless the drive mode is burst. The burst starts only if
			// capture-ready is accepted.
			if (!CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE).isBurstMode()) {
				CamLog.d("Ignored: Drive mode isn't burst mode.");
				return;
			}
			if (!mController.requestCaptureReady(true)) {
				return;
			}
			mController.requestBurstCapture();
		}

		@Override
		public void requestCaptureCancel() {
			mController.requestCaptureCancel();
		}

		@Override
		public void setYoutubeLogin() {
			mController.setYoutubeLogin();
		}

		@Override
		public void setYoutubeLiveEvent() {
			// The restart flag is cleared before the live event is set.
			mController.mIsRestartYoutubeStreaming = false;
			mController.setYoutubeLiveEvent(false);
		}

		@Override
		public void shareYoutubeLiveEvent() {
			mController.shareYoutubeLiveEvent();
		}

		@Override
		public void setFacebookAccount() {
		    mController.setFacebookAccount();
		}

		@Override
		public void setFacebookLive() {
		    mController.setFacebookLive();
        }

        @Override
		public void prepareStreaming() {
			mController.prepareStreaming();
		}

		@Override
		public void setRtmpStreamUrl() {
			mController.setRtmpStreamUrl();
		}

		@Override
		public void setRtmpStreamKey() {
			mController.setRtmpStreamKey();
		}

		@Override
		public void prepareRecording() {
			mController.prepareRecording();
		}

		@Override
		public void startRecording() {
			mController.startRecording();
		}

		@Override
		public void stopRecording() {
			// A quick record released before a second is recorded (its recording may not have
			// started yet: it starts after the mode switch) stops at that second.
			if (mController.isQuickRecording() && mController.mRecordingProgressMillis < 1000) {
				mController.mIsQuickRecordStopRequested = true;
				return;
			}
			mController.stopRecording();
		}

		@Override
		public void resumeRecording() {
			// Calls in any other state are ignored, so a repeated resume does nothing.
			if (mController.mCameraState == CameraState.PAUSE_RECORDING) {
				mCameraAccessor.resumeRecording();
				mController.changeCameraStateTo(CameraState.RECORDING);
			}
		}

		@Override
		public void pauseRecording() {
			// Calls in any other state are ignored, so a repeated pause does nothing.
			if (mController.mCameraState == CameraState.RECORDING) {
				mCameraAccessor.pauseRecording();
				mController.changeCameraStateTo(CameraState.PAUSE_RECORDING);
			}
		}

		@Override
		public void takeSnapshot() {
			// While recording or paused, a snapshot is a video snapshot. The same request id goes
			// to the accessor and the notifier so the result can be matched to the request.
			if (mController.mCameraState == CameraState.RECORDING || mController.mCameraState == CameraState.PAUSE_RECORDING) {
				int requestId = mController.mRequestIdGenerator.getNext();
				mCameraAccessor.startCapture(new CameraAccessor.RequestCaptureParam(requestId), new CaptureCallbackImpl(mController), false);
				mController.mCameraEventNotifier.onVideoSnapshotRequested(requestId);
			} else if (mController.canCaptureAccepted() && (mController.isPreview() || mController.isCaptureReadyWorking() || mController.isInFocusSearch())) {
				if (mController.requestCaptureReady(false)) {
					mController.requestCapture(false);
				}
			}
		}

		@Override
		public void setPowerSavingMode(boolean ultraLowPower) {
			// The gesture shutter is stopped before entering ultra-low-power mode. Plain low-power
			// mode leaves it running.
			if (ultraLowPower) {
				mController.mGestureShutter.stopGestureShutter();
				mCameraAccessor.setUltraLowPowerMode();
			} else {
				mCameraAccessor.setLowPowerMode();
			}
		}

		@Override
		public void closeCamera(final Runnable runnable) {
			mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {

				@Override
				public void onCameraDeviceClosed() {
					// The runnable is optional and runs only after the device reports closed.
					if (runnable != null) {
						runnable.run();
					}
				}
			});
		}

		@Override
		public void setFocusDistanceListenerEnabled(boolean enable) {
			if (enable) {
				// The listener is created once and reused on later enables. Disabling passes null
				// to the accessor.
				if (mController.mFocusDistanceListener == null) {
					mController.mFocusDistanceListener = new FocusDistanceListenerImpl();
				}
				mCameraAccessor.setFocusDistanceListener(mController.mFocusDistanceListener);
			} else {
				mCameraAccessor.setFocusDistanceListener(null);
			}
		}

		@Override
		public void startFocusMagnification() {
		    mController.startFocusMagnification();
		}

		@Override
		public void stopFocusMagnification() {
		    mController.stopFocusMagnification();
		}

		@Override
		public void setFocusMagnificationPosition(Point point) {
		    mController.setFocusMagnificationPosition(point);
		}

		@Override
		public void startHandDetection() {
			mCameraAccessor.startHandDetection();
		}

		@Override
		public void stopHandDetection() {
			mCameraAccessor.stopHandDetection();
		}

		@Override
		public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
			mCameraAccessor.setPoseRotationListener(listener);
		}

		@Override
		public void startMonitorPoseRotation() {
			mCameraAccessor.startMonitorPoseRotation();
		}

		@Override
		public void stopMonitorPoseRotation() {
			mCameraAccessor.stopMonitorPoseRotation();
		}

		@Override
		public void requestStartHistogramMonitoring() {
			mCameraAccessor.requestStartHistogramMonitoring();
		}

		@Override
		public void requestStopHistogramMonitoring() {
			mCameraAccessor.requestStopHistogramMonitoring();
		}

		@Override
		public void prepareStartFocusMagnification() {
			mController.prepareStartFocusMagnification();
		}

		@Override
		public boolean isFocusMagnifying() {
			return mController.isFocusMagnifying();
		}

		@Override
		public void startFocusMagnificationResultMonitoring() {
			mCameraAccessor.startFocusMagnificationResultMonitoring();
		}

		@Override
		public void stopFocusMagnificationResultMonitoring() {
			mCameraAccessor.stopFocusMagnificationResultMonitoring();
		}

		@Override
		public void onFocusMagnificationPositionSwiped(Point startPoint, Point endPoint, Point imageSize) {
		    mController.onFocusMagnificationPositionSwiped(startPoint, endPoint, imageSize);
		}

		@Override
		public void startAeAwbLockStateDetection() {
			mCameraAccessor.startAeAwbLockStateDetection();
		}

		@Override
		public void stopAeAwbLockStateDetection() {
			mCameraAccessor.stopAeAwbLockStateDetection();
		}

		@Override
		public void startMonitorLowLightState() {
			mCameraAccessor.startMonitorLowLightState();
		}

		@Override
		public void stopMonitorLowLightState() {
			mCameraAccessor.stopMonitorLowLightState();
		}

		@Override
		public void confirmStopStreaming() {
			mController.confirmStopStreaming();
		}

		@Override
		public void startMonitorFallbackState() {
			mCameraAccessor.startMonitorFallbackState();
		}

		@Override
		public void stopMonitorFallbackState() {
			mCameraAccessor.stopMonitorFallbackState();
		}

		@Override
		public void clearMessageDialog() {
			mController.clearMessageDialog();
		}

		@Override
		public void forceFallbackOn() {
			mCameraAccessor.forceFallbackOn();
		}

    }

    private static class HistogramUpdateListenerImpl implements CameraStatusNotifier.HistogramUpdateListener {
        private final FragmentController mController;

        HistogramUpdateListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            // Runs on the notifier's thread. The histogram goes straight to the pro-mode finder
            // overlay state.
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onHistogramChangedEvent(histogramResult);
        }
    }

    private static class HandShutterSignsDetectionListenerImpl implements CameraStatusNotifier.HandShutterDetectionListener {
        private final FragmentController mController;

        public HandShutterSignsDetectionListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDetected(CameraStatusNotifier.HandDetectionResult handDetectionResult) {
            mController.mGestureShutter.onDetected(handDetectionResult);
        }
    }

    private class GestureShutterCallbackImpl implements GestureShutter.GestureShutterHost {
        private FragmentController mController;
        private SelfTimerInterface mSelfTimerInterface;

        private GestureShutterCallbackImpl(@NonNull FragmentController controller) {
            mController = controller;
            mSelfTimerInterface = new SelfTimerInterface() {

                @Override
                public int getDurationInMillisecond() {
                    // 1.5 seconds
                    return 1500;
                }

                @Override
                public int getCountDownIconId() {
                    return R.drawable.camera_handshutter_timer_hand_icn;
                }

                @Nullable
                @Override
                public SoundPlayer.Type getSoundType() {
                    // No sound type is supplied for the hand-shutter countdown.
                    return null;
                }
            };
        }

        @Override
        public GestureShutterView getGestureShutterView() {
            return getViewFinderFragment(getFragmentManager()).getGestureShutterView();
        }

        @Override
        public void showGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).showGestureShutterView();
        }

        @Override
        public void hideGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).hideGestureShutterView();
        }

        @Override
        public void startGestureShutterCountDown() {
            // Each guard quietly drops the gesture: an open message dialog, unwritable storage, or
            // not being in preview.
            if (mController.isMessageDialogOpened()) return;
            if (!mController.isStorageWritable()) return;
            if (!mController.isPreview()) return;

            // Hand shutter uses a 1.5 sec timer unless a self-timer drive mode is selected,
            // in which case that timer is used instead.
            mController.mActivity.restartAutoPowerOffTimer();

            CameraProSetting setting = CameraProSetting.getInstance();
            SelfTimerInterface selfTimerInterface = mSelfTimerInterface;
            final boolean selftimerMode = setting.get(DRIVE_MODE).isSelftimerMode();
            if (selftimerMode) {
                selfTimerInterface = setting.get(DRIVE_MODE);
            }
            // Both the finder and the external display are prepared with the same timer before the
            // handler starts. The state becomes COUNTING_SELF_TIMER only after the countdown has
            // been started.
            mController.getViewFinderFragment(mController.getFragmentManager()).prepareSelfTimerCountDown(selfTimerInterface);

            // For external display
            mController.mExternalDisplayFragment.prepareSelfTimerCountDown(selfTimerInterface);

            mController.mSelftimerHandler.start(selfTimerInterface);
            mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
        }

        @Override
        public boolean canShowGestureShutterView() {
            // The gesture view is always allowed here. Whether a countdown really starts is
            // decided in startGestureShutterCountDown.
            return true;
        }
    }

    private static class FocusMagnificationResultListenerImpl implements CameraStatusNotifier.FocusMagnificationResultListener {
        private final FragmentController mController;

        public FocusMagnificationResultListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult focusMagnificationResult) {
            CameraProSetting setting = CameraProSetting.getInstance();
            FocusMagnification focusMagnification = setting.get(FOCUS_MAGNIFICATION);
            float focusMagRatio = setting.get(FOCUS_MAGNIFICATION_RATIO);
            // A result is forwarded only while magnification is on and its ratio exactly equals
            // the current setting, compared as floats. Results for a ratio the user has since
            // changed are dropped.
            if (focusMagnification.getBooleanValue() && (focusMagRatio == focusMagnificationResult.getFocusMagnificationRatio())) {
                mController.mCameraEventNotifier.onFocusMagnificationResultChanged(focusMagnificationResult);
            }
        }
    }

    private static class FocusDistanceListenerImpl implements CameraStatusNotifier.FocusDistanceListener {
        @Override
        public void onFocusDistanceChanged(float distance) {
            CameraProSetting cameraProSetting = CameraProSetting.getInstance();
            // The distance is written back only in AF modes, and only when it differs, so repeated
            // equal reports cause no setting writes. The comparison boxes the float and uses
            // equals, so it is exact.
            if (cameraProSetting.get(FOCUS_MODE).isAf() && !cameraProSetting.get(CameraSettings.FOCUS_DISTANCE).equals(distance)) {
                cameraProSetting.set(CameraSettings.FOCUS_DISTANCE, distance, false);
            }
        }
    }

    private static class FallbackStateListenerImpl implements CameraStatusNotifier.FallbackStateListener {
        private final FragmentController mController;

        FallbackStateListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFallbackStateChanged(boolean isFallbackActive, boolean isFallbackPending) {
            mController.mCameraEventNotifier.onFallbackStateChanged(isFallbackActive, isFallbackPending);
        }
    }

    private static class FaceDetectListenerImpl implements CameraStatusNotifier.FaceDetectListener {
        private final FragmentController mController;
        private Boolean mIsFaceDetectionIdSupported;

        FaceDetectListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFaceDetected(@NonNull CameraStatusNotifier.DetectedFace detectedFace, boolean isContinuous, boolean isAfLocked) {
            if (DEBUG) CamLog.d("invoke");

            // Face-id support is tri-state. It stays null until the first frame with at least one
            // face, then is fixed for this listener's lifetime. Frames are given UUID ids only
            // once support is known to be false. The frame that settles the value does not get
            // them.
            if (mIsFaceDetectionIdSupported == null) {
                if (!detectedFace.getFaceList().isEmpty()) {
                    mIsFaceDetectionIdSupported = FaceDetectUtil.hasValidFaceId(detectedFace);
                }
            } else if (!mIsFaceDetectionIdSupported) {
                FaceDetectUtil.setUuidFaceDetectionResult(detectedFace);
            }

            // True only when at least one face is present.
            final boolean showFaceDetection = !detectedFace.getFaceList().isEmpty()
                    && (detectedFace.getFaceList().size() > 0);

            final CameraProSetting statusNotifier = CameraProSetting.getInstance();
            // With AF locked in AF-S on a camera that supports YUV frame drawing, new faces are
            // dropped. The finder gets neither a detected nor a lost event, so what it already
            // shows stays.
            if (isAfLocked && showFaceDetection && (statusNotifier.get(FOCUS_MODE) == FocusMode.AF_S)
                    && PlatformCapability.isYuvFrameDrawModeSupported(statusNotifier.getCurrentCameraId())) {
                if (DEBUG) CamLog.e("Face detected after AF Locked");
                return;
            }

            ViewFinderFragment fragment = mController.getViewFinderFragment(mController.getFragmentManager());
            if (showFaceDetection) {
                fragment.onFaceDetected(detectedFace, !mController.canObjectTracking(), isContinuous);
            } else {
                fragment.onFaceLost(isContinuous);
            }
        }

        @Override
        public void onFaceDetectStarted() {
            if (DEBUG) CamLog.d("invoke");
        }

        @Override
        public void onFaceDetectStopped() {
            if (DEBUG) CamLog.d("invoke");

            mController.getViewFinderFragment(mController.getFragmentManager()).onFaceLost(false);
        }
    }

    /**
     * Every external display event is moved to the UI thread before any controller state is
     * touched.
     */
    private class ExternalDisplayCallBackImpl implements ExternalDisplayCallBack {
        private FragmentController mController;

        ExternalDisplayCallBackImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onExternalDisplayConnected() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CamLog.DEBUG) {
                        CamLog.d("External display connected");
                    }
                    // Connection events that arrive while paused are ignored entirely, and
                    // mIsExtDispConnected is left unchanged.
                    if (isPaused()) {
                        return;
                    }

                    mIsExtDispConnected = true;

                    // Before preview is initialized only the flag changes. The surface is switched
                    // only once preview exists.
                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }

                    mUserOperationNotifier.onExternalDisplayConnected();
                }
            });
        }

        @Override
        public void onExternalDisplayDisconnected() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CamLog.DEBUG) {
                        CamLog.d("External display disconnected");
                    }
                    if (isPaused()) {
                        return;
                    }

                    mIsExtDispConnected = false;

                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }

                    mUserOperationNotifier.onExternalDisplayDisconnected();
                }
            });
        }

        @Override
        public void onExternalDisplaySurfaceChanged(@Nullable Surface surface, Size surfaceSize) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CamLog.DEBUG) {
                        CamLog.d("External display surface changed");
                    }
                    if (isPaused()) {
                        return;
                    }

                    // The external surface is applied only when the connection flag and the
                    // pending-switch flag differ: while connected with no switch pending, or while
                    // disconnected with a switch pending. When both are true or both are false,
                    // the surface change is ignored.
                    if (mIsExtDispConnected) {
                        if (!mIsPendingDisplaySwitch) {
                            setSurface(surface, surfaceSize);
                        }
                    } else {
                        if (mIsPendingDisplaySwitch) {
                            setSurface(surface, surfaceSize);
                        }
                    }
                }
            });
        }
    }

    private static class DeviceListenerImpl implements CameraStatusNotifier.DeviceListener {
        private final FragmentController mController;

        DeviceListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDeviceError() {
            if (DEBUG) CamLog.d("invoke");

            // Every device error is reported as the camera being in use by another application.
            mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
        }
    }

    /**
     * Camera capture callbacks. Most work is posted to the UI thread, and notifier calls follow
     * controller updates.
     */
    private static class CaptureCallbackImpl implements CameraAccessor.CaptureCallback {
        private final FragmentController mController;
        private int mBurstCount;

        CaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onSnapshotRequestDone(final int requestId, @NonNull final Bitmap lastPicture) {
            if (DEBUG) CamLog.d("invoke: requestId = " + requestId);

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Controller state is updated before listeners are told, so listeners see the
                    // request already handled. The same order is used for burst completion and
                    // exposure done.
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onSnapshotRequestDone(requestId, lastPicture);
                }
            });
        }

        @Override
        public void onShutterAction(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onShutterAction(requestId);
                }
            });
        }

        @Override
        public void onDiscardedSnapshotRequest(int requestId) {
            if (DEBUG) CamLog.d("invoke");
        }

        @Override
        public void onPrepareBurstDone(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mBurstCount = 0;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onPrepareBurstDone(requestId);
                }
            });
        }

        @Override
        public void onBurstShutterAction(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            // The count is changed on the callback's thread, outside the UI thread. It starts
            // again from 0 at each onPrepareBurstDone, so the first shutter action of a burst
            // reports 1.
            mBurstCount++;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads mBurstCount when it runs on the UI thread, not when it is
                    // posted. If more shutter actions arrive before it runs, the count it reports
                    // can be larger than the one for this requestId.
                    mController.mCameraEventNotifier.onBurstShutterAction(requestId, mBurstCount);
                }
            });
        }

        @Override
        public void onBurstShutterDone(final int requestId) {
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstShutterDone(requestId);
                }
            });
        }

        @Override
        public void onBurstCaptureDone(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onBurstCaptureDone(requestId);
                }
            });
        }

        /**
         * The rejection is passed on by request id only.
         */
        @Override
        public void onBurstCaptureRejected(final int requestId, int remainingQueuedRequests) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count of remaining queued requests is logged only by invocation, not
                    // forwarded.
                    mController.mCameraEventNotifier.onBurstCaptureRejected(requestId);
                }
            });
        }

        @Override
        public void onStoreFinished(final int requestId, @NonNull final StoreDataResult storeDataResult) {
            if (DEBUG) CamLog.d("invoke requestId = " + storeDataResult.getRequestedId());
            CamLog.d("KeyTimestamp STORE_COMPLETE currentElapsedRealtimeNanos = " + SystemClock.elapsedRealtimeNanos());

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Listeners get every store result, but controller-side completion waits for
                    // the final one. For example, a group of three saves notifies the listener
                    // three times and calls handleStoreFinished once.
                    if (storeDataResult.isFinalInSavingGroup()) {
                        // Handled only after the last saving in the group is finished.
                        mController.handleStoreFinished(requestId);
                        // The photo is stored: its settings and orientation go to the usage data.
                        IddPhotoEvent.Context.setSetting(CameraProSetting.getInstance().createCameraSettingsHolder());
                        IddPhotoEvent.Context.getEnv().setOrientation(mController.getUiOrientation());
                        new IddPhotoEvent().send();
                    }
                    mController.mCameraEventNotifier.onStoreFinished(requestId, storeDataResult);
                    // A picture taken for another app goes back to it.
                    if (mController.mLaunchCondition.isOneShotPhoto()) {
                        mController.mActivity.returnOneShotPhoto(storeDataResult);
                    }
                }
            });
        }

        @Override
        public void onStoreError(final int requestId, @NonNull final StoreDataResult storeDataResult) {
            if (DEBUG) CamLog.d("invoke");

            // No dialog is shown for an image data error. Every other failure shows the
            // could-not-save dialog, and it is requested from the callback's thread, before the
            // UI-thread work below.
            if (storeDataResult.getMediaSavingResult() != MediaSavingResult.FAIL_IMAGE_DATA_ERROR) {
                mController.showMessageDialog(DialogId.COULD_NOT_SAVE_PHOTO);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On error, store handling always runs for this request. On success it runs
                    // only for the last item of a saving group.
                    mController.handleStoreFinished(requestId);
                    mController.mCameraEventNotifier.onStoreError(requestId);
                }
            });
        }

        @Override
        public void onExposureStarted(final int requestId, final int duration, final boolean noShutterSound, final boolean isLongExposure) {
            if (DEBUG) CamLog.d("invoke shutter duration = " + duration);

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onExposureStarted(requestId, duration, noShutterSound, isLongExposure);
                }
            });
        }

        @Override
        public void onExposureDone(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleExposureDone(requestId);
                    mController.mCameraEventNotifier.onExposureDone(requestId);
                }
            });
        }

        @Override
        public void onChangeToReady() {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The settings holder is built when the runnable runs on the UI thread, so it
                    // reflects the settings at that moment.
                    mController.handleChangeToReady(CameraProSetting.getInstance().createCameraSettingsHolder());
                }
            });
        }

        /**
         * Unlike most callbacks here, this one and onCapturingFinished run on the caller's thread
         * and are not posted to the UI thread.
         */
        @Override
        public void onPreCaptureRequested(int requestId) {
            if (DEBUG) CamLog.d("invoke");

            CameraProSetting setting = CameraProSetting.getInstance();
            mController.mDisplayFlashController.show(setting.getCurrentCameraId());
        }

        @Override
        public void onCapturingFinished(int requestId) {
            if (DEBUG) CamLog.d("invoke");

            // The display flash is disabled before it is hidden. Remote shutter feedback is
            // cleared only while a remote is connected.
            mController.mDisplayFlashController.enable(false);
            mController.mDisplayFlashController.hide();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setShutterFeedback(false);
            }
        }
    }

	private static class BokehResultListenerImpl implements CameraStatusNotifier.BokehResultListener {

		/**
		 * Quality values below this count as poor. For example, 49 reports poor and 50 does not.
		 */
		private static final int BOKEH_MIN_ACCEPTABLE_QUALITY = 50;

		private final FragmentController mController;

		BokehResultListenerImpl(FragmentController controller) {
			mController = controller;
		}

		@Override
		public void onBokehResultChanged(int result, int quality) {
			if (CamLog.DEBUG) {
				CamLog.d("invoke: status=" + result + ", quality=" + quality);
			}
			// The boolean passed on is true when quality is under the threshold, not the raw
			// quality value.
			mController.mCameraEventNotifier.onBokehResultChanged(result, quality < BOKEH_MIN_ACCEPTABLE_QUALITY);
		}
	}

	private static class BurstQueueingCountUpdatedListenerImpl implements CameraStatusNotifier.BurstQueueingCountUpdatedListener {

		private final FragmentController mController;

		public BurstQueueingCountUpdatedListenerImpl(FragmentController controller) {
			mController = controller;
		}

		@Override
		public void onBurstQueueingCountUpdated(final int queueingCount) {
			if (CamLog.DEBUG) {
				CamLog.d("invoke: queueingCount =" + queueingCount);
			}

			// The flag is set on the calling thread before the UI update is posted, so readers see
			// it at once. A count of 0 clears it.
			mController.mIsBurstPostProcessing = queueingCount > 0;
			// The notifier is only called on the UI thread, whatever thread this callback arrives
			// on.
			mController.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mController.mCameraEventNotifier.onBurstQueueingCountUpdated(queueingCount);
				}
			});
		}
	}

	/**
	 * This is an inner, non-static class because it reads controller state such as mIsEventRunning
	 * and mLastThermalStatus.
	 */
	private class BleRemoteKeyCallbackImpl implements RemoconManager.KeyCallback {

		/**
		 * Null means no remote key is currently held. It is set only when a key press passes the
		 * filter below.
		 *
		 * The remote key currently held and its level. null and 0 mean nothing is held.
		 */
		private RemoconManager.BleRemoteKeyEvents mCurrentKeyCode = null;
		private int mCurrentKeyLevel = 0;
		private boolean mIsKeyEnabled = true;

		@Override
		public void onKeyDown(final RemoconManager.BleRemoteKeyEvents keyCode, final Integer keyLevel) {
			mActivity.restartAutoPowerOffTimer();
			// S2 is only accepted while S1 is held; any other key is ignored while a key or event is active
			if (mCurrentKeyCode == null && mIsEventRunning == null) {
				if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
					return;
				}
			} else if (mCurrentKeyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1 || keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
				return;
			}

			mCurrentKeyCode = keyCode;
			// A missing level is stored as 0.
			mCurrentKeyLevel = (keyLevel == null) ? 0 : keyLevel;
			// Key state is updated on the calling thread and the handling is posted to the UI
			// thread.
			mActivity.runOnUiThread(() -> {
				// A value of -1 means no synthetic KeyEvent. Only S1, S2, REC and the zoom keys
				// map to one.
				int action = -1;
				int keyEvent = -1;
				mUserOperationNotifier.onRemoconKeyPressed();
				switch (keyCode) {
					case KEY_CODE_S1:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_FOCUS;
						}
						break;
					case KEY_CODE_S2:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_CAMERA;
						} else if (isInRecording()) {
							mCameraEventNotifier.onCaptureInRecording();
						}
						break;
					case KEY_CODE_REC:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_MEDIA_RECORD;
						}
						break;
					case KEY_CODE_ZOOM_PLUS:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_ZOOM_IN;
						}
						break;
					case KEY_CODE_ZOOM_MINUS:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_ZOOM_OUT;
						}
						break;
					case KEY_CODE_C1:
						if (!isAcceptableKeyEvent(keyCode)) {
							// Returning from the lambda skips the KeyEvent dispatch at the end. In
							// this case that dispatch is unused anyway.
							return;
						}
						CameraProSetting setting = CameraProSetting.getInstance();
						RemoteButtonCustom remoteButtonCustom = setting.get(CommonSettings.REMOTE_BUTTON_CUSTOM);
						CapturingMode capturingMode = setting.get(CommonSettings.CAPTURING_MODE);
						if (remoteButtonCustom == RemoteButtonCustom.FOCAL_LENGTH) {
							// In this mode the first press only ends focus magnification. The next
							// press performs the mode's action.
							if (mCameraOperator.isFocusMagnifying()) {
								mCameraOperator.stopFocusMagnification();
								return;
							}

							// Lens switching is not offered in high-resolution or macro capturing
							// modes.
							if (!capturingMode.isHighResolution() && !capturingMode.isMacro()) {
								mCameraEventNotifier.onLensChangedByRemocon();
							} else {
								return;
							}
						} else if (remoteButtonCustom == RemoteButtonCustom.CAPTURING_MODE) {
							if (mCameraOperator.isFocusMagnifying()) {
								mCameraOperator.stopFocusMagnification();
								return;
							}

							// Cycles P to S to M to BASIC. Basic photo, basic video and slow
							// motion jump to P. Any other mode is left unchanged.
							switch (capturingMode) {
								case PHOTO_BASIC:
								case VIDEO_BASIC:
								case VIDEO_SLOW_MOTION:
									// C1 => PHOTO_PRO_P
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_P);
									break;
								case PHOTO_PRO_P:
									// C1 => PHOTO_PRO_S
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_S);
									break;
								case PHOTO_PRO_S:
									// C1 => PHOTO_PRO_M
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_M);
									break;
								case PHOTO_PRO_M:
									// C1 => PHOTO_BASIC
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_BASIC);
									break;
								default:
									return;
							}
						} else if (remoteButtonCustom == RemoteButtonCustom.PHOTO_VIDEO) {
							mCameraEventNotifier.onToggleCapturingMode();
						} else if (remoteButtonCustom == RemoteButtonCustom.FRONT) {
							mCameraEventNotifier.onToggleFacing();
						} else if (remoteButtonCustom == RemoteButtonCustom.FOCUS_MODE) {
							if (mCameraOperator.isFocusMagnifying()) {
								mCameraOperator.stopFocusMagnification();
								return;
							}

							FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
							// Remote hints are suppressed while the last thermal status is WARNING
							// or WARNING_EXTRA.
							boolean isLatestVisible = mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING || mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING_EXTRA;
							ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());

							// All three remote focus hints are hidden first, so at most one is
							// visible after the change.
							fragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
							fragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
							fragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
							// AF_S goes to AF_C. AF_C goes to MF in pro or basic modes, or to AF_S
							// in auto photo mode. MF goes to AF_C in basic mode and to AF_S
							// otherwise.
							if (focusMode == FocusMode.AF_S) {
								// C1 => FOCUS_MODE => AF_C
								mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
								if (!isLatestVisible) {
									fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
								}
							} else if (focusMode == FocusMode.AF_C) {
								if (capturingMode.isPro() || capturingMode.isBasicMode()) {
									// C1 => FOCUS_MODE => MF
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.MF);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
									}
								} else if (capturingMode.isAutoPhotoMode()) {
									// C1 => FOCUS_MODE => AF_S
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
									}
								} else {
									return;
								}
							} else if (focusMode == FocusMode.MF) {
								if (capturingMode.isBasicMode()) {
									// C1 => FOCUS_MODE => AF_C
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
									}
								} else {
									// C1 => FOCUS_MODE => AF_S
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
									}
								}
							} else {
								return;
							}
						}
						break;
					case KEY_CODE_FOCUS_PLUS:
						if (isAcceptableKeyEvent(keyCode)) {
							mCameraEventNotifier.onFocusChangedByRemocon(true, true);
						}
						break;
					case KEY_CODE_FOCUS_MINUS:
						if (isAcceptableKeyEvent(keyCode)) {
							mCameraEventNotifier.onFocusChangedByRemocon(false, true);
						}
						break;
					case KEY_CODE_AF_ON:
						if (isAcceptableKeyEvent(keyCode)) {
							mCameraEventNotifier.onAfOnStateChangedByRemocon();
						}
						break;
				}
				// A KeyEvent is dispatched only when the key mapped to both an action and a key
				// code.
				if (action != -1 && keyEvent != -1) {
					KeyEvent e = new KeyEvent(action, keyEvent);
					// Remote keys go through the activity's normal key handling as the equivalent
					// hardware key.
					mActivity.onKeyDown(keyEvent, e);
				}
			});
		}

        @Override
        public void onKeyUp(BleRemoteKeyEvents keyCode, Integer level) {
            mActivity.restartAutoPowerOffTimer();
            // Releasing S2 while a key is held leaves the half-press still down, so the held key
            // falls back to S1 instead of clearing. Any other release clears the held key and its
            // level.
            if (keyCode == BleRemoteKeyEvents.KEY_CODE_S2 && mCurrentKeyCode != null) {
                mCurrentKeyCode = BleRemoteKeyEvents.KEY_CODE_S1;
            } else {
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }
            // The release is handled on the UI thread. S1, S2, REC and the zoom keys are replayed
            // to the activity as the matching Android key-up events, focus keys go straight to the
            // event notifier, and other keys do nothing on release.
            mActivity.runOnUiThread(() -> {
                int action = -1;
                int keyCode1 = -1;
                switch (keyCode) {
                    case KEY_CODE_S1:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_FOCUS;
                        break;
                    case KEY_CODE_S2:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_CAMERA;
                        break;
                    case KEY_CODE_REC:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_MEDIA_RECORD;
                        break;
                    case KEY_CODE_ZOOM_PLUS:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_ZOOM_IN;
                        break;
                    case KEY_CODE_ZOOM_MINUS:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_ZOOM_OUT;
                        break;
                    case KEY_CODE_FOCUS_PLUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(true, false);
                        break;
                    case KEY_CODE_FOCUS_MINUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(false, false);
                        break;
                    default:
                        break;
                }
                // -1 marks keys with no Android key equivalent, so no KeyEvent is sent for them.
                if (action != -1 && keyCode1 != -1) {
                    KeyEvent keyEvent = new KeyEvent(action, keyCode1);
                    mActivity.onKeyUp(keyCode1, keyEvent);
                }
            });
        }

        /**
         * Decides whether a remote key is handled in the current state. Order matters here: open
         * dialogs and the operation blocker reject every key, and S1/S2 return before the touch,
         * zoom and menu checks, so they depend only on the mode not being video.
         */
        private boolean isAcceptableKeyEvent(BleRemoteKeyEvents keyCode) {
            final CameraProSetting cameraSetting = CameraProSetting.getInstance();
            CapturingMode mode = cameraSetting.getCurrentCapturingMode();
            CameraId id = cameraSetting.getCurrentCameraId();
            VideoMfHdr hdrType = cameraSetting.get(CameraSettings.VIDEO_MF_HDR);
            RemoteButtonCustom remoteButtonCustom = cameraSetting.get(CommonSettings.REMOTE_BUTTON_CUSTOM);

            if (isInputDialogOpened()) {
                return false;
            }
            if (isMessageDialogOpened()) {
                return false;
            }
            if (isUserOperationBlockerViewShowing()) {
                return false;
            }
            if (keyCode == BleRemoteKeyEvents.KEY_CODE_S1 || keyCode == BleRemoteKeyEvents.KEY_CODE_S2) {
                return !mode.isVideo();
            }
            // REC is accepted only in video modes and skips all remaining checks.
            if (keyCode == BleRemoteKeyEvents.KEY_CODE_REC) {
                if (!mode.isVideo()) {
                    return false;
                }
            } else {
                // Every key other than S1, S2 and REC is rejected while the screen is being
                // touched.
                if (mIsScreenTouched) {
                    return false;
                }
                if (keyCode == BleRemoteKeyEvents.KEY_CODE_ZOOM_PLUS ||
                        keyCode == BleRemoteKeyEvents.KEY_CODE_ZOOM_MINUS) {
                    // always accepted
                } else if (keyCode == BleRemoteKeyEvents.KEY_CODE_C1 &&
                        remoteButtonCustom == RemoteButtonCustom.FRONT &&
                        mode.isSlowMotion()) {
                    return false;
                } else {
                    // The remaining keys also need keys enabled, no zoom in progress and no modal
                    // menu open.
                    if (!mIsKeyEnabled) {
                        return false;
                    }
                    if (mIsZooming) {
                        return false;
                    }
                    if (isModalMenuOpened()) {
                        return false;
                    }

                    // Focus +/- work only in manual focus, and AF_ON works only outside it and
                    // only in pro mode. With AF lock on, AF_ON is the only key left.
                    if (cameraSetting.get(CameraSettings.FOCUS_MODE) != FocusMode.MF &&
                            (keyCode == BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS ||
                                    keyCode == BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS)) { // not MF Mode
                        return false;
                    }
                    if (cameraSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.MF &&
                            keyCode == BleRemoteKeyEvents.KEY_CODE_AF_ON) { // MF Mode
                        return false;
                    }
                    if (keyCode != BleRemoteKeyEvents.KEY_CODE_AF_ON &&
                            cameraSetting.get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON) { // AFL ON
                        return false;
                    }
                    if (keyCode == BleRemoteKeyEvents.KEY_CODE_AF_ON && !mode.isPro()) {
                        return false;
                    }
                    // While a snapshot is saving, keys pass only during burst post-processing, and
                    // then only AF_ON, focus +/-, or C1 set to FOCUS_MODE.
                    if (mIsSnapshotSaving) {
                        if (!mIsBurstPostProcessing) {
                            return false;
                        }
                        if (keyCode == BleRemoteKeyEvents.KEY_CODE_C1) {
                            if (remoteButtonCustom != RemoteButtonCustom.FOCUS_MODE) {
                                return false;
                            }
                        } else if (keyCode != BleRemoteKeyEvents.KEY_CODE_AF_ON &&
                                keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS &&
                                keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS) {
                            return false;
                        }
                    }
                    // Outside preview, keys pass only while recording. Then only focus +/- pass,
                    // or C1 set to FOCAL_LENGTH when the mode has seamless zoom or the tele
                    // physical camera supports optical zoom for the current HDR and frame-rate
                    // setting.
                    if (!isPreview()) {
                        if (!isInRecording() ||
                                (keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS &&
                                        keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS &&
                                        (keyCode != BleRemoteKeyEvents.KEY_CODE_C1 ||
                                                remoteButtonCustom != RemoteButtonCustom.FOCAL_LENGTH ||
                                                (!mode.isSeamlessZoom() &&
                                                        (id != CameraId.TELE_PHYSICAL ||
                                                                !PlatformCapability.isOpticalZoomSupported(id, hdrType, cameraSetting.get(CameraSettings.CAPTURE_FPS).isHfr())))))) {
                            return false;
                        }
                    }

                }
            }
            return true;
        }

        /**
         * Releases whatever remote key is still held. A held S2 implies S1 is also down, so both
         * are released with S2 first: the S2 release moves the held key to S1, and the S1 release
         * then clears it.
         */
        private void clearKeyCode() {
            if (mCurrentKeyCode != null) {
                if (mCurrentKeyCode == BleRemoteKeyEvents.KEY_CODE_S2) {
                    onKeyUp(BleRemoteKeyEvents.KEY_CODE_S2, mCurrentKeyLevel);
                    onKeyUp(BleRemoteKeyEvents.KEY_CODE_S1, mCurrentKeyLevel);
                } else {
                    onKeyUp(mCurrentKeyCode, mCurrentKeyLevel);
                }
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }
        }

        /**
         * Other events may proceed while nothing is held, or while the held key is one replayed as
         * an Android key (S1, S2, REC, zoom). While a focus, C1 or AF_ON key is held they are
         * refused.
         */
        private boolean canAcceptOtherEvent() {
            if (mCurrentKeyCode != null) {
                switch (mCurrentKeyCode) {
                    case KEY_CODE_S1:
                    case KEY_CODE_S2:
                    case KEY_CODE_REC:
                    case KEY_CODE_ZOOM_PLUS:
                    case KEY_CODE_ZOOM_MINUS:
                        return true;
                    default:
                        return false;
                }
            } else {
                return true;
            }
        }

        private void setKeyEnabled(boolean isEnable) {
            mIsKeyEnabled = isEnable;
        }
	}

    /**
     * Auto focus callback.
     */
    private static class AutoFocusCallbackImpl implements CameraAccessor.AutoFocusCallback {

        private final FragmentController mController;

        private final FragmentManager mFragmentManager;

        private final boolean mIsAfOnRequest;

        /**
         * Used for ordinary focus requests. mIsAfOnRequest stays false, so a finished focus never
         * changes the camera state.
         */
        AutoFocusCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {

            mController = controller;
            mFragmentManager = fragmentManager;
            mIsAfOnRequest = false;
        }

        AutoFocusCallbackImpl(boolean isAfOnRequest, FragmentController controller, FragmentManager fragmentManager) {

            mController = controller;
            mFragmentManager = fragmentManager;
            mIsAfOnRequest = isAfOnRequest;
        }

        @Override
        public void onAutoFocusDone(int status, boolean success, int flashColor) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // The remote's AF indicator mirrors the focus result only while a remote is connected.
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(success);
            }
            // A zero color means no display flash is needed.
            mController.mDisplayFlashController.enable(flashColor != 0);
            mController.mDisplayFlashController.setColor(Color.red(flashColor), Color.green(flashColor), Color.blue(flashColor));
            mController.getViewFinderFragment(mFragmentManager).onAutoFocusDone(success);
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusStateLocked(success);
            // For an AF-ON request, a finished focus moves the camera state to auto-focus lock.
            // The change is posted to the UI thread.
            if (mIsAfOnRequest) {
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.changeCameraStateToAfl();
                    }
                });
            }
        }

        @Override
        public void onFocusAreaUpdated(final boolean isFocusRendering, Rect[] areas) {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            CameraProSetting cameraSetting = CameraProSetting.getInstance();
            // In continuous AF, the remote's indicator follows focus rendering only while AF is
            // awaited, held by AF-ON, or preparing capture. In other states the indicator is set
            // from onAutoFocusDone.
            if (mController.mIsRemoconConnected
                    && cameraSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C
                    && (mController.mCameraState == CameraState.WAITING_AF_OM
                    || mController.mCameraState == CameraState.PREVIEWING_WITH_AF_ON
                    || mController.mCameraState == CameraState.WAITING_PREPARE_CAPTURE)) {
                mController.mRemoconManager.setAfStatusFeedback(isFocusRendering);
            }
            mController.getViewFinderFragment(mFragmentManager).setMultiAutoFocusArea(isFocusRendering, areas);
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusAreaUpdated(isFocusRendering);
        }

        @Override
        public void onAutoFocusCanceled() {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            mController.mDisplayFlashController.enable(false);
            final ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
            // Focus is reset on the fragment before it is told of the cancel.
            fragment.resetFocus();
            fragment.onAutoFocusCanceled();
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusCanceled();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(false);
            }
            // A canceled focus always returns the state to preview.
            mController.changeStateToPreview();
        }
    }

    private static class AutoFlashListenerImpl implements CameraStatusNotifier.AutoFlashListener {
        private final FragmentController mController;

        AutoFlashListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAutoFlashChanged(boolean on) {
            mController.mCameraEventNotifier.onAutoFlashChanged(on);
        }
    }

    private class AutoHdrListenerImpl implements CameraStatusNotifier.AutoHdrListener {
        private final FragmentController mController;

        AutoHdrListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAutoHdrChanged(boolean on) {
            mController.mCameraEventNotifier.onAutoHdrChanged(on);
        }
    }

    private static class ApertureDetectListenerImpl implements CameraStatusNotifier.ApertureDetectListener {
        private final FragmentController mController;

        ApertureDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onApertureDetected(float fnumber) {
            mController.mCameraEventNotifier.onApertureDetected(fnumber);
        }
    }

    private static class AeAwbLockStateListenerImpl implements CameraStatusNotifier.AeAwbLockStateListener {
        private final FragmentController mController;

        public AeAwbLockStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAeAwbLockStateChanged(boolean aeLocked, boolean wbLocked) {
            mController.mCameraEventNotifier.onAeAwbLockStateChanged(aeLocked, wbLocked);
        }
    }

}
