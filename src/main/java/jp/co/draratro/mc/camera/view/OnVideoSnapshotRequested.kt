package jp.co.draratro.mc.camera.view

/**
 * Event on video snapshot recording is requested.
 * */
internal class OnVideoSnapshotRequested(private val requestId: Int) : (CameraEventListener) -> Unit {
    /**
     * The requestId is passed to the listener unchanged and fixed for every delivery.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onVideoSnapshotRequested(requestId)
    }
}
