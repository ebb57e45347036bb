/*
 * Sets only the start margin of the given layout params to the small bottom-pane margin fixed at
 * construction.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.view.ViewGroup

internal class BottomPaneMarginStartAdjusterSecond(private val bottomPaneSmallMargin: Int) :
    (ViewGroup.MarginLayoutParams) -> Unit {
    override fun invoke(marginLayoutParams: ViewGroup.MarginLayoutParams) {
        marginLayoutParams.marginStart = bottomPaneSmallMargin
    }
}
