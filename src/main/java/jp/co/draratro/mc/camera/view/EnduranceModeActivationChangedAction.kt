/*
 * Keeps the activate flag and forwards it to onEnduranceModeActivationChanged when invoked with a
 * listener.
 */
package jp.co.draratro.mc.camera.view

private class EnduranceModeActivationChangedAction(private val activate: Boolean) : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onEnduranceModeActivationChanged(activate)
}
