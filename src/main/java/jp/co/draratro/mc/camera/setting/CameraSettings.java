package jp.co.draratro.mc.camera.setting;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;
import java.util.HashMap;
import jp.co.draratro.mc.camera.configuration.Configurations;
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
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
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

/**
 * Settings for one capturing mode and camera. The int passed to each Key is a bitmask made by
 * OR-ing the FLAG_TAKE_OVER_* values below. Each flag is a single bit from 0x0001 to 0x8000, so a
 * new flag must take an unused bit or it will merge with an existing one.
 */
public class CameraSettings extends SettingsBase {
    //flag
    static final int FLAG_TAKE_OVER_ALL_MODE = 0x0001;
    static final int FLAG_TAKE_OVER_PHOTO_MODE = 0x0002;
    static final int FLAG_TAKE_OVER_VIDEO_MODE = 0x0004;
    static final int FLAG_TAKE_OVER_SAME_MODE = 0x0008;
    static final int FLAG_TAKE_OVER_PHOTO_PSM_MODE = 0x0010;
    static final int FLAG_TAKE_OVER_PHOTO_PSM_MODE_SAME_LENS = 0x0020;
    static final int FLAG_TAKE_OVER_PHOTO_PM_MODE = 0x0040;
    static final int FLAG_TAKE_OVER_PHOTO_SM_MODE = 0x0080;
    static final int FLAG_TAKE_OVER_VIDEO_PSM_MODE = 0x0100;
    static final int FLAG_TAKE_OVER_VIDEO_PSM_MODE_SAME_LENS = 0x0200;
    static final int FLAG_TAKE_OVER_VIDEO_PM_MODE = 0x0400;
    static final int FLAG_TAKE_OVER_VIDEO_SM_MODE = 0x0800;
    static final int FLAG_TAKE_OVER_EXCLUDE_PSM_MODE = 0x1000;
    static final int FLAG_TAKE_OVER_STREAMING_MODE_REAR_FRONT = 0x2000;
    static final int FLAG_TAKE_OVER_VIDEO_MODE_REAR_FRONT = 0x4000;
    static final int FLAG_TAKE_OVER_MACRO_MODE = 0x8000;

    /**
     * Binds each key to its value type T, so a Key<Float> can only be paired with a Float value.
     * The constructor is package-private, so only code in this package can create new keys.
     */
    public static final class Key<T> extends SettingKey.Key<T>
    {
        Key(String name, int flag, Class<T> valueClass)
        {
            super(name, flag, valueClass);
        }
    }

    /**
     * A flag of 0 sets no FLAG_TAKE_OVER_* bit.
     */
    public static final Key<String> FINGER_PRINT = new Key<>("FINGER_PRINT", 0, String.class);
    /**
     * 24 = 0x18 = SAME_MODE (0x8) | PHOTO_PSM_MODE (0x10).
     */
    public static final Key<AspectRatio> ASPECT_RATIO = new Key<>("ASPECT_RATIO", 24, AspectRatio.class);
    /**
     * 8 = 0x8, which is SAME_MODE alone.
     */
    public static final Key<Integer> BOKEH_STRENGTH = new Key<>("BOKEH_STRENGTH", 8, Integer.class);
    public static final Key<DisplayFlash> DISPLAY_FLASH = new Key<>("DISPLAY_FLASH", 0, DisplayFlash.class);
    /**
     * 16 = 0x10, which is PHOTO_PSM_MODE alone.
     */
    public static final Key<DistortionCorrection> DISTORTION_CORRECTION = new Key<>("DISTORTION_CORRECTION", 16, DistortionCorrection.class);
    public static final Key<DriveMode> DRIVE_MODE = new Key<>("DRIVE_MODE", 24, DriveMode.class);
    public static final Key<SelfTimer> SELF_TIMER = new Key<>("SELF_TIMER", 0, SelfTimer.class);
    /**
     * 272 = 0x110 = PHOTO_PSM_MODE (0x10) | VIDEO_PSM_MODE (0x100). SAME_MODE is not set here.
     */
    public static final Key<Ev> EV = new Key<>("EV", 272, Ev.class);
    public static final Key<Flash> FLASH = new Key<>("FLASH", 24, Flash.class);
    public static final Key<FocusArea> FOCUS_AREA = new Key<>("FOCUS_AREA", 272, FocusArea.class);
    /**
     * 280 = 0x118 = SAME_MODE (0x8) | PHOTO_PSM_MODE (0x10) | VIDEO_PSM_MODE (0x100).
     */
    public static final Key<FocusMode> FOCUS_MODE = new Key<>("FOCUS_MODE", 280, FocusMode.class);
    public static final Key<FocusMagnification> FOCUS_MAGNIFICATION = new Key<>("FOCUS_MAGNIFICATION", 16, FocusMagnification.class);
    public static final Key<Float> FOCUS_MAGNIFICATION_RATIO = new Key<>("FOCUS_MAGNIFICATION_RATIO", 16, Float.class);
    public static final Key<Point> FOCUS_MAGNIFICATION_POSITION = new Key<>("FOCUS_MAGNIFICATION_POSITION", 16, Point.class);
    public static final Key<FocusFrameColor> FOCUS_FRAME_COLOR = new Key<>("FOCUS_FRAME_COLOR", 272, FocusFrameColor.class);
    public static final Key<Float> FOCUS_DISTANCE = new Key<>("FOCUS_DISTANCE", 280, Float.class);
    public static final Key<Hdr> HDR = new Key<>("HDR", 16, Hdr.class);
    /**
     * 1088 = 0x440 = PHOTO_PM_MODE (0x40) | VIDEO_PM_MODE (0x400). SAME_MODE is not set here.
     */
    public static final Key<Iso> ISO = new Key<>("ISO", 1088, Iso.class);
    public static final Key<Metering> METERING = new Key<>("METERING", 272, Metering.class);
    public static final Key<MultiFrameNrMode> MULTI_FRAME_NR_MODE = new Key<>("MULTI_FRAME_NR_MODE", 0, MultiFrameNrMode.class);
    /**
     * 4096 = 0x1000, which is EXCLUDE_PSM_MODE alone.
     */
    public static final Key<ObjectTracking> OBJECT_TRACKING = new Key<>("OBJECT_TRACKING", 4096, ObjectTracking.class);
    public static final Key<Resolution> RESOLUTION = new Key<>("RESOLUTION", 24, Resolution.class);
    public static final Key<HandShutter> HAND_SHUTTER = new Key<>("HAND_SHUTTER", 0, HandShutter.class);
    /**
     * 2184 = 0x888 = SAME_MODE (0x8) | PHOTO_SM_MODE (0x80) | VIDEO_SM_MODE (0x800).
     */
    public static final Key<ShutterSpeed> SHUTTER_SPEED = new Key<>("SHUTTER_SPEED", 2184, ShutterSpeed.class);
    public static final Key<BackSoftSkin> BACK_SOFT_SKIN = new Key<>("BACK_SOFT_SKIN", 24, BackSoftSkin.class);
    public static final Key<FrontSoftSkin> FRONT_SOFT_SKIN = new Key<>("FRONT_SOFT_SKIN", 0, FrontSoftSkin.class);
    public static final Key<TouchCapture> TOUCH_CAPTURE = new Key<>("TOUCH_CAPTURE", 8, TouchCapture.class);
    public static final Key<TouchIntention> TOUCH_INTENTION = new Key<>("TOUCH_INTENTION", 272, TouchIntention.class);
    /**
     * 264 = 0x108 = SAME_MODE (0x8) | VIDEO_PSM_MODE (0x100).
     */
    public static final Key<VideoHdr> VIDEO_HDR = new Key<>("VIDEO_HDR", 264, VideoHdr.class);
    /**
     * 8456 = 0x2108 = SAME_MODE (0x8) | VIDEO_PSM_MODE (0x100) | STREAMING_MODE_REAR_FRONT
     * (0x2000). VIDEO_SIZE and VIDEO_STABILIZER use the same mask.
     */
    public static final Key<VideoMfHdr> VIDEO_MF_HDR = new Key<>("VIDEO_MF_HDR", 8456, VideoMfHdr.class);
    public static final Key<VideoSize> VIDEO_SIZE = new Key<>("VIDEO_SIZE", 8456, VideoSize.class);
    public static final Key<VideoFps> VIDEO_FPS = new Key<>("VIDEO_FPS", 264, VideoFps.class);
    public static final Key<CaptureFps> CAPTURE_FPS = new Key<>("CAPTURE_FPS", 264, CaptureFps.class);
    /**
     * 16392 = 0x4008 = SAME_MODE (0x8) | VIDEO_MODE_REAR_FRONT (0x4000).
     */
    public static final Key<ExtendFps> EXTEND_FPS = new Key<>("EXTEND_FPS", 16392, ExtendFps.class);
    public static final Key<VideoStabilizer> VIDEO_STABILIZER = new Key<>("VIDEO_STABILIZER", 8456, VideoStabilizer.class);
    public static final Key<Mic> MIC = new Key<>("MIC", 264, Mic.class);
    public static final Key<WhiteBalance> WHITE_BALANCE = new Key<>("WHITE_BALANCE", 272, WhiteBalance.class);
    public static final Key<Float> ZOOM_RATIO = new Key<>("ZOOM_RATIO", 272, Float.class);
    /**
     * 544 = 0x220 = PHOTO_PSM_MODE_SAME_LENS (0x20) | VIDEO_PSM_MODE_SAME_LENS (0x200).
     * HYBRID_ZOOM uses the same mask.
     */
    public static final Key<Float> BASE_ZOOM_RATIO = new Key<>("BASE_ZOOM_RATIO", 544, Float.class);
    public static final Key<FaceDetection> FACE_DETECTION = new Key<>("FACE_DETECTION", 280, FaceDetection.class);
    public static final Key<AutoFocusLock> AUTO_FOCUS_LOCK = new Key<>("AUTO_FOCUS_LOCK", 0, AutoFocusLock.class);
    public static final Key<AutoExposureLock> AUTO_EXPOSURE_LOCK = new Key<>("AUTO_EXPOSURE_LOCK", 0, AutoExposureLock.class);
    public static final Key<PreAutoFocus> PRE_AUTO_FOCUS = new Key<>("PRE_AUTO_FOCUS", 8, PreAutoFocus.class);
    public static final Key<AwbPriority> AWB_PRIORITY = new Key<>("AWB_PRIORITY", 272, AwbPriority.class);
    public static final Key<WbExtensionData> WB_EXTENSION_DATA = new Key<>("WB_EXTENSION_DATA", 272, WbExtensionData.class);
    /**
     * 8200 = 0x2008 = SAME_MODE (0x8) | STREAMING_MODE_REAR_FRONT (0x2000). BRIGHTNESS, AMBER_BLUE
     * and GREEN_MAGENTA use the same mask.
     */
    public static final Key<SemiAutoMode> SEMI_AUTO_MODE = new Key<>("SEMI_AUTO_MODE", 8200, SemiAutoMode.class);
    public static final Key<Integer> BRIGHTNESS = new Key<>("BRIGHTNESS", 8200, Integer.class);
    public static final Key<Float> AMBER_BLUE = new Key<>("AMBER_BLUE", 8200, Float.class);
    public static final Key<Float> GREEN_MAGENTA = new Key<>("GREEN_MAGENTA", 8200, Float.class);
    public static final Key<PhotoFormat> PHOTO_FORMAT = new Key<>("PHOTO_FORMAT", 16, PhotoFormat.class);
    public static final Key<PhotoLight> PHOTO_LIGHT = new Key<>("PHOTO_LIGHT", 264, PhotoLight.class);
    public static final Key<BurstFeedback> BURST_FEEDBACK = new Key<>("BURST_FEEDBACK", 16, BurstFeedback.class);
    public static final Key<Rect> PREVIEW_SIZE = new Key<>("PREVIEW_SIZE", 0, Rect.class);
    public static final Key<Size> SURFACE_SIZE = new Key<>("SURFACE_SIZE", 0, Size.class);
    /**
     * The key's name string is "QR_CODE_READER", not the constant's name. Anything that matches
     * keys by name must use that string.
     */
    public static final Key<QrCodeDetection> QR_CODE_DETECTION = new Key<>("QR_CODE_READER", 8, QrCodeDetection.class);
    public static final Key<WindNoiseReduction> WIND_NOISE_REDUCTION = new Key<>("WIND_NOISE_REDUCTION", 0, WindNoiseReduction.class);
    public static final Key<Integer> UI_ORIENTATION = new Key<>("UI_ORIENTATION", 0, Integer.class);
    public static final Key<SuperResolutionZoom> SUPER_RESOLUTION_ZOOM = new Key<>("SUPER_RESOLUTION_ZOOM", 280, SuperResolutionZoom.class);
    public static final Key<Aperture> APERTURE = new Key<>("APERTURE", 0, Aperture.class);
    public static final Key<Peaking> PEAKING = new Key<>("PEAKING", 280, Peaking.class);
    /**
     * APPLY_PEAKING shares the Peaking type with PEAKING but is a separate key with its own field,
     * so the two values can differ.
     */
    public static final Key<Peaking> APPLY_PEAKING = new Key<>("APPLY_PEAKING", 280, Peaking.class);
    public static final Key<PeakingColor> PEAKING_COLOR = new Key<>("PEAKING_COLOR", 272, PeakingColor.class);
    /**
     * 8472 = 0x2118 = SAME_MODE | PHOTO_PSM_MODE (0x10) | VIDEO_PSM_MODE (0x100) |
     * STREAMING_MODE_REAR_FRONT (0x2000).
     */
    public static final Key<ColorToneProfile> COLOR_TONE_PROFILE = new Key<>("COLOR_TONE_PROFILE", 8472, ColorToneProfile.class);
    public static final Key<ProductShowcase> PRODUCT_SHOWCASE = new Key<>("PRODUCT_SHOWCASE", 264, ProductShowcase.class);
    public static final Key<LowLightMode> LOW_LIGHT_MODE = new Key<>("LOW_LIGHT_MODE", 8, LowLightMode.class);
    public static final Key<RecommendedSettings> RECOMMENDED_SETTINGS = new Key<>("RECOMMENDED_SETTINGS", 0, RecommendedSettings.class);
    public static final Key<HybridZoom> HYBRID_ZOOM = new Key<>("HYBRID_ZOOM", 544, HybridZoom.class);
    /**
     * 8192 = 0x2000, which is STREAMING_MODE_REAR_FRONT alone.
     */
    public static final Key<VideoQuality> VIDEO_QUALITY = new Key<>("VIDEO_QUALITY", 8192, VideoQuality.class);
    /**
     * 32768 = 0x8000, which is MACRO_MODE alone. MACRO_MODE uses the same mask.
     */
    public static final Key<FallbackMode> FALLBACK_MODE = new Key<>("FALLBACK_MODE", 32768, FallbackMode.class);
    public static final Key<MacroMode> MACRO_MODE = new Key<>("MACRO_MODE", 32768, MacroMode.class);
    public static final Key<ComputationalMode> COMPUTATIONAL_MODE = new Key<>("COMPUTATIONAL_MODE", 8, ComputationalMode.class);
    /**
     * 1 = 0x0001, which is ALL_MODE alone. BASIC_MODE_FOCUS_DISPLAY uses the same mask.
     */
    public static final Key<BasicModeShutterSpeedDisplay> BASIC_MODE_SHUTTER_SPEED_DISPLAY = new Key<>("BASIC_MODE_SHUTTER_SPEED_DISPLAY", 1, BasicModeShutterSpeedDisplay.class);
    public static final Key<BasicModeFocusDisplay> BASIC_MODE_FOCUS_DISPLAY = new Key<>("BASIC_MODE_FOCUS_DISPLAY", 1, BasicModeFocusDisplay.class);
    public static final Key<FunctionCustomExtensionData> FUNCTION_CUSTOM_EXTENSION_DATA = new Key<>("FUNCTION_CUSTOM_EXTENSION_DATA", 272, FunctionCustomExtensionData.class);

    // for static member variables associate setting-key-enum with Command
    private static final HashMap<SettingKey.Key, GetCommand> sGetCommandMap = new HashMap<>();
    /**
     * Each command map is keyed by the Key constant itself. A key with no entry in a map has no
     * command of that kind, and HashMap.get returns null for it.
     */
    private static final HashMap<SettingKey.Key, SetCommand> sSetCommandMap;
    private static final HashMap<SettingKey.Key, GetOptionsCommand> sGetOptionsCommandMap;
    private static final HashMap<SettingKey.Key, GetDefaultCommand> sGetDefaultCommandMap;
    private static final HashMap<SettingKey.Key, IsTempChangedCommand> sIsTempChangedCommandMap;

    // Modes of Camera
    private final CapturingMode mCapturingMode;
    /**
     * Both the capturing mode and the camera id are final, so one instance always serves a single
     * mode and camera.
     */
    private final CameraInfo.CameraId mCameraId;
    /**
     * Each instance gets its own Configurations object, so instances never share it.
     */
    private Configurations mConfig = new Configurations();

    private String mFingerPrint;            /* value of Key "FINGER_PRINT"          */
    private AspectRatio mAspectRatio;       /* value of Key "ASPECT_RATIO"          */
    private Integer mBokehStrength;         /* value of Key "BOKEH_STRENGTH"        */
    private DisplayFlash mDisplayFlash;     /* value of Key "DISPLAY_FLASH"         */
    private DistortionCorrection mDistortionCorrection;     /* value of Key "DISTORTION_CORRECTION" */
    private DriveMode mDriveMode;           /* value of Key "DRIVE_MODE"            */
    private SelfTimer mSelfTimer;           /* value of Key "SELF_TIMER"            */
    private Ev mEv;                         /* value of Key "EV"                    */
    private Flash mFlash;                   /* value of Key "FLASH"                 */
    private FocusArea mFocusArea;           /* value of Key "FOCUS_AREA"            */
    private FocusMode mFocusMode;           /* value of Key "FOCUS_MODE"            */
    private FocusMagnification mFocusMagnification;       /* value of Key "FOCUS_MAGNIFICATION"   */
    private Float mFocusMagnificationRatio; /* value of Key "FOCUS_MAGNIFICATION_RATIO" */
    private Point mFocusMagnificationPosition;       /* value of Key "FOCUS_MAGNIFICATION_POSITION" */
    private FocusFrameColor mFocusFrameColor;       /* value of Key "FOCUS_FRAME_COLOR" */
    private Float mFocusDistance;           /* value of Key "FOCUS_DISTANCE"        */
    private Hdr mHdr;                       /* value of Key "HDR"                   */
    private Iso mIso;                       /* value of Key "ISO"                   */
    private Metering mMetering;             /* value of Key "METERING"              */
    private MultiFrameNrMode mMultiFrameNrMode;       /* value of Key "MULTI_FRAME_NR_MODE"   */
    private ObjectTracking mObjectTracking; /* value of Key "OBJECT_TRACKING"        */
    private Resolution mResolution;         /* value of Key "RESOLUTION"            */
    private HandShutter mHandShutter;       /* value of Key "HAND_SHUTTER"          */
    private ShutterSpeed mShutterSpeed;     /* value of Key "SHUTTER_SPEED"         */
    private BackSoftSkin mBackSoftSkin;     /* value of Key "BACK_SOFT_SKIN"        */
    private FrontSoftSkin mFrontSoftSkin;   /* value of Key "FRONT_SOFT_SKIN"       */
    private TouchCapture mTouchCapture;     /* value of key "TOUCH_CAPTURE"         */
    private TouchIntention mTouchIntention; /* value of key "TOUCH_INTENTION"       */
    private VideoHdr mVideoHdr;             /* value of Key "VIDEO_HDR"             */
    private VideoMfHdr mVideoMfHdr;         /* value of Key "VIDEO_MF_HDR"          */
    private VideoSize mVideoSize;           /* value of Key "VIDEO_SIZE"            */
    private VideoFps mVideoFps;             /* value of Key "VIDEO_FPS"             */
    private CaptureFps mCaptureFps;         /* value of Key "CAPTURE_FPS"             */
    private ExtendFps mExtendFps;           /* value of Key "EXTEND_FPS"             */
    private VideoStabilizer mVideoStabilizer;   /* value of Key VIDEO_STABILIZER */
    private Mic mMic; /* value of Key "MIC" */
    private WhiteBalance mWhiteBalance; /* value of Key "WHITE_BALANCE"         */
    private Float mZoomRatio;               /* value of Key ZOOM_RATIO */
    private Float mBaseZoomRatio;           /* value of Key BASE_ZOOM_RATIO */
    private FaceDetection mFaceDetection;   /* value of Key "FACE_DETECTION"        */
    private AutoFocusLock mAutoFocusLock;      /* value of Key "AUTO_FOCUS_LOCK" */
    private AutoExposureLock mAutoExposureLock;  /* value of Key "AUTO_EXPOSURE_LOCK" */
    private PreAutoFocus mPreAutoFocus;      /* value of Key "PRE_AUTO_FOCUS" */
    private AwbPriority mAwbPriority; /* value of Key "AWB_PRIORITY" */
    private WbExtensionData mWbExtensionData; /* value of Key "WB_EXTENSION_DATA" */
    private SemiAutoMode mSemiAutoMode;          /* Value of Key "SEMI_AUTO_MODE"                                      */
    private Integer mBrightness;  /* Value of Key "BRIGHTNESS"                                      */
    private Float mAmberBlue;  /* Value of Key "AMBER_BLUE"                                      */
    private Float mGreenMagenta;  /* Value of Key "GREEN_MAGENTA"                                      */
    private PhotoFormat mPhotoFormat; /* Value of Key "PHOTO_FORMAT" */
    private PhotoLight mPhotoLight; /* value of key "PHOTO_LIGHT"      */
    private BurstFeedback mBurstFeedback;   /* value of key "BURST_FEEDBACK" */
    /**
     * Holds the value of PREVIEW_SIZE, which is a Rect, not a Size.
     */
    private Rect mPreviewRect;     /* value of key "PREVIEW_SIZE" */
    private QrCodeDetection mQrCodeDetection; /* value of key QR_CODE_DETECTION */
    private WindNoiseReduction mWindNoiseReduction; /* value of key "WIND_NOISE_REDUCTION" */
    private Integer mUiOrientation; /* value of key "UI_ORIENTATION" */
    private SuperResolutionZoom mSuperResolutionZoom; /* value of Key "SUPER_RESOLUTION_ZOOM" */
    private Aperture mAperture; /* value of Key "APERTURE" */
    private Peaking mPeaking; /* value of Key "PEAKING" */
    private Peaking mApplyPeaking; /* value of Key "APPLY_PEAKING" */
    private PeakingColor mPeakingColor; /* value of Key "PEAKING_COLOR" */
    private ColorToneProfile mColorToneProfile; /* value of Key "COLOR_TONE_PROFILE" */
    private ProductShowcase mProductShowcase; /* value of Key "PRODUCT_SHOWCASE" */
    private LowLightMode mLowLightMode; /* value of Key "LOW_LIGHT_MODE" */
    private HybridZoom mHybridZoom;    /* value of Key "HYBRID_ZOOM" */
    private VideoQuality mVideoQuality; /* value of Key "VIDEO_QUALITY" */
    private FallbackMode mFallbackMode; /* value of Key FALLBACK_MODE */
    /**
     * value of Key "MACRO_MODE"
     */
    private MacroMode mMacroMode;
    private ComputationalMode mComputationalMode; /* value of Key "COMPUTATIONAL_MODE"; */
    private BasicModeShutterSpeedDisplay mBasicModeShutterSpeedDisplay; /* value of Key "BASIC_MODE_SHUTTER_SPEED_DISPLAY"; */
    private BasicModeFocusDisplay mBasicModeFocusDisplay; /* value of Key "BASIC_MODE_FOCUS_DISPLAY"; */
    private FunctionCustomExtensionData mFunctionCustomExtensionData; /* value of Key "FUNCTION_CUSTOM_EXTENSION_DATA"; */
}
