package jp.co.draratro.mc.camera.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.util.capability.ProductsSensorMap;

/**
 * Stateless description of one camera of a product: the sensor it carries, the camera2 id the app
 * opens to use it, and the camera2 id of the lens itself. A lens of a logical multi-camera is
 * opened through the logical id ("0") while its own lens id names the physical camera.
 */
public class CameraInfo {
    private final String mSensorName;
    private final String mOpenCameraId;
    private final String mLensCameraId;
    private final boolean mIsFront;

    public CameraInfo(String sensorName, String openCameraId, String lensCameraId, boolean isFront) {
        mSensorName = sensorName;
        mOpenCameraId = openCameraId;
        mLensCameraId = lensCameraId;
        mIsFront = isFront;
    }

    public String getSensorName() {
        return mSensorName;
    }

    /**
     * @return the camera2 id passed to CameraManager.openCamera
     */
    public String getOpenCameraId() {
        return mOpenCameraId;
    }

    /**
     * @return the camera2 id of the lens, the one whose characteristics describe it
     */
    public String getLensCameraId() {
        return mLensCameraId;
    }

    public boolean isFront() {
        return mIsFront;
    }

    @NonNull
    @Override
    public String toString() {
        return "CameraInfo(" + mSensorName + ", open " + mOpenCameraId + ", lens " + mLensCameraId
                + (mIsFront ? ", front)" : ")");
    }

    /**
     * The cameras the app knows. BACK is the rear multi-camera as a whole; WIDE, TELE and
     * ULTRA_WIDE are its lenses used through it, the _PHYSICAL ids the same lenses opened on their
     * own, and SLOW_MOTION the lens that records high speed video.
     */
    public enum CameraId {
        BACK,
        FRONT,
        WIDE,
        TELE,
        ULTRA_WIDE,
        WIDE_PHYSICAL,
        TELE_PHYSICAL,
        ULTRA_WIDE_PHYSICAL,
        SLOW_MOTION;

        public boolean isFront() {
            return this == FRONT;
        }

        public boolean isPhysicalCameraId() {
            return this == WIDE_PHYSICAL || this == TELE_PHYSICAL || this == ULTRA_WIDE_PHYSICAL;
        }

        /**
         * @return FRONT for the front camera, BACK for every rear one
         */
        public CameraId getFacingId() {
            return isFront() ? FRONT : BACK;
        }

        /**
         * @return the lens id used through the logical camera for a physical id, else this id
         */
        public CameraId toLogical() {
            switch (this) {
                case WIDE_PHYSICAL:
                    return WIDE;
                case TELE_PHYSICAL:
                    return TELE;
                case ULTRA_WIDE_PHYSICAL:
                    return ULTRA_WIDE;
                default:
                    return this;
            }
        }

        /**
         * @return this camera as the running product defines it; a product without this camera,
         * or an unknown one, gives the generic definition
         */
        public CameraInfo getCameraInfo() {
            Map<CameraId, CameraInfo> product = ProductsSensorMap.get(PlatformCapability.getProductName());
            if (product != null && product.containsKey(this)) {
                return product.get(this);
            }
            Map<CameraId, CameraInfo> unknown = ProductsSensorMap.get(ProductsSensorMap.PRODUCT_NAME_UNKNOWN);
            CameraInfo info = unknown.get(this);
            return info != null ? info : unknown.get(isFront() ? FRONT : BACK);
        }

        /**
         * @param name         a constant name as stored, may be null
         * @param defaultValue returned when name is null or names no constant
         */
        public static CameraId convertFrom(@Nullable String name, CameraId defaultValue) {
            if (name == null) {
                return defaultValue;
            }
            try {
                return valueOf(name);
            } catch (IllegalArgumentException e) {
                return defaultValue;
            }
        }
    }
}
