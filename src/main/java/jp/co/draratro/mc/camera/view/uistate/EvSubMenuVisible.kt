/*
 * Shows the EV sub-menu only while the popup menu is open and either the EV popup or the mode
 * selector is showing.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object EvSubMenuVisible : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        isPopupMenuVisible: Boolean,
        isEvPopupMenuVisible: Boolean,
        isModeSelectorVisible: Boolean,
    ): Boolean = isPopupMenuVisible && (isEvPopupMenuVisible || isModeSelectorVisible)
}
