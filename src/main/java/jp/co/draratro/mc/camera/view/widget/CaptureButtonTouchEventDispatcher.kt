/*
 * Turns raw touches on a view into GestureEvent values on a shared flow. onTouch passes each event
 * to an Android GestureDetector, whose listener emits Down, SingleTap and LongPress. ACTION_MOVE
 * is measured here to produce Scroll and Swipe, and ACTION_UP or ACTION_CANCEL emits Up. Anchor
 * points and confirmation flags are set on down and cleared on up or cancel, so no state carries
 * over into the next gesture.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Turns touch events on a view into gesture events (down, tap, long press, scroll, swipe, up).
 */
class CaptureButtonTouchEventDispatcher constructor(context: Context) : View.OnTouchListener {

    /**
     * This anchor for scroll deltas only moves when a Scroll is emitted, so small moves add up
     * until they pass the threshold.
     */
    private var lastScrollTouchPoint: PointF? = null
    /**
     * This is the origin for measuring a swipe; it is set on ACTION_DOWN and cleared on up or
     * cancel.
     */
    private var downTouchPoint: PointF? = null
    private var isLongPressConfirmed = false
    /**
     * The detector sets this during ACTION_UP, and it stops the Up event for that gesture.
     */
    private var isSingleTapConfirmed = false

    var detectSwipe = true

    /**
     * With this flag, at most one Swipe is emitted per gesture.
     */
    private var isSwipeConfirmed = false
    var detectLongPress = true
        set(value) {
            // The detector is reconfigured only when the value really changes.
            if (field != value) {
                gestureDetector.setIsLongpressEnabled(value)
                field = value
            }
        }

    private val gestureDetector: GestureDetector
    /**
     * tryEmit never suspends; with one extra buffer slot, an event is dropped while a collector
     * still has an earlier event waiting.
     */
    private val _gestureEventFlow = MutableSharedFlow<GestureEvent>(extraBufferCapacity = 1)

    /**
     * Emitting events:
     * Down -> [ SingleTap, LongPress, Scroll, Swipe ] -> Up (Up is skipped after a single tap)
     */
    val gestureEventFlow: SharedFlow<GestureEvent> = _gestureEventFlow.asSharedFlow()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            _gestureEventFlow.tryEmit(GestureEvent.Down)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            isSingleTapConfirmed = true
            _gestureEventFlow.tryEmit(GestureEvent.SingleTap(Point(e.x.toInt(), e.y.toInt())))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            isLongPressConfirmed = true
            _gestureEventFlow.tryEmit(GestureEvent.LongPress(Point(e.x.toInt(), e.y.toInt())))
        }
    }

    init {
        gestureDetector = GestureDetector(context, gestureListener)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Both anchors are reset here, because the scroll and swipe checks dereference
                // them with !! on every move.
                lastScrollTouchPoint = PointF(event.x, event.y)
                downTouchPoint = PointF(event.x, event.y)
                gestureDetector.onTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // Scroll is checked on every move, while the swipe check runs only until the first
                // Swipe is confirmed.
                onDetectScrollAction(event)
                if (detectSwipe && !isSwipeConfirmed) {
                    onDetectSwipeAction(event)
                }
                gestureDetector.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The detector must see the up event first, so that onSingleTapUp can set
                // isSingleTapConfirmed before the check below.
                gestureDetector.onTouchEvent(event)
                if (!isSingleTapConfirmed) {
                    _gestureEventFlow.tryEmit(GestureEvent.Up(Point(event.x.toInt(), event.y.toInt())))
                }
                isLongPressConfirmed = false
                isSingleTapConfirmed = false
                lastScrollTouchPoint = null
                downTouchPoint = null
                isSwipeConfirmed = false
            }

            else -> return false
        }
        return true
    }

    private fun onDetectSwipeAction(event: MotionEvent) {
        var swipeDirection: Direction
        val moveTouchPoint = PointF(event.x, event.y)
        // The distance is measured from the down point, not the last move, so a swipe reflects the
        // total movement. For example, going from (0,0) to (60,80) gives 100, which passes.
        val distance = distanceBetweenPoints(downTouchPoint!!, moveTouchPoint)
        if (distance < SWIPE_CONFIRM_DISTANCE_PX) {
            return
        }
        // Screen y grows downward, so a move of dx=0, dy=120 gives atan2 = 90°, which falls in
        // DOWN.
        var degrees = Math.toDegrees(
            atan2(
                moveTouchPoint.y - downTouchPoint!!.y,
                moveTouchPoint.x - downTouchPoint!!.x
            ).toDouble()
        )
        degrees = normalizeDegree(degrees)
        // Diagonal angles give null, and the flag stays false, so later moves in the same gesture
        // can still confirm a swipe.
        swipeDirection = Direction.getDirection(degrees.toFloat()) ?: return
        _gestureEventFlow.tryEmit(
            GestureEvent.Swipe(
                Point(event.x.toInt(), event.y.toInt()),
                swipeDirection
            )
        )
        isSwipeConfirmed = true
    }

    private fun onDetectScrollAction(event: MotionEvent) {
        val moveTouchPoint = PointF(event.x, event.y)
        val dx = moveTouchPoint.x - lastScrollTouchPoint!!.x
        val dy = moveTouchPoint.y - lastScrollTouchPoint!!.y
        var degrees = Math.toDegrees(atan2(dy, dx).toDouble())
        degrees = normalizeDegree(degrees)
        // The direction is worked out before the distance check and can be null for diagonals,
        // which is why Scroll.direction is nullable.
        val scrollDirection = Direction.getDirection(degrees.toFloat())

        // Ignore a short scroll action.
        val distance = distanceBetweenPoints(lastScrollTouchPoint!!, moveTouchPoint)
        // Moves of 2 px or less are ignored without moving the anchor, so they add up over the
        // following moves.
        if (distance <= SCROLL_CONFIRM_DISTANCE_PX) {
            return
        }

        _gestureEventFlow.tryEmit(
            GestureEvent.Scroll(
                Point(lastScrollTouchPoint!!.x.toInt(), lastScrollTouchPoint!!.y.toInt()),
                Point(moveTouchPoint.x.toInt(), moveTouchPoint.y.toInt()),
                scrollDirection
            )
        )
        lastScrollTouchPoint = moveTouchPoint
    }

    private fun distanceBetweenPoints(point1: PointF, point2: PointF): Float {
        val dx = point2.x - point1.x
        val dy = point2.y - point1.y
        return sqrt(
            (dx.pow(2) + dy.pow(2)).toDouble()
        ).toFloat()
    }

    private fun normalizeDegree(degrees: Double): Double {
        // Kotlin's % keeps the sign of the dividend, so -90 becomes (-90 + 360) % 360 = 270 (UP),
        // and 450 becomes 90.
        return (degrees % 360 + 360) % 360
    }

    /**
     * The ranges leave 30° gaps (30–60, 120–150, 210–240, 300–330), and angles in those gaps match
     * no direction.
     */
    enum class Direction(private val detectDegreeRange: ClosedFloatingPointRange<Float>) {
        UP(240.0f..300.0f),
        DOWN(60.0f..120.0f),
        LEFT(150.0f..210.0f),
        RIGHT(-30.0f..30.0f);

        companion object {
            fun getDirection(degrees: Float): Direction? {
                return values().find {
                    // The degrees - 360 test lets RIGHT's -30..30 range catch angles near 360; for
                    // example, 350 becomes -10 and matches.
                    it.detectDegreeRange.contains(degrees) || it.detectDegreeRange.contains(degrees - 360)
                }
            }
        }
    }

    sealed interface GestureEvent {
        object Down : GestureEvent
        data class SingleTap(val point: Point) : GestureEvent
        data class Up(val point: Point) : GestureEvent
        data class LongPress(val point: Point) : GestureEvent
        data class Scroll(
            val last: Point,
            val new: Point,
            val direction: Direction?,
        ) : GestureEvent {
            /**
             * These differences come from points already truncated to whole pixels.
             */
            val diffX: Float = (new.x - last.x).toFloat()
            val diffY: Float = (new.y - last.y).toFloat()
        }

        data class Swipe(val point: Point, val direction: Direction) : GestureEvent
    }

    companion object {
        // The distance threshold for triggering swipe confirmation.
        private const val SWIPE_CONFIRM_DISTANCE_PX = 100

        // The distance threshold for triggering scroll confirmation.
        private const val SCROLL_CONFIRM_DISTANCE_PX = 2
    }
}
