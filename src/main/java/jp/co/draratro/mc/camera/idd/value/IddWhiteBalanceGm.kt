package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance

/**
 * Internal Definition for White Balance Setting.
 *
 * @property gm value of green/magenta of White Balance Setting.
 */
class IddWhiteBalanceGm(val gm: Float) {

    override fun toString(): String {
        return when {
            gm > 0.0f -> WhiteBalance.getGmDisplayText(gm)
            // Only exactly 0.0f prints ZERO; positive and negative both use the green/magenta
            // display text.
            gm == 0.0f -> "ZERO"
            else -> WhiteBalance.getGmDisplayText(gm)
        }
    }
}
