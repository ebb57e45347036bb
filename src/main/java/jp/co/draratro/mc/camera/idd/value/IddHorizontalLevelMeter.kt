package jp.co.draratro.mc.camera.idd.value

/**
 * Dummy value of the horizontal level meter setting.
 */
class IddHorizontalLevelMeter: IddUserSettingDummyValue("START")
