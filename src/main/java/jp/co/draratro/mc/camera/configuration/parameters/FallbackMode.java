package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The setting for fallback mode.
 */
public enum FallbackMode implements UserSettingValue {
    /**
     * Fallback mode is enabled.
     */
    AUTO("auto"),
    /**
     * Fallback mode is disabled.
     */
    OFF("off"),
    ;

    private final String mValue;

    FallbackMode(String value) {
        this.mValue = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FALLBACK_MODE;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String getValue() {
        return mValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getIconId() {
        // -1 means this setting has no icon.
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTextId() {
        return -1;
    }

    /**
     * Get an array of valid parameter for current setting, getting layout mode.
     *
     * @param mode the current capture mode.
     * @param cameraId the current camera id.
     * @return an array of valid parameter, if fallback mode is not supported, then only returns OFF.
     */
    @NonNull
    public static FallbackMode[] getOptions(@NonNull CapturingMode mode, @NonNull CameraId cameraId) {
        ArrayList<FallbackMode> options = new ArrayList<>();
        // Support is judged by the layout mode of the given mode, not by the mode itself.
        CapturingMode layoutMode = mode.getLayoutMode();
        // AUTO needs both the platform and the layout mode to allow it.
        if (PlatformCapability.isFallbackModeSupported(cameraId) && layoutMode.isFallbackModeSupported()) {
            options.add(AUTO);
        }
        // OFF is always added, so the array is never empty and OFF is always last.
        options.add(OFF);
        return options.toArray(new FallbackMode[0]);
    }

    /**
     * Get the default value of this setting.
     *
     * @return the default value
     */
    @NonNull
    public static FallbackMode getDefaultValue(@NonNull CapturingMode mode, @NonNull CameraId cameraId) {
        List<FallbackMode> options = Arrays.asList(getOptions(mode, cameraId));
        // The default is AUTO whenever it is offered, otherwise OFF.
        return options.contains(AUTO) ? AUTO : OFF;
    }

    /**
     * Check current value of this setting is visible.
     *
     * @return true if you can show the value, false otherwise.
     */
    @Override
    public boolean isCurrentValueVisible() {
        // This setting is never shown to the user.
        return false;
    }
}
