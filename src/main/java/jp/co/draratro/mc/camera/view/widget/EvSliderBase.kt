/*
 * Abstract seek bar that paints an EV scale on top of the normal bar. One tick is drawn per step
 * from min to max, and every third tick is long and labelled with the absolute value of its EV
 * step. A pointer bitmap is drawn above the thumb. Label rotation follows an orientation held in
 * the companion object, so it is shared by every slider instance. onDraw draws the bar first, then
 * the ruler, then the pointer.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

/**
 * EV slider implementation
 */
abstract class EvSliderBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Both tick drawables are given bounds centred on the origin, so each is drawn centred on the
     * canvas's current translated point.
     */
    private val mTickBarDrawable: Drawable
    private val mTickNumberDrawable: Drawable
    private val mTextPaint = Paint()
    private val mTextPaintStroke = Paint()

    companion object {
        // Because this sits in the companion, setting it through any one instance changes it for
        // every instance.
        private var orientation = LayoutOrientation.PORTRAIT
        // Every DIVIDER-th tick is drawn as a long tick with a number
        private const val DIVIDER = 3
        private const val TEXT_SHADOW_RADIUS = 4.0f
    }

    init {
        mTickBarDrawable = context.getDrawable(R.drawable.camera_ev_scale_bar_icn)!!
        mTickNumberDrawable = context.getDrawable(R.drawable.camera_ev_scale_bar_long_icn)!!

        val bartw = mTickBarDrawable.intrinsicWidth
        val barth = mTickBarDrawable.intrinsicHeight

        // Each tick gets half its intrinsic size on every side, for example width 4 gives left -2
        // and right 2. A negative intrinsic size, which means there is none, falls back to 1.
        val barhw = if (bartw >= 0) bartw / 2 else 1
        val barhh = if (barth >= 0) barth / 2 else 1
        mTickBarDrawable.setBounds(-barhw, -barhh, barhw, barhh)
        mTickNumberDrawable.setBounds(-barhw, -barhh, barhw, barhh)

        mTextPaint.textSize = resources.getDimension(R.dimen.camera_ev_slider_text_size)
        mTextPaint.color = Color.WHITE
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.isAntiAlias = true

        val shadowColor = resources.getColor(R.color.camera_dim, null)
        // A blurred shadow in the dim colour with no offset surrounds the white label text.
        mTextPaint.setShadowLayer(TEXT_SHADOW_RADIUS, 0f, 0f, shadowColor)

        mTextPaintStroke.textSize = resources.getDimension(R.dimen.camera_ev_slider_text_size)
        mTextPaintStroke.color = resources.getColor(R.color.camera_text_outline_header, null)
        mTextPaintStroke.strokeWidth =
            resources.getDimension(R.dimen.camera_ev_slider_text_outline_width)
        mTextPaintStroke.style = Paint.Style.STROKE
        mTextPaintStroke.isAntiAlias = true
    }

    /**
     * Only this view is invalidated; other instances pick up the shared orientation on their next
     * draw.
     */
    fun setUiOrientation(layoutOrientation: LayoutOrientation) {
        orientation = layoutOrientation
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRuler(canvas)
        drawTriangle(canvas)
    }

    private fun drawTriangle(canvas: Canvas) {
        // The pointer's x is the thumb's left edge minus half the left padding. Its y is a fixed
        // dimension. The bitmap is decoded on every draw.
        val triangle_x = (thumb.bounds.left - paddingLeft / 2).toFloat()
        val triangle_y =
            resources.getDimension(R.dimen.camera_ev_slider_scale_pointer_down_icn_top_margin)
        val triangle = BitmapFactory.decodeResource(
            resources,
            R.drawable.camera_right_dial_scale_pointer_down_mono_icn
        )
        canvas.drawBitmap(
            triangle,
            triangle_x,
            triangle_y,
            mTextPaint
        )
    }

    private fun drawNumber(canvas: Canvas, abs: String, textY: Float) {
        mTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        mTextPaintStroke.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // The outline is drawn under the fill at the same x. Both are centred with the fill paint's
        // width, which matches because the text sizes are equal.
        canvas.drawText(abs, -mTextPaint.measureText(abs) / 2, textY, mTextPaintStroke)
        canvas.drawText(abs, -mTextPaint.measureText(abs) / 2, textY, mTextPaint)
    }

    private fun drawRuler(canvas: Canvas) {
        val range = max - min
        // With a range of 0 or 1 there is nothing to lay out, so no ruler is drawn.
        if (range <= 1) {
            return
        }
        // The ruler spans the content width, split into range equal steps of deltaX.
        val width = width - paddingLeft - paddingRight
        val deltaX = width.toFloat() / range
        val cy = (height - paddingBottom) / 2
        val metric = mTextPaint.fontMetrics
        val textHeight = -(metric.ascent + metric.descent)
        // textHeight is the ascent's size minus the descent. Placing the baseline at 30 plus half
        // of it centres the label near y=30 below the tick line, and 30 is the pivot the rotations
        // use.
        val textY = 30f + textHeight / 2
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), cy.toFloat())
        canvas.translate(0f, -metric.ascent / 2)
        // Integer division truncates toward zero. For min=-6 and max=6 the offset is -2, so labels
        // at k=0, 3, 6, 9 and 12 read 2, 1, 0, 1 and 2.
        val abtoffset = min / DIVIDER

        // The loop is inclusive, so range+1 ticks are drawn and the last one lands on the right
        // content edge.
        for (k in 0..range) {
            if ((k % DIVIDER) == 0) {
                val abs = Math.abs(abtoffset + (k / DIVIDER)).toString()
                mTickNumberDrawable.draw(canvas)

                // Save and restore keep a label's rotation from affecting the translation that
                // moves to the next tick.
                canvas.save()
                when (orientation) {
                    LayoutOrientation.PORTRAIT ->
                        drawNumber(canvas, abs, textY)
                    LayoutOrientation.LANDSCAPE -> {
                        canvas.rotate(90f, 0f, 30f)
                        drawNumber(canvas, abs, textY)
                    }

                    LayoutOrientation.REVERSE_LANDSCAPE -> {
                        canvas.rotate(-90f, 0f, 30f)
                        drawNumber(canvas, abs, textY)
                    }
                    else -> {
                        // NOP
                    }
                }
                canvas.restore()
            } else {
                mTickBarDrawable.draw(canvas)
            }
            canvas.translate(deltaX, 0f)
        }
        canvas.restore()
    }
}
