package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor]
 */
class IddFocusFrameColor(
    value: FocusFrameColor
): IddUserSettingEnumValue<FocusFrameColor>(value)
