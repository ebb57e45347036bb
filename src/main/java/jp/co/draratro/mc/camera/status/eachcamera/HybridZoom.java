package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera hybrid zoom on/off status, stored under key "hybrid_zoom" with minimum version 15.
 */
public class HybridZoom extends EnumValue<HybridZoom.Value> implements EachCameraStatusValue {

    /**
     * values of the Hybrid Zoom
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
            return mStringExpression;
        }
    }

    /**
     * Constructor
     *
     * @param value value(On/Off)
     */
    public HybridZoom(Value value) {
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
     * create HZ from CameraParameter
     */
    public static HybridZoom fromCameraParameter(String value) {
        // Only the exact, case-sensitive string "auto" maps to ON. Null or any other mode string
        // gives OFF.
        if ("auto".equals(value)) {
            return new HybridZoom(HybridZoom.Value.ON);
        }
        return new HybridZoom(HybridZoom.Value.OFF);
    }

    private static int REQUIRED_PROVIDER_VERSION = 15;

    private static final String KEY = "hybrid_zoom";
}
