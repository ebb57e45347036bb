// Stands in for androidx.compose.animation:animation-core (AnimationSpec.kt), which no registry here
// serves: the finite specs the app's compose view uses, tween (with its default easing) and snap.
package androidx.compose.animation.core

/**
 * A spec of known duration. [fractionAt] gives how far (0 to 1, eased) a value has gone from its
 * start to its target, [playTimeNanos] after it started.
 */
interface FiniteAnimationSpec<T> {
    fun fractionAt(playTimeNanos: Long): Float

    fun isFinishedAt(playTimeNanos: Long): Boolean
}

/** Runs for [durationMillis], eased by FastOutSlowIn (cubic bezier 0.4, 0, 0.2, 1). */
class TweenSpec<T>(val durationMillis: Int) : FiniteAnimationSpec<T> {

    override fun fractionAt(playTimeNanos: Long): Float {
        val durationNanos = durationMillis * MillisToNanos
        if (durationNanos <= 0L || playTimeNanos >= durationNanos) return 1f
        if (playTimeNanos <= 0L) return 0f
        return fastOutSlowIn(playTimeNanos.toFloat() / durationNanos)
    }

    override fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= durationMillis * MillisToNanos
}

/** Jumps to the target at once. */
class SnapSpec<T> : FiniteAnimationSpec<T> {
    override fun fractionAt(playTimeNanos: Long): Float = 1f

    override fun isFinishedAt(playTimeNanos: Long): Boolean = true
}

fun <T> tween(durationMillis: Int): TweenSpec<T> = TweenSpec(durationMillis)

fun <T> snap(): SnapSpec<T> = SnapSpec()

private const val MillisToNanos = 1_000_000L

/** The bezier's y at the point whose x is [fraction], x found by bisection. */
private fun fastOutSlowIn(fraction: Float): Float {
    fun bezier(p1: Float, p2: Float, t: Float): Float =
        3 * (1 - t) * (1 - t) * t * p1 + 3 * (1 - t) * t * t * p2 + t * t * t
    var low = 0f
    var high = 1f
    var t = fraction
    repeat(24) {
        t = (low + high) / 2
        if (bezier(0.4f, 0.2f, t) < fraction) low = t else high = t
    }
    return bezier(0f, 1f, t)
}
