/*
 * Defines the low-light shooting setting as a boolean user value with the platform strings auto
 * and off. Options and default apply the same test, on the layout mode and on per-camera platform
 * support. AUTO is therefore both offered and the default exactly when that test passes, and OFF
 * otherwise.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum LowLightMode implements UserSettingBooleanValue {
    AUTO(R.drawable.camera_low_light_auto, R.string.camera_strings_accessibility_night_shooting_enabled_txt, "auto"),
    OFF(R.drawable.camera_low_light_off, R.string.camera_strings_settings_off_txt, "off");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    LowLightMode(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    public static LowLightMode[] getOptions(CapturingMode mode,
                                            CameraInfo.CameraId cameraId) {
        ArrayList<LowLightMode> values = new ArrayList<>();
        // The checks use the layout mode returned by getLayoutMode, not the capturing mode passed
        // in.
        CapturingMode layout = mode.getLayoutMode();
        // The layout must be a low-light mode or support computational mode, and the camera must
        // support low light. For example, a qualifying layout on a camera without support yields
        // just [OFF].
        if ((layout.isLowLightMode() || layout.isComputationalModeSupported())
                && PlatformCapability.isLowLightModeSupported(cameraId)) {
            values.add(LowLightMode.AUTO);
        }

        values.add(LowLightMode.OFF);
        return values.toArray(new LowLightMode[0]);
    }

    public static LowLightMode getDefaultValue(CapturingMode mode,
                                               CameraInfo.CameraId cameraId) {
        CapturingMode layout = mode.getLayoutMode();
        // This is the negation of the getOptions condition, so the default is always one of the
        // offered options.
        if (!(layout.isLowLightMode() || layout.isComputationalModeSupported())
                || !PlatformCapability.isLowLightModeSupported(cameraId)) {
            return LowLightMode.OFF;
        }
        return LowLightMode.AUTO;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.LOW_LIGHT_MODE;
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
        return mValue;
    }

    @Override
    public boolean getBooleanValue() {
        return this == AUTO;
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
