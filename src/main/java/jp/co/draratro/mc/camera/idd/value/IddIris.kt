package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Aperture

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.Aperture]
 */
class IddIris(
    value: Aperture
): IddUserSettingEnumValue<Aperture>(value)
