/*
 * Describes the pre-auto-focus camera setting as a two-value choice stored under
 * CameraSettings.PRE_AUTO_FOCUS. getOptions decides which values the user may pick for a capturing
 * mode, getDefaultValue supplies ON, and getBooleanValue turns the chosen constant into a flag.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CamLog;

public enum PreAutoFocus implements UserSettingBooleanValue {
    ON(R.string.camera_strings_settings_on_txt),
    OFF(R.string.camera_strings_settings_off_txt);

    public static final String TAG = PreAutoFocus.class.getSimpleName();

    private final int mTextId;

    PreAutoFocus(int textId) {
        mTextId = textId;
    }

    public SettingKey.Key getSettingKey() {
        return CameraSettings.PRE_AUTO_FOCUS;
    }

    public int getIconId() {
        return -1;
    }

    public int getTextId() {
        return mTextId;
    }

    /**
     * ON is always offered; OFF is added only when the mode reports isPro(), so a non-pro mode
     * yields the single-element array [ON].
     */
    public static PreAutoFocus[] getOptions(CapturingMode capturingMode) {
        List<PreAutoFocus> list = new ArrayList<>();
        list.add(PreAutoFocus.ON);
        if (capturingMode.isPro()) {
            list.add(PreAutoFocus.OFF);
        }

        if (CamLog.DEBUG) {
            CamLog.d("options: " + list);
        }

        return list.toArray(new PreAutoFocus[0]);
    }

    /**
     * Returns the constant's name, for example "ON", which is the string form of the stored value.
     */
    public String getValue() {
        return toString();
    }

    public boolean getBooleanValue() {
        return this == ON;
    }

    public String getName() {
        return getClass().getName();
    }

    public static PreAutoFocus getDefaultValue() {
        return ON;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
