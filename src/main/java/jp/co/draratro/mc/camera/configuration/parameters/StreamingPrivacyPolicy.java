/*
 * Holds the two values of the CommonSettings.STREAMING_PRIVACY_POLICY setting, in the same
 * UserSettingValue shape as the other CommonSettings enums here. getOptions returns both options,
 * DUMMY_OFF is the default, and the saved string is the constant name.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum StreamingPrivacyPolicy implements UserSettingValue {
    /**
     * Each constant stores -1 as its icon id and its text id.
     */
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    public static final String TAG = "StreamingPrivacyPolicy";

    private final int mIconId;
    private final int mTextId;

    StreamingPrivacyPolicy(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.STREAMING_PRIVACY_POLICY;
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
        return toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }

    public static StreamingPrivacyPolicy[] getOptions() {
        return StreamingPrivacyPolicy.values();
    }

    @Override
    public String getName() {
        // Yields the fully qualified enum class name, which is the same for both constants.
        return getClass().getName();
    }

    public static StreamingPrivacyPolicy getDefaultValue() {
        return DUMMY_OFF;
    }
}
