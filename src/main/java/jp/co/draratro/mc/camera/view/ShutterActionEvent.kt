/*
 * Carries a request id and passes it to onShutterAction when invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class ShutterActionEvent(private val requestId: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onShutterAction(requestId)
}
