package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute

/**
 * Streaming audio mute setting, reported as MUTE or UNMUTE.
 */
class IddStreamingMute(value: StreamingAudioMute) : IddUserSettingBooleanValue<StreamingAudioMute>(value) {
    /**
     * Replaces the base text, so true reports MUTE and false reports UNMUTE.
     */
    override fun toString() = if (value.booleanValue) "MUTE" else "UNMUTE"
}
