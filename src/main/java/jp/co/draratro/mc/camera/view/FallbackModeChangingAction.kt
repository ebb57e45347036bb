/*
 * Stores the isChanging flag and hands it to onFallbackModeChanging when applied to a listener.
 */
package jp.co.draratro.mc.camera.view

private class FallbackModeChangingAction(private val isChanging: Boolean) : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFallbackModeChanging(isChanging)
}
