/*
 * Mutable holder for one live event's stream id, title, ingestion address, key name and chat and
 * live ids; every field starts as null.
 */
package jp.co.draratro.mc.camera.rtmp

data class YouTubeEventData (
    var streamId: String? = null,
    var title: String? = null,
    var rtmpsIngestionAddress: String? = null,
    var streamKeyName: String? = null,
    var liveChatId: String? = null,
    var liveId: String? = null
)
