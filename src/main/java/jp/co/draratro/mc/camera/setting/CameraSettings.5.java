package jp.co.draratro.mc.camera.setting;

import android.graphics.Point;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;

/**
 * Holds the camera settings keys and the reset logic that fills each setting field with its
 * default. Most of those fields are assigned here but not declared in this class.
 */
public class CameraSettings extends SettingsBase {
    /**
     * Each key pairs a name string and an int argument with a value class. getDefaultValue returns
     * the key's generic type, so that type must match the class argument and the field it is
     * assigned to. Several keys share the same int value, for example 24, 272 and 8456.
     */
    public static final Key<AspectRatio> ASPECT_RATIO = new Key<>("ASPECT_RATIO", 24, AspectRatio.class);
    public static final Key<Integer> BOKEH_STRENGTH = new Key<>("BOKEH_STRENGTH", 8, Integer.class);
    public static final Key<DisplayFlash> DISPLAY_FLASH = new Key<>("DISPLAY_FLASH", 0, DisplayFlash.class);
    public static final Key<DistortionCorrection> DISTORTION_CORRECTION = new Key<>("DISTORTION_CORRECTION", 16, DistortionCorrection.class);
    public static final Key<DriveMode> DRIVE_MODE = new Key<>("DRIVE_MODE", 24, DriveMode.class);
    public static final Key<SelfTimer> SELF_TIMER = new Key<>("SELF_TIMER", 0, SelfTimer.class);
    public static final Key<Ev> EV = new Key<>("EV", 272, Ev.class);
    public static final Key<Flash> FLASH = new Key<>("FLASH", 24, Flash.class);
    public static final Key<FocusArea> FOCUS_AREA = new Key<>("FOCUS_AREA", 272, FocusArea.class);
    public static final Key<FocusMode> FOCUS_MODE = new Key<>("FOCUS_MODE", 280, FocusMode.class);
    public static final Key<FocusMagnification> FOCUS_MAGNIFICATION = new Key<>("FOCUS_MAGNIFICATION", 16, FocusMagnification.class);
    /**
     * This Float key's default goes straight into mFocusMagnificationRatio and is never persisted.
     */
    public static final Key<Float> FOCUS_MAGNIFICATION_RATIO = new Key<>("FOCUS_MAGNIFICATION_RATIO", 16, Float.class);
    /**
     * The value type is android.graphics.Point, and the only use here is as the default for
     * mFocusMagnificationPosition. That default is never written to preferences.
     */
    public static final Key<Point> FOCUS_MAGNIFICATION_POSITION = new Key<>("FOCUS_MAGNIFICATION_POSITION", 16, Point.class);
    public static final Key<FocusFrameColor> FOCUS_FRAME_COLOR = new Key<>("FOCUS_FRAME_COLOR", 272, FocusFrameColor.class);
    /**
     * The distance is a Float, and setDefault persists it along with FOCUS_MODE.
     */
    public static final Key<Float> FOCUS_DISTANCE = new Key<>("FOCUS_DISTANCE", 280, Float.class);
    public static final Key<Hdr> HDR = new Key<>("HDR", 16, Hdr.class);
    public static final Key<Iso> ISO = new Key<>("ISO", 1088, Iso.class);
    public static final Key<Metering> METERING = new Key<>("METERING", 272, Metering.class);
    public static final Key<MultiFrameNrMode> MULTI_FRAME_NR_MODE = new Key<>("MULTI_FRAME_NR_MODE", 0, MultiFrameNrMode.class);
    public static final Key<ObjectTracking> OBJECT_TRACKING = new Key<>("OBJECT_TRACKING", 4096, ObjectTracking.class);
    public static final Key<Resolution> RESOLUTION = new Key<>("RESOLUTION", 24, Resolution.class);
    public static final Key<HandShutter> HAND_SHUTTER = new Key<>("HAND_SHUTTER", 0, HandShutter.class);
    public static final Key<ShutterSpeed> SHUTTER_SPEED = new Key<>("SHUTTER_SPEED", 2184, ShutterSpeed.class);
    public static final Key<BackSoftSkin> BACK_SOFT_SKIN = new Key<>("BACK_SOFT_SKIN", 24, BackSoftSkin.class);
    public static final Key<FrontSoftSkin> FRONT_SOFT_SKIN = new Key<>("FRONT_SOFT_SKIN", 0, FrontSoftSkin.class);
    public static final Key<TouchCapture> TOUCH_CAPTURE = new Key<>("TOUCH_CAPTURE", 8, TouchCapture.class);
    public static final Key<TouchIntention> TOUCH_INTENTION = new Key<>("TOUCH_INTENTION", 272, TouchIntention.class);
    public static final Key<VideoHdr> VIDEO_HDR = new Key<>("VIDEO_HDR", 264, VideoHdr.class);
    public static final Key<VideoMfHdr> VIDEO_MF_HDR = new Key<>("VIDEO_MF_HDR", 8456, VideoMfHdr.class);
    public static final Key<VideoSize> VIDEO_SIZE = new Key<>("VIDEO_SIZE", 8456, VideoSize.class);
    public static final Key<VideoFps> VIDEO_FPS = new Key<>("VIDEO_FPS", 264, VideoFps.class);
    public static final Key<CaptureFps> CAPTURE_FPS = new Key<>("CAPTURE_FPS", 264, CaptureFps.class);
    public static final Key<ExtendFps> EXTEND_FPS = new Key<>("EXTEND_FPS", 16392, ExtendFps.class);
    public static final Key<VideoStabilizer> VIDEO_STABILIZER = new Key<>("VIDEO_STABILIZER", 8456, VideoStabilizer.class);
    public static final Key<Mic> MIC = new Key<>("MIC", 264, Mic.class);
    public static final Key<WhiteBalance> WHITE_BALANCE = new Key<>("WHITE_BALANCE", 272, WhiteBalance.class);

    /**
     * This field is reset and persisted in setDefault under the APERTURE key.
     */
    private Aperture mAperture;

    /**
     * Restores settings to their default values and stores most of them in the preferences.
     * When {@code isFirst} is false, only settings that are not yet set are restored.
     */
    void setDefault(boolean isFirst) {
        // Every block follows the same rule. When isFirst is true, the current field and its
        // stored preference are both overwritten with the default. When it is false, only null
        // fields are filled, and non-null fields and their stored preferences stay untouched. The
        // field is assigned before mPreferences.set, so the value written is the same one the
        // field now holds.
        if (isFirst || mAspectRatio == null) {
            mAspectRatio = getDefaultValue(ASPECT_RATIO);
            mPreferences.set(ASPECT_RATIO, mAspectRatio);
        }
        if (isFirst || mBokehStrength == null) {
            mBokehStrength = getDefaultValue(BOKEH_STRENGTH);
            mPreferences.set(BOKEH_STRENGTH, mBokehStrength);
        }
        if (isFirst || mDisplayFlash == null) {
            mDisplayFlash = getDefaultValue(DISPLAY_FLASH);
            mPreferences.set(DISPLAY_FLASH, mDisplayFlash);
        }
        if (isFirst || mDistortionCorrection == null) {
            mDistortionCorrection = getDefaultValue(DISTORTION_CORRECTION);
            mPreferences.set(DISTORTION_CORRECTION, mDistortionCorrection);
        }
        if (isFirst || mDriveMode == null) {
            mDriveMode = getDefaultValue(DRIVE_MODE);
            mPreferences.set(DRIVE_MODE, mDriveMode);
        }
        if (isFirst || mSelfTimer == null) {
            mSelfTimer = getDefaultValue(SELF_TIMER);
            mPreferences.set(SELF_TIMER, mSelfTimer);
        }
        if (isFirst || mEv == null) {
            mEv = getDefaultValue(EV);
            mPreferences.set(EV, mEv);
        }
        if (isFirst || mFlash == null) {
            mFlash = getDefaultValue(FLASH);
            mPreferences.set(FLASH, mFlash);
        }
        if (isFirst || mFocusArea == null) {
            mFocusArea = getDefaultValue(FOCUS_AREA);
            mPreferences.set(FOCUS_AREA, mFocusArea);
        }
        if (isFirst || mFocusMode == null) {
            mFocusMode = getDefaultValue(FOCUS_MODE);
            mPreferences.set(FOCUS_MODE, mFocusMode);
        }
        // FOCUS_MAGNIFICATION and the two blocks after it are set in memory only and never written
        // to preferences. They come back as defaults whenever the field is null, not as a saved
        // choice.
        if (isFirst || mFocusMagnification == null) {
            mFocusMagnification = getDefaultValue(FOCUS_MAGNIFICATION);
        }
        if (isFirst || mFocusMagnificationRatio == null) {
            mFocusMagnificationRatio = getDefaultValue(FOCUS_MAGNIFICATION_RATIO);
        }
        if (isFirst || mFocusMagnificationPosition == null) {
            mFocusMagnificationPosition = getDefaultValue(FOCUS_MAGNIFICATION_POSITION);
        }
        if (isFirst || mFocusFrameColor == null) {
            mFocusFrameColor = getDefaultValue(FOCUS_FRAME_COLOR);
            mPreferences.set(FOCUS_FRAME_COLOR, mFocusFrameColor);
        }
        if (isFirst || mFocusDistance == null) {
            mFocusDistance = getDefaultValue(FOCUS_DISTANCE);
            mPreferences.set(FOCUS_DISTANCE, mFocusDistance);
        }
        if (isFirst || mHdr == null) {
            mHdr = getDefaultValue(HDR);
            mPreferences.set(HDR, mHdr);
        }
        if (isFirst || mIso == null) {
            mIso = getDefaultValue(ISO);
            mPreferences.set(ISO, mIso);
        }
        if (isFirst || mComputationalMode == null) {
            mComputationalMode = getDefaultValue(COMPUTATIONAL_MODE);
            mPreferences.set(COMPUTATIONAL_MODE, mComputationalMode);
        }
        if (isFirst || mMetering == null) {
            mMetering = getDefaultValue(METERING);
            mPreferences.set(METERING, mMetering);
        }
        // The default may be null; it is only stored when present.
        if (isFirst || mMultiFrameNrMode == null) {
            mMultiFrameNrMode = getDefaultValue(MULTI_FRAME_NR_MODE);
            if (mMultiFrameNrMode != null) {
                mPreferences.set(MULTI_FRAME_NR_MODE, mMultiFrameNrMode);
            }
        }
        if (isFirst || mObjectTracking == null) {
            mObjectTracking = getDefaultValue(OBJECT_TRACKING);
            mPreferences.set(OBJECT_TRACKING, mObjectTracking);
        }
        if (isFirst || mResolution == null) {
            mResolution = getDefaultValue(RESOLUTION);
            mPreferences.set(RESOLUTION, mResolution);
        }
        if (isFirst || mHandShutter == null) {
            mHandShutter = getDefaultValue(HAND_SHUTTER);
            mPreferences.set(HAND_SHUTTER, mHandShutter);
        }
        if (isFirst || mBackSoftSkin == null) {
            mBackSoftSkin = getDefaultValue(BACK_SOFT_SKIN);
            mPreferences.set(BACK_SOFT_SKIN, mBackSoftSkin);
        }
        if (isFirst || mFrontSoftSkin == null) {
            mFrontSoftSkin = getDefaultValue(FRONT_SOFT_SKIN);
            mPreferences.set(FRONT_SOFT_SKIN, mFrontSoftSkin);
        }
        if (isFirst || mTouchCapture == null) {
            mTouchCapture = getDefaultValue(TOUCH_CAPTURE);
            mPreferences.set(TOUCH_CAPTURE, mTouchCapture);
        }
        if (isFirst || mTouchIntention == null) {
            mTouchIntention = getDefaultValue(TOUCH_INTENTION);
            mPreferences.set(TOUCH_INTENTION, mTouchIntention);
        }
        if (isFirst || mVideoHdr == null) {
            mVideoHdr = getDefaultValue(VIDEO_HDR);
            mPreferences.set(VIDEO_HDR, mVideoHdr);
        }
        if (isFirst || mVideoMfHdr == null) {
            mVideoMfHdr = getDefaultValue(VIDEO_MF_HDR);
            mPreferences.set(VIDEO_MF_HDR, mVideoMfHdr);
        }
        if (isFirst || mVideoSize == null) {
            mVideoSize = getDefaultValue(VIDEO_SIZE);
            mPreferences.set(VIDEO_SIZE, mVideoSize);
        }
        if (isFirst || mVideoFps == null) {
            // The frame rate default is not taken from the key; it is computed from
            // mCapturingMode, mCameraId and mVideoSize. The video size block above must run first,
            // or a stale or null size reaches VideoFps.getDefaultValue. The chosen value is also
            // recorded through setLastBackVideoFps, so changing the default here changes that
            // stored value too.
            mVideoFps = VideoFps.getDefaultValue(mCapturingMode, mCameraId, mVideoSize);
            mPreferences.set(VIDEO_FPS, mVideoFps);
            setLastBackVideoFps(mVideoFps);
        }
        if (isFirst || mCaptureFps == null) {
            // Like VIDEO_FPS, this default depends on mVideoSize, so this block must stay after
            // the video size block. Unlike VIDEO_FPS, nothing further is recorded.
            mCaptureFps = CaptureFps.getDefaultValue(mCapturingMode, mCameraId, mVideoSize);
            mPreferences.set(CAPTURE_FPS, mCaptureFps);
        }
        if (isFirst || mExtendFps == null) {
            // This default depends only on mCapturingMode. That mode must already be set before
            // setDefault is called.
            mExtendFps = ExtendFps.getDefaultValue(mCapturingMode);
            mPreferences.set(EXTEND_FPS, mExtendFps);
        }
        if (isFirst || mShutterSpeed == null) {
            mShutterSpeed = getDefaultValue(SHUTTER_SPEED);
            mPreferences.set(SHUTTER_SPEED, mShutterSpeed);
        }
        if (isFirst || mVideoStabilizer == null) {
            mVideoStabilizer = getDefaultValue(VIDEO_STABILIZER);
            mPreferences.set(VIDEO_STABILIZER, mVideoStabilizer);
        }
        if (isFirst || mMic == null) {
            mMic = getDefaultValue(MIC);
            mPreferences.set(MIC, mMic);
        }
        if (isFirst || mWhiteBalance == null) {
            mWhiteBalance = getDefaultValue(WHITE_BALANCE);
            mPreferences.set(WHITE_BALANCE, mWhiteBalance);
        }
        if (isFirst || mZoomRatio == null) {
            // The zoom ratio is not persisted, so each reset or null field falls back to the
            // default ratio.
            mZoomRatio = getDefaultValue(ZOOM_RATIO);
        }
        if (isFirst || mBaseZoomRatio == null) {
            // The base zoom ratio is kept in memory only, like ZOOM_RATIO.
            mBaseZoomRatio = getDefaultValue(BASE_ZOOM_RATIO);
        }
        if (isFirst || mFaceDetection == null) {
            mFaceDetection = getDefaultValue(FACE_DETECTION);
            mPreferences.set(FACE_DETECTION, mFaceDetection);
        }
        if (isFirst || mAutoFocusLock == null) {
            // The AF lock state is not persisted, so a reset always clears it back to the default.
            mAutoFocusLock = getDefaultValue(AUTO_FOCUS_LOCK);
        }
        if (isFirst || mAutoExposureLock == null) {
            // The AE lock state is not persisted, so a reset always clears it back to the default.
            mAutoExposureLock = getDefaultValue(AUTO_EXPOSURE_LOCK);
        }
        if (isFirst || mPreAutoFocus == null) {
            mPreAutoFocus = getDefaultValue(PRE_AUTO_FOCUS);
            mPreferences.set(PRE_AUTO_FOCUS, mPreAutoFocus);
        }
        if (isFirst || mAwbPriority == null) {
            mAwbPriority = getDefaultValue(AWB_PRIORITY);
            mPreferences.set(AWB_PRIORITY, mAwbPriority);
        }
        if (isFirst || mWbExtensionData == null) {
            mWbExtensionData = getDefaultValue(WB_EXTENSION_DATA);
            mPreferences.set(WB_EXTENSION_DATA, mWbExtensionData);
        }
        if (isFirst || mSemiAutoMode == null) {
            mSemiAutoMode = getDefaultValue(SEMI_AUTO_MODE);
            mPreferences.set(SEMI_AUTO_MODE, mSemiAutoMode);
        }
        if (isFirst || mBrightness == null) {
            mBrightness = getDefaultValue(BRIGHTNESS);
            mPreferences.set(BRIGHTNESS, mBrightness);
        }
        if (isFirst || mAmberBlue == null) {
            mAmberBlue = getDefaultValue(AMBER_BLUE);
            mPreferences.set(AMBER_BLUE, mAmberBlue);
        }
        if (isFirst || mGreenMagenta == null) {
            mGreenMagenta = getDefaultValue(GREEN_MAGENTA);
            mPreferences.set(GREEN_MAGENTA, mGreenMagenta);
        }
        if (isFirst || mPhotoFormat == null) {
            mPhotoFormat = getDefaultValue(PHOTO_FORMAT);
            mPreferences.set(PHOTO_FORMAT, mPhotoFormat);
        }
        if (isFirst || mBurstFeedback == null) {
            mBurstFeedback = getDefaultValue(BURST_FEEDBACK);
            mPreferences.set(BURST_FEEDBACK, mBurstFeedback);
        }
        if (isFirst || mPreviewRect == null) {
            // The preview size is derived, not read from a key default. This only checks
            // mPreviewRect; if resolvePreviewSize leaves it null, every later call with isFirst
            // false runs it again.
            resolvePreviewSize();
        }
        if (isFirst || mQrCodeDetection == null) {
            mQrCodeDetection = getDefaultValue(QR_CODE_DETECTION);
            mPreferences.set(QR_CODE_DETECTION, mQrCodeDetection);
        }
        if (isFirst || mWindNoiseReduction == null) {
            mWindNoiseReduction = getDefaultValue(WIND_NOISE_REDUCTION);
            mPreferences.set(WIND_NOISE_REDUCTION, mWindNoiseReduction);
        }
        if (isFirst || mUiOrientation == null) {
            // The UI orientation is kept in memory only. Nothing here writes it to preferences.
            mUiOrientation = getDefaultValue(UI_ORIENTATION);
        }
        if (isFirst || mPhotoLight == null) {
            mPhotoLight = getDefaultValue(PHOTO_LIGHT);
            mPreferences.set(PHOTO_LIGHT, mPhotoLight);
        }
        if (isFirst || mSuperResolutionZoom == null) {
            mSuperResolutionZoom = getDefaultValue(SUPER_RESOLUTION_ZOOM);
            mPreferences.set(SUPER_RESOLUTION_ZOOM, mSuperResolutionZoom);
        }
        // mAperture is the only field assigned here that this class declares itself. APERTURE is
        // not among the keys declared above.
        if (isFirst || mAperture == null) {
            mAperture = getDefaultValue(APERTURE);
            mPreferences.set(APERTURE, mAperture);
        }
        if (isFirst || mPeaking == null) {
            mPeaking = getDefaultValue(PEAKING);
            mPreferences.set(PEAKING, mPeaking);
        }
        if (isFirst || mApplyPeaking == null) {
            mApplyPeaking = getDefaultValue(APPLY_PEAKING);
            mPreferences.set(APPLY_PEAKING, mApplyPeaking);
        }
        if (isFirst || mPeakingColor == null) {
            mPeakingColor = getDefaultValue(PEAKING_COLOR);
            mPreferences.set(PEAKING_COLOR, mPeakingColor);
        }
        if (isFirst || mColorToneProfile == null) {
            mColorToneProfile = getDefaultValue(COLOR_TONE_PROFILE);
            mPreferences.set(COLOR_TONE_PROFILE, mColorToneProfile);
        }
        if (isFirst || mProductShowcase == null) {
            mProductShowcase = getDefaultValue(PRODUCT_SHOWCASE);
            mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
        }
        if (isFirst || mLowLightMode == null) {
            mLowLightMode = getDefaultValue(LOW_LIGHT_MODE);
            mPreferences.set(LOW_LIGHT_MODE, mLowLightMode);
        }
        if (isFirst || mHybridZoom == null) {
            // The hybrid zoom setting is kept in memory only, with no preference write.
            mHybridZoom = getDefaultValue(HYBRID_ZOOM);
        }
        if (isFirst || mVideoQuality == null) {
            mVideoQuality = getDefaultValue(VIDEO_QUALITY);
            mPreferences.set(VIDEO_QUALITY, mVideoQuality);
        }
        if (isFirst || mFallbackMode == null) {
            mFallbackMode = getDefaultValue(FALLBACK_MODE);
            mPreferences.set(FALLBACK_MODE, mFallbackMode);
        }
        if (isFirst || mMacroMode == null) {
            mMacroMode = getDefaultValue(MACRO_MODE);
            mPreferences.set(MACRO_MODE, mMacroMode);
        }
        if (isFirst || mBasicModeShutterSpeedDisplay == null) {
            mBasicModeShutterSpeedDisplay = getDefaultValue(BASIC_MODE_SHUTTER_SPEED_DISPLAY);
            mPreferences.set(BASIC_MODE_SHUTTER_SPEED_DISPLAY, mBasicModeShutterSpeedDisplay);
        }
        if (isFirst || mBasicModeFocusDisplay == null) {
            mBasicModeFocusDisplay = getDefaultValue(BASIC_MODE_FOCUS_DISPLAY);
            mPreferences.set(BASIC_MODE_FOCUS_DISPLAY, mBasicModeFocusDisplay);
        }
        if (isFirst || mFunctionCustomExtensionData == null) {
            mFunctionCustomExtensionData = getDefaultValue(FUNCTION_CUSTOM_EXTENSION_DATA);
            mPreferences.set(FUNCTION_CUSTOM_EXTENSION_DATA, mFunctionCustomExtensionData);
        }
    }
}
