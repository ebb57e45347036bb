/*
 * Lets this layout take drag gestures away from its children: it keeps a copy of each down event,
 * and when interception is enabled and a move strays far enough from it, the layout claims the
 * gesture. Its onTouchEvent then hands the events to the transfer listener, with the saved down
 * event first.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class InterceptDragEventLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var interceptEnable = false
    var transferTouchEventListener: OnTransferTouchEventListener? = null
    private var downEvent: MotionEvent? = null

    interface OnTransferTouchEventListener {
        fun onTouchEvent(event: MotionEvent?): Boolean
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downEvent = MotionEvent.obtain(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // Either axis is enough: a move from (100, 100) to (109, 101) has a dx of 9, which
                // is over 8, so the gesture is intercepted.
                if (interceptEnable && downEvent != null &&
                    (
                        abs(ev.x - downEvent!!.x) > POINT_MOVE_THRESHOLD ||
                            abs(ev.y - downEvent!!.y) > POINT_MOVE_THRESHOLD
                        )
                ) {
                    return true
                }
            }
            else -> {
                // Any action other than down or move, such as up or cancel, drops the saved down
                // event, so a later drag cannot replay a stale one.
                downEvent = null
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (interceptEnable && transferTouchEventListener != null) {
            // The saved down event is sent once, before the first forwarded event, so the listener
            // sees the gesture from its start.
            downEvent?.let {
                transferTouchEventListener!!.onTouchEvent(it)
                downEvent = null
            }
            return transferTouchEventListener!!.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val POINT_MOVE_THRESHOLD: Float = 8.0f
    }
}
