package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio

/**
 * アスペクト比
 */
class IddAspectRatio(value: AspectRatio) : IddUserSettingEnumValue<AspectRatio>(value)
