package jp.co.draratro.mc.camera.view.focus

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import jp.co.draratro.mc.camera.databinding.TouchAutoFocusFrameLayoutBinding
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.util.getViewBound
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import kotlin.math.roundToInt

/**
 * Focus rectangle frame view for touch focus. Its size is static and always translates the location
 * of its view center. The location of the center of the view is correspond to the location
 * that user touches.
 */
class TouchFocusFrameView(
    context: Context,
    private val autoFocusRectSize: Size,
) : FrameLayout(context) {
    private val binding = TouchAutoFocusFrameLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val autoFocusRectView: View
        get() = binding.autoFocusRect

    /**
     * Holds fractions of the view size, not pixels, so the rectangle keeps its relative spot when
     * the view is resized.
     */
    var touchPointFactor: TouchPointFactor? = null
        private set

    init {
        // Adjust auto focus rect size
        autoFocusRectView.adjustConstrain { id ->
            constrainWidth(id, autoFocusRectSize.width)
            constrainHeight(id, autoFocusRectSize.height)
        }
    }

    /**
     * Set touch focus rectangle position.
     *
     * @param touchPoint touch point. a null value means hidden
     */
    fun setTouchFocusRectPosition(touchPoint: TouchPointFactor?) {
        touchPointFactor = touchPoint
        // The position is applied in onLayout, where the current width and height are known.
        requestLayout()
    }

    /**
     * Convert the current touch point to the same position under a new orientation.
     *
     * @param layoutOrientation New orientation.
     */
    fun updateLayoutOrientation(layoutOrientation: LayoutOrientation) {
        // No layout is requested here; the converted point is only applied on the next layout
        // pass.
        touchPointFactor = touchPointFactor?.fromLayoutOrientation(layoutOrientation)
    }

    /**
     * Set touch listener.
     * @param listener touch listener
     */
    fun setFrameTouchListener(listener: OnTouchListener) {
        autoFocusRectView.setOnTouchListener(listener)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateAfRectView(touchPointFactor)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets can change the view size, so the rectangle is repositioned from the stored
        // fractions.
        updateAfRectView(touchPointFactor)
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Center the focus rectangle on the touch point, or hide it when there is none.
     */
    private fun updateAfRectView(pointFactor: TouchPointFactor?) {
        if (pointFactor == null) {
            // A null point hides the rectangle with GONE.
            autoFocusRectView.visibility = GONE
        } else {
            // Fraction times the current size gives the pixel center, e.g. 0.5 × 1080 = 540.
            var x = (pointFactor.pointFactor.x * width).roundToInt()
            var y = (pointFactor.pointFactor.y * height).roundToInt()
            val viewBound = this.getViewBound()
            // Keep the rectangle inside the view bounds.
            if (x < autoFocusRectSize.width / 2) {
                x = autoFocusRectSize.width / 2
            } else if (viewBound.right - autoFocusRectSize.width / 2 < x) {
                x = viewBound.width() - autoFocusRectSize.width / 2
            }
            if (y < autoFocusRectSize.height / 2) {
                y = autoFocusRectSize.height / 2
            } else if (viewBound.bottom - autoFocusRectSize.height / 2 < y) {
                y = viewBound.height() - autoFocusRectSize.height / 2
            }
            // Translation is measured from the view center, so the rectangle must rest centered
            // before translation; x = 540 in a 1080 px wide view gives 0.
            autoFocusRectView.translationX = x - viewBound.width() / 2F
            autoFocusRectView.translationY = y - viewBound.height() / 2F
            autoFocusRectView.visibility = VISIBLE
        }
    }
}
