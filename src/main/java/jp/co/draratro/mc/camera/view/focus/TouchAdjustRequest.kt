package jp.co.draratro.mc.camera.view.focus

import android.graphics.Point

/**
 * Parameters for requesting adjust to a new touch point.
 *
 * @param locationOfPreview The on-screen location of the preview.
 * @param point The point the user touched.
 */
data class TouchAdjustRequest(
    val locationOfPreview: IntArray,
    val point: Point,
)
