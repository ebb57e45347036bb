package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Represents the status of whether the Bokeh is on/off on Native camera app.
 */
public class Bokeh extends EnumValue<Bokeh.Value> implements EachCameraStatusValue {

    /**
     * This key is joined directly after the current mode key to form the stored column name.
     */
    public static final String KEY = "bokeh";

    /**
     * Clients below provider version 13 should not receive this value.
     */
    private static int REQUIRED_PROVIDER_VERSION = 13;

    /**
     * The enum value of whether Bokeh is on or off.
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
            // This lower-case text, not the constant name, is what EnumValue stores.
            return mStringExpression;
        }
    }

    public Bokeh(Value value) {
        super(value);
    }

    @Override
    public String getKey() {
        return KEY;
    }

    /**
     * Minimum version of CameraStatusProvider to deal with this (meta)data.
     */
    @Override
    public int minRequiredVersion() {
        return REQUIRED_PROVIDER_VERSION;
    }

    public static final Value DEFAULT_VALUE = Value.OFF;
}
