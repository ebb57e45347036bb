/*
 * A stateless singleton with no payload; invoking it calls onMessageDialogShown on the given
 * listener.
 */
package jp.co.draratro.mc.camera.view

internal object MessageDialogShownEvent : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onMessageDialogShown()
}
