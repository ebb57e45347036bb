/*
 * States a setting item can be shown in, including disabled variants that carry a message.
 */
package jp.co.draratro.mc.camera.setting

enum class SettingAppearance {
    ENABLED,
    DISABLED,
    DISABLED_WITH_DIALOG_MESSAGE,
    DISABLED_WITH_HINT_MESSAGE,
    INVISIBLE
}
