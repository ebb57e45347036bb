/*
 * Items of the custom display setting (preview header, level, histogram and audio level meter),
 * all stored under DISP_CUSTOM. They have no icons, and isCurrentValueVisible is false, unlike the
 * on/off settings beside them.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum DispCustom implements UserSettingValue {
    HEADER(-1, R.string.camera_strings_custom_disp_preview_header_txt),
    LEVEL(-1, R.string.camera_strings_custom_disp_level_txt),
    HISTOGRAM(-1, R.string.camera_strings_custom_disp_histogram_txt),
    AUDIO(-1, R.string.camera_strings_custom_disp_audio_level_meter_txt);

    private final int mIconId;
    private final int mTextId;

    DispCustom(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.DISP_CUSTOM;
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
    public boolean isCurrentValueVisible() {
        return false;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public String getName() {
        // Returns the constant's own name, such as "HISTOGRAM", not the class name that several
        // enums here give.
        return name();
    }

    public static DispCustom[] getOptions() {
        // Returns a fresh array on each call, in declaration order.
        return values();
    }
}
