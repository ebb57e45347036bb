package jp.co.draratro.mc.camera.rtmp

/**
 * Manages Live Event Callback.
 */
interface LiveEventRequestCallback : ErrCallback {
    /**
     * If getting live event request is successfully called, this method is called.
     */
    fun onSuccess()

    /**
     * Event List Updated.
     */
    fun onUpdateEventList(eventList: ArrayList<YouTubeEventData>, isProgress: Boolean)
}
