/*
 * Holds two separate flags, fallbackable and fallbackEnabled, and passes both in that order to
 * onFallbackStateChanged on the invoked listener.
 */
package jp.co.draratro.mc.camera.view

private class FallbackStateChangedAction(private val fallbackable: Boolean, private val fallbackEnabled: Boolean): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFallbackStateChanged(fallbackable, fallbackEnabled)
}
