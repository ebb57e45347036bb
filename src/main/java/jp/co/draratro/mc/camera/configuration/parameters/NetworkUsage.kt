/*
 * Defines the network usage setting under CommonSettings.NETWORK_USAGE. The stored value is the
 * constant's name, no constant has an icon id, and each one shows its current value.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings

public enum class NetworkUsage(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    WIFI_ONLY(-1, R.string.camera_strings_network_usage_wifi_only_txt),
    ANY_NETWORK(-1, R.string.camera_strings_network_usage_any_network_txt);
    override fun getSettingKey() = CommonSettings.NETWORK_USAGE
    override fun getIconId() = mIconId
    override fun getTextId() = mTextId
    override fun getValue(): String = toString()
    override fun getName(): String = javaClass.name
    override fun isCurrentValueVisible() = true
    public companion object {
        @JvmStatic
        fun getOptions(): Array<NetworkUsage> {
            // Builds a new array on each call, in the order WIFI_ONLY, ANY_NETWORK.
            val options = ArrayList<NetworkUsage>()
            options.add(WIFI_ONLY)
            options.add(ANY_NETWORK)
            return options.toTypedArray()
        }
        /**
         * WIFI_ONLY is used when nothing is stored.
         */
        @JvmStatic
        val defaultValue = WIFI_ONLY
    }
}
