/*
 * Shows the ISO sub-menu only while the popup menu is open and either the ISO popup or the mode
 * selector is showing.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object IsoSubMenuVisible : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        isPopupMenuVisible: Boolean,
        isIsoPopupMenuVisible: Boolean,
        isModeSelectorVisible: Boolean,
    ): Boolean {
        return isPopupMenuVisible && (isIsoPopupMenuVisible || isModeSelectorVisible)
    }
}
