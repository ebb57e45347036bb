/*
 * Stateless singleton that calls onDismissKeyguardCanceled on any listener it receives.
 */
package jp.co.draratro.mc.camera.view

private object DismissKeyguardCanceledAction : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onDismissKeyguardCanceled()
}
