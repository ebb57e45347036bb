/*
 * Holds a SurfaceRequest and passes it unchanged to onSurfaceRequested when invoked with a
 * listener.
 */
package jp.co.draratro.mc.camera.view

internal class SurfaceRequestedEvent(private val request: SurfaceRequest) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onSurfaceRequested(request)
}
