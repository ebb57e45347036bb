/*
 * Passes the stored isTracking flag to onObjectTrackingStateChanged of the listener it is invoked
 * with, unchanged.
 */
package jp.co.draratro.mc.camera.view

internal class ObjectTrackingStateChangedEvent(private val isTracking: Boolean) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onObjectTrackingStateChanged(isTracking)
}
