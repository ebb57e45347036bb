package jp.co.draratro.mc.camera.view

/**
 * Event on facing of camera is toggled.
 */
internal object OnToggleFacing : (CameraEventListener) -> Unit {
    /**
     * A singleton, because the event carries no data and one shared instance serves every toggle.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onToggleFacing()
    }
}
