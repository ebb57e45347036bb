package jp.co.draratro.mc.camera.view

/**
 * Event on touch focus' visibility is changed.
 */
internal class OnTouchFocusVisibilityChanged(private val isVisible: Boolean) : (CameraEventListener) -> Unit {
    /**
     * The visibility is captured when the event is built, not read when it is delivered.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onTouchFocusVisibilityChanged(isVisible)
    }
}
