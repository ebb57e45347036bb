package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.IntegerValue;

/**
 * Per-camera streaming frame rate, stored as an integer rather than text through IntegerValue.
 */
public class VideoStreamingFps extends IntegerValue implements EachCameraStatusValue {
    /**
     * Constructor
     *
     * @param value value
     */
    public VideoStreamingFps(int value) {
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
     * Version 14, one below the other streaming status values.
     */
    private static int REQUIRED_PROVIDER_VERSION = 14;
    /**
     * Joined directly after the current mode key to form the stored column name.
     */
    public final static String KEY = "video_streaming_fps";
    public final static int DEFAULT_VALUE = 0;

}
