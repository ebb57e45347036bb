package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera on/off dynamic range status, stored as lower-case "on" or "off" text.
 */
public class DynamicRange extends EnumValue<DynamicRange.Value> implements EachCameraStatusValue {

    /**
     * values of the dynamic range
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
    public DynamicRange(Value value) {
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
     * create Dynamic Range from CameraParameter
     */
    public static DynamicRange fromCameraParameter(String value) {
        // Only the exact, case-sensitive string "on-multi-frame-hdr" maps to ON. Null or any other
        // string gives OFF.
        if ("on-multi-frame-hdr".equals(value)) {
            return new DynamicRange(DynamicRange.Value.ON);
        }
        return new DynamicRange(DynamicRange.Value.OFF);
    }

    /**
     * Version 15, above Bokeh's 13, so clients below 15 should not receive this value.
     */
    private static int REQUIRED_PROVIDER_VERSION = 15;

    private static final String KEY = "dynamic_range";
}
