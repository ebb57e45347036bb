package jp.co.draratro.mc.camera.status.eachcamera;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;
import jp.co.draratro.mc.camera.status.IntegerValue;

/**
 * Per-camera maximum preview frame rate, stored as an integer.
 */
public class PreviewMaxFps extends IntegerValue implements EachCameraStatusValue {

    public PreviewMaxFps(int value) {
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

    private static int REQUIRED_PROVIDER_VERSION = 1;

    public final static String KEY = "preview_max_fps";
    public final static int DEFAULT_VALUE = 0;
}
