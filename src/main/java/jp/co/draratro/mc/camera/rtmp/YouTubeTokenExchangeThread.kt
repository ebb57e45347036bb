/*
 * A Runnable that asks the YoutubeAuthManager singleton to exchange the access token for the given
 * activity, delivering the result to the callback.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.CameraActivity

class YouTubeTokenExchangeThread(
    private val activity: CameraActivity,
    private val callback: YoutubeDataCallback
) : Runnable {

    companion object {
        const val tokenTypeCode: Char = 'B'
        const val threadPriority: Int = 4
    }

    override fun run() {
        YoutubeAuthManager.instance().exchangeAccessToken(activity, callback)
    }
}
