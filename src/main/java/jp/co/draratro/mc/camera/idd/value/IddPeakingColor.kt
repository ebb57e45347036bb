/*
 * Labels the peaking colour with a PEAKINGCOLOR_ prefix.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor

class IddPeakingColor(val value: PeakingColor) : IddSettingValue {
    override fun toString(): String {
        // White, red and yellow are matched by name, so any other colour, not only blue, is
        // reported as PEAKINGCOLOR_BLUE.
        return when (value) {
            PeakingColor.WHITE -> "PEAKINGCOLOR_WHITE"
            PeakingColor.RED -> "PEAKINGCOLOR_RED"
            PeakingColor.YELLOW -> "PEAKINGCOLOR_YELLOW"
            else -> "PEAKINGCOLOR_BLUE"
        }
    }
}
