/*
 * Derives the LiveData behind three header buttons (flash, display flash and photo light) from the
 * camera settings and status models, and turns taps on them into setting changes. Each icon,
 * enabled, clickable and visible value is built by mapping or combining observed models, so views
 * only observe. The toggle methods read the current setting values and write the next value
 * through the CameraOperator. The new value then flows back through the settings model into the
 * icon LiveData. No toggle changes a setting until operator has been assigned.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class FlashUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {

    /**
     * Assigned from outside after construction. While it is null, the toggle methods change no
     * setting.
     */
    var operator: CameraOperator? = null

    /**
     * In AUTO, the selected icon is shown only while the status model reports that flash is
     * required. For example, AUTO with isFlashRequired true gives camera_flash_auto_selected. Any
     * value other than AUTO, ON or LED_ON gets the off icon.
     */
    val flashModeButtonSrc = LiveDataMediators.notNulls(
        cameraSettingsModel.flash, cameraStatusModel.isFlashRequired
    ) { flash, isFlashRequired ->
        when (flash) {
            Flash.AUTO -> if (isFlashRequired!!) R.drawable.camera_flash_auto_selected else R.drawable.camera_flash_auto_icn
            Flash.ON -> R.drawable.camera_flash_fill_flash_selected
            Flash.LED_ON -> R.drawable.camera_flash_torch_selected
            else -> R.drawable.camera_flash_off_icn
        }
    }

    /**
     * Enabled only while previewing, and only when none of these hold: burst drive mode, a
     * long-exposure shutter speed, an open Fn menu, focus magnification on, or a bokeh capture
     * still saving. distinctUntilChanged keeps repeated equal previewing values from re-running
     * the combination.
     */
    val isFlashModeButtonEnabled = LiveDataMediators.notNulls(
        cameraStatusModel.previewing.distinctUntilChanged(),
        cameraSettingsModel.driveMode,
        cameraSettingsModel.shutterSpeed,
        cameraSettingsModel.capturingMode,
        cameraStatusModel.saving,
        proModeCommonUiState.isAnyFnMenuOpened,
        cameraSettingsModel.isFocusMagnificationOn,
    ) { previewing, driveMode, shutterSpeed, capturingMode, isSaving, isAnyFnMenuOpened, isFocusMagnificationOn ->
        previewing && !driveMode.isBurstMode && !shutterSpeed.isLongExposure &&
                !(capturingMode.isBokehPhoto && isSaving!!) && !isAnyFnMenuOpened && !isFocusMagnificationOn
    }

    val isFlashModeButtonClickable = cameraStatusModel.ready

    /**
     * Hidden in quick-record capturing mode and whenever the flash appearance is INVISIBLE.
     */
    val flashModeButtonVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.flashAppearance
    ) { capturingMode, flashAppearance ->
        !capturingMode.isQuickRecord && flashAppearance != SettingAppearance.INVISIBLE
    }

    /**
     * Follows the same AUTO rule as the flash icon but has no torch state. DISPLAY_ON and
     * everything else map like ON and OFF.
     */
    val displayFlashModeButtonSrc = LiveDataMediators.notNulls(
        cameraSettingsModel.displayFlash, cameraStatusModel.isFlashRequired
    ) { displayFlash, isFlashRequired ->
        when (displayFlash) {
            DisplayFlash.DISPLAY_AUTO -> if (isFlashRequired!!) R.drawable.camera_flash_auto_selected else R.drawable.camera_flash_auto_icn
            DisplayFlash.DISPLAY_ON -> R.drawable.camera_flash_fill_flash_selected
            else -> R.drawable.camera_flash_off_icn
        }
    }

    /**
     * Unlike the flash button, this depends on previewing alone.
     */
    val isDisplayFlashModeButtonEnabled = cameraStatusModel.previewing

    val isDisplayFlashModeButtonClickable = cameraStatusModel.ready

    val displayFlashModeButtonVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.displayFlashAppearance
    ) { capturingMode, displayFlashAppearance ->
        !capturingMode.isQuickRecord && displayFlashAppearance != SettingAppearance.INVISIBLE
    }

    val photoLightModeButtonSrc = cameraSettingsModel.photoLight.map {
        when(it) {
            PhotoLight.ON -> R.drawable.camera_flash_torch_selected
            PhotoLight.OFF -> R.drawable.camera_flash_torch_off_icn
        }
    }

    /**
     * Unlike flash, it stays usable while recording. It is blocked by the focus magnification menu
     * being open rather than by the magnification setting.
     */
    val isPhotoLightButtonEnabled = LiveDataMediators.notNulls(
        cameraStatusModel.previewing,
        cameraStatusModel.recording,
        proModeCommonUiState.isAnyFnMenuOpened,
        proModeCommonUiState.isFocusMagMenuOpened
    ) { previewing, recording, isAnyFnMenuOpened, isFocusMagMenuOpened ->
        (previewing || recording) && !isAnyFnMenuOpened && !isFocusMagMenuOpened
    }

    /**
     * Clickable when the camera is ready or while recording.
     */
    val isPhotoLightButtonClickable = LiveDataMediators.notNulls(
        cameraStatusModel.ready,
        cameraStatusModel.recording
    ) { ready, recording -> ready || recording }

    val photoLightButtonVisible = cameraSettingsModel.photoLightAppearance.map { it != SettingAppearance.INVISIBLE }

    /**
     * Any non-OFF value goes to OFF. From OFF, pro capturing modes go to ON, or to AUTO when
     * computational mode is ON, and other modes go to AUTO. For example, pro mode with
     * computational OFF cycles OFF, ON, OFF.
     */
    fun toggleFlashMode() {
        // toggle flash mode
        if (cameraSettingsModel.flash.value != Flash.OFF) {
            operator?.setSetting(CameraSettings.FLASH, Flash.OFF)
        } else if (cameraSettingsModel.flash.value == Flash.OFF) {
            if (cameraSettingsModel.capturingMode.value?.isPro == true) {
                if (cameraSettingsModel.computationalMode.value == ComputationalMode.ON) {
                    operator?.setSetting(CameraSettings.FLASH, Flash.AUTO)
                } else {
                    operator?.setSetting(CameraSettings.FLASH, Flash.ON)
                }
            } else {
                operator?.setSetting(CameraSettings.FLASH, Flash.AUTO)
            }
        }
        // Sent on every call as a header change of FLASH, even when operator is null and no
        // setting changed.
        IddSettingEvent()
            .changeLocation(IddUserControl.HEADER)
            .setting(CameraSettings.FLASH)
            .send()
    }

    /**
     * Returns at once when operator is null, and sends no IDD event. Anything other than
     * DISPLAY_OFF becomes DISPLAY_OFF, and DISPLAY_OFF becomes DISPLAY_AUTO, so this toggle never
     * selects DISPLAY_ON.
     */
    fun toggleDisplayFlashMode() {
        with(operator ?: return) {
            // toggle display flash mode
            if (cameraSettingsModel.displayFlash.value != DisplayFlash.DISPLAY_OFF) {
                setSetting(CameraSettings.DISPLAY_FLASH, DisplayFlash.DISPLAY_OFF)
            } else {
                setSetting(CameraSettings.DISPLAY_FLASH, DisplayFlash.DISPLAY_AUTO)
            }
        }
    }

    /**
     * Flips photo light only while its appearance is not INVISIBLE, so a hidden button changes
     * nothing. Any value other than ON becomes ON.
     */
    fun togglePhotoLightMode() {
        with(operator ?: return) {
            // toggle photolight mode
            if (cameraSettingsModel.photoLightAppearance.value != SettingAppearance.INVISIBLE) {
                if (cameraSettingsModel.photoLight.value == PhotoLight.ON) {
                    setSetting(CameraSettings.PHOTO_LIGHT, PhotoLight.OFF)
                } else {
                    setSetting(CameraSettings.PHOTO_LIGHT, PhotoLight.ON)
                }
            }
        }
    }
}
