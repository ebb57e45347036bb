package jp.co.draratro.mc.camera.view;
import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryFlip;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.idd.value.IddSettingKey;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveCallback;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.FacebookLivePrepareTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.subdisplay.UsbResponseListener;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    /**
     * TEMP_ACTIVATE is the only state that the timeout task reverts to DEACTIVATE.
     */
    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE,
    }

    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final MessageDialogController mMessageDialogController;
    private EnduranceMode mEnduranceModeState = EnduranceMode.DEACTIVATE;
    private boolean mIsExtDispConnected = false;
    private CameraEventListener mCameraEventNotifier;
    private UsbConnectionManager mUsbConnectionManager;
    private ExternalDisplayFragment mExternalDisplayFragment;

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
                    ((GoogleJsonError.ErrorInfo) e.getDetails().getErrors().get(0)).getReason().equals("authError");
                    break;
                case 403:
                    // A disabled chat only shows a message and the stream goes on, while an ended
                    // chat stops recording and reports failure.
                    if (((GoogleJsonError.ErrorInfo) e.getDetails().getErrors().get(0)).getReason().equals("liveChatDisabled")) {
                        getBasicModeMainFragment(false).switchLiveChatDisabledMessageVisibility(true);
                    } else if (((GoogleJsonError.ErrorInfo) e.getDetails().getErrors().get(0)).getReason().equals("liveChatEnded")) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
                case 404:
                    if (((GoogleJsonError.ErrorInfo) e.getDetails().getErrors().get(0)).getReason().equals("liveChatNotFound")) {
                        stopRecording();
                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_FAILED);
                    }
                    break;
            }
        }
    }

    private enum YouTubeAuthThreadState {
        IDLE,
        RUNNING,
        POOLING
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

    /**
     * Forwards every system event unchanged to the matching handler on the controller.
     */
    private static class SystemEventListenerImpl implements SystemEventNotifier.SystemEventListener {
        private final FragmentController mController;

        SystemEventListenerImpl(FragmentController controller) {
            super();
            mController = controller;
        }

        @Override
        public void onBatteryStateChanged(SystemEventNotifier.BatteryStatus status) {
            mController.handleBatteryStateChanged(status);
        }

        @Override
        public void onBatteryLevelChanged(int level) {
            mController.handleBatteryLevelChanged(level);
        }

        @Override
        public void onThermalStateChanged(SystemEventNotifier.ThermalStatus status) {
            mController.handleThermalStateChanged(status);
        }

        @Override
        public void onPowerConnectionChanged(boolean connected) {
            mController.handlePowerConnectionStateChanged(connected);
        }

        @Override
        public void onTempEnduranceModeActivated() {
            mController.tempEnduranceModeActivated();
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
}
