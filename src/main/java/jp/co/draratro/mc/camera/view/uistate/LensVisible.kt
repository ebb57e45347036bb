/*
 * The lens UI shows only when quick shot is off and the special menu is visible.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object LensVisible : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(
        quickShotEnabled: Boolean,
        isSpecialMenuVisible: Boolean,
    ): Boolean = !quickShotEnabled && isSpecialMenuVisible
}
