/*
 * Decides whether the Fn sub-menu shows: at least one of the AE, ISO or dial-change sub-menus must
 * be visible, and then either the sub-menu must be available or the Fn area visible.
 */
package jp.co.draratro.mc.camera.view.uistate

/** FNサブメニュー表示可否 */
internal object IsFnSubMenuVisible : Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        isAeSubMenuVisible: Boolean,
        isIsoSubMenuVisible: Boolean,
        isDialChangeSubMenuVisible: Boolean,
        isFnSubMenuAvailable: Boolean,
        isFnAreaVisible: Boolean,
    ): Boolean {
        val isFnSubMenuVisible = isAeSubMenuVisible || isIsoSubMenuVisible || isDialChangeSubMenuVisible
        // For example, (true, false, false, false, true) gives true, while any call with the first
        // three inputs all false gives false.
        return isFnSubMenuVisible && (isFnSubMenuAvailable || isFnAreaVisible)
    }
}
