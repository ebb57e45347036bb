package jp.co.draratro.mc.camera.view.focus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog

/**
 * Focus frame view.
 */
class SingleFocusFrameView(
    context: Context,
    private val onGetPreDrawRect: () -> Rect
) : View(context) {

    // drawables, cached by resource ID
    private val drawables = mutableMapOf<Int, Drawable>()
    /**
     * Starts at 0, which has no cached drawable, so nothing is drawn until a focus color is set.
     */
    private var drawableResourceId = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawables[drawableResourceId]?.let { drawable ->
            drawable.bounds = onGetPreDrawRect()
            drawable.draw(canvas)
        }
    }

    fun resetFocusRectangleColor(color: FocusColor) = setFocusRectangleColor(FocusState.NORMAL, color)

    /**
     * Set focus rectangle.
     * @param state focus state
     * @param color focus color
     */
    fun setFocusRectangleColor(state: FocusState, color: FocusColor) {
        val newResourceId = getDrawableResourceId(state, color)
        if (CamLog.DEBUG) CamLog.d("setBackgroundResources focus state [$state]")
        // Each drawable is loaded once and reused. The !! throws if the resource cannot be loaded.
        if (newResourceId !in drawables) {
            drawables[newResourceId] = context.getDrawable(newResourceId)!!
        }
        // Redraws only when the drawable actually changes; repeating the same state and color is a
        // no-op.
        if (drawableResourceId != newResourceId) {
            drawableResourceId = newResourceId
            invalidate()
        }
    }

    /**
     * Clean focus frame and don't reset drawable.
     */
    fun clear() {
        // Only hides the view. The chosen drawable and the cache stay, so showing the view again
        // draws the last frame.
        visibility = INVISIBLE
    }

    /**
     * Get drawable resource ID.
     * @param focusState focus state
     * @param focusColor focus color
     * @return drawable resource ID
     */
    private fun getDrawableResourceId(focusState: FocusState, focusColor: FocusColor): Int =
        when (focusState) {
            // FOCUSED and OUT_OF_FOCUS ignore the color. NORMAL, FOCUSING and TRANSPARENT pick the
            // drawable by color.
            FocusState.FOCUSED -> R.drawable.camera_af_scriber_green_icn
            FocusState.OUT_OF_FOCUS -> R.drawable.camera_af_scriber_magenta_icn
            else -> {
                when (focusColor) {
                    FocusColor.NORMAL -> R.drawable.camera_af_scriber_white_icn
                    FocusColor.RED -> R.drawable.camera_af_scriber_red_icn
                }
            }
        }

    /**
     * Color of focus rectangle.
     */
    enum class FocusColor {
        NORMAL,
        RED,
    }

    /**
     * State of focus rectangle.
     */
    enum class FocusState {
        NORMAL,
        FOCUSING,
        FOCUSED,
        OUT_OF_FOCUS,
        TRANSPARENT,
    }
}
