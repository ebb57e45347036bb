/*
 * A stateless singleton with no payload; invoking it calls onMessageDialogHidden on the given
 * listener.
 */
package jp.co.draratro.mc.camera.view

internal object MessageDialogHiddenEvent : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onMessageDialogHidden()
}
