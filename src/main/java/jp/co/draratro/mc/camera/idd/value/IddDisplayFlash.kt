/*
 * Maps a DisplayFlash to a setting string.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash

/**
 * Because value is a var, toString follows any later reassignment, and modes other than AUTO and
 * ON report OFF.
 */
class IddDisplayFlash(var value: DisplayFlash) : IddSettingValue {
    override fun toString() = when (value) {
        DisplayFlash.DISPLAY_AUTO -> "AUTO"
        DisplayFlash.DISPLAY_ON -> "FILL_FLASH"
        else -> "OFF"
    }
}
