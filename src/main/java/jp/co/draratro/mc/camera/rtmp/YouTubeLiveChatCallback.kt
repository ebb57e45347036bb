/*
 * Receives fetched live chat messages, or the Google JSON error response when the fetch fails.
 */
package jp.co.draratro.mc.camera.rtmp

import com.google.api.client.googleapis.json.GoogleJsonResponseException

interface YouTubeLiveChatCallback {
    fun onSuccess(messageList: List<YouTubeLiveChatData>)
    fun onFailure(e: GoogleJsonResponseException)
}
