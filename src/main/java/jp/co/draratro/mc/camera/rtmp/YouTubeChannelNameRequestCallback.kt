/*
 * Result of the channel name request: the name on success, nothing on failure.
 */
package jp.co.draratro.mc.camera.rtmp

interface YouTubeChannelNameRequestCallback {
    fun onSuccess(channelName: String)
    fun onFailure()
}
