/*
 * Wraps the video multi-frame HDR setting as an IddSettingValue and reports it as a quality label.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr

/**
 * Video HDR quality.
 *
 * [jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr]
 */
class IddHdrQuality(
        var value: VideoMfHdr
):IddSettingValue {

    /**
     * Only MF_HDR_ON reports "HIGH" and any other VideoMfHdr value reports "STANDARD". Because
     * value is a var, the result follows the latest assignment.
     */
    override fun toString(): String {
        return when(value){
            VideoMfHdr.MF_HDR_ON    -> "HIGH"
            else                    -> "STANDARD"
        }
    }
}
