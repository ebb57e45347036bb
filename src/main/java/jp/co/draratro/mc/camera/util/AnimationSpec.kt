/*
 * Shared easing curve and duration, in milliseconds, for view animations.
 */
package jp.co.draratro.mc.camera.util

import android.view.animation.DecelerateInterpolator

object AnimationSpec {
    val defaultInterpolator = DecelerateInterpolator(0.5f)
    const val DefaultDuration = 150L
}
