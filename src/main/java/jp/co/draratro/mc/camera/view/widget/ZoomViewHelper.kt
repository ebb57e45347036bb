/*
 * Stateless helpers for the seamless zoom bar that inflate point, range and label views into a
 * FrameLayout and work out where each belongs along the bar. The inflate functions attach the
 * layout to the container, give each circle a freshly generated id, pin it START at wrap-content
 * size, and wrap the binding in OpticalRangeView or LabelView. The ratio functions turn zoom steps
 * into a RectF whose left and right are fractions of the step span and whose top and bottom are 0
 * and 1. mergeFloatList blends two float lists by weight.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessPointBinding
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessRangeBinding
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel

class ZoomViewHelper {

    companion object {

        fun getLabelContentDescription(context: Context, zoomLabel: String, isStep: Boolean) : String {
            // Step labels read as focal lengths. Other labels are parsed as a float and shown with
            // one decimal in the default locale, so "2" becomes "2.0", and a non-numeric label
            // throws NumberFormatException.
            return if (isStep) {
                context.getString(R.string.camera_strings_accessibility_lens_button_txt) + " " +
                context.getString(R.string.camera_strings_lens_mm_txt, zoomLabel)
            } else {
                context.getString(R.string.camera_strings_accessibility_lens_button_txt) + " " +
                        context.getString(R.string.camera_strings_accessibility_zoom_ratio_with_number_txt, String.format("%.1f", zoomLabel.toFloat()))
            }
        }

        fun inflateOpticalRangeView(
            context: Context,
            range: OpticalRangeModel,
            container: FrameLayout
        ): OpticalRangeView {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START)
            return when (range) {
                is OpticalRangeModel.Point -> {
                    // attachToRoot is true, so the layout is already in the container before its
                    // params are replaced below.
                    val binding = FragmentBasicModeSeamlessPointBinding.inflate(LayoutInflater.from(context), container, true)
                    binding.label.text = range.text
                    binding.circle.apply {
                        id = View.generateViewId()
                        contentDescription = range.contentDescription
                    }
                    binding.root.layoutParams = params
                    OpticalRangeView.Point(range, binding)
                }
                is OpticalRangeModel.Range -> {
                    val binding = FragmentBasicModeSeamlessRangeBinding.inflate(LayoutInflater.from(context), container, true)
                    binding.labelStart.text = range.minText
                    binding.labelEnd.text = range.maxText
                    binding.circleStart.id = View.generateViewId()
                    binding.circleEnd.id = View.generateViewId()
                    binding.circleStart.contentDescription = range.minContentDescription
                    binding.circleEnd.contentDescription = range.maxContentDescription
                    binding.root.layoutParams = params
                    OpticalRangeView.Range(range, binding)
                }
            }
        }

        fun inflateLabelView(context: Context, label: ZoomLabel, container: FrameLayout): LabelView {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START)
            val binding = FragmentBasicModeSeamlessPointBinding.inflate(LayoutInflater.from(context), container, true)
            binding.label.text = label.text
            binding.circle.id = View.generateViewId()
            binding.circle.contentDescription = label.contentDescription
            // This uses the same layout as a Point, but the circle's background is made
            // transparent.
            binding.circle.background = context.getDrawable(android.R.color.transparent)
            binding.root.layoutParams = params
            return LabelView(label, binding)
        }

        fun getOpticalRangeAreaInRatio(range: OpticalRangeModel, minStep: Int, totalStep: Int): RectF {
            val startStep = when(range) {
                is OpticalRangeModel.Point -> range.step
                is OpticalRangeModel.Range -> range.minStep
            }
            val endStep = when(range) {
                is OpticalRangeModel.Point -> range.step
                is OpticalRangeModel.Range -> range.maxStep
            }
            // With minStep 10 and totalStep 100, a range over steps 30 to 50 maps to left 0.2 and
            // right 0.4, and a Point gives left equal to right. A totalStep of 0 yields Infinity
            // or NaN, not an exception.
            return RectF((startStep - minStep).toFloat() / totalStep.toFloat(), 0f, (endStep - minStep).toFloat() / totalStep.toFloat(), 1f)
        }

        fun getLabelAreaInRatio(label: ZoomLabel, minStep: Int, totalStep: Int): RectF {
            // A label sits on a single step, so its rect has zero width.
            return RectF((label.step - minStep).toFloat() / totalStep.toFloat(), 0f, (label.step - minStep).toFloat() / totalStep.toFloat(), 1f)
        }


        fun mergeFloatList(list1: List<Float?>, list2: List<Float?>, ratio1: Float, ratio2: Float): List<Float?> {
            // The result has list1's size. A shorter list2 throws IndexOutOfBoundsException, and
            // extra list2 entries are ignored.
            return list1.mapIndexed { i, v1 ->
                val v2 = list2[i]
                // A null on either side gives null. Otherwise, 1.0 and 3.0 with ratios 0.25 and
                // 0.75 give 0.25 + 2.25 = 2.5.
                if (v1 != null && v2 != null) {
                    (v1 * ratio1) + (v2 * ratio2)
                } else {
                    null
                }
            }
        }
    }
}
