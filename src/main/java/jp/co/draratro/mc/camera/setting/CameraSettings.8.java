package jp.co.draratro.mc.camera.setting;

import android.graphics.Rect;
import android.util.Size;
import java.util.Objects;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.AwbPriority;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight;
import jp.co.draratro.mc.camera.configuration.parameters.PreAutoFocus;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode;
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Holds the settings for one capturing mode and camera id, both fixed at construction. Each setter
 * returns true only when the stored value changed, and most also write the new value to
 * mPreferences under their key.
 */
public class CameraSettings extends SettingsBase {

    public static final Key<ExtendFps> EXTEND_FPS =
            new Key<>("EXTEND_FPS", 16392, ExtendFps.class);
    public static final Key<VideoStabilizer> VIDEO_STABILIZER =
            new Key<>("VIDEO_STABILIZER", 8456, VideoStabilizer.class);
    public static final Key<Mic> MIC = new Key<>("MIC", 264, Mic.class);
    public static final Key<WhiteBalance> WHITE_BALANCE =
            new Key<>("WHITE_BALANCE", 272, WhiteBalance.class);
    public static final Key<FaceDetection> FACE_DETECTION =
            new Key<>("FACE_DETECTION", 280, FaceDetection.class);
    public static final Key<PreAutoFocus> PRE_AUTO_FOCUS =
            new Key<>("PRE_AUTO_FOCUS", 8, PreAutoFocus.class);
    public static final Key<AwbPriority> AWB_PRIORITY =
            new Key<>("AWB_PRIORITY", 272, AwbPriority.class);
    public static final Key<WbExtensionData> WB_EXTENSION_DATA =
            new Key<>("WB_EXTENSION_DATA", 272, WbExtensionData.class);
    public static final Key<SemiAutoMode> SEMI_AUTO_MODE =
            new Key<>("SEMI_AUTO_MODE", 8200, SemiAutoMode.class);
    public static final Key<Integer> BRIGHTNESS = new Key<>("BRIGHTNESS", 8200, Integer.class);
    public static final Key<Float> AMBER_BLUE = new Key<>("AMBER_BLUE", 8200, Float.class);
    public static final Key<Float> GREEN_MAGENTA = new Key<>("GREEN_MAGENTA", 8200, Float.class);
    public static final Key<PhotoFormat> PHOTO_FORMAT =
            new Key<>("PHOTO_FORMAT", 16, PhotoFormat.class);
    public static final Key<PhotoLight> PHOTO_LIGHT =
            new Key<>("PHOTO_LIGHT", 264, PhotoLight.class);
    public static final Key<BurstFeedback> BURST_FEEDBACK =
            new Key<>("BURST_FEEDBACK", 16, BurstFeedback.class);
    /**
     * The stored name differs from the constant name; keep the string as is when renaming the
     * constant.
     */
    public static final Key<QrCodeDetection> QR_CODE_DETECTION =
            new Key<>("QR_CODE_READER", 8, QrCodeDetection.class);
    public static final Key<WindNoiseReduction> WIND_NOISE_REDUCTION = new Key<>(
            "WIND_NOISE_REDUCTION", 0, WindNoiseReduction.class);
    public static final Key<SuperResolutionZoom> SUPER_RESOLUTION_ZOOM = new Key<>(
            "SUPER_RESOLUTION_ZOOM", 280, SuperResolutionZoom.class);
    public static final Key<Aperture> APERTURE = new Key<>("APERTURE", 0, Aperture.class);
    public static final Key<Peaking> PEAKING = new Key<>("PEAKING", 280, Peaking.class);
    /**
     * A separate key from PEAKING with the same value type, so the two are stored independently.
     */
    public static final Key<Peaking> APPLY_PEAKING = new Key<>("APPLY_PEAKING", 280, Peaking.class);
    public static final Key<PeakingColor> PEAKING_COLOR =
            new Key<>("PEAKING_COLOR", 272, PeakingColor.class);
    public static final Key<ColorToneProfile> COLOR_TONE_PROFILE =
            new Key<>("COLOR_TONE_PROFILE", 8472, ColorToneProfile.class);

    private ExtendFps mExtendFps;
    private final CapturingMode mCapturingMode;
    private VideoStabilizer mVideoStabilizer;
    private final CameraInfo.CameraId mCameraId;
    private Mic mMic;
    private WhiteBalance mWhiteBalance;
    private Float mZoomRatio;
    private Float mBaseZoomRatio;
    private FaceDetection mFaceDetection;
    private AutoFocusLock mAutoFocusLock;
    private AutoExposureLock mAutoExposureLock;
    private PreAutoFocus mPreAutoFocus;
    private AwbPriority mAwbPriority;
    private WbExtensionData mWbExtensionData;
    private SemiAutoMode mSemiAutoMode;
    private Integer mBrightness;
    private Float mAmberBlue;
    private Float mGreenMagenta;
    private PhotoFormat mPhotoFormat;
    private BurstFeedback mBurstFeedback;
    private QrCodeDetection mQrCodeDetection;
    private Rect mPreviewRect;
    private Integer mUiOrientation;
    private WindNoiseReduction mWindNoiseReduction;
    private PhotoLight mPhotoLight;
    private SuperResolutionZoom mSuperResolutionZoom;
    private Aperture mAperture;
    private Peaking mPeaking;
    private Peaking mApplyPeaking;
    private PeakingColor mPeakingColor;
    private ColorToneProfile mColorToneProfile;

    /**
     * Fills a missing value with the mode's default but leaves it unpersisted. An unsupported
     * stored value reads as OFF without being overwritten, so the field still holds the stored
     * choice.
     */
    private ExtendFps getExtendFps() {
        if (mExtendFps == null) {
            mExtendFps = ExtendFps.getDefaultValue(mCapturingMode);
        }

        if (!mExtendFps.isSupportedValue(mCapturingMode, mCameraId)) {
            return ExtendFps.OFF;
        } else {
            return mExtendFps;
        }
    }

    private boolean setExtendFps(ExtendFps value) {
        boolean isChanged = mExtendFps != value;
        if (isChanged) {
            mExtendFps = value;
            mPreferences.set(EXTEND_FPS, value);
        }
        return isChanged;
    }

    /**
     * Derives the effective stabilizer from the current video size, capture fps and both HDR
     * settings, re-evaluated on every call. The stored choice is never downgraded, so it takes
     * effect again once the conditions support it.
     */
    private VideoStabilizer getVideoStabilizer() {
        boolean isIntelligentActiveSupported =
                PlatformCapability.isIntelligentActiveSupported(
                        mCameraId, getVideoSize(), getCaptureFps(),
                        getVideoHdr(), getVideoMfHdr());
        boolean isSteadyShotSupported =
                PlatformCapability.isSteadyShotSupported(
                        mCameraId, getVideoSize(), getCaptureFps(),
                        getVideoHdr(), getVideoMfHdr());

        // Fall back to a weaker stabilizer when the stored one is not supported
        VideoStabilizer value = mVideoStabilizer;
        // INTELLIGENT_ACTIVE falls back to STEADY_SHOT, then OFF. STEADY_SHOT falls back only to
        // OFF. OFF or null are returned as stored.
        if (mVideoStabilizer == VideoStabilizer.INTELLIGENT_ACTIVE) {
            if (!isIntelligentActiveSupported) {
                value = isSteadyShotSupported
                        ? VideoStabilizer.STEADY_SHOT : VideoStabilizer.OFF;
            }
        } else if (mVideoStabilizer == VideoStabilizer.STEADY_SHOT) {
            if (!isSteadyShotSupported) {
                value = VideoStabilizer.OFF;
            }
        }

        return value;
    }

    private boolean setVideoStabilizer(VideoStabilizer value) {
        boolean isChanged = mVideoStabilizer != value;
        if (isChanged) {
            mVideoStabilizer = value;
            mPreferences.set(VIDEO_STABILIZER, value);
        }
        return isChanged;
    }

    private Mic getMic() {
        return mMic;
    }

    private boolean setMic(Mic value) {
        boolean isChanged = mMic != value;
        if (isChanged) {
            mMic = value;
            mPreferences.set(MIC, value);
        }
        return isChanged;
    }

    private WhiteBalance getWhiteBalance() {
        return mWhiteBalance;
    }

    /**
     * An unsupported value is rejected and the field is left as is. The false result is the same
     * as for an unchanged value, so callers cannot tell the two apart.
     */
    private boolean setWhiteBalance(WhiteBalance value) {
        if (!WhiteBalance.isSupportedValue(mCapturingMode, mCameraId, value)) {
            return false;
        }

        boolean isChanged = mWhiteBalance != value;
        if (isChanged) {
            mWhiteBalance = value;
            mPreferences.set(WHITE_BALANCE, value);
        }
        return isChanged;
    }

    /**
     * Not persisted: the zoom ratio lives only for this instance. Objects.equals handles null and
     * compares Float by value, which != would not do for boxed values.
     */
    private boolean setZoomRatio(Float value) {
        boolean isObjectChanged = !Objects.equals(mZoomRatio, value);
        if (isObjectChanged) {
            mZoomRatio = value;
        }
        return isObjectChanged;
    }

    private Float getZoomRatio() {
        return mZoomRatio;
    }

    private Float getBaseZoomRatio() {
        return mBaseZoomRatio;
    }

    /**
     * A change of base zoom re-resolves the aperture; setting the same ratio again skips that
     * work.
     */
    private boolean setBaseZoomRatio(Float value) {
        boolean isObjectChanged = !Objects.equals(mBaseZoomRatio, value);
        if (isObjectChanged) {
            mBaseZoomRatio = value;
            resolveAperture();
        }
        return isObjectChanged;
    }

    /**
     * Face detection reads as OFF for 4K UHD at 60 fps, for any 120 fps capture, and while product
     * showcase is on. The stored value is kept and returns when none of these hold.
     */
    private FaceDetection getFaceDetection() {
        if ((getVideoSize() == VideoSize.FOUR_K_UHD && getCaptureFps() == CaptureFps.CAPTURE_FPS_60)
                || (getCaptureFps() == CaptureFps.CAPTURE_FPS_120)
                || (getProductShowcase() == ProductShowcase.ON)
        ) {
            return FaceDetection.OFF;
        }
        return mFaceDetection;
    }

    /**
     * Unsupported values are rejected without change, the same as in setWhiteBalance.
     */
    private boolean setFaceDetection(FaceDetection value) {
        if (!FaceDetection.isSupportedValue(mCapturingMode, mCameraId, value)) {
            return false;
        }

        boolean isChanged = mFaceDetection != value;
        if (isChanged) {
            mFaceDetection = value;
            mPreferences.set(FACE_DETECTION, value);
        }
        return isChanged;
    }

    private AutoFocusLock getAutoFocusLock() {
        return mAutoFocusLock;
    }

    /**
     * Not persisted, unlike most setters; the lock state lives only for this instance.
     */
    private boolean setAutoFocusLock(AutoFocusLock value) {
        boolean isChanged = mAutoFocusLock != value;
        if (isChanged) {
            mAutoFocusLock = value;
        }
        return isChanged;
    }

    private AutoExposureLock getAutoExposureLock() {
        return mAutoExposureLock;
    }

    /**
     * Not persisted; the lock state lives only for this instance.
     */
    private boolean setAutoExposureLock(AutoExposureLock value) {
        boolean isChanged = mAutoExposureLock != value;
        if (isChanged) {
            mAutoExposureLock = value;
        }
        return isChanged;
    }

    private PreAutoFocus getPreAutoFocus() {
        return mPreAutoFocus;
    }

    private boolean setPreAutoFocus(PreAutoFocus value) {
        boolean isChanged = mPreAutoFocus != value;
        if (isChanged) {
            mPreAutoFocus = value;
            mPreferences.set(PRE_AUTO_FOCUS, value);
        }
        return isChanged;
    }

    private AwbPriority getAwbPriority() {
        return mAwbPriority;
    }

    /**
     * Support is checked against the camera alone, not the capturing mode.
     */
    private boolean setAwbPriority(AwbPriority value) {
        if (!AwbPriority.isSupportedValue(mCameraId, value)) {
            return false;
        }

        boolean isChanged = mAwbPriority != value;
        if (isChanged) {
            mAwbPriority = value;
            mPreferences.set(AWB_PRIORITY, value);
        }
        return isChanged;
    }

    private WbExtensionData getWbExtensionData() {
        return mWbExtensionData;
    }

    private boolean setWbExtensionData(WbExtensionData value) {
        boolean isObjectChanged = !Objects.equals(mWbExtensionData, value);
        if (isObjectChanged) {
            mWbExtensionData = value;
            mPreferences.set(WB_EXTENSION_DATA, value);
        }
        return isObjectChanged;
    }

    public SemiAutoMode getSemiAutoMode() {
        return mSemiAutoMode;
    }

    public boolean setSemiAutoMode(SemiAutoMode value) {
        boolean isChanged = mSemiAutoMode != value;
        if (isChanged) {
            mSemiAutoMode = value;
            mPreferences.set(SEMI_AUTO_MODE, value);
        }
        return isChanged;
    }

    public Integer getBrightness() {
        return mBrightness;
    }

    /**
     * Boxed values are compared with Objects.equals so equal numbers in different boxes are not
     * reported as a change, and null is allowed.
     */
    public boolean setBrightness(Integer value) {
        boolean isChanged = !Objects.equals(mBrightness, value);
        if (isChanged) {
            mBrightness = value;
            mPreferences.set(BRIGHTNESS, value);
        }
        return isChanged;
    }

    public Float getAmberBlue() {
        return mAmberBlue;
    }

    public boolean setAmberBlue(Float value) {
        boolean isChanged = !Objects.equals(mAmberBlue, value);
        if (isChanged) {
            mAmberBlue = value;
            mPreferences.set(AMBER_BLUE, value);
        }
        return isChanged;
    }

    public Float getGreenMagenta() {
        return mGreenMagenta;
    }

    public boolean setGreenMagenta(Float value) {
        boolean isChanged = !Objects.equals(mGreenMagenta, value);
        if (isChanged) {
            mGreenMagenta = value;
            mPreferences.set(GREEN_MAGENTA, value);
        }
        return isChanged;
    }

    private PhotoFormat getPhotoFormat() {
        return mPhotoFormat;
    }

    /**
     * The previous format is captured before assignment so the JPEG test can see both sides of the
     * switch.
     */
    private boolean setPhotoFormat(PhotoFormat value) {
        PhotoFormat prevPhotoFormat = mPhotoFormat;
        boolean isChanged = mPhotoFormat != value;
        if (isChanged) {
            mPhotoFormat = value;
            mPreferences.set(PHOTO_FORMAT, value);

            // HDR is re-resolved only when the switch enters or leaves JPEG; moving between two
            // non-JPEG formats skips it. It runs after the field is updated so it sees the new
            // format.
            if (prevPhotoFormat == PhotoFormat.JPEG || mPhotoFormat == PhotoFormat.JPEG) {
                resolvePhotoFormatHdr();
            }
        }
        return isChanged;
    }

    private BurstFeedback getBurstFeedback() {
        return mBurstFeedback;
    }

    private boolean setBurstFeedback(BurstFeedback value) {
        boolean isChanged = mBurstFeedback != value;
        if (isChanged) {
            mBurstFeedback = value;
            mPreferences.set(BURST_FEEDBACK, value);
        }
        return isChanged;
    }

    private Rect getPreviewRect() {
        return mPreviewRect;
    }

    /**
     * What counts as a cropped sensor depends on mode: video HDR in video modes, focus
     * magnification in photo modes.
     */
    private Size getSurfaceSize() {
        boolean isSensorCropped = mCapturingMode.isVideo()
                ? getVideoHdr() == VideoHdr.HDR_ON
                : getFocusMagnification().getBooleanValue();
        return PlatformDependencyResolver.getSurfaceSize(
                getPreviewRect(), isSensorCropped, mCapturingMode.isVideo());
    }

    private QrCodeDetection getQrCodeDetection() {
        return mQrCodeDetection;
    }

    private boolean setQrCodeDetection(QrCodeDetection value) {
        boolean isChanged = mQrCodeDetection != value;
        if (isChanged) {
            mQrCodeDetection = value;
            mPreferences.set(QR_CODE_DETECTION, value);
        }
        return isChanged;
    }

    private WindNoiseReduction getWindNoiseReduction() {
        return mWindNoiseReduction;
    }

    private boolean setWindNoiseReduction(WindNoiseReduction value) {
        boolean isChanged = mWindNoiseReduction != value;
        if (isChanged) {
            mWindNoiseReduction = value;
            mPreferences.set(WIND_NOISE_REDUCTION, value);
        }
        return isChanged;
    }

    private Integer getUiOrientation() {
        return mUiOrientation;
    }

    /**
     * Not persisted; compared by value because Integer boxes may differ in identity.
     */
    private boolean setUiOrientation(Integer value) {
        boolean isChanged = !Objects.equals(mUiOrientation, value);
        if (isChanged) {
            mUiOrientation = value;
        }
        return isChanged;
    }

    private PhotoLight getPhotoLight() {
        return mPhotoLight;
    }

    /**
     * An unsupported value is coerced to OFF rather than rejected, unlike the white balance and
     * face detection setters. This returns true when a non-OFF value gets replaced by OFF.
     */
    private boolean setPhotoLight(PhotoLight value) {
        if (!PhotoLight.isSupportedValue(mCapturingMode, mCameraId, value)) {
            value = PhotoLight.OFF;
        }

        boolean isChanged = mPhotoLight != value;
        if (isChanged) {
            mPhotoLight = value;
            mPreferences.set(PHOTO_LIGHT, value);
        }
        return isChanged;
    }

    private SuperResolutionZoom getSuperResolutionZoom() {
        return mSuperResolutionZoom;
    }

    /**
     * Returns whether the stored value changed, which can be false even when a different value was
     * passed in.
     */
    private boolean setSuperResolutionZoom(SuperResolutionZoom value) {
        // Only digital zoom is available when super resolution zoom is not supported
        SuperResolutionZoom newValue = PlatformCapability.isSuperResolutionZoomSupported(mCameraId)
                ? value
                : SuperResolutionZoom.DIGITAL_ZOOM;
        boolean isChanged = mSuperResolutionZoom != newValue;
        if (isChanged) {
            mSuperResolutionZoom = newValue;
            // Persists the coerced value, not the one passed in, so the preference never holds an
            // unsupported zoom type.
            mPreferences.set(SUPER_RESOLUTION_ZOOM, mSuperResolutionZoom);
        }
        return isChanged;
    }

    private Aperture getAperture() {
        return mAperture;
    }

    private Peaking getPeaking() {
        return mPeaking;
    }

    private Peaking getApplyPeaking() {
        return mApplyPeaking;
    }

    private PeakingColor getPeakingColor() {
        return mPeakingColor;
    }

    private boolean setAperture(Aperture value) {
        boolean isChanged = !Objects.equals(mAperture, value);
        if (isChanged) {
            mAperture = value;
            mPreferences.set(APERTURE, value);
        }
        return isChanged;
    }

    private boolean setPeaking(Peaking value) {
        boolean isChanged = !Objects.equals(mPeaking, value);
        if (isChanged) {
            mPeaking = value;
            mPreferences.set(PEAKING, value);
        }
        return isChanged;
    }

    private boolean setApplyPeaking(Peaking value) {
        boolean isChanged = !Objects.equals(mApplyPeaking, value);
        if (isChanged) {
            mApplyPeaking = value;
            mPreferences.set(APPLY_PEAKING, value);
        }
        return isChanged;
    }

    private boolean setPeakingColor(PeakingColor value) {
        boolean isChanged = !Objects.equals(mPeakingColor, value);
        if (isChanged) {
            mPeakingColor = value;
            mPreferences.set(PEAKING_COLOR, value);
        }
        return isChanged;
    }

    private ColorToneProfile getColorToneProfile() {
        return mColorToneProfile;
    }

    /**
     * ISO and then shutter speed are re-resolved only on an actual change; keep this order when
     * adding steps.
     */
    private boolean setColorToneProfile(ColorToneProfile value) {
        boolean isChanged = !Objects.equals(mColorToneProfile, value);
        if (isChanged) {
            mColorToneProfile = value;
            mPreferences.set(COLOR_TONE_PROFILE, value);

            resolveIso();
            resolveShutterSpeed();
        }
        return isChanged;
    }

}
