/*
 * Builds the speed-ratio text resource, whose argument is capture fps divided by video fps.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.view.util.UiText

internal object CameraSettingsModelVideoSpeedRatioLambda : (VideoFps, CaptureFps) -> UiText.StringResource {
    /**
     * Integer division truncates: a capture fps of 120 over a video fps of 30 gives 4, while 60
     * over 25 gives 2.
     */
    override fun invoke(videoFps: VideoFps, captureFps: CaptureFps): UiText.StringResource =
        UiText.StringResource(R.string.camera_strings_video_speed_ratio_txt, captureFps.fpsIntValue / videoFps.fpsIntValue)
}
