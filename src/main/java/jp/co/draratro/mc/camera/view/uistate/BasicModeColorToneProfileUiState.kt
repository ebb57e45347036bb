/*
 * Turns camera status and settings streams into LiveData for the basic-mode color tone profile
 * button, its menu and its info icon. The visibility values come from the shared layoutType of
 * BasicModeCommonUiState. The icon and accessibility text come from the current colorToneProfile
 * setting. A chosen profile is applied through operator, which must be assigned first. The option
 * lists read CameraProSetting through a new checker on each call.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class BasicModeColorToneProfileUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    /**
     * Set from outside after construction; while it is null, setColorToneProfile drops the value
     * without effect.
     */
    var operator: CameraOperator? = null

    // Color Tone Profile
    // Enable Check
    val isColorToneProfileEnable: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraStatusModel.previewing,
        cameraStatusModel.isBurstPostProcessing,
        cameraStatusModel.saving,
        cameraStatusModel.recording,
        cameraSettingsModel.capturingMode
    ) { previewingState, isBurstPostProcessing, saving, recording, capturingMode ->
        previewingState == true &&
                !isBurstPostProcessing &&
                if(capturingMode.isBokehPhoto){ !saving }else { true } &&
                if(capturingMode.isBokehVideo){ !recording }else { true }
    }
    /**
     * True for any ColorToneProfile layout, whether or not its info panel is shown.
     */
    val colorToneProfileVisible: LiveData<Boolean> =
        basicModeCommonUiState.layoutType.map {
            it is BasicModeMenuType.ColorToneProfile
        }
    /**
     * True only for a ColorToneProfile layout whose infoVisible is set; every other layout type
     * gives false.
     */
    val colorToneProfileInfoVisible: LiveData<Boolean> =
        basicModeCommonUiState.layoutType.map {
            it is BasicModeMenuType.ColorToneProfile && it.infoVisible
        }
    /**
     * Yields a string resource id, not text. The default profile maps to the "off" description and
     * any other profile to the "enabled" one.
     */
    val colorToneProfileBtnContentDescription = cameraSettingsModel.colorToneProfile.map {
        if (it == ColorToneProfile.defaultValue) {
            R.string.camera_strings_accessibility_color_filter_off_txt
        } else {
            R.string.camera_strings_accessibility_color_filter_enabled_txt
        }
    }
    /**
     * Chooses a drawable id by the same rule: the plain icon for the default profile, the selected
     * icon otherwise.
     */
    val colorToneProfileBtnSrc = cameraSettingsModel.colorToneProfile.map {
        if (it == ColorToneProfile.defaultValue) {
            R.drawable.camera_color_filter_icn
        } else {
            R.drawable.camera_color_filter_selected_icn
        }
    }
    /**
     * Follows the info panel state, so the info icon shows as selected exactly while the panel is
     * open.
     */
    val colorToneProfileInfoSrc = colorToneProfileInfoVisible.map {
        if (it) {
            R.drawable.camera_learn_more_i_selected_icn
        } else {
            R.drawable.camera_learn_more_i_icn
        }
    }

    /**
     * A getter, so each access calls getInstance again instead of keeping a reference.
     */
    private val cameraProSetting: CameraProSetting
        get() = CameraProSetting.getInstance()
    /**
     * A new checker is built on every access, and each one reads the current cameraProSetting.
     */
    private val settingAppearanceChecker: SettingAppearanceChecker
        get() = SettingAppearanceChecker(setting = this.cameraProSetting)

    fun setColorToneProfile(value: ColorToneProfile) {
        operator?.setSetting(CameraSettings.COLOR_TONE_PROFILE, value)
    }

    // Options that are either enabled or disabled with a dialog message
    fun colorToneProfileOptions(): List<ColorToneProfile> {
        // Keeps the ENABLED and DISABLED_WITH_DIALOG_MESSAGE options in getOptions order and drops
        // all other appearances. The cast throws if any option for this key is not a
        // ColorToneProfile.
        return cameraProSetting.getOptions(CameraSettings.COLOR_TONE_PROFILE).mapNotNull {
            val profile = it as ColorToneProfile
            when (settingAppearanceChecker.checkValue(profile)) {
                SettingAppearance.ENABLED -> profile
                SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> profile
                else -> null
            }
        }
    }

    // Indexes within colorToneProfileOptions() of the options that are not enabled
    fun colorToneProfileDisableOptions(): List<Int> {
        // Rebuilds the filtered list so that the returned indexes line up with
        // colorToneProfileOptions(). Each option is checked a second time here.
        val colorToneProfileOptions = colorToneProfileOptions()
        // Example: options [A, B, C] where only B is DISABLED_WITH_DIALOG_MESSAGE give [1].
        return colorToneProfileOptions.mapIndexedNotNull { index, colorToneProfile ->
            when(settingAppearanceChecker.checkValue(colorToneProfile)){
                SettingAppearance.ENABLED -> null
                else -> index
            }
        }
    }
}
