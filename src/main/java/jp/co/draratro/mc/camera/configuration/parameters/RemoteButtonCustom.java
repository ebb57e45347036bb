/*
 * Lists the functions a remote control's custom button can be assigned, stored under
 * CommonSettings.REMOTE_BUTTON_CUSTOM. Each constant carries only a text resource, as the icon is
 * -1; all five are always offered and FOCAL_LENGTH is the default.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum RemoteButtonCustom implements UserSettingValue {
    FOCAL_LENGTH(-1, R.string.ble_remote_control_c1_photopro_lens_txt),
    CAPTURING_MODE(-1, R.string.ble_remote_control_c1_photopro_shooting_mode_txt),
    PHOTO_VIDEO(-1, R.string.ble_remote_control_c1_photopro_switch_photo_video_txt),
    FRONT(-1, R.string.ble_remote_control_c1_photopro_switch_main_front_txt),
    FOCUS_MODE(-1, R.string.ble_remote_control_c1_photopro_focus_mode_txt);

    private final int mIconId;
    private final int mTextId;

    RemoteButtonCustom(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    public SettingKey.Key getSettingKey() {
        return CommonSettings.REMOTE_BUTTON_CUSTOM;
    }

    public String getName() {
        return getClass().getName();
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTextId() {
        return mTextId;
    }

    /**
     * The stored value is the constant name, so renaming a constant changes the saved string for
     * this key.
     */
    public String getValue() {
        return toString();
    }

    /**
     * No mode or camera filtering is applied: every constant is returned, in declaration order.
     */
    public static RemoteButtonCustom[] getOptions() {
        return RemoteButtonCustom.values();
    }

    public static RemoteButtonCustom getDefaultValue() {
        return FOCAL_LENGTH;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
