/*
 * Fixed JPEG, EXIF thumbnail and dequeue limits shared by the device states.
 */
package jp.co.draratro.mc.camera.device.state;

public class DeviceStateConstants {
    /**
     * JPEG qualities on the 0–100 encoder scale, from finest to most compressed.
     */
    public static final int JPEG_QUALITY_FINE = 97;
    public static final int JPEG_QUALITY_STANDARD = 93;
    public static final int JPEG_QUALITY_ECONOMY = 85;
    public static final int EXIF_THUMBNAIL_WIDTH = 160;
    public static final int EXIF_THUMBNAIL_HEIGHT = 120;
    public static final int EXIF_THUMBNAIL_QUALITY = 80;

    public static final int MAX_JPEG_DEQUEUE_NUM = 60;
    public static final int MAX_RAW_DEQUEUE_NUM = 24;
}
