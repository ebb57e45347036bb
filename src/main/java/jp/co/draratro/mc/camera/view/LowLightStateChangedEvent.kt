/*
 * Passes the stored isActive flag to onLowLightStateChanged of the listener it is invoked with.
 */
package jp.co.draratro.mc.camera.view

internal class LowLightStateChangedEvent(private val isActive: Boolean) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onLowLightStateChanged(isActive)
}
