/*
 * Wraps a focus area setting as an IddSettingValue and turns it into a text label in toString.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.FocusArea

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.FocusArea]
 * @param value focus area setting
 */
class IddFocusArea(
        val value: FocusArea
): IddSettingValue {

    /**
     * CENTER keeps its name and MULTI reports "WIDE". Any other FocusArea value, including one
     * added later, reports "UNKNOWN".
     */
    override fun toString(): String {
        return when(value){
            FocusArea.CENTER -> "CENTER"
            FocusArea.MULTI -> "WIDE"
            else -> "UNKNOWN"
        }
    }
}
