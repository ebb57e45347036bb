/*
 * Builds the zoom hint text from the zoom ratio, capturing mode, lens, captureFps, videoMfHdr and
 * hint visibility, and recomputes it through LiveDataMediators when those sources change.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.view.util.UiText
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ZoomHintTextUiState(
    cameraSettingsModel: CameraSettingsModel,
    lensUiState: LensUiState
) {
    val zoomRatioLabel: LiveData<UiText.StringResource> = LiveDataMediators.notNulls(
        cameraSettingsModel.zoomRatio,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.lens,
        cameraSettingsModel.captureFps,
        cameraSettingsModel.videoMfHdr,
        lensUiState.zoomHintTextVisible
    ) { zoomRatio, capturingMode, lens, captureFps, videoMfHdr, zoomHintTextVisible ->
        val zoomRatioLabel =
            if (zoomHintTextVisible) {
                // Uses the first component of lens and captureFps.isHfr. When the hint is hidden,
                // an empty string fills the template instead.
                ZoomStep.getZoomRatioLabel(zoomRatio, capturingMode, lens.first, captureFps.isHfr, videoMfHdr)
            } else {
                ""
            }
        // Pro and macro modes use the millimetre template, and every other mode uses the zoom hint
        // template.
        if (capturingMode.isPro || capturingMode.isMacro) {
            UiText.StringResource(R.string.camera_strings_lens_mm_txt, zoomRatioLabel)
        } else {
            UiText.StringResource(R.string.camera_strings_zoom_hint_txt, zoomRatioLabel)
        }
    }
}
