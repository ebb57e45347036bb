/*
 * Reports low-light mode as "AUTO" only for LowLightMode.AUTO and as "OFF" for every other mode.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode

class IddNight(val value: LowLightMode) : IddSettingValue {
    override fun toString(): String {
        return when (value) {
            LowLightMode.AUTO -> "AUTO"
            else -> "OFF"
        }
    }
}
