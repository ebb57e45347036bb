/*
 * Wraps the video HDR setting as an IddSettingValue and reports it as HDR or SDR.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr

/**
 * Video HDR.
 *
 * [jp.co.draratro.mc.camera.configuration.parameters.VideoHdr]
 */
class IddHdrFormat(
        var value: VideoHdr
):IddSettingValue {

    /**
     * Only HDR_ON reports "HDR" and every other VideoHdr value reports "SDR". Because value is a
     * var, the result follows the latest assignment.
     */
    override fun toString(): String {
        return when(value){
            VideoHdr.HDR_ON -> "HDR"
            else -> "SDR"
        }
    }
}
