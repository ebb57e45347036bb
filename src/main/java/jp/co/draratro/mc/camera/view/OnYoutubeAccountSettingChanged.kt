package jp.co.draratro.mc.camera.view

/**
 * Event on YouTube account setting is changed.
 */
internal class OnYoutubeAccountSettingChanged(private val youtubeAccount: String) : (CameraEventListener) -> Unit {
    /**
     * The account is forwarded as is, because this event does no filtering.
     */
    override fun invoke(listener: CameraEventListener) {
        listener.onYoutubeAccountSettingChanged(youtubeAccount)
    }
}
