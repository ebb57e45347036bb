/*
 * Runnable that looks up the activity's YouTubeStreamingDataManager when it runs and asks its
 * stream API for the channel name. It passes the callback along, so the API reports the result
 * directly.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.CameraActivity

class YouTubeChannelNameRequestThread (
    private val activity: CameraActivity,
    private val callback: YouTubeChannelNameRequestCallback
    ) : Runnable {

    override fun run() {
        val streamApi = YouTubeStreamingDataManager.getInstance(activity).streamApi
        streamApi.requestChannelName(callback)
    }

    companion object {
        const val T = 'R'
        const val L = 0x05
    }
}
