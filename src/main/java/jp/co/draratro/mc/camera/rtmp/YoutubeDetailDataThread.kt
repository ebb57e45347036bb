/*
 * Fetches the detail data of the event chosen by the manager's selectId and stores it as
 * selectEvent before signalling the callback.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.util.CamLog

class YoutubeDetailDataThread(
    private val activity: CameraActivity,
    private val callback: YoutubeDataCallback
) : Runnable {
    override fun run() {
        val manager = YouTubeStreamingDataManager.getInstance(activity)
        val event =
            manager.eventList[manager.selectId]
        manager.streamApi.getYouTubeEventDetailData(event, object : LiveEventDetailDataRequestCallback{
            override fun onSuccess(eventData: YouTubeEventData) {
                // Stored before onSuccess so that the callback can read selectEvent.
                manager.selectEvent = eventData
                callback.onSuccess()
            }

            override fun onRequestError(code: ErrCode) {
                if (CamLog.DEBUG) CamLog.d("onRequestError : $code")
                callback.onFailure(code)
            }
        })
    }
}
