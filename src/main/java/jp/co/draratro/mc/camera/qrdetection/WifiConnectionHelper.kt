/*
 * Sorts text read from a QR code into Wi-Fi, URL, Matter or other, sends a read event for each
 * kind, and turns Wi-Fi payloads into WifiConfiguration objects. parseResult trims the text and
 * picks the first branch that matches. Wi-Fi text goes to parseWifiResult, which reads the S:, P:,
 * T: and H: fields through matchSinglePrefixedField and matchPrefixedField, honoring backslash
 * escapes. A caller then passes the ParsedResult to one of the changeNetwork methods, each of
 * which starts from changeNetworkCommon. The two Matter flags are shared companion state, so the
 * first Matter code's package lookup is reused until setGmsMatterSupportChecked resets it.
 */
package jp.co.draratro.mc.camera.qrdetection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.text.TextUtils
import android.util.Patterns
import java.util.Locale
import java.util.regex.Pattern
import jp.co.draratro.mc.camera.idd.event.IddQrCodeReadEvent
import jp.co.draratro.mc.camera.idd.value.IddQrType

/**
 * Helper class to connect Wi-Fi at QR code read
 */
class WifiConnectionHelper {

    companion object {

        const val WIFI_RESULT_TITLE_FIELD = "WIFI:"
        const val WIFI_RESULT_TYPE_FIELD = "T:"
        const val WIFI_RESULT_TYPE_NOPASS = "nopass"
        const val WIFI_RESULT_TYPE_WEP = "WEP"
        const val WIFI_RESULT_TYPE_WPA = "WPA"
        const val WIFI_RESULT_TYPE_WPA2 = "WPA2"
        const val WIFI_RESULT_TYPE_SAE = "SAE"
        const val WIFI_RESULT_SSID_FIELD = "S:"
        const val WIFI_RESULT_PASSWORD_FIELD = "P:"
        const val WIFI_RESULT_HIDDEN_FIELD = "H:"
        const val WIFI_RESULT_SEPARATOR = ';'
        private const val SYMBOL_BACKSLASH = '\\'
        private const val SYMBOL_QUOTATION = "\""

        /**
         * Cached answer of the Matter intent lookup; it only means something once
         * mIsGmsMatterSupportChecked is true.
         */
        private var mIsGmsMatterSupported: Boolean = false
        /**
         * While false, the next Matter code queries the package manager. If it is set to true
         * through setGmsMatterSupportChecked before any lookup, parseResult uses the initial false
         * support value.
         */
        private var mIsGmsMatterSupportChecked: Boolean = false

        // Pattern for hex digits.
        private val HEX_DIGITS = "[0-9A-Fa-f]*".toRegex()

        /**
         * The whole string must be exactly 64 hex characters, the raw pre-shared key form used by
         * changeNetworkWPA.
         */
        private val HEX_DIGITS_64 = Pattern.compile("[0-9A-Fa-f]{64}")

        @JvmStatic
        fun setGmsMatterSupportChecked(isGmsMatterSupportChecked: Boolean) {
            mIsGmsMatterSupportChecked = isGmsMatterSupportChecked
        }

        /**
         * Basic check to see if the received QR code is matter QR code.
         * Do not parse and validate QR code itself.
         */
        private fun isMatterQrCode(value: String): Boolean {
            // Check if the value matches Matter QR code format.
            return Regex("MT:[A-Z0-9.-]{19,}").matches(value)
        }

        /**
         * matches() requires the entire text, not just a prefix, to fit Patterns.WEB_URL.
         */
        private fun isBasicallyValidURL(url: String): Boolean {
            return Patterns.WEB_URL.matcher(url).matches()
        }

        /**
         * Classifies the read QR code text as Wi-Fi, URL, Matter or other.
         */
        @JvmStatic
        fun parseResult(
            context: Context,
            rawText: String
        ): QrDetectionResult.ParsedResult {
            // Surrounding whitespace is trimmed once, so every branch and the Wi-Fi parser see the
            // same text.
            var text = rawText.trim()

            // The first matching branch wins. The WIFI: check is case-sensitive, while URL: and
            // URI: are compared in upper case with Locale.ROOT.
            return when {
                text.startsWith(WIFI_RESULT_TITLE_FIELD) -> {
                    IddQrCodeReadEvent().qrType(IddQrType.WIFI).send()
                    parseWifiResult(text)
                }
                text.uppercase(Locale.ROOT).startsWith("URL:") ||
                        text.uppercase(Locale.ROOT).startsWith("URI:") -> {
                    IddQrCodeReadEvent().qrType(IddQrType.URL).send()
                    QrDetectionResult.ParsedResult(
                        text.substring(4).trim(), QrDetectionResult.ParsedResultType.URL
                    )
                }
                // Check if the value is valid url format.
                isBasicallyValidURL(text) -> {
                    IddQrCodeReadEvent().qrType(IddQrType.URL).send()
                    QrDetectionResult.ParsedResult(text, QrDetectionResult.ParsedResultType.URL)
                }
                // Check if the value is matter qr code format.
                isMatterQrCode(text) -> {
                    // Check if gms core is able to show matter QR code.
                    if (!mIsGmsMatterSupportChecked) {
                        // The Matter text itself is used as the data URI, and the intent is
                        // restricted to the gms package, so only that package's activities count.
                        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(text))
                            .setPackage("com.google.android.gms")
                        // A non-null resolution means the package can open the code. The result is
                        // cached so later Matter codes skip the lookup.
                        mIsGmsMatterSupported = context.packageManager.resolveActivity(intent, 0x10000) != null
                        mIsGmsMatterSupportChecked = true
                    }

                    if (mIsGmsMatterSupported) {
                        IddQrCodeReadEvent().qrType(IddQrType.MATTER).send()
                        QrDetectionResult.ParsedResult(
                            text, QrDetectionResult.ParsedResultType.MATTER
                        )
                    } else {
                        // When unsupported, the result carries no text, only the MATTER_GMS_FAILED
                        // type.
                        IddQrCodeReadEvent().qrType(IddQrType.MATTER_GMS_FAILED).send()
                        QrDetectionResult.ParsedResult(
                            QrDetectionResult.ParsedResultType.MATTER_GMS_FAILED
                        )
                    }
                }
                else -> {
                    IddQrCodeReadEvent().qrType(IddQrType.OTHER).send()
                    QrDetectionResult.ParsedResult(
                        QrDetectionResult.ParsedResultType.OTHER
                    )
                }
            }
        }

        @JvmStatic
        fun parseWifiResult(rawRes: String): QrDetectionResult.ParsedResult {
            // Assumes rawRes starts with "WIFI:", as parseResult guarantees. The fields are
            // searched anywhere in the remainder, in any order.
            val text = rawRes.substring(WIFI_RESULT_TITLE_FIELD.length)

            // trim is false, so spaces inside or around the SSID are kept. For example,
            // "T:WPA;S:My\;Net;P:pa\\ss;;" gives SSID "My;Net", password "pa\ss" and type "WPA".
            val ssid = matchSinglePrefixedField(WIFI_RESULT_SSID_FIELD, text,
                WIFI_RESULT_SEPARATOR, false)

            // A missing or empty SSID yields a Wi-Fi result with all fields null and hidden false.
            if (ssid.isNullOrEmpty()) {
                return QrDetectionResult.ParsedResult(
                    null, null, null, false, QrDetectionResult.ParsedResultType.WIFI)
            }

            val password = matchSinglePrefixedField(WIFI_RESULT_PASSWORD_FIELD, text,
                WIFI_RESULT_SEPARATOR, false)
            val encryptionType = matchSinglePrefixedField(WIFI_RESULT_TYPE_FIELD, text,
                WIFI_RESULT_SEPARATOR, false)
            // parseBoolean is true only for "true" in any case, so "H:1;" or a missing H field
            // gives false.
            val hidden = java.lang.Boolean.parseBoolean(
                matchSinglePrefixedField(WIFI_RESULT_HIDDEN_FIELD, text,
                WIFI_RESULT_SEPARATOR, false))

            return QrDetectionResult.ParsedResult(
                encryptionType, ssid, password, hidden, QrDetectionResult.ParsedResultType.WIFI)
        }

        /**
         * Collects the value after every occurrence of prefix, up to the first endChar that is not
         * escaped. An unterminated last value and empty values are dropped, and no values gives
         * null rather than an empty array.
         */
        private fun matchPrefixedField(
            prefix: String,
            rawText: String,
            endChar: Char,
            trim: Boolean
        ): Array<String>? {
            val matches = mutableListOf<String>()
            var i = 0

            while (i < rawText.length) {
                // The search resumes after the previous terminator, so each value is read once.
                val start = rawText.indexOf(prefix, i)

                if (start < 0) {
                    // No more matches, we're done
                    break
                }

                val matchStart = start + prefix.length
                i = matchStart
                var more = true
                while (more) {
                    val matchEnd = rawText.indexOf(endChar, i)
                    // Without a terminator the partial value is discarded and both loops end.
                    if (matchEnd < 0) {
                        // No terminating end character? uh, done. Set i such that the loop terminates
                        i = rawText.length
                        more = false
                    } else if (countPrecedingBackslashes(rawText, matchEnd) % 2 != 0) {
                        // semicolon was escaped (odd count of preceding backslashes) so continue
                        i = matchEnd + 1
                    } else {
                        // found a match
                        var element = unescapeBackslash(rawText.substring(matchStart, matchEnd))
                        // Trimming removes every character at or below the space character from
                        // both ends.
                        if (trim) {
                            element = element.trim { it <= ' ' }
                        }
                        if (element.isNotEmpty()) {
                            matches.add(element)
                        }
                        i = matchEnd + 1
                        more = false
                    }
                }
            }

            return if (matches.isEmpty()) {
                null
            } else matches.toTypedArray()
        }

        private fun matchSinglePrefixedField(
            prefix: String,
            rawText: String,
            endChar: Char,
            trim: Boolean
        ): String? {
            val matches = matchPrefixedField(prefix, rawText, endChar, trim)
            // Only the first occurrence counts; repeated fields later in the text are ignored.
            return matches?.get(0)
        }

        /**
         * @return the number of consecutive backslashes directly before pos
         */
        private fun countPrecedingBackslashes(s: CharSequence, pos: Int): Int {
            // Scans left from pos - 1 and stops at the first non-backslash or the start, so pos 0
            // gives 0. In "a\\;" the two backslashes make an even count, so the ';' ends the
            // value.
            var count = 0
            for (i in pos - 1 downTo 0) {
                if (s[i] == SYMBOL_BACKSLASH) {
                    count++
                } else {
                    break
                }
            }
            return count
        }

        /**
         * Returns a `String` where all escaped backslashes have been unescaped
         */
        private fun unescapeBackslash(escaped: String): String {
            // Fast path: text without backslashes is returned unchanged.
            val backslash = escaped.indexOf(SYMBOL_BACKSLASH)
            if (backslash < 0) {
                return escaped
            }
            val max = escaped.length
            // At least one backslash is removed, so max - 1 is enough capacity for the result.
            val unescaped = StringBuilder(max - 1)
            // Characters before the first backslash need no processing and are copied in one call.
            unescaped.append(escaped.toCharArray(), 0, backslash)
            var nextIsEscaped = false
            for (i in backslash until max) {
                val c = escaped[i]
                // A backslash is dropped and the character after it is kept literally, so "\\\\"
                // becomes "\\" and a trailing lone backslash vanishes.
                if (nextIsEscaped || c != SYMBOL_BACKSLASH) {
                    unescaped.append(c)
                    nextIsEscaped = false
                } else {
                    nextIsEscaped = true
                }
            }
            return unescaped.toString()
        }

        /**
         * This method expects the ssid string to be surrounded quotation.
         * If it is already surrounded, this method will not add.
         *
         * @param input the ssid string
         * @return ssid with surrounded quotation if the input is not surrounded with quotation.
         */
        private fun addQuotationIfNeeded(input: String): String {
            // Empty input returns "" without quotes rather than a quoted empty string.
            if (TextUtils.isEmpty(input)) {
                return ""
            }
            // A lone quote has length 1, so it is wrapped as well. For example, Net becomes "Net"
            // and "Net" stays as it is.
            if (input.length < 2 || !input.startsWith(SYMBOL_QUOTATION) ||
                !input.endsWith(SYMBOL_QUOTATION)
            ) {
                return StringBuilder().append(SYMBOL_QUOTATION).append(input).append(SYMBOL_QUOTATION).toString()
            }
            return input
        }

        /**
         * Set qr code parsed results to WifiConfiguration class.
         */
        private fun changeNetworkCommon(result: QrDetectionResult.ParsedResult): WifiConfiguration {
            val wifiConfig = WifiConfiguration()

            // Clearing every bitset leaves only the bits each changeNetwork method sets itself.
            wifiConfig.allowedAuthAlgorithms.clear()
            wifiConfig.allowedGroupCiphers.clear()
            wifiConfig.allowedKeyManagement.clear()
            wifiConfig.allowedPairwiseCiphers.clear()
            wifiConfig.allowedProtocols.clear()

            // A null SSID stays null instead of being quoted.
            wifiConfig.SSID = result.ssid?.let { addQuotationIfNeeded(it) }
            wifiConfig.hiddenSSID = result.isHidden

            return wifiConfig
        }

        @JvmStatic
        fun changeNetworkUnEncrypted(result: QrDetectionResult.ParsedResult): WifiConfiguration {
            val wifiConfig = changeNetworkCommon(result)
            // Open network: only KeyMgmt.NONE is set and no key is stored.
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            return wifiConfig
        }

        @JvmStatic
        fun changeNetworkWEP(result: QrDetectionResult.ParsedResult): WifiConfiguration {
            val wifiConfig = changeNetworkCommon(result)

            val pwd = result.password
            if (pwd != null) {
                when (pwd.length) {
                    // A 10, 26 or 58 character all-hex password is stored raw as a hex key.
                    // Anything else is quoted as text; for example, "abcde" becomes "\"abcde\"".
                    10, 26, 58 -> if (HEX_DIGITS.matches(pwd)) {
                        wifiConfig.wepKeys[0] = pwd
                    } else {
                        wifiConfig.wepKeys[0] = addQuotationIfNeeded(pwd)
                    }
                    else -> wifiConfig.wepKeys[0] = addQuotationIfNeeded(pwd)
                }
                // Key management and both auth algorithms are set only when a password exists, so
                // a null password leaves those bitsets empty.
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            }
            return wifiConfig
        }

        @JvmStatic
        fun changeNetworkWPA(result: QrDetectionResult.ParsedResult): WifiConfiguration {
            val wifiConfig = changeNetworkCommon(result)

            val pwd = result.password
            if (pwd != null) {
                // A 64-hex-digit password is taken as a raw key. Any other password is quoted as a
                // passphrase.
                if (HEX_DIGITS_64.matcher(pwd).matches()) {
                    // WPA-PSK config uses raw Pre-Shared Keys and should not be surrounded by quotes
                    wifiConfig.preSharedKey = pwd
                } else {
                    wifiConfig.preSharedKey = addQuotationIfNeeded(pwd)
                }
                // As with WEP, WPA_PSK is set only when a password is present.
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            }
            return wifiConfig
        }
    }
}
