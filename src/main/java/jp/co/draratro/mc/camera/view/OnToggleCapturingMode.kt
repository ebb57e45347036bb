package jp.co.draratro.mc.camera.view

/**
 * Event on capturing mode toggle is requested.
 * */
internal object OnToggleCapturingMode : (CameraEventListener) -> Unit {
    /**
     * A singleton, because the event carries no data and one shared instance serves every request.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onToggleCapturingMode()
    }
}
