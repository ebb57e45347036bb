/*
 * Holds the values for the memory recall setting, which is kept under a common settings key rather
 * than a camera one. Both constants carry -1 for icon and text ids and return null for name and
 * value, so they differ only by identity; the current value is reported as not visible.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * MemoryRecall
 */
public enum MemoryRecall implements UserSettingValue {
    /**
     * DUMMY_ON
     */
    DUMMY_ON(-1, -1),
    /**
     * DUMMY_OFF
     */
    DUMMY_OFF(-1, -1);

    private final int mIconId;
    private final int mTextId;

    /**
     * @param iconId icon image
     * @param stringId text info
     */
    MemoryRecall(int iconId, int stringId) {
        this.mIconId = iconId;
        this.mTextId = stringId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.MEMORY_RECALL;
    }

    @Override
    public String getName() {
        return null;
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
        return null;
    }

    /**
     * Get options of MemoryRecall.
     *
     * @return array of MemoryRecall.
     */
    public static MemoryRecall[] getOptions() {
        // Both constants are offered, in declaration order.
        return MemoryRecall.values();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }
}
