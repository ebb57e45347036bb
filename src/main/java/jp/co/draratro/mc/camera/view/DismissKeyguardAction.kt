/*
 * Stateless singleton object that triggers onDismissKeyguard on each listener passed in.
 */
package jp.co.draratro.mc.camera.view

private object DismissKeyguardAction : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onDismissKeyguard()
}
