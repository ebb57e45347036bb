package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * Per-camera video stabilizer status: off, steady shot or intelligent active.
 */
public class VideoStabilizerStatus extends EnumValue<VideoStabilizerStatus.Value>
        implements EachCameraStatusValue {

    /**
     * values of the VideoStabilizerStatus
     */
    public enum Value {
        OFF("off"),
        STEADY_SHOT("steady_shot"),
        INTELLIGENT_ACTIVE("intelligent_active");

        private final String mStringExpression;

        Value(String stringExpression) {
            mStringExpression = stringExpression;
        }

        @Override
        public String toString() {
            return mStringExpression;
        }
    }

    public VideoStabilizerStatus(Value value) {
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
     * Create the status from the stabilizer mode string of the camera parameters. Null and any
     * unknown string give OFF.
     */
    public static VideoStabilizerStatus fromCameraParameter(String value) {
        if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(value)) {
            return new VideoStabilizerStatus(Value.INTELLIGENT_ACTIVE);
        }
        if (VideoStabilizer.STEADY_SHOT.getValue().equals(value)) {
            return new VideoStabilizerStatus(Value.STEADY_SHOT);
        }
        return new VideoStabilizerStatus(Value.OFF);
    }

    public static final Value DEFAULT_VALUE = Value.OFF;

    private static int REQUIRED_PROVIDER_VERSION = 1;

    public static final String KEY = "video_stabilizer";
}
