package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode

/**
 * IDD value of the [EnduranceMode] user setting.
 *
 * @param value current user setting
 */
class IddEnduranceMode(
    value: EnduranceMode
): IddUserSettingBooleanValue<EnduranceMode>(value)
