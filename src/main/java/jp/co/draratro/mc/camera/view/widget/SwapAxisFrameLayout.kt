package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * SwapAxisFrameLayout allowed child view has only one.
 * All space that the view uses is allocated to be rotated, so the view should be transformed in parent view by using
 * layout_gravity or layout margin or other.
 *
 * Usage sample:
 *
 *    <jp.co.draratro.mc.camera.view.widget.SwapAxisFrameLayout
 *          android:layout_width="[width]"
 *          android:layout_height="[height]"
 *          android:layout_marginEnd="[adjusted relative layout value]">
 *
 *      <[rotated content view] />
 *
 *    </jp.co.draratro.mc.camera.view.widget.SwapAxisFrameLayout>
 */
class SwapAxisFrameLayout : FrameLayout  {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var isAdjusted: Boolean = false

    /**
     * Rotate the child view by 90-degrees between height and width values.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // More than one child is rejected before any measuring takes place.
        if (childCount > 1) {
            throw IllegalStateException("This class supports only one child")
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 1) {
            val childHeightSpec = MeasureSpec.makeMeasureSpec(
                measuredHeight,
                MeasureSpec.EXACTLY
            )
            val childWidthSpec = MeasureSpec.makeMeasureSpec(
                measuredWidth,
                MeasureSpec.EXACTLY
            )
            val child = getChildAt(0)
            // The specs are passed swapped (child width = this height, child height = this width),
            // so after the 90° turn the child covers this frame.
            child.measure(childHeightSpec, childWidthSpec)
            // This is posted so that the child's laid-out width and height are known. The post
            // runs on every measure pass.
            post {
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    child.pivotX = 0F
                    child.pivotY = 0F
                    child.rotation = 90F
                    // Rotating about the top-left corner swings the child to the left of the
                    // frame. Shifting it by its height brings it back in.
                    child.translationX = child.height.toFloat()
                } else if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    child.pivotX = child.width.toFloat()
                    child.pivotY = 0F
                    child.rotation = 90F
                    // With the pivot at top-right, rotation lifts the child above the frame.
                    // Shifting it down by its width brings it back.
                    child.translationY = child.width.toFloat()
                }
                // The extra post lets the first drawn frame already carry the rotation.
                post {
                    isAdjusted = true
                    postInvalidate()
                }
            }
        }
    }

    /**
     * Draw child view only after the layout adjustment is finished.
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Children are skipped until the first adjustment, so the unrotated child never shows.
        // isAdjusted is never reset.
        return if (isAdjusted) {
            super.drawChild(canvas, child, drawingTime)
        } else {
            false
        }
    }
}
