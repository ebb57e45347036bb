/*
 * Boolean video HDR setting value whose string form is HDR_ON or HDR_OFF.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr

class IddVideoHdr(value: VideoHdr) : IddUserSettingBooleanValue<VideoHdr>(value) {
    override fun toString() = if (value.booleanValue) "HDR_ON" else "HDR_OFF"
}
