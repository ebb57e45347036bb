/*
 * Defines the on/off grid-line setting as two constants with labels but no icons; OFF is the
 * default, and getBooleanValue reports ON as true.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Whether the grid lines are drawn over the finder.
 */
public enum GridLine implements UserSettingBooleanValue {
    /**
     * Both constants pass -1 as the icon id, so getIconId never yields a drawable.
     */
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    GridLine(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * Both constants are always offered.
     */
    public static GridLine[] getOptions() {
        return values();
    }

    public static GridLine getDefaultValue() {
        return OFF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.GRID_LINE;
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
        // Yields the constant name, "ON" or "OFF", so renaming a constant changes the value.
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        // Identity comparison suffices because enum constants are singletons; OFF gives false.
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
