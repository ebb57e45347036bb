package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoSize

/**
 * Internal Definition for video size.
 *
 * @param value instance of underlying enum
 */
class IddVideoSize(value: VideoSize) : IddUserSettingEnumValue<VideoSize>(value)
