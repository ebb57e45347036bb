package jp.co.draratro.mc.camera.view.fragment

import androidx.constraintlayout.widget.ConstraintSet

import jp.co.draratro.mc.camera.R

/**
 *  Connects the bottom of the given view to the bottom of the 3:4 finder space,
 *  using the pro photo lens bottom margin.
 *
 */
internal class ProPhotoLensBottomAdjuster(private val fragment: ProModeMainFragment) :
        Function2<ConstraintSet, Int, Unit> {
    override operator fun invoke(
            adjustConstrain: ConstraintSet,
            viewId: Int
    ) {
        // With no context, for example when the fragment is detached, the margin falls back to 0
        // and the constraint is still applied.
        val finderMargin = fragment.context?.resources?.getDimensionPixelSize(R.dimen.pro_photo_lens_bottom_margin) ?: 0
        adjustConstrain.connect(viewId, ConstraintSet.BOTTOM, R.id.finder_space_3_4, ConstraintSet.BOTTOM, finderMargin)
    }
}
