/*
 * Two-state flag whose getSettingKey returns CameraSettings.AUTO_FOCUS_LOCK; it has no icon or
 * text resources and both values are always offered.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum SemiAutoMode implements UserSettingBooleanValue {
    ON,
    OFF;

    public boolean getBooleanValue() {
        return this == ON;
    }

    public SettingKey.Key getSettingKey() {
        return CameraSettings.AUTO_FOCUS_LOCK;
    }

    public String getName() {
        return getClass().getName();
    }

    public static SemiAutoMode[] getOptions() {
        return SemiAutoMode.values();
    }

    public int getIconId() {
        return -1;
    }

    public int getTextId() {
        return -1;
    }

    /**
     * Yields null instead of the constant name, so code that reads the string must allow for null.
     */
    public String getValue() {
        return null;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
