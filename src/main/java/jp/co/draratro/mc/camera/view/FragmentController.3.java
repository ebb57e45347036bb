package jp.co.draratro.mc.camera.view;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.OrientationService;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.RotationUtil;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextThermalWarning;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode;
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

/**
 * Routes key, touch, dialog and hint events through acceptance checks, and drives the operation
 * fragments from the current camera state.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * Camera state that gates user events: mode-dial changes act only in PREVIEWING, and capture
     * preparation starts only from preview or COUNTING_SELF_TIMER.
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

    private EventProcedure mEventProcedure;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    private CameraState mCameraState = CameraState.INIT;
    private boolean mIsZooming = false;
    private ScreenLauncherImpl mScreenLauncher;
    private CameraOperatorImpl mCameraOperator;
    private CameraEventListener mCameraEventNotifier;
    private MessageControllerImpl mRequestMessageListener;
    private UserOperationListener mUserOperationNotifier;
    private QrDetectionResult mQrDetectionResult;
    private GestureShutter mGestureShutter;
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener;
    /**
     * Source of the event being handled; while it is a key event, keys from a different device id
     * are rejected.
     */
    private EventProcedure.EventSource mIsEventRunning;
    private BleRemoteKeyCallbackImpl mBleRemoteKeyCallback = new BleRemoteKeyCallbackImpl();
    /**
     * Last touched area, re-applied by restoreTouchEffect; null means there is nothing to restore.
     */
    private Rect mTouchedRect = null;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean mIsScreenTouched;
    private final CameraActivity mActivity;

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
        ).observe(mActivity, p -> changeOperationLayout((Boolean) p.first, (Boolean) p.second));

        // モード変更中、カメラ切り替え中、フォーカシングマグニファイア準備中にはUserOperationBlockerを表示して、画面をタッチ操作できなくする。
        CameraStatusModel cameraStatusViewModel = cameraViewModel.getCameraStatusModel();
        LiveDataMediators.INSTANCE.notNulls(
                cameraStatusViewModel.isModeChanging(),
                cameraStatusViewModel.isDialPickerScrolling(),
                Pair::new
        ).observe(mActivity, p -> {
            boolean isModeChanging = (Boolean) p.first;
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
        if ((Boolean) requireViewModel(CameraViewModel.class).getCameraStatusModel().isFallbackModeChanging().getValue()) {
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

}
