/*
 * Holds one row of the memory recall list: a title, a value text, a switch state, a layout type
 * and an appearance. The appearance decides whether the row counts as restricted, and that adds a
 * spoken note to the accessibility text.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.memoryrecallitem

import android.content.Context
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

data class MemoryRecallItem(
        val title: String,
        val valueText: String,
        val booleanValue: Boolean,
        val layoutType: SettingLayoutType,
        val appearance: SettingAppearance
) {
    fun isLayoutTypeSwitch(): Boolean {
        return layoutType == SettingLayoutType.SWITCH
    }

    fun getAdditionalTextForAccessibility(context: Context): String {
        // For a restricted row, the result is the title, a space, the value text and the "not
        // configurable" string.
        var contentDescription = "$title $valueText"
        if (isRestricted) {
            contentDescription += " ${context.getString(R.string.camera_strings_accessibility_not_configurable_txt)}"
        }
        return contentDescription
    }

    /**
     * Any appearance other than ENABLED counts as restricted.
     */
    val isRestricted: Boolean
        get() = appearance != SettingAppearance.ENABLED
}
