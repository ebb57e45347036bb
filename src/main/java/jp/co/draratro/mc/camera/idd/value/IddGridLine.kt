package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.GridLine

/**
 * IDD value of the [GridLine] user setting.
 *
 * @param value current user setting
 */
class IddGridLine(
    value: GridLine
): IddUserSettingBooleanValue<GridLine>(value)
