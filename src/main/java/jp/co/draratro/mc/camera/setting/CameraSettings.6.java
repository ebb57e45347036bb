package jp.co.draratro.mc.camera.setting;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import jp.co.draratro.mc.camera.configuration.Configurations;
import jp.co.draratro.mc.camera.configuration.IntentReader;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AwbPriority;
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LastBackVideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.PreAutoFocus;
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
import jp.co.draratro.mc.camera.storage.Storage;

/**
 * Holds per-mode, per-camera settings, each stored under a typed Key and mirrored in an m-prefixed
 * field that is also written to mPreferences. The numeric second argument of each Key is passed
 * through as given.
 */
public class CameraSettings extends SettingsBase {
    public final static Key<AspectRatio> ASPECT_RATIO = new Key("ASPECT_RATIO", 24, AspectRatio.class);
    public final static Key<Integer> BOKEH_STRENGTH = new Key("BOKEH_STRENGTH", 8, Integer.class);
    public final static Key<DisplayFlash> DISPLAY_FLASH = new Key("DISPLAY_FLASH", 0, DisplayFlash.class);
    public final static Key<DistortionCorrection> DISTORTION_CORRECTION = new Key("DISTORTION_CORRECTION", 16, DistortionCorrection.class);
    public final static Key<DriveMode> DRIVE_MODE = new Key("DRIVE_MODE", 24, DriveMode.class);
    public final static Key<SelfTimer> SELF_TIMER = new Key("SELF_TIMER", 0, SelfTimer.class);
    public final static Key<Ev> EV = new Key("EV", 272, Ev.class);
    public final static Key<Flash> FLASH = new Key("FLASH", 24, Flash.class);
    public final static Key<FocusArea> FOCUS_AREA = new Key("FOCUS_AREA", 272, FocusArea.class);
    public final static Key<FocusMode> FOCUS_MODE = new Key("FOCUS_MODE", 280, FocusMode.class);
    public final static Key<FocusFrameColor> FOCUS_FRAME_COLOR = new Key("FOCUS_FRAME_COLOR", 272, FocusFrameColor.class);
    public final static Key<Float> FOCUS_DISTANCE = new Key("FOCUS_DISTANCE", 280, Float.class);
    public final static Key<Hdr> HDR = new Key("HDR", 16, Hdr.class);
    public final static Key<Iso> ISO = new Key("ISO", 1088, Iso.class);
    public final static Key<Metering> METERING = new Key("METERING", 272, Metering.class);
    public final static Key<MultiFrameNrMode> MULTI_FRAME_NR_MODE = new Key("MULTI_FRAME_NR_MODE", 0, MultiFrameNrMode.class);
    public final static Key<ObjectTracking> OBJECT_TRACKING = new Key("OBJECT_TRACKING", 4096, ObjectTracking.class);
    public final static Key<Resolution> RESOLUTION = new Key("RESOLUTION", 24, Resolution.class);
    public final static Key<HandShutter> HAND_SHUTTER = new Key("HAND_SHUTTER", 0, HandShutter.class);
    public final static Key<ShutterSpeed> SHUTTER_SPEED = new Key("SHUTTER_SPEED", 2184, ShutterSpeed.class);
    public final static Key<BackSoftSkin> BACK_SOFT_SKIN = new Key("BACK_SOFT_SKIN", 24, BackSoftSkin.class);
    public final static Key<FrontSoftSkin> FRONT_SOFT_SKIN = new Key("FRONT_SOFT_SKIN", 0, FrontSoftSkin.class);
    public final static Key<TouchCapture> TOUCH_CAPTURE = new Key("TOUCH_CAPTURE", 8, TouchCapture.class);
    public final static Key<TouchIntention> TOUCH_INTENTION = new Key("TOUCH_INTENTION", 272, TouchIntention.class);
    public final static Key<VideoHdr> VIDEO_HDR = new Key("VIDEO_HDR", 264, VideoHdr.class);
    public final static Key<VideoMfHdr> VIDEO_MF_HDR = new Key("VIDEO_MF_HDR", 8456, VideoMfHdr.class);
    public final static Key<VideoSize> VIDEO_SIZE = new Key("VIDEO_SIZE", 8456, VideoSize.class);
    public final static Key<VideoFps> VIDEO_FPS = new Key("VIDEO_FPS", 264, VideoFps.class);
    public final static Key<CaptureFps> CAPTURE_FPS = new Key("CAPTURE_FPS", 264, CaptureFps.class);
    public final static Key<ExtendFps> EXTEND_FPS = new Key("EXTEND_FPS", 16392, ExtendFps.class);
    public final static Key<VideoStabilizer> VIDEO_STABILIZER = new Key("VIDEO_STABILIZER", 8456, VideoStabilizer.class);
    public final static Key<Mic> MIC = new Key("MIC", 264, Mic.class);
    public final static Key<WhiteBalance> WHITE_BALANCE = new Key("WHITE_BALANCE", 272, WhiteBalance.class);
    public final static Key<FaceDetection> FACE_DETECTION = new Key("FACE_DETECTION", 280, FaceDetection.class);
    public final static Key<PreAutoFocus> PRE_AUTO_FOCUS = new Key("PRE_AUTO_FOCUS", 8, PreAutoFocus.class);
    public final static Key<AwbPriority> AWB_PRIORITY = new Key("AWB_PRIORITY", 272, AwbPriority.class);
    public final static Key<Aperture> APERTURE = new Key("APERTURE", 0, Aperture.class);

    /**
     * Writes every cached field back to mPreferences. Null fields are skipped, so whatever
     * mPreferences already holds for those keys is left as it was.
     */
    void setAll() {
        if (mAspectRatio != null) {
            mPreferences.set(ASPECT_RATIO, mAspectRatio);
        }
        if (mBokehStrength != null) {
            mPreferences.set(BOKEH_STRENGTH, mBokehStrength);
        }
        if (mDisplayFlash != null) {
            mPreferences.set(DISPLAY_FLASH, mDisplayFlash);
        }
        if (mDistortionCorrection != null) {
            mPreferences.set(DISTORTION_CORRECTION, mDistortionCorrection);
        }
        if (mDriveMode != null) {
            mPreferences.set(DRIVE_MODE, mDriveMode);
        }
        if (mSelfTimer != null) {
            mPreferences.set(SELF_TIMER, mSelfTimer);
        }
        if (mEv != null) {
            mPreferences.set(EV, mEv);
        }
        if (mFlash != null) {
            mPreferences.set(FLASH, mFlash);
        }
        if (mFocusArea != null) {
            mPreferences.set(FOCUS_AREA, mFocusArea);
        }
        if (mFocusMode != null) {
            mPreferences.set(FOCUS_MODE, mFocusMode);
        }
        if (mFocusFrameColor != null) {
            mPreferences.set(FOCUS_FRAME_COLOR, mFocusFrameColor);
        }
        if (mFocusDistance != null) {
            mPreferences.set(FOCUS_DISTANCE, mFocusDistance);
        }
        if (mHdr != null) {
            mPreferences.set(HDR, mHdr);
        }
        if (mIso != null) {
            mPreferences.set(ISO, mIso);
        }
        if (mMetering != null) {
            mPreferences.set(METERING, mMetering);
        }
        if (mMultiFrameNrMode != null) {
            mPreferences.set(MULTI_FRAME_NR_MODE, mMultiFrameNrMode);
        }
        if (mObjectTracking != null) {
            mPreferences.set(OBJECT_TRACKING, mObjectTracking);
        }
        if (mResolution != null) {
            mPreferences.set(RESOLUTION, mResolution);
        }
        if (mHandShutter != null) {
            mPreferences.set(HAND_SHUTTER, mHandShutter);
        }
        if (mShutterSpeed != null) {
            mPreferences.set(SHUTTER_SPEED, mShutterSpeed);
        }
        if (mBackSoftSkin != null) {
            mPreferences.set(BACK_SOFT_SKIN, mBackSoftSkin);
        }
        if (mFrontSoftSkin != null) {
            mPreferences.set(FRONT_SOFT_SKIN, mFrontSoftSkin);
        }
        if (mTouchCapture != null) {
            mPreferences.set(TOUCH_CAPTURE, mTouchCapture);
        }
        if (mTouchIntention != null) {
            mPreferences.set(TOUCH_INTENTION, mTouchIntention);
        }
        if (mVideoHdr != null) {
            mPreferences.set(VIDEO_HDR, mVideoHdr);
        }
        if (mVideoMfHdr != null) {
            mPreferences.set(VIDEO_MF_HDR, mVideoMfHdr);
        }
        if (mVideoSize != null) {
            mPreferences.set(VIDEO_SIZE, mVideoSize);
        }
        if (mVideoFps != null) {
            mPreferences.set(VIDEO_FPS, mVideoFps);
        }
        if (mCaptureFps != null) {
            mPreferences.set(CAPTURE_FPS, mCaptureFps);
        }
        if (mExtendFps != null) {
            mPreferences.set(EXTEND_FPS, mExtendFps);
        }
        if (mVideoStabilizer != null) {
            mPreferences.set(VIDEO_STABILIZER, mVideoStabilizer);
        }
        if (mMic != null) {
            mPreferences.set(MIC, mMic);
        }
        if (mWhiteBalance != null) {
            mPreferences.set(WHITE_BALANCE, mWhiteBalance);
        }
        if (mFaceDetection != null) {
            mPreferences.set(FACE_DETECTION, mFaceDetection);
        }
        if (mPreAutoFocus != null) {
            mPreferences.set(PRE_AUTO_FOCUS, mPreAutoFocus);
        }
        if (mAwbPriority != null) {
            mPreferences.set(AWB_PRIORITY, mAwbPriority);
        }
        if (mWbExtensionData != null) {
            mPreferences.set(WB_EXTENSION_DATA, mWbExtensionData);
        }
        if (mSemiAutoMode != null) {
            mPreferences.set(SEMI_AUTO_MODE, mSemiAutoMode);
        }
        if (mBrightness != null) {
            mPreferences.set(BRIGHTNESS, mBrightness);
        }
        if (mAmberBlue != null) {
            mPreferences.set(AMBER_BLUE, mAmberBlue);
        }
        if (mGreenMagenta != null) {
            mPreferences.set(GREEN_MAGENTA, mGreenMagenta);
        }
        if (mPhotoFormat != null) {
            mPreferences.set(PHOTO_FORMAT, mPhotoFormat);
        }
        if (mBurstFeedback != null) {
            mPreferences.set(BURST_FEEDBACK, mBurstFeedback);
        }
        if (mQrCodeDetection != null) {
            mPreferences.set(QR_CODE_DETECTION, mQrCodeDetection);
        }
        if (mWindNoiseReduction != null) {
            mPreferences.set(WIND_NOISE_REDUCTION, mWindNoiseReduction);
        }
        if (mPhotoLight != null) {
            mPreferences.set(PHOTO_LIGHT, mPhotoLight);
        }
        if (mSuperResolutionZoom != null) {
            mPreferences.set(SUPER_RESOLUTION_ZOOM, mSuperResolutionZoom);
        }
        if (mAperture != null) {
            mPreferences.set(APERTURE, mAperture);
        }
        if (mPeaking != null) {
            mPreferences.set(PEAKING, mPeaking);
        }
        if (mApplyPeaking != null) {
            mPreferences.set(APPLY_PEAKING, mApplyPeaking);
        }
        if (mPeakingColor != null) {
            mPreferences.set(PEAKING_COLOR, mPeakingColor);
        }
        if (mColorToneProfile != null) {
            mPreferences.set(COLOR_TONE_PROFILE, mColorToneProfile);
        }
        if (mProductShowcase != null) {
            mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
        }
        if (mLowLightMode != null) {
            mPreferences.set(LOW_LIGHT_MODE, mLowLightMode);
        }
        if (mVideoQuality != null) {
            mPreferences.set(VIDEO_QUALITY, mVideoQuality);
        }
        if (mFallbackMode != null) {
            mPreferences.set(FALLBACK_MODE, mFallbackMode);
        }
        if (mMacroMode != null) {
            mPreferences.set(MACRO_MODE, mMacroMode);
        }
        if (mComputationalMode != null) {
            mPreferences.set(COMPUTATIONAL_MODE, mComputationalMode);
        }
        if (mBasicModeShutterSpeedDisplay != null) {
            mPreferences.set(BASIC_MODE_SHUTTER_SPEED_DISPLAY, mBasicModeShutterSpeedDisplay);
        }
        if (mBasicModeFocusDisplay != null) {
            mPreferences.set(BASIC_MODE_FOCUS_DISPLAY, mBasicModeFocusDisplay);
        }
        if (mFunctionCustomExtensionData != null) {
            mPreferences.set(FUNCTION_CUSTOM_EXTENSION_DATA, mFunctionCustomExtensionData);
        }
    }

    void updateVideoSizeByConfiguration(IntentReader.VideoQualityConfigurations videoQualityConfiguration, Storage storage, Storage.StorageType sdCardStorageState) {
        // The configuration must be initialised first, because getDefaultValue below reads mConfig
        // when choosing the default video size.
        mConfig.initInSync(videoQualityConfiguration);
        set(VIDEO_SIZE, VideoSize.getDefaultValue(mCapturingMode, mCameraId, mConfig, storage, sdCardStorageState, mVideoFps, mCaptureFps, mCapturingMode.isStreaming()), null);
    }

    boolean isLimitForSizeOrDuration() {
        return mConfig.hasLimitForSizeOrDuration();
    }

    Configurations geConfigurations() {
        return mConfig;
    }

    /**
     * A null map means there is nothing to notify. Entries with a null Handler are skipped.
     */
    private void onSettingChanged(final List<String> changedKeyNames, Map<CameraProSettingChangedListener, Handler> listeners) {
        if (listeners == null) {
            return;
        }
        for (final Map.Entry<CameraProSettingChangedListener, Handler> entry : listeners.entrySet()) {
            Handler h = entry.getValue();
            if (h != null) {
                // Each listener is called on its own Handler's thread. mCapturingMode, mCameraId
                // and the list contents are read when the runnable runs, not when it is posted.
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each listener gets its own list copy, so one listener changing it does
                        // not affect the others.
                        entry.getKey().onCameraSettingChanged(mCapturingMode, mCameraId, new ArrayList<String>(changedKeyNames));
                    }
                });
            }
        }
    }

    /**
     * Clears both the cache and the stored value, so the next getFingerPrint reads mPreferences
     * again.
     */
    void removeFingerPrint() {
        mFingerPrint = null;
        mPreferences.remove(FINGER_PRINT);
    }

    /**
     * Only back-camera video modes record this value. Front cameras and photo modes leave the
     * shared LAST_BACK_VIDEO_FPS entry alone.
     */
    private void setLastBackVideoFps(VideoFps set) {
        if (mCapturingMode.isVideo() && !mCameraId.isFront()) {
            CameraProSetting commonSetting = CameraProSetting.getInstance();
            // The entry is held in the shared CameraProSetting, not in this per-mode store, so it
            // is read, edited for this capturing mode and written back as a whole.
            LastBackVideoFps lastBackVideoFps = new LastBackVideoFps(commonSetting.get(CommonSettings.LAST_BACK_VIDEO_FPS));
            // The write back is skipped when this mode already holds the same fps, which avoids a
            // needless common-setting update.
            if (lastBackVideoFps.get(mCapturingMode) != set) {
                lastBackVideoFps.set(mCapturingMode, set);
                commonSetting.set(CommonSettings.LAST_BACK_VIDEO_FPS, lastBackVideoFps);
            }
        }
    }

    public String getFingerPrint() {
        // Lazily loaded on first use. An empty string is returned when nothing is stored.
        if (mFingerPrint == null) {
            mFingerPrint = mPreferences.get(FINGER_PRINT, "");
        }
        return mFingerPrint;
    }

    private void setFingerPrint(String fingerPrint) {
        // Persists only when the value actually differs from the cached one.
        if (mFingerPrint == null || !mFingerPrint.equals(fingerPrint)) {
            mFingerPrint = fingerPrint;
            mPreferences.set(FINGER_PRINT, fingerPrint);
        }
    }

    private AspectRatio getAspectRatio() {
        return mAspectRatio;
    }

    private boolean setAspectRatio(AspectRatio set) {
        // An unsupported ratio for this mode and camera is rejected. Nothing is stored and the
        // method reports no change.
        if (!AspectRatio.isSupportedValue(mCapturingMode, mCameraId, set)) {
            return false;
        }
        boolean changed = mAspectRatio != set;

        if (changed) {
            mAspectRatio = set;
            mPreferences.set(ASPECT_RATIO, set);
            // Runs only after the new ratio is stored. Resolution is resolved before the preview
            // size, so the preview resolver sees the updated resolution.
            resolveAspectRatioResolution(set);
            resolvePreviewSize();
        }
        return changed;
    }

    private Integer getBokehStrength() {
        return mBokehStrength;
    }

    private boolean setBokehStrength(Integer set) {
        // Compares int values because != on Integer would compare references. Both the current
        // value and set must be non-null, or this throws.
        boolean changed = mBokehStrength.intValue() != set.intValue();

        if (changed) {
            mBokehStrength = set;
            mPreferences.set(BOKEH_STRENGTH, set);
        }
        return changed;
    }

    private DisplayFlash getDisplayFlash() {
        return mDisplayFlash;
    }

    private boolean setDisplayFlash(DisplayFlash set) {
        boolean changed = mDisplayFlash != set;

        if (changed) {
            mDisplayFlash = set;
            mPreferences.set(DISPLAY_FLASH, set);
        }
        return changed;
    }

    private DistortionCorrection getDistortionCorrection() {
        return mDistortionCorrection;
    }

    private boolean setDistortionCorrection(DistortionCorrection set) {
        boolean changed = mDistortionCorrection != set;

        if (changed) {
            mDistortionCorrection = set;
            mPreferences.set(DISTORTION_CORRECTION, mDistortionCorrection);
        }
        return changed;
    }

    private DriveMode getDriveMode() {
        return mDriveMode;
    }

    private boolean setDriveMode(DriveMode set) {
        // The request is first mapped to a value this camera supports. Change detection uses the
        // mapped value, so a request that maps to the current mode reports no change.
        DriveMode value = DriveMode.adjustToSupportedValue(mCameraId, set);

        boolean changed = mDriveMode != value;

        if (changed) {
            mDriveMode = value;
            mPreferences.set(DRIVE_MODE, value);
            // These resolvers run only on an actual change and after the new mode is stored, so
            // they read the updated drive mode.
            resolveDriveModeHdr();
            resolveDriveModeFlash();
            resolveDriveModeSelfTimer();
        }
        return changed;
    }

    private SelfTimer getSelfTimer() {
        return mSelfTimer;
    }

    private boolean setSelfTimer(SelfTimer set) {
        boolean changed = mSelfTimer != set;

        if (changed) {
            mSelfTimer = set;
            mPreferences.set(SELF_TIMER, set);
            // Keeps the drive mode consistent with the new timer. setDriveMode in turn resolves
            // the self timer, so the two settings adjust each other.
            resolveSelfTimerDriveMode();
        }
        return changed;
    }

    private Ev getEv() {
        return mEv;
    }

    private boolean setEv(Ev set) {
        // Identity comparison, so only a different Ev instance counts as a change.
        boolean changed = mEv != set;

        if (changed) {
            mEv = set;
            mPreferences.set(EV, set);
        }
        return changed;
    }

    private Flash getFlash() {
        /*
        if current setting is Flash Auto and computational mode is supported but not on,
        then we need to change the setting to off
         */
        if (mCapturingMode.isComputationalModeSupported() && (getComputationalMode() != ComputationalMode.ON) && (mFlash == Flash.AUTO)) {
            // This getter has a side effect: it persists OFF to mPreferences, so reading the flash
            // can change the stored setting.
            mFlash = Flash.OFF;
            mPreferences.set(FLASH, mFlash);
        }

        return mFlash;
    }

}
