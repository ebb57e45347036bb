/*
 * Boolean on/off setting kept under the common ENDURANCE_MODE key and defaulting to OFF. Both
 * constants carry -1 as their icon id plus an on/off text resource, and getValue persists the
 * constant name.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum EnduranceMode implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    EnduranceMode(int iconId, int textId) {
        this.mIconId = iconId;
        this.mTextId = textId;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.ENDURANCE_MODE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @NonNull
    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        // Only ON maps to true.
        return this == ON;
    }

    public static EnduranceMode[] getOptions() {
        // Both values are always offered; no camera or mode check applies here.
        return EnduranceMode.values();
    }

    @NonNull
    @Override
    public String getName() {
        return getClass().getName();
    }

    public static EnduranceMode getDefaultValue() {
        return OFF;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
