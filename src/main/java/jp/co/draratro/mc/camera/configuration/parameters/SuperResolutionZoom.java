/*
 * Models the zoom-type camera setting stored under CameraSettings.SUPER_RESOLUTION_ZOOM as a
 * boolean choice. DIGITAL_ZOOM saves "off" and maps to false, while AI_SUPER_RESOLUTION_ZOOM saves
 * "auto" and maps to true. getOptions offers both values only when the platform reports support
 * for the given camera and the capturing mode is not video; otherwise it returns an empty array.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum SuperResolutionZoom implements UserSettingBooleanValue {
    DIGITAL_ZOOM(R.string.camera_strings_zoom_type_digital_zoom_standard_txt,
            "off"),
    AI_SUPER_RESOLUTION_ZOOM(R.string.camera_strings_zoom_type_clear_image_zoom_txt,
            "auto");

    private final int mTextId;
    private final String mValue;

    SuperResolutionZoom(int textId, String value) {
        mTextId = textId;
        mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.SUPER_RESOLUTION_ZOOM;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public int getIconId() {
        // Neither constant has its own icon field, so both return the shared -1.
        return -1;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    public static SuperResolutionZoom[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        // For example, a video capturing mode yields an empty array even on a camera whose support
        // check passes.
        if (PlatformCapability.isSuperResolutionZoomSupported(cameraId)
                && !capturingMode.isVideo()) {
            return values();
        }
        return new SuperResolutionZoom[0];
    }

    @Override
    public boolean getBooleanValue() {
        return this == AI_SUPER_RESOLUTION_ZOOM;
    }

    public static SuperResolutionZoom getDefaultValue() {
        return DIGITAL_ZOOM;
    }
}
