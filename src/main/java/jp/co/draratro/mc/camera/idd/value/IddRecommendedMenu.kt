/*
 * Groups two enums: where the recommended menu was opened from, and each item's check state.
 */
package jp.co.draratro.mc.camera.idd.value

class IddRecommendedMenu {
    enum class LaunchedFrom {
        NOTIFICATION,
        MENU
    }

    enum class ItemStatus {
        NOT_CHECKED,
        CHECKED,
        DISABLED
    }
}
