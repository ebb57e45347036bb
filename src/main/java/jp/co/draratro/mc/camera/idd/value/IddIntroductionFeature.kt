package jp.co.draratro.mc.camera.idd.value

/**
 * Dummy value of the feature introduction.
 */
class IddIntroductionFeature:IddUserSettingDummyValue("START")
