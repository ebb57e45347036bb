/*
 * Holds the lens and zoom UI state for the camera screen. It derives enable and visibility flags
 * for the front/rear switch, zoom and lens background from the status and settings LiveData, and
 * keeps one SingleLensViewModel per rear lens and switch-point ratio. Lens changes go through
 * setCameraLens or flipLens to the CameraOperator, which must be assigned first. A single Runnable
 * on a main-looper Handler auto-closes the sliders of selected lenses: zoom start cancels it, and
 * zoom stop schedules it.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class LensUiState(
        private val basicModeCommonUiState: BasicModeCommonUiState,
        private val cameraStatusModel: CameraStatusModel,
        private val cameraSettingsModel: CameraSettingsModel
) {
    companion object {
        /**
         * Delay for postCloseSliderTask and repostCloseSliderTask; the WHEN_OPEN value doubles it
         * to 3000 ms.
         */
        const val CLOSE_SLIDER_DURATION_MILLIS = 1500L
        const val CLOSE_SLIDER_DURATION_WHEN_OPEN_MILLIS = CLOSE_SLIDER_DURATION_MILLIS * 2L
    }

    /**
     * Assigned from outside; while null, zoom notifications and flipLens lens changes are dropped.
     */
    var operator: CameraOperator? = null

    /**
     * Carries no payload; onLensChangedByRemocon() fires it with Unit.
     */
    val onLensChangedByRemocon = LiveEvent<Unit>()

    /**
     * Since && binds tighter than ||, streaming alone enables the switch even during burst
     * post-processing. Bokeh modes add a block: previewing, no burst, bokeh photo mode and saving
     * gives false.
     */
    val isFacingEnable = LiveDataMediators.notNulls(
            cameraSettingsModel.isStreaming,
            cameraStatusModel.previewing,
            cameraStatusModel.isBurstPostProcessing,
            cameraStatusModel.saving,
            cameraStatusModel.recording,
            cameraSettingsModel.capturingMode
    ) { isStreaming, isPreviewing, isBurstPostProcessing, isSaving, isRecording, capturingMode ->
        (isStreaming || isPreviewing && !isBurstPostProcessing) &&
                (capturingMode?.isBokehPhoto() != true || !isSaving) &&
                (capturingMode?.isBokehVideo() != true || !isRecording)
    }

    /**
     * Streaming always keeps the switch visible; otherwise any one of slow motion, recording, high
     * resolution or macro hides it.
     */
    val isFacingInvisible = LiveDataMediators.notNulls(
            cameraSettingsModel.isSlowMotion,
            cameraSettingsModel.isStreaming,
            cameraSettingsModel.isHighResolution,
            cameraSettingsModel.isMacro,
            cameraStatusModel.recording
    ) { isSlowMotion, isStreaming, isHighResolution, isMacro, isRecording ->
        !isStreaming && (isSlowMotion || isRecording || isHighResolution || isMacro)
    }

    /**
     * Clickable when the stream has started in streaming mode, or whenever the camera reports
     * ready.
     */
    val isFacingClickable = LiveDataMediators.notNulls(
            cameraSettingsModel.isStreaming,
            cameraStatusModel.streaming,
            cameraStatusModel.ready
    ) { isStreaming, isStreamStarted, isOpencameraReady ->
        isStreaming && isStreamStarted || isOpencameraReady
    }

    /**
     * Saving and recording block zoom only in bokeh photo or bokeh video mode, so saving in a
     * plain photo mode leaves zoom enabled; the other busy states always block it.
     */
    val zoomEnabled = LiveDataMediators.notNulls(
            cameraStatusModel.initializing,
            cameraStatusModel.capturing,
            cameraStatusModel.selftimering,
            cameraStatusModel.saving,
            cameraStatusModel.isBurstPostProcessing,
            cameraStatusModel.recording,
            cameraSettingsModel.capturingMode,
            cameraStatusModel.isModeChanging
    ) { isInitializing, isCapturing, isSelftimering, isSaving, isBurstPostProcessing, isRecording, capturingMode, isModeChanging ->
        !isInitializing && !isCapturing && !isSelftimering && !isBurstPostProcessing &&
                !isModeChanging && (capturingMode?.isBokehPhoto() != true || !isSaving) &&
                (capturingMode?.isBokehVideo() != true || !isRecording)
    }

    /**
     * Recomputed by updateSliderState as the OR of every lens model's isSliderOpened.
     */
    val zoomSliderOpened = MutableLiveData(false)
    val isZooming = MutableLiveData(false)
    /**
     * Cleared on every onZoomStateChanged call, so the hint then depends on isZooming alone.
     */
    val isJumpZooming = MutableLiveData(false)

    /**
     * The main looper keeps closeZoomSlider on the main thread, where LiveData values may be set
     * directly. Reusing one Runnable instance lets hasCallbacks and removeCallbacks match it.
     */
    val closeSliderHandler = Handler(Looper.getMainLooper())
    val closeSliderTask = Runnable { closeZoomSlider() }

    val zoomHintTextVisible = LiveDataMediators.notNulls(
            isZooming,
            isJumpZooming
    ) { isZooming, isJumpZooming ->
        isZooming && !isJumpZooming
    }

    /**
     * Video modes show the background for every size except MMS. Other modes show it for 16:9 or
     * any pro mode, so a non-pro photo mode at another ratio hides it.
     */
    val lensAreaBackgroundVisibile = LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.aspectRatio,
            cameraSettingsModel.videoSize
    ) { capturingMode, aspectRatio, videoSize ->
        when {
            capturingMode.isVideo() -> videoSize != VideoSize.MMS
            else -> aspectRatio == AspectRatio.SIXTEEN_TO_NINE || capturingMode.isPro()
        }
    }

    /**
     * Keyed by (camera id, zoom ratio); in this class only init writes to it.
     */
    val singleLensModels: MutableMap<Pair<CameraId, Float>, SingleLensViewModel> = mutableMapOf()

    private fun createSingleLensViewModel(lesPair: Pair<CameraId, Float>): SingleLensViewModel {
        return SingleLensViewModel(lesPair, this, cameraStatusModel, cameraSettingsModel)
    }

    /**
     * Requires every rear lens's switch-point list to be non-null at construction, or the
     * assertion throws.
     */
    init {
        // One view model per supported rear lens and switch point zoom ratio: every switch point,
        // as the map is built once and a later mode may use any (a launch into slow motion has one)
        CameraId.values()
                .filter { PlatformCapability.isCameraSupported(it) }
                .filter { it != CameraId.FRONT }
                .forEach { id ->
                    PlatformCapability.getSwitchPointZoomRatio(id, null, false)!!.forEach { zoomRatio ->
                        val pair = Pair(id, zoomRatio)
                        // A ratio repeated in one lens's list maps to the same key, and the later
                        // model replaces the earlier.
                        singleLensModels[pair] = createSingleLensViewModel(pair)
                    }
                }
    }

    fun onLensChangedByRemocon() {
        onLensChangedByRemocon.value = Unit
    }

    /**
     * Cancels a pending close so the slider stays open while zooming.
     */
    fun notifyZoomStart() {
        removeCloseSliderTask()
        operator?.notifyZoomStart()
    }

    /**
     * Schedules a close 1500 ms later without removing one already queued.
     */
    fun notifyZoomStop() {
        postCloseSliderTask()
        operator?.notifyZoomStop()
    }

    /**
     * Cancelling first leaves at most one close queued from this path. When zooming ends, the
     * slider stays open in pro video mode and closes after 1500 ms otherwise. Requires a non-null
     * capturing mode.
     */
    fun onZoomStateChanged(isZooming: Boolean) {
        removeCloseSliderTask()
        if (!isZooming && !cameraSettingsModel.capturingMode.value!!.isProVideo()) {
            postCloseSliderTask()
        }
        this.isZooming.value = isZooming
        isJumpZooming.value = false
    }

    /**
     * Returns false without calling the operator when the requested lens is current. The second
     * value is both part of the lens and the zoom ratio, so a pair with 2.0f is applied at 2.0x.
     */
    fun setCameraLens(lens: Pair<CameraId, Float>): Boolean {
        val isSuccess = if (cameraSettingsModel.lens.value != lens) {
            operator?.setLens(android.util.Pair(lens.first, lens.second), lens.second)!!
        } else {
            false
        }
        // On success, closes basic menus in non-pro modes and sends a CAMERA_ID setting event
        // located at the preview.
        if (isSuccess) {
            closeBasicModeMenu(BasicModeCloseMenuReason.LensChanged)
            IddSettingEvent()
                    .changeLocation(IddUserControl.PREVIEW)
                    .setting(CommonSettings.CAMERA_ID).send()
        }
        return isSuccess
    }

    /**
     * A model whose selected value is false or null is skipped.
     */
    private fun getSelectedViewModelList(): List<SingleLensViewModel> {
        val selectedList = mutableListOf<SingleLensViewModel>()
        singleLensModels.forEach { (_, vm) ->
            if (vm.selected.value == true) {
                selectedList.add(vm)
            }
        }
        return selectedList
    }

    /**
     * Run by closeSliderTask when its delay expires; only selected lenses' sliders close.
     */
    fun closeZoomSlider() {
        getSelectedViewModelList().forEach { it?.closeSlider() }
    }

    fun closeZoomSliderImmediately() {
        getSelectedViewModelList().forEach { it?.closeSliderImmediately() }
    }

    /**
     * Menus close on every call, in pro modes too and even when an ongoing lens change makes the
     * flip a no-op.
     */
    fun flipLens() {
        CamLog.d("KeyTimestamp CHANGE_FRONT_REAR currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
        basicModeCommonUiState.closeAllMenu(BasicModeCloseMenuReason.LensChanged)
        if (cameraStatusModel.isLensChanging.value == true) {
            return
        }
        // Must be non-null; its HFR flag picks which switch-point list is read.
        val captureFps = cameraSettingsModel.captureFps.value!!
        val isHfr = captureFps.isHfr
        // zoom ratio is set to 1.0
        val zoomRatio = 1.0f
        // A null lens also takes this branch, since null differs from FRONT, and goes to the front
        // camera at its first switch point.
        if (cameraSettingsModel.lens.value?.first != CameraId.FRONT) {
            val frontPair = android.util.Pair(
                    CameraId.FRONT,
                    PlatformCapability.getSwitchPointZoomRatio(
                            CameraId.FRONT,
                            cameraSettingsModel.videoMfHdr.value!!, isHfr
                    )[0]
            )
            operator?.setLens(frontPair, zoomRatio)
            return
        }
        // Reached only with the front lens current, and switches to the capturing mode's default
        // camera.
        if (cameraSettingsModel.lens.value?.first == CameraId.FRONT) {
            val mode = cameraSettingsModel.capturingMode.value!!
            val cameraId = mode.getDefaultCameraId()
            // For BACK, the first switch point comes from WIDE's list; other defaults use their
            // own list.
            val pair = if (cameraId == CameraId.BACK) {
                val zoomRatio: Float = PlatformCapability.getSwitchPointZoomRatio(
                        CameraId.WIDE,
                        cameraSettingsModel.videoMfHdr.value,
                        isHfr
                )[0]
                android.util.Pair(cameraId, zoomRatio)
            } else {
                val zoomRatio: Float = PlatformCapability.getSwitchPointZoomRatio(
                        cameraId,
                        cameraSettingsModel.videoMfHdr.value!!,
                        isHfr
                )[0]
                android.util.Pair(cameraId, zoomRatio)
            }
            // Every flip passes a zoom ratio of 1.0 to the operator, whatever ratio the pair
            // holds.
            operator?.setLens(pair, zoomRatio)
        }
    }

    fun updateSliderState() {
        this.zoomSliderOpened.value = singleLensModels.any { it.value.isSliderOpened }
    }

    /**
     * Pro modes keep their menus; other modes close all of them.
     */
    fun closeBasicModeMenu(reason: BasicModeCloseMenuReason) {
        if (!cameraSettingsModel.capturingMode.value!!.isPro()) {
            basicModeCommonUiState.closeAllMenu(reason)
        }
    }

    /**
     * Closes sliders without the animated path, so none stay open across a pause.
     */
    fun onPause() {
        closeZoomSliderImmediately()
    }

    fun removeCloseSliderTask() {
        if (closeSliderHandler.hasCallbacks(closeSliderTask)) {
            closeSliderHandler.removeCallbacks(closeSliderTask)
        }
    }

    /**
     * Restarts the countdown at 1500 ms only if a close is already queued, even one posted with
     * 3000 ms. With none queued, as during a zoom, nothing is scheduled.
     */
    fun repostCloseSliderTask() {
        if (closeSliderHandler.hasCallbacks(closeSliderTask)) {
            closeSliderHandler.removeCallbacks(closeSliderTask)
            closeSliderHandler.postDelayed(closeSliderTask, CLOSE_SLIDER_DURATION_MILLIS)
        }
    }

    fun postCloseSliderTask() {
        closeSliderHandler.postDelayed(closeSliderTask, CLOSE_SLIDER_DURATION_MILLIS)
    }

    /**
     * Gives an opened slider 3000 ms, twice the normal delay, before it closes.
     */
    fun postCloseSliderTaskWhenOpen() {
        closeSliderHandler.postDelayed(closeSliderTask, CLOSE_SLIDER_DURATION_WHEN_OPEN_MILLIS)
    }
}
