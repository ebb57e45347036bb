/*
 * Keeps the availability flag and passes it to onGoogleLensAvailableChanged on the listener it is
 * invoked with.
 */
package jp.co.draratro.mc.camera.view

private class GoogleLensAvailableChangedAction(private val available: Boolean): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onGoogleLensAvailableChanged(available)
}
