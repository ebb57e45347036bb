/*
 * Maps a camera id paired with an optional float to that id's facingId.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.device.CameraInfo.CameraId

internal object CameraSettingsModelFacingIdLambda :
    (Pair<CameraId, Float?>) -> CameraId {
    override fun invoke(pair: Pair<CameraId, Float?>): CameraId = pair.first.facingId
}
