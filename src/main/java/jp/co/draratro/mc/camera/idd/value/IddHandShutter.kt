package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.HandShutter

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.HandShutter]
 */
class IddHandShutter(
    value: HandShutter
): IddUserSettingEnumValue<HandShutter>(value)
