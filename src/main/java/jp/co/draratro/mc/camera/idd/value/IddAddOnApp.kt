package jp.co.draratro.mc.camera.idd.value

/**
 * 外部アプリ
 *
 * @property PANORAMA パノラマ
 * @property GOOGLE_LENS グーグルレンズ
 */
enum class IddAddOnApp {
    /**
     * Only these two external apps are distinguished, so another app needs a new constant.
     */
    PANORAMA,
    GOOGLE_LENS
}
