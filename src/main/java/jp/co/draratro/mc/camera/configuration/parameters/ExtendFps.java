/*
 * Variable frame-rate on/off setting kept under EXTEND_FPS. Unlike the other switches it persists
 * "auto" or "off" rather than the constant name. ON is offered only for suitable video modes on a
 * camera that reports variable fps support, OFF is always offered, and isSupportedValue checks a
 * value against that list.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * This entity corresponds with Variable FPS extension.
 */
public enum ExtendFps implements UserSettingBooleanValue {

    /** Select for on */
    ON(-1, R.string.camera_strings_settings_on_txt, "auto"),
    /** Select for off */
    OFF(-1, R.string.camera_strings_settings_off_txt, "off");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    ExtendFps(int iconId, int textId, String value) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.EXTEND_FPS;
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

    @NonNull
    @Override
    public String getValue() {
        // Returns the stored string, so ON persists as "auto".
        return mValue;
    }

    @Override
    public boolean getBooleanValue() {
        return this == ON;
    }

    /**
     * Get options
     *
     * @param mode CapturingMode
     * @param cameraId CameraId
     * @return ExtendFps array
     */
    public static ExtendFps[] getOptions(@NonNull CapturingMode mode, @NonNull final CameraId cameraId) {
        List<ExtendFps> list = new ArrayList<>();
        // Requires a video mode that is not slow motion, one-shot or streaming, and variable fps
        // support on this specific camera. If any condition fails, OFF is the only option.
        if (mode.isVideo() && !mode.isSlowMotion() && !mode.isOneShot() && !mode.isStreaming() && PlatformCapability.isVariableFpsSupported(cameraId)) {
            list.add(ON);
        }
        list.add(OFF);
        return list.toArray (new ExtendFps [0]);
    }

    /**
     * Pro video always defaults to OFF. Other modes default to ON if any available camera supports
     * variable fps, so the default can be ON for a camera whose options lack ON, and
     * isSupportedValue then rejects it.
     */
    public static ExtendFps getDefaultValue(@NonNull CapturingMode mode) {
        if (mode.isProVideo()) {
            return OFF;
        } else {
            for (CameraId id : PlatformCapability.getAvailableCameraIdsMap().keySet()) {
                if (PlatformCapability.isVariableFpsSupported(id)) {
                    return ON;
                }
            }
            return OFF;
        }
    }

    /**
     * Same decision as getOptions, so OFF is always supported and ON only where getOptions adds
     * it.
     */
    public boolean isSupportedValue(CapturingMode mode, @NonNull final CameraId cameraId) {
        ExtendFps[] options = getOptions(mode, cameraId);
        for (ExtendFps option : options) {
            if (this == option) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
