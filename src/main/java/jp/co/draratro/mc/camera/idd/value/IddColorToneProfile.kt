/*
 * Wraps a ColorToneProfile as a setting value whose string form names the profile.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile

class IddColorToneProfile(val value: ColorToneProfile) : IddSettingValue {
    /**
     * This when has no else branch, so adding a ColorToneProfile constant stops compilation until
     * it is mapped here.
     */
    override fun toString() = when (value) {
        ColorToneProfile.CREATIVE_LOOK_ST -> "CREATIVE_LOOK_ST"
        ColorToneProfile.CREATIVE_LOOK_NT -> "CREATIVE_LOOK_NT"
        ColorToneProfile.CREATIVE_LOOK_VV -> "CREATIVE_LOOK_VV"
        ColorToneProfile.CREATIVE_LOOK_FL -> "CREATIVE_LOOK_FL"
        ColorToneProfile.CREATIVE_LOOK_IN -> "CREATIVE_LOOK_IN"
        ColorToneProfile.CREATIVE_LOOK_SH -> "CREATIVE_LOOK_SH"
        ColorToneProfile.S_CINETONE -> "S_CINETONE"
    }
}
