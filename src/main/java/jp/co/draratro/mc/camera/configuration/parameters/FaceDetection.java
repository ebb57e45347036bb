package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The Face detection function lets a camera detect faces/eyes of people.
 * Depending on the selected type, the focus will automatically be set in the detected frame.
 */
public enum FaceDetection implements UserSettingValue, UserSettingPowerLevelValue {
    /**
     * The feature will detect the face and eyes of the person and automatically set the focus on them.
     */
    FACE_AND_EYE_DETECTION(R.drawable.camera_face_eye_af_face_eye_on, R.string.camera_strings_face_eye_af_settings_face_eye_af_txt, "face_and_eye_detection", PowerLevel.LEVEL_2),
    /**
     * The feature will detect the face of the person and automatically set the focus on it.
     */
    FACE_DETECTION(R.drawable.camera_face_eye_af_face_only_on, R.string.camera_strings_face_eye_af_settings_face_af_txt, "face_detection", PowerLevel.LEVEL_1),
    /**
     * The feature will not be enabled.
     */
    OFF(R.drawable.camera_face_eye_af_face_eye_off, R.string.camera_strings_settings_off_txt, "off", PowerLevel.NO_LEVEL),
    ;

    public static final String TAG = "FaceDetection";

    private final int mIconId;
    private final int mTextId;
    private final String mValue;
    private final PowerLevel mPowerLevel;

    FaceDetection(int iconId, int textId, String value, PowerLevel powerLevel) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
        this.mPowerLevel = powerLevel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FACE_DETECTION;
    }

    /**
     * Get an array of valid parameter for current setting.
     *
     * @param mode the current capture mode.
     * @param cameraId the current camera id.
     * @return an array of valid parameter
     */
    @NonNull
    public static FaceDetection[] getOptions(@NonNull CapturingMode mode, @NonNull CameraId cameraId) {
        // If focus is not supported on this camera the result is empty, not even OFF, so callers
        // must handle a zero-length array.
        ArrayList<FaceDetection> options = new ArrayList<>();
        if (PlatformCapability.isFocusSupported(cameraId)) {
            // The order is fixed: face and eye first, then face only, then OFF last.
            if (isFaceAndEyeDetectionSupported(mode, cameraId)) {
                options.add(FACE_AND_EYE_DETECTION);
            }
            if (isFaceDetectionSupported(mode, cameraId)) {
                options.add(FACE_DETECTION);
            }
            options.add(OFF);
        }
        return options.toArray(new FaceDetection[0]);
    }

    /**
     * Get the icon id of this parameter.
     *
     * @return the icon id of this parameter
     */
    @Override
    public int getIconId() {
        return mIconId;
    }

    /**
     * Get the description text id of this parameter.
     *
     * @return the description text id of this parameter
     */
    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Get the value of this parameter.
     *
     * @return the value of this parameter
     */
    @Override
    @NonNull
    public String getValue() {
        return mValue;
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
     * Get the default value of this setting.
     *
     * @param mode the current capture mode
     * @param cameraId the current camera id
     * @return the default value
     */
    @NonNull
    public static FaceDetection getDefaultValue(@NonNull CapturingMode mode, @NonNull CameraId cameraId) {
        // Video modes never default to face and eye detection, even when it is offered; they fall
        // through to face-only detection.
        if (!mode.isVideo() && isSupportedValue(mode, cameraId, FACE_AND_EYE_DETECTION)) {
            return FACE_AND_EYE_DETECTION;
        } else if (isSupportedValue(mode, cameraId, FACE_DETECTION)) {
            return FACE_DETECTION;
        } else {
            // OFF is returned even when getOptions is empty because focus is unsupported, so the
            // default may not pass isSupportedValue.
            return OFF;
        }
    }

    /**
     * Check if a face detection is available on given conditions.
     *
     * @param mode the current capture mode
     * @param cameraId the current camera id
     * @param value the value of FaceDetection to check
     * @return true if supported, false otherwise.
     */
    public static boolean isSupportedValue(@NonNull CapturingMode mode, @NonNull CameraId cameraId, FaceDetection value) {
         // This rebuilds the option list on every call. A null value returns false because the
         // list never holds null.
         return Arrays.asList(getOptions(mode, cameraId)).contains(value);
    }

    private static boolean isFaceAndEyeDetectionSupported(@NonNull CapturingMode mode, @NonNull CameraId cameraId) {
        if (!PlatformCapability.isEyeDetectionSupported(cameraId)) {
            return false;
        }

        // These are the same mode and camera rules as face-only detection plus the eye capability
        // check, so whenever face and eye is offered, face-only is offered too.
        return !mode.isSlowMotion() && !cameraId.isFront() && !mode.isMacro();
    }

    private static boolean isFaceDetectionSupported(@NonNull CapturingMode mode, @NonNull CameraId cameraId) {
        return !mode.isSlowMotion() && !cameraId.isFront() && !mode.isMacro();
    }

    /**
     * Get the recommended value of this setting.
     *
     * @return the recommended value
     */
    @NonNull
    public static FaceDetection getRecommendedValue() {
        // This differs from getDefaultValue, which prefers face and eye detection in photo modes.
        return FACE_DETECTION;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public PowerLevel getPowerLevel() {
        return mPowerLevel;
    }

    /**
     * Check current value of this setting is visible.
     *
     * @return true if you can show the value, false otherwise.
     */
    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
