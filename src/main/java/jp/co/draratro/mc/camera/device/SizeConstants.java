/*
 * Holds fixed pixel widths and heights for still-picture and preview sizes as plain public
 * constants with no logic.
 */
package jp.co.draratro.mc.camera.device;

/**
 * Picture and preview size constants
 */
public class SizeConstants {
    public static final String TAG = "SizeConstants";
    /**
     * 4032 x 2688 is a 3:2 frame of 10,838,016 pixels.
     */
    public static final int WIDTH_10MP_FILM = 4032;
    public static final int HEIGHT_10MP_FILM = 2688;
    /**
     * 4032 x 2268 is exactly 16:9.
     */
    public static final int WIDTH_9MP_WIDE = 4032;
    public static final int HEIGHT_9MP_WIDE = 2268;
    public static final int WIDTH_8MP_WIDE = 3840;
    /**
     * Height is declared before width here; the 3000 x 3000 square has 9,000,000 pixels.
     */
    public static final int HEIGHT_9MP_SQUARE = 3000;
    public static final int WIDTH_9MP_SQUARE = 3000;
    /**
     * 4000 x 3000 is 4:3 and exactly 12,000,000 pixels.
     */
    public static final int WIDTH_12MP = 4000;
    public static final int HEIGHT_12MP = 3000;
    /**
     * 2666 is 4000 / 1.5 truncated, so this frame is just under 3:2.
     */
    public static final int WIDTH_10MP_WIDE_MAUNAKEA = 4000;
    public static final int HEIGHT_10MP_WIDE_MAUNAKEA = 2666;
    public static final int WIDTH_9MP_WIDE_MAUNAKEA = 4000;
    public static final int HEIGHT_9MP_WIDE_MAUNAKEA = 2250;
    /**
     * 4032 x 3024 is 4:3 and 12,192,768 pixels.
     */
    public static final int WIDTH_12MP_MILVUS = 4032;
    public static final int HEIGHT_12MP_MILVUS = 3024;
    public static final int WIDTH_9MP_SQUARE_MILVUS = 3024;
    public static final int HEIGHT_9MP_SQUARE_MILVUS = 3024;
    /**
     * 8000 x 6000 is 4:3 and exactly 48,000,000 pixels.
     */
    public static final int WIDTH_48MP = 8000;
    public static final int HEIGHT_48MP = 6000;
    /**
     * The 4K, full HD and HD preview pairs are all 16:9.
     */
    public static final int WIDTH_PREVIEW_4K_UHD = 3840;
    public static final int HEIGHT_PREVIEW_4K_UHD = 2160;
    public static final int WIDTH_PREVIEW_FULL_HD = 1920;
    public static final int HEIGHT_PREVIEW_FULL_HD = 1080;
    public static final int WIDTH_PREVIEW_HD = 1280;
    public static final int HEIGHT_PREVIEW_HD = 720;
    public static final int WIDTH_PREVIEW_VGA = 640;
    public static final int HEIGHT_PREVIEW_VGA = 480;
    public static final int WIDTH_VGA = 640;
    public static final int HEIGHT_VGA = 480;
    /**
     * Height is declared before width; QCIF is 176 x 144.
     */
    public static final int HEIGHT_PREVIEW_QCIF = 144;
    public static final int WIDTH_PREVIEW_QCIF = 176;
}
