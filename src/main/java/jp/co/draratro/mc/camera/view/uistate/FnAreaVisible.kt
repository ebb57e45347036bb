/*
 * The Fn area is visible only when the bottom area and the display UI are both visible.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object FnAreaVisible : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(
        isBottomAreaVisible: Boolean,
        isDispUiVisible: Boolean,
    ) = isBottomAreaVisible && isDispUiVisible
}
