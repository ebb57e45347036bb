package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.FocusMode

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.FocusMode]
 */
class IddFocusMode(
        value: FocusMode
): IddUserSettingEnumValue<FocusMode>(value)
