package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The class which define aperture values used in this application.
 */
public enum Aperture implements UserSettingValue {
    /**
     * The value definition of f1.7.
     */
    F1_7(-1, R.string.camera_strings_f_value_1_7_txt, 1.7f),

    /**
     * The value definition of f2.0.
     */
    F2_0(-1, R.string.camera_strings_f_value_2_0_txt, 2.0f),

    /**
     * The value definition of f2.2.
     */
    F2_2(-1, R.string.camera_strings_f_value_2_2_txt, 2.2f),

    /**
     * The value definition of f2.3.
     */
    F2_3(-1, R.string.camera_strings_f_value_2_3_txt, 2.3f),

    /**
     * The value definition of f2.4.
     */
    F2_4(-1, R.string.camera_strings_f_value_2_4_txt, 2.4f),

    /**
     * The value definition of f2.8.
     */
    F2_8(-1, R.string.camera_strings_f_value_2_8_txt, 2.8f),

    /**
     * The value definition of f4.0.
     */
    F4_0(-1, R.string.camera_strings_f_value_4_0_txt, 4.0f);

    private final int mTextId;
    private final int mIconId;
    private final float mConfigApertureValue;

    /**
     * Tolerance used when a device aperture is matched to a configured one. For example, 2.03
     * matches F2_0, while 1.8 matches no constant.
     */
    private static final float APERTURE_COMPARE_THRESHOLD = 0.05f;

    Aperture(int iconId, int textId, float configApertureValue) {
        mIconId = iconId;
        mTextId = textId;
        mConfigApertureValue = configApertureValue;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.APERTURE;
    }

    @NonNull
    @Override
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
    public String getValue() {
        // The stored value is the constant name, for example "F2_8", so renaming a constant
        // changes what is saved.
        return this.toString();
    }

    /**
     * Get the supported aperture value matching this option.
     *
     * @param cameraId camera id
     * @return aperture value
     */
    public float getApertureValue(CameraInfo.CameraId cameraId) {
        // Returns the first supported aperture within the tolerance of this option. Without a
        // match it returns the first supported aperture, or the configured value if the list is
        // empty.
        List<Float> supportedApertures = PlatformCapability.getSupportedApertures(cameraId);
        for (Float currentValue : supportedApertures) {
            if (Math.abs(currentValue - mConfigApertureValue) <= APERTURE_COMPARE_THRESHOLD) {
                return currentValue;
            }
        }
        return supportedApertures.size() > 0 ? supportedApertures.get(0) : mConfigApertureValue;
    }

    /**
     * Get supported values of Aperture.
     *
     * @param cameraId                       camera id
     * @param zoomRatio                      zoom ratio
     * @param videoMfHdr                     video mf hdr
     * @param isSuperSlowMotionVideoSelected super slow motion
     *
     * @return Aperture[] of supported options
     */
    @NonNull
    public static Aperture[] getOptions(CameraInfo.CameraId cameraId, float zoomRatio, VideoMfHdr videoMfHdr, boolean isSuperSlowMotionVideoSelected) {
        ArrayList<Aperture> options = new ArrayList<>();
        // Options are matched by exact float equality, not by the tolerance, so the f-value list
        // has to hold the same floats as the constants. A null list yields no options.
        List<Float> fValues = CameraSensorInfo.getFValueList(cameraId, zoomRatio, videoMfHdr, isSuperSlowMotionVideoSelected);
        if (fValues == null) {
            return new Aperture[0];
        }
        // Results follow enum order, smallest f-number first, not the order of the f-value list.
        for (Aperture candidate : values()) {
            for (Float fValue : fValues) {
                if (Float.compare(candidate.mConfigApertureValue, fValue) == 0) {
                    options.add(candidate);
                }
            }
        }
        return options.toArray(new Aperture[0]);
    }

    /**
     * Get default value of Aperture.
     *
     * @param cameraId                       camera id
     * @param zoomRatio                      zoom ratio
     * @param videoMfHdr                     video mf hdr
     * @param isSuperSlowMotionVideoSelected super slow motion
     *
     * @return Aperture default value of the specified condition
     */
    @NonNull
    public static Aperture getDefaultValue(CameraInfo.CameraId cameraId, float zoomRatio, VideoMfHdr videoMfHdr, boolean isSuperSlowMotionVideoSelected) {
        // The first option in enum order is the default. Otherwise the first supported aperture is
        // mapped by tolerance, and F2_0 is used last.
        Aperture[] options = getOptions(cameraId, zoomRatio, videoMfHdr, isSuperSlowMotionVideoSelected);
        if (options.length > 0) {
            return options[0];
        }
        return PlatformCapability.getSupportedApertures(cameraId).size() > 0
                ? getApertureFromValue(PlatformCapability.getSupportedApertures(cameraId).get(0))
                : F2_0;
    }

    /**
     * Get Aperture enum from aperture value.
     *
     * @param apertureValue float aperture value
     * @return Aperture
     */
    @NonNull
    public static Aperture getApertureFromValue(float apertureValue) {
        // The first constant in enum order within the tolerance wins. For example, 2.21 gives
        // F2_2, and an unmatched value gives F2_0.
        for (Aperture candidate : values()) {
            if (Math.abs(candidate.mConfigApertureValue - apertureValue) <= APERTURE_COMPARE_THRESHOLD) {
                return candidate;
            }
        }

        return F2_0;
    }

    /**
     * Get next valid aperture value.
     *
     * @param cameraId current camera id
     * @param zoomRatio current zoom ratio
     * @param aperture  current aperture
     * @param videoMfHdr video mf hdr
     * @param isSuperSlowMotionVideoSelected super slow motion
     * @return next aperture
     */
    public static Aperture getNextAperture(CameraInfo.CameraId cameraId, float zoomRatio, Aperture aperture,
                    VideoMfHdr videoMfHdr, boolean isSuperSlowMotionVideoSelected) {
        List<Aperture> options = Arrays.asList(getOptions(cameraId, zoomRatio, videoMfHdr, isSuperSlowMotionVideoSelected));
        // If the current aperture is not an option, indexOf gives -1, so the result is the first
        // option. The last option wraps to the first. Callers need at least one option, because
        // get(0) throws on an empty list.
        int currentIndex = options.indexOf(aperture);
        int nextIndex = currentIndex + 1;
        if (nextIndex >= options.size()) {
            nextIndex = 0;
        }
        return options.get(nextIndex);
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }
}
