/*
 * Reads the isFront flag of the camera id in a pair, ignoring the float.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId

internal object CameraSettingsModelIsFrontCameraLambda :
    (Pair<CameraId, Float?>) -> Boolean {
    override fun invoke(pair: Pair<CameraId, Float?>): Boolean = pair.first.isFront
}
