/*
 * Records whether the plus key was used and whether the key is down, and passes both in that order
 * to onFocusChangedByRemocon.
 */
package jp.co.draratro.mc.camera.view

private class FocusChangedByRemoconAction(private val isPlusKey: Boolean, private val isKeyDown: Boolean): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFocusChangedByRemocon(isPlusKey, isKeyDown)
}
