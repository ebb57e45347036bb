/*
 * Computes pixel geometry for a zoom control that animates between a closed row of circles and an
 * open, scrollable line of zoom steps. zoomStep and rootWidth feed the open layout, while zoomStep
 * alone feeds the circle count and, from it, the closed layout. layoutRatio sets how far toward
 * the open layout the two are blended, and adjusted emits that blend. Converting between scroll
 * offsets and steps reads the current open layout, so both conversions return null until one has
 * been computed.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import kotlin.math.roundToInt

class LayoutAdjuster(
    resources: Resources,
    private val minStep: Int,
    private val totalStep: Int,
    private val opticalRanges: List<OpticalRangeModel>,
    private val labels: List<ZoomLabel>
) {
    /**
     * Circle diameter in pixels: the width of each slot in the closed layout, and a half-circle
     * offset in the open one.
     */
    private val circle = resources.getDimension(R.dimen.auto_mode_zoom_circle_size)
    /**
     * Pixels per step, scaled down from a dimension that spans 140 steps; a 280px dimension gives
     * 2px per step.
     */
    val xPerStep: Float = resources.getDimension(R.dimen.basic_mode_seamless_zoom_140_step) / 140

    val layoutRatio = MutableLiveData(CLOSED_LAYOUT_RATIO)
    val zoomStep = MutableLiveData(1)
    val rootWidth = MutableLiveData(0f)
    val scroll = MutableLiveData(0)

    /**
     * The lambda ignores the step value, so the open geometry depends only on rootWidth and the
     * constructor arguments.
     */
    private val openLayout = LiveDataMediators.notNulls(zoomStep, rootWidth) { _, rootWidthValue ->
        getOpenLayout(rootWidthValue!!)
    }
    /**
     * distinctUntilChanged keeps the circles from being recounted when the same step is set again.
     */
    val circleCount: LiveData<CircleInfo> =
        zoomStep.distinctUntilChanged().map { step -> countCircle(step!!) }
    private val closeResult =
        circleCount.distinctUntilChanged().map { getCloseLayout(it) }

    val adjusted: LiveData<Layout> = LiveDataMediators.notNulls(openLayout.distinctUntilChanged(), closeResult.distinctUntilChanged(), layoutRatio.distinctUntilChanged()) { open, close, ratio ->
        merge(open, close, ratio!!)
    }

    /**
     * Offsets at or past the end of the line give the last step. With lineWidth 200, totalStep 100
     * and minStep 10, scroll 50 becomes 50/200*100 = 25, and 25 + 10 = 35.
     */
    fun calculateStepForScroll(scroll: Int): Int? {
        val layout = openLayout.value ?: return null
        return if (scroll >= layout.lineWidth.toInt()) {
            totalStep + minStep
        } else {
            (scroll.toFloat() / layout.lineWidth * totalStep).roundToInt() + minStep
        }
    }

    /**
     * This is the inverse of calculateStepForScroll: with the same numbers, step 35 becomes
     * 25/100*200 = 50.
     */
    fun calculateScrollForStep(step: Int): Int? {
        val layout = openLayout.value ?: return null
        return ((step - minStep).toFloat() / totalStep * layout.lineWidth).roundToInt()
    }

    private fun getOpenLayout(rootWidth: Float): Layout {
        val lineWidth = totalStep * xPerStep
        // The line starts at the centre of the scroll view, so minStep sits at the centre at
        // scroll 0. The content width adds lineWidth so the whole line can be scrolled past that
        // point.
        val scrollViewWidth = rootWidth - circle
        val lineOriginX = scrollViewWidth / 2

        val opticalRangeTranslationXList = opticalRanges.map {
            val step = when (it) {
                is OpticalRangeModel.Range -> it.minStep
                is OpticalRangeModel.Point -> it.step
            }
            // Subtracting half a circle centres the circle on the step's x position; a range is
            // anchored at its minStep.
            lineOriginX + (step - minStep) * xPerStep - circle / 2
        }

        val opticalRangeWidth = opticalRanges.map {
            when (it) {
                is OpticalRangeModel.Point -> null
                is OpticalRangeModel.Range -> circle + (it.maxStep - it.minStep) * xPerStep
            }
        }

        val labelTranslationXList = labels.map { label ->
            lineOriginX + (label.step - minStep) * xPerStep - circle / 2
        }

        return Layout(
            openRatio = OPENED_LAYOUT_RATIO,
            backgroundWidth = rootWidth,
            scrollViewWidth = scrollViewWidth,
            scrollContentWidth = scrollViewWidth + lineWidth,
            lineTranslationX = lineOriginX,
            lineWidth = lineWidth,
            opticalRangeTranslationXList = opticalRangeTranslationXList,
            opticalRangeWidthList = opticalRangeWidth,
            labelTranslationXList = labelTranslationXList,
            mainCircleTranslationX = 0f
        )
    }

    // A point occupies one circle, a range occupies two.
    private fun countCircle(step: Int): CircleInfo {
        var count = 0
        var activeIndex = -1
        val opticalRangeCircleCount = MutableList(opticalRanges.count()) { 0 }
        val activeStep = step

        // indexForRanges records the first slot of each model. activeIndex is overwritten by each
        // later model that is reached, and stays -1 if no model is reached. For Point(10) and
        // Range(20..40) at step 45, the result is CircleInfo(3, [0, 1], 2).
        opticalRanges.forEachIndexed { index, range ->
            opticalRangeCircleCount[index] = count
            when (range) {
                is OpticalRangeModel.Point -> {
                    if (range.step <= activeStep) activeIndex = count
                }
                is OpticalRangeModel.Range -> {
                    // A step inside the range selects its first circle; a step at or past maxStep
                    // selects its second.
                    if (range.minStep <= activeStep && activeStep < range.maxStep) activeIndex = count
                    if (range.maxStep <= activeStep) activeIndex = count + 1
                }
            }
            count += when (range) {
                is OpticalRangeModel.Point -> 1
                is OpticalRangeModel.Range -> 2
            }
        }

        return CircleInfo(count, opticalRangeCircleCount, activeIndex)
    }

    private fun getCloseLayout(circleInfo: CircleInfo): Layout {
        val opticalRangeCircleList = opticalRanges.map {
            when (it) {
                is OpticalRangeModel.Point -> null
                is OpticalRangeModel.Range -> circle * 2
            }
        }

        val labelTranslationXList = labels.map { 0f }

        // The closed row is one circle wide per slot.
        val rootWidth = circle * circleInfo.total

        // The offset is measured from the row's centre. With 3 slots of 40px, index 2 gives -60 +
        // 20 + 80 = 40, and index -1 gives -80.
        val mainCircleTranslationX = -rootWidth / 2 + circle / 2 + circleInfo.activeIndex * circle

        // The closed layout has no visible line, and the line sits at the row's centre.
        return Layout(
            openRatio = CLOSED_LAYOUT_RATIO,
            backgroundWidth = rootWidth,
            scrollViewWidth = rootWidth,
            scrollContentWidth = rootWidth + 0f,
            lineTranslationX = rootWidth / 2,
            lineWidth = 0f,
            opticalRangeTranslationXList = circleInfo.indexForRanges.map { it * circle },
            opticalRangeWidthList = opticalRangeCircleList,
            labelTranslationXList = labelTranslationXList,
            mainCircleTranslationX = mainCircleTranslationX
        )
    }

    /**
     * Blends the two layouts linearly: a ratio of 0 gives the closed layout and 1 gives the open
     * one. At 0.5, backgrounds of 1000 and 120 give 560. Lists are paired by index, which holds
     * here because both layouts build them from the same opticalRanges and labels.
     */
    private fun merge(openLayout: Layout, closeLayout: Layout, openRatio: Float): Layout {
        val closedRatio = 1 - openRatio
        return Layout(
            openRatio = openLayout.openRatio * openRatio + closeLayout.openRatio * closedRatio,
            backgroundWidth = openLayout.backgroundWidth * openRatio + closeLayout.backgroundWidth * closedRatio,
            scrollViewWidth = openLayout.scrollViewWidth * openRatio + closeLayout.scrollViewWidth * closedRatio,
            scrollContentWidth = openLayout.scrollContentWidth * openRatio + closeLayout.scrollContentWidth * closedRatio,
            lineTranslationX = openLayout.lineTranslationX * openRatio + closeLayout.lineTranslationX * closedRatio,
            lineWidth = openLayout.lineWidth * openRatio + closeLayout.lineWidth * closedRatio,
            opticalRangeTranslationXList = openLayout.opticalRangeTranslationXList.mapIndexed { index, e ->
                e * openRatio + closeLayout.opticalRangeTranslationXList[index] * closedRatio
            },
            opticalRangeWidthList = ZoomViewHelper.mergeFloatList(openLayout.opticalRangeWidthList, closeLayout.opticalRangeWidthList, openRatio, closedRatio),
            labelTranslationXList = openLayout.labelTranslationXList.mapIndexed { index, e ->
                e * openRatio + closeLayout.labelTranslationXList[index] * closedRatio
            },
            mainCircleTranslationX = openLayout.mainCircleTranslationX * openRatio + closeLayout.mainCircleTranslationX * closedRatio
        )
    }

    /**
     * All positions and widths are in pixels. openRatio is itself blended, so it reports the
     * current mix.
     */
    data class Layout(
        val openRatio: Float,
        val backgroundWidth: Float,
        val scrollViewWidth: Float,
        val scrollContentWidth: Float,
        val lineTranslationX: Float,
        val lineWidth: Float,
        val opticalRangeTranslationXList: List<Float>,
        val opticalRangeWidthList: List<Float?>,
        val labelTranslationXList: List<Float>,
        val mainCircleTranslationX: Float
    )

    /**
     * total is the number of slots, indexForRanges holds the first slot of each optical range, and
     * activeIndex is the reached slot or -1.
     */
    data class CircleInfo(val total: Int, val indexForRanges: List<Int>, val activeIndex: Int)

    companion object {
        const val CLOSED_LAYOUT_RATIO = 0f
        const val OPENED_LAYOUT_RATIO = 1f
    }
}
