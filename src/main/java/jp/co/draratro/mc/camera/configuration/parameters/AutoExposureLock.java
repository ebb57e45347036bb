package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The class which define AE Lock status used in this application.
 */
public enum AutoExposureLock implements UserSettingBooleanValue {

    /**
     * The value definition of AE locked.
     */
    ON("locked"),

    /**
     * The value definition of AE not locked.
     */
    OFF("not-locked");

    /**
     * The auto exposure lock setting value.
     */
    private final String mValue;

    AutoExposureLock(String value) {
        mValue = value;
    }

    @Override
    public boolean getBooleanValue() {
        // Only ON reports true, so any other value counts as not locked.
        return this == ON;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.AUTO_EXPOSURE_LOCK;
    }

    @NonNull
    @Override
    public String getName() {
        return this.getClass().getName();
    }

    @Override
    public String getValue() {
        // The stored value is "locked" or "not-locked", not the constant name, so existing saved
        // values depend on these strings.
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
        // Unlike the AF lock, the AE lock state is not shown as a current value.
        return false;
    }
}
