package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType

/**
 * Facebook Live Select Data.
 */
data class FacebookLiveSelectData(
    val type: FacebookLiveType,
    val id: String,
    val name: String,
    val startTime: Long
)
