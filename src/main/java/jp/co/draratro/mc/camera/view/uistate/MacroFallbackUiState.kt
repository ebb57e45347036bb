/*
 * Derives the macro indicator's icon, accessibility text, visibility and enabled state from camera
 * settings and status LiveData, and switches fallback mode when the indicator is tapped. The icon
 * and the description use the same fallback-mode and fallback-enabled check, so they always agree.
 * The tap handler reads the current values directly, sends its setting changes through the
 * operator and then logs a usage event.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class MacroFallbackUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {
    /**
     * This must be assigned before toggleMacroIndicator can change anything; while it is null, the
     * settings calls are skipped but the usage event is still sent.
     */
    var operator: CameraOperator? = null

    val macroIndicatorImageSrc: LiveData<Int> = LiveDataMediators.notNulls(
        cameraSettingsModel.fallbackMode,
        cameraStatusModel.fallbackEnabled
    ) { fallbackMode, fallbackEnabled ->
        when {
            // The selected icon needs two things: a fallback mode other than OFF, and fallback
            // currently enabled. For example, AUTO with fallbackEnabled false shows the off icon.
            fallbackMode != FallbackMode.OFF -> {
                // The `!!` throws if fallbackEnabled arrives as null.
                if (fallbackEnabled!!)
                    R.drawable.camera_close_up_shooting_selected
                else
                    R.drawable.camera_close_up_shooting_off_icn
            }
            else -> {
                R.drawable.camera_close_up_shooting_off_icn
            }
        }
    }
    val macroIndicatorContentDescription: LiveData<Int> = LiveDataMediators.notNulls(
        cameraSettingsModel.fallbackMode,
        cameraStatusModel.fallbackEnabled
    ) { fallbackMode, fallbackEnabled ->
        when {
            // This mirrors the icon decision, so the spoken text matches the icon that is shown.
            fallbackMode != FallbackMode.OFF -> {
                if (fallbackEnabled!!)
                    R.string.camera_strings_accessibility_macro_enabled_txt
                else
                    R.string.camera_strings_accessibility_macro_off_txt
            }
            else -> {
                R.string.camera_strings_accessibility_macro_off_txt
            }
        }
    }

    /**
     * The indicator is shown only when macro mode is on, fallback is possible and focus is in an
     * AF mode. With macro mode off the result is false whatever the other values are.
     */
    val isMacroIndicatorVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.macroMode,
        cameraStatusModel.fallbackable,
        cameraSettingsModel.focusMode
    ) { isMacroModeOn, fallbackable, focusMode ->
        if (isMacroModeOn.booleanValue) fallbackable!! && focusMode.isAf()
        else false
    }

    val macroIndicatorEnable: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraStatusModel.capturing,
        cameraStatusModel.selftimering,
        cameraStatusModel.previewing,
        cameraStatusModel.recording,
        cameraStatusModel.initializing,
        proModeCommonUiState.isFocusMagMenuOpened,
    ) { capturing, selftiming, previewing, recording, initializing, isFocusMagMenuOpened ->
        val before =
            ((!capturing) and (!selftiming) and (previewing or recording))
        // The indicator is clickable when there is no capture and no self-timer running, preview
        // or recording is active, and initialization has finished. For example, recording with no
        // capture and no timer passes this check.
        val macroIndicatorClickable = before and (!initializing)
        // An open focus magnification menu disables the indicator even when the other conditions
        // allow it.
        !(isFocusMagMenuOpened)&& macroIndicatorClickable
    }

    fun toggleMacroIndicator() {
        // These values are read directly, and the `!!` throws if either LiveData has no value yet.
        val currentMode = cameraSettingsModel.fallbackMode.value!!
        val fallbackOn = cameraStatusModel.fallbackEnabled.value!!
        // A tap switches fallback off only when the mode is on and fallback is active; every other
        // state ends with the mode set to AUTO.
        if (currentMode != FallbackMode.OFF && fallbackOn) {
            operator?.setSetting(CameraSettings.FALLBACK_MODE, FallbackMode.OFF)
        } else {
            // If fallback is not active, it is forced on before AUTO is set. When the mode is OFF
            // but fallback is already active, only the mode changes.
            if (!fallbackOn) {
                operator?.forceFallbackOn()
            }
            operator?.setSetting(CameraSettings.FALLBACK_MODE, FallbackMode.AUTO)
        }
        // The event is sent on every tap, whichever branch ran, and is tagged as a MACRO_MODE
        // change from the header.
        IddSettingEvent().changeLocation(IddUserControl.HEADER).setting(CameraSettings.MACRO_MODE)
            .send()
    }
}
