/*
 * A label that draws an accent-colored underline and switches its text to the accent color while
 * selected, and goes back to its original colors when not selected. The line's horizontal inset,
 * bottom inset and stroke width are read once from XML attributes during construction. Each
 * default is 0.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jp.co.draratro.mc.camera.R

class MemoryRecallTextView(context: Context, attr: AttributeSet? = null) :
    AppCompatTextView(context, attr) {

    /**
     * This is captured at construction, before onDraw overrides the color, so the original state
     * list can be restored.
     */
    private val initColorStateList: ColorStateList = textColors
    private val selectedColor = context.getColor(R.color.photopro_accent)

    private val linePaddingHorizontal: Float // Line padding in horizontal
    private val linePaddingBottom: Float // Line padding below
    private val lineWidth: Float // Line width
    private val paint: Paint
    val paint2
        get() = paint

    init {
        val (linePaddingHorizontal, linePaddingBottom, lineWidth) = calculatePosition(attr)
        this.linePaddingHorizontal = linePaddingHorizontal
        this.linePaddingBottom = linePaddingBottom
        this.lineWidth = lineWidth

        paint =
            Paint().also {
                it.color = selectedColor
                it.style = Paint.Style.FILL_AND_STROKE
                it.strokeWidth = lineWidth
            }
    }

    override fun onDraw(canvas: Canvas) {
        if (isSelected) {
            // The line sits one stroke width above the bottom padding: height 100, padding 8 and
            // stroke 4 give y = 88.
            val lineY: Float = (height - linePaddingBottom - paint.strokeWidth)
            val save = canvas.save()
            canvas.drawLine(
                linePaddingHorizontal,
                lineY,
                canvas.width - linePaddingHorizontal,
                lineY,
                paint
            )
            canvas.restoreToCount(save)

            setTextColor(selectedColor)
        } else {
            setTextColor(initColorStateList)
        }
        super.onDraw(canvas)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Redraw so that onDraw picks the underline and text color for the new state.
        invalidate()
    }

    /**
     * Get horizontal line position info by XML.
     */
    private fun calculatePosition(attr: AttributeSet?): FloatArray {
        // Without attributes, the insets and the stroke width are all 0.
        if (attr == null) return floatArrayOf(0f, 0f, 0f)

        val type = context.obtainStyledAttributes(attr, R.styleable.MemoryRecallTextView)
        val linePaddingHorizontal = type.getDimension(R.styleable.MemoryRecallTextView_linePaddingHorizontal, 0f)
        val linePaddingBottom = type.getDimension(R.styleable.MemoryRecallTextView_linePaddingBottom, 0f)
        val lineWidth = type.getDimension(R.styleable.MemoryRecallTextView_lineWidth, 0f)
        // The TypedArray is recycled once all three values have been read.
        type.recycle()

        return floatArrayOf(linePaddingHorizontal, linePaddingBottom, lineWidth)
    }
}
