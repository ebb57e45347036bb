/*
 * Lists the colours the peaking overlay can use, each tied to a label and a platform parameter
 * string. getOptions keeps only the constants whose string the platform reports for the given
 * camera, in declaration order. It returns an empty array until the platform capability is
 * prepared. The default depends only on whether the capturing mode is pro.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * peaking color
 */
public enum PeakingColor implements UserSettingValue {
    /**
     * WHITE
     */
    WHITE(R.string.camera_strings_peaking_color_white_txt, "on_white"),
    /**
     * RED
     */
    RED(R.string.camera_strings_peaking_color_red_txt, "on_red"),
    /**
     * YELLOW
     */
    YELLOW(R.string.camera_strings_peaking_color_yellow_txt, "on_yellow"),
    /**
     * BLUE
     */
    BLUE(R.string.camera_strings_peaking_color_blue_txt, "on_blue");

    private final int mTextId;
    private final String mValue;

    /**
     * @param textId text info
     * @param value parameter value
     */
    PeakingColor(int textId, String value) {
        this.mTextId = textId;
        this.mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PEAKING_COLOR;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public int getIconId() {
        // No icon is defined for peaking colours, so every constant returns -1.
        return -1;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    /**
     * Gets PeakingColor options which is supported from OS.
     *
     * @param cameraId the CameraId parameter
     * @return PeakingColor options
     */
    public static PeakingColor[] getOptions(CameraInfo.CameraId cameraId) {
        List<PeakingColor> options = new ArrayList<>();

        // Before the capability data is prepared, no colours are queried and the result is empty.
        if (PlatformCapability.isPrepared()) {
            List<String> list = PlatformCapability.getPeakingColors(cameraId);
            for (PeakingColor value : PeakingColor.values()) {
                // Matching is by exact string: a reported "on_red" keeps RED, while a reported
                // string that matches no constant is ignored.
                if (list.contains(value.getValue())) {
                    options.add(value);
                }
            }
        }

        return options.toArray(new PeakingColor[0]);
    }

    /**
     * Get default value for Peaking Color
     *
     * @param capturingMode the capturingMode parameter
     * @return default value for Peaking Color
     */
    public static PeakingColor getDefaultValue(CapturingMode capturingMode) {
        // Pro mode defaults to WHITE and any other mode to YELLOW; this choice does not consult
        // the camera's reported colour list.
        if (capturingMode.isPro()) {
            return PeakingColor.WHITE;
        } else {
            return PeakingColor.YELLOW;
        }
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
