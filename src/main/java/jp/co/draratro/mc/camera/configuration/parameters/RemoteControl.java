/*
 * On/off switch for remote control, stored under CommonSettings.REMOTE_CONTROL; both values are
 * always offered, OFF is the default, and getBooleanValue reports true only for ON.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum RemoteControl implements UserSettingBooleanValue {
    /**
     * ON and OFF use their own remote-control text resources rather than the generic settings
     * on/off strings used by the other on/off settings here.
     */
    ON(-1, R.string.ble_remote_control_on_txt),
    OFF(-1, R.string.ble_remote_control_off_txt);

    private final int mIconId;
    private final int mTextId;

    RemoteControl(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    public SettingKey.Key getSettingKey() {
        return CommonSettings.REMOTE_CONTROL;
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTextId() {
        return mTextId;
    }

    public String getValue() {
        return toString();
    }

    public boolean getBooleanValue() {
        return this == ON;
    }

    public static RemoteControl[] getOptions() {
        return RemoteControl.values();
    }

    public String getName() {
        return getClass().getName();
    }

    /**
     * Starts disabled until the user turns it on.
     */
    public static RemoteControl getDefaultValue() {
        return OFF;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
