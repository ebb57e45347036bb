/*
 * Holds the mode-dial state for the camera screen: the selected capturing UI mode, which tabs sit
 * beside it, and LiveData flags that control visibility and whether the mode may change. The
 * selected mode lives in one MutableLiveData that only setCapturingUiMode writes, and most derived
 * values are built from it or from the settings and status models. getCapturingUiMode and
 * getCapturingMode translate between CapturingMode and CapturingUiMode. Pro modes resolve through
 * last-used values held by the settings model. operator must be assigned before
 * changeProModeCapturingMode can reach the camera.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.util.post
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.toMoreUiMode

class ModeDialUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val messageUiState: MessageUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val viewFinderUiState: ViewFinderUiState,
    private val focusMagnificationUiState: FocusMagnificationUiState
) {
    /**
     * Stays null until assigned from outside; while null, changeProModeCapturingMode does nothing
     * because each call on it is a safe call.
     */
    var operator: CameraOperator? = null

    /**
     * Starts at PHOTO, so the dial shows photo before any mode is set.
     */
    private val _capturingUiMode = MutableLiveData(CapturingUiMode.PHOTO)
    val capturingUiMode = _capturingUiMode.asLiveData()
    /**
     * The combiner discards the previewStarted value and passes on only the UI mode.
     */
    val changeModeEvent: LiveData<CapturingUiMode> =
        LiveDataMediators.notNulls(cameraStatusModel.previewStarted.post(), capturingUiMode) { _, uiMode -> uiMode }
    /**
     * The !! throws if capturingMode ever emits null; distinctUntilChanged drops repeated values.
     */
    val capturingMoreUIMode: LiveData<CapturingMoreUiMode?> =
        cameraSettingsModel.capturingMode.map { it!!.toMoreUiMode() }.distinctUntilChanged()
    val isMoreUiMode = capturingUiMode.map { it == CapturingUiMode.MORE }.distinctUntilChanged()
    /**
     * Gone when not in more mode or while focus magnification is on; for example, isMore=true with
     * magnification off gives false, so the area is shown.
     */
    val isMoreModeBottomAreaGone =
        LiveDataMediators.notNulls(
            cameraSettingsModel.isMore,
            cameraSettingsModel.isFocusMagnificationOn
        ) { isMore, isFocusMagnificationOn ->
            !isMore || isFocusMagnificationOn
        }
    /**
     * Any single true input hides the picker, so recording alone hides it even in basic photo
     * mode.
     */
    val isPickerGone = LiveDataMediators.notNulls(
        cameraStatusModel.recording,
        cameraSettingsModel.isOneShot,
        proModeCommonUiState.isFocusMagMenuOpened,
        proModeCommonUiState.isNeedHideOverlayViews,
        cameraSettingsModel.capturingMode
    ) { isRecording, isOneShot, isFocusMagMenuOpened, isNeedHideOverlayViews, capturingMode ->
        isRecording || isOneShot || isFocusMagMenuOpened || isNeedHideOverlayViews || capturingMode.isMore()
    }
    val isBackButtonGone = cameraStatusModel.recording.map { it }

    fun setCapturingUiMode(nextCapturingUiMode: CapturingUiMode) {
        // Logs a timestamp only for a direct switch between PHOTO and VIDEO, in either direction.
        if (_capturingUiMode.value == CapturingUiMode.PHOTO && nextCapturingUiMode == CapturingUiMode.VIDEO
            || _capturingUiMode.value == CapturingUiMode.VIDEO && nextCapturingUiMode == CapturingUiMode.PHOTO
        ) {
            CamLog.d("KeyTimestamp CHANGE_STILL_VIDEO currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
        }
        // An unchanged mode writes nothing, so observers get no repeat. The target is stored
        // before the value so that observers reacting to the write already see it.
        if (_capturingUiMode.value != nextCapturingUiMode) {
            lastTargetCapturingUIMode = nextCapturingUiMode
            _capturingUiMode.value = nextCapturingUiMode
        }
    }

    /**
     * Branch order matters: the exact matches are checked first, then pro photo, pro video and
     * more; any remaining mode maps to PHOTO.
     */
    fun getCapturingUiMode(capturingMode: CapturingMode) = when {
        capturingMode == CapturingMode.VIDEO_BASIC -> CapturingUiMode.VIDEO
        capturingMode == CapturingMode.VIDEO_SLOW_MOTION -> CapturingUiMode.SLOW_MOTION
        capturingMode == CapturingMode.PHOTO_BOKEH -> CapturingUiMode.BOKEH
        capturingMode.isProPhoto() -> CapturingUiMode.PRO_PHOTO
        capturingMode.isProVideo() -> CapturingUiMode.PRO_VIDEO
        capturingMode.isMore() -> CapturingUiMode.MORE
        else -> CapturingUiMode.PHOTO
    }

    /**
     * PRO_PHOTO and PRO_VIDEO restore the last-used pro mode and throw if none is stored; MORE and
     * any other tab keep the current capturing mode.
     */
    fun getCapturingMode(capturingUiMode: CapturingUiMode): CapturingMode = when (capturingUiMode) {
        CapturingUiMode.PHOTO -> CapturingMode.PHOTO_BASIC
        CapturingUiMode.VIDEO -> CapturingMode.VIDEO_BASIC
        CapturingUiMode.BOKEH -> CapturingMode.PHOTO_BOKEH
        CapturingUiMode.SLOW_MOTION -> CapturingMode.VIDEO_SLOW_MOTION
        CapturingUiMode.PRO_PHOTO -> cameraSettingsModel.lastProPhotoCapturingMode.value!!
        CapturingUiMode.PRO_VIDEO -> cameraSettingsModel.lastProVideoCapturingMode.value!!
        else -> cameraSettingsModel.capturingMode.value!!
    }

    /**
     * Non-pro modes are ignored. A pro video mode is remembered under
     * LAST_PRO_VIDEO_CAPTURING_MODE and any other pro mode under LAST_PRO_CAPTURING_MODE.
     */
    fun changeProModeCapturingMode(capturingMode: CapturingMode) {
        if (capturingMode.isPro()) {
            operator?.setCapturingMode(capturingMode)
            if (capturingMode.isVideo()) {
                operator?.setSetting(CommonSettings.LAST_PRO_VIDEO_CAPTURING_MODE, capturingMode)
            } else {
                operator?.setSetting(CommonSettings.LAST_PRO_CAPTURING_MODE, capturingMode)
            }
        }
    }

    private val capturingUiModeList: List<CapturingUiMode?> = CapturingUiMode.tabModes.toList()
    /**
     * Is -1 when the current mode is null or not in tabModes.
     */
    private val currentCapturingUiModeIndex: Int
        get() = capturingUiModeList.indexOf(capturingUiMode.value)
    val nextRightCapturingUiModeIndex: Int
        get() {
            // The right neighbour is the lower index: index 2 gives 1, while index 0 or -1 gives
            // -1.
            return if (currentCapturingUiModeIndex >= 1) {
                currentCapturingUiModeIndex - 1
            } else {
                -1
            }
        }
    val nextLeftCapturingModeUiIndex: Int
        get() {
            // The left neighbour is the higher index: with five tabs (lastIndex 4), index 3 gives
            // 4 and index 4 gives -1.
            return if (currentCapturingUiModeIndex <= capturingUiModeList.lastIndex - 1) {
                currentCapturingUiModeIndex + 1
            } else {
                -1
            }
        }

    /**
     * Written only by setCapturingUiMode, and only when the mode actually changes.
     */
    var lastTargetCapturingUIMode: CapturingUiMode? = null
    /**
     * Recomputed on every capturingMode emission, including repeats.
     */
    val proModeResourceId =
        cameraSettingsModel.capturingMode.map { capturingMode ->
            CameraSettingResource.getProModeIconResId(
                capturingMode
            )
        }
    /**
     * True only when every condition allows it, so a hidden picker also blocks mode changes.
     */
    val isModeChangeEnabled = LiveDataMediators.notNulls(
        cameraStatusModel.canChangeMode,
        messageUiState.isDialogShown,
        viewFinderUiState.colorAndBrightnessChanging,
        focusMagnificationUiState.isFocusMagnifierPreparing,
        isPickerGone
    ) { canChangeMode, isDialogShown, isColorAndBrightnessButtonUpdating, isFocusMagnifierPreparing, isPickerGone ->
        canChangeMode && !isDialogShown && !isColorAndBrightnessButtonUpdating && !isFocusMagnifierPreparing && !isPickerGone
    }
}
