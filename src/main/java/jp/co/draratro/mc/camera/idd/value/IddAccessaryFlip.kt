package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip

/**
 * 表示デバイスで左右反転の表示方向
 */
class IddAccessaryFlip(value: DisplayFlip) : IddUserSettingEnumValue<DisplayFlip>(value)
