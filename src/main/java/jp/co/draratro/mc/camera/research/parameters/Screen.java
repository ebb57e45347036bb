/*
 * Lists the camera screens as plain enum constants, with no fields or behaviour.
 */
package jp.co.draratro.mc.camera.research.parameters;

/* Screen関連情報 */
public enum Screen {

    SUPERIOR_AUTO_MAIN,
    SUPERIOR_AUTO_WIDE,
    SUPERIOR_AUTO_FRONT,
    MANUAL_MAIN,
    MANUAL_FRONT,
    VIDEO_MAIN,
    VIDEO_WIDE,
    VIDEO_FRONT,
    SLOW_MOTION,
    PANORAMA,
}
