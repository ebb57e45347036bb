/*
 * Steps a focus value from a start position to a target on the main thread, reporting each step to
 * a listener. startMicroAdjustment cancels any previous run, records the start time and posts a
 * MicroAdjustmentTask. The task reposts itself every 8 ms until it reaches the target, and its
 * step size grows with the time since the start. cancel sets a flag that every tick checks and
 * also removes pending posts.
 */
package jp.co.draratro.mc.camera.view.focus

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlin.math.max
import kotlin.math.min

class FocusMovingController {
    private val SPEED_THRESHOLD_1 = 500
    private val SPEED_THRESHOLD_2 = 750
    private val SPEED_THRESHOLD_3 = 1000
    private val INTERVAL_60_FPS = 8L

    interface FocusMovingControlListener {
        fun onFocusMoved(progressPosition: Float)
    }

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var focusStartTimeMillis: Long = 0L
    private var isCanceled: Boolean = false

    fun startMicroAdjustment(from: Float, to: Float, listener: FocusMovingControlListener) {
        cancel()
        focusStartTimeMillis = SystemClock.uptimeMillis()
        isCanceled = false
        handler.postDelayed(MicroAdjustmentTask(from, to, listener), INTERVAL_60_FPS)
    }

    fun cancel() {
        isCanceled = true
        handler.removeCallbacksAndMessages(null)
    }

    private inner class MicroAdjustmentTask(_moveFrom: Float, _moveTo: Float, _listener: FocusMovingControlListener) : Runnable {
        private var moveFrom = _moveFrom
        private var moveTo = _moveTo
        private var currentValue = _moveFrom
        private var listener = _listener

        override fun run() {
            if (isCanceled) return

            val elapsedTime = SystemClock.uptimeMillis() - focusStartTimeMillis
            // Step per tick is 1 before 500 ms, 2 until 750 ms, 3 until 1000 ms, then 4. Example:
            // moving from 0 to 10 within the first 500 ms takes ten 8 ms ticks of 1.
            val d = when {
                0 <= elapsedTime && elapsedTime < SPEED_THRESHOLD_1 -> 1
                SPEED_THRESHOLD_1 <= elapsedTime && elapsedTime < SPEED_THRESHOLD_2 -> 2
                SPEED_THRESHOLD_2 <= elapsedTime && elapsedTime < SPEED_THRESHOLD_3 -> 3
                else -> 4
            }

            // Clamping to moveTo makes the value land exactly on the target, so the equality test
            // below ends the loop. When from equals to, the first tick reports the target once and
            // stops.
            currentValue = if (moveTo > moveFrom) {
                min(currentValue + d, moveTo)
            } else {
                max(currentValue - d, moveTo)
            }

            if (currentValue != moveTo) {
                handler.postDelayed(this, INTERVAL_60_FPS)
            }
            listener?.onFocusMoved(currentValue)
        }
    }
}
