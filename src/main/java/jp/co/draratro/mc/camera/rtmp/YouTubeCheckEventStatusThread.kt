/*
 * Runnable that checks the status of the live event identified by targetId through the stream API.
 * It hands the returned code to the listener on the thread that runs it.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.CameraActivity

class YouTubeCheckEventStatusThread (
    private val activity: CameraActivity,
    private var targetId: String,
    private val listener: YouTubeCheckEventStatusCallback
    ) : Runnable {

    /**
     * Looked up at construction, not when run.
     */
    val manager = YouTubeStreamingDataManager.getInstance(activity)

    override fun run() {
        val resultCode = manager.streamApi.checkYouTubeLiveEventStatus(targetId)
        listener.onResult(resultCode)
    }
}
