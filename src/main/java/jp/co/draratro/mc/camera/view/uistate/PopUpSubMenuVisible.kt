/*
 * True only when an AE or ISO sub-menu is visible and, at the same time, either the dial-change
 * sub-menu or the dial popup menu is visible.
 */
package jp.co.draratro.mc.camera.view.uistate

/** ポップアップサブメニューを表示可否 */
internal object PopUpSubMenuVisible : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        isAeSubMenuVisible: Boolean,
        isIsoSubMenuVisible: Boolean,
        isDialChangeSubMenuVisible: Boolean,
        isDialPopupMenuVisible: Boolean,
    ): Boolean = (isAeSubMenuVisible || isIsoSubMenuVisible) && (isDialChangeSubMenuVisible || isDialPopupMenuVisible)
}
