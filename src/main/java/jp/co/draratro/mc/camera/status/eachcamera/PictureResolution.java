package jp.co.draratro.mc.camera.status.eachcamera;

import android.content.ContentValues;
import android.graphics.Rect;

import jp.co.draratro.mc.camera.status.EachCameraStatusValue;

/**
 * Per-camera still picture size. The size is stored as text, width "x" height, e.g. "1920x1080".
 */
public class PictureResolution implements EachCameraStatusValue {

    private final String mValueString;

    public PictureResolution(Rect size) {
        mValueString = size.width() + "x" + size.height();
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

    public static final String KEY = "picture_resolution";

    /**
     * No size: "0x0".
     */
    public static final Rect DEFAULT_VALUE = new Rect(0, 0, 0, 0);
}
