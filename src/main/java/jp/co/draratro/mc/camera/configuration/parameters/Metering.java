package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Metering
 */
public enum Metering implements UserSettingValue {
    /**
     * MULTI
     */
    MULTI(R.drawable.camera_metering_multi, R.string.camera_strings_metering_multi_txt, "multi"),
    /**
     * CENTER
     */
    CENTER(R.drawable.camera_metering_center, R.string.camera_strings_metering_center_txt, "center-weighted"),
    /**
     * SPOT
     */
    SPOT(R.drawable.camera_metering_spot, R.string.camera_strings_metering_spot_txt, "spot"),
    /**
     * FACE, AVERAGE and USER are hidden values that are never offered as options.
     */
    FACE(-1, -1, "face"),
    AVERAGE(-1, -1, "frame-average"),
    USER(-1, -1, "user"),
    /**
     * TRACKING
     */
    TRACKING(-1, -1, "tracking");

    public static final String TAG = "Metering";

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    /**
     * @param iconId icon image
     * @param textId text info
     * @param value metering
     */
    Metering(int iconId, int textId, String value) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.METERING;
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

    /**
     * Gets metering options.
     *
     * @param capturingMode the current capturing mode
     * @param id the CameraId of the camera
     * @param computationalMode the current computational mode.
     * @return array of metering
     */
    public static Metering[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId id,
        ComputationalMode computationalMode) {
        List<Metering> options = new ArrayList<>();
        // An empty platform list yields an empty array in every mode.
        List<String> list = PlatformCapability.getCameraCapability(id).METERING.get();

        if (!list.isEmpty()) {
            // Only pro mode with computational mode other than ON gets a choice. Otherwise the
            // single option is MULTI, added without checking the platform list.
            if (capturingMode.isPro() && computationalMode != ComputationalMode.ON) {
                for (Metering value : values()) {
                    // FACE, AVERAGE, USER and TRACKING are skipped, so only MULTI, CENTER and SPOT
                    // can be offered, in declaration order, and only if the platform lists them.
                    if (value != Metering.FACE && value != Metering.AVERAGE && value != Metering.USER && value != Metering.TRACKING) {
                        if (isParameterSupported(value, list)) {
                            options.add(value);
                        }
                    }
                }
            } else {
                options.add(getDefaultValue());
            }
        }

        return options.toArray(new Metering[0]);
    }

    private static boolean isParameterSupported(Metering value, List<String> list) {
        boolean supported = false;
        for (String element : list) {
            // Matching is exact and case-sensitive on the value string, e.g. CENTER matches only
            // "center-weighted".
            if (value.getValue().equals(element)) {
                supported = true;
                break;
            }
        }
        return supported;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * get default value for Metering
     *
     * @return default value of Metering
     */
    public static Metering getDefaultValue() {
        return Metering.MULTI;
    }

    /**
     * Gets default value for Metering
     *
     * @param capturingMode the current capturing mode
     * @param id the CameraId of the camera
     * @param computationalMode the current computational mode.
     * @return default value of Metering
     */
    public static Metering getDefaultValue(CapturingMode capturingMode, CameraInfo.CameraId id,
        ComputationalMode computationalMode) {
        // MULTI is preferred whenever it is offered, and otherwise the first offered option.
        // CENTER is returned only when no options exist, which happens when the platform list is
        // empty, so it is not among the options.
        Metering[] options = getOptions(capturingMode, id, computationalMode);
        for (Metering value : options) {
            if (value == MULTI) {
                return value;
            }
        }
        if (options.length > 0) {
            return options[0];
        } else {
            return CENTER;
        }
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
