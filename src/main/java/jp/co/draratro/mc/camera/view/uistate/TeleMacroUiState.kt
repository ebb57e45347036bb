/*
 * Derives the tele-macro bar, focus-magnification and macro-toggle flags from camera settings,
 * camera status and the layout type shared through BasicModeCommonUiState. Switching between photo
 * and video macro first closes all menus and then asks the operator to set the other mode.
 * Remote-control focus key presses are republished as FocusAdjustAction events. Observers get only
 * a read-only LiveEvent view, so onFocusChangedByRemocon is the only emitter.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

/**
 * TeleMacro 関連のViewの状態の保持など
 */
class TeleMacroUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
) {
    /**
     * Assigned from outside. While it is null, toggleMacroMode still closes the menus but changes
     * no mode.
     */
    var operator: CameraOperator? = null

    /**
     * マクロバーが非表示: true, 表示: false
     * マクロ設定が off or メニュー画面の ColorToneProfile,QuickSetting 表示時は表示しない(非表示)
     */
    val isTeleMacroBarGone: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.isMacro,
        basicModeCommonUiState.layoutType
    ) { isMacro, layoutType ->
        isMacro == false || layoutType is BasicModeMenuType.ColorToneProfile || layoutType is BasicModeMenuType.QuickSetting
    }

    /** フォーカスマグ表示 */
    val isFocusMagMenuVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        basicModeCommonUiState.layoutType
    ) { capturingMode, layoutType ->
        capturingMode.isMacro() && layoutType is BasicModeMenuType.FocusMagnification
    }

    /** Macroモード/ノーマルモードの変更ボタン 変更可否 */
    val isToggleMacroModeButtonEnable: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraStatusModel.previewing,
        cameraStatusModel.isBurstPostProcessing
    ) { previewing, isBurstPostProcessingState ->
        previewing == true && isBurstPostProcessingState == false
    }

    /** Macroモード/ノーマルモードの変更ボタン 表示可否 */
    val isToggleMacroModeButtonVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.recording
    ) { capturingMode, isRecording ->
        capturingMode.isMacro() && isRecording == false
    }

    /**
     * Macroモード/ノーマルモードの変更
     */
    fun toggleMacroMode() {
        // Runs before the mode lookup, so menus close with ModeChanged as the reason even when
        // operator is null.
        basicModeCommonUiState.closeAllMenu(BasicModeCloseMenuReason.ModeChanged)
        // The !! throws a NullPointerException if capturingMode has no value yet. Any mode other
        // than VIDEO_MACRO, including a non-macro mode, maps to VIDEO_MACRO. For example,
        // PHOTO_MACRO becomes VIDEO_MACRO, and VIDEO_MACRO becomes PHOTO_MACRO.
        val macroMode =
            if (cameraSettingsModel.capturingMode.value!! == CapturingMode.VIDEO_MACRO) CapturingMode.PHOTO_MACRO else CapturingMode.VIDEO_MACRO
        operator?.setCapturingMode(macroMode)
    }

    //***************************************************************
    // TeleMacroBar のフォーカスバーの設定関係
    //***************************************************************
    private val _onFocusChangedByRemoconEvent: LiveEvent<ProModeFocusUiState.FocusAdjustAction> = LiveEvent()

    /**
     * Typed as LiveEvent, so whether outside code can also set a value depends on that class.
     */
    val onFocusChangedByRemoconEvent: LiveEvent<ProModeFocusUiState.FocusAdjustAction>
        get() = _onFocusChangedByRemoconEvent

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        // Every call posts a new action, for key down and key up alike, and passes both flags
        // through unchanged.
        _onFocusChangedByRemoconEvent.value =
            ProModeFocusUiState.FocusAdjustAction(isPlusKey, isKeyDown)
    }
}
