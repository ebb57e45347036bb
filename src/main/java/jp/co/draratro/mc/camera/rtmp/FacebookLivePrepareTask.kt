/*
 * A Runnable that reads the configured FacebookLiveType. It either creates a new live video or
 * fetches an existing one, passing the same callback through.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings

/**
 * Facebook Liveコール呼び出し。
 *
 * @param callback コールバック。
 */
class FacebookLivePrepareTask(private val callback: FacebookLiveCallback) : Runnable {
    override fun run() {
        // A null or non-FacebookLiveType setting value makes this cast throw.
        val liveType = CameraProSetting
            .getInstance().get(CommonSettings.FACEBOOK_LIVE_TYPE) as FacebookLiveType

        if (liveType.isCreateLiveAtStart()) {
            FacebookApi.createLiveVideo(callback)
        } else {
            FacebookApi.getLiveVideo(callback)
        }
    }
}
