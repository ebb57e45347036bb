/*
 * Maps thirteen exposure-compensation choices to counts of third stops and filters them against
 * the camera's range. getOptions converts the camera's step-based limits into EV and keeps each
 * constant whose value falls inside; ZERO is kept regardless of the range and is also the default.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Exposure compensation in thirds of a stop, from -2.0 EV (M6_3) to +2.0 EV (P6_3).
 */
public enum Ev implements UserSettingValue {
    M6_3(R.string.camera_strings_exposure_value_negative_20_txt, -6),
    M5_3(R.string.camera_strings_exposure_value_negative_17_txt, -5),
    M4_3(R.string.camera_strings_exposure_value_negative_13_txt, -4),
    M3_3(R.string.camera_strings_exposure_value_negative_10_txt, -3),
    M2_3(R.string.camera_strings_exposure_value_negative_07_txt, -2),
    M1_3(R.string.camera_strings_exposure_value_negative_03_txt, -1),
    ZERO(R.string.camera_strings_exposure_value_positive_negative_0_txt, 0),
    P1_3(R.string.camera_strings_exposure_value_positive_03_txt, 1),
    P2_3(R.string.camera_strings_exposure_value_positive_07_txt, 2),
    P3_3(R.string.camera_strings_exposure_value_positive_10_txt, 3),
    P4_3(R.string.camera_strings_exposure_value_positive_13_txt, 4),
    P5_3(R.string.camera_strings_exposure_value_positive_17_txt, 5),
    P6_3(R.string.camera_strings_exposure_value_positive_20_txt, 6);

    private final int mTextId;
    private final int mThirdSteps;

    Ev(int textId, int thirdSteps) {
        mTextId = textId;
        mThirdSteps = thirdSteps;
    }

    /**
     * The values inside the camera's exposure compensation range, from the lowest to the highest.
     * A camera without exposure compensation offers ZERO only.
     */
    public static Ev[] getOptions(CameraInfo.CameraId cameraId) {
        float step = PlatformCapability.getExposureCompensationStep(cameraId);
        // The minimum and maximum are counts of steps, so multiplying by the step size yields EV:
        // with a step of 1/3 and limits of -6 and 6, minEv and maxEv are about -2.0 and 2.0, and
        // all thirteen constants pass.
        float minEv = PlatformCapability.getMinExposureCompensation(cameraId) * step;
        float maxEv = PlatformCapability.getMaxExposureCompensation(cameraId) * step;
        // A small margin keeps rounding of the step (e.g. 1/3) from dropping the end values.
        final float margin = 0.01f;
        List<Ev> options = new ArrayList<>();
        for (Ev ev : values()) {
            // Converts third stops to EV in float, e.g. P4_3 gives 4 / 3f, about 1.33; with a step
            // of 0.5 and limits of -2 and 2 (±1.0 EV), only M3_3 through P3_3, seven constants,
            // pass.
            float value = ev.mThirdSteps / 3f;
            // ZERO bypasses the range test, so even limits of 0 and 0 yield a one-element array
            // rather than an empty one.
            if (ev == ZERO || (minEv - margin <= value && value <= maxEv + margin)) {
                options.add(ev);
            }
        }
        return options.toArray(new Ev[0]);
    }

    public static Ev getDefaultValue() {
        return ZERO;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.EV;
    }

    @Override
    public int getIconId() {
        // Returns -1 instead of a drawable id; no constant has an icon.
        return -1;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /** @return the exposure value in thirds of a stop */
    public int getThirdSteps() {
        return mThirdSteps;
    }

    @Override
    public String getValue() {
        return toString();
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
