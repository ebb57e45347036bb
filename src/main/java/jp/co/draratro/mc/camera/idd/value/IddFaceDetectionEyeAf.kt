/*
 * Wraps a face detection setting as an IddSettingValue and reduces it to one of three text labels
 * in toString.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection

/**
 * [jp.co.draratro.mc.camera.configuration.parameters.FaceDetection]
 * @param value face detection setting value
 */
class IddFaceDetectionEyeAf(
    val value: FaceDetection
): IddSettingValue {

    /**
     * FACE_AND_EYE_DETECTION gives "FACE_AND_EYE" and FACE_DETECTION gives "ONLY_FACE". Every
     * other FaceDetection value, including any added later, falls to "OFF".
     */
    override fun toString(): String {
        return when(value){
            FaceDetection.FACE_AND_EYE_DETECTION -> "FACE_AND_EYE"
            FaceDetection.FACE_DETECTION -> "ONLY_FACE"
            else -> "OFF"
        }
    }
}
