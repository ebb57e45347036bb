/*
 * Holds one selectable option of a quick-setting row: its value, text and icon resources,
 * selection state and appearance.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.setting.SettingAppearance

data class QuickSettingOptionItem(
    val value: UserSettingValue,
    val textResId: Int,
    val iconResId: Int,
    val isSelected: Boolean,
    val appearance: SettingAppearance
)
