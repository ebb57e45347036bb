/*
 * Draws a zoom ruler as an arc-shaped band centred in the view, with a fixed thumb at the 3
 * o'clock position and the scale rotated underneath it. Layout resolves the arc radius from a
 * styled attribute, and drawing then turns the ruler back by the angle of the current progress so
 * that value lines up with the thumb. The span of the arc follows the zoom range, and dragging
 * around the centre turns finger rotation into progress changes. Progress, range, paints, labels
 * and highlight tracks come from the base class, and every angle is derived from them by the two
 * progressAngle overloads.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import jp.co.draratro.mc.camera.R
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.properties.Delegates

class ArcZoomRuler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsZoomRuler(context, attrs, defStyleAttr) {

    @get:Suppress("unused")
    @setparam:Suppress("UNUSED")
    private var sweepAngle: Int = 0
        set(value) {
            // Clamping keeps the arc within one full turn either way; a negative value draws the
            // arc counter-clockwise.
            field = constrain(value, -360, 360)
            invalidate()
        }
    private val paddingAngle: Int

    private val rawTrackRadius: TypedValue = TypedValue()

    private var trackRadius: Float by Delegates.notNull()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AbsZoomRuler)

        sweepAngle = constrain(a.getInt(5, 0), -360, 360)
        // paddingAngle is fixed here, bounded by the initial sweep, and does not follow later
        // sweep changes from onZoomRangeChanged.
        paddingAngle = constrain(a.getInt(4, 0), 0, abs(sweepAngle))
        a.getValue(11, rawTrackRadius)

        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Default radius is half the smaller side; for example a 400x300 view gives 150.
        trackRadius = Math.min(right - left, bottom - top) / 2f
        when (rawTrackRadius.type) {
            TypedValue.TYPE_DIMENSION -> {
                trackRadius = rawTrackRadius.getDimension(resources.displayMetrics)
            }
            TypedValue.TYPE_FRACTION -> {
                // A fraction attribute scales the default radius, so "50%" in a 400x300 view gives
                // 75.
                trackRadius = rawTrackRadius.getFraction(trackRadius, trackRadius)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val saveCount = canvas.save()

        // Moving the origin to the centre lets every arc, label and the thumb be placed by
        // rotation alone.
        canvas.translate(width / 2f, height / 2f)

        drawRuler(canvas)
        drawThumb(canvas)

        canvas.restoreToCount(saveCount)
    }

    override fun onZoomRangeChanged(min: Int, max: Int) {
        // Sweep is about a third of a degree per zoom step, kept between 40 and 160: a range of
        // 300 gives 99, 60 gives 20 and then 40, and 1000 gives 160.
        val sweepAngle = ((max - min) * RATIO_OF_ZOOM_STEP_TO_SEEP).roundToInt().coerceIn(SWEEP_MIN..SWEEP_MAX)
        this.sweepAngle = sweepAngle
    }

    override fun onTouchMove(event: MotionEvent, prev: PointF) {
        background?.setHotspot(event.x, event.y)

        val dx1 = prev.x - (width / 2.0)
        val dy1 = prev.y - (height / 2.0)
        val degree1 = canonicalize360(Math.toDegrees(atan2(dy1, dx1)))

        val dx2 = event.x - (width / 2.0)
        val dy2 = event.y - (height / 2.0)
        val degree2 = canonicalize360(Math.toDegrees(atan2(dy2, dx2)))

        // Angles run clockwise because screen y grows downward, so previous minus current is
        // positive for a counter-clockwise drag, which raises progress and turns the ruler with
        // the finger.
        var deg = degree1 - degree2
        // adjust to -180 < deg <= 180
        if (deg.absoluteValue > 180) {
            // Handles crossing 0 degrees: a move from 350 to 10 gives 340, which becomes -20.
            deg += -deg.sign * 360
        }

        // Degrees become steps in proportion to range over sweep: 10 degrees with range 300 and
        // sweep 99 adds about 30.3.
        progressInternal += deg * (max - min) / abs(sweepAngle)

        listener?.onProgressChanged(this@ArcZoomRuler, progress, true)
    }

    private fun drawRuler(canvas: Canvas) {
        val saveCount = canvas.save()

        // Turning the whole ruler back by the current progress angle places the current value at
        // angle 0, where drawThumb draws.
        canvas.rotate(-progressAngle(progress - min), 0f, 0f)

        drawTrack(canvas)
        drawHighlightTrack(canvas)
        drawLabel(canvas)

        canvas.restoreToCount(saveCount)
    }

    private fun drawTrack(canvas: Canvas) {
        val path = trackPath
        canvas.drawPath(path, trackPaint)
        canvas.drawPath(path, trackOutlinePaint)
    }

    private fun drawHighlightTrack(canvas: Canvas) {
        for (track in highlightTracks) {
            val path = getHighlightTrackPath(track)

            canvas.save()
            // Each highlight path starts at angle 0, so it is rotated to its start step here.
            canvas.rotate(progressAngle(track.startStep - min), 0f, 0f)
            canvas.drawPath(path, highlightTrackPaint)
            canvas.drawPath(path, highlightTrackOutlinePaint)
            canvas.restore()
        }
    }

    private fun drawLabel(canvas: Canvas) {
        // Ascent is negative, so this shifts the baseline down by half the text height and centres
        // the text on the radius line.
        val textHeightOffset = -(labelPaint.fontMetrics.ascent + labelPaint.fontMetrics.descent) / 2

        for (label in labels) {
            canvas.save()

            canvas.rotate(progressAngle(label.progress - min), 0f, 0f)
            // Labels and marks sit on the middle of the band, the same radius the thumb uses.
            canvas.translate(trackRadius - trackWidth / 2, 0f)

            if (label.showsMark) {
                val mark = labelMark
                mark?.draw(canvas)
            }

            val labelThumb = thumb
            // Text starts past half the thumb width so the thumb does not cover it at the current
            // value.
            val offsetNudge = if (labelThumb != null) labelThumb.intrinsicWidth / 2f else trackPaint.strokeWidth

            canvas.drawText(label.text, 0, label.text.length, offsetNudge, textHeightOffset, labelPaint)

            canvas.restore()
        }
    }

    private fun drawThumb(canvas: Canvas) {
        canvas.save()
        canvas.translate(trackRadius - trackWidth / 2, 0f)
        thumb?.draw(canvas)
        canvas.restore()
    }

    private fun progressAngle(progress: Float): Float {
        // Maps a step offset to degrees as a share of the sweep: offset 150 of range 300 with
        // sweep 99 gives 49.5.
        return sweepAngle * (progress / (max - min))
    }

    private fun progressAngle(progress: Int): Float {
        return sweepAngle * (progress.toFloat() / (max - min))
    }

    private val trackPath: Path
        get() {
            val path = Path()
            // Outer arc runs forward from -padding, the inner arc runs back over the same angles,
            // and close joins them into a band of thickness trackWidth that extends paddingAngle
            // past both ends.
            path.arcTo(-trackRadius, -trackRadius, trackRadius, trackRadius, -paddingAngle.toFloat(), sweepAngle + 2f * paddingAngle, false)
            path.arcTo(-trackRadius + trackWidth, -trackRadius + trackWidth, trackRadius - trackWidth, trackRadius - trackWidth, sweepAngle + paddingAngle.toFloat(), -2f * paddingAngle - sweepAngle, false)
            path.close()

            return path
        }

    private fun getHighlightTrackPath(track: IZoomRuler.HighlightTrack): Path {
        val path = Path()
        path.arcTo(-trackRadius, -trackRadius, trackRadius, trackRadius, -paddingAngle.toFloat(), progressAngle(track.endStep - track.startStep) + 2f * paddingAngle, false)
        path.arcTo(-trackRadius + trackWidth, -trackRadius + trackWidth, trackRadius - trackWidth, trackRadius - trackWidth, progressAngle(track.endStep - track.startStep) + paddingAngle.toFloat(), -2f * paddingAngle - progressAngle(track.endStep - track.startStep), false)
        path.close()

        return path
    }

    private fun canonicalize360(degree: Double): Double {
        // Maps any angle into [0, 360), including negatives: -90 becomes 270.
        return (degree % 360.0 + 360.0) % 360.0
    }

    companion object {
        private const val SWEEP_MIN = 40
        private const val SWEEP_MAX = 160
        private const val RATIO_OF_ZOOM_STEP_TO_SEEP = 0.33f
    }
}
