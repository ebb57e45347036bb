/*
 * Lists the shutter speeds offered in basic manual control for a given camera, capturing mode,
 * frame rate and video MF HDR setting.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.device.CameraInfo

internal object BasicShutterSpeedOptions {
    operator fun invoke(
        cameraId: CameraInfo.CameraId,
        mode: CapturingMode,
        captureFps: CaptureFps,
        videoMfHdr: VideoMfHdr
    ): List<ShutterSpeed> {
        // AUTO is dropped and the order from getOptions is kept; an empty options list gives an
        // empty result.
        return ShutterSpeed.getOptions(mode, cameraId, captureFps, videoMfHdr)
            .filterNot { it == ShutterSpeed.AUTO }
    }
}
