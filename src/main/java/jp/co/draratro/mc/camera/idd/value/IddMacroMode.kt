/*
 * Reports macro mode as "AUTO" only for MacroMode.AUTO; every other mode is reported as "OFF".
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.MacroMode

class IddMacroMode(val value: MacroMode) : IddSettingValue {
    override fun toString(): String {
        return when (value) {
            MacroMode.AUTO -> "AUTO"
            else -> "OFF"
        }
    }
}
