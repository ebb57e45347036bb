package jp.co.draratro.mc.camera.status.global;

import android.content.ContentValues;

import java.util.Locale;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.status.GlobalCameraStatusValue;

/**
 * The built-in camera that the app has opened, stored as the lower-case camera id name, e.g.
 * "wide". An empty text means no camera is open.
 */
public class BuiltInCameraIds implements GlobalCameraStatusValue {

    private final String mValueString;

    public BuiltInCameraIds(CameraInfo.CameraId cameraId) {
        mValueString = cameraId.name().toLowerCase(Locale.US);
    }

    private BuiltInCameraIds(String valueString) {
        mValueString = valueString;
    }

    /**
     * The value published when no camera is open.
     */
    public static BuiltInCameraIds createDefault() {
        return new BuiltInCameraIds(DEFAULT_VALUE);
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public String getValueForDebug() {
        return mValueString;
    }

    /**
     * Minimum version of CameraStatusProvider to deal with this (meta)data.
     */
    @Override
    public int minRequiredVersion() {
        return REQUIRED_PROVIDER_VERSION;
    }

    @Override
    public void putInto(ContentValues values, String currentKey) {
        values.put(currentKey + getKey(), mValueString);
    }

    private static int REQUIRED_PROVIDER_VERSION = 1;

    public static final String KEY = "built_in_camera_ids";

    public static final String DEFAULT_VALUE = "";
}
