/*
 * Shows the bottom area only when UI controls are unlocked and no change is in progress.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object BottomAreaVisible : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(
        isUiControlLock: Boolean,
        isChanging: Boolean,
    ): Boolean = !isUiControlLock && !isChanging
}
