package jp.co.draratro.mc.camera.view;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private final CameraAccessor mCameraAccessor;
    private CameraOperatorImpl mCameraOperator;
    private CameraEventListener mCameraEventNotifier;
    private Rect mTouchedRect = null;

    /**
     * Key/value pairs that override the current settings while a custom white balance is being
     * fetched. Each key is reapplied from the current settings when fetching finishes.
     */
    private static final List<Pair> STATIC_SETTINGS_ON_CUSTOM_WB;

    private enum CallbackType {
        RESUME_PROCESS, MODE_CHANGE, LENS_CHANGE, VIDEO_FPS_CHANGE, VIDEO_MF_HDR_CHANGE
    }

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
        WAITING_STOP_RECORD
    }

    /**
     * Carries out camera operations requested by the UI, reading and writing settings through the
     * CameraProSetting singleton.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final FragmentController mController;
        private final CameraAccessor mCameraAccessor;
        private final FragmentManager mFragmentManager;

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
                if (((HybridZoom) setting.get(CameraSettings.HYBRID_ZOOM)) != prevHybridZoom) {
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
    }
}
