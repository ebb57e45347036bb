package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock

/**
 * AEロック固定の設定値
 *
 * AE-LOCK : ON / OFF
 */
class IddAel(value: AutoExposureLock) : IddUserSettingBooleanValue<AutoExposureLock>(value)
