/*
 * Re-measures its single child with width and height swapped when the activity's display is at 90
 * or 270 degrees, then rotates it about its top-left corner and shifts it back into bounds.
 * Configuration changes trigger a new layout only when the rotation actually changed, and focus
 * search directions are remapped for the same rotation so arrow keys follow what the user sees.
 */
package jp.co.draratro.mc.camera.view.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import jp.co.draratro.mc.camera.view.util.convertFocusDirection

/**
 * FrameLayout that hosts at most one child. When the display is rotated to 90 or 270 degrees,
 * the child is measured with swapped width and height and rotated to fill this layout.
 */
class AutoSwapPortraitFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last rotation seen, used only to detect a change in onConfigurationChanged.
     */
    private var displayRotation: Int? = getCurrentDisplayRotation()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount > 1) {
            throw IllegalStateException("This class supports only one child")
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measures itself first so measuredWidth and measuredHeight are known before swapping them
        // for the child.
        val target: View = getChildAt(0) ?: return

        when (getCurrentDisplayRotation()) {
            Surface.ROTATION_270 -> {
                target.measure(
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY))
                target.pivotX = 0f
                target.pivotY = 0f
                // Turning 90 degrees clockwise about the top-left moves the child to the left of x
                // = 0, so it is shifted right by the width; in a 1080x1920 layout the child is
                // 1920x1080 and moves 1080 to the right.
                target.rotation = 90f
                target.translationX = measuredWidth.toFloat()
                target.translationY = 0f

                postInvalidate()
            }
            Surface.ROTATION_90 -> {
                target.measure(
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY))
                target.pivotX = 0f
                target.pivotY = 0f
                target.rotation = -90f
                target.translationX = 0f
                // Turning -90 degrees places the child above y = 0, so it is shifted down by the
                // height.
                target.translationY = measuredHeight.toFloat()

                postInvalidate()
            }
            // Clears any earlier rotation. A null rotation leaves the previous transform in place.
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                target.pivotX = 0f
                target.pivotY = 0f
                target.rotation = 0f
                target.translationX = 0f
                target.translationY = 0f

                postInvalidate()
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentRotation = getCurrentDisplayRotation()
        if (displayRotation != currentRotation) {
            displayRotation = currentRotation
            requestLayout()
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Focus directions are converted because the child is drawn rotated relative to the
        // screen.
        return super.focusSearch(focused, convertFocusDirection(direction, getCurrentDisplayRotation()))
    }

    private fun getCurrentDisplayRotation(): Int? {
        // Null when the context is not itself an Activity, for example a wrapped context, and then
        // onMeasure leaves the transform unchanged.
        val activity = context as? Activity
        return activity?.display?.rotation
    }
}
