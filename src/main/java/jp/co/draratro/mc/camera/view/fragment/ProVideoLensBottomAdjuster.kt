package jp.co.draratro.mc.camera.view.fragment

import androidx.constraintlayout.widget.ConstraintSet

import jp.co.draratro.mc.camera.R

/**
 *  Connects the bottom of the given view to the top of the bottom area,
 *  using the given margin dimension.
 *
 */
internal class ProVideoLensBottomAdjuster(
        private val fragment: ProModeMainFragment,
        private val proVideoBottomMarginId: Int
) : Function2<ConstraintSet, Int, Unit> {

    override operator fun invoke(
            adjustConstrain: ConstraintSet,
            viewId: Int
    ) {
        // The dimension id comes from the constructor. With no context the margin is 0 and the
        // view sits directly on top of the bottom area.
        val proVideoMargin = fragment.context?.resources?.getDimensionPixelSize(proVideoBottomMarginId) ?: 0
        adjustConstrain.connect(viewId, ConstraintSet.BOTTOM, R.id.bottom_area, ConstraintSet.TOP, proVideoMargin)
    }
}
