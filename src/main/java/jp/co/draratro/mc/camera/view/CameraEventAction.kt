/*
 * Captures a CameraEvent value and hands it to onCameraEvent for any listener it is invoked with.
 */
package jp.co.draratro.mc.camera.view

private class CameraEventAction(private val state: CameraEventListener.CameraEvent): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onCameraEvent(state)
}
