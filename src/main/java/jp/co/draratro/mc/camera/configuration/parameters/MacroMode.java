package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * MacroMode
 */
public enum MacroMode implements UserSettingBooleanValue {
    /**
     * AUTO
     */
    AUTO(R.string.camera_strings_settings_auto_txt),
    /**
     * OFF
     */
    OFF(R.string.camera_strings_settings_off_txt);

    private final int mTextId;

    /**
     * @param textId text info
     */
    MacroMode(int textId) {
        this.mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.MACRO_MODE;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public int getIconId() {
        return -1;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        // The value string is the constant name, e.g. "AUTO", so renaming a constant changes it.
        return this.toString();
    }

    /**
     * Gets options of MacroMode.
     *
     * @param capturingMode Capturing mode.
     * @param type CameraId Front or Rear.
     * @return options of MacroMode.
     */
    public static MacroMode[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId type) {
        List<MacroMode> options = new ArrayList<>();

        CapturingMode layoutMode = capturingMode.getLayoutMode();
        // AUTO is offered only when both the platform reports fallback support for this camera and
        // the layout mode of the capturing mode supports it; the layout mode is checked, not
        // capturingMode itself.
        if (PlatformCapability.isFallbackModeSupported(type) && layoutMode.isFallbackModeSupported()) {
            options.add(AUTO);
        }

        // OFF is always added last, so the array is never empty and OFF is the only option when
        // either fallback check fails.
        options.add(OFF);
        return options.toArray(new MacroMode[0]);
    }

    @Override
    public boolean getBooleanValue() {
        return this == MacroMode.AUTO;
    }

    /**
     * Gets default value of MacroMode.
     *
     * @param capturingMode Capturing mode.
     * @param type CameraId Front or Rear.
     * @return Default value of MacroMode.
     */
    public static MacroMode getDefaultValue(CapturingMode capturingMode, CameraInfo.CameraId type) {
        List<MacroMode> options = Arrays.asList(getOptions(capturingMode, type));
        // The default follows the offered options: AUTO whenever getOptions offers it, otherwise
        // OFF.
        return options.contains(AUTO) ? AUTO : OFF;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
