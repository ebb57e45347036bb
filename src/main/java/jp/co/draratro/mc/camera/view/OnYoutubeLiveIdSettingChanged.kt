package jp.co.draratro.mc.camera.view

/**
 * Event on YouTube Live ID setting is changed.
 */
internal class OnYoutubeLiveIdSettingChanged(private val youtubeLiveId: String) : (CameraEventListener) -> Unit {
    /**
     * The live ID is forwarded as is, because this event does no filtering.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onYoutubeLiveIdSettingChanged(youtubeLiveId)
    }
}
