package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera on/off eye detection status. It has no parameter conversion, so callers build it from
 * Value directly.
 */
public class EyeDetection extends EnumValue<EyeDetection.Value> implements EachCameraStatusValue {

    /**
     * values of the Eye Detection
     */
    public enum Value {
        ON("on"),
        OFF("off");

        private final String mStringExpression;

        Value(String stringExpression) {
            mStringExpression = stringExpression;
        }

        @Override
        public String toString() {
            // Stored as lower-case "on" or "off", like the other on/off values.
            return mStringExpression;
        }
    }

    /**
     * Constructor
     *
     * @param value value(On/Off)
     */
    public EyeDetection(Value value) {
        super(value);
    }

    /**
     * Key of this value
     *
     * @return key of this value
     */
    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * Minimum version of CameraStatusProvider to deal with this (meta)data.
     *
     * @return version to block access for old client or third-party
     */
    @Override
    public int minRequiredVersion() {
        return REQUIRED_PROVIDER_VERSION;
    }

    /**
     * Clients below provider version 15 should not receive this value.
     */
    private static int REQUIRED_PROVIDER_VERSION = 15;

    private static final String KEY = "eye_detection";
}
