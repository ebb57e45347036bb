package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction

/**
 * Internal Definition for wind noise reduction setting.
 *
 * @param value instance of underlying enum
 */
class IddWindNoiseReduction(value: WindNoiseReduction = WindNoiseReduction.DUMMY_OFF) :
    IddUserSettingEnumValue<WindNoiseReduction>(value)
