package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance

/**
 * Internal Definition for White Balance Setting.
 *
 * @property ab value of blue/amber of White Balance Setting.
 */
class IddWhiteBalanceAB(val ab: Float) {

    override fun toString(): String {
        return when {
            ab > 0.0f -> WhiteBalance.getAbDisplayText(ab)
            // Only exactly 0.0f prints ZERO; either sign uses the blue/amber display text.
            ab == 0.0f -> "ZERO"
            else -> WhiteBalance.getAbDisplayText(ab)
        }
    }
}
