/*
 * Runnable that asks the stream API of the activity's YouTubeStreamingDataManager to ban the given
 * target in the given live chat. The manager is looked up only when the task runs. The callback is
 * passed along so the API reports the result directly.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.CameraActivity

class YouTubeLiveChatBanTask(
        private val activity: CameraActivity,
        private val liveChatId: String,
        private val liveChatBanTarget: YouTubeLiveChatBanData,
        private val callback: YouTubeLiveChatBanCallback
) : Runnable {

    override fun run() {
        val streamApi = YouTubeStreamingDataManager.getInstance(activity)
                .streamApi
        streamApi.insertLiveChatBans(liveChatId, liveChatBanTarget, callback)
    }
}
