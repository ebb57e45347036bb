package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Iso

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.Iso]
 */
class IddIso(
    value: Iso
): IddUserSettingEnumValue<Iso>(value)
