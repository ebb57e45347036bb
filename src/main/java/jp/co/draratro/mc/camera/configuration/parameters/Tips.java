/*
 * Lists the two values of the CommonSettings.TIPS setting with no constructor data. The icon and
 * text ids are fixed at -1, the stored value is the constant name, and the current value is
 * hidden.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum Tips implements UserSettingValue {
    DUMMY_ON,
    DUMMY_OFF;

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.TIPS;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }

    /**
     * Returns DUMMY_ON, then DUMMY_OFF, in declaration order.
     */
    public static Tips[] getOptions() {
        return Tips.values();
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
