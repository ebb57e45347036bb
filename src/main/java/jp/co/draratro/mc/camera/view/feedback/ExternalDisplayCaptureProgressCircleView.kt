/*
 * Gives the capture countdown ring the sizes and color used on an external display, replacing the
 * base view's values through its init and setValue hooks.
 */
package jp.co.draratro.mc.camera.view.feedback

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import jp.co.draratro.mc.camera.R

class ExternalDisplayCaptureProgressCircleView(context: Context?, attrs: AttributeSet?) : CaptureProgressCircleView(context, attrs) {
    companion object {
        const val TAG = "ExternalDisplayCaptureProgressCircleView"
    }

    override fun init() {
        // setValue must run first because the paint's stroke width is read from
        // mCountdownCircleStrokeWidth.
        setValue()
        mPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = mCountdownCircleStrokeWidth.toFloat()
            isAntiAlias = true
            color = resources.getColor(R.color.external_display_countdown_circle_background_color, null)
        }
    }

    override fun setValue() {
        // Radius is half the outside diameter, and the stroke is half the gap between the two
        // diameters, which is the ring thickness. Example: outside 200 px and inside 160 px give
        // radius 100 and stroke 20.
        mCountdownCircleRadius = resources.getDimensionPixelSize(R.dimen.external_display_countdown_outside_diameter) / 2
        mCountdownCircleStrokeWidth = (resources.getDimensionPixelSize(R.dimen.external_display_countdown_outside_diameter) -
                resources.getDimensionPixelSize(R.dimen.external_display_countdown_inside_diameter)) / 2
    }
}
