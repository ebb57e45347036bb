/*
 * Holds an account setting string and forwards it to onFacebookAccountSettingChanged when invoked
 * with a listener.
 */
package jp.co.draratro.mc.camera.view

private class FacebookAccountSettingChangedAction(private val facebookAccount: String): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFacebookAccountSettingChanged(facebookAccount)
}
