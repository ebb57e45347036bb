package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Quick launch: whether a long press of the camera key launches the camera. The choice is kept in
 * the system secure setting "camera_long_press_gesture_disabled", where "0" means launching is
 * enabled and "1" means it is disabled.
 */
public enum FastCapture implements UserSettingValue {
    LAUNCH_ONLY(-1, R.string.camera_strings_settings_on_txt, "0"),
    OFF(-1, R.string.camera_strings_settings_off_txt, "1");

    private final int mIconId;
    private final int mTextId;
    private final String mSecureValue;

    FastCapture(int iconId, int textId, String secureValue) {
        mIconId = iconId;
        mTextId = textId;
        mSecureValue = secureValue;
    }

    /**
     * @return the value for the system secure setting
     */
    public String getSecureValue() {
        return mSecureValue;
    }

    /**
     * @param secureValue the value read from the system secure setting
     * @return the matching value, or null when the setting was never written or holds an unknown
     * value
     */
    public static FastCapture fromSecureValue(String secureValue) {
        for (FastCapture value : values()) {
            if (value.mSecureValue.equals(secureValue)) {
                return value;
            }
        }
        return null;
    }

    public static FastCapture[] getOptions() {
        return values();
    }

    public static FastCapture getDefault() {
        return LAUNCH_ONLY;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.QUICK_LAUNCH;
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
        return true;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
