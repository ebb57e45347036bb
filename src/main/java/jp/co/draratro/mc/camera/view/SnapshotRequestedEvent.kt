/*
 * Carries a request id and passes it to onSnapshotRequested when invoked with a listener,
 * unchanged.
 */
package jp.co.draratro.mc.camera.view

internal class SnapshotRequestedEvent(private val requestId: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onSnapshotRequested(requestId)
}
