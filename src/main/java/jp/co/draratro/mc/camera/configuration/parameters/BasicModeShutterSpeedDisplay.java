/*
 * On/off flag for showing shutter speed in basic mode, stored under
 * BASIC_MODE_SHUTTER_SPEED_DISPLAY; both constants are offered in every case and OFF is the
 * default.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum BasicModeShutterSpeedDisplay implements UserSettingBooleanValue{
    ON(R.string.camera_strings_settings_on_txt),
    OFF(R.string.camera_strings_settings_off_txt);

    private final int mTextId;

    BasicModeShutterSpeedDisplay(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY;
    }

    @Override
    public int getIconId() {
        // -1 stands for no icon, so only the text label is supplied.
        return -1;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getValue() {
        return toString();
    }

    public String getName() {
        // Returns null rather than a class name, the same as BasicModeFocusDisplay.
        return null;
    }

    public static BasicModeShutterSpeedDisplay[] getOptions() {
        return values();
    }

    @Override
    public boolean getBooleanValue() {
        // Only ON reads as true.
        return this == ON;
    }

    public static BasicModeShutterSpeedDisplay getDefaultValue() {
        return OFF;
    }
}
