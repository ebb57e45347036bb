package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound

/**
 * 音種別
 */
class IddAudioSignals(value: ShutterSound) : IddUserSettingEnumValue<ShutterSound>(value)
