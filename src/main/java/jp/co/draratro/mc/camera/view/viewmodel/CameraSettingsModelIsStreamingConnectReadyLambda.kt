/*
 * Decides whether the streaming settings are complete enough to connect. The chosen connect mode
 * selects which stored strings must differ from their parameter defaults, and a null mode yields
 * false.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.configuration.parameters.RtmpStreamKey
import jp.co.draratro.mc.camera.configuration.parameters.RtmpStreamUrl
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent

internal object CameraSettingsModelIsStreamingConnectReadyLambda : (
    StreamingConnectMode?,
    String,
    String,
    String,
    String,
    String
) -> Boolean {
    override fun invoke(
        streamingConnectMode: StreamingConnectMode?,
        rtmpStreamUrl: String,
        rtmpStreamKey: String,
        youtubeAccount: String,
        youtubeLiveEvent: String,
        youtubeAuthorizationState: String,
    ): Boolean = when (streamingConnectMode) {
        // RTMP needs both the URL and the key changed from their defaults; the three YouTube
        // values are ignored here.
        StreamingConnectMode.RTMP_URL -> rtmpStreamUrl != RtmpStreamUrl.defaultValue &&
            rtmpStreamKey != RtmpStreamKey.defaultValue
        // YouTube needs the account, live event and authorization state all non-default; the RTMP
        // strings are ignored.
        StreamingConnectMode.YOUTUBE -> youtubeAccount != YoutubeAccount.getDefaultValue() &&
            youtubeLiveEvent != YoutubeLiveEvent.getDefaultValue() &&
            youtubeAuthorizationState != YoutubeAuthorizationState.getDefaultValue()
        else -> false
    }
}
