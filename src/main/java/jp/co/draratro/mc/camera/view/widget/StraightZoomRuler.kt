/*
 * Draws a horizontal zoom ruler that scrolls under a fixed thumb. onDraw moves the origin to the
 * middle of parentWidth, then drawRuler shifts the track, highlight outlines, label marks and
 * label texts left by the current progress's position, so the current value always sits under the
 * thumb. Every x position comes from progressToPos, which maps progress linearly onto barWidth at
 * xPerStep pixels per step. The drawing goes into an offscreen layer that a horizontal gradient
 * then masks, so both ends fade out. parentWidth must be set for measuring and fading to work, and
 * dragging moves progress opposite to the finger.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import jp.co.draratro.mc.camera.R
import kotlin.math.roundToInt

/**
 * Photopro zoom lever. Composed by track, slider, label and highlighted band.
 */
class StraightZoomRuler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.seekBarStyle
) : AbsZoomRuler(context, attrs, defStyle) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer makes the DST_IN mask below affect only this view's own pixels, not
        // whatever is already drawn behind it.
        val offScreen = canvas.saveLayer(
            0F, 0F, width.toFloat(), height.toFloat(), null
        )
        val origin = canvas.save()
        // Despite the name, this equals height - paddingBottom, the bottom edge of the padded
        // area; track shapes use negative y, so they sit just above this line.
        val center = (height - paddingTop - paddingBottom) + paddingTop
        canvas.translate(parentWidth / 2f, center.toFloat())
        drawRuler(canvas)
        drawThumb(canvas)
        canvas.restoreToCount(origin)
        // Runs after the translation is undone, so the gradient lies in view coordinates: alpha
        // rises from 0 at x=0 to full at 0.4 * parentWidth, stays full until 0.6, drops to 0 at
        // parentWidth, and CLAMP keeps everything further right transparent.
        canvas.drawPaint(fadeMaskPaint)
        canvas.restoreToCount(offScreen)
    }

    /**
     * Built on first draw, so the gradient uses the height and parentWidth values current at that
     * moment.
     */
    private val fadeMaskPaint: Paint by lazy {
        Paint().also { paint: Paint ->
            paint.shader = LinearGradient(
                0F, height / 2F, parentWidth.toFloat(), height / 2F,
                intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK, Color.TRANSPARENT),
                floatArrayOf(0F, 0.4F, 0.6F, 1F),
                Shader.TileMode.CLAMP
            )
            paint.style = Paint.Style.FILL
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }

    private val xPerStep = 3.0f

    /**
     * For example, min 0 and max 100 give (100 - 0) * 3 = 300 px.
     */
    private val barWidth: Int // Represents min & max label position
        get() {
            return ((max - min) * xPerStep).toInt()
        }

    var parentWidth: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The extra parentWidth leaves half a parent width of room on each side of the track; the
        // height is taken from the spec whatever its mode.
        setMeasuredDimension(barWidth + this.parentWidth, height)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AbsZoomRuler).apply {
            labelPaint.apply {
                // Index 2 of AbsZoomRuler styleable: label text color
                color = getColor(
                    2,
                    resources.getColor(R.color.photopro_text_primary, null)
                )
                textSize = context.resources.getDimension(R.dimen.pro_mode_lens_button_label_size)
            }
        }.recycle()
    }

    /**
     * The called on touch move when pointer is dragging.
     */
    override fun onTouchMove(event: MotionEvent, prev: PointF) {
        val dx = event.x - prev.x
        // Example: dragging right by 30 px on a 300 px bar spanning 100 steps gives rate 0.1, so
        // progress drops by 10, because the track moves right along with the finger.
        val rate = dx / barWidth
        progressInternal -= (rate * (max - min)).roundToInt()
        listener?.apply {
            onProgressChanged(this@StraightZoomRuler, progress, true)
        }
    }

    // Removes the pressed state from the drawable state
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace)
        // Only rebuilds the array when the pressed state is present; otherwise the parent's array
        // is returned unchanged.
        if (!drawableState.contains(android.R.attr.state_pressed)) {
            return drawableState
        }
        val newDrawableState = drawableState.toMutableList()
        newDrawableState.remove(android.R.attr.state_pressed)
        return newDrawableState.toIntArray()
    }

    /**
     * Draw ruler slider track.
     * The draw position is changed with current slider state.
     */
    private fun drawRuler(canvas: Canvas) {
        val state = canvas.save()
        // Example: progress 50 on 0..100 maps to 150.5, so the ruler shifts left by 150.5 and that
        // point lands on the thumb at the origin.
        val dx = -1 * progressToPos(progress)
        canvas.translate(dx, 0f)
        drawTrack(canvas)
        drawHighlightTrack(canvas)
        drawLabelMark(canvas)
        drawLabelText(canvas)
        canvas.restoreToCount(state)
    }

    /**
     * The thumb is drawn at the unshifted origin, so it stays put while the ruler slides beneath
     * it.
     */
    private fun drawThumb(canvas: Canvas) {
        val state = canvas.save()
        thumb?.draw(canvas)
        canvas.restoreToCount(state)
    }

    /**
     * Draw ruler track line.
     */
    private fun drawTrack(canvas: Canvas) {
        val rect = getSliderRect()
        // Draw track
        canvas.drawRect(rect, trackPaint)
        // Draw track outline
        canvas.drawRect(rect, trackOutlinePaint)
    }

    /**
     * Draw label marks.
     */
    private fun drawLabelMark(canvas: Canvas) {
        val offsetMarkY = 3
        labels.forEach { label ->
            canvas.save()
            val dx = progressToPos(label.progress)
            // Lifts each mark above the track top, which lies at -trackWidth, by a further 3 px.
            val dy = -trackWidth - offsetMarkY.toFloat()
            canvas.translate(dx, dy)
            if (label.showsMark) {
                labelMark?.draw(canvas)
            }
            canvas.restore()
        }
    }

    /**
     * Draw label texts.
     */
    private fun drawLabelText(canvas: Canvas) {
        val metrics = labelPaint.fontMetrics
        val yOffset = (metrics.descent - metrics.ascent)
        // Puts the baseline 0.76 * height above the origin, less one text line height.
        val yPadding = height * 0.76f - yOffset // Distance between origin and text baseline
        val textY = -yPadding
        labels.forEach { label ->
            canvas.save()
            val dx = progressToPos(label.progress)
            val dy = 0f
            canvas.translate(dx, dy)
            // Subtracting half the measured width centers each label on its mark.
            canvas.drawText(label.text, -labelPaint.measureText(label.text) / 2, textY, labelPaint)
            canvas.restore()
        }
    }

    /**
     * Draw outlines of the highlight tracks.
     */
    private fun drawHighlightTrack(canvas: Canvas) {
        highlightTracks.forEach {
            val rect = getHighlightTrackRect(it)
            canvas.save()
            canvas.drawRect(rect, highlightTrackOutlinePaint)
            canvas.restore()
        }
    }

    /**
     * Convert progress to track position.
     */
    private fun progressToPos(progress: Int): Float {
        val seekWidth = barWidth
        // Example: progress 25 on 0..100 gives rate 0.25, which maps to 300 * 0.25 + 0.5 = 75.5.
        val rate = (progress - min).toFloat() / (max - min)
        val offset = 0.5f
        return seekWidth * rate + offset
    }

    /**
     * The range corresponding to the full width of the lever.
     */
    private fun getSliderRect(): Rect {
        val l = 0
        val t = (-trackWidth).toInt()
        val r = barWidth
        // The bottom is 0, the baseline, so the rect spans from -trackWidth down to 0 across the
        // full bar.
        val b = l
        return Rect(l, t, r, b)
    }

    /**
     * The range corresponding to a highlighted zoom range.
     */
    private fun getHighlightTrackRect(track: IZoomRuler.HighlightTrack): Rect {
        val l = progressToPos(track.startStep).toInt()
        // Starts one pixel above the track top and ends at -4, between startStep and endStep.
        val t = (-trackWidth - 1).toInt()
        val r = progressToPos(track.endStep).toInt()
        val b = -4
        return Rect(l, t, r, b)
    }
}
