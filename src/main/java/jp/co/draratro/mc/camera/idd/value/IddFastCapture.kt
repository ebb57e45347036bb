/*
 * Wraps a fast capture setting as an IddSettingValue and reports it as an on or off label.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.FastCapture

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.FastCapture]
 */
class IddFastCapture(
        /**
         * Fast capture setting.
         */
        var value: FastCapture
):IddSettingValue {

    /**
     * Only LAUNCH_ONLY reports "ON" and all other values report "OFF". value is a var, so the
     * label follows the latest assignment.
     */
    override fun toString(): String {
        return when(value){
            FastCapture.LAUNCH_ONLY -> "ON"
            else -> "OFF"
        }
    }
}
