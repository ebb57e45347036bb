package jp.co.draratro.mc.camera.view.uistate

/**
 * Utility object for determining if an item is enabled or not.
 */
internal object ItemEnable : (Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(
        isItemHidden: Boolean,
        isOtherHidden: Boolean,
        isExtraHidden: Boolean,
        isModeDett: Boolean
    ): Boolean {
        // Enabled only when no hidden flag is set and isModeDett is false.
        return !isItemHidden and !isOtherHidden and !isExtraHidden && !isModeDett
    }
}
