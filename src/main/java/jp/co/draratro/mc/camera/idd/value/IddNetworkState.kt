/*
 * Formats a network state code with its level; for example, state 2 with level 3 gives
 * "CELLULAR_3", and any code other than 1 or 2 gives "NO_NETWORK".
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.idd.core.IddString

class IddNetworkState(val state: Int = 0, val level: Int = 0) : IddString {
    override fun toString(): String {
        return when (state) {
            1 -> "WIFI_$level"
            2 -> "CELLULAR_$level"
            else -> "NO_NETWORK"
        }
    }
}
