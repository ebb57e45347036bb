package jp.co.draratro.mc.camera.configuration;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;

/**
 * Named capturing and display modes the pro mode screen compares the current settings with.
 */
public class CameraConfiguration {
    /**
     * Taking still pictures.
     */
    public static final CapturingMode CAPTURING_MODE_STILL = CapturingMode.PHOTO_BASIC;

    /**
     * Recording video.
     */
    public static final CapturingMode CAPTURING_MODE_MOVIE = CapturingMode.VIDEO_BASIC;

    /**
     * Recording video at once, without a preview first.
     */
    public static final CapturingMode CAPTURING_MODE_REC_MOVIE = CapturingMode.QUICK_RECORD;

    /**
     * The finder with its photo information shown.
     */
    public static final DisplayMode DISPLAY_MODE_PHOTO = DisplayMode.STANDBY;

    /**
     * The finder with the custom set of information shown.
     */
    public static final DisplayMode DISPLAY_MODE_PREVIEW = DisplayMode.CUSTOM;

    private CameraConfiguration() {
    }
}
