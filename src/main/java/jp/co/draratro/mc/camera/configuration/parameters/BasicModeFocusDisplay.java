/*
 * On/off flag for showing focus information in basic mode, stored under BASIC_MODE_FOCUS_DISPLAY;
 * both constants are always offered and the default is OFF.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum BasicModeFocusDisplay implements UserSettingBooleanValue{
    ON(R.string.camera_strings_settings_on_txt),
    OFF(R.string.camera_strings_settings_off_txt);

    private final int mTextId;

    BasicModeFocusDisplay(int textId) {
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BASIC_MODE_FOCUS_DISPLAY;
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

    @Override
    public UserSettingValue getCurrent() {
        return UserSettingBooleanValue.super.getCurrent();
    }

    public String getName() {
        // Unlike the enums here that return their class name, this one gives callers null.
        return null;
    }

    public static BasicModeFocusDisplay[] getOptions() {
        // values() builds a fresh array on each call, so a caller may change it without affecting
        // others.
        return values();
    }

    @Override
    public boolean getBooleanValue() {
        return this == ON;
    }

    public static BasicModeFocusDisplay getDefaultValue() {
        return OFF;
    }
}
