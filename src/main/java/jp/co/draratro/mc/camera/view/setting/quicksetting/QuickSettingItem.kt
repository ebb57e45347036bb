/*
 * Holds one quick-setting row's data: its setting key, text resources, info flag, display type and
 * selectable options.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import jp.co.draratro.mc.camera.setting.SettingKey

data class QuickSettingItem(
    val key: SettingKey.Key<out Any>,
    val titleResId: Int,
    val selectedOptionResId: Int,
    val descriptionResId: Int,
    val hasInfo: Boolean,
    val disPlayType: QuickSettingItemType,
    val options: List<QuickSettingOptionItem>
)
