/*
 * Wraps a WhiteBalance choice as a setting value whose text form is a fixed label for each mode.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance

/**
 * Internal Definition for White Balance Setting.
 *
 * @property value instance of underlying enum.
 */
class IddWhiteBalance(val value: WhiteBalance) : IddSettingValue {

    /**
     * The when has no else branch, so it must name every WhiteBalance constant, and a new constant
     * needs a label here before this compiles.
     */
    override fun toString(): String {
        return when (value) {
            WhiteBalance.AUTO -> "AUTO"
            WhiteBalance.DAYLIGHT -> "DAYLIGHT"
            WhiteBalance.SHADE -> "SHADE"
            // Unlike AUTO or SHADE, this label differs from the constant name, as do the TEMP_ and
            // CUSTOM_ labels below.
            WhiteBalance.CLOUDY_DAYLIGHT -> "CLOUDY"
            WhiteBalance.INCANDESCENT -> "INCANDESCENT"
            WhiteBalance.FLUORESCENT -> "FLUORESCENT"
            WhiteBalance.TEMPERATURE1 -> "TEMP_1"
            WhiteBalance.TEMPERATURE2 -> "TEMP_2"
            WhiteBalance.TEMPERATURE3 -> "TEMP_3"
            WhiteBalance.CUSTOM1 -> "CUSTOM_1"
            WhiteBalance.CUSTOM2 -> "CUSTOM_2"
            WhiteBalance.CUSTOM3 -> "CUSTOM_3"
        }
    }
}
