package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay

/**
 * ベーシックモード時のシャッタースピード表示
 *
 * シャッター : 有効または無効
 */
class IddBasicModeShutterSpeedDisplay(value: BasicModeShutterSpeedDisplay) :
    IddUserSettingBooleanValue<BasicModeShutterSpeedDisplay>(value)
