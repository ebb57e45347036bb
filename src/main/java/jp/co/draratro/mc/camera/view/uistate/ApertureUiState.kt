/*
 * Exposes the aperture control's clickability, label, opacity and switchability as LiveData
 * derived from the status and settings models, and cycles the aperture on demand. switchAperture
 * reads the current lens, base zoom ratio, aperture, video MF HDR and capture fps, asks Aperture
 * for the next value, and sends it through operator.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.configuration.parameters.Aperture
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ApertureUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    val isApertureClickable: LiveData<Boolean> = cameraStatusModel.ready

    val apertureTextId: LiveData<Int> = cameraSettingsModel.aperture.map { it.textId }

    /**
     * Opacity is full only while previewing with no burst post-processing running; for example,
     * previewing during burst processing gives 0.4.
     */
    val apertureAlpha: LiveData<Float> =
        LiveDataMediators.notNulls(cameraStatusModel.previewing, cameraStatusModel.isBurstPostProcessing) { isPreviewing, isBurstPostProcessing ->
            if (isPreviewing && !isBurstPostProcessing) 1.0f else 0.4f
        }

    /**
     * The first element of the lens pair is the lens id, so a lens with only one supported
     * aperture gives false.
     */
    val apertureSwitchable: LiveData<Boolean> = cameraSettingsModel.lens.map {
        val id = it.first
        PlatformCapability.getSupportedApertures(id).size > 1
    }

    var operator: CameraOperator? = null

    fun switchAperture() {
        // The !! calls throw if lens, baseZoomRatio or captureFps has no value yet, while aperture
        // and videoMfHdr pass on even when null.
        val id = cameraSettingsModel.lens.value!!.first
        val currentBaseZoomRatio = cameraSettingsModel.baseZoomRatio.value!!.toFloat()
        val currentAperture = cameraSettingsModel.aperture.value
        val currentVideoMfHdr = cameraSettingsModel.videoMfHdr.value
        val isHfr = cameraSettingsModel.captureFps.value!!.isHfr

        val nextAperture = Aperture.getNextAperture(
            id,
            currentBaseZoomRatio,
            currentAperture,
            currentVideoMfHdr,
            isHfr
        )
        // If no operator has been assigned, the computed aperture is discarded.
        operator?.setSetting(CameraSettings.APERTURE, nextAperture)
    }
}
