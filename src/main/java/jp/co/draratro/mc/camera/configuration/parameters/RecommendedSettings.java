/*
 * Placeholder pair of values for the recommended-settings entry stored under
 * CameraSettings.RECOMMENDED_SETTINGS, carrying no icon or text (-1) and never shown as the
 * current value.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum RecommendedSettings implements UserSettingValue {
    DUMMY_ON,
    DUMMY_OFF;

    public SettingKey.Key getSettingKey() {
        return CameraSettings.RECOMMENDED_SETTINGS;
    }

    public int getIconId() {
        return -1;
    }

    public int getTextId() {
        return -1;
    }

    public String getValue() {
        return toString();
    }

    /**
     * Only video modes offer the entry: VIDEO_BASIC, VIDEO_STREAMING, VIDEO_BOKEH or any mode
     * reporting isProVideo(); every other mode gets an empty array.
     */
    public static RecommendedSettings[] getOptions(CapturingMode capturingMode) {
        if (capturingMode == CapturingMode.VIDEO_BASIC ||
                capturingMode == CapturingMode.VIDEO_STREAMING ||
                capturingMode == CapturingMode.VIDEO_BOKEH ||
                capturingMode.isProVideo()) {
            return RecommendedSettings.values();
        } else {
            return new RecommendedSettings[0];
        }
    }

    public String getName() {
        return getClass().getName();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }
}
