/*
 * Pairs an optical range model with the binding that shows it. A point model goes with the point
 * layout binding and a range model with the range layout binding, and the sealed class lets
 * callers handle both cases exhaustively.
 */
package jp.co.draratro.mc.camera.view.widget

import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessPointBinding
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessRangeBinding
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel

sealed class OpticalRangeView {
    data class Point(
        val model: OpticalRangeModel.Point,
        val binding: FragmentBasicModeSeamlessPointBinding
    ) : OpticalRangeView()
    data class Range(
        val model: OpticalRangeModel.Range,
        val binding: FragmentBasicModeSeamlessRangeBinding
    ) : OpticalRangeView()
}
