package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback

/**
 * IDD value of the [HapticFeedback] user setting.
 *
 * @param value current user setting
 */
class IddHapticFeedback(
    value: HapticFeedback
): IddUserSettingBooleanValue<HapticFeedback>(value)
