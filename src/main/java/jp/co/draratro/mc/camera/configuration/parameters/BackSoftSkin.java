/*
 * Soft-skin on/off setting for the back camera, where each constant carries its icon, its label
 * and a strength factor. getOptions and getDefaultValue apply the same gate: a photo mode that is
 * not macro, a camera that is not front-facing, and platform support. When the gate fails there
 * are no options and the value falls back to OFF. getLevel scales an ISO value by the constant's
 * factor.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.content.Context;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum BackSoftSkin implements UserSettingBooleanValue{
    ON(R.drawable.camera_back_soft_skin_on, R.string.camera_strings_settings_on_txt, 0.5f),
    OFF(R.drawable.camera_back_soft_skin_off, R.string.camera_strings_settings_off_txt, 0.0f);

    private final int mIconId;
    private final int mTextId;
    /**
     * Strength factor, 0.5 for ON and 0.0 for OFF; getLevel is its only reader.
     */
    private final float mValue;
    public static final String TAG = "BackSoftSkin";

    BackSoftSkin(int iconId, int textId, float value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.BACK_SOFT_SKIN;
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
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        return this == ON;
    }

    public int getLevel(int iso) {
        // The cast truncates toward zero. ON with iso 800 gives 400, and iso 101 gives 50 (50.5
        // truncated); OFF always gives 0.
        return (int) (iso * mValue);
    }

    public static BackSoftSkin[] getOptions(CapturingMode currentCapturingMode, CameraInfo.CameraId cameraId) {
        if (!currentCapturingMode.isVideo() && !currentCapturingMode.isMacro()
                && !cameraId.isFront()) {
            if (PlatformCapability.isSoftSkinSupported(cameraId)) {
                return new BackSoftSkin[]{ON,OFF};
            }
        }
        return new BackSoftSkin[]{};
    }

    public static BackSoftSkin getDefaultValue(Context context, CapturingMode currentCapturingMode, CameraInfo.CameraId cameraId) {
        if (!currentCapturingMode.isVideo() && !currentCapturingMode.isMacro() && !cameraId.isFront()) {
            if (PlatformCapability.isSoftSkinSupported(cameraId)) {
                // The resource string must spell a constant name exactly ("ON" or "OFF"),
                // otherwise valueOf throws IllegalArgumentException.
                return BackSoftSkin.valueOf(context.getResources().getString(R.string.default_backcamera_softskin_setting));
            }
        }
        return OFF;
    }

}
