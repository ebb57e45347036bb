/*
 * Wraps a request id so that invoking it on a listener calls onBurstShutterDone.
 */
package jp.co.draratro.mc.camera.view

private class BurstShutterDoneAction(private val requestId: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onBurstShutterDone(requestId)
}
