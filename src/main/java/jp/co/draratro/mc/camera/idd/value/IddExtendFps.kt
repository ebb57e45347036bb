package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps

/**
 * IDD value of the [ExtendFps] user setting.
 *
 * @param value current user setting
 */
class IddExtendFps(
    value: ExtendFps
): IddUserSettingEnumValue<ExtendFps>(value)
