/*
 * Passes the stored isConnected flag to onRemoteControlStateChanged of the listener it is invoked
 * with, unchanged.
 */
package jp.co.draratro.mc.camera.view

internal class RemoteControlStateChangedEvent(private val isConnected: Boolean) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onRemoteControlStateChanged(isConnected)
}
