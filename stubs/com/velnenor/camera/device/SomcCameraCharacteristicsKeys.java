/*
 * Stand-in for com.velnenor.camera.device.SomcCameraCharacteristicsKeys, the vendor's camera
 * characteristics keys. Built the same way as the tree's SomcCaptureRequestKeys: the key is made by
 * reflection from its tag name. A camera that does not report it returns null, so product
 * detection finds no known sensor.
 */
package com.velnenor.camera.device;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraCharacteristics.Key;

@SuppressWarnings("unchecked")
public final class SomcCameraCharacteristicsKeys {

    /**
     * Builds one characteristics key from its name and value class through the (String, Class)
     * constructor of CameraCharacteristics.Key. Any failure prints the stack trace and gives null.
     */
    private static Key<?> keyConstructor(String name, Class<?> classT) {
        try {
            return (CameraCharacteristics.Key<?>) Class.forName("android.hardware.camera2.CameraCharacteristics$Key")
                    .getConstructor(String.class, Class.class).newInstance(name, classT);
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * <p>Name of the image sensor.</p>
     *
     * @see CameraCharacteristics.Key
     */
    public static final Key<String> SONYMOBILE_INFO_SENSOR_NAME = (CameraCharacteristics.Key<String>) keyConstructor("com.velnenor.info.sensorName", String.class);
}
