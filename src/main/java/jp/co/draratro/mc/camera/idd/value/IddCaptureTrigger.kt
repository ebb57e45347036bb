/*
 * Lists the five sources that can trigger a capture.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddCaptureTrigger {
    CAMERA_KEY,
    VOLUME_KEY,
    SELF_TIMER,
    SW_KEY,
    OTHER
}
