/*
 * Ignores the layout params it receives and sets the captured view's padding instead: right
 * padding becomes the external display right padding dimension, other sides zero.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.view.View
import android.view.ViewGroup
import jp.co.draratro.mc.camera.R

internal class ExternalDisplayBottomViewRightPadding(
        private val view: View,
        private val fragment: ExternalDisplayFragment,
) : (ViewGroup.MarginLayoutParams) -> Unit {
    override fun invoke(marginLayoutParams: ViewGroup.MarginLayoutParams) {
        // requireContext throws if the fragment has no context, so this must run while attached.
        with( fragment.requireContext()) {
            view.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_right_padding), 0)
        }
    }
}
