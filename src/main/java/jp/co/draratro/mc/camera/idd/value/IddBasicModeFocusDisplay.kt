package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay

/**
 * ベーシックモード時のフォーカス表示
 *
 * フォーカス表示 : ONまたはOFF
 */
class IddBasicModeFocusDisplay(value: BasicModeFocusDisplay) : IddUserSettingBooleanValue<BasicModeFocusDisplay>(value)
