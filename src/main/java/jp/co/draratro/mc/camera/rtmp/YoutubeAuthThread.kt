/*
 * Reloads the live event list through the shared YouTubeStreamingDataManager and reports the
 * outcome to a YoutubeDataCallback. The manager's list is emptied before the request, and partial
 * results replace it and refresh the display as they arrive. API failures are mapped to ErrCode
 * values.
 */
package jp.co.draratro.mc.camera.rtmp

import com.google.api.client.googleapis.json.GoogleJsonResponseException
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.util.CamLog

class YoutubeAuthThread(
    private val activity: CameraActivity,
    private val listener: YoutubeDataCallback
) : Runnable {
    override fun run() {
        if (CamLog.DEBUG) CamLog.d("Fetching event data...")
        val manager = YouTubeStreamingDataManager.getInstance(activity)
        // Cleared first so that events from an earlier fetch do not remain if this request fails.
        manager.eventList.clear()
        manager.streamApi.requestLiveEvent(object :
            LiveEventRequestCallback {
            override fun onSuccess() {
                // manager.finish runs before the listener is told of success.
                manager.finish()
                listener.onSuccess()
            }

            override fun onUpdateEventList(
                eventList: ArrayList<YouTubeEventData>,
                isProgress: Boolean
            ) {
                manager.eventList = eventList
                manager.updateList(isProgress)
            }

            override fun onRequestError(code: ErrCode) {
                if (CamLog.DEBUG) CamLog.d("onRequestError : $code")
                listener.onFailure(code)
            }

            override fun onGoogleJsonResponseError(e: GoogleJsonResponseException) {
                if (CamLog.DEBUG) CamLog.d("onGoogleJsonResponseError : $e")
                // Only HTTP 401 whose first error reason is authError becomes ERROR_AUTH. Any
                // other status, missing details or a different reason becomes ERROR_DATA_IO; for
                // example, a 403 yields ERROR_DATA_IO.
                if (e.details?.code == 401 && e.details?.errors?.firstOrNull()?.reason == "authError") {
                    listener.onFailure(ErrCode.ERROR_AUTH)
                } else {
                    listener.onFailure(ErrCode.ERROR_DATA_IO)
                }
            }
        })
    }
}
