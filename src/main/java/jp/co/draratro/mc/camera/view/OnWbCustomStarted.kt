package jp.co.draratro.mc.camera.view

/**
 * Event on white balance custom operation starts.
 */
internal object OnWbCustomStarted : (CameraEventListener) -> Unit {
    /**
     * A singleton, because the event carries no data and one shared instance serves every start.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onWbCustomStarted()
    }
}
