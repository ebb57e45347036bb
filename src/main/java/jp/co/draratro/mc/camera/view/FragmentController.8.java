package jp.co.draratro.mc.camera.view;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.util.MaxVideoSize;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextQuickRecord;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;

public class FragmentController implements PreferenceManager.OnActivityResultListener {

    private enum CameraState {
        INIT, OPENING, PREVIEWING,
        WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,
        PREVIEWING_WITH_AF_ON, WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING, BURST_CAPTURING,
        COUNTING_SELF_TIMER,
        RECORDING, PAUSE_RECORDING, WAITING_STOP_RECORD
    }

    private final CameraActivity mActivity;

    private final CameraAccessor mCameraAccessor;

    private CameraEventListener mCameraEventNotifier;

    private final Storage mStorage;

    private final LaunchConditionImpl mLaunchCondition;

    private CameraState mCameraState = CameraState.INIT;

    private RecordingProfile mLastRecordingProfile;

    private final IncrementalId mRequestIdGenerator = new IncrementalId();

    private boolean mIsSnapshotSaving;
    private boolean mIsBurstPostProcessing;

    private boolean mIsZooming = false;

    private final MessageDialogController mMessageDialogController;

    private SettingAppearanceChecker mSettingAppearanceChecker =
            new SettingAppearanceChecker(CameraProSetting.getInstance());

    private boolean mOnConnectionFailedEnable = false;
    private boolean mOnDisconnectedEnable = false;

    private Runnable mShowVideoHDRCautionDialogTask = new Runnable() {
        @Override
        public void run() {
            if (!mMessageDialogController.isOpened()) {
                showMessageDialog(DialogId.VIDEO_HDR_CAUTION);
            }
        }
    };

    private Runnable mQuickRecordNotificationTask;
    /**
     * A static class holding an explicit controller reference; mCameraEventNotifier is read at
     * each progress call, so it must be set by then.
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
                    CameraApplication.getUiThreadHandler().postDelayed(mShowVideoHDRCautionDialogTask, 500L);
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
}
