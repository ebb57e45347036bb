/*
 * Reports a chat ban request, carrying the ban data on success.
 */
package jp.co.draratro.mc.camera.rtmp

interface YouTubeLiveChatBanCallback {
    fun onSuccess(eventData: YouTubeLiveChatBanData)
    fun onFailure()
}
