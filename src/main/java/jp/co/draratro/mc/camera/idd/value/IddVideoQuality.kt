/*
 * Enumerates video quality levels and decodes a stored integer setting into one of them.
 */
package jp.co.draratro.mc.camera.idd.value

public
enum class IddVideoQuality : IddSettingValue {
    QUALITY_LOW,
    QUALITY_HIGH,
    QUALITY_480P,
    QUALITY_720P,
    QUALITY_1080P;

    companion object {
        /**
         * Codes 1 to 3 and any unlisted number fall through to QUALITY_HIGH.
         */
        fun getVideoQualityFromSetting(value: Int): IddVideoQuality {
            return when (value) {
                0 -> QUALITY_LOW
                4 -> QUALITY_480P
                5 -> QUALITY_720P
                6 -> QUALITY_1080P
                else -> QUALITY_HIGH
            }
        }
    }
}
