/*
 * Continuous-shooting feedback on/off setting. Neither constant has an icon (-1), the default is
 * ON, and the options depend only on whether the camera faces front.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum BurstFeedback implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    /**
     * Label resource for the setting as a whole, as opposed to mTextId, which labels each value.
     */
    private static final int sParameterTextId = R.string.camera_strings_continuous_shooting_feedback_txt;

    BurstFeedback(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BURST_FEEDBACK;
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
        return true;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        return this == BurstFeedback.ON;
    }

    public static BurstFeedback getDefaultValue(){
        return ON;
    }

    public static BurstFeedback[] getOptions(CameraInfo.CameraId id) {
        // Front cameras get an empty option list, so there is nothing to choose there.
        // getDefaultValue still returns ON for them because it ignores the camera.
        if (id.isFront()) {
            return new BurstFeedback[]{};
        }
        return BurstFeedback.values();
    }

}
