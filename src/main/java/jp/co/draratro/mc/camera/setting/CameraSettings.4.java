package jp.co.draratro.mc.camera.setting;
import android.os.Build;
import android.os.SystemClock;
import java.util.Map;
import java.util.Set;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AwbPriority;
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.ExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight;
import jp.co.draratro.mc.camera.configuration.parameters.PreAutoFocus;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Per-camera, per-capturing-mode settings backed by preferences. Each Key pairs the preference
 * name used when loading with a numeric argument and the value type. Renaming a key's name string
 * orphans values already stored under the old name.
 */
public class CameraSettings extends SettingsBase {

    /**
     * The name string must match the stored preference key exactly, because loadAll matches on
     * getName().
     */
    public static final Key<AspectRatio> ASPECT_RATIO = new Key<>("ASPECT_RATIO", 24, AspectRatio.class);
    public static final Key<Integer> BOKEH_STRENGTH = new Key<>("BOKEH_STRENGTH", 8, Integer.class);
    public static final Key<DisplayFlash> DISPLAY_FLASH = new Key<>("DISPLAY_FLASH", 0, DisplayFlash.class);
    public static final Key<DistortionCorrection> DISTORTION_CORRECTION = new Key<>("DISTORTION_CORRECTION", 16,
            DistortionCorrection.class);
    public static final Key<DriveMode> DRIVE_MODE = new Key<>("DRIVE_MODE", 24, DriveMode.class);
    public static final Key<SelfTimer> SELF_TIMER = new Key<>("SELF_TIMER", 0, SelfTimer.class);
    public static final Key<Ev> EV = new Key<>("EV", 272, Ev.class);
    public static final Key<Flash> FLASH = new Key<>("FLASH", 24, Flash.class);
    public static final Key<FocusArea> FOCUS_AREA = new Key<>("FOCUS_AREA", 272, FocusArea.class);
    public static final Key<FocusMode> FOCUS_MODE = new Key<>("FOCUS_MODE", 280, FocusMode.class);
    public static final Key<FocusFrameColor> FOCUS_FRAME_COLOR = new Key<>("FOCUS_FRAME_COLOR", 272,
            FocusFrameColor.class);
    public static final Key<Float> FOCUS_DISTANCE = new Key<>("FOCUS_DISTANCE", 280, Float.class);
    public static final Key<Hdr> HDR = new Key<>("HDR", 16, Hdr.class);
    public static final Key<Iso> ISO = new Key<>("ISO", 1088, Iso.class);
    public static final Key<Metering> METERING = new Key<>("METERING", 272, Metering.class);
    public static final Key<MultiFrameNrMode> MULTI_FRAME_NR_MODE = new Key<>("MULTI_FRAME_NR_MODE", 0,
            MultiFrameNrMode.class);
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
    public static final Key<VideoStabilizer> VIDEO_STABILIZER = new Key<>("VIDEO_STABILIZER", 8456,
            VideoStabilizer.class);
    public static final Key<Mic> MIC = new Key<>("MIC", 264, Mic.class);
    public static final Key<WhiteBalance> WHITE_BALANCE = new Key<>("WHITE_BALANCE", 272, WhiteBalance.class);
    public static final Key<Float> ZOOM_RATIO = new Key<>("ZOOM_RATIO", 272, Float.class);
    public static final Key<Float> BASE_ZOOM_RATIO = new Key<>("BASE_ZOOM_RATIO", 544, Float.class);
    public static final Key<FaceDetection> FACE_DETECTION = new Key<>("FACE_DETECTION", 280, FaceDetection.class);
    public static final Key<AwbPriority> AWB_PRIORITY = new Key<>("AWB_PRIORITY", 272, AwbPriority.class);

    /**
     * Loads stored values into the fields. Migration runs first, so the read that follows sees
     * migrated data. Keys stored but not matched below are only logged. Fields with no stored
     * entry are not assigned in the loop.
     */
    void loadAll(final CameraProPreferences pref) {
        // uptimeMillis is monotonic, so the elapsed time logged at the end is not skewed by
        // wall-clock changes.
        long startTime = SystemClock.uptimeMillis();
        // Guarded so the log call is skipped entirely when debug logging is off.
        if (CamLog.DEBUG) CamLog.d("E");

        // Migrate stored settings when the system build has changed.
        final String prevFingerPrint = getFingerPrint();
        // Migration is attempted whenever the build fingerprint differs from the saved one,
        // including when none has been saved yet.
        if (!Build.FINGERPRINT.equals(prevFingerPrint)) {
            // The fingerprint is recorded only on success. After a failed migration it stays
            // stale, so migration is tried again on the next load.
            if (CameraProSettingMigrator.migrate(mCapturingMode, mCameraId, mPreferences)) {
                setFingerPrint(Build.FINGERPRINT);
            } else {
                CamLog.e("Failed to migration for " + mCapturingMode + ":" + mCameraId);
            }
        }

        // Reads from the pref argument. Migration above operated on mPreferences.
        final Map<String, ?> all = pref.getAll();
        // Nothing is stored yet, so there is nothing to migrate. Recording the current fingerprint
        // keeps a later load on the same build from attempting migration.
        if (all.isEmpty()) {
            setFingerPrint(Build.FINGERPRINT);
        } else {
            final Set<? extends Map.Entry<String, ?>> entrySet = all.entrySet();
            // Map iteration order is unspecified. Each branch only sets its own field, so the
            // order entries arrive in does not change the result.
            for (final Map.Entry<String, ?> entry : entrySet) {
                if (ASPECT_RATIO.getName().equals(entry.getKey())) {
                    // Enum.valueOf throws IllegalArgumentException for a name the enum no longer
                    // has. Only VIDEO_SIZE catches it. For every other enum key, an unknown stored
                    // name escapes loadAll.
                    mAspectRatio = Enum.valueOf(AspectRatio.class, (String) entry.getValue());
                } else if (BOKEH_STRENGTH.getName().equals(entry.getKey())) {
                    // The direct cast requires the value to have been stored as an Integer. Any
                    // other stored type throws ClassCastException.
                    mBokehStrength = (Integer) entry.getValue();
                } else if (DISPLAY_FLASH.getName().equals(entry.getKey())) {
                    mDisplayFlash = Enum.valueOf(DisplayFlash.class, (String) entry.getValue());
                } else if (DISTORTION_CORRECTION.getName().equals(entry.getKey())) {
                    mDistortionCorrection = Enum.valueOf(DistortionCorrection.class, (String) entry.getValue());
                } else if (DRIVE_MODE.getName().equals(entry.getKey())) {
                    mDriveMode = Enum.valueOf(DriveMode.class, (String) entry.getValue());
                } else if (SELF_TIMER.getName().equals(entry.getKey())) {
                    mSelfTimer = Enum.valueOf(SelfTimer.class, (String) entry.getValue());
                } else if (EV.getName().equals(entry.getKey())) {
                    mEv = Enum.valueOf(Ev.class, (String) entry.getValue());
                } else if (FLASH.getName().equals(entry.getKey())) {
                    mFlash = Enum.valueOf(Flash.class, (String) entry.getValue());
                } else if (FOCUS_AREA.getName().equals(entry.getKey())) {
                    mFocusArea = Enum.valueOf(FocusArea.class, (String) entry.getValue());
                } else if (FOCUS_MODE.getName().equals(entry.getKey())) {
                    mFocusMode = Enum.valueOf(FocusMode.class, (String) entry.getValue());
                } else if (FOCUS_FRAME_COLOR.getName().equals(entry.getKey())) {
                    mFocusFrameColor = Enum.valueOf(FocusFrameColor.class, (String) entry.getValue());
                } else if (FOCUS_DISTANCE.getName().equals(entry.getKey())) {
                    // The direct cast requires the value to have been stored as a Float.
                    mFocusDistance = (Float) entry.getValue();
                } else if (HDR.getName().equals(entry.getKey())) {
                    mHdr = Enum.valueOf(Hdr.class, (String) entry.getValue());
                } else if (ISO.getName().equals(entry.getKey())) {
                    mIso = Enum.valueOf(Iso.class, (String) entry.getValue());
                } else if (METERING.getName().equals(entry.getKey())) {
                    mMetering = Enum.valueOf(Metering.class, (String) entry.getValue());
                } else if (MULTI_FRAME_NR_MODE.getName().equals(entry.getKey())) {
                    mMultiFrameNrMode = Enum.valueOf(MultiFrameNrMode.class, (String) entry.getValue());
                } else if (OBJECT_TRACKING.getName().equals(entry.getKey())) {
                    mObjectTracking = Enum.valueOf(ObjectTracking.class, (String) entry.getValue());
                } else if (RESOLUTION.getName().equals(entry.getKey())) {
                    mResolution = Enum.valueOf(Resolution.class, (String) entry.getValue());
                } else if (HAND_SHUTTER.getName().equals(entry.getKey())) {
                    mHandShutter = Enum.valueOf(HandShutter.class, (String) entry.getValue());
                } else if (SHUTTER_SPEED.getName().equals(entry.getKey())) {
                    mShutterSpeed = Enum.valueOf(ShutterSpeed.class, (String) entry.getValue());
                } else if (BACK_SOFT_SKIN.getName().equals(entry.getKey())) {
                    mBackSoftSkin = Enum.valueOf(BackSoftSkin.class, (String) entry.getValue());
                } else if (FRONT_SOFT_SKIN.getName().equals(entry.getKey())) {
                    mFrontSoftSkin = Enum.valueOf(FrontSoftSkin.class, (String) entry.getValue());
                } else if (TOUCH_CAPTURE.getName().equals(entry.getKey())) {
                    mTouchCapture = Enum.valueOf(TouchCapture.class, (String) entry.getValue());
                } else if (TOUCH_INTENTION.getName().equals(entry.getKey())) {
                    mTouchIntention = Enum.valueOf(TouchIntention.class, (String) entry.getValue());
                } else if (VIDEO_HDR.getName().equals(entry.getKey())) {
                    mVideoHdr = Enum.valueOf(VideoHdr.class, (String) entry.getValue());
                } else if (VIDEO_MF_HDR.getName().equals(entry.getKey())) {
                    mVideoMfHdr = Enum.valueOf(VideoMfHdr.class, (String) entry.getValue());
                } else if (VIDEO_SIZE.getName().equals(entry.getKey())) {
                    // An unrecognised stored size name does not abort loading. It falls back to
                    // FOUR_K_UHD.
                    try {
                        mVideoSize = Enum.valueOf(VideoSize.class, (String) entry.getValue());
                    } catch (IllegalArgumentException e) {
                        mVideoSize = Enum.valueOf(VideoSize.class, VideoSize.FOUR_K_UHD.toString());
                    }
                } else if (VIDEO_FPS.getName().equals(entry.getKey())) {
                    mVideoFps = Enum.valueOf(VideoFps.class, (String) entry.getValue());
                    // Loading a stored frame rate also updates the last back-camera video fps, not
                    // just mVideoFps.
                    setLastBackVideoFps(mVideoFps);
                } else if (CAPTURE_FPS.getName().equals(entry.getKey())) {
                    mCaptureFps = Enum.valueOf(CaptureFps.class, (String) entry.getValue());
                } else if (EXTEND_FPS.getName().equals(entry.getKey())) {
                    mExtendFps = Enum.valueOf(ExtendFps.class, (String) entry.getValue());
                } else if (VIDEO_STABILIZER.getName().equals(entry.getKey())) {
                    mVideoStabilizer = Enum.valueOf(VideoStabilizer.class, (String) entry.getValue());
                } else if (MIC.getName().equals(entry.getKey())) {
                    mMic = Enum.valueOf(Mic.class, (String) entry.getValue());
                } else if (WHITE_BALANCE.getName().equals(entry.getKey())) {
                    mWhiteBalance = Enum.valueOf(WhiteBalance.class, (String) entry.getValue());
                } else if (ZOOM_RATIO.getName().equals(entry.getKey())) {
                    // The stored zoom value is ignored. The presence of the key only resets the
                    // field to its default, so zoom does not carry over between loads.
                    mZoomRatio = getDefaultValue(ZOOM_RATIO);
                } else if (BASE_ZOOM_RATIO.getName().equals(entry.getKey())) {
                    // Same as ZOOM_RATIO: the stored base zoom is discarded in favour of the
                    // default.
                    mBaseZoomRatio = getDefaultValue(BASE_ZOOM_RATIO);
                } else if (FACE_DETECTION.getName().equals(entry.getKey())) {
                    mFaceDetection = Enum.valueOf(FaceDetection.class, (String) entry.getValue());
                } else if (PRE_AUTO_FOCUS.getName().equals(entry.getKey())) {
                    mPreAutoFocus = Enum.valueOf(PreAutoFocus.class, (String) entry.getValue());
                } else if (AWB_PRIORITY.getName().equals(entry.getKey())) {
                    mAwbPriority = Enum.valueOf(AwbPriority.class, (String) entry.getValue());
                } else if (WB_EXTENSION_DATA.getName().equals(entry.getKey())) {
                    // Stored as a serialized string and rebuilt as a WbExtensionData object.
                    mWbExtensionData = (WbExtensionData) ExtensionData.deserialize((String) entry.getValue(), WbExtensionData.class);
                } else if (SEMI_AUTO_MODE.getName().equals(entry.getKey())) {
                    mSemiAutoMode = Enum.valueOf(SemiAutoMode.class, (String) entry.getValue());
                } else if (BRIGHTNESS.getName().equals(entry.getKey())) {
                    mBrightness = (Integer) entry.getValue();
                } else if (AMBER_BLUE.getName().equals(entry.getKey())) {
                    // The stored value may be an Integer or a Float. Casting an Integer straight
                    // to Float would throw ClassCastException, so integers are widened first, e.g.
                    // 3 becomes 3.0f.
                    if (entry.getValue() instanceof Integer) {
                        mAmberBlue = ((Integer) entry.getValue()).floatValue();
                    } else {
                        mAmberBlue = (Float) entry.getValue();
                    }
                } else if (GREEN_MAGENTA.getName().equals(entry.getKey())) {
                    // Same widening as AMBER_BLUE. For example, a stored -2 loads as -2.0f.
                    if (entry.getValue() instanceof Integer) {
                        mGreenMagenta = ((Integer) entry.getValue()).floatValue();
                    } else {
                        mGreenMagenta = (Float) entry.getValue();
                    }
                } else if (PHOTO_FORMAT.getName().equals(entry.getKey())) {
                    mPhotoFormat = Enum.valueOf(PhotoFormat.class, (String) entry.getValue());
                } else if (BURST_FEEDBACK.getName().equals(entry.getKey())) {
                    mBurstFeedback = Enum.valueOf(BurstFeedback.class, (String) entry.getValue());
                } else if (QR_CODE_DETECTION.getName().equals(entry.getKey())) {
                    mQrCodeDetection = Enum.valueOf(QrCodeDetection.class, (String) entry.getValue());
                } else if (WIND_NOISE_REDUCTION.getName().equals(entry.getKey())) {
                    mWindNoiseReduction = Enum.valueOf(WindNoiseReduction.class, (String) entry.getValue());
                } else if (UI_ORIENTATION.getName().equals(entry.getKey())) {
                    mUiOrientation = (Integer) entry.getValue();
                } else if (PHOTO_LIGHT.getName().equals(entry.getKey())) {
                    mPhotoLight = Enum.valueOf(PhotoLight.class, (String) entry.getValue());
                } else if (SUPER_RESOLUTION_ZOOM.getName().equals(entry.getKey())) {
                    mSuperResolutionZoom = Enum.valueOf(SuperResolutionZoom.class, (String) entry.getValue());
                } else if (APERTURE.getName().equals(entry.getKey())) {
                    mAperture = Enum.valueOf(Aperture.class, (String) entry.getValue());
                } else if (PEAKING.getName().equals(entry.getKey())) {
                    mPeaking = Enum.valueOf(Peaking.class, (String) entry.getValue());
                } else if (APPLY_PEAKING.getName().equals(entry.getKey())) {
                    // APPLY_PEAKING is a separate key but is parsed with the same Peaking enum as
                    // PEAKING.
                    mApplyPeaking = Enum.valueOf(Peaking.class, (String) entry.getValue());
                } else if (PEAKING_COLOR.getName().equals(entry.getKey())) {
                    mPeakingColor = Enum.valueOf(PeakingColor.class, (String) entry.getValue());
                } else if (COLOR_TONE_PROFILE.getName().equals(entry.getKey())) {
                    mColorToneProfile = Enum.valueOf(ColorToneProfile.class, (String) entry.getValue());
                } else if (PRODUCT_SHOWCASE.getName().equals(entry.getKey())) {
                    mProductShowcase = Enum.valueOf(ProductShowcase.class, (String) entry.getValue());
                } else if (LOW_LIGHT_MODE.getName().equals(entry.getKey())) {
                    mLowLightMode = Enum.valueOf(LowLightMode.class, (String) entry.getValue());
                } else if (HYBRID_ZOOM.getName().equals(entry.getKey())) {
                    // As with the zoom ratios, the stored hybrid zoom value is dropped and the
                    // default is used.
                    mHybridZoom = getDefaultValue(HYBRID_ZOOM);
                } else if (VIDEO_QUALITY.getName().equals(entry.getKey())) {
                    mVideoQuality = Enum.valueOf(VideoQuality.class, (String) entry.getValue());
                } else if (FALLBACK_MODE.getName().equals(entry.getKey())) {
                    mFallbackMode = Enum.valueOf(FallbackMode.class, (String) entry.getValue());
                } else if (MACRO_MODE.getName().equals(entry.getKey())) {
                    mMacroMode = Enum.valueOf(MacroMode.class, (String) entry.getValue());
                } else if (COMPUTATIONAL_MODE.getName().equals(entry.getKey())) {
                    mComputationalMode = Enum.valueOf(ComputationalMode.class, (String) entry.getValue());
                } else if (BASIC_MODE_SHUTTER_SPEED_DISPLAY.getName().equals(entry.getKey())) {
                    mBasicModeShutterSpeedDisplay = Enum.valueOf(BasicModeShutterSpeedDisplay.class, (String) entry.getValue());
                } else if (BASIC_MODE_FOCUS_DISPLAY.getName().equals(entry.getKey())) {
                    mBasicModeFocusDisplay = Enum.valueOf(BasicModeFocusDisplay.class, (String) entry.getValue());
                } else if (FUNCTION_CUSTOM_EXTENSION_DATA.getName().equals(entry.getKey())) {
                    // Stored as a serialized string and rebuilt as a FunctionCustomExtensionData
                    // object.
                    mFunctionCustomExtensionData = (FunctionCustomExtensionData) FunctionCustomExtensionData.deserialize((String) entry.getValue(), FunctionCustomExtensionData.class);
                } else {
                    // Unknown keys are tolerated and left in storage. Only a warning is logged.
                    CamLog.w("Unexpected key-value: " + entry.getKey() + "-" + entry.getValue());
                }
            }
        }

        // Runs whether or not anything was stored, after all stored values have been assigned.
        setDefault(false);
        // Preview size is resolved only when stored values were present. On a first run with empty
        // preferences this step is skipped.
        if (!all.isEmpty()) {
            resolvePreviewSize();
        }

        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        if (CamLog.DEBUG) CamLog.d("X: elapsed time " + elapsedTime + " ms");
    }

}
