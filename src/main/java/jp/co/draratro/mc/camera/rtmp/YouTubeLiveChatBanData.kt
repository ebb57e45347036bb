/*
 * A live chat ban: its id and the banned channel's id and display name.
 */
package jp.co.draratro.mc.camera.rtmp

data class YouTubeLiveChatBanData (
        var banId: String? = null,
        var channelId: String? = null,
        var displayName: String? = null
)
