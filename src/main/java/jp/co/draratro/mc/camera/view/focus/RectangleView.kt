/*
 * Shows a single focus rectangle with a drawable chosen by resource id and reports touches inside
 * it to a listener. rect is both the hit area and the target box, while drawRect is what is drawn;
 * startAnimation can scale drawRect around rect's center. Drawables are cached per resource id, so
 * nothing is drawn until changeChildBackgroundResource has loaded one. Touches go to a
 * GestureDetector, which supplies long presses, and to onTouchEvent, which maps down, up and
 * cancel to listener calls.
 */
package jp.co.draratro.mc.camera.view.focus

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import jp.co.draratro.mc.camera.R

class RectangleView(context: Context) : View(context), GestureDetector.OnGestureListener {
    /**
     * Cache of loaded drawables keyed by resource id; entries are never removed here.
     */
    private val drawables = mutableMapOf<Int, Drawable>()
    private var timerAnimator: ValueAnimator? = null
    private var drawableResourceId: Int = R.drawable.photopro_af_square_gray_icn

    val rect = Rect()

    private val drawRect = Rect()

    private var scale = 1.0F

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawables[drawableResourceId]?.let {
            it.bounds = drawRect
            it.draw(canvas)
        }
    }

    /**
     * An equal rect leaves the view untouched. A new one also resets drawRect, replacing any
     * scaled box until the next animation update.
     */
    fun setRect(r: Rect) {
        if (rect != r) {
            visibility = View.VISIBLE
            rect.set(r)
            drawRect.set(r)
            invalidate()
        }
    }

    fun clear() {
        rect.setEmpty()
        drawRect.setEmpty()
        visibility = INVISIBLE
    }

    fun changeChildBackgroundResource(resId: Int) {
        // A resId of 0 clears and hides the view instead of loading a drawable.
        if (resId == 0) {
            clear()
            return
        }

        if (!drawables.containsKey(resId)) {
            val drawable = context.getDrawable(resId)!!
            drawables[resId] = drawable
        }

        if (drawableResourceId != resId) {
            drawableResourceId = resId
            invalidate()
        }
    }

    @Synchronized
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Without a listener, no event is consumed. Returning false for a DOWN outside rect means
        // this view does not receive the rest of that gesture. An UP outside rect is reported as a
        // cancel, and moves and other actions are not consumed.
        if (rectangleOnTouchListener == null) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!isTouchInRect(event)) {
                    return false
                }
                rectangleOnTouchListener?.onRectTouchDown(this, event)
            }
            MotionEvent.ACTION_UP -> {
                if (!isTouchInRect(event)) {
                    rectangleOnTouchListener?.onRectTouchCancel(this, event)
                } else {
                    rectangleOnTouchListener?.onRectTouchUp(this, event)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                rectangleOnTouchListener?.onRectTouchCancel(this, event)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        // do nothing.
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        // A long press is reported only when a listener is set and the press lies inside rect.
        if (rectangleOnTouchListener == null || !isTouchInRect(e)) {
            return
        }
        rectangleOnTouchListener?.onRectTouchLongPress(this, e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    private var rectangleOnTouchListener: RectangleOnTouchListener? = null

    interface RectangleOnTouchListener {
        fun onRectTouchDown(v: View, event: MotionEvent)

        fun onRectTouchUp(v: View, event: MotionEvent)

        fun onRectTouchCancel(v: View, event: MotionEvent)

        fun onRectTouchLongPress(v: View, event: MotionEvent)
    }

    @Synchronized
    fun setRectangleOnTouchListener(listener: RectangleOnTouchListener?) {
        rectangleOnTouchListener = listener
    }

    private val gestureDetector = GestureDetector(context, this)

    /**
     * Animates t from 0 to 1 linearly, so scale goes from fromScale to 1 and alpha from 0 to 1.
     * Example: fromScale 0.5 at t 0.5 gives scale 0.75 and alpha 0.5.
     */
    fun startAnimation(duration: Long, fromScale: Float) {
        stopAnimation()

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                scale = getProgress(fromScale, it.animatedValue as Float)
                alpha = getProgress(0f, it.animatedValue as Float)
                setScaledRect()
                invalidate()
            }
        }
        animator.start()
        timerAnimator = animator
    }

    /**
     * Restores the full-size, opaque box. The animator is cancelled only while it is running.
     */
    fun stopAnimation() {
        scale = 1F
        alpha = 1F
        drawRect.set(rect)
        if (timerAnimator?.isRunning == true) {
            timerAnimator?.cancel()
            timerAnimator = null
        }
    }

    /**
     * Shrinks rect by scale from its top-left corner, then shifts the result so both centers
     * match. Example: rect (0,0,100,100) at scale 0.5 gives (0,0,50,50), which shifts by 25 to
     * (25,25,75,75).
     */
    private fun setScaledRect() {
        val right = rect.right - rect.width() * (1 - scale)
        val bottom = rect.bottom - rect.height() * (1 - scale)
        drawRect.set(rect.left, rect.top, right.toInt(), bottom.toInt())

        val diffX = rect.centerX() - rect.left - drawRect.width() / 2
        val diffY = rect.centerY() - rect.top - drawRect.height() / 2
        drawRect.offset(diffX, diffY)
    }

    private fun isTouchInRect(e: MotionEvent): Boolean {
        return rect.contains(e.x.toInt(), e.y.toInt())
    }

    /**
     * Linear interpolation from startValue at 0 to 1 at 1.
     */
    private fun getProgress(startValue: Float, animatedValue: Float): Float {
        return startValue + (1 - startValue) * animatedValue
    }
}
