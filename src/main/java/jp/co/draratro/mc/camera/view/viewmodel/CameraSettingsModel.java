/*
 * Mirrors a CameraSettingsHolder into one MutableLiveData per setting and hands each out only as
 * LiveData, so only this class writes them. Every write from a holder goes through update. It
 * copies the holder's getters, asks a lazily built SettingAppearanceChecker for ten per-key
 * appearances, computes the digital zoom flag and the burst limit, and passes each value to set,
 * where the all flag picks between always notifying and notifying only on inequality. The mode
 * flags, lens pair, speed ratio and streaming readiness are LiveDataMediators combinations of
 * those fields, so update never writes them. Shutter speed, ISO, EV and the focus magnification
 * result arrive through their own callbacks, and no holder update changes them. Declaration order
 * matters, because the instance initializer has to run after the source fields exist and before
 * the mediators are built.
 */
package jp.co.draratro.mc.camera.view.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Objects;

import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.state.DeviceStateConstants;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.view.util.UiText;

/**
 * The camera settings as LiveData for the UiStates, view binders and data-bound layouts. Each value
 * starts from the current settings of CameraProSetting, which the UiStates built with this model
 * read at once; later CameraViewModel forwards each onCameraSettingsChanged(holder). That full
 * update sets every value, equal or not, so observers that only want changes use
 * distinctUntilChanged. The keyed update sets only the values that differ. All
 * methods run on the main thread.
 */
public class CameraSettingsModel {

    /**
     * Shutter speed, ISO and EV the camera detected, as reported by onSsIsoEvDetected.
     */
    public static final class SsIsoEvData {
        /**
         * The shutter speed is kept as a long while ISO and EV are ints; all three fields are
         * final and there are no setters, so an instance never changes after construction.
         */
        private final long mSs;
        private final int mIso;
        private final int mEv;

        /**
         * Stores the arguments as given with no range check or conversion, so the values keep
         * whatever units the caller of onSsIsoEvDetected passes.
         */
        public SsIsoEvData(long ss, int iso, int ev) {
            mSs = ss;
            mIso = iso;
            mEv = ev;
        }

        public long getSs() {
            return mSs;
        }

        public int getIso() {
            return mIso;
        }

        public int getEv() {
            return mEv;
        }
    }

    /**
     * The whole holder; update writes it before any single value, and a keyed update replaces it
     * only when CameraSettingsHolder.equals reports a difference, the same rule as for every other
     * value.
     */
    private final MutableLiveData<CameraSettingsHolder> mCameraSettingsHolder = new MutableLiveData<>();
    /**
     * From here down to mEnduranceMode, each field mirrors one holder getter and has no writer but
     * update, so it holds whatever the last holder returned, null included.
     */
    private final MutableLiveData<CapturingMode> mCapturingMode = new MutableLiveData<>();
    private final MutableLiveData<CameraInfo.CameraId> mCameraId = new MutableLiveData<>();
    private final MutableLiveData<DisplayMode> mDisplayMode = new MutableLiveData<>();
    private final MutableLiveData<DispCustomExtensionData> mProPhotoDispCustomExtensionData = new MutableLiveData<>();
    private final MutableLiveData<DispCustomExtensionData> mProVideoDispCustomExtensionData = new MutableLiveData<>();
    private final MutableLiveData<CapturingMode> mLastProPhotoCapturingMode = new MutableLiveData<>();
    private final MutableLiveData<CapturingMode> mLastProVideoCapturingMode = new MutableLiveData<>();
    private final MutableLiveData<AspectRatio> mAspectRatio = new MutableLiveData<>();
    private final MutableLiveData<Resolution> mResolution = new MutableLiveData<>();
    private final MutableLiveData<PhotoFormat> mPhotoFormat = new MutableLiveData<>();
    private final MutableLiveData<DriveMode> mDriveMode = new MutableLiveData<>();
    private final MutableLiveData<SelfTimer> mSelfTimer = new MutableLiveData<>();
    private final MutableLiveData<Flash> mFlash = new MutableLiveData<>();
    private final MutableLiveData<DisplayFlash> mDisplayFlash = new MutableLiveData<>();
    private final MutableLiveData<PhotoLight> mPhotoLight = new MutableLiveData<>();
    private final MutableLiveData<FocusMode> mFocusMode = new MutableLiveData<>();
    private final MutableLiveData<Float> mFocusDistance = new MutableLiveData<>();
    private final MutableLiveData<FocusMagnification> mFocusMagnification = new MutableLiveData<>();
    private final MutableLiveData<AutoFocusLock> mAutoFocusLock = new MutableLiveData<>();
    private final MutableLiveData<Peaking> mPeaking = new MutableLiveData<>();
    private final MutableLiveData<ShutterSpeed> mShutterSpeed = new MutableLiveData<>();
    private final MutableLiveData<Iso> mIso = new MutableLiveData<>();
    private final MutableLiveData<Ev> mEv = new MutableLiveData<>();
    private final MutableLiveData<Aperture> mAperture = new MutableLiveData<>();
    private final MutableLiveData<WhiteBalance> mWhiteBalance = new MutableLiveData<>();
    private final MutableLiveData<WbExtensionData> mWbExtensionData = new MutableLiveData<>();
    private final MutableLiveData<Float> mAmberBlue = new MutableLiveData<>();
    private final MutableLiveData<Integer> mBrightness = new MutableLiveData<>();
    private final MutableLiveData<SemiAutoMode> mSemiAutoMode = new MutableLiveData<>();
    private final MutableLiveData<ColorToneProfile> mColorToneProfile = new MutableLiveData<>();
    private final MutableLiveData<ProductShowcase> mProductShowcase = new MutableLiveData<>();
    private final MutableLiveData<LowLightMode> mLowLightMode = new MutableLiveData<>();
    private final MutableLiveData<ComputationalMode> mComputationalMode = new MutableLiveData<>();
    private final MutableLiveData<Integer> mBokehStrength = new MutableLiveData<>();
    private final MutableLiveData<Float> mZoomRatio = new MutableLiveData<>();
    private final MutableLiveData<Float> mBaseZoomRatio = new MutableLiveData<>();
    private final MutableLiveData<HybridZoom> mHybridZoom = new MutableLiveData<>();
    private final MutableLiveData<SuperResolutionZoom> mSuperResolutionZoom = new MutableLiveData<>();
    private final MutableLiveData<MacroMode> mMacroMode = new MutableLiveData<>();
    private final MutableLiveData<FallbackMode> mFallbackMode = new MutableLiveData<>();
    private final MutableLiveData<VideoSize> mVideoSize = new MutableLiveData<>();
    private final MutableLiveData<VideoFps> mVideoFps = new MutableLiveData<>();
    private final MutableLiveData<CaptureFps> mCaptureFps = new MutableLiveData<>();
    private final MutableLiveData<VideoHdr> mVideoHdr = new MutableLiveData<>();
    private final MutableLiveData<VideoMfHdr> mVideoMfHdr = new MutableLiveData<>();
    private final MutableLiveData<VideoQuality> mVideoQuality = new MutableLiveData<>();
    private final MutableLiveData<Mic> mMic = new MutableLiveData<>();
    private final MutableLiveData<BasicModeShutterSpeedDisplay> mBasicModeShutterSpeedDisplay = new MutableLiveData<>();
    private final MutableLiveData<BasicModeFocusDisplay> mBasicModeFocusDisplay = new MutableLiveData<>();
    private final MutableLiveData<StreamingConnectMode> mStreamingConnectMode = new MutableLiveData<>();
    private final MutableLiveData<StreamingAudioMute> mStreamingAudioMute = new MutableLiveData<>();
    private final MutableLiveData<NetworkUsage> mNetworkUsage = new MutableLiveData<>();
    /**
     * This and mEnduranceMode store getBooleanValue() of the holder's setting rather than the
     * setting object, so keyed updates compare plain Booleans.
     */
    private final MutableLiveData<Boolean> mRemoteControl = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mEnduranceMode = new MutableLiveData<>();

    // Read only to tell whether streaming can connect.
    private final MutableLiveData<String> mRtmpStreamUrl = new MutableLiveData<>();
    /**
     * None of these five strings has a getter; the mIsStreamingConnectReady mediator is their only
     * reader, and it combines them with the connect mode.
     */
    private final MutableLiveData<String> mRtmpStreamKey = new MutableLiveData<>();
    private final MutableLiveData<String> mYoutubeAccount = new MutableLiveData<>();
    private final MutableLiveData<String> mYoutubeLiveEvent = new MutableLiveData<>();
    private final MutableLiveData<String> mYoutubeAuthorizationState = new MutableLiveData<>();

    /**
     * Each appearance is recomputed on every update by checkKey from one setting key and the whole
     * holder, so it may change even when the setting it is named after did not.
     */
    private final MutableLiveData<SettingAppearance> mAspectRatioAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mFlashAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mDisplayFlashAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mPhotoLightAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mSelfTimerAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mVideoSizeAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mVideoFpsAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mProductShowcaseAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mStreamingConnectModeAppearance = new MutableLiveData<>();
    private final MutableLiveData<SettingAppearance> mNetworkUsageAppearance = new MutableLiveData<>();

    /**
     * Computed inside update from the holder rather than by a mediator, so it changes only when
     * update runs and follows the same all-or-differing rule as the settings.
     */
    private final MutableLiveData<Boolean> mIsDigitalZooming = new MutableLiveData<>();
    /**
     * Holds one of two DeviceStateConstants limits, picked by photo format inside update.
     */
    private final MutableLiveData<Integer> mMaxBurstQueueingNum = new MutableLiveData<>();

    // Detected by the camera rather than set by the user.
    private final MutableLiveData<Long> mSsValue = new MutableLiveData<>();
    /**
     * onSsIsoEvDetected writes this with setValue directly rather than through set, so every
     * detection notifies observers, even when the three numbers repeat.
     */
    private final MutableLiveData<SsIsoEvData> mSsIsoEvData = new MutableLiveData<>();
    /**
     * Written only by onFocusMagnificationResultChanged; like the two fields above it, it holds no
     * value until its first callback, and no holder update resets it.
     */
    private final MutableLiveData<CaptureResultNotifier.FocusMagnificationResult> mFocusMagResult =
            new MutableLiveData<>();

    // Set before the values derived from them are built, so those hold a value at once too, observed or not.
    {
        // Java runs field initializers and instance blocks in the order written. Moved above the
        // MutableLiveData fields, this call would hit still-null finals and throw a
        // NullPointerException; moved below the mediators, they would be built over empty sources.
        // This first update also creates mAppearanceChecker.
        update(CameraProSetting.getInstance().createCameraSettingsHolder(), true);
    }

    // Derived from the values above.
    private final LiveData<Boolean> mIsPro =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsProLambda.INSTANCE);
    /**
     * Like the other eleven flags in this group, it maps mCapturingMode alone, so camera id, zoom
     * and the rest of the holder never feed into it.
     */
    private final LiveData<Boolean> mIsProPhoto =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsProPhotoLambda.INSTANCE);
    private final LiveData<Boolean> mIsProVideo =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsProVideoLambda.INSTANCE);
    private final LiveData<Boolean> mIsVideo =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsVideoLambda.INSTANCE);
    private final LiveData<Boolean> mIsMacro =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsMacroLambda.INSTANCE);
    private final LiveData<Boolean> mIsBokeh =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsBokehLambda.INSTANCE);
    private final LiveData<Boolean> mIsHighResolution =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsHighResolutionLambda.INSTANCE);
    private final LiveData<Boolean> mIsSeamless =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsSeamlessLambda.INSTANCE);
    private final LiveData<Boolean> mIsOneShot =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsOneShotLambda.INSTANCE);
    private final LiveData<Boolean> mIsMore =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsMoreLambda.INSTANCE);
    private final LiveData<Boolean> mIsSlowMotion =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsSlowMotionLambda.INSTANCE);
    private final LiveData<Boolean> mIsStreaming =
            LiveDataMediators.INSTANCE.map(mCapturingMode, CameraSettingsModelIsStreamingLambda.INSTANCE);

    /**
     * The camera id with its base zoom ratio, the way the lens buttons name a lens.
     */
    private final LiveData<kotlin.Pair<CameraInfo.CameraId, Float>> mLens = LiveDataMediators.INSTANCE.notNulls(
            mCameraId, mBaseZoomRatio, (cameraId, baseZoomRatio) -> new kotlin.Pair<>(cameraId, baseZoomRatio));
    /**
     * Mapped from the mLens pair rather than from mCameraId directly, so it follows only what that
     * pair emits; mIsFrontCamera below is built the same way.
     */
    private final LiveData<CameraInfo.CameraId> mFacingId =
            LiveDataMediators.INSTANCE.map(mLens, CameraSettingsModelFacingIdLambda.INSTANCE);
    private final LiveData<Boolean> mIsFrontCamera =
            LiveDataMediators.INSTANCE.map(mLens, CameraSettingsModelIsFrontCameraLambda.INSTANCE);
    /**
     * Any value other than FocusMagnification.ON gives false, and so does null if the mapper is
     * called with it.
     */
    private final LiveData<Boolean> mIsFocusMagnificationOn = LiveDataMediators.INSTANCE.map(
            mFocusMagnification, focusMagnification -> focusMagnification == FocusMagnification.ON);
    /**
     * Depends on both mVideoFps and mCaptureFps, so a change to either source can produce a new
     * string resource.
     */
    private final LiveData<UiText.StringResource> mVideoSpeedRatio = LiveDataMediators.INSTANCE.notNulls(
            mVideoFps, mCaptureFps, CameraSettingsModelVideoSpeedRatioLambda.INSTANCE);
    /**
     * Depends on exactly six sources: the connect mode plus the five strings kept above for this
     * purpose. No other setting affects it.
     */
    private final LiveData<Boolean> mIsStreamingConnectReady = LiveDataMediators.INSTANCE.notNulls(
            mStreamingConnectMode, mRtmpStreamUrl, mRtmpStreamKey, mYoutubeAccount, mYoutubeLiveEvent,
            mYoutubeAuthorizationState, CameraSettingsModelIsStreamingConnectReadyLambda.INSTANCE);

    /**
     * Has no initializer on purpose. The instance block above assigns it through update before
     * this declaration is reached, and an initializer here, even = null, would run afterwards and
     * wipe that instance.
     */
    private SettingAppearanceChecker mAppearanceChecker;

    /**
     * Sets every value from the holder, also those that did not change.
     */
    public void onCameraSettingsChanged(@NonNull CameraSettingsHolder holder) {
        // Passing true also recomputes and resends all ten appearances and the two computed
        // values, even when they are equal to the previous ones.
        update(holder, true);
    }

    /**
     * Sets the values that differ from the holder's; the changed key names only say that some did.
     */
    public void onCameraSettingsChanged(@NonNull CameraSettingsHolder holder, @NonNull List<String> changedKeyNames) {
        // An empty list returns without even comparing. A non-empty one compares every field, not
        // only the named keys. For example, with changedKeyNames ["FLASH"] and a zoom ratio that
        // also moved from 1.0f to 2.0f, both mFlash and mZoomRatio are set.
        if (changedKeyNames.isEmpty()) {
            return;
        }
        update(holder, false);
    }

    /**
     * mSsValue is set first. Because setValue notifies synchronously, an observer of mSsValue that
     * reads getSsIsoEvData().getValue() at that moment still sees the previous triple.
     */
    public void onSsIsoEvDetected(long ss, int iso, int ev) {
        mSsValue.setValue(ss);
        mSsIsoEvData.setValue(new SsIsoEvData(ss, iso, ev));
    }

    public void onFocusMagnificationResultChanged(
            @NonNull CaptureResultNotifier.FocusMagnificationResult result) {
        // Uses setValue directly, so each call notifies whether or not the result equals the last
        // one.
        mFocusMagResult.setValue(result);
    }

    /**
     * Values are set one by one in the order written, and setValue notifies active observers
     * before the next line runs. During a full update, an observer of mCapturingMode that reads
     * mCameraId.getValue() therefore still sees the previous camera id. The holder is the
     * exception, since it is already current.
     */
    private void update(@NonNull CameraSettingsHolder holder, boolean all) {
        // The holder goes first, so an observer of any value below can read the whole holder.
        set(mCameraSettingsHolder, holder, all);
        set(mCapturingMode, holder.getCapturingMode(), all);
        set(mCameraId, holder.getCameraId(), all);
        set(mDisplayMode, holder.getDisplayMode(), all);
        set(mProPhotoDispCustomExtensionData, holder.getProPhotoDispCustomExtensionData(), all);
        set(mProVideoDispCustomExtensionData, holder.getProVideoDispCustomExtensionData(), all);
        set(mLastProPhotoCapturingMode, holder.getLastProPhotoCapturingMode(), all);
        set(mLastProVideoCapturingMode, holder.getLastProVideoCapturingMode(), all);
        set(mAspectRatio, holder.getAspectRatio(), all);
        set(mResolution, holder.getResolution(), all);
        set(mPhotoFormat, holder.getPhotoFormat(), all);
        set(mDriveMode, holder.getDriveMode(), all);
        set(mSelfTimer, holder.getSelfTimer(), all);
        set(mFlash, holder.getFlash(), all);
        set(mDisplayFlash, holder.getDisplayFlash(), all);
        set(mPhotoLight, holder.getPhotoLight(), all);
        set(mFocusMode, holder.getFocusMode(), all);
        set(mFocusDistance, holder.getFocusDistance(), all);
        set(mFocusMagnification, holder.getFocusMagnification(), all);
        set(mAutoFocusLock, holder.getAutoFocusLock(), all);
        set(mPeaking, holder.getPeaking(), all);
        set(mShutterSpeed, holder.getShutterSpeed(), all);
        set(mIso, holder.getIso(), all);
        set(mEv, holder.getEv(), all);
        set(mAperture, holder.getAperture(), all);
        set(mWhiteBalance, holder.getWhiteBalance(), all);
        set(mWbExtensionData, holder.getWbExtensionData(), all);
        set(mAmberBlue, holder.getAmberBlue(), all);
        set(mBrightness, holder.getBrightness(), all);
        set(mSemiAutoMode, holder.getSemiAutoMode(), all);
        set(mColorToneProfile, holder.getColorToneProfile(), all);
        set(mProductShowcase, holder.getProductShowcase(), all);
        set(mLowLightMode, holder.getLowLightMode(), all);
        set(mComputationalMode, holder.getComputationalMode(), all);
        set(mBokehStrength, holder.getBokehStrength(), all);
        set(mZoomRatio, holder.getZoomRatio(), all);
        set(mBaseZoomRatio, holder.getBaseZoomRatio(), all);
        set(mHybridZoom, holder.getHybridZoom(), all);
        set(mSuperResolutionZoom, holder.getSuperResolutionZoom(), all);
        set(mMacroMode, holder.getMacroMode(), all);
        set(mFallbackMode, holder.getFallbackMode(), all);
        set(mVideoSize, holder.getVideoSize(), all);
        set(mVideoFps, holder.getVideoFps(), all);
        set(mCaptureFps, holder.getCaptureFps(), all);
        set(mVideoHdr, holder.getVideoHdr(), all);
        set(mVideoMfHdr, holder.getVideoMfHdr(), all);
        set(mVideoQuality, holder.getVideoQuality(), all);
        set(mMic, holder.getMic(), all);
        set(mBasicModeShutterSpeedDisplay, holder.getBasicModeShutterSpeedDisplay(), all);
        set(mBasicModeFocusDisplay, holder.getBasicModeFocusDisplay(), all);
        set(mStreamingConnectMode, holder.getStreamingConnectMode(), all);
        set(mStreamingAudioMute, holder.getStreamingAudioMute(), all);
        set(mNetworkUsage, holder.getNetworkUsage(), all);
        set(mRemoteControl, holder.getRemoteControl().getBooleanValue(), all);
        set(mEnduranceMode, holder.getEnduranceMode().getBooleanValue(), all);
        set(mRtmpStreamUrl, holder.getRtmpStreamUrl(), all);
        set(mRtmpStreamKey, holder.getRtmpStreamKey(), all);
        set(mYoutubeAccount, holder.getYoutubeAccount(), all);
        set(mYoutubeLiveEvent, holder.getYoutubeLiveEvent(), all);
        set(mYoutubeAuthorizationState, holder.getYoutubeAuthorizationState(), all);

        // Created on the first update, the one the instance initializer runs, and reused
        // afterwards; it is built from the CameraProSetting singleton, not from the holder passed
        // in.
        if (mAppearanceChecker == null) {
            mAppearanceChecker = new SettingAppearanceChecker(CameraProSetting.getInstance());
        }
        set(mAspectRatioAppearance, mAppearanceChecker.checkKey(CameraSettings.ASPECT_RATIO, holder), all);
        set(mFlashAppearance, mAppearanceChecker.checkKey(CameraSettings.FLASH, holder), all);
        set(mDisplayFlashAppearance, mAppearanceChecker.checkKey(CameraSettings.DISPLAY_FLASH, holder), all);
        set(mPhotoLightAppearance, mAppearanceChecker.checkKey(CameraSettings.PHOTO_LIGHT, holder), all);
        set(mSelfTimerAppearance, mAppearanceChecker.checkKey(CameraSettings.SELF_TIMER, holder), all);
        set(mVideoSizeAppearance, mAppearanceChecker.checkKey(CameraSettings.VIDEO_SIZE, holder), all);
        set(mVideoFpsAppearance, mAppearanceChecker.checkKey(CameraSettings.VIDEO_FPS, holder), all);
        set(mProductShowcaseAppearance, mAppearanceChecker.checkKey(CameraSettings.PRODUCT_SHOWCASE, holder), all);
        set(mStreamingConnectModeAppearance, mAppearanceChecker.checkKey(CommonSettings.STREAMING_CONNECT_MODE, holder), all);
        set(mNetworkUsageAppearance, mAppearanceChecker.checkKey(CommonSettings.NETWORK_USAGE, holder), all);

        // Zoom outside the optical range of the lens is digital zoom.
        set(mIsDigitalZooming, !ZoomRatio.isInOpticalZoomRange(holder.getCameraId(),
                ZoomStep.getZoomStep(holder.getZoomRatio()), holder.getVideoMfHdr(),
                holder.getCapturingMode().isMacro(), holder.getCaptureFps().isHfr()), all);
        // A burst can queue as many images as the device state may dequeue; RAW allows fewer.
        set(mMaxBurstQueueingNum, holder.getPhotoFormat() == PhotoFormat.JPEG
                ? DeviceStateConstants.MAX_JPEG_DEQUEUE_NUM : DeviceStateConstants.MAX_RAW_DEQUEUE_NUM, all);
    }

    /**
     * With always false, Objects.equals decides. Two nulls count as equal and are skipped; an
     * empty LiveData (getValue() null) given a non-null value is set. Boxed floats compare by
     * Float.equals, so a zoom ratio of 2.0f replaced by 2.0f is skipped, while 0.0f against -0.0f
     * counts as a change.
     */
    private static <T> void set(@NonNull MutableLiveData<T> data, T value, boolean always) {
        if (always || !Objects.equals(data.getValue(), value)) {
            // setValue must be called on the main thread and dispatches before it returns, which
            // is why the call order in update decides what observers can read.
            data.setValue(value);
        }
    }

    /**
     * Each getter returns its MutableLiveData typed as LiveData, so callers cannot write to it
     * without a cast; this holds for every getter below.
     */
    public LiveData<CameraSettingsHolder> getCameraSettingsHolder() {
        return mCameraSettingsHolder;
    }

    public LiveData<CapturingMode> getCapturingMode() {
        return mCapturingMode;
    }

    public LiveData<CameraInfo.CameraId> getCameraId() {
        return mCameraId;
    }

    public LiveData<DisplayMode> getDisplayMode() {
        return mDisplayMode;
    }

    public LiveData<DispCustomExtensionData> getProPhotoDispCustomExtensionData() {
        return mProPhotoDispCustomExtensionData;
    }

    public LiveData<DispCustomExtensionData> getProVideoDispCustomExtensionData() {
        return mProVideoDispCustomExtensionData;
    }

    public LiveData<CapturingMode> getLastProPhotoCapturingMode() {
        return mLastProPhotoCapturingMode;
    }

    public LiveData<CapturingMode> getLastProVideoCapturingMode() {
        return mLastProVideoCapturingMode;
    }

    public LiveData<AspectRatio> getAspectRatio() {
        return mAspectRatio;
    }

    public LiveData<Resolution> getResolution() {
        return mResolution;
    }

    public LiveData<PhotoFormat> getPhotoFormat() {
        return mPhotoFormat;
    }

    public LiveData<DriveMode> getDriveMode() {
        return mDriveMode;
    }

    public LiveData<SelfTimer> getSelfTimer() {
        return mSelfTimer;
    }

    public LiveData<Flash> getFlash() {
        return mFlash;
    }

    public LiveData<DisplayFlash> getDisplayFlash() {
        return mDisplayFlash;
    }

    public LiveData<PhotoLight> getPhotoLight() {
        return mPhotoLight;
    }

    public LiveData<FocusMode> getFocusMode() {
        return mFocusMode;
    }

    public LiveData<Float> getFocusDistance() {
        return mFocusDistance;
    }

    public LiveData<FocusMagnification> getFocusMagnification() {
        return mFocusMagnification;
    }

    public LiveData<AutoFocusLock> getAutoFocusLock() {
        return mAutoFocusLock;
    }

    public LiveData<Peaking> getPeaking() {
        return mPeaking;
    }

    public LiveData<ShutterSpeed> getShutterSpeed() {
        return mShutterSpeed;
    }

    public LiveData<Iso> getIso() {
        return mIso;
    }

    public LiveData<Ev> getEv() {
        return mEv;
    }

    public LiveData<Aperture> getAperture() {
        return mAperture;
    }

    public LiveData<WhiteBalance> getWhiteBalance() {
        return mWhiteBalance;
    }

    public LiveData<WbExtensionData> getWbExtensionData() {
        return mWbExtensionData;
    }

    public LiveData<Float> getAmberBlue() {
        return mAmberBlue;
    }

    public LiveData<Integer> getBrightness() {
        return mBrightness;
    }

    public LiveData<SemiAutoMode> getSemiAutoMode() {
        return mSemiAutoMode;
    }

    public LiveData<ColorToneProfile> getColorToneProfile() {
        return mColorToneProfile;
    }

    public LiveData<ProductShowcase> getProductShowcase() {
        return mProductShowcase;
    }

    public LiveData<LowLightMode> getLowLightMode() {
        return mLowLightMode;
    }

    public LiveData<ComputationalMode> getComputationalMode() {
        return mComputationalMode;
    }

    public LiveData<Integer> getBokehStrength() {
        return mBokehStrength;
    }

    public LiveData<Float> getZoomRatio() {
        return mZoomRatio;
    }

    public LiveData<Float> getBaseZoomRatio() {
        return mBaseZoomRatio;
    }

    public LiveData<HybridZoom> getHybridZoom() {
        return mHybridZoom;
    }

    public LiveData<SuperResolutionZoom> getSuperResolutionZoom() {
        return mSuperResolutionZoom;
    }

    public LiveData<MacroMode> getMacroMode() {
        return mMacroMode;
    }

    public LiveData<FallbackMode> getFallbackMode() {
        return mFallbackMode;
    }

    public LiveData<VideoSize> getVideoSize() {
        return mVideoSize;
    }

    public LiveData<VideoFps> getVideoFps() {
        return mVideoFps;
    }

    public LiveData<CaptureFps> getCaptureFps() {
        return mCaptureFps;
    }

    public LiveData<VideoHdr> getVideoHdr() {
        return mVideoHdr;
    }

    public LiveData<VideoMfHdr> getVideoMfHdr() {
        return mVideoMfHdr;
    }

    public LiveData<VideoQuality> getVideoQuality() {
        return mVideoQuality;
    }

    public LiveData<Mic> getMic() {
        return mMic;
    }

    public LiveData<BasicModeShutterSpeedDisplay> getBasicModeShutterSpeedDisplay() {
        return mBasicModeShutterSpeedDisplay;
    }

    public LiveData<BasicModeFocusDisplay> getBasicModeFocusDisplay() {
        return mBasicModeFocusDisplay;
    }

    public LiveData<StreamingConnectMode> getStreamingConnectMode() {
        return mStreamingConnectMode;
    }

    public LiveData<StreamingAudioMute> getStreamingAudioMute() {
        return mStreamingAudioMute;
    }

    public LiveData<NetworkUsage> getNetworkUsage() {
        return mNetworkUsage;
    }

    /**
     * Holds the Boolean from getBooleanValue, not the holder's setting type; getEnduranceMode
     * works the same way.
     */
    public LiveData<Boolean> getRemoteControl() {
        return mRemoteControl;
    }

    public LiveData<Boolean> getEnduranceMode() {
        return mEnduranceMode;
    }

    /**
     * Unlike the setting getters, the appearance values depend on the whole holder at the last
     * update, not on one setting.
     */
    public LiveData<SettingAppearance> getAspectRatioAppearance() {
        return mAspectRatioAppearance;
    }

    public LiveData<SettingAppearance> getFlashAppearance() {
        return mFlashAppearance;
    }

    public LiveData<SettingAppearance> getDisplayFlashAppearance() {
        return mDisplayFlashAppearance;
    }

    public LiveData<SettingAppearance> getPhotoLightAppearance() {
        return mPhotoLightAppearance;
    }

    public LiveData<SettingAppearance> getSelfTimerAppearance() {
        return mSelfTimerAppearance;
    }

    public LiveData<SettingAppearance> getVideoSizeAppearance() {
        return mVideoSizeAppearance;
    }

    public LiveData<SettingAppearance> getVideoFpsAppearance() {
        return mVideoFpsAppearance;
    }

    public LiveData<SettingAppearance> getProductShowcaseAppearance() {
        return mProductShowcaseAppearance;
    }

    public LiveData<SettingAppearance> getStreamingConnectModeAppearance() {
        return mStreamingConnectModeAppearance;
    }

    public LiveData<SettingAppearance> getNetworkUsageAppearance() {
        return mNetworkUsageAppearance;
    }

    /**
     * Returns the same mediator on every call, so observers added through separate calls share one
     * source.
     */
    public LiveData<Boolean> isPro() {
        return mIsPro;
    }

    public LiveData<Boolean> isProPhoto() {
        return mIsProPhoto;
    }

    public LiveData<Boolean> isProVideo() {
        return mIsProVideo;
    }

    public LiveData<Boolean> isVideo() {
        return mIsVideo;
    }

    public LiveData<Boolean> isMacro() {
        return mIsMacro;
    }

    public LiveData<Boolean> isBokeh() {
        return mIsBokeh;
    }

    public LiveData<Boolean> isHighResolution() {
        return mIsHighResolution;
    }

    public LiveData<Boolean> isSeamless() {
        return mIsSeamless;
    }

    public LiveData<Boolean> isOneShot() {
        return mIsOneShot;
    }

    public LiveData<Boolean> isMore() {
        return mIsMore;
    }

    public LiveData<Boolean> isSlowMotion() {
        return mIsSlowMotion;
    }

    public LiveData<Boolean> isStreaming() {
        return mIsStreaming;
    }

    /**
     * A new kotlin.Pair is built for each emission. Pair compares by contents, so equality checks
     * on it work but identity checks do not.
     */
    public LiveData<kotlin.Pair<CameraInfo.CameraId, Float>> getLens() {
        return mLens;
    }

    public LiveData<CameraInfo.CameraId> getFacingId() {
        return mFacingId;
    }

    public LiveData<Boolean> isFrontCamera() {
        return mIsFrontCamera;
    }

    public LiveData<Boolean> isFocusMagnificationOn() {
        return mIsFocusMagnificationOn;
    }

    /**
     * Written by update, not by a mediator. Under a keyed update it notifies only when the optical
     * range result flips, for example when the zoom step moves from inside the lens range to
     * outside it.
     */
    public LiveData<Boolean> isDigitalZooming() {
        return mIsDigitalZooming;
    }

    public LiveData<Boolean> isStreamingConnectReady() {
        return mIsStreamingConnectReady;
    }

    public LiveData<UiText.StringResource> getVideoSpeedRatio() {
        return mVideoSpeedRatio;
    }

    /**
     * Only the two DeviceStateConstants limits can appear here: the JPEG one for PhotoFormat.JPEG
     * and the RAW one for any other format, null included.
     */
    public LiveData<Integer> getMaxBurstQueueingNum() {
        return mMaxBurstQueueingNum;
    }

    /**
     * Null until the first onSsIsoEvDetected; on each detection it is updated before
     * getSsIsoEvData.
     */
    public LiveData<Long> getSsValue() {
        return mSsValue;
    }

    public LiveData<SsIsoEvData> getSsIsoEvData() {
        return mSsIsoEvData;
    }

    /**
     * Null until the first focus magnification callback; holder updates leave it unchanged.
     */
    public LiveData<CaptureResultNotifier.FocusMagnificationResult> getFocusMagResult() {
        return mFocusMagResult;
    }
}
