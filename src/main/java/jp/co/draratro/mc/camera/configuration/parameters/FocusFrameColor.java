package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Enum listing types of focus frame color.
 */
public enum FocusFrameColor implements UserSettingValue {
    /**
     * Focus frame color white parameter.
     */
    WHITE(R.drawable.camera_focus_frame_color_white, R.string.camera_strings_focus_frame_color_white_txt),
    /**
     * Focus frame color red parameter.
     */
    RED(R.drawable.camera_focus_frame_color_red, R.string.camera_strings_focus_frame_color_red_txt),
    ;

    private final int mIconId;
    private final int mTextId;
    private static final int sParameterTextId = R.string.camera_strings_focus_frame_color_txt;

    FocusFrameColor(int iconId, int textId) {
        this.mIconId = iconId;
        this.mTextId = textId;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_FRAME_COLOR;
    }

    /**
     * Get the icon id of this parameter.
     *
     * @return the icon id of this parameter
     */
    @Override
    public int getIconId() {
        return mIconId;
    }

    /**
     * Get the description text id of this parameter.
     *
     * @return the description text id of this parameter
     */
    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Get the value of this parameter.
     *
     * @return the name of this constant
     */
    @NonNull
    @Override
    public String getValue() {
        // The stored value is the constant name, "WHITE" or "RED", so renaming a constant changes
        // what is saved.
        return toString();
    }

    /**
     * Get an array of valid parameter for current setting.
     *
     * @param cameraId the current camera id.
     * @return an array of valid parameter
     */
    @NonNull
    public static FocusFrameColor[] getOptions(@NonNull CameraId cameraId) {
        // Front cameras get an empty array and so offer no choice.
        if (cameraId.isFront()) {
            return new FocusFrameColor[] {};
        } else {
            // values() returns a new array on each call, in declaration order: WHITE, then RED.
            return values();
        }
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * Get the default value of this setting.
     *
     * @return the default value
     */
    @NonNull
    public static FocusFrameColor getDefaultValue() {
        // WHITE is returned for every camera, including front cameras that offer no options.
        return WHITE;
    }

    /**
     * Check current value of this setting is visible.
     *
     * @return true if you can show the value, false otherwise.
     */
    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
