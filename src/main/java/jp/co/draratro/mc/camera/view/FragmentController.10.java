package jp.co.draratro.mc.camera.view;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.util.Pair;
import androidx.fragment.app.DialogFragment;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeCheckEventStatusThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiStateKt;
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

/**
 * Fragment controller
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    private final CameraActivity mActivity;
    private final LaunchConditionImpl mLaunchCondition;
    private final Storage mStorage;
    private final MessageDialogController mMessageDialogController;
    private CameraEventListener mCameraEventNotifier;

    private boolean mIsBackFromAnotherScreen = false;
    private boolean mIsRecording = false;
    private boolean mIsRestartYoutubeStreaming = false;
    private Future mYoutubeAuthFuture = null;
    private Future mYoutubeDetailDataFuture = null;
    private Future mYouTubeTokenExchangeFuture = null;
    private Future mYouTubeChannelNameFuture = null;
    private Future mFacebookLiveToListFuture = null;
    private Future mYoutubeLiveChatBanFuture = null;
    private Future mYouTubeLiveEventStatusFuture = null;
    private boolean mIsSnapshotSaving;
    private int mLastCaptureRequestId;
    private boolean mPrepareSnapshotDone = false;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (CamLog.VERBOSE) CamLog.d("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
        if (requestCode == 22) {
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
        } else if (requestCode == 27) {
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
        } else if (requestCode == 15) {
            return true;
        } else if (requestCode == 34 || requestCode == 35) {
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

}
