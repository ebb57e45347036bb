/*
 * Passes the stored isChanging flag to onModeChange of the listener it is invoked with.
 */
package jp.co.draratro.mc.camera.view

internal class ModeChangeEvent(private val isChanging: Boolean) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onModeChange(isChanging)
}
