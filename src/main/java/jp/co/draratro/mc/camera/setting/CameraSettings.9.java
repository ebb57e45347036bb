package jp.co.draratro.mc.camera.setting;
import android.graphics.Rect;
import android.util.Range;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Holds the camera settings for one capturing mode and camera id. Setters write to mPreferences
 * only when the value changes, and the resolve methods bring dependent settings back in line after
 * one of them moves.
 */
public class CameraSettings extends SettingsBase {
    /**
     * Setting key for aspect ratio.
     */
    public static final Key<AspectRatio> ASPECT_RATIO
        = new Key<>("ASPECT_RATIO", 24, AspectRatio.class);

    /**
     * Setting key for DriveMode.
     */
    public static final Key<DriveMode> DRIVE_MODE
        = new Key<>("DRIVE_MODE", 24, DriveMode.class);

    /**
     * Setting key for SelfTimer.
     */
    public static final Key<SelfTimer> SELF_TIMER
        = new Key<>("SELF_TIMER", 0, SelfTimer.class);

    /**
     * Setting key for flash.
     */
    public static final Key<Flash> FLASH
        = new Key<>("FLASH", 24, Flash.class);

    /**
     * Setting key for focus distance.
     */
    public static final Key<Float> FOCUS_DISTANCE
        = new Key<>("FOCUS_DISTANCE", 280, Float.class);

    /**
     * Setting key for HDR.
     */
    public static final Key<Hdr> HDR
        = new Key<>("HDR", 16, Hdr.class);

    /**
     * Setting key for ISO.
     */
    public static final Key<Iso> ISO
        = new Key<>("ISO", 1088, Iso.class);

    /**
     * Setting key for resolution.
     */
    public static final Key<Resolution> RESOLUTION
        = new Key<>("RESOLUTION", 24, Resolution.class);

    /**
     * Setting key for capture fps.
     */
    public static final Key<CaptureFps> CAPTURE_FPS
        = new Key<>("CAPTURE_FPS", 264, CaptureFps.class);

    /**
     * Setting key for aperture.
     */
    public static final Key<Aperture> APERTURE
        = new Key<>("APERTURE", 0, Aperture.class);

    /**
     * Setting key for product showcase.
     */
    public static final Key<ProductShowcase> PRODUCT_SHOWCASE
        = new Key<>("PRODUCT_SHOWCASE", 264, ProductShowcase.class);

    /**
     * Setting key for low light mode.
     */
    public static final Key<LowLightMode> LOW_LIGHT_MODE
        = new Key<>("LOW_LIGHT_MODE", 8, LowLightMode.class);

    /**
     * Setting key for video quality.
     */
    public static final Key<VideoQuality> VIDEO_QUALITY
        = new Key<>("VIDEO_QUALITY", 8192, VideoQuality.class);

    /**
     * Setting key for fallback mode.
     */
    public static final Key<FallbackMode> FALLBACK_MODE
        = new Key<>("FALLBACK_MODE", 32768, FallbackMode.class);

    /**
     * Setting key for macro mode.
     */
    public static final Key<MacroMode> MACRO_MODE
        = new Key<>("MACRO_MODE", 32768, MacroMode.class);

    /**
     * Setting key for computational mode.
     */
    public static final Key<ComputationalMode> COMPUTATIONAL_MODE
        = new Key<>("COMPUTATIONAL_MODE", 8, ComputationalMode.class);

    /**
     * Setting key for shutter speed display in Basic mode.
     */
    public static final Key<BasicModeShutterSpeedDisplay> BASIC_MODE_SHUTTER_SPEED_DISPLAY
        = new Key<>("BASIC_MODE_SHUTTER_SPEED_DISPLAY", 1, BasicModeShutterSpeedDisplay.class);

    /**
     * Setting key for focus display in Basic mode.
     */
    public static final Key<BasicModeFocusDisplay> BASIC_MODE_FOCUS_DISPLAY
        = new Key<>("BASIC_MODE_FOCUS_DISPLAY", 1, BasicModeFocusDisplay.class);

    /**
     * Setting key for Function Custom's Extension Data.
     */
    public static final Key<FunctionCustomExtensionData> FUNCTION_CUSTOM_EXTENSION_DATA
        = new Key<>("FUNCTION_CUSTOM_EXTENSION_DATA",
        272,
        FunctionCustomExtensionData.class);

    private LowLightMode mLowLightMode;
    private DriveMode mDriveMode;
    private Flash mFlash;
    private Iso mIso;
    private Hdr mHdr;
    private Rect mPreviewRect;
    private Resolution mResolution;
    private AspectRatio mAspectRatio;
    private CaptureFps mCaptureFps;
    private VideoFps mVideoFps;
    private AutoExposureLock mAutoExposureLock;
    private SelfTimer mSelfTimer;
    private Aperture mAperture;
    private HybridZoom mHybridZoom;
    private Float mBaseZoomRatio;
    private VideoSize mVideoSize;
    private FocusMagnification mFocusMagnification;
    private VideoMfHdr mVideoMfHdr;
    private VideoHdr mVideoHdr;
    private FocusMode mFocusMode;
    private Float mFocusDistance;
    private ProductShowcase mProductShowcase;
    private VideoQuality mVideoQuality;
    private ComputationalMode mComputationalMode;
    private BasicModeShutterSpeedDisplay mBasicModeShutterSpeedDisplay;
    private BasicModeFocusDisplay mBasicModeFocusDisplay;
    private final CapturingMode mCapturingMode;
    private final CameraInfo.CameraId mCameraId;
    private MacroMode mMacroMode;
    private FallbackMode mFallbackMode;
    private ShutterSpeed mShutterSpeed;
    private PhotoFormat mPhotoFormat;
    private FunctionCustomExtensionData mFunctionCustomExtensionData;

    /**
     * Pro video with a non-AF focus mode reports OFF without touching the stored value, so the
     * stored choice comes back once AF is selected again.
     */
    private ProductShowcase getProductShowcase() {
        if (mCapturingMode.isProVideo() && !getFocusMode().isAf()) {
            return ProductShowcase.OFF;
        }
        return mProductShowcase;
    }

    private boolean setProductShowcase(ProductShowcase aProductShowcase) {
        boolean changed = !Objects.equals(mProductShowcase, aProductShowcase);
        if (changed) {
            mProductShowcase = aProductShowcase;
            mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
        }
        return changed;
    }

    /**
     * This is the effective value. It is forced OFF when a supported computational mode is off,
     * when the format is not JPEG, or during burst. The stored field is left as it is, so the
     * user's choice survives those states.
     */
    private LowLightMode getLowLightMode() {
        if ((mCapturingMode.isComputationalModeSupported() && getComputationalMode() == ComputationalMode.OFF)
            || getPhotoFormat() != PhotoFormat.JPEG
            || getDriveMode().isBurstMode()) {
            return LowLightMode.OFF;
        }
        return mLowLightMode;
    }

    private boolean setLowLightMode(LowLightMode aLowLightMode) {
        boolean changed = mLowLightMode != aLowLightMode;
        if (changed) {
            mLowLightMode = aLowLightMode;
            mPreferences.set(LOW_LIGHT_MODE, mLowLightMode);
        }
        return changed;
    }

    private HybridZoom getHybridZoom() {
        return mHybridZoom;
    }

    /**
     * Set HybridZoom
     *
     * @param hybridZoom hybridZoom
     * @return boolean setting has changed
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean setHybridZoom(HybridZoom hybridZoom) {
        // A null argument compares equal to a null field, so setting null twice is not counted as
        // a change.
        boolean changed = !Objects.equals(mHybridZoom, hybridZoom);
        if (changed) {
            mHybridZoom = hybridZoom;

            // Order matters. resolveIso reads mHybridZoom, and resolveAperture reads the
            // mBaseZoomRatio written by resolveHybridZoomBaseZoomRatio just before it. Moving
            // resolveAperture above that step would make it choose from the old ratio's F-value
            // list.
            resolveIso();
            resolveHybridZoomBaseZoomRatio();
            resolveAperture();
            resolveHybridZoomAutoExposureLock();
            resolveHybridZoomFocusDistance();
        }
        return changed;
    }

    private VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    /**
     * set video quality
     *
     * @param videoQuality video quality
     * @return true if this value was set
     */
    private boolean setVideoQuality(VideoQuality videoQuality) {
        // A null current value always counts as changed, so the first call persists even when the
        // argument equals nothing stored yet.
        boolean changed = mVideoQuality == null || !mVideoQuality.equals(videoQuality);
        if (changed) {
            mVideoQuality = videoQuality;
            mPreferences.set(VIDEO_QUALITY, mVideoQuality);
        }
        return changed;
    }

    private FallbackMode getFallbackMode() {
        return mFallbackMode;
    }

    private boolean setFallbackMode(FallbackMode fallbackMode) {
        boolean changed = !Objects.equals(mFallbackMode, fallbackMode);
        if (changed) {
            mFallbackMode = fallbackMode;
            mPreferences.set(FALLBACK_MODE, mFallbackMode);
        }
        return changed;
    }

    private MacroMode getMacroMode() {
        return mMacroMode;
    }

    private boolean setMacroMode(MacroMode macroMode) {
        boolean changed = !Objects.equals(mMacroMode, macroMode);
        if (changed) {
            mMacroMode = macroMode;
            mPreferences.set(MACRO_MODE, mMacroMode);
        }
        return changed;
    }

    /**
     * This is the effective value. It is OFF whenever the mode lacks support, the format is not
     * JPEG, or a burst drive mode is active. The stored field keeps the user's choice.
     */
    private ComputationalMode getComputationalMode() {
        if (!mCapturingMode.isComputationalModeSupported()
            || getPhotoFormat() != PhotoFormat.JPEG
            || getDriveMode().isBurstMode()) {
            return ComputationalMode.OFF;
        }
        return mComputationalMode;
    }

    private boolean setComputationalMode(ComputationalMode computationalMode) {
        boolean changed = mComputationalMode != computationalMode;
        if (changed) {
            mComputationalMode = computationalMode;
            mPreferences.set(COMPUTATIONAL_MODE, mComputationalMode);
        }
        return changed;
    }

    private BasicModeShutterSpeedDisplay getBasicModeShutterSpeedDisplay() {
        return mBasicModeShutterSpeedDisplay;
    }

    private boolean setBasicModeFocusDisplay(BasicModeFocusDisplay basicModeFocusDisplay) {
        boolean changed = mBasicModeFocusDisplay != basicModeFocusDisplay;
        if (changed) {
            mBasicModeFocusDisplay = basicModeFocusDisplay;
            mPreferences.set(BASIC_MODE_FOCUS_DISPLAY, mBasicModeFocusDisplay);
            // This runs after the field is updated so that the focus-mode check sees the new
            // display state.
            resolveFocusDisplayFocusMode();
        }
        return changed;
    }

    private BasicModeFocusDisplay getBasicModeFocusDisplay() {
        return mBasicModeFocusDisplay;
    }

    private boolean setBasicModeShutterSpeedDisplay(BasicModeShutterSpeedDisplay basicModeShutterSpeedDisplay) {
        boolean changed = mBasicModeShutterSpeedDisplay != basicModeShutterSpeedDisplay;
        if (changed) {
            mBasicModeShutterSpeedDisplay = basicModeShutterSpeedDisplay;
            mPreferences.set(BASIC_MODE_SHUTTER_SPEED_DISPLAY, mBasicModeShutterSpeedDisplay);
            // Hiding the shutter speed display can push a manual speed back to AUTO, so the speed
            // is re-checked here.
            resolveShutterSpeed();
        }
        return changed;
    }

    private FunctionCustomExtensionData getFunctionCustomExtensionData() {
        return mFunctionCustomExtensionData;
    }

    private boolean setFunctionCustomExtensionData(FunctionCustomExtensionData extensionData) {
        boolean changed = !Objects.equals(mFunctionCustomExtensionData, extensionData);
        if (changed) {
            mFunctionCustomExtensionData = extensionData;
            mPreferences.set(FUNCTION_CUSTOM_EXTENSION_DATA, mFunctionCustomExtensionData);
        }
        return changed;
    }

    private void resolveAspectRatioResolution(AspectRatio aspectRatio) {
        // The resolution always follows the aspect ratio for this mode and camera. The reference
        // comparison skips the write when the same constant comes back.
        Resolution resolution = Resolution.getValueFromAspectRatio(mCapturingMode, mCameraId, aspectRatio);
        if (resolution != mResolution) {
            mResolution = resolution;
            mPreferences.set(RESOLUTION, mResolution);
        }
    }

    private void resolveDriveModeHdr() {
        // An HDR burst requires HDR_ON. Any other burst type cannot keep HDR_ON and falls back to
        // AUTO in auto photo mode, or to DRO_HDR_OFF in other modes.
        if (mDriveMode.isBurstMode()) {
            if (mDriveMode.getBurstType() == DriveMode.BurstType.HDR) {
                mHdr = Hdr.HDR_ON;
                mPreferences.set(HDR, mHdr);
            } else if (getHdr() == Hdr.HDR_ON) {
                if (mCapturingMode.isAutoPhotoMode()) {
                    mHdr = Hdr.AUTO;
                } else {
                    mHdr = Hdr.DRO_HDR_OFF;
                }
                mPreferences.set(HDR, mHdr);
            }
        } else {
            // Leaving burst in auto photo mode always resets HDR to AUTO, even if the user had
            // picked another value. Other modes keep their HDR value.
            if (mCapturingMode.isAutoPhotoMode()) {
                mHdr = Hdr.AUTO;
                mPreferences.set(HDR, mHdr);
            }
        }
    }

    private void resolvePhotoFormatHdr() {
        // Only auto photo mode is touched. Non-JPEG formats get DRO_ON_RESTRICT, and JPEG gets
        // HDR_ON under an HDR burst or AUTO otherwise.
        if (mCapturingMode.isAutoPhotoMode()) {
            if (mPhotoFormat == PhotoFormat.JPEG) {
                if (mDriveMode.getBurstType() == DriveMode.BurstType.HDR) {
                    mHdr = Hdr.HDR_ON;
                } else {
                    mHdr = Hdr.AUTO;
                }
                mPreferences.set(HDR, mHdr);
            } else {
                mHdr = Hdr.DRO_ON_RESTRICT;
                mPreferences.set(HDR, mHdr);
            }
        }
    }

    private void resolveDriveModeFlash() {
        // Burst forces the flash off. Leaving burst does not restore the previous flash value.
        if (mDriveMode.isBurstMode()) {
            mFlash = Flash.OFF;
            mPreferences.set(FLASH, mFlash);
        }
    }

    private void resolveDriveModeSelfTimer() {
        // Only the front camera mirrors the drive mode into the self timer. Every drive mode other
        // than TAKE_PHOTO and SELF_TIMER_10SEC maps to the 3-second timer.
        if (mCameraId.isFront()) {
            if (mDriveMode == DriveMode.TAKE_PHOTO) {
                mSelfTimer = SelfTimer.OFF;
            } else if (mDriveMode == DriveMode.SELF_TIMER_10SEC) {
                mSelfTimer = SelfTimer.SELF_TIMER_10SEC;
            } else {
                mSelfTimer = SelfTimer.SELF_TIMER_3SEC;
            }
            mPreferences.set(SELF_TIMER, mSelfTimer);
        }
    }

    /**
     * This is the inverse of resolveDriveModeSelfTimer. It always writes DRIVE_MODE, even when
     * nothing changed.
     */
    private void resolveSelfTimerDriveMode() {
        if (mSelfTimer == SelfTimer.OFF) {
            mDriveMode = DriveMode.TAKE_PHOTO;
        } else if (mSelfTimer == SelfTimer.SELF_TIMER_10SEC) {
            mDriveMode = DriveMode.SELF_TIMER_10SEC;
        } else {
            mDriveMode = DriveMode.SELF_TIMER_3SEC;
        }
        mPreferences.set(DRIVE_MODE, mDriveMode);
    }

    private void resolveResolutionAspectRatio(Resolution resolution) {
        AspectRatio aspectRatio = AspectRatio
            .getAspectRatio(resolution.getPictureRect().width(), resolution.getPictureRect().height());
        // A null result means the picture size matches no known ratio, and the current aspect
        // ratio is then kept.
        if (aspectRatio != null && aspectRatio != mAspectRatio) {
            mAspectRatio = aspectRatio;
            mPreferences.set(ASPECT_RATIO, mAspectRatio);
        }
    }

    private void resolveShutterSpeedIso() {
        List<String> supportedAeModes = PlatformCapability.getSupportedAeModes(mCameraId);
        // Without the "semi-auto" AE mode, ISO cannot stay manual, so it is forced to auto.
        if (!supportedAeModes.contains("semi-auto")) {
            mIso = Iso.ISO_AUTO;
            mPreferences.set(ISO, mIso);
        }
    }

    private void resolveShutterSpeedFlash() {
        // Long exposure always turns the flash off.
        if (mShutterSpeed.isLongExposure()) {
            mFlash = Flash.OFF;
            mPreferences.set(FLASH, mFlash);
        }
    }

    /**
     * resolve preview size
     */
    private void resolvePreviewSize() {
        // Video modes size the preview from the video rect and photo modes from the picture rect.
        // The result is not persisted.
        mPreviewRect = PlatformDependencyResolver.getOptimalPreviewSize(mCameraId,
            mCapturingMode.isVideo()
                ? mVideoSize.getVideoRect() : mResolution.getPictureRect(),
            mCapturingMode.isVideo(),
            mVideoHdr,
            mFocusMagnification.getBooleanValue());
    }

    private void resolveAperture() {
        // The aperture is pinned only when exactly one F-value is available. With several values,
        // or none, the current aperture is kept.
        if (CameraSensorInfo.getFValueList(mCameraId, mBaseZoomRatio, mVideoMfHdr, mCaptureFps.isHfr()).size() == 1) {
            mAperture = Aperture.getApertureFromValue(
                CameraSensorInfo.getFValueList(mCameraId, mBaseZoomRatio, mVideoMfHdr, mCaptureFps.isHfr()).get(0));
            mPreferences.set(APERTURE, mAperture);
        }
    }

    private void resolveVideoFpsCaptureFps() {
        // Slow motion always captures at 120 fps, whatever video fps is set.
        if (mCapturingMode.isSlowMotion()) {
            mCaptureFps = CaptureFps.CAPTURE_FPS_120;
        } else {
            switch (mVideoFps) {
                case VIDEO_FPS_120:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_120;
                    break;
                case VIDEO_FPS_60:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_60;
                    break;
                case VIDEO_FPS_30:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_30;
                    break;
                case VIDEO_FPS_24:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_24;
                    break;
                // Video fps values not listed here keep the previous capture fps, which is then
                // persisted again below.
                default:
                    break;
            }
        }

        mPreferences.set(CAPTURE_FPS, mCaptureFps);
    }

    private void resolveIso() {
        HybridZoom hybridZoom = mHybridZoom;
        // With MF HDR active, AUTO hybrid zoom is looked up as OFF for ISO options only. The
        // stored mHybridZoom is not changed.
        if (hybridZoom == HybridZoom.AUTO && getVideoMfHdr() != VideoMfHdr.MF_HDR_OFF) {
            hybridZoom = HybridZoom.OFF;
        }
        // An ISO value that is no longer offered is replaced by a supported one, and the write
        // happens only on change.
        Iso iso = Iso.adjustToSupportedValue(mIso,
            Iso.getOptions(
                mCapturingMode,
                mCameraId,
                mResolution,
                hybridZoom,
                getVideoHdr(),
                getColorToneProfile()
            ));
        if (mIso != iso) {
            mIso = iso;
            mPreferences.set(ISO, mIso);
        }
    }

    private void resolveHybridZoomBaseZoomRatio() {
        // Under AUTO hybrid zoom the base ratio is the lower bound of the hybrid range, so a range
        // of 0.7 to 2.0 gives 0.7. Otherwise it is 1.0. The value is never persisted.
        float defaultBaseZoomRatio = 1.0f;
        if (mHybridZoom == HybridZoom.AUTO) {
            final Range<Float> zoomRatioRange =
                PlatformCapability.getHybridZoomRatioRange(mCameraId);
            defaultBaseZoomRatio = zoomRatioRange.getLower();
        }
        if (!Objects.equals(mBaseZoomRatio, defaultBaseZoomRatio)) {
            mBaseZoomRatio = defaultBaseZoomRatio;
        }
    }

    private void resolveHybridZoomAutoExposureLock() {
        // Any hybrid zoom change releases the AE lock. This is not persisted.
        if (mAutoExposureLock == AutoExposureLock.ON) {
            mAutoExposureLock = AutoExposureLock.OFF;
        }
    }

    private void resolveHybridZoomFocusDistance() {
        Float autoDistance = FocusDistance.getDefaultDistance(mCapturingMode);

        // Only Pro modes reset the focus distance to the mode's default when zoom changes.
        if (mCapturingMode.isPro() && !Objects.equals(mFocusDistance, autoDistance)) {
            mFocusDistance = autoDistance;
            mPreferences.set(FOCUS_DISTANCE, mFocusDistance);
        }
    }

    private void resolveCaptureFpsProductShowcase() {
        // Capturing at 120 fps turns product showcase off. Lower rates leave it unchanged.
        if (mCaptureFps == CaptureFps.CAPTURE_FPS_120) {
            if (mProductShowcase == ProductShowcase.ON) {
                mProductShowcase = ProductShowcase.OFF;
                mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
            }
        }
    }

    /**
     * resolve Focus Display keep AFC
     */
    private void resolveFocusDisplayFocusMode() {
        // In Basic mode with the focus display hidden, a manual focus mode would have no visible
        // control, so it falls back to AF_C.
        if (mCapturingMode.isBasicMode() && !mBasicModeFocusDisplay.getBooleanValue() && !mFocusMode.isAf()) {
            setFocusMode(FocusMode.AF_C);
        }
    }

    private void resolveShutterSpeed() {
        ShutterSpeed aSpeed =
            ShutterSpeed.adjustToSupportedValue(mShutterSpeed,
                mCapturingMode,
                mCameraId,
                mCaptureFps,
                getVideoMfHdr());
        // A null result from the adjustment leaves the shutter speed unchanged.
        if (aSpeed == null) {
            return;
        } else if (!aSpeed.isAuto()) {
            final boolean isIsoAuto = mIso == Iso.ISO_AUTO;
            List<String> supportedAeModes = PlatformCapability.getSupportedAeModes(mCameraId);
            // A manual speed reverts to AUTO when Basic mode hides its display, or when ISO is
            // manual and "semi-auto" is missing. It does so only if AUTO is supported in the
            // current state, otherwise the adjusted manual speed is kept.
            if ((mCapturingMode.isBasicMode()
                && !mBasicModeShutterSpeedDisplay.getBooleanValue())
                || (!isIsoAuto && !supportedAeModes.contains("semi-auto"))) {
                if (ShutterSpeed.isSupportedValue(mCapturingMode, mCameraId, ShutterSpeed.AUTO, mCaptureFps,
                    getVideoMfHdr())) {
                    aSpeed = ShutterSpeed.AUTO;
                }
            }
        }
        if (aSpeed != mShutterSpeed) {
            setShutterSpeed(aSpeed);
        }
    }

    public static final class Key<T> extends SettingKey.Key<T> {

        /**
         * The constructor is package-private, so keys can only be defined inside this package.
         */
        Key(String keyName, int keyType, Class<T> tClass) {
            super(keyName, keyType, tClass);
        }

    }
}
