package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera video HDR on/off status.
 */
public class Hdr extends EnumValue<Hdr.Value> implements EachCameraStatusValue {

    /**
     * values of the Hdr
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

    public Hdr(Value value) {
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
     * Only the video HDR setting HDR_ON maps to ON; HDR_OFF and null give OFF.
     */
    public static Value fromCameraParameter(VideoHdr videoHdr) {
        return videoHdr == VideoHdr.HDR_ON ? Value.ON : Value.OFF;
    }

    public static final Value DEFAULT_VALUE = Value.OFF;

    private static int REQUIRED_PROVIDER_VERSION = 1;

    public static final String KEY = "hdr";
}
