/*
 * Decides whether the thermal notice is visible by combining a cool-mode flag with camera, message
 * and mode-dial states. A coroutine started at construction watches capturing mode and thermal
 * status together and sets cool mode on. Only onPause turns it off, so the notice can remain after
 * the warning ends, until the screen pauses.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ThermalUiState(
    cameraStatusModel: CameraStatusModel,
    systemStatusModel: SystemStatusModel,
    messageUiState: MessageUiState,
    modeDialUiState: ModeDialUiState,
    cameraSettingsModel: CameraSettingsModel,
    viewModelScope: CoroutineScope
) {
    private val _isCoolMode: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCoolMode: LiveData<Boolean> = _isCoolMode.asLiveData()
    /**
     * The notice shows when cool mode is on, preview or recording is active, and no hint text or
     * burst post-processing is showing. In more-UI mode it also needs isMore; for example,
     * isMoreUiMode true with isMore false hides it.
     */
    val thermalNoticeVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        isCoolMode,
        cameraStatusModel.previewStarted,
        cameraStatusModel.recording,
        messageUiState.isHintTextShown,
        cameraStatusModel.isBurstPostProcessing,
        modeDialUiState.isMoreUiMode,
        cameraSettingsModel.isMore
    ) { isCoolMode, previewStarted, recording, isHintTextShown, isBurstPostProcessing, isMoreUiMode, isMore ->
        isCoolMode && (previewStarted || recording) && !isHintTextShown && !isBurstPostProcessing && (!isMoreUiMode || isMore)
    }

    init {
        // Enter cool mode on a thermal warning unless shooting in Pro photo mode
        viewModelScope.launch {
            // The lambda only ever sets true, so a later non-warning status or a switch to Pro
            // photo leaves cool mode on; the empty collect just keeps the combined flow running.
            combine(
                cameraSettingsModel.capturingMode.asFlow(),
                systemStatusModel.thermalStatus.asFlow()
            ) { capturingMode, thermalStatus ->
                if (!capturingMode.isProPhoto && thermalStatus == SystemEventNotifier.ThermalStatus.WARNING) {
                    _isCoolMode.value = true
                }
            }.collect { }
        }
    }

    fun onPause() {
        // Cool mode stays off until capturing mode or thermal status emits again with a warning
        // outside Pro photo.
        _isCoolMode.value = false
    }
}
