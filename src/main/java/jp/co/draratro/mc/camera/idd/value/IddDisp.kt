/*
 * Maps each DisplayMode to its setting string, renaming STANDBY to HEADER_ONLY and HIDDEN to OFF.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode

class IddDisp(val value: DisplayMode) : IddSettingValue {
    override fun toString() = when (value) {
        DisplayMode.STANDBY -> "HEADER_ONLY"
        DisplayMode.HIDDEN -> "OFF"
        DisplayMode.CUSTOM -> "CUSTOM"
    }
}
