/*
 * Lists white balance submenu steps and classifies each one with exhaustive whens, so a new
 * constant must be added to every classifier; PALETTE alone both hides the overlay and shows the
 * state bar.
 */
package jp.co.draratro.mc.camera.view.uistate

enum class WbSubmenuType {
    SELECT,
    FETCH,
    CONFIRM,
    PALETTE,
    FAIL,
    TEMPERATURE;

    fun isCustomMenu() = when (this) {
        CONFIRM, FAIL, FETCH -> true
        SELECT, PALETTE, TEMPERATURE -> false
    }

    fun isNeedHideOverlayMenu() = when (this) {
        CONFIRM, FAIL, FETCH, PALETTE -> true
        TEMPERATURE, SELECT -> false
    }

    fun needDisplayWhiteBalanceStateBar() = when (this) {
        SELECT, PALETTE, TEMPERATURE -> true
        CONFIRM, FAIL, FETCH -> false
    }
}
