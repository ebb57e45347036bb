/*
 * Draws text with an outline. When both a stroke width and a non-transparent stroke color are set,
 * onDraw runs the normal text drawing twice. The first pass strokes the glyph outlines in the
 * stroke color, and the second fills the text on top in its own colors. The isDrawing flag blocks
 * the redraw requests that the temporary color change would trigger.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DimenRes
import jp.co.draratro.mc.camera.R

class OutlineTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    // Stays 0 unless set from XML or from setStrokeWidth, and with 0 no outline is drawn.
    private var strokeWidth: Float = 0.toFloat()
    private val strokeColor: Int
    private var isDrawing = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
        // 属性インデックス 1: 縁取りの幅, 0: 縁取りの色
        strokeWidth = array.getDimension(
            1,
            DEFAULT_STROKE_WIDTH
        )
        strokeColor = array.getColor(0, Color.TRANSPARENT)
        array.recycle()
    }

    // Resolves the dimension resource to pixels. The new width is used the next time onDraw runs.
    fun setStrokeWidth(@DimenRes dimen: Int) {
        strokeWidth = resources.getDimension(dimen)
    }

    // setTextColor inside onDraw calls invalidate, and without this check each frame would
    // schedule another one.
    override fun invalidate() {
        /*
        * onDraw中の縁取り用の設定切り替えで発生する再描画要求を無視する
        */
        if (isDrawing) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
            isDrawing = true
            val style = paint.style
            val width = paint.strokeWidth
            val join = paint.strokeJoin
            // Keeps the full ColorStateList, so the state-dependent colors come back after the
            // stroke pass.
            val color = textColors
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = JOIN_STYLE
            setTextColor(strokeColor)
            // The stroke is centered on the glyph edges, so a width of 4 px adds about 2 px
            // outside each letter. The round join keeps corners from spiking.
            super.onDraw(canvas)
            paint.style = style
            paint.strokeWidth = width
            paint.strokeJoin = join
            setTextColor(color)
        }
        // Cleared before the fill pass, so invalidate works again once drawing is done.
        isDrawing = false
        super.onDraw(canvas)
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 0f
        private const val DEFAULT_STROKE_COLOR = Color.TRANSPARENT
        private val JOIN_STYLE = Paint.Join.ROUND
    }
}
