/*
 * Enumerates the display flip options stored under the DISP_FLIP common setting, with HORIZONTAL
 * as the default; the options have no icon or text resource (both -1) and their current value is
 * not shown.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DisplayFlip implements UserSettingValue {
    ORIGINAL,
    HORIZONTAL,
    VERTICAL,
    HV;

    @Override
    public int getIconId() {
        return -1;
    }

    @Override
    public int getTextId() {
        return -1;
    }

    public static final String TAG = "DispFlip";

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }

    @Override
    @NonNull
    public SettingKey.Key getSettingKey() {
        return CommonSettings.DISP_FLIP;
    }

    @Override
    @NonNull
    public String getValue() {
        // Stores the constant name, such as "HV", as the setting value.
        return this.toString();
    }

    @NonNull
    public String getName() {
        return this.getClass().getName();
    }

    @NonNull
    public static DisplayFlip getDefaultValue() {
        return HORIZONTAL;
    }
}
