package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Peaking
 */
public enum Peaking implements UserSettingBooleanValue {
    /**
     * ON
     */
    ON(R.drawable.camera_peaking_on, R.string.camera_strings_settings_on_txt, R.string.camera_strings_switch_label_value_on_txt),
    /**
     * OFF
     */
    OFF(R.drawable.camera_peaking_off, R.string.camera_strings_settings_off_txt, R.string.camera_strings_switch_label_value_off_txt);

    private final int mIconId;
    private final int mTextId;
    private final int mShortTextId;

    /**
     * @param iconId the icon id of the peaking
     * @param textId the text id
     * @param shortTextId the short text id
     */
    Peaking(int iconId, int textId, int shortTextId) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mShortTextId = shortTextId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PEAKING;
    }

    @Override
    public String getName() {
        return getClass().getName();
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
    public int getShortTextId() {
        return mShortTextId;
    }

    @Override
    public String getValue() {
        return this.toString();
    }

    /**
     * Gets options of Peaking for current camera
     *
     * @param capturingMode the capturingMode parameter
     * @param cameraId the CameraId parameter
     * @return options of Peaking for current camera
     */
    public static Peaking[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        List<Peaking> options = new ArrayList<>();

        // ON needs a prepared capability, pro mode and per-camera peaking support. isPrepared
        // comes first, so peaking support is only queried after preparation.
        if (PlatformCapability.isPrepared() && capturingMode.isPro() && PlatformCapability.isPeakingSupported(cameraId)) {
            options.add(ON);
        }
        // OFF is always added last, so the array is never empty.
        options.add(OFF);

        return options.toArray(new Peaking[0]);
    }

    @Override
    public boolean getBooleanValue() {
        return this == ON;
    }

    public static Peaking getDefaultValue() {
        // The default is OFF in every mode, even when ON is offered.
        return OFF;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
