package jp.co.draratro.mc.camera.idd.value

/**
 * 接続されたアクセサリの種類
 *
 * @property EXTERNAL_DISPLAY 外部表示デバイス
 * @property BT_COMMANDER リモートコマンダー
 * @property UNKNOWN 不明なアクセサリ
 */
enum class IddAccessaryType {
    EXTERNAL_DISPLAY,
    BT_COMMANDER,
    /**
     * Covers any accessory that is neither an external display nor a Bluetooth commander.
     */
    UNKNOWN
}
