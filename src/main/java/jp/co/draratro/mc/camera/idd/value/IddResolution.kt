/*
 * Video-size setting value; its string form is inherited from IddUserSettingEnumValue.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoSize

class IddResolution(value: VideoSize) : IddUserSettingEnumValue<VideoSize>(value)
