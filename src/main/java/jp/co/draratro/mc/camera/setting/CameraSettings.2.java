package jp.co.draratro.mc.camera.setting;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.AwbPriority;
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LedOptionsResolver;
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
import jp.co.draratro.mc.camera.configuration.parameters.RecommendedSettings;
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
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Settings for one camera. Every setting is reached through static command tables keyed by Key. A
 * get command returns the current value, a set command stores a new one, and an options command
 * lists the allowed values. A default command computes a starting value, and an is-temp-changed
 * command compares the getter's result with the stored field. Every command registered here casts
 * its SettingsBase argument to CameraSettings, so running one against another SettingsBase
 * subclass throws ClassCastException at that first cast.
 */
public class CameraSettings extends SettingsBase {
    /**
     * The key constants sit above the static block on purpose. Static initializers run in textual
     * order, so a key declared below the block would still be null when the block uses it. HashMap
     * accepts null as a key, so every entry for such keys would land on the one null slot and
     * overwrite the others without any error. The class passed as the last argument has to match
     * the type the getter returns, the setter casts to and the options array holds for that key.
     */
    public static final Key<AspectRatio> ASPECT_RATIO =
            new Key<>("ASPECT_RATIO", 0x18, AspectRatio.class);
    /**
     * BOKEH_STRENGTH holds a plain Integer. Its default is 50, and it has no options entry in this
     * class.
     */
    public static final Key<Integer> BOKEH_STRENGTH =
            new Key<>("BOKEH_STRENGTH", 0x8, Integer.class);
    public static final Key<DisplayFlash> DISPLAY_FLASH =
            new Key<>("DISPLAY_FLASH", 0x0, DisplayFlash.class);
    public static final Key<DistortionCorrection> DISTORTION_CORRECTION =
            new Key<>("DISTORTION_CORRECTION", 0x10, DistortionCorrection.class);
    public static final Key<DriveMode> DRIVE_MODE =
            new Key<>("DRIVE_MODE", 0x18, DriveMode.class);
    public static final Key<SelfTimer> SELF_TIMER =
            new Key<>("SELF_TIMER", 0x0, SelfTimer.class);
    public static final Key<Ev> EV =
            new Key<>("EV", 0x110, Ev.class);
    public static final Key<Flash> FLASH =
            new Key<>("FLASH", 0x18, Flash.class);
    public static final Key<FocusArea> FOCUS_AREA =
            new Key<>("FOCUS_AREA", 0x110, FocusArea.class);
    public static final Key<FocusMode> FOCUS_MODE =
            new Key<>("FOCUS_MODE", 0x118, FocusMode.class);
    public static final Key<FocusMagnification> FOCUS_MAGNIFICATION =
            new Key<>("FOCUS_MAGNIFICATION", 0x10, FocusMagnification.class);
    /**
     * This defaults to 1f, and FOCUS_MAGNIFICATION_POSITION defaults to the centre of the active
     * array.
     */
    public static final Key<Float> FOCUS_MAGNIFICATION_RATIO =
            new Key<>("FOCUS_MAGNIFICATION_RATIO", 0x10, Float.class);
    public static final Key<Point> FOCUS_MAGNIFICATION_POSITION =
            new Key<>("FOCUS_MAGNIFICATION_POSITION", 0x10, Point.class);
    public static final Key<FocusFrameColor> FOCUS_FRAME_COLOR =
            new Key<>("FOCUS_FRAME_COLOR", 0x110, FocusFrameColor.class);
    /**
     * The default comes from FocusDistance.getDefaultDistance for the layout mode, boxed to Float.
     */
    public static final Key<Float> FOCUS_DISTANCE =
            new Key<>("FOCUS_DISTANCE", 0x118, Float.class);
    public static final Key<Hdr> HDR =
            new Key<>("HDR", 0x10, Hdr.class);
    public static final Key<Iso> ISO =
            new Key<>("ISO", 0x440, Iso.class);
    public static final Key<Metering> METERING =
            new Key<>("METERING", 0x110, Metering.class);
    public static final Key<MultiFrameNrMode> MULTI_FRAME_NR_MODE =
            new Key<>("MULTI_FRAME_NR_MODE", 0x0, MultiFrameNrMode.class);
    public static final Key<ObjectTracking> OBJECT_TRACKING =
            new Key<>("OBJECT_TRACKING", 0x1000, ObjectTracking.class);
    public static final Key<Resolution> RESOLUTION =
            new Key<>("RESOLUTION", 0x18, Resolution.class);
    public static final Key<HandShutter> HAND_SHUTTER =
            new Key<>("HAND_SHUTTER", 0x0, HandShutter.class);
    public static final Key<ShutterSpeed> SHUTTER_SPEED =
            new Key<>("SHUTTER_SPEED", 0x888, ShutterSpeed.class);
    public static final Key<BackSoftSkin> BACK_SOFT_SKIN =
            new Key<>("BACK_SOFT_SKIN", 0x18, BackSoftSkin.class);
    public static final Key<FrontSoftSkin> FRONT_SOFT_SKIN =
            new Key<>("FRONT_SOFT_SKIN", 0x0, FrontSoftSkin.class);
    public static final Key<TouchCapture> TOUCH_CAPTURE =
            new Key<>("TOUCH_CAPTURE", 0x8, TouchCapture.class);
    public static final Key<TouchIntention> TOUCH_INTENTION =
            new Key<>("TOUCH_INTENTION", 0x110, TouchIntention.class);
    public static final Key<VideoHdr> VIDEO_HDR =
            new Key<>("VIDEO_HDR", 0x108, VideoHdr.class);
    public static final Key<VideoMfHdr> VIDEO_MF_HDR =
            new Key<>("VIDEO_MF_HDR", 0x2108, VideoMfHdr.class);
    public static final Key<VideoSize> VIDEO_SIZE =
            new Key<>("VIDEO_SIZE", 0x2108, VideoSize.class);
    public static final Key<VideoFps> VIDEO_FPS =
            new Key<>("VIDEO_FPS", 0x108, VideoFps.class);
    public static final Key<CaptureFps> CAPTURE_FPS =
            new Key<>("CAPTURE_FPS", 0x108, CaptureFps.class);
    public static final Key<ExtendFps> EXTEND_FPS =
            new Key<>("EXTEND_FPS", 0x4008, ExtendFps.class);
    public static final Key<VideoStabilizer> VIDEO_STABILIZER =
            new Key<>("VIDEO_STABILIZER", 0x2108, VideoStabilizer.class);
    public static final Key<Mic> MIC =
            new Key<>("MIC", 0x108, Mic.class);
    public static final Key<WhiteBalance> WHITE_BALANCE =
            new Key<>("WHITE_BALANCE", 0x110, WhiteBalance.class);
    /**
     * This is the stored aperture that the APERTURE is-temp-changed command compares getAperture()
     * against.
     */
    private Aperture mAperture;

    /**
     * Each nested brace block fills one command map; the braces only limit scope. The anonymous
     * classes capture code and nothing in them runs until a lookup. So an entry may refer to keys
     * registered later or in another block, and a default may call getDefaultValue for another
     * key. A second put for the same key replaces the first, so the last registration wins.
     */
    static
    {
        {
            // sGetCommandMap is filled without being created in this block, so it must already
            // hold a map when CameraSettings initializes. A null map here throws during class
            // initialization, and the class is then unusable. The (T) casts are unchecked and
            // erased. A getter whose value does not match the key's type is only caught as
            // ClassCastException where the caller assigns the result, not here.
            sGetCommandMap.put(ASPECT_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Get commands forward to the typed getter and ignore the key, so each key
                    // needs its own command object.
                    return (T) ((CameraSettings) settings).getAspectRatio();
                }
            });
            sGetCommandMap.put(BOKEH_STRENGTH, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBokehStrength();
                }
            });
            sGetCommandMap.put(DISPLAY_FLASH, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getDisplayFlash();
                }
            });
            sGetCommandMap.put(DISTORTION_CORRECTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getDistortionCorrection();
                }
            });
            sGetCommandMap.put(DRIVE_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getDriveMode();
                }
            });
            sGetCommandMap.put(SELF_TIMER, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSelfTimer();
                }
            });
            sGetCommandMap.put(EV, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getEv();
                }
            });
            sGetCommandMap.put(FLASH, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFlash();
                }
            });
            sGetCommandMap.put(FOCUS_AREA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusArea();
                }
            });
            sGetCommandMap.put(FOCUS_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMode();
                }
            });
            sGetCommandMap.put(FOCUS_MAGNIFICATION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMagnification();
                }
            });
            sGetCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMagnificationRatio();
                }
            });
            sGetCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMagnificationPosition();
                }
            });
            sGetCommandMap.put(FOCUS_FRAME_COLOR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusFrameColor();
                }
            });
            sGetCommandMap.put(FOCUS_DISTANCE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusDistance();
                }
            });
            sGetCommandMap.put(HDR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getHdr();
                }
            });
            sGetCommandMap.put(ISO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getIso();
                }
            });
            sGetCommandMap.put(METERING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMetering();
                }
            });
            sGetCommandMap.put(MULTI_FRAME_NR_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMultiFrameNrMode();
                }
            });
            sGetCommandMap.put(OBJECT_TRACKING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getObjectTracking();
                }
            });
            sGetCommandMap.put(RESOLUTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getResolution();
                }
            });
            sGetCommandMap.put(SHUTTER_SPEED, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getShutterSpeed();
                }
            });
            sGetCommandMap.put(HAND_SHUTTER, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getHandShutter();
                }
            });
            sGetCommandMap.put(BACK_SOFT_SKIN, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBackSoftSkin();
                }
            });
            sGetCommandMap.put(FRONT_SOFT_SKIN, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFrontSoftSkin();
                }
            });
            sGetCommandMap.put(TOUCH_CAPTURE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getTouchCapture();
                }
            });
            sGetCommandMap.put(TOUCH_INTENTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getTouchIntention();
                }
            });
            sGetCommandMap.put(VIDEO_HDR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoHdr();
                }
            });
            sGetCommandMap.put(VIDEO_MF_HDR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoMfHdr();
                }
            });
            sGetCommandMap.put(VIDEO_SIZE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoSize();
                }
            });
            sGetCommandMap.put(VIDEO_FPS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoFps();
                }
            });
            sGetCommandMap.put(CAPTURE_FPS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getCaptureFps();
                }
            });
            sGetCommandMap.put(EXTEND_FPS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getExtendFps();
                }
            });
            sGetCommandMap.put(VIDEO_STABILIZER, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoStabilizer();
                }
            });
            sGetCommandMap.put(MIC, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMic();
                }
            });
            sGetCommandMap.put(WHITE_BALANCE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getWhiteBalance();
                }
            });
            // ZOOM_RATIO and BASE_ZOOM_RATIO are separate settings with their own getters and
            // setters. Only the default of ZOOM_RATIO is derived from BASE_ZOOM_RATIO.
            sGetCommandMap.put(ZOOM_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getZoomRatio();
                }
            });
            sGetCommandMap.put(BASE_ZOOM_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBaseZoomRatio();
                }
            });
            sGetCommandMap.put(FACE_DETECTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFaceDetection();
                }
            });
            sGetCommandMap.put(AUTO_FOCUS_LOCK, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAutoFocusLock();
                }
            });
            sGetCommandMap.put(AUTO_EXPOSURE_LOCK, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAutoExposureLock();
                }
            });
            sGetCommandMap.put(PRE_AUTO_FOCUS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPreAutoFocus();
                }
            });
            sGetCommandMap.put(AWB_PRIORITY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAwbPriority();
                }
            });
            sGetCommandMap.put(WB_EXTENSION_DATA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getWbExtensionData();
                }
            });
            sGetCommandMap.put(SEMI_AUTO_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSemiAutoMode();
                }
            });
            sGetCommandMap.put(BRIGHTNESS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBrightness();
                }
            });
            sGetCommandMap.put(AMBER_BLUE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAmberBlue();
                }
            });
            sGetCommandMap.put(GREEN_MAGENTA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getGreenMagenta();
                }
            });
            sGetCommandMap.put(PHOTO_FORMAT, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPhotoFormat();
                }
            });
            sGetCommandMap.put(BURST_FEEDBACK, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBurstFeedback();
                }
            });
            sGetCommandMap.put(PREVIEW_SIZE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // PREVIEW_SIZE resolves through getPreviewRect(), not a getter named after the
                    // key.
                    return (T) ((CameraSettings) settings).getPreviewRect();
                }
            });
            sGetCommandMap.put(SURFACE_SIZE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSurfaceSize();
                }
            });
            sGetCommandMap.put(QR_CODE_DETECTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getQrCodeDetection();
                }
            });
            sGetCommandMap.put(WIND_NOISE_REDUCTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getWindNoiseReduction();
                }
            });
            sGetCommandMap.put(UI_ORIENTATION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getUiOrientation();
                }
            });
            sGetCommandMap.put(PHOTO_LIGHT, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPhotoLight();
                }
            });
            sGetCommandMap.put(SUPER_RESOLUTION_ZOOM, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSuperResolutionZoom();
                }
            });
            sGetCommandMap.put(APERTURE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAperture();
                }
            });
            sGetCommandMap.put(PEAKING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPeaking();
                }
            });
            sGetCommandMap.put(APPLY_PEAKING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getApplyPeaking();
                }
            });
            sGetCommandMap.put(PEAKING_COLOR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPeakingColor();
                }
            });
            sGetCommandMap.put(COLOR_TONE_PROFILE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getColorToneProfile();
                }
            });
            sGetCommandMap.put(PRODUCT_SHOWCASE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getProductShowcase();
                }
            });
            sGetCommandMap.put(LOW_LIGHT_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getLowLightMode();
                }
            });
            // RECOMMENDED_SETTINGS is never read from the instance. The get command returns
            // RecommendedSettings.DUMMY_OFF for every CameraSettings, which is the same value its
            // default command returns.
            sGetCommandMap.put(RECOMMENDED_SETTINGS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) RecommendedSettings.DUMMY_OFF;
                }
            });
            sGetCommandMap.put(HYBRID_ZOOM, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getHybridZoom();
                }
            });
            sGetCommandMap.put(VIDEO_QUALITY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoQuality();
                }
            });
            sGetCommandMap.put(FALLBACK_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFallbackMode();
                }
            });
            sGetCommandMap.put(MACRO_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMacroMode();
                }
            });
            sGetCommandMap.put(COMPUTATIONAL_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getComputationalMode();
                }
            });
            sGetCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBasicModeShutterSpeedDisplay();
                }
            });
            sGetCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBasicModeFocusDisplay();
                }
            });
            sGetCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFunctionCustomExtensionData();
                }
            });
        }
        {
            // As with the options, default and is-temp-changed maps, assigning a new HashMap
            // discards whatever the map held before. Set commands cast the value to the setting's
            // type and ignore both key and listenerHandlerMap. A value of the wrong type throws
            // ClassCastException here, before the setter runs, while null passes any of these
            // reference casts. The boolean returned is whatever the matching setter reports.
            sSetCommandMap = new HashMap<>();
            sSetCommandMap.put(ASPECT_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAspectRatio((AspectRatio) value);
                }
            });
            sSetCommandMap.put(BOKEH_STRENGTH, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBokehStrength((Integer) value);
                }
            });
            sSetCommandMap.put(DISPLAY_FLASH, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setDisplayFlash((DisplayFlash) value);
                }
            });
            sSetCommandMap.put(DISTORTION_CORRECTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setDistortionCorrection((DistortionCorrection) value);
                }
            });
            sSetCommandMap.put(DRIVE_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setDriveMode((DriveMode) value);
                }
            });
            sSetCommandMap.put(SELF_TIMER, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setSelfTimer((SelfTimer) value);
                }
            });
            sSetCommandMap.put(EV, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setEv((Ev) value);
                }
            });
            sSetCommandMap.put(FLASH, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFlash((Flash) value);
                }
            });
            sSetCommandMap.put(FOCUS_AREA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusArea((FocusArea) value);
                }
            });
            sSetCommandMap.put(FOCUS_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMode((FocusMode) value);
                }
            });
            sSetCommandMap.put(FOCUS_MAGNIFICATION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMagnification((FocusMagnification) value);
                }
            });
            sSetCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMagnificationRatio((Float) value);
                }
            });
            sSetCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMagnificationPosition((Point) value);
                }
            });
            sSetCommandMap.put(FOCUS_FRAME_COLOR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusFrameColor((FocusFrameColor) value);
                }
            });
            sSetCommandMap.put(FOCUS_DISTANCE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusDistance((Float) value);
                }
            });
            sSetCommandMap.put(HDR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setHdr((Hdr) value);
                }
            });
            sSetCommandMap.put(ISO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setIso((Iso) value);
                }
            });
            sSetCommandMap.put(METERING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMetering((Metering) value);
                }
            });
            sSetCommandMap.put(MULTI_FRAME_NR_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMultiFrameNrMode((MultiFrameNrMode) value);
                }
            });
            sSetCommandMap.put(OBJECT_TRACKING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setObjectTracking((ObjectTracking) value);
                }
            });
            sSetCommandMap.put(RESOLUTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setResolution((Resolution) value);
                }
            });
            sSetCommandMap.put(HAND_SHUTTER, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setHandShutter((HandShutter) value);
                }
            });
            sSetCommandMap.put(SHUTTER_SPEED, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setShutterSpeed((ShutterSpeed) value);
                }
            });
            sSetCommandMap.put(BACK_SOFT_SKIN, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBackSoftSkin((BackSoftSkin) value);
                }
            });
            sSetCommandMap.put(FRONT_SOFT_SKIN, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFrontSoftSkin((FrontSoftSkin) value);
                }
            });
            sSetCommandMap.put(TOUCH_CAPTURE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setTouchCapture((TouchCapture) value);
                }
            });
            sSetCommandMap.put(TOUCH_INTENTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setTouchIntention((TouchIntention) value);
                }
            });
            sSetCommandMap.put(VIDEO_HDR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoHdr((VideoHdr) value);
                }
            });
            sSetCommandMap.put(VIDEO_MF_HDR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoMfHdr((VideoMfHdr) value);
                }
            });
            sSetCommandMap.put(VIDEO_SIZE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoSize((VideoSize) value);
                }
            });
            sSetCommandMap.put(VIDEO_FPS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoFps((VideoFps) value);
                }
            });
            sSetCommandMap.put(EXTEND_FPS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setExtendFps((ExtendFps) value);
                }
            });
            sSetCommandMap.put(VIDEO_STABILIZER, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoStabilizer((VideoStabilizer) value);
                }
            });
            sSetCommandMap.put(MIC, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMic((Mic) value);
                }
            });
            sSetCommandMap.put(WHITE_BALANCE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setWhiteBalance((WhiteBalance) value);
                }
            });
            sSetCommandMap.put(ZOOM_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // The value must be a Float. A boxed Double such as 2.0 throws
                    // ClassCastException, while 2.0f works. The same applies to BASE_ZOOM_RATIO,
                    // FOCUS_MAGNIFICATION_RATIO, FOCUS_DISTANCE, AMBER_BLUE and GREEN_MAGENTA.
                    return ((CameraSettings) settings).setZoomRatio((Float) value);
                }
            });
            sSetCommandMap.put(BASE_ZOOM_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBaseZoomRatio((Float) value);
                }
            });
            sSetCommandMap.put(FACE_DETECTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFaceDetection((FaceDetection) value);
                }
            });
            sSetCommandMap.put(AUTO_FOCUS_LOCK, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAutoFocusLock((AutoFocusLock) value);
                }
            });
            sSetCommandMap.put(AUTO_EXPOSURE_LOCK, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAutoExposureLock((AutoExposureLock) value);
                }
            });
            sSetCommandMap.put(PRE_AUTO_FOCUS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPreAutoFocus((PreAutoFocus) value);
                }
            });
            sSetCommandMap.put(AWB_PRIORITY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAwbPriority((AwbPriority) value);
                }
            });
            sSetCommandMap.put(WB_EXTENSION_DATA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setWbExtensionData((WbExtensionData) value);
                }
            });
            sSetCommandMap.put(SEMI_AUTO_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setSemiAutoMode((SemiAutoMode) value);
                }
            });
            sSetCommandMap.put(BRIGHTNESS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // The value must be an Integer. A Long or Short holding the same number throws
                    // ClassCastException; the same goes for BOKEH_STRENGTH and UI_ORIENTATION.
                    return ((CameraSettings) settings).setBrightness((Integer) value);
                }
            });
            sSetCommandMap.put(AMBER_BLUE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAmberBlue((Float) value);
                }
            });
            sSetCommandMap.put(GREEN_MAGENTA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setGreenMagenta((Float) value);
                }
            });
            sSetCommandMap.put(PHOTO_FORMAT, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPhotoFormat((PhotoFormat) value);
                }
            });
            sSetCommandMap.put(BURST_FEEDBACK, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBurstFeedback((BurstFeedback) value);
                }
            });
            sSetCommandMap.put(QR_CODE_DETECTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setQrCodeDetection((QrCodeDetection) value);
                }
            });
            sSetCommandMap.put(WIND_NOISE_REDUCTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setWindNoiseReduction((WindNoiseReduction) value);
                }
            });
            sSetCommandMap.put(UI_ORIENTATION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setUiOrientation((Integer) value);
                }
            });
            sSetCommandMap.put(PHOTO_LIGHT, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPhotoLight((PhotoLight) value);
                }
            });
            sSetCommandMap.put(SUPER_RESOLUTION_ZOOM, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setSuperResolutionZoom((SuperResolutionZoom) value);
                }
            });
            sSetCommandMap.put(APERTURE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAperture((Aperture) value);
                }
            });
            sSetCommandMap.put(PEAKING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPeaking((Peaking) value);
                }
            });
            sSetCommandMap.put(APPLY_PEAKING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // APPLY_PEAKING takes a Peaking value like PEAKING and shares its options and
                    // default. It is stored and read through its own
                    // setApplyPeaking/getApplyPeaking pair, so the two settings can hold different
                    // values.
                    return ((CameraSettings) settings).setApplyPeaking((Peaking) value);
                }
            });
            sSetCommandMap.put(PEAKING_COLOR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPeakingColor((PeakingColor) value);
                }
            });
            sSetCommandMap.put(COLOR_TONE_PROFILE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setColorToneProfile((ColorToneProfile) value);
                }
            });
            sSetCommandMap.put(PRODUCT_SHOWCASE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setProductShowcase((ProductShowcase) value);
                }
            });
            sSetCommandMap.put(LOW_LIGHT_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setLowLightMode((LowLightMode) value);
                }
            });
            // The value is dropped and false is returned for any input, so the get command above
            // keeps returning DUMMY_OFF.
            sSetCommandMap.put(RECOMMENDED_SETTINGS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // Nothing is stored.
                    return false;
                }
            });
            sSetCommandMap.put(HYBRID_ZOOM, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setHybridZoom((HybridZoom) value);
                }
            });
            sSetCommandMap.put(VIDEO_QUALITY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoQuality((VideoQuality) value);
                }
            });
            sSetCommandMap.put(FALLBACK_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFallbackMode((FallbackMode) value);
                }
            });
            sSetCommandMap.put(MACRO_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMacroMode((MacroMode) value);
                }
            });
            sSetCommandMap.put(COMPUTATIONAL_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setComputationalMode((ComputationalMode) value);
                }
            });
            sSetCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBasicModeFocusDisplay((BasicModeFocusDisplay) value);
                }
            });
            sSetCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBasicModeShutterSpeedDisplay((BasicModeShutterSpeedDisplay) value);
                }
            });
            sSetCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFunctionCustomExtensionData((FunctionCustomExtensionData) value);
                }
            });
        }
        {
            // Options commands return the array built by each parameter class, cast unchecked to
            // T[]. Because of erasure the cast checks nothing here, so the runtime component type
            // must fit the array type the caller expects. Options are recomputed on every call
            // from the current mode, camera id and some other settings, and nothing is cached
            // here.
            sGetOptionsCommandMap = new HashMap<>();
            sGetOptionsCommandMap.put(ASPECT_RATIO, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Options are computed from mCapturingMode as is, whereas most defaults below
                    // pass mCapturingMode.getLayoutMode().
                    return (T[]) AspectRatio.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(DISPLAY_FLASH, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) DisplayFlash.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(DISTORTION_CORRECTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Distortion-correction options depend only on the camera id.
                    return (T[]) DistortionCorrection.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(DRIVE_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) DriveMode.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SELF_TIMER, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) SelfTimer.getOptions();
                }
            });
            sGetOptionsCommandMap.put(EV, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Ev.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FLASH, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Flash options depend only on the capturing mode, not on which camera is
                    // active.
                    return (T[]) Flash.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(FOCUS_AREA, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Focus-area options also depend on the current video size, capture fps and
                    // product-showcase flag, so changing any of them can change which focus areas
                    // are valid. getProductShowcase() must not return null here, or
                    // getBooleanValue() throws NullPointerException.
                    return (T[]) FocusArea.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.getVideoSize(), cameraSettings.getCaptureFps(),
                            cameraSettings.getProductShowcase().getBooleanValue());
                }
            });
            sGetOptionsCommandMap.put(FOCUS_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FocusMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FOCUS_MAGNIFICATION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FocusMagnification.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FOCUS_FRAME_COLOR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FocusFrameColor.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(HDR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // HDR options vary with the current computational mode, as do the METERING
                    // options and default. The HDR default does not take it.
                    return (T[]) Hdr.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.getComputationalMode());
                }
            });
            sGetOptionsCommandMap.put(ISO, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // ISO options read mResolution and mHybridZoom straight from the fields, but
                    // take video HDR and the colour tone profile through their getters. Anything
                    // getResolution() or getHybridZoom() return in place of the field does not
                    // affect this list.
                    return (T[]) Iso.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.mResolution, cameraSettings.mHybridZoom,
                            cameraSettings.getVideoHdr(), cameraSettings.getColorToneProfile());
                }
            });
            sGetOptionsCommandMap.put(METERING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Metering options follow the computational mode. COMPUTATIONAL_MODE should be
                    // settled before this list is read, or it reflects the earlier mode.
                    return (T[]) Metering.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.getComputationalMode());
                }
            });
            sGetOptionsCommandMap.put(MULTI_FRAME_NR_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) MultiFrameNrMode.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(OBJECT_TRACKING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ObjectTracking.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(RESOLUTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Resolution.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(HAND_SHUTTER, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) HandShutter.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SHUTTER_SPEED, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Shutter-speed options read mCaptureFps from the field but the MF HDR state
                    // through getVideoMfHdr(), and they pass the full capturing mode.
                    return (T[]) ShutterSpeed.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.mCaptureFps, cameraSettings.getVideoMfHdr());
                }
            });
            sGetOptionsCommandMap.put(BACK_SOFT_SKIN, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) BackSoftSkin.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FRONT_SOFT_SKIN, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FrontSoftSkin.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(TOUCH_CAPTURE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    // This is a fixed list that ignores camera and mode.
                    return (T[]) TouchCapture.getOptions();
                }
            });
            sGetOptionsCommandMap.put(TOUCH_INTENTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) TouchIntention.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_HDR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoHdr.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_MF_HDR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoMfHdr.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_SIZE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // This is the only options lookup here that also takes mConfig.
                    return (T[]) VideoSize.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId, cameraSettings.mConfig);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_FPS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Fps options are tied to the current video size through getVideoSize(), so
                    // they have to be read again after VIDEO_SIZE changes.
                    return (T[]) VideoFps.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId, cameraSettings.getVideoSize());
                }
            });
            sGetOptionsCommandMap.put(CAPTURE_FPS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Like VIDEO_FPS, capture fps options follow the current video size. Whether
                    // the chosen entry counts as HFR then feeds the zoom, aperture and hybrid-zoom
                    // lookups.
                    return (T[]) CaptureFps.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId, cameraSettings.getVideoSize());
                }
            });
            sGetOptionsCommandMap.put(EXTEND_FPS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ExtendFps.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_STABILIZER, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoStabilizer.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(MIC, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Mic options depend only on the camera id.
                    return (T[]) Mic.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(WHITE_BALANCE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) WhiteBalance.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(BASE_ZOOM_RATIO, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The HFR and MF HDR state are read through settings.get, not the fields.
                    // get(CAPTURE_FPS) must yield a non-null CaptureFps, or isHfr() throws
                    // NullPointerException. The same two inputs feed the APERTURE and HYBRID_ZOOM
                    // options and the APERTURE and BASE_ZOOM_RATIO defaults.
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    // These are the switch-point zoom ratios for this camera under the current MF
                    // HDR and HFR state. The list order is kept in the options array, and the
                    // BASE_ZOOM_RATIO default takes element 0 of the same kind of list.
                    List<Float> list = PlatformCapability.getSwitchPointZoomRatio(cameraSettings.mCameraId, videoMfHdr, isHfr);
                    // Passing new Float[0] makes toArray allocate a Float[] of the right size, so
                    // the runtime array type matches a Float key. An empty list gives an empty
                    // array rather than null.
                    return (T[]) list.toArray(new Float[0]);
                }
            });
            sGetOptionsCommandMap.put(FACE_DETECTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FaceDetection.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(PRE_AUTO_FOCUS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Pre-autofocus options depend only on the capturing mode.
                    return (T[]) PreAutoFocus.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(AWB_PRIORITY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) AwbPriority.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SEMI_AUTO_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    // This is a fixed list that ignores camera and mode.
                    return (T[]) SemiAutoMode.getOptions();
                }
            });
            sGetOptionsCommandMap.put(PHOTO_FORMAT, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PhotoFormat.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(BURST_FEEDBACK, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) BurstFeedback.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(QR_CODE_DETECTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) QrCodeDetection.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(WIND_NOISE_REDUCTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) WindNoiseReduction.getOptions();
                }
            });
            sGetOptionsCommandMap.put(PHOTO_LIGHT, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PhotoLight.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SUPER_RESOLUTION_ZOOM, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) SuperResolutionZoom.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(APERTURE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    // Aperture options depend on the current base zoom ratio as well as MF HDR and
                    // HFR, so they change whenever BASE_ZOOM_RATIO changes.
                    return (T[]) Aperture.getOptions(cameraSettings.mCameraId, cameraSettings.getBaseZoomRatio(), videoMfHdr, isHfr);
                }
            });
            sGetOptionsCommandMap.put(PEAKING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Peaking.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(APPLY_PEAKING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // These come from the same source as the PEAKING options, so both keys offer
                    // identical choices.
                    return (T[]) Peaking.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(PEAKING_COLOR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PeakingColor.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(COLOR_TONE_PROFILE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ColorToneProfile.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(PRODUCT_SHOWCASE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ProductShowcase.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(LOW_LIGHT_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) LowLightMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(RECOMMENDED_SETTINGS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // These options depend only on the capturing mode, although the stored value
                    // never changes.
                    return (T[]) RecommendedSettings.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(HYBRID_ZOOM, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    // Hybrid-zoom options use the same HFR and MF HDR inputs as the
                    // BASE_ZOOM_RATIO options, but not the zoom ratio itself.
                    return (T[]) HybridZoom.getOptions(cameraSettings.mCameraId, videoMfHdr, isHfr);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_QUALITY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Video-quality options ignore camera and mode.
                    return (T[]) VideoQuality.getOptions();
                }
            });
            sGetOptionsCommandMap.put(FALLBACK_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FallbackMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(COMPUTATIONAL_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Computational-mode options depend only on the capturing mode, not the camera
                    // id.
                    return (T[]) ComputationalMode.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    // This is a fixed list; BASIC_MODE_FOCUS_DISPLAY below works the same way.
                    return (T[]) BasicModeShutterSpeedDisplay.getOptions();
                }
            });
            sGetOptionsCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) BasicModeFocusDisplay.getOptions();
                }
            });
            sGetOptionsCommandMap.put(MACRO_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) MacroMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
        }
        {
            // Default commands compute a starting value on every call from the camera id and the
            // capturing mode, mostly through getLayoutMode(). Several fall back to another key's
            // default when the related field is still null, so a default can be produced before
            // those settings are stored. These cross-references must not form a loop, or the
            // mutual getDefaultValue calls recurse until StackOverflowError.
            sGetDefaultCommandMap = new HashMap<>();
            sGetDefaultCommandMap.put(ASPECT_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) AspectRatio.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(BOKEH_STRENGTH, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // The fixed default of 50 is the same for every camera and mode.
                    return (T) Integer.valueOf(50);
                }
            });
            sGetDefaultCommandMap.put(DISPLAY_FLASH, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) DisplayFlash.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(DISTORTION_CORRECTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) DistortionCorrection.getDefaultValue(cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(DRIVE_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) DriveMode.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(SELF_TIMER, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) SelfTimer.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(EV, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Ev.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FLASH, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // The flash default comes from the shared LedOptionsResolver instance and
                    // ignores both the camera id and the capturing mode.
                    LedOptionsResolver resolver = LedOptionsResolver.getInstance();
                    return (T) resolver.getDefaultFlash();
                }
            });
            sGetDefaultCommandMap.put(FOCUS_AREA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FocusArea.getDefaultValue(cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FocusMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MAGNIFICATION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) FocusMagnification.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Magnification starts at a ratio of 1.
                    return (T) Float.valueOf(1f);
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The default is the centre of this camera's active array. Rect.centerX() is
                    // (left + right) >> 1, so Rect(0, 0, 4000, 3000) gives Point(2000, 1500). Odd
                    // sizes round down: Rect(0, 0, 4001, 3001) also gives Point(2000, 1500). The
                    // default position is therefore in active-array coordinates.
                    Rect activeArraySize = PlatformCapability.getActiveArraySize(cameraSettings.mCameraId);
                    return (T) new Point(activeArraySize.centerX(), activeArraySize.centerY());
                }
            });
            sGetDefaultCommandMap.put(FOCUS_FRAME_COLOR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) FocusFrameColor.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FOCUS_DISTANCE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The primitive float is boxed, so the result fits the Float-typed key.
                    return (T) Float.valueOf(FocusDistance.getDefaultDistance(cameraSettings.mCapturingMode.getLayoutMode()));
                }
            });
            sGetDefaultCommandMap.put(HDR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The HDR default takes the layout mode and camera id but not the
                    // computational mode, unlike the HDR options.
                    return (T) Hdr.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(ISO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Iso.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(METERING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The metering default reads getComputationalMode(). COMPUTATIONAL_MODE's own
                    // default depends only on the layout mode, so the two defaults cannot call
                    // each other in a loop.
                    return (T) Metering.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId,
                            cameraSettings.getComputationalMode());
                }
            });
            sGetDefaultCommandMap.put(MULTI_FRAME_NR_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) MultiFrameNrMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(OBJECT_TRACKING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) ObjectTracking.getDefault(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(RESOLUTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Resolution.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(HAND_SHUTTER, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) HandShutter.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(SHUTTER_SPEED, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Unlike the options entry, the default passes the layout mode. mCaptureFps is
                    // handed on as stored, null included, without the fallback VIDEO_STABILIZER
                    // uses.
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    CaptureFps fps = cameraSettings.mCaptureFps;
                    VideoMfHdr videoMfHdr = cameraSettings.getVideoMfHdr();
                    return (T) ShutterSpeed.getDefaultValue(capturingMode, cameraSettings.mCameraId, fps, videoMfHdr);
                }
            });
            sGetDefaultCommandMap.put(BACK_SOFT_SKIN, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    // Soft-skin defaults also need the application Context from
                    // CameraApplication.getContext(), as FRONT_SOFT_SKIN does below.
                    return (T) BackSoftSkin.getDefaultValue(CameraApplication.getContext(), capturingMode,
                            cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FRONT_SOFT_SKIN, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    return (T) FrontSoftSkin.getDefaultValue(CameraApplication.getContext(), capturingMode,
                            cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(TOUCH_CAPTURE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Touch capture always starts OFF.
                    return (T) TouchCapture.OFF;
                }
            });
            sGetDefaultCommandMap.put(TOUCH_INTENTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) TouchIntention.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(VIDEO_HDR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // This takes no inputs, which ends the fallback chains in the VIDEO_STABILIZER
                    // and PREVIEW_SIZE defaults.
                    return (T) VideoHdr.getDefault();
                }
            });
            sGetDefaultCommandMap.put(VIDEO_MF_HDR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // This takes no inputs either, so VIDEO_STABILIZER can fall back to it safely
                    // from any state.
                    return (T) VideoMfHdr.getDefault();
                }
            });
            sGetDefaultCommandMap.put(VIDEO_SIZE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // This reads mCapturingMode.isStreaming() on the full mode, not the layout
                    // mode. Streaming starts at HD and every other mode at FULL_HD. The VIDEO_FPS,
                    // CAPTURE_FPS, VIDEO_STABILIZER and PREVIEW_SIZE defaults fall back to this
                    // value. It reads no other setting, which ends those chains.
                    return (T) (cameraSettings.mCapturingMode.isStreaming() ? VideoSize.HD : VideoSize.FULL_HD);
                }
            });
            sGetDefaultCommandMap.put(VIDEO_FPS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // With no stored video size, the fps default is computed for the size
                    // VIDEO_SIZE would default to, so the fps and size defaults agree. The full
                    // capturing mode is passed here, not the layout mode.
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    return (T) VideoFps.getDefaultValue(cameraSettings.mCapturingMode, cameraSettings.mCameraId, videoSize);
                }
            });
            sGetDefaultCommandMap.put(CAPTURE_FPS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    return (T) CaptureFps.getDefaultValue(cameraSettings.mCapturingMode, cameraSettings.mCameraId, videoSize);
                }
            });
            sGetDefaultCommandMap.put(EXTEND_FPS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The EXTEND_FPS default depends only on the layout mode.
                    return (T) ExtendFps.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode());
                }
            });
            sGetDefaultCommandMap.put(VIDEO_STABILIZER, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    // The CAPTURE_FPS default in turn falls back to the VIDEO_SIZE default, while
                    // the VIDEO_HDR and VIDEO_MF_HDR defaults take no inputs. The deepest chain is
                    // therefore stabilizer, then capture fps, then video size, and it ends there.
                    CaptureFps fps = cameraSettings.mCaptureFps != null ? cameraSettings.mCaptureFps : cameraSettings.getDefaultValue(CAPTURE_FPS);
                    VideoHdr videoHdr = cameraSettings.mVideoHdr != null ? cameraSettings.mVideoHdr : cameraSettings.getDefaultValue(VIDEO_HDR);
                    VideoMfHdr videoMfHdr = cameraSettings.mVideoMfHdr != null ? cameraSettings.mVideoMfHdr : cameraSettings.getDefaultValue(VIDEO_MF_HDR);
                    // The stabilizer default is the recommended value for this combination of
                    // size, fps and both HDR modes. It also needs the application Context, so it
                    // changes with the video configuration instead of being a fixed constant.
                    return (T) VideoStabilizer.getRecommendedVideoStabilizerValue(CameraApplication.getContext(), capturingMode,
                            cameraSettings.mCameraId, videoSize, fps, videoHdr, videoMfHdr);
                }
            });
            sGetDefaultCommandMap.put(MIC, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Mic.getDefaultValue(cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(WHITE_BALANCE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) WhiteBalance.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(ZOOM_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Zoom starts at the base zoom ratio's default. Changing how BASE_ZOOM_RATIO
                    // picks its default also changes this one.
                    return (T) ((CameraSettings) settings).getDefaultValue(BASE_ZOOM_RATIO);
                }
            });
            sGetDefaultCommandMap.put(BASE_ZOOM_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode;
                    // These are read before the branches, so get(CAPTURE_FPS) runs and must yield
                    // a non-null CaptureFps even when the macro branch does not use it; otherwise
                    // isHfr() throws NullPointerException.
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);

                    // The BACK camera takes the first switch point of the WIDE camera's list
                    // rather than its own. This check runs before the macro check, so BACK never
                    // receives the macro range even when the capturing mode is macro.
                    if (cameraSettings.mCameraId == CameraInfo.CameraId.BACK) {
                        return (T) PlatformCapability.getSwitchPointZoomRatio(CameraInfo.CameraId.WIDE, videoMfHdr, isHfr).get(0);
                    }
                    if (capturingMode.isMacro()) {
                        // In macro mode the zoom starts at the lower bound of this camera's macro
                        // zoom range, and HFR and MF HDR play no part. This check uses
                        // mCapturingMode.isMacro() on the full capturing mode, not the layout
                        // mode.
                        return (T) PlatformCapability.getMacroModeZoomRatioRange(cameraSettings.mCameraId).getLower();
                    }

                    List<Float> zoomRatios = PlatformCapability.getSwitchPointZoomRatio(cameraSettings.mCameraId, videoMfHdr, isHfr);
                    // This is the first switch point for this camera under the current MF HDR and
                    // HFR state. An empty list throws IndexOutOfBoundsException, and so does the
                    // BACK branch above if the WIDE list is empty.
                    return (T) zoomRatios.get(0);
                }
            });
            sGetDefaultCommandMap.put(FACE_DETECTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FaceDetection.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(AUTO_FOCUS_LOCK, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // The focus lock always starts OFF, as does the exposure lock below.
                    return (T) AutoFocusLock.OFF;
                }
            });
            sGetDefaultCommandMap.put(AUTO_EXPOSURE_LOCK, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) AutoExposureLock.OFF;
                }
            });
            sGetDefaultCommandMap.put(PRE_AUTO_FOCUS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) PreAutoFocus.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(AWB_PRIORITY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // White-balance priority always starts at STANDARD.
                    return (T) AwbPriority.STANDARD;
                }
            });
            sGetDefaultCommandMap.put(WB_EXTENSION_DATA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // The WB extension default depends only on the camera id.
                    return (T) WbExtensionData.getDefaultExtensionValue(((CameraSettings) settings).mCameraId);
                }
            });
            sGetDefaultCommandMap.put(SEMI_AUTO_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) SemiAutoMode.OFF;
                }
            });
            sGetDefaultCommandMap.put(BRIGHTNESS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Brightness starts at 0.
                    return (T) Integer.valueOf(0);
                }
            });
            sGetDefaultCommandMap.put(AMBER_BLUE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // This starts at 0f, like GREEN_MAGENTA.
                    return (T) Float.valueOf(0f);
                }
            });
            sGetDefaultCommandMap.put(GREEN_MAGENTA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Float.valueOf(0f);
                }
            });
            sGetDefaultCommandMap.put(PHOTO_FORMAT, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) PhotoFormat.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(BURST_FEEDBACK, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) BurstFeedback.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(PREVIEW_SIZE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Each input to the preview size falls back to its own default while its field
                    // is still null. The RESOLUTION, VIDEO_HDR and FOCUS_MAGNIFICATION defaults
                    // read no other setting, so this lookup cannot recurse into itself.
                    CapturingMode mode = cameraSettings.mCapturingMode.getLayoutMode();
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    // The RESOLUTION default uses the layout mode and camera id and reads no other
                    // setting.
                    Resolution resolution = cameraSettings.mResolution != null ? cameraSettings.mResolution : cameraSettings.getDefaultValue(RESOLUTION);
                    VideoHdr videoHdr = cameraSettings.mVideoHdr != null ? cameraSettings.mVideoHdr : cameraSettings.getDefaultValue(VIDEO_HDR);
                    // The FOCUS_MAGNIFICATION default takes no inputs, so this fallback cannot
                    // recurse.
                    FocusMagnification focusMagnification = cameraSettings.mFocusMagnification != null ? cameraSettings.mFocusMagnification : cameraSettings.getDefaultValue(FOCUS_MAGNIFICATION);
                    // Video layout modes size the preview from the video rect, and all other modes
                    // from the still-picture rect. Whether the mode counts as video is decided on
                    // the layout mode. The HDR state and whether focus magnification is on are
                    // passed as well, so changing either can change the default preview size.
                    return (T) PlatformDependencyResolver.getOptimalPreviewSize(cameraSettings.mCameraId,
                            mode.isVideo() ? videoSize.getVideoRect() : resolution.getPictureRect(),
                            mode.isVideo(), videoHdr, focusMagnification.getBooleanValue());
                }
            });
            sGetDefaultCommandMap.put(QR_CODE_DETECTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) QrCodeDetection.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(WIND_NOISE_REDUCTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) WindNoiseReduction.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(UI_ORIENTATION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // UI orientation starts at 0.
                    return (T) Integer.valueOf(0);
                }
            });
            sGetDefaultCommandMap.put(PHOTO_LIGHT, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Photo light always starts OFF.
                    return (T) PhotoLight.OFF;
                }
            });
            sGetDefaultCommandMap.put(SUPER_RESOLUTION_ZOOM, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) SuperResolutionZoom.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(APERTURE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // This falls back to the BASE_ZOOM_RATIO default, so with no base zoom stored,
                    // aperture and zoom defaults start from the same ratio. That default call
                    // itself reads CAPTURE_FPS and VIDEO_MF_HDR through settings.get.
                    Float baseZoomRatio = cameraSettings.mBaseZoomRatio != null ? cameraSettings.mBaseZoomRatio : cameraSettings.getDefaultValue(BASE_ZOOM_RATIO);
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    return (T) Aperture.getDefaultValue(cameraSettings.mCameraId, baseZoomRatio, videoMfHdr, isHfr);
                }
            });
            sGetDefaultCommandMap.put(PEAKING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Peaking.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(APPLY_PEAKING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Peaking.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(PEAKING_COLOR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) PeakingColor.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode());
                }
            });
            sGetDefaultCommandMap.put(COLOR_TONE_PROFILE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ColorToneProfile.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(PRODUCT_SHOWCASE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ProductShowcase.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(LOW_LIGHT_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) LowLightMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(RECOMMENDED_SETTINGS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // This is the same constant the get command returns, so this setting always
                    // reads as its default.
                    return (T) RecommendedSettings.DUMMY_OFF;
                }
            });
            sGetDefaultCommandMap.put(HYBRID_ZOOM, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) HybridZoom.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(VIDEO_QUALITY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) VideoQuality.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FALLBACK_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FallbackMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(COMPUTATIONAL_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // This depends only on the layout mode and reads no other setting.
                    return (T) ComputationalMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode());
                }
            });
            sGetDefaultCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) BasicModeShutterSpeedDisplay.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) BasicModeFocusDisplay.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(MACRO_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) MacroMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // This default depends only on the layout mode.
                    return (T) FunctionCustomExtensionData.getDefaultValue(((CameraSettings) settings).mCapturingMode.getLayoutMode());
                }
            });
        }
        {
            // Each is-temp-changed command reports whether the getter's result differs from the
            // stored field, and uses != for it. For enum constants this is identity and exact. For
            // objects such as Rect or Point it compares references, so an equal value held in a
            // different object still reports true. If both sides are boxed Integer or Float, !=
            // also compares references rather than values.
            sIsTempChangedCommandMap = new HashMap<>();
            sIsTempChangedCommandMap.put(ASPECT_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAspectRatio() != cameraSettings.mAspectRatio;
                }
            });
            sIsTempChangedCommandMap.put(BOKEH_STRENGTH, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // If either side is a primitive int, the other side is unboxed and compared by
                    // value, and a null Integer then throws NullPointerException. If both sides
                    // are Integer objects, only the same instance counts as equal.
                    return ((CameraSettings) settings).getBokehStrength() != cameraSettings.mBokehStrength;
                }
            });
            sIsTempChangedCommandMap.put(DISPLAY_FLASH, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getDisplayFlash() != cameraSettings.mDisplayFlash;
                }
            });
            sIsTempChangedCommandMap.put(DISTORTION_CORRECTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getDistortionCorrection() != cameraSettings.mDistortionCorrection;
                }
            });
            sIsTempChangedCommandMap.put(DRIVE_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getDriveMode() != cameraSettings.mDriveMode;
                }
            });
            sIsTempChangedCommandMap.put(SELF_TIMER, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getSelfTimer() != cameraSettings.mSelfTimer;
                }
            });
            sIsTempChangedCommandMap.put(EV, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getEv() != cameraSettings.mEv;
                }
            });
            sIsTempChangedCommandMap.put(FLASH, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFlash() != cameraSettings.mFlash;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_AREA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusArea() != cameraSettings.mFocusArea;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusMode() != cameraSettings.mFocusMode;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MAGNIFICATION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusMagnification() != cameraSettings.mFocusMagnification;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The same boxing rule applies to this ratio and to the FOCUS_DISTANCE,
                    // ZOOM_RATIO, BASE_ZOOM_RATIO, BRIGHTNESS, AMBER_BLUE, GREEN_MAGENTA and
                    // UI_ORIENTATION entries.
                    return ((CameraSettings) settings).getFocusMagnificationRatio() != cameraSettings.mFocusMagnificationRatio;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Point is compared by reference, so the same coordinates held in a new Point
                    // report true.
                    return ((CameraSettings) settings).getFocusMagnificationPosition() != cameraSettings.mFocusMagnificationPosition;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_FRAME_COLOR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusFrameColor() != cameraSettings.mFocusFrameColor;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_DISTANCE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusDistance() != cameraSettings.mFocusDistance;
                }
            });
            sIsTempChangedCommandMap.put(HDR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getHdr() != cameraSettings.mHdr;
                }
            });
            sIsTempChangedCommandMap.put(ISO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getIso() != cameraSettings.mIso;
                }
            });
            sIsTempChangedCommandMap.put(METERING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMetering() != cameraSettings.mMetering;
                }
            });
            sIsTempChangedCommandMap.put(MULTI_FRAME_NR_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMultiFrameNrMode() != cameraSettings.mMultiFrameNrMode;
                }
            });
            sIsTempChangedCommandMap.put(OBJECT_TRACKING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getObjectTracking() != cameraSettings.mObjectTracking;
                }
            });
            sIsTempChangedCommandMap.put(RESOLUTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getResolution() != cameraSettings.mResolution;
                }
            });
            sIsTempChangedCommandMap.put(SHUTTER_SPEED, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getShutterSpeed() != cameraSettings.mShutterSpeed;
                }
            });
            sIsTempChangedCommandMap.put(HAND_SHUTTER, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getHandShutter() != cameraSettings.mHandShutter;
                }
            });
            sIsTempChangedCommandMap.put(BACK_SOFT_SKIN, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBackSoftSkin() != cameraSettings.mBackSoftSkin;
                }
            });
            sIsTempChangedCommandMap.put(FRONT_SOFT_SKIN, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFrontSoftSkin() != cameraSettings.mFrontSoftSkin;
                }
            });
            sIsTempChangedCommandMap.put(TOUCH_CAPTURE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getTouchCapture() != cameraSettings.mTouchCapture;
                }
            });
            sIsTempChangedCommandMap.put(TOUCH_INTENTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getTouchIntention() != cameraSettings.mTouchIntention;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_HDR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoHdr() != cameraSettings.mVideoHdr;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_MF_HDR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoMfHdr() != cameraSettings.mVideoMfHdr;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_SIZE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoSize() != cameraSettings.mVideoSize;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_FPS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoFps() != cameraSettings.mVideoFps;
                }
            });
            sIsTempChangedCommandMap.put(CAPTURE_FPS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getCaptureFps() != cameraSettings.mCaptureFps;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_STABILIZER, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoStabilizer() != cameraSettings.mVideoStabilizer;
                }
            });
            sIsTempChangedCommandMap.put(MIC, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMic() != cameraSettings.mMic;
                }
            });
            sIsTempChangedCommandMap.put(WHITE_BALANCE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getWhiteBalance() != cameraSettings.mWhiteBalance;
                }
            });
            sIsTempChangedCommandMap.put(ZOOM_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getZoomRatio() != cameraSettings.mZoomRatio;
                }
            });
            sIsTempChangedCommandMap.put(BASE_ZOOM_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBaseZoomRatio() != cameraSettings.mBaseZoomRatio;
                }
            });
            sIsTempChangedCommandMap.put(FACE_DETECTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFaceDetection() != cameraSettings.mFaceDetection;
                }
            });
            sIsTempChangedCommandMap.put(AUTO_FOCUS_LOCK, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAutoFocusLock() != cameraSettings.mAutoFocusLock;
                }
            });
            sIsTempChangedCommandMap.put(AUTO_EXPOSURE_LOCK, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAutoExposureLock() != cameraSettings.mAutoExposureLock;
                }
            });
            sIsTempChangedCommandMap.put(PRE_AUTO_FOCUS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPreAutoFocus() != cameraSettings.mPreAutoFocus;
                }
            });
            sIsTempChangedCommandMap.put(AWB_PRIORITY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAwbPriority() != cameraSettings.mAwbPriority;
                }
            });
            sIsTempChangedCommandMap.put(WB_EXTENSION_DATA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getWbExtensionData() != cameraSettings.mWbExtensionData;
                }
            });
            sIsTempChangedCommandMap.put(SEMI_AUTO_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getSemiAutoMode() != cameraSettings.mSemiAutoMode;
                }
            });
            sIsTempChangedCommandMap.put(BRIGHTNESS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBrightness() != cameraSettings.mBrightness;
                }
            });
            sIsTempChangedCommandMap.put(AMBER_BLUE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAmberBlue() != cameraSettings.mAmberBlue;
                }
            });
            sIsTempChangedCommandMap.put(GREEN_MAGENTA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getGreenMagenta() != cameraSettings.mGreenMagenta;
                }
            });
            sIsTempChangedCommandMap.put(PHOTO_FORMAT, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPhotoFormat() != cameraSettings.mPhotoFormat;
                }
            });
            sIsTempChangedCommandMap.put(BURST_FEEDBACK, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBurstFeedback() != cameraSettings.mBurstFeedback;
                }
            });
            sIsTempChangedCommandMap.put(PREVIEW_SIZE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // getPreviewRect() and mPreviewRect are compared by reference, so a different
                    // Rect with the same four bounds counts as changed.
                    return ((CameraSettings) settings).getPreviewRect() != cameraSettings.mPreviewRect;
                }
            });
            sIsTempChangedCommandMap.put(QR_CODE_DETECTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getQrCodeDetection() != cameraSettings.mQrCodeDetection;
                }
            });
            sIsTempChangedCommandMap.put(UI_ORIENTATION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getUiOrientation() != cameraSettings.mUiOrientation;
                }
            });
            sIsTempChangedCommandMap.put(PHOTO_LIGHT, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPhotoLight() != cameraSettings.mPhotoLight;
                }
            });
            sIsTempChangedCommandMap.put(SUPER_RESOLUTION_ZOOM, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getSuperResolutionZoom() != cameraSettings.mSuperResolutionZoom;
                }
            });
            sIsTempChangedCommandMap.put(APERTURE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // This compares against mAperture, the field declared near the top of this
                    // class.
                    return ((CameraSettings) settings).getAperture() != cameraSettings.mAperture;
                }
            });
            sIsTempChangedCommandMap.put(PEAKING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPeaking() != cameraSettings.mPeaking;
                }
            });
            sIsTempChangedCommandMap.put(APPLY_PEAKING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // APPLY_PEAKING is compared against its own field, mApplyPeaking, not
                    // mPeaking.
                    return ((CameraSettings) settings).getApplyPeaking() != cameraSettings.mApplyPeaking;
                }
            });
            sIsTempChangedCommandMap.put(PEAKING_COLOR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPeakingColor() != cameraSettings.mPeakingColor;
                }
            });
            sIsTempChangedCommandMap.put(COLOR_TONE_PROFILE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getColorToneProfile() != cameraSettings.mColorToneProfile;
                }
            });
            sIsTempChangedCommandMap.put(PRODUCT_SHOWCASE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getProductShowcase() != cameraSettings.mProductShowcase;
                }
            });
            sIsTempChangedCommandMap.put(LOW_LIGHT_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getLowLightMode() != cameraSettings.mLowLightMode;
                }
            });
            sIsTempChangedCommandMap.put(HYBRID_ZOOM, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getHybridZoom() != cameraSettings.mHybridZoom;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_QUALITY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoQuality() != cameraSettings.mVideoQuality;
                }
            });
            sIsTempChangedCommandMap.put(FALLBACK_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFallbackMode() != cameraSettings.mFallbackMode;
                }
            });
            sIsTempChangedCommandMap.put(MACRO_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMacroMode() != cameraSettings.mMacroMode;
                }
            });
            sIsTempChangedCommandMap.put(COMPUTATIONAL_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getComputationalMode() != cameraSettings.mComputationalMode;
                }
            });
            sIsTempChangedCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBasicModeShutterSpeedDisplay() != cameraSettings.mBasicModeShutterSpeedDisplay;
                }
            });
            sIsTempChangedCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBasicModeFocusDisplay() != cameraSettings.mBasicModeFocusDisplay;
                }
            });
            sIsTempChangedCommandMap.put(EXTEND_FPS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getExtendFps() != cameraSettings.mExtendFps;
                }
            });
            sIsTempChangedCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFunctionCustomExtensionData() != cameraSettings.mFunctionCustomExtensionData;
                }
            });
        }
    }
}
