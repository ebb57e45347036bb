/*
 * Holds one value for each camera setting key in a plain field so callers can read, overwrite and
 * compare them as a unit. Constructors fill the fields from the CameraProSetting singleton in one
 * of three ways: the current values through generate(), the values stored for a given capturing
 * mode and camera id, or those stored for a memory-recall slot. A fourth constructor copies
 * another holder field by field. updateSettingValue writes one field chosen by key identity, and
 * the list constructor runs generate() and then applies its pairs through it in list order.
 * getDifferenceKeyList compares two holders through the getters and returns the names of the keys
 * whose values differ.
 */
package jp.co.draratro.mc.camera.setting;

import static jp.co.draratro.mc.camera.setting.CameraSettings.AMBER_BLUE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.APERTURE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.APPLY_PEAKING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.ASPECT_RATIO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.AUTO_EXPOSURE_LOCK;
import static jp.co.draratro.mc.camera.setting.CameraSettings.AUTO_FOCUS_LOCK;
import static jp.co.draratro.mc.camera.setting.CameraSettings.AWB_PRIORITY;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BACK_SOFT_SKIN;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BASE_ZOOM_RATIO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BASIC_MODE_FOCUS_DISPLAY;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BOKEH_STRENGTH;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BRIGHTNESS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.BURST_FEEDBACK;
import static jp.co.draratro.mc.camera.setting.CameraSettings.CAPTURE_FPS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.COLOR_TONE_PROFILE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.COMPUTATIONAL_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DISPLAY_FLASH;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DISTORTION_CORRECTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DRIVE_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.EV;
import static jp.co.draratro.mc.camera.setting.CameraSettings.EXTEND_FPS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FACE_DETECTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FALLBACK_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FLASH;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_AREA;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_DISTANCE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_FRAME_COLOR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION_POSITION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION_RATIO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FRONT_SOFT_SKIN;
import static jp.co.draratro.mc.camera.setting.CameraSettings.GREEN_MAGENTA;
import static jp.co.draratro.mc.camera.setting.CameraSettings.HAND_SHUTTER;
import static jp.co.draratro.mc.camera.setting.CameraSettings.HDR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.HYBRID_ZOOM;
import static jp.co.draratro.mc.camera.setting.CameraSettings.ISO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.LOW_LIGHT_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.MACRO_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.METERING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.MIC;
import static jp.co.draratro.mc.camera.setting.CameraSettings.MULTI_FRAME_NR_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.OBJECT_TRACKING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PEAKING;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PEAKING_COLOR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PHOTO_FORMAT;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PHOTO_LIGHT;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PREVIEW_SIZE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PRE_AUTO_FOCUS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.PRODUCT_SHOWCASE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.QR_CODE_DETECTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.RESOLUTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.SELF_TIMER;
import static jp.co.draratro.mc.camera.setting.CameraSettings.SEMI_AUTO_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.SHUTTER_SPEED;
import static jp.co.draratro.mc.camera.setting.CameraSettings.SUPER_RESOLUTION_ZOOM;
import static jp.co.draratro.mc.camera.setting.CameraSettings.SURFACE_SIZE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.TOUCH_CAPTURE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.TOUCH_INTENTION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.UI_ORIENTATION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_FPS;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_HDR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_MF_HDR;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_QUALITY;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_SIZE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_STABILIZER;
import static jp.co.draratro.mc.camera.setting.CameraSettings.WB_EXTENSION_DATA;
import static jp.co.draratro.mc.camera.setting.CameraSettings.WHITE_BALANCE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.ZOOM_RATIO;
import static jp.co.draratro.mc.camera.setting.CommonSettings.CAMERA_ID;
import static jp.co.draratro.mc.camera.setting.CommonSettings.CAPTURING_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.DISPLAY_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.DISP_CUSTOM_EXTENSION_DATA;
import static jp.co.draratro.mc.camera.setting.CommonSettings.DISP_FLIP;
import static jp.co.draratro.mc.camera.setting.CommonSettings.ENDURANCE_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.FACEBOOK_ACCOUNT;
import static jp.co.draratro.mc.camera.setting.CommonSettings.GEOTAG;
import static jp.co.draratro.mc.camera.setting.CommonSettings.GRID_LINE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.HAPTIC_FEEDBACK;
import static jp.co.draratro.mc.camera.setting.CommonSettings.LAST_PRO_CAPTURING_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.LAST_PRO_VIDEO_CAPTURING_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.MEMORY_RECALL_DATA;
import static jp.co.draratro.mc.camera.setting.CommonSettings.NETWORK_USAGE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA;
import static jp.co.draratro.mc.camera.setting.CommonSettings.QUICK_LAUNCH;
import static jp.co.draratro.mc.camera.setting.CommonSettings.REMOTE_CONTROL;
import static jp.co.draratro.mc.camera.setting.CommonSettings.RTMP_STREAM_KEY;
import static jp.co.draratro.mc.camera.setting.CommonSettings.RTMP_STREAM_URL;
import static jp.co.draratro.mc.camera.setting.CommonSettings.SAVE_DESTINATION;
import static jp.co.draratro.mc.camera.setting.CommonSettings.SHUTTER_SOUND;
import static jp.co.draratro.mc.camera.setting.CommonSettings.STREAMING_AUDIO_MUTE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.STREAMING_CONNECT_MODE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.VOLUME_KEY;
import static jp.co.draratro.mc.camera.setting.CommonSettings.YOUTUBE_ACCOUNT;
import static jp.co.draratro.mc.camera.setting.CommonSettings.YOUTUBE_AUTHORIZATION_STATE;
import static jp.co.draratro.mc.camera.setting.CommonSettings.YOUTUBE_LIVE_EVENT;
import static jp.co.draratro.mc.camera.setting.CommonSettings.YOUTUBE_LIVE_ID;
import static jp.co.draratro.mc.camera.util.CamLog.DEBUG;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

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
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode;
import jp.co.draratro.mc.camera.configuration.parameters.FastCapture;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight;
import jp.co.draratro.mc.camera.configuration.parameters.PreAutoFocus;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.SettingKey.Key;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The snapshot of camera settings as a set.
 */
@SuppressWarnings("checkstyle:MethodCount")
public class CameraSettingsHolder {
    /**
     * Filled from getCurrentCameraId() in generate(), from the constructor argument, or from the
     * memory recall data. It is written under the CommonSettings CAMERA_ID key in
     * updateSettingValue and reported under that name in getDifferenceKeyList.
     */
    private CameraId mCameraId;
    /**
     * Typed FastCapture but stored and compared under the QUICK_LAUNCH key. Both mode-specific
     * constructors read it with the key-only get, so its value does not depend on the mode or
     * camera passed in.
     */
    private FastCapture mQuickLaunch;
    private Geotag mGeotag;
    private DestinationToSave mSaveDestination;
    private AspectRatio mAspectRatio;
    private ShutterSound mShutterSound;
    private DisplayMode mDisplayMode;
    /**
     * The pro photo variant is kept under DISP_CUSTOM_EXTENSION_DATA. The field below has the same
     * type and is kept under PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA. Only the key tells the two
     * apart, so mixing up the keys writes the wrong field without any error.
     */
    private DispCustomExtensionData mProPhotoDispCustomExtensionData;
    private DispCustomExtensionData mProVideoDispCustomExtensionData;
    private CapturingMode mCapturingMode;
    private BurstFeedback mBurstFeedback;
    private GridLine mGridLine;
    private VolumeKey mVolumeKey;
    private ObjectTracking mObjectTracking;
    private BackSoftSkin mBackSoftSkin;
    /**
     * Primitive int, so each constructor unboxes the value returned by get. A null stored value
     * throws NullPointerException during construction rather than being held. The same applies to
     * the other int and float fields.
     */
    private int mBokehStrength;
    private DriveMode mDriveMode;
    private DisplayFlash mDisplayFlash;
    private DistortionCorrection mDistortionCorrection;
    private Ev mEv;
    private Flash mFlash;
    private FocusArea mFocusArea;
    private FocusMode mFocusMode;
    private FocusFrameColor mFocusFrameColor;
    /**
     * Primitive float compared with != in getDifferenceKeyList, unlike mFocusMagnificationRatio,
     * whose getter boxes the value and is compared with equals.
     */
    private float mFocusDistance;
    private FocusMagnification mFocusMagnification;
    /**
     * Stored as a primitive float, but getFocusMagnificationRatio returns a boxed Float. For that
     * reason getDifferenceKeyList compares it with equals rather than !=.
     */
    private float mFocusMagnificationRatio;
    /**
     * A mutable Point held by reference. The copy constructor shares the same instance, and
     * getDifferenceKeyList compares it by identity, not by coordinates.
     */
    private Point mFocusMagnificationPosition;
    private FrontSoftSkin mFrontSoftSkin;
    private Hdr mHdr;
    private Iso mIso;
    private Metering mMetering;
    private MultiFrameNrMode mMultiFrameNrMode;
    private Resolution mResolution;
    private ShutterSpeed mShutterSpeed;
    private HandShutter mHandShutter;
    private TouchCapture mTouchCapture;
    private TouchIntention mTouchIntention;
    private VideoHdr mVideoHdr;
    private VideoMfHdr mVideoMfHdr;
    private VideoSize mVideoSize;
    private VideoFps mVideoFps;
    private CaptureFps mCaptureFps;
    private ExtendFps mExtendFps;
    private VideoStabilizer mVideoStabilizer;
    private Mic mMic;
    private WhiteBalance mWhiteBalance;
    private WbExtensionData mWbExtensionData;
    /**
     * Zoom values are primitive floats. getDifferenceKeyList compares them with !=, so any
     * bit-level change counts as a difference except +0.0 against -0.0.
     */
    private float mZoomRatio;
    private float mBaseZoomRatio;
    private FaceDetection mFaceDetection;
    private AutoFocusLock mAutoFocusLock;
    private AutoExposureLock mAutoExposureLock;
    private PreAutoFocus mPreAutoFocus;
    private AwbPriority mAwbPriority;
    private SemiAutoMode mSemiAutoMode;
    private int mBrightness;
    private float mAmberBlue;
    private float mGreenMagenta;
    private PhotoFormat mPhotoFormat;
    private PhotoLight mPhotoLight;
    private SelfTimer mSelfTimer;
    /**
     * A Rect despite the name, kept under PREVIEW_SIZE. It is held and compared by reference, so
     * callers that change it through the getter change this holder's value as well.
     */
    private Rect mPreviewSize;
    /**
     * An android.util.Size kept under SURFACE_SIZE. It is shared by reference in copies and
     * compared by identity in getDifferenceKeyList.
     */
    private Size mSurfaceSize;
    private QrCodeDetection mQrCodeDetection;
    /**
     * A primitive int read from UI_ORIENTATION. updateSettingValue expects an Integer value, and a
     * null value fails on unboxing.
     */
    private int mUiOrientation;
    private SuperResolutionZoom mSuperResolutionZoom;
    private Aperture mAperture;
    private StreamingConnectMode mStreamingConnectMode;
    private VideoQuality mVideoQuality;
    private NetworkUsage mNetworkUsage;
    private RemoteControl mRemoteControl;
    private HapticFeedback mHapticFeedback;
    private EnduranceMode mEnduranceMode;
    private Peaking mPeaking;
    /**
     * Has the same Peaking type as mPeaking but its own key, APPLY_PEAKING. The two fields are
     * read, written and compared independently.
     */
    private Peaking mApplyPeaking;
    private PeakingColor mPeakingColor;
    /**
     * No setting key is read for this field: generate() and both mode-specific constructors set it
     * to DisplayFlip.HORIZONTAL. updateSettingValue has no branch for it, so only the copy
     * constructor carries over another value. getDifferenceKeyList reports it under the DISP_FLIP
     * name.
     */
    private DisplayFlip mAccessaryFlip;
    private ColorToneProfile mColorToneProfile;
    private ProductShowcase mProductShowcase;
    private LowLightMode mLowLightMode;
    private HybridZoom mHybridZoom;
    /**
     * Taken from CameraProSetting.getConfiguration() rather than a setting key. updateSettingValue
     * cannot change it, and getDifferenceKeyList does not compare it.
     */
    private Configurations mConfigurations;
    private BasicModeShutterSpeedDisplay mBasicModeShutterSpeedDisplay;
    private BasicModeFocusDisplay mBasicModeFocusDisplay;
    private StreamingAudioMute mStreamingAudioMute;
    private FallbackMode mFallbackMode;
    private MacroMode mMacroMode;
    /**
     * The stream and account strings below are read and written through their keys like the other
     * fields. They are not among the keys that getDifferenceKeyList checks.
     */
    private String mRtmpStreamUrl;
    private String mRtmpStreamKey;
    private String mYoutubeAccount;
    private String mYoutubeLiveEvent;
    private String mYoutubeAuthorizationState;
    private String mFacebookAccount;
    private String mYoutubeLiveId;
    private ComputationalMode mComputationalMode;
    /**
     * The photo field is stored under LAST_PRO_CAPTURING_MODE and the video field under
     * LAST_PRO_VIDEO_CAPTURING_MODE. Both are compared separately in getDifferenceKeyList.
     */
    private CapturingMode mLastProPhotoCapturingMode;
    private CapturingMode mLastProVideoCapturingMode;

    /**
     * Compose {@link CameraSettingsHolder} instance with specific configuration.
     *
     * @param configList key and value pair.
     */
    CameraSettingsHolder(List<Pair> configList) {
        // generate() runs first so every field the pairs do not mention keeps the current stored
        // value. The pairs then only override selected fields.
        generate();
        // Pairs are applied in list order, so when a key appears twice the later value wins. An
        // empty list gives the same result as the no-argument constructor, and a null list throws
        // NullPointerException at the loop.
        for (final Pair config : configList) {
            // The raw Pair's first element is cast to Key, so a non-Key entry throws
            // ClassCastException here. The value's type is checked only by the cast inside
            // updateSettingValue. A key with no branch there is ignored, apart from a debug log.
            updateSettingValue((SettingKey.Key<Object>) config.first, config.second);
        }
    }

    /**
     * Compose {@link CameraSettingsHolder} instance with current settings.
     */
    CameraSettingsHolder() {
        // Takes every value from the current settings through generate(). No key is overridden
        // afterwards.
        generate();
    }

    /**
     * Builds a holder for a chosen capturing mode and camera id. The two arguments are stored
     * directly, and each other value is the one CameraProSetting keeps for that pair, not the
     * current one.
     */
    CameraSettingsHolder(CapturingMode mode, CameraId cameraId) {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        mCapturingMode = mode;
        mCameraId = cameraId;
        // Quick launch, geotag and save destination are read with the key-only get, so they are
        // the same for every mode and camera id passed in.
        mQuickLaunch = proSetting.get(QUICK_LAUNCH);
        mGeotag = proSetting.get(GEOTAG);
        mSaveDestination = proSetting.get(SAVE_DESTINATION);
        // From here on each key is looked up with get(mode, cameraId, key). A setting that differs
        // between cameras in the same mode is picked up per camera.
        mAspectRatio = proSetting.get(mode, cameraId, ASPECT_RATIO);
        mShutterSound = proSetting.get(mode, cameraId, SHUTTER_SOUND);
        mDisplayMode = proSetting.get(mode, cameraId, DISPLAY_MODE);
        mProPhotoDispCustomExtensionData = proSetting.get(mode, cameraId, DISP_CUSTOM_EXTENSION_DATA);
        mProVideoDispCustomExtensionData = proSetting.get(mode, cameraId, PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA);
        mBurstFeedback = proSetting.get(mode, cameraId, BURST_FEEDBACK);
        mGridLine = proSetting.get(mode, cameraId, GRID_LINE);
        mVolumeKey = proSetting.get(mode, cameraId, VOLUME_KEY);
        mObjectTracking = proSetting.get(mode, cameraId, OBJECT_TRACKING);
        mBackSoftSkin = proSetting.get(mode, cameraId, BACK_SOFT_SKIN);
        // Unboxed into the int field, so a null stored value for this mode and camera throws
        // NullPointerException.
        mBokehStrength = proSetting.get(mode, cameraId, BOKEH_STRENGTH);
        mDriveMode = proSetting.get(mode, cameraId, DRIVE_MODE);
        mDisplayFlash = proSetting.get(mode, cameraId, DISPLAY_FLASH);
        mDistortionCorrection = proSetting.get(mode, cameraId, DISTORTION_CORRECTION);
        mEv = proSetting.get(mode, cameraId, EV);
        mFlash = proSetting.get(mode, cameraId, FLASH);
        mFocusArea = proSetting.get(mode, cameraId, FOCUS_AREA);
        mFocusMode = proSetting.get(mode, cameraId, FOCUS_MODE);
        mFocusFrameColor = proSetting.get(mode, cameraId, FOCUS_FRAME_COLOR);
        mFocusDistance = proSetting.get(mode, cameraId, FOCUS_DISTANCE);
        mFocusMagnification = proSetting.get(mode, cameraId, FOCUS_MAGNIFICATION);
        mFocusMagnificationRatio = proSetting.get(mode, cameraId, FOCUS_MAGNIFICATION_RATIO);
        mFocusMagnificationPosition = proSetting.get(mode, cameraId, FOCUS_MAGNIFICATION_POSITION);
        mFrontSoftSkin = proSetting.get(mode, cameraId, FRONT_SOFT_SKIN);
        mHdr = proSetting.get(mode, cameraId, HDR);
        mIso = proSetting.get(mode, cameraId, ISO);
        mMetering = proSetting.get(mode, cameraId, METERING);
        mMultiFrameNrMode = proSetting.get(mode, cameraId, MULTI_FRAME_NR_MODE);
        mResolution = proSetting.get(mode, cameraId, RESOLUTION);
        mShutterSpeed = proSetting.get(mode, cameraId, SHUTTER_SPEED);
        mHandShutter = proSetting.get(mode, cameraId, HAND_SHUTTER);
        mTouchCapture = proSetting.get(mode, cameraId, TOUCH_CAPTURE);
        mTouchIntention = proSetting.get(mode, cameraId, TOUCH_INTENTION);
        mVideoHdr = proSetting.get(mode, cameraId, VIDEO_HDR);
        mVideoMfHdr = proSetting.get(mode, cameraId, VIDEO_MF_HDR);
        mVideoSize = proSetting.get(mode, cameraId, VIDEO_SIZE);
        mVideoFps = proSetting.get(mode, cameraId, VIDEO_FPS);
        mCaptureFps = proSetting.get(mode, cameraId, CAPTURE_FPS);
        mExtendFps = proSetting.get(mode, cameraId, EXTEND_FPS);
        mVideoStabilizer = proSetting.get(mode, cameraId, VIDEO_STABILIZER);
        mMic = proSetting.get(mode, cameraId, MIC);
        mWhiteBalance = proSetting.get(mode, cameraId, WHITE_BALANCE);
        mWbExtensionData = proSetting.get(mode, cameraId, WB_EXTENSION_DATA);
        // Both zoom ratios are unboxed into float fields. A missing value for the mode and camera
        // fails here rather than later.
        mZoomRatio = proSetting.get(mode, cameraId, ZOOM_RATIO);
        mBaseZoomRatio = proSetting.get(mode, cameraId, BASE_ZOOM_RATIO);
        mFaceDetection = proSetting.get(mode, cameraId, FACE_DETECTION);
        mAutoFocusLock = proSetting.get(mode, cameraId, AUTO_FOCUS_LOCK);
        mAutoExposureLock = proSetting.get(mode, cameraId, AUTO_EXPOSURE_LOCK);
        mPreAutoFocus = proSetting.get(mode, cameraId, PRE_AUTO_FOCUS);
        mAwbPriority = proSetting.get(mode, cameraId, AWB_PRIORITY);
        mSemiAutoMode = proSetting.get(mode, cameraId, SEMI_AUTO_MODE);
        mBrightness = proSetting.get(mode, cameraId, BRIGHTNESS);
        mAmberBlue = proSetting.get(mode, cameraId, AMBER_BLUE);
        mGreenMagenta = proSetting.get(mode, cameraId, GREEN_MAGENTA);
        mPhotoFormat = proSetting.get(mode, cameraId, PHOTO_FORMAT);
        mPhotoLight = proSetting.get(mode, cameraId, PHOTO_LIGHT);
        mSelfTimer = proSetting.get(mode, cameraId, SELF_TIMER);
        mPreviewSize = proSetting.get(mode, cameraId, PREVIEW_SIZE);
        mSurfaceSize = proSetting.get(mode, cameraId, SURFACE_SIZE);
        mQrCodeDetection = proSetting.get(mode, cameraId, QR_CODE_DETECTION);
        mUiOrientation = proSetting.get(mode, cameraId, UI_ORIENTATION);
        mSuperResolutionZoom = proSetting.get(mode, cameraId, SUPER_RESOLUTION_ZOOM);
        mAperture = proSetting.get(mode, cameraId, APERTURE);
        mStreamingConnectMode = proSetting.get(mode, cameraId, STREAMING_CONNECT_MODE);
        mVideoQuality = proSetting.get(mode, cameraId, VIDEO_QUALITY);
        mNetworkUsage = proSetting.get(mode, cameraId, NETWORK_USAGE);
        mRemoteControl = proSetting.get(mode, cameraId, REMOTE_CONTROL);
        mHapticFeedback = proSetting.get(mode, cameraId, HAPTIC_FEEDBACK);
        mEnduranceMode = proSetting.get(mode, cameraId, ENDURANCE_MODE);
        mPeaking = proSetting.get(mode, cameraId, PEAKING);
        mApplyPeaking = proSetting.get(mode, cameraId, APPLY_PEAKING);
        mPeakingColor = proSetting.get(mode, cameraId, PEAKING_COLOR);
        // Fixed to HORIZONTAL as in the other constructors, because no key supplies this field.
        mAccessaryFlip = DisplayFlip.HORIZONTAL;
        mColorToneProfile = proSetting.get(mode, cameraId, COLOR_TONE_PROFILE);
        mProductShowcase = proSetting.get(mode, cameraId, PRODUCT_SHOWCASE);
        mLowLightMode = proSetting.get(mode, cameraId, LOW_LIGHT_MODE);
        mHybridZoom = proSetting.get(mode, cameraId, HYBRID_ZOOM);
        // The configuration is not keyed by mode or camera. Holders built for different modes get
        // whatever getConfiguration returns at construction time.
        mConfigurations = CameraProSetting.getInstance().getConfiguration();
        mBasicModeShutterSpeedDisplay = proSetting.get(mode, cameraId, BASIC_MODE_SHUTTER_SPEED_DISPLAY);
        mBasicModeFocusDisplay = proSetting.get(mode, cameraId, BASIC_MODE_FOCUS_DISPLAY);
        mStreamingAudioMute = proSetting.get(mode, cameraId, STREAMING_AUDIO_MUTE);
        mFallbackMode = proSetting.get(mode, cameraId, FALLBACK_MODE);
        mMacroMode = proSetting.get(mode, cameraId, MACRO_MODE);
        mRtmpStreamUrl = proSetting.get(mode, cameraId, RTMP_STREAM_URL);
        mRtmpStreamKey = proSetting.get(mode, cameraId, RTMP_STREAM_KEY);
        mYoutubeAccount = proSetting.get(mode, cameraId, YOUTUBE_ACCOUNT);
        mYoutubeLiveEvent = proSetting.get(mode, cameraId, YOUTUBE_LIVE_EVENT);
        mYoutubeAuthorizationState = proSetting.get(mode, cameraId, YOUTUBE_AUTHORIZATION_STATE);
        mFacebookAccount = proSetting.get(mode, cameraId, FACEBOOK_ACCOUNT);
        mYoutubeLiveId = proSetting.get(mode, cameraId, YOUTUBE_LIVE_ID);
        mComputationalMode = proSetting.get(mode, cameraId, COMPUTATIONAL_MODE);
        // The last pro capturing modes are also read per mode and camera here, while generate()
        // reads them with the key-only get.
        mLastProPhotoCapturingMode = proSetting.get(mode, cameraId, LAST_PRO_CAPTURING_MODE);
        mLastProVideoCapturingMode = proSetting.get(mode, cameraId, LAST_PRO_VIDEO_CAPTURING_MODE);
    }

    /**
     * Builds a holder for a memory-recall slot. The capturing mode and camera id come from the
     * stored MemoryRecallData, and most other values are read with get(mode, key), which is keyed
     * by the slot alone.
     */
    CameraSettingsHolder(MrMode mode) {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        // The recall data must be present: a null result throws NullPointerException at the next
        // line, before any setting is read.
        MemoryRecallData memoryRecallData = proSetting.get(MEMORY_RECALL_DATA);
        // The layout mode of the slot becomes this holder's capturing mode. getDifferenceKeyList
        // compares it under the CAPTURING_MODE name.
        mCapturingMode = memoryRecallData.getLayoutMode(mode);
        mCameraId = memoryRecallData.getCameraId(mode);
        mQuickLaunch = proSetting.get(QUICK_LAUNCH);
        mGeotag = proSetting.get(GEOTAG);
        mSaveDestination = proSetting.get(SAVE_DESTINATION);
        mAspectRatio = proSetting.get(mode, ASPECT_RATIO);
        // Unlike the (mode, cameraId) constructor, shutter sound, display mode, both custom
        // display data values, grid line and volume key are read here with the key-only get. These
        // values are therefore the current ones and not those saved for the slot.
        mShutterSound = proSetting.get(SHUTTER_SOUND);
        mDisplayMode = proSetting.get(DISPLAY_MODE);
        mProPhotoDispCustomExtensionData = proSetting.get(DISP_CUSTOM_EXTENSION_DATA);
        mProVideoDispCustomExtensionData = proSetting.get(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA);
        mBurstFeedback = proSetting.get(mode, BURST_FEEDBACK);
        mGridLine = proSetting.get(GRID_LINE);
        mVolumeKey = proSetting.get(VOLUME_KEY);
        // From here the slot-specific get(mode, key) is used for the capture settings, except for
        // the three key-only reads of remote control, haptic feedback and endurance mode further
        // down.
        mObjectTracking = proSetting.get(mode, OBJECT_TRACKING);
        mBackSoftSkin = proSetting.get(mode, BACK_SOFT_SKIN);
        mBokehStrength = proSetting.get(mode, BOKEH_STRENGTH);
        mDriveMode = proSetting.get(mode, DRIVE_MODE);
        mDisplayFlash = proSetting.get(mode, DISPLAY_FLASH);
        mDistortionCorrection = proSetting.get(mode, DISTORTION_CORRECTION);
        mEv = proSetting.get(mode, EV);
        mFlash = proSetting.get(mode, FLASH);
        mFocusArea = proSetting.get(mode, FOCUS_AREA);
        mFocusMode = proSetting.get(mode, FOCUS_MODE);
        mFocusFrameColor = proSetting.get(mode, FOCUS_FRAME_COLOR);
        mFocusDistance = proSetting.get(mode, FOCUS_DISTANCE);
        mFocusMagnification = proSetting.get(mode, FOCUS_MAGNIFICATION);
        mFocusMagnificationRatio = proSetting.get(mode, FOCUS_MAGNIFICATION_RATIO);
        mFocusMagnificationPosition = proSetting.get(mode, FOCUS_MAGNIFICATION_POSITION);
        mFrontSoftSkin = proSetting.get(mode, FRONT_SOFT_SKIN);
        mHdr = proSetting.get(mode, HDR);
        mIso = proSetting.get(mode, ISO);
        mMetering = proSetting.get(mode, METERING);
        mMultiFrameNrMode = proSetting.get(mode, MULTI_FRAME_NR_MODE);
        mResolution = proSetting.get(mode, RESOLUTION);
        mShutterSpeed = proSetting.get(mode, SHUTTER_SPEED);
        mHandShutter = proSetting.get(mode, HAND_SHUTTER);
        mTouchCapture = proSetting.get(mode, TOUCH_CAPTURE);
        mTouchIntention = proSetting.get(mode, TOUCH_INTENTION);
        mVideoHdr = proSetting.get(mode, VIDEO_HDR);
        mVideoMfHdr = proSetting.get(mode, VIDEO_MF_HDR);
        mVideoSize = proSetting.get(mode, VIDEO_SIZE);
        mVideoFps = proSetting.get(mode, VIDEO_FPS);
        mCaptureFps = proSetting.get(mode, CAPTURE_FPS);
        mExtendFps = proSetting.get(mode, EXTEND_FPS);
        mVideoStabilizer = proSetting.get(mode, VIDEO_STABILIZER);
        mMic = proSetting.get(mode, MIC);
        mWhiteBalance = proSetting.get(mode, WHITE_BALANCE);
        mWbExtensionData = proSetting.get(mode, WB_EXTENSION_DATA);
        mZoomRatio = proSetting.get(mode, ZOOM_RATIO);
        mBaseZoomRatio = proSetting.get(mode, BASE_ZOOM_RATIO);
        mFaceDetection = proSetting.get(mode, FACE_DETECTION);
        mAutoFocusLock = proSetting.get(mode, AUTO_FOCUS_LOCK);
        mAutoExposureLock = proSetting.get(mode, AUTO_EXPOSURE_LOCK);
        mPreAutoFocus = proSetting.get(mode, PRE_AUTO_FOCUS);
        mAwbPriority = proSetting.get(mode, AWB_PRIORITY);
        mSemiAutoMode = proSetting.get(mode, SEMI_AUTO_MODE);
        mBrightness = proSetting.get(mode, BRIGHTNESS);
        mAmberBlue = proSetting.get(mode, AMBER_BLUE);
        mGreenMagenta = proSetting.get(mode, GREEN_MAGENTA);
        mPhotoFormat = proSetting.get(mode, PHOTO_FORMAT);
        mPhotoLight = proSetting.get(mode, PHOTO_LIGHT);
        mSelfTimer = proSetting.get(mode, SELF_TIMER);
        mPreviewSize = proSetting.get(mode, PREVIEW_SIZE);
        mSurfaceSize = proSetting.get(mode, SURFACE_SIZE);
        mQrCodeDetection = proSetting.get(mode, QR_CODE_DETECTION);
        mUiOrientation = proSetting.get(mode, UI_ORIENTATION);
        mSuperResolutionZoom = proSetting.get(mode, SUPER_RESOLUTION_ZOOM);
        mAperture = proSetting.get(mode, APERTURE);
        mStreamingConnectMode = proSetting.get(mode, STREAMING_CONNECT_MODE);
        mVideoQuality = proSetting.get(mode, VIDEO_QUALITY);
        mNetworkUsage = proSetting.get(mode, NETWORK_USAGE);
        // Remote control, haptic feedback and endurance mode are read globally here, though the
        // (mode, cameraId) constructor reads them per mode and camera.
        mRemoteControl = proSetting.get(REMOTE_CONTROL);
        mHapticFeedback = proSetting.get(HAPTIC_FEEDBACK);
        mEnduranceMode = proSetting.get(ENDURANCE_MODE);
        mPeaking = proSetting.get(mode, PEAKING);
        mApplyPeaking = proSetting.get(mode, APPLY_PEAKING);
        mPeakingColor = proSetting.get(mode, PEAKING_COLOR);
        // No key is read for the flip field, so it is set to HORIZONTAL as in every other non-copy
        // constructor.
        mAccessaryFlip = DisplayFlip.HORIZONTAL;
        mColorToneProfile = proSetting.get(mode, COLOR_TONE_PROFILE);
        mProductShowcase = proSetting.get(mode, PRODUCT_SHOWCASE);
        mLowLightMode = proSetting.get(mode, LOW_LIGHT_MODE);
        mHybridZoom = proSetting.get(mode, HYBRID_ZOOM);
        // The configuration is read the same way as in the other constructors and does not depend
        // on the slot.
        mConfigurations = CameraProSetting.getInstance().getConfiguration();
        mBasicModeShutterSpeedDisplay = proSetting.get(mode, BASIC_MODE_SHUTTER_SPEED_DISPLAY);
        mBasicModeFocusDisplay = proSetting.get(mode, BASIC_MODE_FOCUS_DISPLAY);
        mStreamingAudioMute = proSetting.get(mode, STREAMING_AUDIO_MUTE);
        mFallbackMode = proSetting.get(mode, FALLBACK_MODE);
        mMacroMode = proSetting.get(mode, MACRO_MODE);
        mRtmpStreamUrl = proSetting.get(mode, RTMP_STREAM_URL);
        mRtmpStreamKey = proSetting.get(mode, RTMP_STREAM_KEY);
        mYoutubeAccount = proSetting.get(mode, YOUTUBE_ACCOUNT);
        mYoutubeLiveEvent = proSetting.get(mode, YOUTUBE_LIVE_EVENT);
        mYoutubeAuthorizationState = proSetting.get(mode, YOUTUBE_AUTHORIZATION_STATE);
        mFacebookAccount = proSetting.get(mode, FACEBOOK_ACCOUNT);
        mYoutubeLiveId = proSetting.get(mode, YOUTUBE_LIVE_ID);
        mComputationalMode = proSetting.get(mode, COMPUTATIONAL_MODE);
        mLastProPhotoCapturingMode = proSetting.get(mode, LAST_PRO_CAPTURING_MODE);
        mLastProVideoCapturingMode = proSetting.get(mode, LAST_PRO_VIDEO_CAPTURING_MODE);
    }

    /**
     * Copy the other {@link CameraSettingsHolder}.
     *
     * @param other is Copy source.
     */
    public CameraSettingsHolder(CameraSettingsHolder other) {
        // Assigns every field from other. Primitives are copied by value, while Point, Rect, Size,
        // Configurations and the setting objects are shared by reference. A null other throws
        // NullPointerException on the first line.
        mCapturingMode = other.mCapturingMode;
        mCameraId = other.mCameraId;
        mQuickLaunch = other.mQuickLaunch;
        mGeotag = other.mGeotag;
        mSaveDestination = other.mSaveDestination;
        mAspectRatio = other.mAspectRatio;
        mShutterSound = other.mShutterSound;
        mDisplayMode = other.mDisplayMode;
        mProPhotoDispCustomExtensionData = other.mProPhotoDispCustomExtensionData;
        mProVideoDispCustomExtensionData = other.mProVideoDispCustomExtensionData;
        mBurstFeedback = other.mBurstFeedback;
        mGridLine = other.mGridLine;
        mVolumeKey = other.mVolumeKey;
        mObjectTracking = other.mObjectTracking;
        mBackSoftSkin = other.mBackSoftSkin;
        mBokehStrength = other.mBokehStrength;
        mDriveMode = other.mDriveMode;
        mDisplayFlash = other.mDisplayFlash;
        mDistortionCorrection = other.mDistortionCorrection;
        mEv = other.mEv;
        mFlash = other.mFlash;
        mFocusArea = other.mFocusArea;
        mFocusMode = other.mFocusMode;
        mFocusFrameColor = other.mFocusFrameColor;
        mFocusDistance = other.mFocusDistance;
        mFocusMagnification = other.mFocusMagnification;
        mFocusMagnificationRatio = other.mFocusMagnificationRatio;
        // The Point is shared, so changing it through either holder's getter changes both.
        // getDifferenceKeyList then sees the same reference and reports no difference.
        mFocusMagnificationPosition = other.mFocusMagnificationPosition;
        mFrontSoftSkin = other.mFrontSoftSkin;
        mHdr = other.mHdr;
        mIso = other.mIso;
        mMetering = other.mMetering;
        mMultiFrameNrMode = other.mMultiFrameNrMode;
        mResolution = other.mResolution;
        mShutterSpeed = other.mShutterSpeed;
        mHandShutter = other.mHandShutter;
        mTouchCapture = other.mTouchCapture;
        mTouchIntention = other.mTouchIntention;
        mVideoHdr = other.mVideoHdr;
        mVideoMfHdr = other.mVideoMfHdr;
        mVideoSize = other.mVideoSize;
        mVideoFps = other.mVideoFps;
        mCaptureFps = other.mCaptureFps;
        mExtendFps = other.mExtendFps;
        mVideoStabilizer = other.mVideoStabilizer;
        mMic = other.mMic;
        mWhiteBalance = other.mWhiteBalance;
        mWbExtensionData = other.mWbExtensionData;
        mSemiAutoMode = other.mSemiAutoMode;
        mBrightness = other.mBrightness;
        mAmberBlue = other.mAmberBlue;
        mGreenMagenta = other.mGreenMagenta;
        mZoomRatio = other.mZoomRatio;
        mBaseZoomRatio = other.mBaseZoomRatio;
        mFaceDetection = other.mFaceDetection;
        mAutoFocusLock = other.mAutoFocusLock;
        mAutoExposureLock = other.mAutoExposureLock;
        mPreAutoFocus = other.mPreAutoFocus;
        mAwbPriority = other.mAwbPriority;
        mPhotoFormat = other.mPhotoFormat;
        mPhotoLight = other.mPhotoLight;
        mSelfTimer = other.mSelfTimer;
        // The Rect and the Size below are shared with the source holder rather than duplicated.
        mPreviewSize = other.mPreviewSize;
        mSurfaceSize = other.mSurfaceSize;
        mQrCodeDetection = other.mQrCodeDetection;
        mUiOrientation = other.mUiOrientation;
        mSuperResolutionZoom = other.mSuperResolutionZoom;
        mAperture = other.mAperture;
        mStreamingConnectMode = other.mStreamingConnectMode;
        mVideoQuality = other.mVideoQuality;
        mNetworkUsage = other.mNetworkUsage;
        mRemoteControl = other.mRemoteControl;
        mHapticFeedback = other.mHapticFeedback;
        mEnduranceMode = other.mEnduranceMode;
        // The flip value is carried over as is. This is the only path in this class that can give
        // the field a value other than HORIZONTAL.
        mAccessaryFlip = other.mAccessaryFlip;
        mPeaking = other.mPeaking;
        mApplyPeaking = other.mApplyPeaking;
        mPeakingColor = other.mPeakingColor;
        mColorToneProfile = other.mColorToneProfile;
        mProductShowcase = other.mProductShowcase;
        mLowLightMode = other.mLowLightMode;
        mHybridZoom = other.mHybridZoom;
        // The configuration reference is copied, not re-read from CameraProSetting, so the copy
        // keeps the source's snapshot.
        mConfigurations = other.mConfigurations;
        mBasicModeShutterSpeedDisplay = other.mBasicModeShutterSpeedDisplay;
        mBasicModeFocusDisplay = other.mBasicModeFocusDisplay;
        mStreamingAudioMute = other.mStreamingAudioMute;
        mFallbackMode = other.mFallbackMode;
        mMacroMode = other.mMacroMode;
        mRtmpStreamUrl = other.mRtmpStreamUrl;
        mRtmpStreamKey = other.mRtmpStreamKey;
        mYoutubeAccount = other.mYoutubeAccount;
        mYoutubeLiveEvent = other.mYoutubeLiveEvent;
        mYoutubeAuthorizationState = other.mYoutubeAuthorizationState;
        mFacebookAccount = other.mFacebookAccount;
        mYoutubeLiveId = other.mYoutubeLiveId;
        mComputationalMode = other.mComputationalMode;
        mLastProPhotoCapturingMode = other.mLastProPhotoCapturingMode;
        mLastProVideoCapturingMode = other.mLastProVideoCapturingMode;
    }

    public AspectRatio getAspectRatio() {
        return mAspectRatio;
    }

    public ShutterSound getShutterSound() {
        return mShutterSound;
    }

    public DisplayMode getDisplayMode() {
        return mDisplayMode;
    }

    public DispCustomExtensionData getProPhotoDispCustomExtensionData() {
        return mProPhotoDispCustomExtensionData;
    }

    public DispCustomExtensionData getProVideoDispCustomExtensionData() {
        return mProVideoDispCustomExtensionData;
    }

    public BurstFeedback getBurstFeedback() {
        return mBurstFeedback;
    }

    public GridLine getGridLine() {
        return mGridLine;
    }

    public VolumeKey getVolumeKey() {
        return mVolumeKey;
    }

    public ObjectTracking getObjectTracking() {
        return mObjectTracking;
    }

    public BackSoftSkin getBackSoftSkin() {
        return mBackSoftSkin;
    }

    public int getBokehStrength() {
        return mBokehStrength;
    }

    public DriveMode getDriveMode() {
        return mDriveMode;
    }

    /**
     * Filled from CAPTURING_MODE in generate(), from the argument, or from the slot's layout mode,
     * and can be overwritten through updateSettingValue.
     */
    public CapturingMode getCapturingMode() {
        return mCapturingMode;
    }

    public CameraId getCameraId() {
        return mCameraId;
    }

    public DisplayFlash getDisplayFlash() {
        return mDisplayFlash;
    }

    public DistortionCorrection getDistortionCorrection() {
        return mDistortionCorrection;
    }

    public Ev getEv() {
        return mEv;
    }

    public Flash getFlash() {
        return mFlash;
    }

    public FocusArea getFocusArea() {
        return mFocusArea;
    }

    public FocusMode getFocusMode() {
        return mFocusMode;
    }

    public FocusFrameColor getFocusFrameColor() {
        return mFocusFrameColor;
    }

    public float getFocusDistance() {
        return mFocusDistance;
    }

    public FocusMagnification getFocusMagnification() {
        return mFocusMagnification;
    }

    /**
     * Returns the float field boxed into a new Float on each call. For that reason
     * getDifferenceKeyList uses equals here, since != on two boxes would compare identities.
     */
    public Float getFocusMagnificationRatio() {
        return mFocusMagnificationRatio;
    }

    /**
     * Returns the held Point itself, so a caller that moves it changes this holder and any copy
     * sharing it.
     */
    public Point getFocusMagnificationPosition() {
        return mFocusMagnificationPosition;
    }

    public FrontSoftSkin getFrontSoftSkin() {
        return mFrontSoftSkin;
    }

    public Geotag getGeotag() {
        return mGeotag;
    }

    public Hdr getHdr() {
        return mHdr;
    }

    public Iso getIso() {
        return mIso;
    }

    public Metering getMetering() {
        return mMetering;
    }

    public MultiFrameNrMode getMultiFrameNrMode() {
        return mMultiFrameNrMode;
    }

    /**
     * Returns the value stored under QUICK_LAUNCH. The type is FastCapture even though the getter
     * and key names differ.
     */
    public FastCapture getQuickLaunch() {
        return mQuickLaunch;
    }

    public Resolution getResolution() {
        return mResolution;
    }

    public DestinationToSave getSaveDestination() {
        return mSaveDestination;
    }

    public ShutterSpeed getShutterSpeed() {
        return mShutterSpeed;
    }

    public HandShutter getHandShutter() {
        return mHandShutter;
    }

    public TouchCapture getTouchCapture() {
        return mTouchCapture;
    }

    public TouchIntention getTouchIntention() {
        return mTouchIntention;
    }

    public VideoHdr getVideoHdr() {
        return mVideoHdr;
    }

    public VideoMfHdr getVideoMfHdr() {
        return mVideoMfHdr;
    }

    public VideoSize getVideoSize() {
        return mVideoSize;
    }

    public VideoFps getVideoFps() {
        return mVideoFps;
    }

    public CaptureFps getCaptureFps() {
        return mCaptureFps;
    }

    public ExtendFps getExtendFps() {
        return mExtendFps;
    }

    public VideoStabilizer getVideoStabilizer() {
        return mVideoStabilizer;
    }

    public Mic getMic() {
        return mMic;
    }

    public WhiteBalance getWhiteBalance() {
        return mWhiteBalance;
    }

    public WbExtensionData getWbExtensionData() {
        return mWbExtensionData;
    }

    public float getZoomRatio() {
        return mZoomRatio;
    }

    public float getBaseZoomRatio() {
        return mBaseZoomRatio;
    }

    public FaceDetection getFaceDetection() {
        return mFaceDetection;
    }

    public AutoFocusLock getAutoFocusLock() {
        return mAutoFocusLock;
    }

    public AutoExposureLock getAutoExposureLock() {
        return mAutoExposureLock;
    }

    public PreAutoFocus getPreAutoFocus() {
        return mPreAutoFocus;
    }

    public AwbPriority getAwbPriority() {
        return mAwbPriority;
    }

    public SemiAutoMode getSemiAutoMode() {
        return mSemiAutoMode;
    }

    public int getBrightness() {
        return mBrightness;
    }

    public float getAmberBlue() {
        return mAmberBlue;
    }

    public float getGreenMagenta() {
        return mGreenMagenta;
    }

    public PhotoFormat getPhotoFormat() {
        return mPhotoFormat;
    }

    public PhotoLight getPhotoLight() {
        return mPhotoLight;
    }

    public SelfTimer getSelfTimer() {
        return mSelfTimer;
    }

    public QrCodeDetection getQrCodeDetection() {
        return mQrCodeDetection;
    }

    public SuperResolutionZoom getSuperResolutionZoom() {
        return mSuperResolutionZoom;
    }

    /**
     * Returns the held Rect stored under PREVIEW_SIZE. It is not a Size, and edits by the caller
     * change this holder.
     */
    public Rect getPreviewSize() {
        return mPreviewSize;
    }

    public Size getSurfaceSize() {
        return mSurfaceSize;
    }

    public int getUiOrientation() {
        return mUiOrientation;
    }

    public Aperture getAperture() {
        return mAperture;
    }

    public StreamingConnectMode getStreamingConnectMode() {
        return mStreamingConnectMode;
    }

    public VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    public NetworkUsage getNetworkUsage() {
        return mNetworkUsage;
    }

    public RemoteControl getRemoteControl() {
        return mRemoteControl;
    }

    public HapticFeedback getHapticFeedback() {
        return mHapticFeedback;
    }

    public EnduranceMode getEnduranceMode() {
        return mEnduranceMode;
    }

    /**
     * Unless this holder was copied from another, this returns the HORIZONTAL value set at
     * construction.
     */
    public DisplayFlip getAccessaryFlip() {
        return mAccessaryFlip;
    }

    public Peaking getPeaking() {
        return mPeaking;
    }

    public Peaking getApplyPeaking() {
        return mApplyPeaking;
    }

    public PeakingColor getPeakingColor() {
        return mPeakingColor;
    }

    public ColorToneProfile getColorToneProfile() {
        return mColorToneProfile;
    }

    public ProductShowcase getProductShowcase() {
        return mProductShowcase;
    }

    public LowLightMode getLowLightMode() {
        return mLowLightMode;
    }

    public HybridZoom getHybridZoom() {
        return mHybridZoom;
    }

    /**
     * Returns the configuration captured when the holder was built, or the one shared from the
     * copy source.
     */
    public Configurations getConfigurations() {
        return mConfigurations;
    }

    public BasicModeShutterSpeedDisplay getBasicModeShutterSpeedDisplay() {
        return mBasicModeShutterSpeedDisplay;
    }

    public BasicModeFocusDisplay getBasicModeFocusDisplay() {
        return mBasicModeFocusDisplay;
    }

    public StreamingAudioMute getStreamingAudioMute() {
        return mStreamingAudioMute;
    }

    public FallbackMode getFallbackMode() {
        return mFallbackMode;
    }

    public MacroMode getMacroMode() {
        return mMacroMode;
    }

    /**
     * The stream and account strings returned below may be null if the stored values are. Callers
     * must check before using them.
     */
    public String getRtmpStreamUrl() {
        return mRtmpStreamUrl;
    }

    public String getRtmpStreamKey() {
        return mRtmpStreamKey;
    }

    public String getYoutubeAccount() {
        return mYoutubeAccount;
    }

    public String getYoutubeLiveEvent() {
        return mYoutubeLiveEvent;
    }

    public String getYoutubeAuthorizationState() {
        return mYoutubeAuthorizationState;
    }

    public String getFacebookAccount() {
        return mFacebookAccount;
    }

    public String getYoutubeLiveId() {
        return mYoutubeLiveId;
    }

    public ComputationalMode getComputationalMode() {
        return mComputationalMode;
    }

    /**
     * Returns the value stored under LAST_PRO_CAPTURING_MODE. Its video counterpart below uses
     * LAST_PRO_VIDEO_CAPTURING_MODE.
     */
    public CapturingMode getLastProPhotoCapturingMode() {
        return mLastProPhotoCapturingMode;
    }

    public CapturingMode getLastProVideoCapturingMode() {
        return mLastProVideoCapturingMode;
    }

    /**
     * Reads the current value of each key with the key-only get and stores it in the matching
     * field. Both the no-argument and the list constructors rely on this to leave no field unset.
     * Int and float fields are unboxed, so a null stored value throws NullPointerException.
     */
    private void generate() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        mAspectRatio = proSetting.get(ASPECT_RATIO);
        mShutterSound = proSetting.get(SHUTTER_SOUND);
        mDisplayMode = proSetting.get(DISPLAY_MODE);
        mProPhotoDispCustomExtensionData = proSetting.get(DISP_CUSTOM_EXTENSION_DATA);
        mProVideoDispCustomExtensionData = proSetting.get(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA);
        mBurstFeedback = proSetting.get(BURST_FEEDBACK);
        mGridLine = proSetting.get(GRID_LINE);
        mVolumeKey = proSetting.get(VOLUME_KEY);
        mObjectTracking = proSetting.get(OBJECT_TRACKING);
        mBackSoftSkin = proSetting.get(BACK_SOFT_SKIN);
        mBokehStrength = proSetting.get(BOKEH_STRENGTH);
        mDriveMode = proSetting.get(DRIVE_MODE);
        // The capturing mode comes from its key, but the camera id comes from getCurrentCameraId()
        // rather than from the CAMERA_ID key.
        mCapturingMode = proSetting.get(CAPTURING_MODE);
        mCameraId = proSetting.getCurrentCameraId();
        mDisplayFlash = proSetting.get(DISPLAY_FLASH);
        mDistortionCorrection = proSetting.get(DISTORTION_CORRECTION);
        mEv = proSetting.get(EV);
        // Quick launch is read in the middle of the list. The order of these reads does not
        // matter, because each assigns a separate field.
        mQuickLaunch = proSetting.get(QUICK_LAUNCH);
        mFlash = proSetting.get(FLASH);
        mFocusArea = proSetting.get(FOCUS_AREA);
        mFocusMode = proSetting.get(FOCUS_MODE);
        mFocusFrameColor = proSetting.get(FOCUS_FRAME_COLOR);
        mFocusDistance = proSetting.get(FOCUS_DISTANCE);
        mFocusMagnification = proSetting.get(FOCUS_MAGNIFICATION);
        mFocusMagnificationRatio = proSetting.get(FOCUS_MAGNIFICATION_RATIO);
        mFocusMagnificationPosition = proSetting.get(FOCUS_MAGNIFICATION_POSITION);
        mFrontSoftSkin = proSetting.get(FRONT_SOFT_SKIN);
        mGeotag = proSetting.get(GEOTAG);
        mHdr = proSetting.get(HDR);
        mIso = proSetting.get(ISO);
        mMetering = proSetting.get(METERING);
        mMultiFrameNrMode = proSetting.get(MULTI_FRAME_NR_MODE);
        mResolution = proSetting.get(RESOLUTION);
        mSaveDestination = proSetting.get(SAVE_DESTINATION);
        mShutterSpeed = proSetting.get(SHUTTER_SPEED);
        mHandShutter = proSetting.get(HAND_SHUTTER);
        mTouchCapture = proSetting.get(TOUCH_CAPTURE);
        mTouchIntention = proSetting.get(TOUCH_INTENTION);
        mVideoHdr = proSetting.get(VIDEO_HDR);
        mVideoMfHdr = proSetting.get(VIDEO_MF_HDR);
        mVideoSize = proSetting.get(VIDEO_SIZE);
        mVideoFps = proSetting.get(VIDEO_FPS);
        mCaptureFps = proSetting.get(CAPTURE_FPS);
        mExtendFps = proSetting.get(EXTEND_FPS);
        mVideoStabilizer = proSetting.get(VIDEO_STABILIZER);
        mMic = proSetting.get(MIC);
        mWhiteBalance = proSetting.get(WHITE_BALANCE);
        mWbExtensionData = proSetting.get(WB_EXTENSION_DATA);
        mZoomRatio = proSetting.get(ZOOM_RATIO);
        mBaseZoomRatio = proSetting.get(BASE_ZOOM_RATIO);
        mFaceDetection = proSetting.get(FACE_DETECTION);
        mAutoFocusLock = proSetting.get(AUTO_FOCUS_LOCK);
        mAutoExposureLock = proSetting.get(AUTO_EXPOSURE_LOCK);
        mPreAutoFocus = proSetting.get(PRE_AUTO_FOCUS);
        mAwbPriority = proSetting.get(AWB_PRIORITY);
        mSemiAutoMode = proSetting.get(SEMI_AUTO_MODE);
        mBrightness = proSetting.get(BRIGHTNESS);
        mAmberBlue = proSetting.get(AMBER_BLUE);
        mGreenMagenta = proSetting.get(GREEN_MAGENTA);
        mPhotoFormat = proSetting.get(PHOTO_FORMAT);
        mPhotoLight = proSetting.get(PHOTO_LIGHT);
        mSelfTimer = proSetting.get(SELF_TIMER);
        mPreviewSize = proSetting.get(PREVIEW_SIZE);
        mSurfaceSize = proSetting.get(SURFACE_SIZE);
        mQrCodeDetection = proSetting.get(QR_CODE_DETECTION);
        mUiOrientation = proSetting.get(UI_ORIENTATION);
        mSuperResolutionZoom = proSetting.get(SUPER_RESOLUTION_ZOOM);
        mAperture = proSetting.get(APERTURE);
        mStreamingConnectMode = proSetting.get(STREAMING_CONNECT_MODE);
        mVideoQuality = proSetting.get(VIDEO_QUALITY);
        mNetworkUsage = proSetting.get(NETWORK_USAGE);
        mRemoteControl = proSetting.get(REMOTE_CONTROL);
        mHapticFeedback = proSetting.get(HAPTIC_FEEDBACK);
        mEnduranceMode = proSetting.get(ENDURANCE_MODE);
        mPeaking = proSetting.get(PEAKING);
        mApplyPeaking = proSetting.get(APPLY_PEAKING);
        mPeakingColor = proSetting.get(PEAKING_COLOR);
        // No key supplies the flip field, so generate() sets HORIZONTAL just as the other
        // constructors do.
        mAccessaryFlip = DisplayFlip.HORIZONTAL;
        mColorToneProfile = proSetting.get(COLOR_TONE_PROFILE);
        mProductShowcase = proSetting.get(PRODUCT_SHOWCASE);
        mLowLightMode = proSetting.get(LOW_LIGHT_MODE);
        mHybridZoom = proSetting.get(HYBRID_ZOOM);
        // The configuration is fetched from the singleton, as in the mode-specific constructors.
        mConfigurations = CameraProSetting.getInstance().getConfiguration();
        mBasicModeShutterSpeedDisplay = proSetting.get(BASIC_MODE_SHUTTER_SPEED_DISPLAY);
        mBasicModeFocusDisplay = proSetting.get(BASIC_MODE_FOCUS_DISPLAY);
        mStreamingAudioMute = proSetting.get(STREAMING_AUDIO_MUTE);
        mFallbackMode = proSetting.get(FALLBACK_MODE);
        mMacroMode = proSetting.get(MACRO_MODE);
        mRtmpStreamUrl = proSetting.get(RTMP_STREAM_URL);
        mRtmpStreamKey = proSetting.get(RTMP_STREAM_KEY);
        mYoutubeAccount = proSetting.get(YOUTUBE_ACCOUNT);
        mYoutubeLiveEvent = proSetting.get(YOUTUBE_LIVE_EVENT);
        mYoutubeAuthorizationState = proSetting.get(YOUTUBE_AUTHORIZATION_STATE);
        mFacebookAccount = proSetting.get(FACEBOOK_ACCOUNT);
        mYoutubeLiveId = proSetting.get(YOUTUBE_LIVE_ID);
        mComputationalMode = proSetting.get(COMPUTATIONAL_MODE);
        mLastProPhotoCapturingMode = proSetting.get(LAST_PRO_CAPTURING_MODE);
        mLastProVideoCapturingMode = proSetting.get(LAST_PRO_VIDEO_CAPTURING_MODE);
    }

    /**
     * Update the value of specific key.
     *
     * @param key   to identify the specific settings value.
     * @param value to set into specific settings key.
     * @param <T>   the type of value.
     */
    public <T> void updateSettingValue(Key<T> key, T value) {
        // Keys are compared by identity with ==, so only the shared constants from CameraSettings
        // and CommonSettings match, not equal copies. Each key has one branch in this else-if
        // chain, and the value is cast to that field's type. A value of another type throws
        // ClassCastException. For example, BRIGHTNESS with Integer 3 sets mBrightness to 3, while
        // Float 3f fails.
        if (key == ASPECT_RATIO) {
            mAspectRatio = (AspectRatio) value;
        } else if (key == SHUTTER_SOUND) {
            mShutterSound = (ShutterSound) value;
        } else if (key == DISPLAY_MODE) {
            mDisplayMode = (DisplayMode) value;
        } else if (key == DISP_CUSTOM_EXTENSION_DATA) {
            // DISP_CUSTOM_EXTENSION_DATA writes the pro photo field. The video field has its own
            // key in the next branch.
            mProPhotoDispCustomExtensionData = (DispCustomExtensionData) value;
        } else if (key == PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA) {
            mProVideoDispCustomExtensionData = (DispCustomExtensionData) value;
        } else if (key == BURST_FEEDBACK) {
            mBurstFeedback = (BurstFeedback) value;
        } else if (key == GRID_LINE) {
            mGridLine = (GridLine) value;
        } else if (key == VOLUME_KEY) {
            mVolumeKey = (VolumeKey) value;
        } else if (key == OBJECT_TRACKING) {
            mObjectTracking = (ObjectTracking) value;
        } else if (key == BACK_SOFT_SKIN) {
            mBackSoftSkin = (BackSoftSkin) value;
        } else if (key == BOKEH_STRENGTH) {
            // Cast to Integer and then unboxed into the int field, so a null value throws
            // NullPointerException rather than clearing the setting.
            mBokehStrength = (Integer) value;
        } else if (key == DRIVE_MODE) {
            mDriveMode = (DriveMode) value;
        } else if (key == CAPTURING_MODE) {
            // Capturing mode and camera id can be overridden like any other setting, so a list of
            // pairs can point the holder at another mode or camera without reloading the other
            // fields.
            mCapturingMode = (CapturingMode) value;
        } else if (key == CAMERA_ID) {
            mCameraId = (CameraId) value;
        } else if (key == DISPLAY_FLASH) {
            mDisplayFlash = (DisplayFlash) value;
        } else if (key == DISTORTION_CORRECTION) {
            mDistortionCorrection = (DistortionCorrection) value;
        } else if (key == EV) {
            mEv = (Ev) value;
        } else if (key == FLASH) {
            mFlash = (Flash) value;
        } else if (key == FOCUS_AREA) {
            mFocusArea = (FocusArea) value;
        } else if (key == FOCUS_MODE) {
            mFocusMode = (FocusMode) value;
        } else if (key == FOCUS_FRAME_COLOR) {
            mFocusFrameColor = (FocusFrameColor) value;
        } else if (key == FOCUS_DISTANCE) {
            // The Float cast is unboxed into a primitive float, so a Double or a null value fails
            // at this line.
            mFocusDistance = (Float) value;
        } else if (key == FOCUS_MAGNIFICATION) {
            mFocusMagnification = (FocusMagnification) value;
        } else if (key == FOCUS_MAGNIFICATION_RATIO) {
            mFocusMagnificationRatio = (Float) value;
        } else if (key == FOCUS_MAGNIFICATION_POSITION) {
            // The Point is stored by reference, and later changes made through the caller's
            // instance show up in this holder.
            mFocusMagnificationPosition = (Point) value;
        } else if (key == FRONT_SOFT_SKIN) {
            mFrontSoftSkin = (FrontSoftSkin) value;
        } else if (key == GEOTAG) {
            mGeotag = (Geotag) value;
        } else if (key == HDR) {
            mHdr = (Hdr) value;
        } else if (key == ISO) {
            mIso = (Iso) value;
        } else if (key == METERING) {
            mMetering = (Metering) value;
        } else if (key == MULTI_FRAME_NR_MODE) {
            mMultiFrameNrMode = (MultiFrameNrMode) value;
        } else if (key == QUICK_LAUNCH) {
            // QUICK_LAUNCH takes a FastCapture value, matching the field's type rather than the
            // key's name.
            mQuickLaunch = (FastCapture) value;
        } else if (key == RESOLUTION) {
            mResolution = (Resolution) value;
        } else if (key == SAVE_DESTINATION) {
            mSaveDestination = (DestinationToSave) value;
        } else if (key == SHUTTER_SPEED) {
            mShutterSpeed = (ShutterSpeed) value;
        } else if (key == HAND_SHUTTER) {
            mHandShutter = (HandShutter) value;
        } else if (key == TOUCH_CAPTURE) {
            mTouchCapture = (TouchCapture) value;
        } else if (key == TOUCH_INTENTION) {
            mTouchIntention = (TouchIntention) value;
        } else if (key == VIDEO_HDR) {
            mVideoHdr = (VideoHdr) value;
        } else if (key == VIDEO_MF_HDR) {
            mVideoMfHdr = (VideoMfHdr) value;
        } else if (key == VIDEO_SIZE) {
            mVideoSize = (VideoSize) value;
        } else if (key == VIDEO_FPS) {
            mVideoFps = (VideoFps) value;
        } else if (key == CAPTURE_FPS) {
            mCaptureFps = (CaptureFps) value;
        } else if (key == EXTEND_FPS) {
            mExtendFps = (ExtendFps) value;
        } else if (key == VIDEO_STABILIZER) {
            mVideoStabilizer = (VideoStabilizer) value;
        } else if (key == MIC) {
            mMic = (Mic) value;
        } else if (key == WHITE_BALANCE) {
            mWhiteBalance = (WhiteBalance) value;
        } else if (key == ZOOM_RATIO) {
            // Zoom ratios need Float values. An Integer such as 2 throws ClassCastException
            // instead of being widened.
            mZoomRatio = (Float) value;
        } else if (key == BASE_ZOOM_RATIO) {
            mBaseZoomRatio = (Float) value;
        } else if (key == FACE_DETECTION) {
            mFaceDetection = (FaceDetection) value;
        } else if (key == AUTO_FOCUS_LOCK) {
            mAutoFocusLock = (AutoFocusLock) value;
        } else if (key == AUTO_EXPOSURE_LOCK) {
            mAutoExposureLock = (AutoExposureLock) value;
        } else if (key == PRE_AUTO_FOCUS) {
            mPreAutoFocus = (PreAutoFocus) value;
        } else if (key == AWB_PRIORITY) {
            mAwbPriority = (AwbPriority) value;
        } else if (key == SEMI_AUTO_MODE) {
            mSemiAutoMode = (SemiAutoMode) value;
        } else if (key == BRIGHTNESS) {
            mBrightness = (Integer) value;
        } else if (key == AMBER_BLUE) {
            mAmberBlue = (Float) value;
        } else if (key == GREEN_MAGENTA) {
            mGreenMagenta = (Float) value;
        } else if (key == WB_EXTENSION_DATA) {
            mWbExtensionData = (WbExtensionData) value;
        } else if (key == PHOTO_FORMAT) {
            mPhotoFormat = (PhotoFormat) value;
        } else if (key == PHOTO_LIGHT) {
            mPhotoLight = (PhotoLight) value;
        } else if (key == SELF_TIMER) {
            mSelfTimer = (SelfTimer) value;
        } else if (key == QR_CODE_DETECTION) {
            mQrCodeDetection = (QrCodeDetection) value;
        } else if (key == PREVIEW_SIZE) {
            // PREVIEW_SIZE needs a Rect. A Size here throws ClassCastException.
            mPreviewSize = (Rect) value;
        } else if (key == SURFACE_SIZE) {
            mSurfaceSize = (Size) value;
        } else if (key == UI_ORIENTATION) {
            // UI_ORIENTATION is unboxed from an Integer. A null value throws NullPointerException.
            mUiOrientation = (Integer) value;
        } else if (key == SUPER_RESOLUTION_ZOOM) {
            mSuperResolutionZoom = (SuperResolutionZoom) value;
        } else if (key == APERTURE) {
            mAperture = (Aperture) value;
        } else if (key == STREAMING_CONNECT_MODE) {
            mStreamingConnectMode = (StreamingConnectMode) value;
        } else if (key == VIDEO_QUALITY) {
            mVideoQuality = (VideoQuality) value;
        } else if (key == NETWORK_USAGE) {
            mNetworkUsage = (NetworkUsage) value;
        } else if (key == REMOTE_CONTROL) {
            mRemoteControl = (RemoteControl) value;
        } else if (key == HAPTIC_FEEDBACK) {
            mHapticFeedback = (HapticFeedback) value;
        } else if (key == ENDURANCE_MODE) {
            mEnduranceMode = (EnduranceMode) value;
        } else if (key == PEAKING) {
            mPeaking = (Peaking) value;
        } else if (key == APPLY_PEAKING) {
            // APPLY_PEAKING writes its own field and leaves mPeaking unchanged.
            mApplyPeaking = (Peaking) value;
        } else if (key == PEAKING_COLOR) {
            mPeakingColor = (PeakingColor) value;
        } else if (key == COLOR_TONE_PROFILE) {
            mColorToneProfile = (ColorToneProfile) value;
        } else if (key == PRODUCT_SHOWCASE) {
            mProductShowcase = (ProductShowcase) value;
        } else if (key == LOW_LIGHT_MODE) {
            mLowLightMode = (LowLightMode) value;
        } else if (key == HYBRID_ZOOM) {
            mHybridZoom = (HybridZoom) value;
        } else if (key == BASIC_MODE_SHUTTER_SPEED_DISPLAY) {
            mBasicModeShutterSpeedDisplay = (BasicModeShutterSpeedDisplay) value;
        } else if (key == BASIC_MODE_FOCUS_DISPLAY) {
            mBasicModeFocusDisplay = (BasicModeFocusDisplay) value;
        } else if (key == STREAMING_AUDIO_MUTE) {
            mStreamingAudioMute = (StreamingAudioMute) value;
        } else if (key == FALLBACK_MODE) {
            mFallbackMode = (FallbackMode) value;
        } else if (key == MACRO_MODE) {
            mMacroMode = (MacroMode) value;
        } else if (key == RTMP_STREAM_URL) {
            mRtmpStreamUrl = (String) value;
        } else if (key == RTMP_STREAM_KEY) {
            mRtmpStreamKey = (String) value;
        } else if (key == YOUTUBE_ACCOUNT) {
            mYoutubeAccount = (String) value;
        } else if (key == YOUTUBE_LIVE_EVENT) {
            mYoutubeLiveEvent = (String) value;
        } else if (key == YOUTUBE_AUTHORIZATION_STATE) {
            mYoutubeAuthorizationState = (String) value;
        } else if (key == FACEBOOK_ACCOUNT) {
            mFacebookAccount = (String) value;
        } else if (key == YOUTUBE_LIVE_ID) {
            mYoutubeLiveId = (String) value;
        } else if (key == COMPUTATIONAL_MODE) {
            mComputationalMode = (ComputationalMode) value;
        } else if (key == LAST_PRO_CAPTURING_MODE) {
            // LAST_PRO_CAPTURING_MODE maps to the pro photo field. There is no separate photo key
            // name.
            mLastProPhotoCapturingMode = (CapturingMode) value;
        } else if (key == LAST_PRO_VIDEO_CAPTURING_MODE) {
            mLastProVideoCapturingMode = (CapturingMode) value;
        } else {
            // Keys with no branch, such as DISP_FLIP or MEMORY_RECALL_DATA, and a null key change
            // nothing. They are logged only when DEBUG is set and are otherwise ignored without an
            // error.
            if (DEBUG) {
                // The null check avoids calling getName on a null key while building the log text.
                CamLog.e("Unexpected key: " + ((key == null) ? "null" : key.getName()));
            }
        }
    }

    /**
     * Returns the names of the settings keys whose values differ from the other holder.
     *
     * @param other is other holder
     * @return list of the differing key names.
     */
    public List<String> getDifferenceKeyList(CameraSettingsHolder other) {
        // Builds a new list on each call, in the order of the checks below, not the order of the
        // fields. Setting objects, Point, Rect and Size are compared by identity and primitives by
        // value. Configurations, the stream and account strings, streaming connect mode and
        // network usage are not checked. A null other throws NullPointerException at the first
        // check.
        List<String> keyList = new ArrayList<>();
        // Setting values are compared with !=, so two distinct objects count as different even if
        // they hold equal contents.
        if (getSemiAutoMode() != other.getSemiAutoMode()) {
            keyList.add(SEMI_AUTO_MODE.getName());
        }
        // Int comparison by value. For example, brightness 2 against 3 adds BRIGHTNESS, while 2
        // against 2 adds nothing.
        if (getBrightness() != other.getBrightness()) {
            keyList.add(BRIGHTNESS.getName());
        }
        // Float comparison with !=: NaN against NaN counts as different, and 0.0f against -0.0f
        // counts as equal.
        if (getAmberBlue() != other.getAmberBlue()) {
            keyList.add(AMBER_BLUE.getName());
        }
        if (getGreenMagenta() != other.getGreenMagenta()) {
            keyList.add(GREEN_MAGENTA.getName());
        }
        if (getAspectRatio() != other.getAspectRatio()) {
            keyList.add(ASPECT_RATIO.getName());
        }
        if (getAutoExposureLock() != other.getAutoExposureLock()) {
            keyList.add(AUTO_EXPOSURE_LOCK.getName());
        }
        if (getAutoFocusLock() != other.getAutoFocusLock()) {
            keyList.add(AUTO_FOCUS_LOCK.getName());
        }
        if (getAwbPriority() != other.getAwbPriority()) {
            keyList.add(AWB_PRIORITY.getName());
        }
        if (getBackSoftSkin() != other.getBackSoftSkin()) {
            keyList.add(BACK_SOFT_SKIN.getName());
        }
        if (getBokehStrength() != other.getBokehStrength()) {
            keyList.add(BOKEH_STRENGTH.getName());
        }
        if (getBurstFeedback() != other.getBurstFeedback()) {
            keyList.add(BURST_FEEDBACK.getName());
        }
        // The camera id is reported under the CommonSettings CAMERA_ID name, the same key
        // updateSettingValue uses for it.
        if (getCameraId() != other.getCameraId()) {
            keyList.add(CAMERA_ID.getName());
        }
        if (getCapturingMode() != other.getCapturingMode()) {
            keyList.add(CAPTURING_MODE.getName());
        }
        if (getDisplayFlash() != other.getDisplayFlash()) {
            keyList.add(DISPLAY_FLASH.getName());
        }
        if (getDisplayMode() != other.getDisplayMode()) {
            keyList.add(DISPLAY_MODE.getName());
        }
        // The pro photo display data is reported under DISP_CUSTOM_EXTENSION_DATA, matching the
        // key that writes it.
        if (getProPhotoDispCustomExtensionData() != other.getProPhotoDispCustomExtensionData()) {
            keyList.add(DISP_CUSTOM_EXTENSION_DATA.getName());
        }
        if (getProVideoDispCustomExtensionData() != other.getProVideoDispCustomExtensionData()) {
            keyList.add(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA.getName());
        }
        if (getDistortionCorrection() != other.getDistortionCorrection()) {
            keyList.add(DISTORTION_CORRECTION.getName());
        }
        if (getDriveMode() != other.getDriveMode()) {
            keyList.add(DRIVE_MODE.getName());
        }
        if (getEv() != other.getEv()) {
            keyList.add(EV.getName());
        }
        if (getFaceDetection() != other.getFaceDetection()) {
            keyList.add(FACE_DETECTION.getName());
        }
        if (getFlash() != other.getFlash()) {
            keyList.add(FLASH.getName());
        }
        if (getFocusArea() != other.getFocusArea()) {
            keyList.add(FOCUS_AREA.getName());
        }
        // Focus distance is a primitive float, so it follows the same != rules as the colour
        // shifts above.
        if (getFocusDistance() != other.getFocusDistance()) {
            keyList.add(FOCUS_DISTANCE.getName());
        }
        if (getFocusFrameColor() != other.getFocusFrameColor()) {
            keyList.add(FOCUS_FRAME_COLOR.getName());
        }
        if (getFocusMode() != other.getFocusMode()) {
            keyList.add(FOCUS_MODE.getName());
        }
        if (getFrontSoftSkin() != other.getFrontSoftSkin()) {
            keyList.add(FRONT_SOFT_SKIN.getName());
        }
        if (getGeotag() != other.getGeotag()) {
            keyList.add(GEOTAG.getName());
        }
        if (getMic() != other.getMic()) {
            keyList.add(MIC.getName());
        }
        if (getGridLine() != other.getGridLine()) {
            keyList.add(GRID_LINE.getName());
        }
        if (getHdr() != other.getHdr()) {
            keyList.add(HDR.getName());
        }
        if (getIso() != other.getIso()) {
            keyList.add(ISO.getName());
        }
        if (getMetering() != other.getMetering()) {
            keyList.add(METERING.getName());
        }
        if (getMultiFrameNrMode() != other.getMultiFrameNrMode()) {
            keyList.add(MULTI_FRAME_NR_MODE.getName());
        }
        if (getObjectTracking() != other.getObjectTracking()) {
            keyList.add(OBJECT_TRACKING.getName());
        }
        if (getPhotoFormat() != other.getPhotoFormat()) {
            keyList.add(PHOTO_FORMAT.getName());
        }
        if (getPreAutoFocus() != other.getPreAutoFocus()) {
            keyList.add(PRE_AUTO_FOCUS.getName());
        }
        // The Rect is compared by reference, so two holders with different Rect objects with equal
        // bounds report PREVIEW_SIZE. Holders that share one Rect through the copy constructor do
        // not.
        if (getPreviewSize() != other.getPreviewSize()) {
            keyList.add(PREVIEW_SIZE.getName());
        }
        // Size is also compared by reference, so equal width and height in distinct objects still
        // count as a difference.
        if (getSurfaceSize() != other.getSurfaceSize()) {
            keyList.add(SURFACE_SIZE.getName());
        }
        if (getQuickLaunch() != other.getQuickLaunch()) {
            keyList.add(QUICK_LAUNCH.getName());
        }
        if (getResolution() != other.getResolution()) {
            keyList.add(RESOLUTION.getName());
        }
        if (getSaveDestination() != other.getSaveDestination()) {
            keyList.add(SAVE_DESTINATION.getName());
        }
        if (getShutterSound() != other.getShutterSound()) {
            keyList.add(SHUTTER_SOUND.getName());
        }
        if (getShutterSpeed() != other.getShutterSpeed()) {
            keyList.add(SHUTTER_SPEED.getName());
        }
        if (getHandShutter() != other.getHandShutter()) {
            keyList.add(HAND_SHUTTER.getName());
        }
        if (getTouchCapture() != other.getTouchCapture()) {
            keyList.add(TOUCH_CAPTURE.getName());
        }
        if (getTouchIntention() != other.getTouchIntention()) {
            keyList.add(TOUCH_INTENTION.getName());
        }
        if (getVideoHdr() != other.getVideoHdr()) {
            keyList.add(VIDEO_HDR.getName());
        }
        if (getVideoMfHdr() != other.getVideoMfHdr()) {
            keyList.add(VIDEO_MF_HDR.getName());
        }
        if (getVideoSize() != other.getVideoSize()) {
            keyList.add(VIDEO_SIZE.getName());
        }
        if (getVideoFps() != other.getVideoFps()) {
            keyList.add(VIDEO_FPS.getName());
        }
        if (getCaptureFps() != other.getCaptureFps()) {
            keyList.add(CAPTURE_FPS.getName());
        }
        if (getExtendFps() != other.getExtendFps()) {
            keyList.add(EXTEND_FPS.getName());
        }
        if (getVideoStabilizer() != other.getVideoStabilizer()) {
            keyList.add(VIDEO_STABILIZER.getName());
        }
        if (getVolumeKey() != other.getVolumeKey()) {
            keyList.add(VOLUME_KEY.getName());
        }
        if (getWbExtensionData() != other.getWbExtensionData()) {
            keyList.add(WB_EXTENSION_DATA.getName());
        }
        if (getWhiteBalance() != other.getWhiteBalance()) {
            keyList.add(WHITE_BALANCE.getName());
        }
        // The zoom ratio is compared as a primitive float. For example, 1.0f against 1.0f is
        // equal, and 1.0f against 1.0000001f is reported.
        if (getZoomRatio() != other.getZoomRatio()) {
            keyList.add(ZOOM_RATIO.getName());
        }
        if (getPhotoLight() != other.getPhotoLight()) {
            keyList.add(PHOTO_LIGHT.getName());
        }
        if (getSelfTimer() != other.getSelfTimer()) {
            keyList.add(SELF_TIMER.getName());
        }
        if (getQrCodeDetection() != other.getQrCodeDetection()) {
            keyList.add(QR_CODE_DETECTION.getName());
        }
        // The UI orientation is an int. Any change, such as 0 against 90, adds UI_ORIENTATION.
        if (getUiOrientation() != other.getUiOrientation()) {
            keyList.add(UI_ORIENTATION.getName());
        }
        if (getSuperResolutionZoom() != other.getSuperResolutionZoom()) {
            keyList.add(SUPER_RESOLUTION_ZOOM.getName());
        }
        if (getRemoteControl() != other.getRemoteControl()) {
            keyList.add(REMOTE_CONTROL.getName());
        }
        if (getAperture() !=  other.getAperture()) {
            keyList.add(APERTURE.getName());
        }
        if (getHapticFeedback() != other.getHapticFeedback()) {
            keyList.add(HAPTIC_FEEDBACK.getName());
        }
        if (getPeaking() != other.getPeaking()) {
            keyList.add(PEAKING.getName());
        }
        if (getApplyPeaking() != other.getApplyPeaking()) {
            keyList.add(APPLY_PEAKING.getName());
        }
        if (getPeakingColor() != other.getPeakingColor()) {
            keyList.add(PEAKING_COLOR.getName());
        }
        if (getColorToneProfile() != other.getColorToneProfile()) {
            keyList.add(COLOR_TONE_PROFILE.getName());
        }
        if (getFocusMagnification() != other.getFocusMagnification()) {
            keyList.add(FOCUS_MAGNIFICATION.getName());
        }
        // The getter returns boxed Floats, so equals compares their bit patterns. NaN against NaN
        // counts as equal and 0.0f against -0.0f as different, the reverse of the != checks on the
        // other floats. A null box is not possible, because the field is primitive.
        if (!getFocusMagnificationRatio().equals(other.getFocusMagnificationRatio())) {
            keyList.add(FOCUS_MAGNIFICATION_RATIO.getName());
        }
        // The Point is compared by identity, so a new Point with the same x and y still adds
        // FOCUS_MAGNIFICATION_POSITION.
        if (getFocusMagnificationPosition() != other.getFocusMagnificationPosition()) {
            keyList.add(FOCUS_MAGNIFICATION_POSITION.getName());
        }
        if (getProductShowcase() != other.getProductShowcase()) {
            keyList.add(PRODUCT_SHOWCASE.getName());
        }
        if (getLowLightMode() != other.getLowLightMode()) {
            keyList.add(LOW_LIGHT_MODE.getName());
        }
        if (getHybridZoom() != other.getHybridZoom()) {
            keyList.add(HYBRID_ZOOM.getName());
        }
        if (getBaseZoomRatio() != other.getBaseZoomRatio()) {
            keyList.add(BASE_ZOOM_RATIO.getName());
        }
        if (getEnduranceMode() != other.getEnduranceMode()) {
            keyList.add(ENDURANCE_MODE.getName());
        }
        // The flip field is reported under DISP_FLIP, although updateSettingValue has no branch
        // for that key.
        if (getAccessaryFlip() != other.getAccessaryFlip()) {
            keyList.add(DISP_FLIP.getName());
        }
        if (getBasicModeShutterSpeedDisplay() != other.getBasicModeShutterSpeedDisplay()) {
            keyList.add(BASIC_MODE_SHUTTER_SPEED_DISPLAY.getName());
        }
        if (getBasicModeFocusDisplay() != other.getBasicModeFocusDisplay()) {
            keyList.add(BASIC_MODE_FOCUS_DISPLAY.getName());
        }
        if (getStreamingAudioMute() != other.getStreamingAudioMute()) {
            keyList.add(STREAMING_AUDIO_MUTE.getName());
        }
        if (getFallbackMode() != other.getFallbackMode()) {
            keyList.add(FALLBACK_MODE.getName());
        }
        if (getMacroMode() != other.getMacroMode()) {
            keyList.add(MACRO_MODE.getName());
        }
        if (getComputationalMode() != other.getComputationalMode()) {
            keyList.add(COMPUTATIONAL_MODE.getName());
        }
        // The last pro photo and video capturing modes are checked separately, under their own key
        // names.
        if (getLastProPhotoCapturingMode() != other.getLastProPhotoCapturingMode()) {
            keyList.add(LAST_PRO_CAPTURING_MODE.getName());
        }
        if (getLastProVideoCapturingMode() != other.getLastProVideoCapturingMode()) {
            keyList.add(LAST_PRO_VIDEO_CAPTURING_MODE.getName());
        }
        // Video quality is checked last, so when it differs its name is always the final entry of
        // the list.
        if (getVideoQuality() != other.getVideoQuality()) {
            keyList.add(VIDEO_QUALITY.getName());
        }
        // The list is empty when no checked key differs. It is created anew each time, so the
        // caller owns it and may change it.
        return keyList;
    }
}
