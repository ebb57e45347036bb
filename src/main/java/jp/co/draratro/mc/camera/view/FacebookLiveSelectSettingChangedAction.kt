/*
 * Captures the live-select setting string and passes it unchanged to
 * onFacebookLiveSelectSettingChanged for the invoked listener.
 */
package jp.co.draratro.mc.camera.view

private class FacebookLiveSelectSettingChangedAction(private val facebookLiveSelect: String): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFacebookLiveSelectSettingChanged(facebookLiveSelect)
}
