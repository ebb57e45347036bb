/*
 * Derives the bokeh menu's open, enabled and hidden states, plus the toggle button's icon and
 * accessibility text, as LiveData from the shared basic-mode layout type, the bokeh setting and
 * camera status flags. isBokehMenuEnabled is built on two of the other derived values. Strength
 * writes go through operator, and reads come from the settings model.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

/**
 * Bokeh UiState
 */
class BokehUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel
) {
    /**
     * Stays null until assigned, and while it is null setBokehStrength does nothing and returns
     * null.
     */
    var operator: CameraOperator? = null
    val isBokehMenuOpened: LiveData<Boolean> = LiveDataMediators.notNulls(
        basicModeCommonUiState.layoutType,
        cameraSettingsModel.isBokeh
    ) { layoutType, isBokeh ->
        layoutType == BasicModeMenuType.BokehSetting && isBokeh
    }
    /**
     * The button is hidden if any one of these holds: the color tone profile menu is showing,
     * bokeh is off, or recording is active.
     */
    val isBokehMenuButtonGone: LiveData<Boolean> = LiveDataMediators.notNulls(
        basicModeCommonUiState.layoutType,
        cameraSettingsModel.isBokeh,
        cameraStatusModel.recording
    ) { layoutType, isBokeh, isRecording ->
        layoutType is BasicModeMenuType.ColorToneProfile ||
            !isBokeh ||
            isRecording
    }
    /**
     * The same button toggles the menu: in BokehSetting layout it shows a close icon, otherwise
     * the bokeh shortcut icon.
     */
    val bokehMenuButtonSrc: LiveData<Int> = basicModeCommonUiState.layoutType.map { type ->
        if (type == BasicModeMenuType.BokehSetting) {
            R.drawable.camera_common_close_shadow_icn
        } else {
            R.drawable.camera_bokeh_shortcut_icn
        }
    }
    val bokehMenuButtonContentDescription: LiveData<Int> = basicModeCommonUiState.layoutType.map { type ->
        if (type == BasicModeMenuType.BokehSetting) {
            R.string.camera_strings_accessibility_close_txt
        } else {
            R.string.camera_strings_accessibility_adjust_bokeh_txt
        }
    }
    /**
     * Example: a bokeh photo mode while saving disables the button, but a bokeh video mode while
     * saving does not, because recording blocks only bokeh video.
     */
    val isBokehMenuButtonEnabled: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraStatusModel.initializing,
        cameraStatusModel.previewing,
        cameraStatusModel.saving,
        cameraStatusModel.recording,
        cameraSettingsModel.capturingMode
    ) { isInitializing, isPreviewing, isSaving, isRecording, mode ->
        !isInitializing &&
            isPreviewing &&
            !(mode.isBokehPhoto && isSaving) &&
            !(mode.isBokehVideo && isRecording)
    }
    /**
     * Reads the two mediators above at construction, so it must stay declared after them or it
     * would receive nulls.
     */
    val isBokehMenuEnabled: LiveData<Boolean> = LiveDataMediators.notNulls(
        isBokehMenuOpened,
        isBokehMenuButtonEnabled
    ) { isBokehMenuOpened, isBokehMenuButtonEnabled ->
        isBokehMenuOpened && isBokehMenuButtonEnabled
    }

    fun setBokehStrength(strength: Int) = operator?.setSetting(CameraSettings.BOKEH_STRENGTH, strength)

    /**
     * Returns null while the settings model holds no strength value.
     */
    fun getBokehStrength(): Int? = cameraSettingsModel.bokehStrength.value
}
