/*
 * Passes the stored isChanging flag to onLensChange of the listener it is invoked with.
 */
package jp.co.draratro.mc.camera.view

internal class LensChangeEvent(private val isChanging: Boolean) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onLensChange(isChanging)
}
