package jp.co.draratro.mc.camera.view

/**
 * Event on YouTube Live Event setting is changed.
 */
internal class OnYoutubeLiveEventSettingChanged(private val youtubeLiveEvent: String) : (CameraEventListener) -> Unit {
    /**
     * The live event is forwarded as is, because this event does no filtering.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onYoutubeLiveEventSettingChanged(youtubeLiveEvent)
    }
}
