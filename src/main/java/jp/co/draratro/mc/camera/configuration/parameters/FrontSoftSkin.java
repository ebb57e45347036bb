/*
 * Defines the on/off setting for front soft skin. Each constant holds a strength factor, 0.5 for
 * ON and 0.0 for OFF, which getLevel scales to a caller's maximum. ON and OFF are offered only for
 * a non-video mode on a front camera that the platform reports as supporting soft skin. When those
 * conditions hold, the default is read from a string resource and parsed with valueOf; otherwise
 * the default is OFF.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.content.Context;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum FrontSoftSkin implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt, 0.5f),
    OFF(-1, R.string.camera_strings_settings_off_txt, 0.0f);

    public static final String TAG = "FrontSoftSkin";
    private final int mIconId;
    private final int mTextId;
    /**
     * Fraction of the caller's maximum that getLevel returns.
     */
    private final float mValue;

    FrontSoftSkin(int iconId, int textId, float value) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FRONT_SOFT_SKIN;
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
    public String getValue() {
        // The stored value is the constant's name, "ON" or "OFF".
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        return (this == ON);
    }

    public static FrontSoftSkin[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        if (capturingMode.isVideo() || !cameraId.isFront()) {
            return new FrontSoftSkin[]{};
        }
        if (PlatformCapability.isSoftSkinSupported(cameraId)) {
            return new FrontSoftSkin[]{ON, OFF};
        }
        return new FrontSoftSkin[]{};
    }

    /**
     * The cast truncates toward zero: with max 5, ON gives (int) 2.5 = 2 and OFF gives 0.
     */
    public int getLevel(int max) {
        int intValue = (int) (mValue * max);
        return intValue;
    }

    /**
     * Checks only the front camera's capability and ignores the capturing mode. The resource
     * string must match a constant name exactly, or valueOf throws IllegalArgumentException.
     */
    public static FrontSoftSkin getDefaultValue(Context context) {
        if (PlatformCapability.isSoftSkinSupported(CameraInfo.CameraId.FRONT)) {
            return valueOf(context.getResources().getString(R.string.default_frontcamera_softskin_setting));
        } else {
            return OFF;
        }
    }

    /**
     * Returns OFF in the same cases where getOptions returns an empty array, so the resource is
     * read only when ON and OFF are both offered.
     */
    public static FrontSoftSkin getDefaultValue(Context context, CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        if (capturingMode.isVideo() || !cameraId.isFront()
                || !PlatformCapability.isSoftSkinSupported(cameraId)) {
            return OFF;
        }
        return valueOf(context.getResources().getString(R.string.default_frontcamera_softskin_setting));
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

}
