/*
 * Picks which of the two layouts QuickSettingItemView shows for an item.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

enum class QuickSettingItemType {
    Basic, Streaming
}
