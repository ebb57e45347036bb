/*
 * Holds a photo light (torch) setting, on or off, as a per-camera status value under the key
 * "photo_light". The publisher puts its camera prefix in front of the key, and each constant's
 * toString returns the lower-case text given at its declaration.
 */
package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera photo light (torch) on/off status.
 */
public class PhotoLight extends EnumValue<PhotoLight.Value> implements EachCameraStatusValue {

    /**
     * values of the PhotoLight
     */
    public enum Value {
        ON("on"),
        OFF("off");

        private final String mStringExpression;

        /**
         * Keeps the text that toString returns, so ON prints as "on".
         */
        Value(String stringExpression) {
            mStringExpression = stringExpression;
        }

        @Override
        public String toString() {
            return mStringExpression;
        }
    }

    public PhotoLight(Value value) {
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

    /**
     * putDefaultAll sends OFF, so a closed camera reports the light as off.
     */
    public static final Value DEFAULT_VALUE = Value.OFF;

    private static int REQUIRED_PROVIDER_VERSION = 1;

    public static final String KEY = "photo_light";
}
