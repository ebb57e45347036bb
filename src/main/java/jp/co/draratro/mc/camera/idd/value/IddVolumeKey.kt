package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey

/**
 * Internal Definition for volume key setting.
 *
 * @param value instance of underlying enum
 */
class IddVolumeKey(value: VolumeKey) : IddUserSettingEnumValue<VolumeKey>(value)
