/*
 * Maps a touch point, stored as fractions of view width and height, from the orientation it was
 * measured in to another layout orientation, so the focus frame stays over the same spot after
 * rotation. Same-orientation cases, and any case with reverse portrait on either side, return the
 * point unchanged.
 */
@file:JvmName("TouchFocusFrameViewKt")

package jp.co.draratro.mc.camera.view.focus

import android.graphics.PointF
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

/**
 * Retrieve the same position expressed relative to another orientation.
 *
 * @param toOrientation Desired layout orientation.
 * @return A coordinate pair with the same meaning under the desired orientation.
 */
internal fun TouchPointFactor.fromLayoutOrientation(toOrientation: LayoutOrientation): TouchPointFactor {
    // Because coordinates are fractions from 0 to 1, a quarter turn swaps x and y and flips one of
    // them as 1 minus the value.
    val p: PointF = pointFactor
    return when (layoutOrientation) {
        LayoutOrientation.PORTRAIT -> when (toOrientation) {
            LayoutOrientation.PORTRAIT -> this
            LayoutOrientation.REVERSE_PORTRAIT -> this
            // Example: portrait (0.2, 0.7) becomes landscape (0.7, 0.8).
            LayoutOrientation.LANDSCAPE -> this.copy(pointFactor = PointF(p.y, 1 - p.x), layoutOrientation = toOrientation)
            LayoutOrientation.REVERSE_LANDSCAPE -> this.copy(pointFactor = PointF(1 - p.y, p.x), layoutOrientation = toOrientation)
        }
        // The orientation stays reverse portrait for every target.
        LayoutOrientation.REVERSE_PORTRAIT -> this
        LayoutOrientation.LANDSCAPE -> when (toOrientation) {
            LayoutOrientation.PORTRAIT -> this.copy(pointFactor = PointF(1 - p.y, p.x), layoutOrientation = toOrientation)
            LayoutOrientation.REVERSE_PORTRAIT -> this
            LayoutOrientation.LANDSCAPE -> this
            // A half turn flips both axes, so (0.2, 0.7) becomes (0.8, 0.3).
            LayoutOrientation.REVERSE_LANDSCAPE -> this.copy(pointFactor = PointF(1 - p.x, 1 - p.y), layoutOrientation = toOrientation)
        }
        LayoutOrientation.REVERSE_LANDSCAPE -> when (toOrientation) {
            LayoutOrientation.PORTRAIT -> this.copy(pointFactor = PointF(p.y, 1 - p.x), layoutOrientation = toOrientation)
            LayoutOrientation.REVERSE_PORTRAIT -> this
            LayoutOrientation.LANDSCAPE -> this.copy(pointFactor = PointF(1 - p.x, 1 - p.y), layoutOrientation = toOrientation)
            LayoutOrientation.REVERSE_LANDSCAPE -> this
        }
    }
}
