package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Geotag

/**
 * IDD value of the [Geotag] user setting.
 *
 * @param value current user setting
 */
class IddGeoTag(
    value: Geotag
): IddUserSettingBooleanValue<Geotag>(value)
