package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Both constants carry -1 for icon and text IDs. getSettingKey returns null and the current value
 * is never shown.
 */
public enum WindNoiseReduction implements UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    public static final String TAG = "WindNoiseReduction";

    private final int mIconId;
    private final int mTextId;

    WindNoiseReduction(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return null;
    }

    /**
     * Gets icon of Wind Noise Reduction.
     */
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
        // The value is the constant name, e.g. "DUMMY_OFF".
        return toString();
    }

    /**
     * Gets supported options of Wind Noise Reduction.
     */
    public static WindNoiseReduction[] getOptions() {
        return WindNoiseReduction.values();
    }

    /**
     * Gets name of Wind Noise Reduction.
     *
     * @return Name of Wind Noise Reduction
     */
    @Override
    public String getName() {
        return getClass().getName();
    }


    /**
     * Get the default value of this user setting key
     *
     * @return DUMMY_OFF
     */
    public static WindNoiseReduction getDefaultValue() {
        return DUMMY_OFF;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }
}
