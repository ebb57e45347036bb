/*
 * Wraps a request id so that invoking it on a listener calls onBurstCaptureDone.
 */
package jp.co.draratro.mc.camera.view

private class BurstCaptureDoneAction(private val requestId: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onBurstCaptureDone(requestId)
}
