/*
 * Drives the manual-focus slider in pro mode. Its alpha, enabled state and focus step are derived
 * from the settings and status models, and focus changes are sent to an optional operator.
 * Entering manual focus or changing the distance restarts one shared fade job that resets
 * itemAlpha to full and later dims it. mfSliderAlpha combines itemAlpha with the focus mode, and
 * remote key presses are published as FocusAdjustAction events.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.util.callBackWhenTimeOut
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ProModeFocusUiState(
    private val coroutineScope: CoroutineScope,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
) {
    /**
     * Set from outside; while it is null, changeFocusDistance only restarts the fade and sends no
     * distance.
     */
    var operator: CameraOperator? = null

    /**
     * Holds the single pending fade job, so each trigger can cancel the previous timer before
     * starting a new one.
     */
    private var timeOutJob: Job? = null
    internal val itemAlpha = MutableStateFlow(1F)

    /**
     * In autofocus mode the slider is fully transparent whatever itemAlpha is; in manual mode it
     * follows itemAlpha, for example 1 right after a change and 0.4 after the timeout.
     */
    val mfSliderAlpha: LiveData<Float> = cameraSettingsModel.focusMode.asFlow().combine(itemAlpha) { mode, alpha ->
        if (mode.isAf()) 0F else alpha
    }.asLiveData()

    /**
     * The lambda yields true only when every input is exactly false; a null input makes it false.
     */
    val mfSliderEnabled = LiveDataMediators.nullable(
        proModeCommonUiState.isFnSubmenuOpened,
        cameraStatusModel.selftimering,
        cameraStatusModel.capturing,
    ) { isFnPanelShown, isSelfTimering, isCapturing ->
        isFnPanelShown == false && isSelfTimering == false && isCapturing == false
    }

    /**
     * distinctUntilChanged on both inputs filters consecutive repeats of the same distance or
     * camera id.
     */
    val focusStep = LiveDataMediators.notNulls(
        cameraSettingsModel.focusDistance.distinctUntilChanged(),
        cameraSettingsModel.cameraId.distinctUntilChanged(),
    ) { distance: Float, cameraId: CameraInfo.CameraId ->
        FocusDistance.calculateFocusStep(cameraId, distance)
    }

    init {
        coroutineScope.launch {
            cameraSettingsModel.focusMode.asFlow()
                .filter { !it.isAf() } // do when manual mode. do nothing when auto mode
                .collectLatest {
                    triggerMfSliderFadeOutTask()
                }
        }
    }

    fun changeFocusDistance(distance: Float) {
        operator?.changeFocusDistance(distance)
        triggerMfSliderFadeOutTask()
    }

    internal fun triggerMfSliderFadeOutTask() {
        // Cancelling first keeps a single timer alive, so an older timer cannot dim the slider
        // right after a newer change reset it to full.
        timeOutJob?.cancel()
        timeOutJob = coroutineScope.launch {
            itemAlpha.value = 1F
            // Dim the slider after 3 seconds without changes
            callBackWhenTimeOut(3000L) {
                itemAlpha.value = 0.4F
            }
        }
    }

    private val _onFocusChangedByRemoconEvent = LiveEvent<FocusAdjustAction>()
    val onFocusChangedByRemoconEvent: LiveEvent<FocusAdjustAction> = _onFocusChangedByRemoconEvent

    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        _onFocusChangedByRemoconEvent.value = FocusAdjustAction(isPlusKey = isPlusKey, isKeyDown = isKeyDown)
    }

    data class FocusAdjustAction(val isPlusKey: Boolean, val isKeyDown: Boolean)
}
