/*
 * Labels distortion correction by its boolean value: "CORRECTION" when it is enabled and the
 * second fixed label when it is not.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection

class IddLensCorrection(value: DistortionCorrection) : IddUserSettingBooleanValue<DistortionCorrection>(value) {

    override fun toString(): String {
        return if (value.booleanValue) "CORRECTION" else "IMAGW"
    }
}
