/*
 * Keeps its single child upright relative to the display. When the display is at 90 or 270
 * degrees, it measures the child with width and height swapped and rotates it about its top-left
 * corner. All of the work happens in onMeasure, which reads the current display rotation on each
 * pass, so the child's pivot, rotation and translation follow the latest measure. The context must
 * be an Activity.
 */
package jp.co.draratro.mc.camera.view.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.widget.FrameLayout

/**
 * ディスプレイの向きに合わせて子要素を回転させる FrameLayout
 * 要素実体よりも FrameLayout の描画領域が小さい場合、適切に width, height が調整されない場合があるため注意
 */
class FitDisplayOrientationFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only child 0 is transformed, so a second child is rejected rather than left unrotated.
        if (childCount > 1) throw IllegalStateException("This class supports only one child")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentNorthWestView = getChildAt(0) ?: return
        when ((context as Activity).display!!.rotation) {
            // ROTATION_0 and ROTATION_180 share this case, which resets any transform left by an
            // earlier 90 or 270 degree pass.
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                with(parentNorthWestView) {
                    pivotX = 0f
                    pivotY = 0f
                    rotation = 0f
                    translationY = 0f
                    translationX = 0f
                    this@FitDisplayOrientationFrameLayout.postInvalidate()
                }
            }
            Surface.ROTATION_90 -> {
                // Swapping width and height lets the child fill the layout after the quarter turn;
                // for a 1080x1920 layout the child is measured 1920x1080.
                parentNorthWestView.measure(
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                )
                with(parentNorthWestView) {
                    pivotX = 0f
                    pivotY = 0f
                    rotation = 90f
                    // Rotating 90 degrees clockwise about (0,0) puts the child at x from -1080 to
                    // 0, so shifting it by the layout width of 1080 brings it back to 0..1080.
                    translationX = this@FitDisplayOrientationFrameLayout.measuredWidth.toFloat()
                    translationY = 0f
                    this@FitDisplayOrientationFrameLayout.postInvalidate()
                }
            }
            Surface.ROTATION_270 -> {
                parentNorthWestView.measure(
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                )
                with(parentNorthWestView) {
                    pivotX = 0f
                    pivotY = 0f
                    rotation = -90f
                    // Rotating -90 degrees about (0,0) puts the child at y from -1920 to 0, so
                    // shifting it by the layout height moves it into 0..1920.
                    translationY = this@FitDisplayOrientationFrameLayout.measuredHeight.toFloat()
                    translationX = 0f
                    this@FitDisplayOrientationFrameLayout.postInvalidate()
                }
            }
            else -> throw IllegalStateException("Unsupported value, only support value like Surface.ROTATION_*.")
        }
    }
}
