package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.idd.core.IddString

/**
 * Number of detected faces.
 * @param value number of faces
 */
class IddFaceNum(
        val value:Int = 0
): IddString {

    /**
     * The count is appended as is, e.g. 3 → "FACE_NUM_3", and the default gives "FACE_NUM_0".
     */
    override fun toString(): String {
        return "FACE_NUM_${value}"
    }
}
