/*
 * Tracks the device's connection type and a 0–4 signal level, and pushes both to registered
 * listeners. Two sources feed it. The default-network callback, active between
 * registerNetworkCallback and unregisterNetworkCallback, re-reads the active network's
 * capabilities. A telephony signal callback, registered at construction, stores new cellular
 * signal strength. Both paths end in updateConnectState, which derives connectLevel from the
 * cached values and then notifies every listener while this object's monitor is held.
 */
package jp.co.draratro.mc.camera.rtmp

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import java.util.concurrent.CopyOnWriteArrayList

import jp.co.draratro.mc.camera.CameraApplication

/**
 * Monitors network status.
 */
class NetworkManager(
    private val context: Context
) {
    /** Network state. */
    enum class NetworkState {
        /** Unconnected. */
        NO_NETWORK,

        /** Connected to Wi-Fi. */
        WIFI,

        /** Connected to Cellular. */
        CELLULAR,

        /** Connected to Ethernet. */
        ETHERNET,

        /** Connected to VPN. */
        VPN,

        /** Error. */
        ERROR
    }

    /** Connect level. */
    enum class ConnectLevel {
        /** Level 0. */
        LEVEL_0,

        /** Level 1. */
        LEVEL_1,

        /** Level 2. */
        LEVEL_2,

        /** Level 3. */
        LEVEL_3,

        /** Level 4. */
        LEVEL_4;
    }

    /**
     * Receives the current state and level after every recomputation, and once right after
     * registering, even if nothing changed.
     */
    interface NetworkStateListener {
        fun onConnectStateChanged(networkState: NetworkState, connectLevel: ConnectLevel)
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Status of Connection. */
    var connectLevel = ConnectLevel.LEVEL_0

    /**
     * Copy-on-write, so notifyNetworkState can iterate while listeners are added or removed from
     * another thread.
     */
    private val networkStateListeners = CopyOnWriteArrayList<NetworkStateListener>()

    /**
     * Created on first access from the application context. Construction registers the signal
     * callback at once, but network monitoring waits for registerNetworkCallback.
     */
    companion object {
        @JvmStatic
        val instance = NetworkManager(CameraApplication.getContext())
    }

    inner class SignalStrengthsListenerImpl : TelephonyCallback(),
        TelephonyCallback.SignalStrengthsListener {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            // Locks the outer manager, the same monitor the @Synchronized methods use, so the
            // cached signal strength and the level are updated together.
            synchronized(this@NetworkManager) {
                instance.signalStrength = signalStrength
                updateConnectState()
            }
        }
    }

    /**
     * Null until the first capabilitiesChanged; while null, getNetworkState reports NO_NETWORK and
     * connectLevel stays LEVEL_0.
     */
    private var networkCapabilities: NetworkCapabilities? = null
    private var signalStrength: SignalStrength? = null
    /**
     * Both overrides ignore the values passed in and re-query the active network, so the cached
     * state reflects what ConnectivityManager reports now.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            capabilitiesChanged()
        }

        override fun onLost(network: Network) {
            capabilitiesChanged()
        }
    }

    /**
     * The main executor makes signal updates run on the main thread.
     */
    init {
        telephonyManager.registerTelephonyCallback(
            context.mainExecutor,
            SignalStrengthsListenerImpl()
        )
    }

    /**
     * Start to monitor network status.
     */
    @SuppressLint("MissingPermission")
    fun registerNetworkCallback() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        // Computes the state immediately instead of waiting for the first callback.
        capabilitiesChanged()
    }

    /**
     * Stop monitoring network status.
     */
    fun unregisterNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Register network status change listener.
     */
    fun registerNetworkStateListener(networkStateListener: NetworkStateListener) {
        // Duplicates are ignored; every registered listener, not just the new one, then receives
        // the current state.
        networkStateListeners.addIfAbsent(networkStateListener)
        notifyNetworkState()
    }

    /**
     * Remove network status change listener.
     */
    fun unregisterNetworkStateListener(networkStateListener: NetworkStateListener) {
        networkStateListeners.remove(networkStateListener)
    }

    /**
     * Get Current network state.
     */
    fun getNetworkState(): NetworkState {
        // Only a network that has internet and is validated counts; transports are checked Wi-Fi
        // first, then cellular, then ethernet.
        networkCapabilities?.let { networkCapabilities ->
            val isCapabilityInternet = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
            val isCapabilityValidated = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
            val isTransportWifi = networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            )
            val isTransportCellular = networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
            val isTransportEthernet = networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            )
            val isTransportVpn = networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_VPN
            )

            if (isCapabilityInternet && isCapabilityValidated) {
                if (isTransportWifi) {
                    // VPN is reported only when it rides on Wi-Fi. A VPN with cellular transport
                    // is reported as CELLULAR, and one with no other listed transport falls to
                    // NO_NETWORK.
                    return if (isTransportVpn) {
                        NetworkState.VPN
                    } else {
                        // Wi-Fi without WifiInfo transport info gives no RSSI to measure, so it is
                        // flagged ERROR.
                        if (networkCapabilities.transportInfo is WifiInfo
                        ) {
                            NetworkState.WIFI
                        } else {
                            NetworkState.ERROR
                        }
                    }
                } else if (isTransportCellular) {
                    return NetworkState.CELLULAR
                } else if (isTransportEthernet) {
                    return NetworkState.ETHERNET
                }
            }
            // Reached when internet or validation is missing, or when no recognised transport
            // matches.
            return NetworkState.NO_NETWORK
        }

        return NetworkState.NO_NETWORK
    }

    /**
     * Re-reads the active network's capabilities and signal strength.
     */
    @Synchronized
    fun capabilitiesChanged() {
        // If no capabilities are returned, the cached value becomes null and the state reads as
        // NO_NETWORK.
        this.networkCapabilities = this.connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // Refreshed here as well, so a cellular level is available before the first telephony
        // callback.
        this.signalStrength = telephonyManager.signalStrength
        updateConnectState()
    }

    /**
     * Recomputes the state for each listener while holding the monitor, so listener code runs
     * under the manager's lock.
     */
    @Synchronized
    private fun notifyNetworkState() {
        networkStateListeners.forEach {
            it.onConnectStateChanged(getNetworkState(), connectLevel)
        }
    }

    @SuppressLint("MissingPermission")
    @Synchronized
    private fun updateConnectState() {
        val networkState = getNetworkState()
        // Connected states without a measured signal (ethernet, VPN, error) get LEVEL_0, just like
        // no network.
        connectLevel = when (networkState) {
            NetworkState.NO_NETWORK,
            NetworkState.ETHERNET,
            NetworkState.VPN,
            NetworkState.ERROR
            -> ConnectLevel.LEVEL_0
            NetworkState.CELLULAR -> {
                // A null strength or any level outside 0–4 maps to LEVEL_0; for example, level 3
                // gives LEVEL_3.
                when (signalStrength?.level) {
                    0 -> ConnectLevel.LEVEL_0
                    1 -> ConnectLevel.LEVEL_1
                    2 -> ConnectLevel.LEVEL_2
                    3 -> ConnectLevel.LEVEL_3
                    4 -> ConnectLevel.LEVEL_4
                    else -> ConnectLevel.LEVEL_0
                }
            }
            NetworkState.WIFI -> {
                networkCapabilities?.let {
                    // Without WifiInfo, the RSSI defaults to 0, which is passed to
                    // calculateSignalLevel as is.
                    val rssi = if (it.transportInfo is WifiInfo) {
                        (it.transportInfo as WifiInfo).rssi
                    } else {
                        0
                    }
                    // Same mapping as cellular: levels 0–4 map one to one, and anything larger
                    // becomes LEVEL_0.
                    when (wifiManager.calculateSignalLevel(rssi)) {
                        0 -> ConnectLevel.LEVEL_0
                        1 -> ConnectLevel.LEVEL_1
                        2 -> ConnectLevel.LEVEL_2
                        3 -> ConnectLevel.LEVEL_3
                        4 -> ConnectLevel.LEVEL_4
                        else -> ConnectLevel.LEVEL_0
                    }
                } ?: ConnectLevel.LEVEL_0
            }
        }
        // Listeners are notified on every recomputation, whether or not the state or level
        // changed.
        notifyNetworkState()
    }
}
