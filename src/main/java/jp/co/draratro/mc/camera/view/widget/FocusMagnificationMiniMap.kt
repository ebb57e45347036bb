/*
 * Draws a mini map: a black box with a border and, inside it, an outline showing where
 * indicatorRect lies within surfaceRect. The indicator is mapped from surfaceRect coordinates into
 * the view by a uniform scale that fits the whole surface in the view and centres it. Nothing is
 * drawn until both rects are non-empty.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import jp.co.draratro.mc.camera.R

class FocusMagnificationMiniMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint().apply {
        color = context.getColor(R.color.focus_magnification_minimap_border_color)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.photopro_overlay_focus_magnification_minimap_border_width)
    }

    private val indicatorBorderPaint = Paint().apply {
        color = context.getColor(R.color.focus_magnification_minimap_indicator_border_color)
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.photopro_overlay_focus_magnification_minimap_indicator_border_width)
    }

    private var tmpRect = RectF()

    /**
     * インジケータの座標系となる領域
     */
    var surfaceRect: RectF = RectF()

    /**
     * インジケータのサイズ
     */
    var indicatorRect: RectF = RectF()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!isValid()) { return }

        // 背景
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        // 外枠
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)

        // インジケータ
        tmpRect.set(indicatorRect)
        // The transform works in place, so it runs on the tmpRect copy and leaves indicatorRect as
        // it was set.
        surfaceRect.inscribedRect(tmpRect)
        canvas.drawRect(tmpRect, indicatorBorderPaint)
    }

    fun reset() {
        tmpRect.setEmpty()
        indicatorRect.setEmpty()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The pivot is set to the centre, using integer halves, so any scale or rotation applied
        // to this view happens about its middle.
        pivotX = (width / 2).toFloat()
        pivotY = (height / 2).toFloat()
    }

    /**
     * レシーバの座標系に対する座標 rect を、
     * View 表示座標系での座標に変換する
     */
    private fun RectF.inscribedRect(rect: RectF) {
        // For example, a 200x100 view and a 4000x3000 surface give scale = min(0.05, 0.0333) =
        // 0.0333, so the surface maps to about 133x100.
        val scale = minOf(this@FocusMagnificationMiniMap.width / width(), this@FocusMagnificationMiniMap.height / height())
        rect.offset(-left, -top)
        rect.set(
            rect.left * scale,
            rect.top * scale,
            rect.right * scale,
            rect.bottom * scale
        )
        // Centring the scaled surface adds (200 - 133.3) / 2 = 33.3 to x and 0 to y; an indicator
        // of (1000, 750, 2000, 1500) with the surface origin at 0 ends at about (66.7, 25, 100,
        // 50).
        rect.offset((this@FocusMagnificationMiniMap.width - width() * scale) / 2f, (this@FocusMagnificationMiniMap.height - height() * scale) / 2f)
    }

    /**
     * View として表示するための情報が入っているかどうか
     */
    private fun isValid(): Boolean {
        return !surfaceRect.isEmpty && !indicatorRect.isEmpty
    }
}
