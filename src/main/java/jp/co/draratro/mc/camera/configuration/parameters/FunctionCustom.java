/*
 * Lists the functions that can be assigned to a customizable Fn button, each with a display type
 * of icon or icon-with-value. getCustomSettingKey maps each function to the setting it controls,
 * and getTextId uses that key to look up the title. getIconId shows the icon of that setting's
 * default value, computed for a representative mode: PHOTO_PRO_P when the current mode is pro
 * photo, VIDEO_PRO_P when it is pro video, and the default capturing mode otherwise, each with its
 * default camera. The enum is itself stored under the FUNCTION_CUSTOM key by constant name, with
 * NO_ASSIGN as the default.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource;
import jp.co.draratro.mc.camera.view.widget.FnButtonBase;

public enum FunctionCustom implements UserSettingValue {
    /**
     * Every constant passes -1 for both ids. getIconId returns the stored icon id only for
     * NO_ASSIGN, and getTextId never returns the stored text id.
     */
    NO_ASSIGN(-1, -1, FnButtonBase.Type.ICON),
    PHOTO_FORMAT(-1, -1, FnButtonBase.Type.ICON),
    ASPECT_RATIO(-1, -1, FnButtonBase.Type.ICON),
    DRIVE_MODE(-1, -1, FnButtonBase.Type.ICON),
    METERING(-1, -1, FnButtonBase.Type.ICON),
    FLASH(-1, -1, FnButtonBase.Type.ICON),
    HDR(-1, -1, FnButtonBase.Type.ICON),
    SOFT_SKIN(-1, -1, FnButtonBase.Type.ICON),
    WB(-1, -1, FnButtonBase.Type.ICON),
    EV(-1, -1, FnButtonBase.Type.ICON_WITH_VALUE),
    ISO(-1, -1, FnButtonBase.Type.ICON_WITH_VALUE),
    FOCUS_MODE(-1, -1, FnButtonBase.Type.ICON),
    FOCUS_AREA(-1, -1, FnButtonBase.Type.ICON),
    FOCUS_FRAME_COLOR(-1, -1, FnButtonBase.Type.ICON),
    FACE_DETECTION(-1, -1, FnButtonBase.Type.ICON),
    PEAKING(-1, -1, FnButtonBase.Type.ICON),
    TOUCH_TO_ADJUST(-1, -1, FnButtonBase.Type.ICON),
    GRID_LINE(-1, -1, FnButtonBase.Type.ICON),
    AUDIO_SIGNAL(-1, -1, FnButtonBase.Type.ICON),
    COLOR_TONE_PROFILE(-1, -1, FnButtonBase.Type.ICON),
    COMPUTATIONAL_MODE(-1, -1, FnButtonBase.Type.ICON),
    VIDEO_SIZE(-1, -1, FnButtonBase.Type.ICON),
    VIDEO_FPS(-1, -1, FnButtonBase.Type.ICON),
    VIDEO_STABILIZER(-1, -1, FnButtonBase.Type.ICON),
    MIC(-1, -1, FnButtonBase.Type.ICON),
    VIDEO_HDR(-1, -1, FnButtonBase.Type.ICON),
    VIDEO_MF_HDR(-1, -1, FnButtonBase.Type.ICON),
    PHOTO_LIGHT(-1, -1, FnButtonBase.Type.ICON),
    PRODUCT_SHOWCASE(-1, -1, FnButtonBase.Type.ICON);

    private final int mIconId;
    private final int mTextId;
    private final FnButtonBase.Type mFnType;

    FunctionCustom(int iconId, int textId, FnButtonBase.Type type) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mFnType = type;
    }

    /**
     * Returns null only for NO_ASSIGN, which has no case. A few names differ from their keys:
     * SOFT_SKIN maps to BACK_SOFT_SKIN, AUDIO_SIGNAL to SHUTTER_SOUND and TOUCH_TO_ADJUST to
     * TOUCH_INTENTION. AUDIO_SIGNAL and GRID_LINE use CommonSettings keys, while the rest use
     * CameraSettings keys.
     */
    private static SettingKey.Key getCustomSettingKey(FunctionCustom custom) {
        SettingKey.Key key = null;
        switch (custom) {
            case AUDIO_SIGNAL:
                key = CommonSettings.SHUTTER_SOUND;
                break;
            case GRID_LINE:
                key = CommonSettings.GRID_LINE;
                break;
            case PHOTO_FORMAT:
                key = CameraSettings.PHOTO_FORMAT;
                break;
            case ASPECT_RATIO:
                key = CameraSettings.ASPECT_RATIO;
                break;
            case DRIVE_MODE:
                key = CameraSettings.DRIVE_MODE;
                break;
            case METERING:
                key = CameraSettings.METERING;
                break;
            case FLASH:
                key = CameraSettings.FLASH;
                break;
            case HDR:
                key = CameraSettings.HDR;
                break;
            case SOFT_SKIN:
                key = CameraSettings.BACK_SOFT_SKIN;
                break;
            case WB:
                key = CameraSettings.WHITE_BALANCE;
                break;
            case FOCUS_MODE:
                key = CameraSettings.FOCUS_MODE;
                break;
            case FACE_DETECTION:
                key = CameraSettings.FACE_DETECTION;
                break;
            case TOUCH_TO_ADJUST:
                key = CameraSettings.TOUCH_INTENTION;
                break;
            case MIC:
                key = CameraSettings.MIC;
                break;
            case EV:
                key = CameraSettings.EV;
                break;
            case ISO:
                key = CameraSettings.ISO;
                break;
            case FOCUS_FRAME_COLOR:
                key = CameraSettings.FOCUS_FRAME_COLOR;
                break;
            case PEAKING:
                key = CameraSettings.PEAKING;
                break;
            case FOCUS_AREA:
                key = CameraSettings.FOCUS_AREA;
                break;
            case COLOR_TONE_PROFILE:
                key = CameraSettings.COLOR_TONE_PROFILE;
                break;
            case COMPUTATIONAL_MODE:
                key = CameraSettings.COMPUTATIONAL_MODE;
                break;
            case VIDEO_SIZE:
                key = CameraSettings.VIDEO_SIZE;
                break;
            case VIDEO_FPS:
                key = CameraSettings.VIDEO_FPS;
                break;
            case VIDEO_STABILIZER:
                key = CameraSettings.VIDEO_STABILIZER;
                break;
            case VIDEO_HDR:
                key = CameraSettings.VIDEO_HDR;
                break;
            case PHOTO_LIGHT:
                key = CameraSettings.PHOTO_LIGHT;
                break;
            case PRODUCT_SHOWCASE:
                key = CameraSettings.PRODUCT_SHOWCASE;
                break;
            case VIDEO_MF_HDR:
                key = CameraSettings.VIDEO_MF_HDR;
                break;
        }
        return key;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        // All constants share this one key; the setting that a button controls comes from
        // getCustomSettingKey instead.
        return CommonSettings.FUNCTION_CUSTOM;
    }

    @Override
    public String getName() {
        return name();
    }

    @Override
    public int getIconId() {
        // Icons reflect defaults for a fixed mode rather than the live mode. For example, any pro
        // video mode is treated as VIDEO_PRO_P, and any non-pro mode uses the default capturing
        // mode.
        CapturingMode currentCapturingMode = CameraProSetting.getInstance().getCurrentCapturingMode();
        CapturingMode capturingMode = CapturingMode.getDefaultValue();
        if (currentCapturingMode.isProPhoto()) {
            capturingMode = CapturingMode.PHOTO_PRO_P;
        } else if (currentCapturingMode.isProVideo()) {
            capturingMode = CapturingMode.VIDEO_PRO_P;
        }
        // This camera id is passed to every getDefaultValue call below that takes a camera, so the
        // defaults belong to the representative mode's camera, not the camera in use.
        CameraInfo.CameraId cameraId = capturingMode.getDefaultCameraId();
        // Computed before the switch on every call, even for constants that don't use it;
        // VIDEO_SIZE shows this size's icon, and VIDEO_FPS uses it to pick its default.
        VideoSize defVideoSize = VideoSize.valueOf(PlatformCapability.getCameraCapability(cameraId)
                .RESOLUTION_CAPABILITY.get().getDefaultVideoSize());
        switch (this) {
            case PHOTO_FORMAT:
                return PhotoFormat.getDefaultValue().getIconId();
            case ASPECT_RATIO:
                return AspectRatio.getDefaultValue(capturingMode, cameraId).getIconId();
            case DRIVE_MODE:
                return DriveMode.getDefaultValue().getIconId();
            case METERING:
                return Metering.getDefaultValue().getIconId();
            case FLASH:
                return Flash.getDefaultValue().getIconId();
            case HDR:
                return Hdr.getDefaultValue(capturingMode, cameraId).getIconId();
            case SOFT_SKIN:
                // Uses the back soft skin default, matching the BACK_SOFT_SKIN key from
                // getCustomSettingKey.
                return BackSoftSkin.getDefaultValue(CameraApplication.getContext(), capturingMode, cameraId).getIconId();
            case WB:
                return WhiteBalance.getDefaultValue().getIconId();
            case EV:
                // EV and ISO, the two icon-with-value constants, show a fixed icon; their value
                // text comes from getSettingValueTextId.
                return R.drawable.camera_ev_plus_minus_icn;
            case ISO:
                return R.drawable.camera_iso_icn;
            case FOCUS_MODE:
                return FocusMode.getDefaultValue(capturingMode, cameraId).getIconId();
            case FOCUS_AREA:
                return FocusArea.getDefaultValue(cameraId).getIconId();
            case FOCUS_FRAME_COLOR:
                return FocusFrameColor.getDefaultValue().getIconId();
            case TOUCH_TO_ADJUST:
                return TouchIntention.getDefaultValue(capturingMode, cameraId).getIconId();
            case FACE_DETECTION:
                return FaceDetection.getDefaultValue(capturingMode, cameraId).getIconId();
            case PEAKING:
                return Peaking.getDefaultValue().getIconId();
            case COLOR_TONE_PROFILE:
                return ColorToneProfile.getDefaultValue().getIconId();
            case COMPUTATIONAL_MODE:
                return ComputationalMode.getDefaultValue(capturingMode).getIconId();
            case VIDEO_SIZE:
                return defVideoSize.getIconId();
            case VIDEO_FPS:
                return VideoFps.getDefaultValue(capturingMode, cameraId, defVideoSize).getIconId();
            case VIDEO_STABILIZER:
                return VideoStabilizer.getRecommendedValue().getIconId();
            case VIDEO_HDR:
                return VideoHdr.getDefault().getIconId();
            case VIDEO_MF_HDR:
                return VideoMfHdr.getDefault().getIconId();
            case MIC:
                return Mic.getDefaultValue(cameraId).getIconId();
            case GRID_LINE:
                return GridLine.getDefaultValue().getIconId();
            case AUDIO_SIGNAL:
                return ShutterSound.getDefaultValue().getIconId();
            case PHOTO_LIGHT:
                // Always shows the icon of PhotoLight.OFF rather than a computed default.
                return PhotoLight.OFF.getIconId();
            case PRODUCT_SHOWCASE:
                return ProductShowcase.getDefaultValue().getIconId();
            case NO_ASSIGN:
            default:
                return mIconId;
        }
    }

    @Override
    public int getTextId() {
        // NO_ASSIGN has no setting key, so it has its own text and skips the title lookup.
        if (this == NO_ASSIGN) {
            return R.string.camera_strings_custom_none_txt;
        } else {
            SettingKey.Key key = getCustomSettingKey(this);
            return CameraSettingResource.getTitleTextId(key);
        }
    }

    public int getSettingValueTextId() {
        // Only ISO and EV return a default value text; every other constant falls through to -1.
        switch (this) {
            case ISO:
                return Iso.getDefaultValue().getTextId();
            case EV:
                return Ev.getDefaultValue().getTextId();
        }
        return -1;
    }

    @Override
    public String getValue() {
        return toString();
    }

    public static FunctionCustom[] getOptions() {
        // Includes NO_ASSIGN, so "none" is always a selectable choice.
        return values();
    }

    public SettingKey.Key getCustomSettingKey() {
        return getCustomSettingKey(this);
    }

    public FnButtonBase.Type getFnType() {
        return mFnType;
    }

    public static FunctionCustom getDefaultValue() {
        return NO_ASSIGN;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
