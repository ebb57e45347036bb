package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback

/**
 * バーストフィードバック
 */
class IddBurstFeedback(value: BurstFeedback) : IddUserSettingBooleanValue<BurstFeedback>(value)
