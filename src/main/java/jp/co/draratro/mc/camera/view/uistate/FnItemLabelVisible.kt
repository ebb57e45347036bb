/*
 * An Fn item label shows only when the Fn area is visible, labels are enabled in config, and the
 * item is not marked invalid.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object FnItemLabelVisible : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        isFnAreaVisible: Boolean,
        isFnLabelVisibleConfig: Boolean,
        isInvalidItem: Boolean,
    ): Boolean {
        return isFnAreaVisible && isFnLabelVisibleConfig && !isInvalidItem
    }
}
