package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The settings item that resets all settings. It holds no real value: icon and text ids are
 * always -1, and the current value is never shown.
 */
public enum ResetSettings implements UserSettingValue {
    DUMMY_ON,
    DUMMY_OFF;

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.RESET_SETTINGS;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }

    public static ResetSettings[] getOptions() {
        return ResetSettings.values();
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public int getIconId() {
        return -1;
    }

    @Override
    public int getTextId() {
        return -1;
    }
}
