// Stands in for androidx.compose.animation:animation-core (Transition.kt), which no registry here
// serves: updateTransition and the Float/Dp child animations the app's compose view uses, driven by
// the composition's frame clock.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.first

/**
 * Moves from [currentState] to [targetState]; [currentState] becomes the target only once every
 * child animation has finished.
 */
class Transition<S> internal constructor(initialState: S, val label: String?) {

    var currentState: S by mutableStateOf(initialState)
        internal set

    var targetState: S by mutableStateOf(initialState)
        internal set

    /** The states the children's specs are chosen for. */
    interface Segment<S> {
        val initialState: S
        val targetState: S
    }

    private class SegmentImpl<S>(override val initialState: S, override val targetState: S) : Segment<S>

    internal var segment: Segment<S> by mutableStateOf(SegmentImpl(initialState, initialState))
        private set

    private val animations = mutableListOf<TransitionAnimationState<*>>()

    private var startTimeNanos = UnspecifiedTime

    internal var playTimeNanos = 0L
        private set

    internal val isAnimating: Boolean
        get() = currentState != targetState || animations.any { !it.isFinished }

    internal fun updateTarget(targetState: S) {
        if (this.targetState != targetState) {
            // An interrupted transition starts over from the state it was heading to.
            segment = SegmentImpl(this.targetState, targetState)
            currentState = this.targetState
            this.targetState = targetState
            animations.forEach { it.needsReset = true }
        }
    }

    internal fun onFrame(frameTimeNanos: Long) {
        if (startTimeNanos == UnspecifiedTime) startTimeNanos = frameTimeNanos
        // Play time is the raw frame time since the first frame; Compose's own Transition scales
        // it by the MotionDurationScale in the coroutine context, which this stub never reads, so
        // animations here always run at full length.
        playTimeNanos = frameTimeNanos - startTimeNanos
        var allFinished = true
        animations.toList().forEach {
            if (!it.isFinished) it.onPlayTimeChanged(playTimeNanos)
            if (!it.isFinished) allFinished = false
        }
        if (allFinished) onTransitionEnd()
    }

    internal fun onTransitionEnd() {
        startTimeNanos = UnspecifiedTime
        playTimeNanos = 0L
        currentState = targetState
    }

    internal fun addAnimation(animation: TransitionAnimationState<*>) {
        animations.add(animation)
    }

    internal fun removeAnimation(animation: TransitionAnimationState<*>) {
        animations.remove(animation)
    }
}

internal class TransitionAnimationState<T>(
    initialValue: T,
    private val lerp: (start: T, stop: T, fraction: Float) -> T,
) : State<T> {
    override var value: T by mutableStateOf(initialValue)
        private set

    var isFinished: Boolean by mutableStateOf(true)
        private set

    var needsReset = false

    private var startValue = initialValue
    private var targetValue = initialValue
    private var spec: FiniteAnimationSpec<T> = SnapSpec()
    private var offsetTimeNanos = 0L

    fun updateTargetValue(targetValue: T, spec: FiniteAnimationSpec<T>, playTimeNanos: Long) {
        if (this.targetValue != targetValue || needsReset) {
            this.targetValue = targetValue
            this.spec = spec
            startValue = value
            isFinished = false
            offsetTimeNanos = playTimeNanos
            needsReset = false
        }
    }

    fun onPlayTimeChanged(playTimeNanos: Long) {
        val playTime = playTimeNanos - offsetTimeNanos
        val fraction = spec.fractionAt(playTime)
        value = when {
            fraction >= 1f -> targetValue
            fraction <= 0f -> startValue
            else -> lerp(startValue, targetValue, fraction)
        }
        if (spec.isFinishedAt(playTime)) {
            value = targetValue
            isFinished = true
            offsetTimeNanos = 0L
        }
    }
}

/** Sets the transition's target to [targetState]; while anything runs, each frame advances it. */
@Composable
fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> {
    val transition = remember { Transition(targetState, label) }
    transition.updateTarget(targetState)
    LaunchedEffect(transition) {
        while (true) {
            snapshotFlow { transition.isAnimating }.first { it }
            while (transition.isAnimating) {
                withFrameNanos { transition.onFrame(it) }
            }
        }
    }
    DisposableEffect(transition) {
        onDispose { transition.onTransitionEnd() }
    }
    return transition
}

/**
 * label is accepted and ignored here, as in animateDp; Compose passes it to its animation tooling.
 */
@Composable
fun <S> Transition<S>.animateFloat(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float>,
    label: String,
    targetValueByState: @Composable (state: S) -> Float,
): State<Float> = animateValue(transitionSpec, targetValueByState) { start, stop, fraction ->
    start + (stop - start) * fraction
}

@Composable
fun <S> Transition<S>.animateDp(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Dp>,
    label: String,
    targetValueByState: @Composable (state: S) -> Dp,
): State<Dp> = animateValue(transitionSpec, targetValueByState) { start, stop, fraction ->
    Dp(start.value + (stop.value - start.value) * fraction)
}

@Composable
private fun <S, T> Transition<S>.animateValue(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<T>,
    targetValueByState: @Composable (state: S) -> T,
    lerp: (T, T, Float) -> T,
): State<T> {
    val initialValue = targetValueByState(currentState)
    val animation = remember(this) { TransitionAnimationState(initialValue, lerp) }
    val targetValue = targetValueByState(targetState)
    val spec = segment.transitionSpec()
    animation.updateTargetValue(targetValue, spec, playTimeNanos)
    DisposableEffect(animation) {
        addAnimation(animation)
        onDispose { removeAnimation(animation) }
    }
    return animation
}

private const val UnspecifiedTime = Long.MIN_VALUE
