/*
 * Computes whether the camera's own status bar and the system status bar should show. Both are
 * combined from the same six sources with the same rule, so as written they always carry equal
 * values.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class StatusBarUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val modeDialUiState: ModeDialUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val viewFinderUiState: ViewFinderUiState
) {

    /**
     * True only in pro mode once the view is created, outside the more-UI mode, while the display
     * UI is visible, no Fn menu is open and the preview cover is Invisible. If any one of these
     * fails, the bar is hidden.
     */
    val cameraStatusBarVisible: LiveData<Boolean> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            proModeCommonUiState.dispUiVisible,
            proModeCommonUiState.isAnyFnMenuOpened,
            proModeCommonUiState.isViewCreated,
            viewFinderUiState.coverState,
            modeDialUiState.isMoreUiMode,
        ) { capturingMode,
            isDispUiVisible,
            isAnyFnMenuOpened,
            isViewCreated,
            coverState,
            isMoreUi ->
            capturingMode.isPro && isViewCreated && !isMoreUi && isDispUiVisible && !isAnyFnMenuOpened && coverState == PreviewCoverState.Invisible
        }

    /**
     * This uses the same sources and condition as cameraStatusBarVisible, so a change to one rule
     * must be made here too for the two bars to stay alike.
     */
    val systemStatusBarVisible: LiveData<Boolean> =
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            proModeCommonUiState.dispUiVisible,
            proModeCommonUiState.isAnyFnMenuOpened,
            proModeCommonUiState.isViewCreated,
            viewFinderUiState.coverState,
            modeDialUiState.isMoreUiMode
        ) { capturingMode,
            isDispUiVisible,
            isAnyFnMenuOpened,
            isViewCreated,
            coverState,
            isMoreUi ->
            capturingMode.isPro && isViewCreated && !isMoreUi && isDispUiVisible && !isAnyFnMenuOpened && coverState == PreviewCoverState.Invisible
        }

}
