/*
 * Wraps a flash setting as an IddSettingValue and folds its values into four labels in toString.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Flash

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.Flash].
 */
class IddFlash(
    val value: Flash
): IddSettingValue {

    /**
     * Some Flash values share a label: OFF and LED_OFF both give "OFF", and
     * PHOTO_LIGHT_ON_AS_FLASH and LED_ON both give "FLASHLIGHT". ON becomes "FILL_FLASH".
     */
    override fun toString(): String {
        return when(value){
            Flash.ON              -> "FILL_FLASH"
            Flash.OFF, Flash.LED_OFF -> "OFF"
            Flash.AUTO            -> "AUTO"
            Flash.PHOTO_LIGHT_ON_AS_FLASH,
            Flash.LED_ON          -> "FLASHLIGHT"
        }
    }
}
