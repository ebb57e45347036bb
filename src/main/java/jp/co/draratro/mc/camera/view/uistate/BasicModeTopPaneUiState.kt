/*
 * Derives LiveData states for the basic mode top pane by combining capture mode, camera status and
 * settings into visibility, enablement, clickability, icon, description and alpha values for the
 * Google Lens, low light, video size, fps, speed ratio and quick setting buttons. The low light
 * button keeps the most state: an active flag and a raw alpha value feed the derived LiveData, and
 * a ValueAnimator fades that alpha to zero when automatic low light ends after the user switched
 * the mode to AUTO. Setting changes go through operator, so the toggles change nothing while it is
 * null. onPause and onModeChange reset the low light state, which hides the button.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls

class BasicModeTopPaneUiState constructor(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val launcherModel: LauncherModel
) {
    private val settings = CameraProSetting.getInstance()
    /**
     * A new checker is built on every access, so each option checked in the toggle filters below
     * gets its own instance.
     */
    private val settingChecker: SettingAppearanceChecker
        get() = SettingAppearanceChecker(settings)

    var operator: CameraOperator? = null

    val isGoogleLensEnabled: LiveData<Boolean> =
        cameraStatusModel.previewing

    fun showGoogleLens() = launcherModel.showGoogleLens()

    val isGoogleLensClickable: LiveData<Boolean> =
        cameraStatusModel.ready

    /**
     * Visible only in PHOTO_BASIC when availability is exactly true.
     */
    val isGoogleLensVisible: LiveData<Boolean> = notNulls(
        cameraSettingsModel.capturingMode,
        launcherModel.availableGoogleLens
    ) { mode, enable ->
        mode == CapturingMode.PHOTO_BASIC && enable == true
    }

    private val _isLowLightStateActive = MutableLiveData<Boolean>(false)

    /**
     * Collapses mode and active flag into three states, for example AUTO with the flag true gives
     * AutoActive, while any non-AUTO mode gives Off whatever the flag holds.
     */
    private val lowLightButtonState = notNulls(
        cameraSettingsModel.lowLightMode,
        _isLowLightStateActive
    ) { lowLightMode, isLowLightActive ->
        if (lowLightMode == LowLightMode.AUTO) {
            if (isLowLightActive!!) {
                LowLightButtonState.AutoActive
            } else {
                LowLightButtonState.AutoInActive
            }
        } else {
            LowLightButtonState.Off
        }
    }

    val lowLightButtonSrc: LiveData<Int> = lowLightButtonState.map {
        when (it) {
            LowLightButtonState.AutoActive -> R.drawable.camera_low_light_mode_auto_selected
            LowLightButtonState.AutoInActive -> R.drawable.camera_low_light_mode_auto_icn
            LowLightButtonState.Off -> R.drawable.camera_low_light_mode_off_icn
        }
    }

    /**
     * Mirrors the branches of lowLightButtonState so the spoken description always matches the
     * drawn icon.
     */
    val lowLightButtonContentDescription: LiveData<Int> = notNulls(
        cameraSettingsModel.lowLightMode,
        _isLowLightStateActive
    ) { lowLightMode, isLowLightActive ->
        if (lowLightMode == LowLightMode.AUTO) {
            if (isLowLightActive!!) {
                R.string.camera_strings_accessibility_night_shooting_enabled_txt
            } else {
                R.string.camera_strings_accessibility_night_shooting_txt
            }
        } else {
            R.string.camera_strings_accessibility_night_shooting_off_txt
        }
    }

    /**
     * Example: previewing, no burst post-processing and saving in a bokeh photo mode gives false,
     * while the same status in a non-bokeh mode gives true.
     */
    val isLowLightButtonEnabled: LiveData<Boolean> = notNulls(
        cameraStatusModel.previewing.distinctUntilChanged(),
        cameraStatusModel.isBurstPostProcessing.distinctUntilChanged(),
        cameraStatusModel.saving.distinctUntilChanged(),
        cameraSettingsModel.capturingMode.distinctUntilChanged()
    ) { isPreviewing, isBurstPostProcessing, isSaving, mode ->
        isPreviewing && !isBurstPostProcessing && !(mode.isBokehPhoto && isSaving)
    }

    /**
     * AUTO while inactive cannot be tapped, but Off and AutoActive can, provided the camera is
     * ready.
     */
    val isLowLightButtonClickable: LiveData<Boolean> = notNulls(
        cameraStatusModel.ready,
        lowLightButtonState
    ) { isActive, lowLightMode ->
        isActive && lowLightMode != LowLightButtonState.AutoInActive
    }

    private val _lowLightButtonAlpha = MutableLiveData<Float>(0f)

    /**
     * Video modes force 0 and a disabled button is dimmed to 0.4, so the raw animated alpha only
     * shows through when the button is enabled in a non-video mode.
     */
    val lowLightButtonAlpha: LiveData<Float> = notNulls(
        cameraSettingsModel.capturingMode,
        _lowLightButtonAlpha,
        isLowLightButtonEnabled
    ) { mode, alpha, enable ->
        if (mode.isVideo) {
            0f
        } else if (enable) {
            alpha
        } else {
            0.4f
        }
    }

    /**
     * Reads the raw alpha rather than lowLightButtonAlpha, so any non-zero value, including
     * mid-fade ones, makes the button VISIBLE; at 0 AUTO keeps its layout space with INVISIBLE
     * while other modes use GONE.
     */
    val lowLightButtonVisibility: LiveData<Int> = notNulls(
        _lowLightButtonAlpha,
        cameraSettingsModel.lowLightMode
    ) { alpha, lowLightMode ->
        when {
            alpha != 0f -> View.VISIBLE
            lowLightMode == LowLightMode.AUTO -> View.INVISIBLE
            else -> View.GONE
        }
    }

    /**
     * Set only when the user switches to AUTO; it decides whether leaving the active state fades
     * the button or hides it at once.
     */
    private var lowLightModeTurnAutoByUser = false
    private var lowLightButtonAnimator: ValueAnimator? = null

    private fun startLowLightFadeAnimator() {
        // Cancels any running fade first so two animators never write the alpha at the same time.
        lowLightButtonAnimator?.cancel()
        // Starts from the derived alpha, which may be 0.4 or 0 rather than the raw value, and
        // needs lowLightButtonAlpha to already hold a value because of the non-null assertion.
        val animator = ValueAnimator.ofFloat(lowLightButtonAlpha.value!!, 0f).apply {
            duration = 500
            // Each animation frame writes the raw alpha, which updates both lowLightButtonAlpha
            // and lowLightButtonVisibility.
            addUpdateListener { valueAnimator ->
                _lowLightButtonAlpha.value = valueAnimator.animatedValue as Float
            }
        }
        animator.start()
        lowLightButtonAnimator = animator
    }

    private fun stopLowLightFadeAnimator() {
        lowLightButtonAnimator?.cancel()
    }

    private fun showLowLightButton() {
        _lowLightButtonAlpha.value = 1f
    }

    private fun hideLowLightButton() {
        _lowLightButtonAlpha.value = 0f
    }

    fun onLowLightStateChanged(isActive: Boolean) {
        // Stored first so the icon, description and clickability observers see the new state
        // before the alpha changes.
        _isLowLightStateActive.value = isActive
        if (isActive) {
            // if button is active ignore user set
            lowLightModeTurnAutoByUser = false
            // make sure turn to show
            stopLowLightFadeAnimator()
            // The flag is still recorded in other modes, but the button is only forced visible in
            // AUTO.
            if (cameraSettingsModel.lowLightMode.value == LowLightMode.AUTO) {
                showLowLightButton()
            }
        } else {
            // After a user switch to AUTO the button fades over 500 ms; otherwise it vanishes
            // immediately.
            if (lowLightModeTurnAutoByUser) {
                startLowLightFadeAnimator()
            } else {
                hideLowLightButton()
            }
        }
    }

    fun toggleLowLightMode() {
        if (cameraSettingsModel.lowLightMode.value == LowLightMode.AUTO) {
            // Clears the active flag before switching off so the icon leaves AutoActive at once
            // instead of waiting for a state callback.
            _isLowLightStateActive.value = false
            operator?.changeLowLightMode(LowLightMode.OFF)
        } else {
            // Remembered so that when low light later reports inactive, onLowLightStateChanged
            // fades the button instead of hiding it.
            lowLightModeTurnAutoByUser = true
            operator?.changeLowLightMode(LowLightMode.AUTO)
        }

        // Sent on every toggle in either direction, even when operator is null.
        IddSettingEvent().changeLocation(IddUserControl.HEADER)
            .setting(CameraSettings.PHOTO_LIGHT)
            .send()
    }

    /**
     * Returns the low light button to hidden, with no fade pending, no user flag and an inactive
     * state.
     */
    fun resetLowLightModeState() {
        hideLowLightButton()
        stopLowLightFadeAnimator()
        lowLightModeTurnAutoByUser = false
        _isLowLightStateActive.value = false
    }

    fun onPause() {
        resetLowLightModeState()
    }

    fun onModeChange(isChanging: Boolean) {
        if (isChanging) {
            resetLowLightModeState()
        }
    }

    /** Video Size Button **/

    val isVideoSizeButtonVisible: LiveData<Boolean> = notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.recording
    ) { mode, isRecording ->
        // Don't show menu when quick recording.
        mode.isVideo && mode.isQuickRecord.not() && isRecording.not()
    }

    /**
     * Only slow motion modes show the speed ratio button, and never while recording.
     */
    val isVideoSpeedRatioButtonVisible: LiveData<Boolean> = notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.recording
    ) { mode, isRecording ->
        mode.isSlowMotion && isRecording.not()
    }

    /**
     * Example: a normal video mode that is not quick record and not recording gives true, while
     * slow motion gives false.
     */
    val isVideoFpsButtonVisible: LiveData<Boolean> = notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.recording
    ) { mode, isRecording ->
        mode.isVideo && !mode.isSlowMotion && mode.isQuickRecord.not() && isRecording.not()
    }

    /**
     * The point button needs the size button plus at least one of fps or speed ratio, so it shows
     * beside the speed button in slow motion and beside the fps button in other video modes.
     */
    val isPointButtonVisible: LiveData<Boolean> = notNulls(
        isVideoSizeButtonVisible,
        isVideoFpsButtonVisible,
        isVideoSpeedRatioButtonVisible
    ) { isVideoSize, isVideoFps, isVideoSpeed ->
        isVideoSize && (isVideoFps || isVideoSpeed)
    }

    val isVideoSizeButtonEnabled: LiveData<Boolean> = cameraStatusModel.previewing

    val isVideoFpsButtonEnabled: LiveData<Boolean> = notNulls(
        cameraStatusModel.previewing,
        cameraSettingsModel.videoFpsAppearance
    ) { isPreviewing, fpsAppearance ->
        isPreviewing && fpsAppearance == SettingAppearance.ENABLED
    }

    val isVideoSpeedRatioButtonEnabled: LiveData<Boolean> = notNulls(
        cameraStatusModel.previewing,
        cameraSettingsModel.capturingMode
    ) { isPreviewing, mode ->
        isPreviewing && mode.isSlowMotion
    }

    /**
     * One shot modes leave the fps button unclickable.
     */
    val isVideoFpsButtonClickable: LiveData<Boolean> = cameraSettingsModel.capturingMode.map { mode ->
        !mode.isOneShot
    }

    /**
     * Does nothing when no video size is set.
     */
    fun toggleVideoSizeMode() {
        cameraSettingsModel.videoSize.value?.let {
            val allVideoSize = settings.getOptions(CameraSettings.VIDEO_SIZE)
                .filter {
                    settingChecker.checkValue(it as UserSettingValue) == SettingAppearance.ENABLED
                }
            // Cycles through the enabled options with wraparound, for example with options [A, B,
            // C] and current C at index 2 the next is A; a value missing from the list gives index
            // -1, so the first option is chosen.
            val currentIndex = allVideoSize.indexOf(it)
            operator?.setSetting(
                CameraSettings.VIDEO_SIZE,
                allVideoSize[if (currentIndex == allVideoSize.size - 1) 0 else currentIndex + 1]
            )
        }
    }

    /**
     * Same cycling as toggleVideoSizeMode, applied to the enabled fps options.
     */
    fun toggleVideoFpsMode() {
        cameraSettingsModel.videoFps.value?.let {
            val allVideoFps = settings.getOptions(CameraSettings.VIDEO_FPS)
                .filter {
                    settingChecker.checkValue(it as UserSettingValue) == SettingAppearance.ENABLED
                }
            val currentIndex = allVideoFps.indexOf(it)
            operator?.setSetting(
                CameraSettings.VIDEO_FPS,
                allVideoFps[if (currentIndex == allVideoFps.size - 1) 0 else currentIndex + 1]
            )
        }
    }

    fun tapBackground() {
        basicModeCommonUiState.closeAllMenu(BasicModeCloseMenuReason.FinderClicked)
    }

    val isVideoFormatContainerEnabled: LiveData<Boolean> = cameraStatusModel.previewing

    /**
     * Quick record modes, no preview and burst post-processing each disable the quick setting
     * button.
     */
    val quickSettingButtonEnable: LiveData<Boolean> = notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.previewing,
        cameraStatusModel.isBurstPostProcessing
    ) { mode, isPreviewing, isBurstPostProcessing ->
        !mode.isQuickRecord && isPreviewing && !isBurstPostProcessing
    }

    /**
     * Shows the selected icon while the streaming quick setting menu is the open layout.
     */
    val streamingQuickSettingButtonSrc: LiveData<Int> = basicModeCommonUiState.layoutType.map {
        if (it == BasicModeMenuType.StreamingQuickSetting) R.drawable.camera_streaming_menu_selected_icn else R.drawable.camera_streaming_menu_icn
    }

    /**
     * Visible when the streaming setting is on but streaming itself has not started.
     */
    val streamingQucikSettingButtonVisible: LiveData<Boolean> = notNulls(
        cameraSettingsModel.isStreaming,
        cameraStatusModel.streaming
    ) { isStreaming, isStreamingPreview ->
        isStreaming && !isStreamingPreview
    }

    /**
     * The three low light button states used to pick its icon and to block taps while AUTO is
     * inactive.
     */
    sealed class LowLightButtonState {
        object AutoActive : LowLightButtonState()

        object AutoInActive : LowLightButtonState()

        object Off : LowLightButtonState()
    }
}
