/*
 * Returns both rects unchanged, paired with object tracking first and face second.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Rect

internal suspend fun updateActiveArrayRectByObjectTrackingOrFaceRect(
    objectTrackingRect: Rect,
    faceRect: Rect
): Pair<Rect, Rect> = objectTrackingRect to faceRect
