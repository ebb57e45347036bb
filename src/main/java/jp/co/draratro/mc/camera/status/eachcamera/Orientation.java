package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera portrait/landscape status, stored as the text "portrait" or "landscape".
 */
public class Orientation extends EnumValue<Orientation.Value> implements EachCameraStatusValue {

    /**
     * values of the Orientation
     */
    public enum Value {
        PORTRAIT("portrait"),
        LANDSCAPE("landscape");

        private final String mStringExpression;

        Value(String stringExpression) {
            mStringExpression = stringExpression;
        }

        @Override
        public String toString() {
            return mStringExpression;
        }
    }

    /**
     * Constructor
     *
     * @param value value(Portrait/Landscape)
     */
    public Orientation(Value value) {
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
     * create Orientation from CameraParameter
     */
    public static Orientation fromCameraParameter(int value) {
        // Only 0 maps to PORTRAIT. Every other integer, such as 90 or -1, gives LANDSCAPE.
        if (value == 0) {
            return new Orientation(Orientation.Value.PORTRAIT);
        }
        return new Orientation(Orientation.Value.LANDSCAPE);
    }

    /**
     * Clients below provider version 15 should not receive orientation.
     */
    private static int REQUIRED_PROVIDER_VERSION = 15;

    private static final String KEY = "orientation";
}
