/*
 * Models the lens distortion correction on/off setting stored under DISTORTION_CORRECTION, with
 * each constant carrying a text resource and the string saved as its value. getOptions builds the
 * choices for a camera from platform capability checks, and getDefaultValue picks ON whenever
 * getOptions offers it, so the two stay consistent.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum DistortionCorrection implements UserSettingBooleanValue {
    /**
     * An icon id of -1 means no icon; getValue stores the strings "off" and "on", not the constant
     * names.
     */
    OFF(-1, R.string.camera_strings_lens_correction_off_txt, "off"),
    ON(-1, R.string.camera_strings_lens_correction_on_txt, "on");

    private final String mValue;
    private final int mIconId;
    private final int mTextId;

    DistortionCorrection(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    @NonNull
    public SettingKey.Key getSettingKey() {
        return CameraSettings.DISTORTION_CORRECTION;
    }

    @Override
    @NonNull
    public String getName() {
        return this.getClass().getName();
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
    @NonNull
    public String getValue() {
        return mValue;
    }

    @Override
    public boolean getBooleanValue() {
        return this == DistortionCorrection.ON;
    }

    @NonNull
    public static DistortionCorrection[] getOptions(@NonNull CameraInfo.CameraId cameraId) {
        List<DistortionCorrection> options = new ArrayList<>();
        // OFF is always offered, so the returned array is never empty.
        options.add(DistortionCorrection.OFF);

        // ON is added when either the Android or the Sony correction capability reports support
        // for this camera.
        if (PlatformCapability.isAndroidDistortionCorrectionSupported(cameraId)
            || PlatformCapability.isSonyDistortionCorrectionSupported(cameraId)) {
            options.add(DistortionCorrection.ON);
        }

        return options.toArray(new DistortionCorrection[]{});
    }

    @NonNull
    public static DistortionCorrection getDefaultValue(@NonNull CameraInfo.CameraId cameraId) {
        // Reuses getOptions instead of repeating the capability checks, so a camera without
        // support defaults to OFF.
        if (Arrays.asList(getOptions(cameraId)).contains(DistortionCorrection.ON)) {
            return DistortionCorrection.ON;
        }
        return DistortionCorrection.OFF;
    }
}
