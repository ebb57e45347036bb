/*
 * Suspending success callback for fetched live chat messages; errors come through ErrCallback.
 */
package jp.co.draratro.mc.camera.rtmp

interface YoutubeLiveChatRequestCallback: ErrCallback {
    suspend fun onSuccess(messageList: List<YouTubeLiveChatData>)
}
