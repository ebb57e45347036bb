package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.EnumValue;

/**
 * What the camera device is doing: closed, opened, previewing, taking a picture, recording or
 * streaming.
 */
public class DeviceStatus extends EnumValue<DeviceStatus.Value> implements EachCameraStatusValue {

    /**
     * values of the DeviceStatus
     */
    public enum Value {
        POWER_OFF("power_off"),
        POWER_ON("power_on"),
        STILL_PREVIEW("still_preview"),
        PICTURE_TAKING("picture_taking"),
        VIDEO_PREVIEW("video_preview"),
        VIDEO_RECORDING("video_recording"),
        PICTURE_TAKING_DURING_VIDEO_RECORDING("picture_taking_during_video_recording"),
        VIDEO_STREAMING("video_streaming");

        private final String mStringExpression;

        Value(String stringExpression) {
            mStringExpression = stringExpression;
        }

        @Override
        public String toString() {
            return mStringExpression;
        }
    }

    public DeviceStatus(Value value) {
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
     * A closed camera.
     */
    public static final Value DEFAULT_VALUE = Value.POWER_OFF;

    private static int REQUIRED_PROVIDER_VERSION = 1;

    public static final String KEY = "device_status";
}
