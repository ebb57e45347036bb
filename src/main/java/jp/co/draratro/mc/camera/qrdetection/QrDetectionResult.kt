package jp.co.draratro.mc.camera.qrdetection

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import jp.co.draratro.mc.camera.idd.event.IddQrCodeTransitedEvent
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.messagedialog.DialogId

/**
 * Holds the last read QR code and carries out its action when the user taps the hint: opens the
 * URL, joins the Wi-Fi network or hands the Matter code to Google Play services.
 */
class QrDetectionResult(
    private val mContext: Context,
    private val mQrCodeScanner: QrCodeScanner
) {

    var mParsedResult: ParsedResult? = null

    enum class ParsedResultType {
        URL,
        WIFI,
        MATTER,
        MATTER_GMS_FAILED,
        OTHER
    }

    /**
     * The classified QR code text. A URL or Matter code keeps its text in url; a Wi-Fi code keeps
     * the fields of its network.
     */
    class ParsedResult private constructor(
        val url: String?,
        val encryptionType: String?,
        val ssid: String?,
        val password: String?,
        val isHidden: Boolean,
        val parsedResultType: ParsedResultType
    ) {
        constructor(url: String, parsedResultType: ParsedResultType) :
                this(url, null, null, null, false, parsedResultType)

        constructor(parsedResultType: ParsedResultType) :
                this(null, null, null, null, false, parsedResultType)

        constructor(
            encryptionType: String?,
            ssid: String?,
            password: String?,
            isHidden: Boolean,
            parsedResultType: ParsedResultType
        ) : this(null, encryptionType, ssid, password, isHidden, parsedResultType)

        val isWifi: Boolean
            get() = parsedResultType == ParsedResultType.WIFI
    }

    /**
     * Called once a read code is stored. The scan goes on for the next code.
     */
    fun notifyQrDetect() {
        mQrCodeScanner.start()
    }

    /**
     * Carries out the action of the stored result, as the user tapped its hint.
     */
    fun handleResult() {
        val result = mParsedResult ?: return
        when (result.parsedResultType) {
            ParsedResultType.URL -> {
                val url = result.url ?: return
                var uri = Uri.parse(url).normalizeScheme()
                // A URL read without a scheme, such as "www.example.com", opens as http.
                if (uri.scheme == null) {
                    uri = Uri.parse("http://$url")
                }
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            ParsedResultType.WIFI -> {
                if (!isWifiEnabled()) {
                    mQrCodeScanner.requestShowDialog(DialogId.CONNECT_WIFI_SETTING)
                } else {
                    mQrCodeScanner.requestShowDialog(DialogId.APPLICATION_NOTIFICATION_NETWORK)
                }
            }
            ParsedResultType.MATTER -> {
                val code = result.url ?: return
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(code))
                    .setPackage(GMS_PACKAGE))
            }
            else -> CamLog.d("No action for QR code type " + result.parsedResultType)
        }
    }

    /**
     * Joins the Wi-Fi network of the stored result. While Wi-Fi is off, the dialog that leads to
     * the Wi-Fi panel is requested instead.
     */
    fun handleWifiResult() {
        val result = mParsedResult
        if (result == null || !result.isWifi || result.ssid == null) {
            CamLog.d("No Wi-Fi network to connect")
            return
        }
        if (!isWifiEnabled()) {
            mQrCodeScanner.requestShowDialog(DialogId.CONNECT_WIFI_SETTING)
            return
        }
        val type = result.encryptionType
        val config: WifiConfiguration = when {
            type.isNullOrEmpty() ||
                    type.equals(WifiConnectionHelper.WIFI_RESULT_TYPE_NOPASS, ignoreCase = true) ->
                WifiConnectionHelper.changeNetworkUnEncrypted(result)
            type.equals(WifiConnectionHelper.WIFI_RESULT_TYPE_WEP, ignoreCase = true) ->
                WifiConnectionHelper.changeNetworkWEP(result)
            type.equals(WifiConnectionHelper.WIFI_RESULT_TYPE_WPA, ignoreCase = true) ||
                    type.equals(WifiConnectionHelper.WIFI_RESULT_TYPE_WPA2, ignoreCase = true) ->
                WifiConnectionHelper.changeNetworkWPA(result)
            type.equals(WifiConnectionHelper.WIFI_RESULT_TYPE_SAE, ignoreCase = true) ->
                WifiConnectionHelper.changeNetworkWPA(result).apply {
                    setSecurityParams(WifiConfiguration.SECURITY_TYPE_SAE)
                }
            else -> {
                CamLog.w("Unsupported Wi-Fi security type: $type")
                return
            }
        }
        val wifiManager = getWifiManager() ?: return
        val networkId = wifiManager.addNetwork(config)
        if (networkId == -1) {
            CamLog.w("Failed to add Wi-Fi network " + config.SSID)
            return
        }
        wifiManager.enableNetwork(networkId, true)
    }

    private fun getWifiManager(): WifiManager? =
        mContext.applicationContext.getSystemService(WifiManager::class.java)

    private fun isWifiEnabled(): Boolean = getWifiManager()?.isWifiEnabled == true

    private fun startActivity(intent: Intent) {
        try {
            mContext.startActivity(intent)
            IddQrCodeTransitedEvent().send()
        } catch (e: ActivityNotFoundException) {
            CamLog.w("No activity for QR code: " + intent.data, e)
        }
    }

    companion object {
        private const val GMS_PACKAGE = "com.google.android.gms"
    }
}
