/*
 * Defines a two-value user setting under the common HORIZONTAL_LEVEL_METER key whose constants
 * carry no icon or text. Both constants are always offered, DUMMY_OFF is the default, and the
 * current value is never shown.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum HorizontalLevelCalibration implements UserSettingValue {
    // Placeholder values without icon or text.
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    private final int mIconId;
    private final int mTextId;

    HorizontalLevelCalibration(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * Returns both constants unfiltered, in declaration order.
     */
    public static HorizontalLevelCalibration[] getOptions() {
        return values();
    }

    public static HorizontalLevelCalibration getDefaultValue() {
        return DUMMY_OFF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.HORIZONTAL_LEVEL_METER;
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
        // Returns the constant name, DUMMY_ON or DUMMY_OFF.
        return toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        // HorizontalLevelCalibration value is not displayed.
        return false;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
