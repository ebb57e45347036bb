package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality

/**
 * Streaming video quality setting.
 */
class IddStreamingVideoQuality(value: VideoQuality) : IddUserSettingEnumValue<VideoQuality>(value)
