package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera streaming quality, stored as "high", "mid" or "low" text.
 */
public class StreamingQuality extends EnumValue<StreamingQuality.Value> implements EachCameraStatusValue {

    /**
     * values of the Streaming Quality
     */
    public enum Value {
        HIGH("high"),
        MID("mid"),
        LOW("low");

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
     * @param value value(High/Mid/Low)
     */
    public StreamingQuality(Value value) {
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
     * create Streaming Quality from CameraParameter
     */
    public static StreamingQuality fromCameraParameter(VideoQuality videoQuality) {
        // HIGH and LOW map directly. Any other quality falls back to MID, including null, since
        // equals is called on the constant.
        if (VideoQuality.HIGH.equals(videoQuality)) {
            return new StreamingQuality(StreamingQuality.Value.HIGH);
        } else if (VideoQuality.LOW.equals(videoQuality)) {
            return new StreamingQuality(StreamingQuality.Value.LOW);
        }
        return new StreamingQuality(StreamingQuality.Value.MID);
    }

    /**
     * Clients below provider version 15 should not receive this value.
     */
    private static int REQUIRED_PROVIDER_VERSION = 15;

    private static final String KEY = "streaming_quality";
}
