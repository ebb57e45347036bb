package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The class which define AF Lock status used in this application.
 */
public enum AutoFocusLock implements UserSettingBooleanValue {

    /**
     * The value definition of AF locked.
     */
    ON("locked"),

    /**
     * The value definition of AF not locked.
     */
    OFF("not-locked");

    /**
     * The auto focus lock setting value.
     */
    private final String mValue;

    AutoFocusLock(String value) {
        mValue = value;
    }

    @Override
    public boolean getBooleanValue() {
        // Only ON reports true, so any other value counts as unlocked.
        return this == ON;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.AUTO_FOCUS_LOCK;
    }

    @NonNull
    @Override
    public String getName() {
        return this.getClass().getName();
    }

    @Override
    public String getValue() {
        // The stored value is "locked" or "not-locked", not the constant name, so saved values
        // depend on these strings.
        return mValue;
    }
    @Override
    public int getIconId() {
        return -1;
    }

    @Override
    public int getTextId() {
        return -1;
    }

    @Override
    public boolean isCurrentValueVisible() {
        // Unlike the AE lock, the AF lock state is shown as a current value.
        return true;
    }
}
