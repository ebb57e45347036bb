/*
 * Pairs a request id with its bitmap and hands both, in that order, to onSnapshotRequestDone when
 * invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

import android.graphics.Bitmap

internal class SnapshotRequestDoneEvent(private val requestId: Int, private val bitmap: Bitmap) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onSnapshotRequestDone(requestId, bitmap)
}
