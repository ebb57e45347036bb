package jp.co.draratro.mc.camera.view

/**
 * Event about zoom state is changed.
 */
internal class OnZoomStateChanged(private val zooming: Boolean) : (CameraEventListener) -> Unit {
    /**
     * The zooming flag is captured at construction and sent unchanged to each listener.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onZoomStateChanged(zooming)
    }
}
