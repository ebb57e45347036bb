/*
 * Captures a request id and delivers it to onBurstCaptureRequested on whichever listener invokes
 * it.
 */
package jp.co.draratro.mc.camera.view

private class BurstCaptureRequestedAction(private val requestId: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onBurstCaptureRequested(requestId)
}
