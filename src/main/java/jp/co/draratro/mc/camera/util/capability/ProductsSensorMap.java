/*
 * Holds a static table from product name to that product's CameraInfo per camera role, filled once
 * in the static initializer. PlatformCapabilityList walks getAll() in insertion order and matches
 * each table's sensor names and lens ids against the device. The Unknown table comes first and is
 * skipped during matching, serving as the fallback.
 */
package jp.co.draratro.mc.camera.util.capability;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.draratro.mc.camera.device.CameraInfo;

/**
 * Sensor name map by production name.
 * Note: Please use CameraInfo only define stateless data.
 */
public class ProductsSensorMap {

    public static final String PRODUCT_NAME_UNKNOWN = "Unknown";
    public static final String PRODUCT_NAME_PDX_223 = "PDX-223";
    public static final String PRODUCT_NAME_PDX_224 = "PDX-224";
    public static final String PRODUCT_NAME_PDX_234 = "PDX-234";
    public static final String PRODUCT_NAME_PDX_237 = "PDX-237";
    public static final String PRODUCT_NAME_PDX_245 = "PDX-245";

    /**
     * A LinkedHashMap keeps put order, so when a device satisfies several tables the one put
     * earlier wins.
     */
    private static Map<String, Map<CameraInfo.CameraId, CameraInfo>> sMap = new LinkedHashMap<>();
    static {
        // Every Unknown entry has the same sensor name; matching skips this table, so it only
        // serves as default data.
        sMap.put(PRODUCT_NAME_UNKNOWN, new ConcurrentHashMap<CameraInfo.CameraId, CameraInfo>() {{
            put(CameraInfo.CameraId.BACK, new CameraInfo("UNKNOWN", "0", "0", false));
            put(CameraInfo.CameraId.FRONT, new CameraInfo("UNKNOWN", "1", "1", true));
            put(CameraInfo.CameraId.WIDE, new CameraInfo("UNKNOWN", "0", "2", false));
            put(CameraInfo.CameraId.TELE, new CameraInfo("UNKNOWN", "0", "3", false));
            put(CameraInfo.CameraId.ULTRA_WIDE, new CameraInfo("UNKNOWN", "0", "4", false));
        }});
        // Each inner map is an anonymous ConcurrentHashMap subclass filled by an instance
        // initializer, so null keys and null values would be rejected with an exception.
        sMap.put(PRODUCT_NAME_PDX_223, new ConcurrentHashMap<CameraInfo.CameraId, CameraInfo>() {{
            put(CameraInfo.CameraId.BACK, new CameraInfo("SMC12BX2", "0", "0", false));
            put(CameraInfo.CameraId.FRONT, new CameraInfo("SUN12BS0", "1", "1", true));
            put(CameraInfo.CameraId.WIDE, new CameraInfo("SEM12BC4", "0", "2", false));
            // Holds the same values as the SLOW_MOTION entry below, so during matching both check
            // the same pair.
            put(CameraInfo.CameraId.WIDE_PHYSICAL, new CameraInfo("SEM12BC4", "2", "2", false));
            put(CameraInfo.CameraId.SLOW_MOTION, new CameraInfo("SEM12BC4", "2", "2", false));
            put(CameraInfo.CameraId.TELE, new CameraInfo("LGI12BC0", "0", "3", false));
            put(CameraInfo.CameraId.TELE_PHYSICAL, new CameraInfo("LGI12BC0", "3", "3", false));
            put(CameraInfo.CameraId.ULTRA_WIDE, new CameraInfo("SEM12BC5", "0", "4", false));
            put(CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL, new CameraInfo("SEM12BC5", "4", "4", false));
        }});
        sMap.put(PRODUCT_NAME_PDX_224, new ConcurrentHashMap<CameraInfo.CameraId, CameraInfo>() {{
            put(CameraInfo.CameraId.BACK, new CameraInfo("SMC12BX3", "0", "0", false));
            put(CameraInfo.CameraId.FRONT, new CameraInfo("SUN12BS0", "1", "1", true));
            put(CameraInfo.CameraId.WIDE, new CameraInfo("SEM12BC6", "0", "2", false));
            put(CameraInfo.CameraId.WIDE_PHYSICAL, new CameraInfo("SEM12BC6", "2", "2", false));
            put(CameraInfo.CameraId.SLOW_MOTION, new CameraInfo("SEM12BC6", "2", "2", false));
            put(CameraInfo.CameraId.TELE, new CameraInfo("SEM12BC7", "0", "3", false));
            put(CameraInfo.CameraId.TELE_PHYSICAL, new CameraInfo("SEM12BC7", "3", "3", false));
            put(CameraInfo.CameraId.ULTRA_WIDE, new CameraInfo("SEM12BC8", "0", "4", false));
            put(CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL, new CameraInfo("SEM12BC8", "4", "4", false));
        }});
        sMap.put(PRODUCT_NAME_PDX_234, new ConcurrentHashMap<CameraInfo.CameraId, CameraInfo>() {{
            put(CameraInfo.CameraId.BACK, new CameraInfo("SMC12BX4", "0", "0", false));
            put(CameraInfo.CameraId.FRONT, new CameraInfo("SUN12BS0", "1", "1", true));
            put(CameraInfo.CameraId.WIDE, new CameraInfo("SEM52BC0", "0", "2", false));
            put(CameraInfo.CameraId.WIDE_PHYSICAL, new CameraInfo("SEM52BC0", "2", "2", false));
            put(CameraInfo.CameraId.SLOW_MOTION, new CameraInfo("SEM52BC0", "2", "2", false));
            put(CameraInfo.CameraId.TELE, new CameraInfo("LGI12BC0", "0", "3", false));
            put(CameraInfo.CameraId.TELE_PHYSICAL, new CameraInfo("LGI12BC0", "3", "3", false));
            put(CameraInfo.CameraId.ULTRA_WIDE, new CameraInfo("SEM12BC9", "0", "4", false));
            put(CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL, new CameraInfo("SEM12BC9", "4", "4", false));
        }});
        // This table has six entries and no TELE, TELE_PHYSICAL or SLOW_MOTION entries, so fewer
        // pairs are needed to match it.
        sMap.put(PRODUCT_NAME_PDX_237, new ConcurrentHashMap<CameraInfo.CameraId, CameraInfo>() {{
            put(CameraInfo.CameraId.BACK, new CameraInfo("SMC12BX5", "0", "0", false));
            put(CameraInfo.CameraId.FRONT, new CameraInfo("SUN12BS1", "1", "1", true));
            put(CameraInfo.CameraId.WIDE, new CameraInfo("SEM52BC0", "0", "2", false));
            put(CameraInfo.CameraId.WIDE_PHYSICAL, new CameraInfo("SEM52BC0", "2", "2", false));
            put(CameraInfo.CameraId.ULTRA_WIDE, new CameraInfo("SEM12BC9", "0", "3", false));
            put(CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL, new CameraInfo("SEM12BC9", "3", "3", false));
        }});
        sMap.put(PRODUCT_NAME_PDX_245, new ConcurrentHashMap<CameraInfo.CameraId, CameraInfo>() {{
            put(CameraInfo.CameraId.BACK, new CameraInfo("SMC12BX6", "0", "0", false));
            put(CameraInfo.CameraId.FRONT, new CameraInfo("SUN12BS0", "1", "1", true));
            put(CameraInfo.CameraId.WIDE, new CameraInfo("SEM52BC0", "0", "2", false));
            put(CameraInfo.CameraId.WIDE_PHYSICAL, new CameraInfo("SEM52BC0", "2", "2", false));
            put(CameraInfo.CameraId.TELE, new CameraInfo("LGI12BC1", "0", "3", false));
            put(CameraInfo.CameraId.TELE_PHYSICAL, new CameraInfo("LGI12BC1", "3", "3", false));
            put(CameraInfo.CameraId.ULTRA_WIDE, new CameraInfo("SEM12BC9", "0", "4", false));
            put(CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL, new CameraInfo("SEM12BC9", "4", "4", false));
        }});
    }

    /**
     * Gets camera info list by production name.
     * @param productName production name
     * @return camera info list of production
     */
    public static Map<CameraInfo.CameraId, CameraInfo> get(String productName) {
        // Returns null for a name that is not one of the keys.
        return sMap.get(productName);
    }

    /**
     * Gets camera info list including all production.
     * @return camera info list of all production
     */
    public static Map<String, Map<CameraInfo.CameraId, CameraInfo>> getAll() {
        // Returns the live map, not a copy, so callers share it with this class.
        return sMap;
    }
}
