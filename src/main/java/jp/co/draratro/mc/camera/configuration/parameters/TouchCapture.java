/*
 * A two-valued boolean setting for touch capture: both constants are always offered, ON maps to
 * true, neither carries an icon id (-1), and the stored value is the constant name.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Whether touching the finder takes a picture.
 */
public enum TouchCapture implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    TouchCapture(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * Both constants are always offered.
     */
    public static TouchCapture[] getOptions() {
        return values();
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.TOUCH_CAPTURE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        // Stored as the constant name, "ON" or "OFF", since this enum has no separate value
        // string.
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        // Identity check, so only ON reads as true.
        return this == ON;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
