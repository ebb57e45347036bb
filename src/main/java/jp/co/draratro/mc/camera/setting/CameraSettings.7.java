package jp.co.draratro.mc.camera.setting;

import android.graphics.Point;
import java.util.Objects;
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Holds the settings of one capturing mode and camera. Setters return true only when the stored
 * value changed, and write to mPreferences only then. Several getters report an effective value
 * derived from other settings while the stored value stays untouched, so it comes back once the
 * overriding setting changes.
 */
public class CameraSettings extends SettingsBase {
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

    private boolean setFlash(Flash value) {
        // Flash support depends on the shutter speed and computational mode, which is why
        // setShutterSpeed re-resolves flash. Any value not supported falls back to OFF, not to a
        // default.
        if (!Flash.isSupportedValue(mCapturingMode, mCameraId,
                mShutterSpeed, getComputationalMode().getBooleanValue(), value)) {
            value = Flash.OFF;
        }

        final boolean isDirty = mFlash != value;
        if (isDirty) {
            mFlash = value;
            mPreferences.set(CameraSettings.FLASH, value);
        }
        return isDirty;
    }

    private FocusArea getFocusArea() {
        // OBJECT_TRACKING stays stored but is reported as MULTI unless focus mode is AF_C.
        if (mFocusArea == FocusArea.OBJECT_TRACKING && mFocusMode != FocusMode.AF_C) {
            return FocusArea.MULTI;
        }
        return mFocusArea;
    }

    private boolean setFocusArea(FocusArea value) {
        final boolean isDirty = mFocusArea != value;
        if (isDirty) {
            mFocusArea = value;
            mPreferences.set(CameraSettings.FOCUS_AREA, value);
        }
        return isDirty;
    }

    private FocusMode getFocusMode() {
        return mFocusMode;
    }

    private boolean setFocusMode(FocusMode value) {
        if (!FocusMode.isSupportedValue(mCapturingMode, mCameraId, value)) {
            value = FocusMode.getDefaultValue(mCapturingMode, mCameraId);
        }
        // mFocusMode must be non-null before the first call, because isAf is called on the
        // previous value.
        final FocusMode prevFocusMode = mFocusMode;
        final boolean isDirty = prevFocusMode != value;
        if (isDirty) {
            // Runs while mFocusMode still holds the previous manual mode, so setFocusMagnification
            // judges support by the old mode. This only happens when switching from manual to AF.
            if (!prevFocusMode.isAf() && value.isAf()) {
                setFocusMagnification(FocusMagnification.OFF);
            }
            mFocusMode = value;
            mPreferences.set(CameraSettings.FOCUS_MODE, value);
            // In manual focus the distance is capped at the camera's macro value. Both values are
            // unboxed here, so mFocusDistance must already be set.
            if (!value.isAf()) {
                float mfDistance = PlatformCapability.getMacroValue(mCameraId);
                if (mfDistance < mFocusDistance) {
                    setFocusDistance(mfDistance);
                }
            }
            // Outside pro mode, peaking follows the focus mode: off for AF, on for manual. Pro
            // mode keeps whatever peaking the user chose.
            if (!mCapturingMode.isPro()) {
                if (value.isAf()) {
                    setPeaking(Peaking.OFF);
                } else {
                    setPeaking(Peaking.ON);
                }
            }
        }
        return isDirty;
    }

    private FocusMagnification getFocusMagnification() {
        return mFocusMagnification;
    }

    private boolean setFocusMagnification(FocusMagnification value) {
        // Magnification is forced to its default when unsupported or while focus is AF. It is not
        // persisted, and a change resizes the preview.
        if (!PlatformCapability.isFocusMagnificationSupported(mCameraId, mCapturingMode.isVideo())
                || mFocusMode.isAf()) {
            value = FocusMagnification.getDefaultValue();
        }
        final boolean isDirty = mFocusMagnification != value;
        if (isDirty) {
            mFocusMagnification = value;
            resolvePreviewSize();
        }
        return isDirty;
    }

    private Float getFocusMagnificationRatio() {
        return mFocusMagnificationRatio;
    }

    /**
     * Ratio and position are kept in memory only and never written to mPreferences.
     */
    private boolean setFocusMagnificationRatio(Float value) {
        final boolean isDirty = !Objects.equals(mFocusMagnificationRatio, value);
        if (isDirty) {
            mFocusMagnificationRatio = value;
        }
        return isDirty;
    }

    private Point getFocusMagnificationPosition() {
        return mFocusMagnificationPosition;
    }

    private boolean setFocusMagnificationPosition(Point value) {
        final boolean isDirty = !Objects.equals(mFocusMagnificationPosition, value);
        if (isDirty) {
            mFocusMagnificationPosition = value;
        }
        return isDirty;
    }

    private FocusFrameColor getFocusFrameColor() {
        return mFocusFrameColor;
    }

    private boolean setFocusFrameColor(FocusFrameColor value) {
        final boolean isDirty = mFocusFrameColor != value;
        if (isDirty) {
            mFocusFrameColor = value;
            mPreferences.set(CameraSettings.FOCUS_FRAME_COLOR, value);
        }
        return isDirty;
    }

    private Float getFocusDistance() {
        return mFocusDistance;
    }

    private boolean setFocusDistance(Float value) {
        final boolean isDirty = !Objects.equals(mFocusDistance, value);
        if (isDirty) {
            mFocusDistance = value;
            mPreferences.set(CameraSettings.FOCUS_DISTANCE, value);
        }
        return isDirty;
    }

    private Hdr getHdr() {
        if (mCapturingMode.isComputationalModeSupported()) {
            // Computational mode ON always reports AUTO, whatever mHdr holds.
            if (getComputationalMode() == ComputationalMode.ON) {
                return Hdr.AUTO;
            }
            // HDR_ON is only kept for JPEG output
            if (getPhotoFormat() != PhotoFormat.JPEG && mHdr == Hdr.HDR_ON) {
                return Hdr.DRO_HDR_OFF;
            }
        }
        return mHdr;
    }

    private boolean setHdr(Hdr value) {
        final boolean isDirty = mHdr != value;
        if (isDirty) {
            mHdr = value;
            mPreferences.set(CameraSettings.HDR, value);
        }
        return isDirty;
    }

    private Iso getIso() {
        return mIso;
    }

    private boolean setIso(Iso value) {
        // Captured before the assignment so that leaving ISO_AUTO can be detected.
        final boolean wasAuto = mIso == Iso.ISO_AUTO;
        // The options depend on resolution, hybrid zoom, video HDR and color tone profile. This is
        // why their setters call resolveIso.
        value = Iso.adjustToSupportedValue(value, Iso.getOptions(
                mCapturingMode,
                mCameraId,
                mResolution,
                mHybridZoom,
                getVideoHdr(),
                getColorToneProfile()));
        boolean isIsoChanged = mIso != value;

        if (isIsoChanged) {
            mIso = value;
            mPreferences.set(CameraSettings.ISO, value);
        }

        // Shutter speed is recalculated only when ISO actually leaves AUTO, not on changes between
        // manual values.
        if (isIsoChanged && wasAuto) {
            // Recalculate shutter speed
            resolveShutterSpeed();
        }

        return isIsoChanged;
    }

    private Metering getMetering() {
        // With computational mode ON, the stored metering is ignored in favour of that mode's
        // default.
        if (getComputationalMode() == ComputationalMode.ON) {
            return Metering.getDefaultValue(mCapturingMode, mCameraId, ComputationalMode.ON);
        }
        return mMetering;
    }

    private boolean setMetering(Metering value) {
        final boolean isDirty = mMetering != value;
        if (isDirty) {
            mMetering = value;
            mPreferences.set(CameraSettings.METERING, value);
        }
        return isDirty;
    }

    private MultiFrameNrMode getMultiFrameNrMode() {
        // Reports OFF whenever the mode supports computational mode but it is turned off.
        return (mCapturingMode.isComputationalModeSupported()
                && getComputationalMode() == ComputationalMode.OFF) ?
                MultiFrameNrMode.OFF : mMultiFrameNrMode;
    }

    private boolean setMultiFrameNrMode(MultiFrameNrMode value) {
        final boolean isDirty = mMultiFrameNrMode != value;
        if (isDirty) {
            mMultiFrameNrMode = value;
            mPreferences.set(CameraSettings.MULTI_FRAME_NR_MODE, value);
        }
        return isDirty;
    }

    private ObjectTracking getObjectTracking() {
        if (mCapturingMode.isPro()) {
            return getTouchIntention().isObjectTracking()
                    ? ObjectTracking.ON : ObjectTracking.OFF;
        } else if (mCapturingMode.isVideo()) {
            // In video, tracking is reported OFF for 4K UHD at 60 fps capture, for any 120 fps
            // capture, and when product showcase is on.
            if ((mVideoSize == VideoSize.FOUR_K_UHD
                    && mCaptureFps == CaptureFps.CAPTURE_FPS_60)
                    || mCaptureFps == CaptureFps.CAPTURE_FPS_120) {
                return ObjectTracking.OFF;
            } else if (getProductShowcase() == ProductShowcase.ON) {
                return ObjectTracking.OFF;
            }
        }

        return mObjectTracking;
    }

    private boolean setObjectTracking(ObjectTracking value) {
        final boolean isDirty = mObjectTracking != value;
        if (isDirty) {
            mObjectTracking = value;
            mPreferences.set(CameraSettings.OBJECT_TRACKING, value);
        }
        return isDirty;
    }

    private Resolution getResolution() {
        return mResolution;
    }

    private boolean setResolution(Resolution value) {
        // An unsupported value returns false and leaves every state unchanged, with no resolving.
        if (!Resolution.isSupportedValue(mCapturingMode, mCameraId, value)) {
            return false;
        }
        final boolean isDirty = mResolution != value;
        if (isDirty) {
            mResolution = value;
            mPreferences.set(CameraSettings.RESOLUTION, value);
        }

        // These run even when the value did not change. ISO options read mResolution, so they must
        // follow the assignment.
        resolveIso();
        resolveResolutionAspectRatio(value);

        // setResolution cause preview size change. Need to set preview size after setting resolution
        resolvePreviewSize();
        return isDirty;
    }

    private HandShutter getHandShutter() {
        return mHandShutter;
    }

    private boolean setHandShutter(HandShutter value) {
        final boolean isDirty = mHandShutter != value;
        if (isDirty) {
            mHandShutter = value;
            mPreferences.set(CameraSettings.HAND_SHUTTER, value);
        }
        return isDirty;
    }

    private ShutterSpeed getShutterSpeed() {
        return mShutterSpeed;
    }

    private boolean setShutterSpeed(ShutterSpeed value) {

        // Adjusted against the current capture fps and effective MF HDR. Those setters therefore
        // call resolveShutterSpeed.
        value = ShutterSpeed.adjustToSupportedValue(value, mCapturingMode, mCameraId, mCaptureFps,
                getVideoMfHdr());

        // null means no supported value was found. The call returns false and leaves mShutterSpeed
        // as it was.
        if (value == null) {
            return false;
        }

        final boolean isDirty = mShutterSpeed != value;
        // Read before mShutterSpeed is overwritten below. Moving it after the assignment would
        // always yield false.
        final boolean wasAuto =  mShutterSpeed == ShutterSpeed.AUTO;
        if (isDirty) {
            mShutterSpeed = value;
            mPreferences.set(CameraSettings.SHUTTER_SPEED, value);

            // leaving auto shutter speed requires the ISO to be resolved again
            if (wasAuto) {
                resolveShutterSpeedIso();
            }

            // Flash support depends on mShutterSpeed, so flash is re-checked after every change.
            resolveShutterSpeedFlash();
        }

        return isDirty;
    }

    private BackSoftSkin getBackSoftSkin() {
        return mBackSoftSkin;
    }

    private boolean setBackSoftSkin(BackSoftSkin value) {
        final boolean isDirty = mBackSoftSkin != value;
        if (isDirty) {
            mBackSoftSkin = value;
            mPreferences.set(CameraSettings.BACK_SOFT_SKIN, value);
        }
        return isDirty;
    }

    private FrontSoftSkin getFrontSoftSkin() {
        return mFrontSoftSkin;
    }

    private boolean setFrontSoftSkin(FrontSoftSkin value) {
        final boolean isDirty = mFrontSoftSkin != value;
        if (isDirty) {
            mFrontSoftSkin = value;
            mPreferences.set(CameraSettings.FRONT_SOFT_SKIN, value);
        }
        return isDirty;
    }

    private TouchCapture getTouchCapture() {
        return mTouchCapture;
    }

    private boolean setTouchCapture(TouchCapture value) {
        final boolean isDirty = mTouchCapture != value;
        if (isDirty) {
            mTouchCapture = value;
            mPreferences.set(CameraSettings.TOUCH_CAPTURE, value);
        }
        return isDirty;
    }


    /**
     * Outside pro mode this calls getObjectTracking, and getObjectTracking calls this method only
     * in pro mode. Each branch checks isPro, which keeps the two from recursing into each other.
     * Keep that split if either branch changes.
     */
    private TouchIntention getTouchIntention() {
        if (!mCapturingMode.isPro()) {
            boolean objectTracking = getObjectTracking().getBooleanValue();
            if (objectTracking) {
                return PlatformCapability.isTrackingAeSupported(mCameraId) ?
                        TouchIntention.OBJECT_TRACKING_AE : TouchIntention.OBJECT_TRACKING;
            } else {
                return TouchIntention.FOCUS_AND_EXPOSURE;
            }
        }
        return mTouchIntention;
    }

    private boolean setTouchIntention(TouchIntention value) {
        final boolean isDirty = mTouchIntention != value;
        if (isDirty) {
            mTouchIntention = value;
            mPreferences.set(CameraSettings.TOUCH_INTENTION, value);
        }
        return isDirty;
    }

    private VideoHdr getVideoHdr() {
        return mVideoHdr;
    }

    private boolean setVideoHdr(VideoHdr value) {
        final boolean isDirty = mVideoHdr != value;
        if (isDirty) {
            mVideoHdr = value;
            mPreferences.set(CameraSettings.VIDEO_HDR, value);
        }

        // ISO options read getVideoHdr. Effective MF HDR also depends on it and feeds the shutter
        // speed adjustment.
        if (isDirty) {
            resolveIso();
            resolvePreviewSize();
            resolveShutterSpeed();
        }

        return isDirty;
    }

    private VideoMfHdr getVideoMfHdr() {
        // MF HDR applies only when the platform supports it for this size and fps. Video HDR must
        // also be on or the tone profile must differ from S_CINETONE. Otherwise MF_HDR_OFF is
        // reported and mVideoMfHdr is kept.
        return PlatformCapability.isMultiFrameHdrModeSupported(
                mCameraId, getVideoSize(), getCaptureFps().getFpsIntValue())
                && (getVideoHdr() != VideoHdr.HDR_OFF || getColorToneProfile() != ColorToneProfile.S_CINETONE)
                ? mVideoMfHdr : VideoMfHdr.MF_HDR_OFF;
    }

    private boolean setVideoMfHdr(VideoMfHdr value) {
        final boolean isDirty = mVideoMfHdr != value;
        if (isDirty) {
            mVideoMfHdr = value;
            mPreferences.set(CameraSettings.VIDEO_MF_HDR, value);
            // Shutter speed adjustment reads getVideoMfHdr, so it must be re-resolved.
            resolveShutterSpeed();
        }
        return isDirty;
    }

    private VideoSize getVideoSize() {
        return mVideoSize;
    }

    private boolean setVideoSize(VideoSize value) {
        final boolean isDirty = mVideoSize != value;
        if (isDirty) {
            mVideoSize = value;
            mPreferences.set(CameraSettings.VIDEO_SIZE, value);
        }

        if (isDirty) {
            // Video size changes the preview and the MF HDR support that the shutter speed
            // adjustment reads.
            resolvePreviewSize();
            resolveShutterSpeed();
        }

        return isDirty;
    }

    private VideoFps getVideoFps() {
        return mVideoFps;
    }

    private boolean setVideoFps(VideoFps value) {
        final boolean isDirty = mVideoFps != value;
        if (isDirty) {
            mVideoFps = value;
            mPreferences.set(CameraSettings.VIDEO_FPS, value);
            setLastBackVideoFps(value);
        }

        if (isDirty) {
            // Capture fps is resolved first because shutter speed adjustment reads mCaptureFps.
            resolveVideoFpsCaptureFps();
            resolveShutterSpeed();
            resolveCaptureFpsProductShowcase();
        }

        return isDirty;
    }

    private CaptureFps getCaptureFps() {
        return mCaptureFps;
    }


    /**
     * Fixed for the life of the instance. Every support check and default is computed for this
     * mode and camera.
     */
    private final CapturingMode mCapturingMode;
    private final CameraInfo.CameraId mCameraId;

    private Flash mFlash;
    private FocusArea mFocusArea;
    private FocusMode mFocusMode;
    private FocusMagnification mFocusMagnification;
    private Float mFocusMagnificationRatio;
    private Point mFocusMagnificationPosition;
    private FocusFrameColor mFocusFrameColor;
    private Float mFocusDistance;
    private Hdr mHdr;
    private Iso mIso;
    private Metering mMetering;
    private MultiFrameNrMode mMultiFrameNrMode;
    private ObjectTracking mObjectTracking;
    private Resolution mResolution;
    private HandShutter mHandShutter;
    private HybridZoom mHybridZoom;
    private ShutterSpeed mShutterSpeed;
    private BackSoftSkin mBackSoftSkin;
    private FrontSoftSkin mFrontSoftSkin;
    private TouchCapture mTouchCapture;
    private TouchIntention mTouchIntention;
    private VideoHdr mVideoHdr;
    private VideoMfHdr mVideoMfHdr;
    private VideoSize mVideoSize;
    private VideoFps mVideoFps;
    private CaptureFps mCaptureFps;
}
