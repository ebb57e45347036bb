/*
 * Enumerates user control kinds, from FUNCTION through ZOOM_SLIDER, plus UNKNOWN.
 */
package jp.co.draratro.mc.camera.idd.value

/**
 * User Control type
 */
enum class IddUserControl {
    FUNCTION,
    DIAL_1,
    MENU,
    PULL_DOWN_MENU,
    HEADER,
    PREVIEW,
    VOLUME_KEY,
    PINCH_IN_OUT,
    ZOOM_SLIDER,
    UNKNOWN
}
