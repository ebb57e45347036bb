/*
 * Enumerates thermal event kinds, split by startup versus running and by cooling level.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddThermalEventType {
    FAIL_TO_START,
    FORCE_QUIT,
    HEATED_OVER_COOLING_LOW_ON_STARTUP,
    HEATED_OVER_COOLING_LOW,
    HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP,
    HEATED_OVER_COOLING_ULTRA_LOW,
    UNKNOWN
}
