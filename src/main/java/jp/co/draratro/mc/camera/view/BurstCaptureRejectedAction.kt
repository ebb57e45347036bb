/*
 * Holds a request id and, when invoked, forwards it to the listener's onBurstCaptureRejected.
 */
package jp.co.draratro.mc.camera.view

private class BurstCaptureRejectedAction(private val requestId: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onBurstCaptureRejected(requestId)
}
