package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import jp.co.draratro.mc.camera.R
import kotlin.math.roundToInt

/**
 * A zoom ruler the user drags: the steps from min to max on a track, labels at chosen steps and
 * highlighted step ranges. Subclasses draw the ruler and turn a drag into progress.
 */
abstract class AbsZoomRuler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IZoomRuler {

    override var min: Int = 0
        set(value) {
            field = value
            onRangeSet()
        }

    override var max: Int = 0
        set(value) {
            field = value
            onRangeSet()
        }

    /**
     * The exact position a drag has reached; progress is it rounded. Kept within min and max.
     */
    protected var progressInternal: Double = 0.0
        set(value) {
            field = if (min <= max) value.coerceIn(min.toDouble(), max.toDouble()) else value
            invalidate()
        }

    override var progress: Int
        get() = progressInternal.roundToInt()
        set(value) {
            progressInternal = value.toDouble()
        }

    var listener: OnSliderChangeListener? = null

    protected val labels = mutableListOf<IZoomRuler.Label>()
    protected val highlightTracks = mutableListOf<IZoomRuler.HighlightTrack>()

    protected val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val trackOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val highlightTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val highlightTrackOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val trackWidth: Float

    /**
     * Drawn centred on the origin the subclass moves to the current position.
     */
    protected var thumb: Drawable? = null

    /**
     * Drawn centred at each label that shows a mark.
     */
    protected var labelMark: Drawable? = null

    private val previousPoint = PointF()

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.AbsZoomRuler)
        // Indices follow the AbsZoomRuler styleable: 0 tick color, 1 tick width, 2 label color,
        // 3 label size, 9 track color, 10 track width.
        val tickColor = a.getColor(0, Color.WHITE)
        val tickWidth = a.getDimension(1, DEFAULT_TICK_WIDTH_DP * density)
        labelPaint.color = a.getColor(2, Color.WHITE)
        labelPaint.textSize = a.getDimension(3, DEFAULT_LABEL_SIZE_DP * density)
        trackWidth = a.getDimension(10, DEFAULT_TRACK_WIDTH_DP * density)
        trackPaint.color = a.getColor(9, DEFAULT_TRACK_COLOR)
        a.recycle()

        trackPaint.style = Paint.Style.FILL
        trackOutlinePaint.style = Paint.Style.STROKE
        trackOutlinePaint.strokeWidth = tickWidth
        trackOutlinePaint.color = tickColor
        highlightTrackPaint.style = Paint.Style.FILL
        highlightTrackPaint.color = DEFAULT_HIGHLIGHT_COLOR
        highlightTrackOutlinePaint.style = Paint.Style.STROKE
        highlightTrackOutlinePaint.strokeWidth = tickWidth
        highlightTrackOutlinePaint.color = tickColor

        thumb = GradientDrawable().apply {
            setColor(tickColor)
            val halfWidth = (tickWidth * 1.5f).roundToInt().coerceAtLeast(1)
            val halfHeight = trackWidth.roundToInt().coerceAtLeast(1)
            setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight)
        }
        labelMark = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(tickColor)
            val radius = tickWidth.roundToInt().coerceAtLeast(1)
            setBounds(-radius, -radius, radius, radius)
        }
    }

    override fun addLabel(label: IZoomRuler.Label) {
        labels.add(label)
        invalidate()
    }

    override fun clearLabel() {
        labels.clear()
        invalidate()
    }

    override fun addHighlightTrack(highlightTrack: IZoomRuler.HighlightTrack) {
        highlightTracks.add(highlightTrack)
        invalidate()
    }

    override fun clearHighlightTrack() {
        highlightTracks.clear()
        invalidate()
    }

    /**
     * Called whenever min or max is set.
     */
    protected open fun onZoomRangeChanged(min: Int, max: Int) {
    }

    /**
     * A drag moved from prev to the event's point.
     */
    protected abstract fun onTouchMove(event: MotionEvent, prev: PointF)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                previousPoint.set(event.x, event.y)
                isPressed = true
                // The drag belongs to the ruler, not to a scrolling parent.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
            }
            MotionEvent.ACTION_MOVE -> {
                onTouchMove(event, previousPoint)
                previousPoint.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    /**
     * The amount kept within low and high.
     */
    protected fun constrain(amount: Int, low: Int, high: Int): Int = amount.coerceIn(low, high)

    private fun onRangeSet() {
        onZoomRangeChanged(min, max)
        // Re-clamps the position into the new range.
        progressInternal = progressInternal
        requestLayout()
    }

    companion object {
        private const val DEFAULT_TICK_WIDTH_DP = 1f
        private const val DEFAULT_LABEL_SIZE_DP = 12f
        private const val DEFAULT_TRACK_WIDTH_DP = 8f
        private val DEFAULT_TRACK_COLOR = Color.argb(0x66, 0, 0, 0)
        private val DEFAULT_HIGHLIGHT_COLOR = Color.argb(0x99, 0xFF, 0xFF, 0xFF)
    }
}
