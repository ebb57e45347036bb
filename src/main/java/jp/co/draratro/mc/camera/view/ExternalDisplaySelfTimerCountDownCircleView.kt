package jp.co.draratro.mc.camera.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import jp.co.draratro.mc.camera.R

/**
 * The class that displays the circle of the count down color for External Display when the timer is set.
 *
 * @constructor Create a ExternalDisplaySelfTimerCountDownCircleView.
 * @param context context.
 * @param attrs AttributeSet.
 */
class ExternalDisplaySelfTimerCountDownCircleView(context: Context?, attrs: AttributeSet?)
    : SelfTimerCountDownCircleView(context, attrs) {

    override fun init(context: Context?) {
        // setValue() must run before the paint is built, because the stroke width comes from
        // mCountdownCircleStrokeWidth, which setValue() assigns.
        setValue()

        mPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = mCountdownCircleStrokeWidth.toFloat()
            isAntiAlias = true
            color = resources.getColor(R.color.external_display_countdown_circle_color, null)
        }
    }

    override fun setValue() {
        val outsideDiameter = resources.getDimensionPixelSize(R.dimen.external_display_countdown_outside_diameter)
        mCountdownCircleRadius = outsideDiameter / 2

        val insideDiameter = resources.getDimensionPixelSize(R.dimen.external_display_countdown_inside_diameter)
        // The stroke fills the ring between the two diameters. For example, outside 100 px and
        // inside 80 px give radius 50 and stroke 10; integer division drops an odd pixel.
        mCountdownCircleStrokeWidth = (outsideDiameter - insideDiameter) / 2
    }

    companion object {
        const val TAG = "ExternalDisplaySelfTimerCountDownCircleView"
    }
}
