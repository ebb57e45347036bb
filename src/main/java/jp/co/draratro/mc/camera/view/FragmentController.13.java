package jp.co.draratro.mc.camera.view;
import android.preference.PreferenceManager;
import android.util.Pair;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.LedLight;
import jp.co.draratro.mc.camera.controller.selftimerfeedback.SelfTimerFeedback;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.recorder.AudioLevelMonitor;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

/**
 * Manages fragment transaction and camera operation
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();

    /**
     * Starts in INIT until the camera is opened.
     */
    private CameraState mCameraState = CameraState.INIT;

    private CameraEventListener mCameraEventNotifier;

    private ExternalDisplayFragment mExternalDisplayFragment;
    private RemoconManager mRemoconManager; // for SELF_TIMER Timer Feedback
    private boolean mIsRemoconConnected;
    private boolean mIsExtDispConnected = false;
    private boolean mOnConnectionFailedEnable = false;
    private boolean mOnDisconnectedEnable = false;

    /**
     * Static nested class holding an explicit controller reference. It forwards recording progress
     * to the current event listener.
     */
    private static class RecordingProgressImpl
            implements CameraStatusNotifier.RecordingProgressListener {

        private final FragmentController mController;

        RecordingProgressImpl(FragmentController fragmentController) {
            mController = fragmentController;
        }

        @Override
        public void onRecordingProgress(int elapsedTime) {
            mController.mCameraEventNotifier.onRecordingProgress(elapsedTime);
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
            ArrayList<Pair<? extends SettingKey.Key, ?>> value = new ArrayList<>();
            value.add(Pair.create(CameraSettings.FLASH,
                    (Flash) CameraProSetting.getInstance().get(CameraSettings.FLASH)));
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
            mController.launchCameraSettings(false, key);
        }

        @Override
        public void launchGoogleLensActivity() {
            mController.launchGoogleLensActivity();
        }
    }

    private class SettingChangedListenerImpl implements CameraProSettingChangedListener {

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

    /**
     * Reason passed to switchModeAndCamera for a full camera reopen.
     */
    private enum CallbackType {
        RESUME_PROCESS, MODE_CHANGE, LENS_CHANGE, VIDEO_FPS_CHANGE, VIDEO_MF_HDR_CHANGE
    }

    /**
     * Camera lifecycle states used to decide how events and setting completions are handled.
     */
    private enum CameraState {
        INIT, OPENING, PREVIEWING, WAITING_PREPARE_CAPTURE, WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM, PREVIEWING_WITH_AF_ON, WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING, BURST_CAPTURING, COUNTING_SELF_TIMER,
        RECORDING, PAUSE_RECORDING,
        WAITING_STOP_RECORD
    }
}
