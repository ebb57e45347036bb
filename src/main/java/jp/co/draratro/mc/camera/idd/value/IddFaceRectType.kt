/*
 * Mirrors the face rectangle kinds of CaptureResultNotifier as IDD enum constants and converts
 * each one to the constant of the same name.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.device.CaptureResultNotifier

/**
 * [jp.co.draratro.mc.camera.device.CaptureResultNotifier.FaceRectType] IDD ver.
 */
enum class IddFaceRectType {
    HUMAN_FACE,
    HUMAN_BODY,
    ANIMAL_FACE,
    ANIMAL_BODY;

    companion object {
        /**
         * Overloads the enum's generated valueOf(String) with a FaceRectType parameter. The when
         * has no else, so adding a FaceRectType constant means adding a matching constant here
         * too.
         */
        fun valueOf(value: CaptureResultNotifier.FaceRectType) = when(value) {
            CaptureResultNotifier.FaceRectType.HUMAN_FACE -> HUMAN_FACE
            CaptureResultNotifier.FaceRectType.HUMAN_BODY -> HUMAN_BODY
            CaptureResultNotifier.FaceRectType.ANIMAL_FACE -> ANIMAL_FACE
            CaptureResultNotifier.FaceRectType.ANIMAL_BODY -> ANIMAL_BODY
        }
    }
}
