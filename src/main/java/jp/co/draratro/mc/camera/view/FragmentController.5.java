package jp.co.draratro.mc.camera.view;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.View;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.ArrayList;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private boolean mIsBatteryStatusCritical = false;
    private final CameraActivity mActivity;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private SystemEventNotifier.SystemEventListener mSystemEventListener;
    /**
     * Static nested class that keeps an explicit controller reference and forwards each system
     * event to the matching handler method.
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
    private RecordingProfile mLastRecordingProfile;
    private CameraProSettingChangedListener mSettingChangedListener;
    private Handler mSettingChangeHandler;
    private HandlerThread mSettingChangeHandlerThread;
    private RtmpManager.RtmpNotifyListener mRtmpNotifyListener;
    private CameraStatusNotifier.SsIsoEvDetectListener mSsIsoEvDetectListener;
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

    private NetworkManager.NetworkStateListener mNetworkStateListener;
    /**
     * This is a non-static inner class because it reads mActivity and mExternalDisplayFragment.
     * The work is posted to the UI thread before the view model and the fragment are touched.
     */
    private class NetworkStateListenerImpl implements NetworkManager.NetworkStateListener {
        @Override
        public void onConnectStateChanged(final NetworkManager.NetworkState state, final NetworkManager.ConnectLevel level) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requireViewModel(CameraViewModel.class).getIndicatorUiState().onConnectStateChanged(state, level);
                    mExternalDisplayFragment.setCurrentNetworkStatus(state, level);
                }
            });
        }
    }

    private CameraStatusNotifier.LowLightStateListener mLowLightStateListener;
    private static class LowLightStateListenerImpl implements CameraStatusNotifier.LowLightStateListener {
        private final FragmentController mController;

        LowLightStateListenerImpl(final FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onLowLightStateChanged(final boolean detected) {
            mController.mCameraEventNotifier.onLowLightStateChanged(detected);
            IddPhotoEvent.Context.getEnv().setNightAvailable(detected);
        }
    }
    private CameraStatusNotifier.CropRegionListener mCropRegionListener;
    /**
     * Holds no controller reference and only writes the region into the PositionConverter
     * singleton.
     */
    private static class CropRegionListenerImpl implements CameraStatusNotifier.CropRegionListener {
        @Override
        public void onCropRegionChanged(final Rect region) {
            PositionConverter.getInstance().setCropRegion(region);
        }
    }

    private StorageStatusNotifier.StorageStateListener mStorageStateListener;
    private final StorageStatusNotifier mStorageStatusNotifier;
    private CameraStatusNotifier.AeAwbLockStateListener mAeAwbLockStateListener;
    private CameraStatusNotifier.ApertureDetectListener mApertureDetectListener;
    private CameraStatusNotifier.AutoFlashListener mAutoFlashListener;
    private CameraStatusNotifier.AutoHdrListener mAutoHdrListener;

    private CameraStatusNotifier.BokehResultListener mBokehResultListener;
    private CameraStatusNotifier.BurstQueueingCountUpdatedListener mBurstQueueingCountUpdatedListener;
    private CameraStatusNotifier.DeviceListener mDeviceListener;
    private CameraStatusNotifier.FaceDetectListener mFaceDetectListener;
    private CameraStatusNotifier.FallbackStateListener mFallbackStateListener;
    private CameraStatusNotifier.FocusMagnificationResultListener mFocusMagnificationResultListener;
    private CameraStatusNotifier.HandShutterDetectionListener mHandShutterDetectionListener;
    private CameraStatusNotifier.HistogramUpdateListener mHistogramUpdateListener;

    private CameraStatusNotifier.QrCodeDetectListener mQrCodeDetectListener;

    private QrDetectionResult mQrDetectionResult;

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
            CameraApplication.getUiThreadHandler().postDelayed(mHideCoverTask, 250L);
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
        return (Boolean) requireViewModel(CameraViewModel.class).getCaptureControlUiState().isQuickRecordStarted().getValue()
                || CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord();
    }
}
