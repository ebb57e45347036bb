/*
 * Remaps a D-pad focus direction to match the rotated display. Each quarter turn of Surface
 * rotation moves the four arrow directions one step clockwise. A null rotation, ROTATION_0, or a
 * direction that is not an arrow (such as FOCUS_FORWARD) passes through unchanged.
 */
package jp.co.draratro.mc.camera.view.util

import android.view.Surface
import android.view.View

/**
 * Convert [focusDirection] to appropriate value at the [currentDisplayRotation].
 *
 * @param focusDirection current focus direction.
 * @param currentDisplayRotation Surface.ROTATION_XXX.
 */
@Suppress("ComplexMethod")
fun convertFocusDirection(
    focusDirection: Int,
    currentDisplayRotation: Int?
) = when (currentDisplayRotation) {
    // One clockwise step, so a FOCUS_LEFT press searches FOCUS_UP.
    Surface.ROTATION_90 -> {
        when (focusDirection) {
            View.FOCUS_LEFT -> View.FOCUS_UP
            View.FOCUS_UP -> View.FOCUS_RIGHT
            View.FOCUS_RIGHT -> View.FOCUS_DOWN
            View.FOCUS_DOWN -> View.FOCUS_LEFT
            else -> focusDirection
        }
    }
    // Two steps, so each direction flips to its opposite.
    Surface.ROTATION_180 -> {
        when (focusDirection) {
            View.FOCUS_LEFT -> View.FOCUS_RIGHT
            View.FOCUS_UP -> View.FOCUS_DOWN
            View.FOCUS_RIGHT -> View.FOCUS_LEFT
            View.FOCUS_DOWN -> View.FOCUS_UP
            else -> focusDirection
        }
    }
    // Three clockwise steps, the same as one counter-clockwise step, so this map undoes the
    // ROTATION_90 map.
    Surface.ROTATION_270 -> {
        when (focusDirection) {
            View.FOCUS_LEFT -> View.FOCUS_DOWN
            View.FOCUS_UP -> View.FOCUS_LEFT
            View.FOCUS_RIGHT -> View.FOCUS_UP
            View.FOCUS_DOWN -> View.FOCUS_RIGHT
            else -> focusDirection
        }
    }
    else -> focusDirection
}
