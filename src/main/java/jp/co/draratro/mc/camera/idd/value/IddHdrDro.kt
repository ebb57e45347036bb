/*
 * Wraps the photo HDR/DRO setting as an IddSettingValue and reduces it to one of three labels.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Hdr

/**
 * HDR, DRO
 *
 * [jp.co.draratro.mc.camera.configuration.parameters.Hdr]
 */
class IddHdrDro(
        val value: Hdr
):IddSettingValue {

    /**
     * The when covers every Hdr value. Both DRO variants give "DRO", AUTO is grouped with HDR_ON
     * as "HDR", and only DRO_HDR_OFF gives "OFF".
     */
    override fun toString(): String {
        return when(value){
            Hdr.DRO_ON,Hdr.DRO_ON_RESTRICT -> "DRO"
            Hdr.HDR_ON,Hdr.AUTO -> "HDR"
            Hdr.DRO_HDR_OFF -> "OFF"
        }
    }
}
