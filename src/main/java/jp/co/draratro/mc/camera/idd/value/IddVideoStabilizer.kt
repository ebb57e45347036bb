package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer

/**
 * Internal Definition for video stabilizer mode.
 *
 * @param value instance of underlying enum
 */
class IddVideoStabilizer(value: VideoStabilizer) :
    IddUserSettingEnumValue<VideoStabilizer>(value)
