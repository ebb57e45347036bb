/*
 * Reduces a ComputationalMode to a two-state setting string.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode

class IddComputationalMode(val value: ComputationalMode) : IddSettingValue {
    override fun toString(): String {
        return when (value) {
            // Only ON maps to AUTO, and every other mode reports OFF.
            ComputationalMode.ON -> "AUTO"
            else -> "OFF"
        }
    }
}
