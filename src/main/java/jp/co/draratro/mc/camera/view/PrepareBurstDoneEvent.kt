/*
 * Carries a request id and passes it to onPrepareBurstDone when invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class PrepareBurstDoneEvent(private val requestId: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onPrepareBurstDone(requestId)
}
