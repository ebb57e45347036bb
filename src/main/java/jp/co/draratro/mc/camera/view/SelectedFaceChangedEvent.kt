/*
 * Passes the stored isSelectedFaceChanged flag to onSelectedFaceChanged of the listener it is
 * invoked with, unchanged.
 */
package jp.co.draratro.mc.camera.view

internal class SelectedFaceChangedEvent(private val isSelectedFaceChanged: Boolean) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onSelectedFaceChanged(isSelectedFaceChanged)
}
