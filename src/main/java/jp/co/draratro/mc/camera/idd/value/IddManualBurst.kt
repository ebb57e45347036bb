package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.idd.core.IddString

/**
 * Burst shot count; 0 means manual burst is off.
 */
class IddManualBurst(val value: Int = 0) : IddString {
    override fun toString(): String {
        // For example, 5 gives "5_Shorts"; zero or any negative count gives "False".
        return if (value > 0) "${value}_Shorts" else "False"
    }
}
