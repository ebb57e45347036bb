package jp.co.draratro.mc.camera.view.uistate

/**
 * Basic Mode Quick Setting Layout Type
 */
sealed class BasicModeQuickSettingLayoutType {
    /**
     * Which content the basic mode quick setting panel currently shows.
     */
    object Setting : BasicModeQuickSettingLayoutType()
    object ProductShowCaseInfo : BasicModeQuickSettingLayoutType()
}
