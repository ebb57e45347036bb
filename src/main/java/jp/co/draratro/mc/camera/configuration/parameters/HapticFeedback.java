/*
 * Defines the on/off haptic feedback choice as a boolean user setting under the common
 * HAPTIC_FEEDBACK key. Both constants are always offered, and ON is the default.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum HapticFeedback implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    HapticFeedback(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * Returns every constant in declaration order, ON then OFF, with no mode or camera filtering.
     */
    public static HapticFeedback[] getOptions() {
        return values();
    }

    public static HapticFeedback getDefaultValue() {
        return ON;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.HAPTIC_FEEDBACK;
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
        // Returns the constant name, ON or OFF, because no custom value string is defined.
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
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
