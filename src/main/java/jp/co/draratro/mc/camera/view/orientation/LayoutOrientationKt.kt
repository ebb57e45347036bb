/*
 * Converts display rotation constants to LayoutOrientation and turns an orientation into a
 * rotation angle in degrees. The JvmName annotation fixes the Java class name of these top-level
 * extensions as LayoutOrientationKt.
 */
@file:JvmName("LayoutOrientationKt")

package jp.co.draratro.mc.camera.view.orientation

import android.view.Surface

/**
 * Get [LayoutOrientation] from [Surface.ROTATION_0],  [Surface.ROTATION_90],
 * [Surface.ROTATION_180], [Surface.ROTATION_270].
 *
 * @receiver must be [Surface.ROTATION_0],  [Surface.ROTATION_90], [Surface.ROTATION_180]
 * [Surface.ROTATION_270]
 * @return corresponding orientation
 */
fun Int.getLayoutOrientation(): LayoutOrientation {
    // Any int other than the four Surface.ROTATION_* constants throws, for example -1 or 4.
    return when (this) {
        Surface.ROTATION_0 -> LayoutOrientation.PORTRAIT
        Surface.ROTATION_90 -> LayoutOrientation.LANDSCAPE
        Surface.ROTATION_180 -> LayoutOrientation.REVERSE_PORTRAIT
        Surface.ROTATION_270 -> LayoutOrientation.REVERSE_LANDSCAPE
        else -> throw IllegalStateException("Unsupported value, only support value like Surface.ROTATION_*.")
    }
}

fun LayoutOrientation.toRotation() : Float {
    // Both portrait orientations give 0, LANDSCAPE gives 90 and REVERSE_LANDSCAPE gives -90.
    return when (this) {
        LayoutOrientation.PORTRAIT -> {
            0f
        }
        LayoutOrientation.REVERSE_PORTRAIT -> {
            0f
        }
        LayoutOrientation.LANDSCAPE -> {
            90f
        }
        LayoutOrientation.REVERSE_LANDSCAPE -> {
            -90f
        }
    }
}
