package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Draw image with transparent area.
 */
class TransparentAreaImageView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, set, defStyle) {

    /**
     * The list of RectF which is set with ratio value of view.
     * The each rectangle position defines ratio position of view. left,right = 0f is left position and 1f is
     * right position.
     * For example, transparentAreaInRatio is {RectF(left=0f, top=0f, right=0.5f, bottom=0.5f)}.
     * left,right is 1/2 of view width & top,bottom is 1/2 of view height.
     * The ratios are relative to the area inside the view padding.
     */
    var transparentAreaInRatio = listOf<RectF>()
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Margin of transparent area as pixel size.
     */
    var transparentAreaMargin: Float = 0f

    private val paint: Paint

    private val whole = RectF()
    private val target = RectF()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // DST_OUT erases the destination wherever the rect is drawn. Only the paint's alpha
            // matters, not its colour.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            color = Color.WHITE
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With no areas, the image is drawn normally and no offscreen layer is allocated.
        if (transparentAreaInRatio.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        whole.set(0f, 0f, viewWidth, viewHeight)
        // The layer confines the erasing to the image's own pixels instead of punching through to
        // what lies beneath.
        val state = canvas.saveLayer(whole, null)
        super.onDraw(canvas)

        transparentAreaInRatio.forEach {
            // For example, width 200, padding 10 on each side, left 0.5 and margin 4 give 0.5 *
            // 180 + 10 - 4 = 96.
            target.set(
                it.left * (viewWidth - paddingStart - paddingEnd) + paddingStart - transparentAreaMargin,
                it.top * (viewHeight - paddingTop - paddingBottom) + paddingTop - transparentAreaMargin,
                it.right * (viewWidth - paddingStart - paddingEnd) + paddingStart + transparentAreaMargin,
                it.bottom * (viewHeight - paddingTop - paddingBottom) + paddingTop + transparentAreaMargin
            )
            // Each rect is clipped to the view bounds, and a rect lying entirely outside is
            // skipped.
            if (target.intersect(whole)) {
                canvas.drawRect(target, paint)
            }
        }

        canvas.restoreToCount(state)
    }
}
