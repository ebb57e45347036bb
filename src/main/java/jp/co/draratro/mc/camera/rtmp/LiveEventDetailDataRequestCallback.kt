package jp.co.draratro.mc.camera.rtmp

/**
 * Manages Live Event Callback.
 */
interface LiveEventDetailDataRequestCallback {
    /**
     * If specified event is successfully got, this method is called.
     */
    fun onSuccess(eventData: YouTubeEventData)

    /**
     * If error happened, this method is called.
     */
    fun onRequestError(code: ErrCode)
}
