/*
 * Holds the shared tween timings for the fake preview cover: 500 ms for the transform and the
 * blur, and 250 ms for the fade-out.
 */
package jp.co.draratro.mc.camera.view.compose

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp

internal object AnimationSpecs {
    val fakeTransform: TweenSpec<Float> = tween(durationMillis = 500)
    val fakeBlur: TweenSpec<Dp> = tween(durationMillis = 500)
    val fakeFadeOut: TweenSpec<Float> = tween(durationMillis = 250)
}
