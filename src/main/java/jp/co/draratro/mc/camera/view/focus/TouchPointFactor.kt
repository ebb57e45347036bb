package jp.co.draratro.mc.camera.view.focus

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

/**
 * Packed data for a coordinate, and the screen orientation which it was measured relative to.
 */
data class TouchPointFactor(
    val pointFactor: PointF,
    val layoutOrientation: LayoutOrientation,
) {
    /**
     * The touch point must be relative to the surface origin, since the rect's left and top are
     * not subtracted. For example, (540, 960) on a 1080×1920 rect gives (0.5, 0.5).
     */
    constructor(touchPoint: Point, surfaceViewRect: Rect, layoutOrientation: LayoutOrientation) : this(
        PointF(touchPoint).let { PointF(it.x / surfaceViewRect.width(), it.y / surfaceViewRect.height()) },
        layoutOrientation,
    )
}
