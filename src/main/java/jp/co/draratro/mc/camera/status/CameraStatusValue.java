package jp.co.draratro.mc.camera.status;

import android.content.ContentValues;

/**
 * Represents the status of the camera app as this is stored into the CameraStatusProvider.
 */
public interface CameraStatusValue {
    /**
     * Get the key string of this CameraStatusValue at storing to the provider.
     */
    String getKey();

    /**
     * Get the corresponding string representation of this CameraStatusValue at storing to the provider.
     */
    String getValueForDebug();

    /**
     * The minimum version of client or (third-party) camera app need to support the CameraStatusValue.
     */
    int minRequiredVersion();

    /**
     * Put in the ContentValues instance with the <code>key</code> from {@link #getKey()}
     * and the values of the instance.
     *
     * @param values     the ContentValues instance to be supplied to the provider.
     * @param currentKey the key represents the current mode.
     */
    void putInto(ContentValues values, String currentKey);
}
