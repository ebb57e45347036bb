package jp.co.draratro.mc.camera.view.widget

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs

/**
 * Opens and closes the zoom scroller by animating its layout ratio between 0 (closed) and 1
 * (open). The ratio ends exactly on 0 or 1, which the presenter compares against.
 */
class AnimationManager(private val presenter: ZoomScrollerPresenter) {

    private var animator: ValueAnimator? = null
    private var ratio = 0f

    val isAnimationRunning: Boolean
        get() = animator?.isRunning == true

    fun open() = animateTo(OPENED)

    fun close() = animateTo(CLOSED)

    fun closeImmediately() {
        animator?.cancel()
        animator = null
        applyRatio(CLOSED)
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        // A half-way scroller takes half the time to finish.
        animator = ValueAnimator.ofFloat(ratio, target).apply {
            duration = (DURATION_MILLIS * abs(target - ratio)).toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener { applyRatio(it.animatedValue as Float) }
            start()
        }
    }

    private fun applyRatio(value: Float) {
        ratio = value
        presenter.applyLayoutRatio(value)
    }

    companion object {
        private const val OPENED = 1f
        private const val CLOSED = 0f
        private const val DURATION_MILLIS = 250L
    }
}
