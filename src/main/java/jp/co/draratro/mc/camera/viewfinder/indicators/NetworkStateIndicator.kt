/*
 * Maps the network state and signal level to an icon and shows or hides the ImageView to match.
 * Wi-Fi and mobile pick from the companion's five-entry level arrays by the level's ordinal,
 * Ethernet has one fixed icon, and all other states give no icon.
 */
package jp.co.draratro.mc.camera.viewfinder.indicators

import android.content.Context
import android.view.View
import android.widget.ImageView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.rtmp.NetworkManager

/**
 * The network icon of the streaming indicators: the kind of connection and, for Wi-Fi and mobile,
 * its signal level. Without a connection to show, the icon is hidden.
 */
class NetworkStateIndicator(private val view: ImageView, private val context: Context) {

    fun updateNetworkIcon(networkState: NetworkManager.NetworkState, connectLevel: NetworkManager.ConnectLevel) {
        val iconId = when (networkState) {
            // The ordinal indexes the array directly, so only ordinals 0 to 4 have an icon.
            NetworkManager.NetworkState.WIFI -> WIFI_ICONS[connectLevel.ordinal]
            NetworkManager.NetworkState.CELLULAR -> MOBILE_ICONS[connectLevel.ordinal]
            NetworkManager.NetworkState.ETHERNET -> R.drawable.camera_streaming_header_ethernet_icn
            // The when has no else, so a new NetworkState value must be placed here before this
            // compiles.
            NetworkManager.NetworkState.NO_NETWORK,
            NetworkManager.NetworkState.VPN,
            NetworkManager.NetworkState.ERROR -> null
        }
        if (iconId == null) {
            // The drawable is cleared too, so the hidden view holds no icon from the previous
            // update.
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.setImageDrawable(context.getDrawable(iconId))
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        // Indexed by ConnectLevel, LEVEL_0 to LEVEL_4.
        private val WIFI_ICONS = intArrayOf(
            R.drawable.camera_streaming_header_wifi_level_0_icn,
            R.drawable.camera_streaming_header_wifi_level_1_icn,
            R.drawable.camera_streaming_header_wifi_level_2_icn,
            R.drawable.camera_streaming_header_wifi_level_3_icn,
            R.drawable.camera_streaming_header_wifi_level_4_icn
        )
        /**
         * Kept in the same level order as WIFI_ICONS, so one ordinal means the same level in both
         * arrays.
         */
        private val MOBILE_ICONS = intArrayOf(
            R.drawable.camera_streaming_header_mobile_level_0_icn,
            R.drawable.camera_streaming_header_mobile_level_1_icn,
            R.drawable.camera_streaming_header_mobile_level_2_icn,
            R.drawable.camera_streaming_header_mobile_level_3_icn,
            R.drawable.camera_streaming_header_mobile_level_4_icn
        )
    }
}
