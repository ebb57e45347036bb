/*
 * Stateless singleton that calls onCameraSettingsReset on the listener it is applied to.
 */
package jp.co.draratro.mc.camera.view

private object CameraSettingsResetAction: (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onCameraSettingsReset()
}
