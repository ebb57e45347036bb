package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps

/**
 * フレームレートを自動設定
 */
class IddAutoFrameRate(value: ExtendFps) : IddUserSettingBooleanValue<ExtendFps>(value)
