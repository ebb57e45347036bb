/*
 * Wraps a photo format setting as an IddSettingValue and turns it into a short label in toString.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat].
 */
class IddFileFormat(
    val value: PhotoFormat
): IddSettingValue {

    /**
     * The when covers every PhotoFormat. RAW_JPEG is shortened to "RAWJ", while JPEG and RAW keep
     * their names.
     */
    override fun toString(): String {
        return when(value){
            PhotoFormat.JPEG -> "JPEG"
            PhotoFormat.RAW -> "RAW"
            PhotoFormat.RAW_JPEG -> "RAWJ"
        }
    }
}
