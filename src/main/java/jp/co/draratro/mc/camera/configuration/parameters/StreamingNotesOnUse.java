/*
 * Defines the two values kept under CommonSettings.STREAMING_NOTES_ON_USE. getOptions returns both
 * in declaration order, getDefaultValue picks DUMMY_OFF, and each value is stored as its enum
 * name.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum StreamingNotesOnUse implements UserSettingValue {
    /**
     * Each constant has -1 as both its icon id and its text id, so getIconId and getTextId give -1
     * for every value.
     */
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    public static final String TAG = "StreamingNotesOnUse";

    private final int mIconId;
    private final int mTextId;

    StreamingNotesOnUse(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.STREAMING_NOTES_ON_USE;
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
        // Returning false tells callers not to display the chosen value.
        return false;
    }

    public static StreamingNotesOnUse[] getOptions() {
        return StreamingNotesOnUse.values();
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    public static StreamingNotesOnUse getDefaultValue() {
        return DUMMY_OFF;
    }
}
