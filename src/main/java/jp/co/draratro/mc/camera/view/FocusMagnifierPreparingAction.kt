/*
 * Stores the preparing flag and forwards it to onFocusMagnifierPreparing whenever it is applied to
 * a listener.
 */
package jp.co.draratro.mc.camera.view

private class FocusMagnifierPreparingAction(private val isFocusMagnifierPreparing: Boolean) : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFocusMagnifierPreparing(isFocusMagnifierPreparing)
}
