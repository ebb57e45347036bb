/*
 * Derives the visibility and enabled state of the pro-mode top pane from the camera status, the
 * camera settings and the shared pro-mode UI state. It also owns two local flags, one for the
 * capturing-mode menu and one for its info panel, which views observe as read-only LiveData. The
 * toggle, hide and pause methods write those flags.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ProModeTopPaneUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState,
) {
    /**
     * Starts hidden. Only the methods below change it, and through them opening or closing the
     * menu always hides the info panel.
     */
    private val _capturingModeMenuVisible = MutableLiveData(false)
    val capturingModeMenuVisible: LiveData<Boolean> = _capturingModeMenuVisible
    private val _capturingModeInfoVisible = MutableLiveData(false)
    val capturingModeInfoVisible: LiveData<Boolean> = _capturingModeInfoVisible

    /**
     * Hidden while the capturing mode is quick record, and shown in every other mode.
     */
    val capturingModeButtonVisible: LiveData<Boolean> =
        cameraSettingsModel.capturingMode.map { !it.isQuickRecord }

    /**
     * The cover shows only when some Fn menu is open and that menu is not focus magnification, so
     * the focus-mag menu never gets the cover.
     */
    val hideFnMenuCoverVisibility: LiveData<Int> =
        LiveDataMediators.notNulls(
            proModeCommonUiState.isAnyFnMenuOpened,
            proModeCommonUiState.isFocusMagMenuOpened,
        ) { isAnyFnMenuOpened, isFocusMagMenuOpened ->
            if (isAnyFnMenuOpened && !isFocusMagMenuOpened) View.VISIBLE else View.GONE
        }

    val settingMenuButtonVisible: LiveData<Boolean> =
        cameraSettingsModel.capturingMode.map { !it.isQuickRecord }

    // The trigger's value is ignored; it only forces a re-evaluation.
    val isSettingMenuEnabled: LiveData<Boolean> =
        LiveDataMediators.notNulls(
            proModeCommonUiState.updateCtrlEnableTrigger,
            proModeCommonUiState.isAnyFnMenuOpened,
            cameraSettingsModel.capturingMode,
            cameraStatusModel.ready,
            cameraStatusModel.isBurstPostProcessing,
            cameraSettingsModel.autoFocusLock
        ) { _, isAnyFnMenuOpened, capturingMode, isReady, isBurst, autoFocusLock ->
            !capturingMode.isQuickRecord && isReady && !isBurst && !autoFocusLock.booleanValue && !isAnyFnMenuOpened
        }

    /**
     * A flag that is null is read as closed, so the first toggle opens the menu. Either way the
     * info panel is forced closed.
     */
    fun toggleCapturingModeMenuVisible() {
        _capturingModeMenuVisible.value = (_capturingModeMenuVisible.value != true)
        _capturingModeInfoVisible.value = false
    }

    /**
     * A null value counts as hidden, so the first call shows the panel.
     */
    fun toggleCapturingModeInfoVisible() {
        _capturingModeInfoVisible.value = (_capturingModeInfoVisible.value != true)
    }

    /**
     * Returns whether it closed something. For example, if the menu is visible, the toggle makes
     * it hidden and the info panel hidden, and the method returns true. If the menu is already
     * hidden, nothing changes and it returns false.
     */
    fun hideCapturingModeMenu(): Boolean {
        return if (capturingModeMenuVisible.value == true) {
            toggleCapturingModeMenuVisible()
            true
        } else {
            false
        }
    }

    /**
     * Resets both flags, so neither the menu nor the info panel is open when the pane comes back.
     */
    fun onPause() {
        _capturingModeMenuVisible.value = false
        _capturingModeInfoVisible.value = false
    }

}
