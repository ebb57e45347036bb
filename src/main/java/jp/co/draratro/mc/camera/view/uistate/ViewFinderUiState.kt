/*
 * Presents the camera view finder's state to the UI as LiveData and StateFlow values derived from
 * camera status, camera settings and the shared basic-mode menu state, and turns UI actions into
 * setting changes on the attached CameraOperator. A small state machine held in basicFinderUiState
 * changes only through occurEvent, which also arms a 4-second timeout job for touch-adjust and
 * item-adjust events. Tracking and face rectangles arrive through onObjectTracked and
 * onFaceDetected. They reach the active rects only while the owner runs the two suspending update
 * methods. The preview cover goes from Black through the fake-preview states to Invisible as the
 * view reports copies and draws.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.util.Size

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.CameraStatusNotifier
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.Peaking
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.PositionConverter
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.util.callBackWhenTimeOut
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.SurfaceRequest
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Every collector started in init runs in viewModelScope, so they stay alive until that scope is
 * cancelled.
 */
class ViewFinderUiState(
    private val viewModelScope: CoroutineScope,
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    internal val cameraSettingsModel: CameraSettingsModel
) {
    /**
     * Every setting change below goes through this operator with a safe call. While it is null
     * those actions are dropped, though finder events are still fired.
     */
    var operator: CameraOperator? = null

    /**
     * Starts at 0 by 0 until onSurfaceResized reports the real size.
     */
    private val _actualSurfaceSize = MutableLiveData(emptySize)
    val actualSurfaceSize = _actualSurfaceSize.asLiveData()

    private val _coverState = MutableLiveData<PreviewCoverState>(PreviewCoverState.Black)
    val coverState = _coverState.asLiveData()
    /**
     * The cover state the view last reported as drawn. It is separate from _coverState, which is
     * the state the UI is asked to show, and is combined with the latest surface request in init.
     */
    private val drawnCoverState = MutableStateFlow<PreviewCoverState>(PreviewCoverState.Black)
    /**
     * Holds the pending surface request. requestSurface sets it, onSurfaceRequestDone clears it to
     * null, and surfaceRequest reads it directly.
     */
    private val latestSurfaceRequest = MutableStateFlow<SurfaceRequest?>(null)

    val surfaceRequest: SurfaceRequest?
        get() = latestSurfaceRequest.value

    internal val _resizeSurfaceEvent = MutableLiveData<Unit>()
    val resizeSurfaceEvent = _resizeSurfaceEvent.asLiveData()

    /**
     * Held in active-array coordinates, since isTouchedInActiveTrackingRect converts it to view
     * space. It keeps its last non-empty value because the collector skips empty updates.
     */
    internal var activeTrackingRect: Rect = emptyRect
    /**
     * isTouchedInActiveFacingRect tests touch points against this rect with no conversion, so it
     * must be in the same coordinate space as those points.
     */
    internal var activeFacingRect: Rect = emptyRect

    /**
     * emptyRect here means no tracked object; onObjectTracked writes it when tracking is lost.
     */
    private val trackedObjectRect = MutableStateFlow(emptyRect)
    private val selectedFaceRect = MutableStateFlow(emptyRect)

    /*
        Jobs to manage BasicFinderUiState
     */
    private var timeOutJob: Job? = null

    /**
     * Changed only by occurEvent's compare-and-set loop, with each event applied by the current
     * state's onEvent.
     */
    private var basicFinderUiState: MutableStateFlow<BasicFinderUiState> = MutableStateFlow(BasicFinderUiState.None)

    internal val _basicFinderUiVisible = MutableStateFlow(false)
    val basicFinderUiVisible = _basicFinderUiVisible.asStateFlow()

    /*
        Touch Focus Setting
     */
    private val _touchFocusAcceptableArea = MutableStateFlow(emptyRect)
    val touchFocusAcceptableArea = _touchFocusAcceptableArea.asStateFlow()
    private val _touchFocusUnacceptableArea = MutableStateFlow(emptyRect)
    val touchFocusUnacceptableArea = _touchFocusUnacceptableArea.asStateFlow()

    private val _swipeDirectionDetectArea = MutableStateFlow(emptyRect)
    val swipeDirectionDetectArea = _swipeDirectionDetectArea.asLiveData()

    /*
        basic mode manual operation views
     */
    internal val isColorAndBrightnessFocused = MutableLiveData(false)

    val itemAlpha = LiveDataMediators.notNulls(
        basicFinderUiState.asLiveData(),
        isColorAndBrightnessFocused,
        itemAlphaMapper
    ).distinctUntilChanged()

    val itemEnable = LiveDataMediators.notNulls(
        cameraStatusModel.capturing,
        cameraStatusModel.selftimering,
        cameraStatusModel.initializing,
        cameraStatusModel.isBurstPostProcessing,
        itemEnableMapper
    )

    /**
     * Whenever the combined result turns false, the map also clears colorAndBrightnessChanging, so
     * the panel cannot stay marked as touched while disabled. The lambda reads that property only
     * when a value is dispatched, which is after construction has finished.
     */
    val colorAndBrightnessEnable = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.isQuickRecordLocked,
        basicModeCommonUiState.layoutType,
        itemEnable,
        colorAndBrightnessEnableMapper
    ).distinctUntilChanged().map { enable ->
        if (!enable) colorAndBrightnessChanging.value = false
        enable
    }

    //  when "true", colorAndBrightnessControlPanel is touched.
    val colorAndBrightnessChanging = MutableLiveData(false)

    val basicManualLayoutVisibility = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        basicModeCommonUiState.layoutType,
        basicManualLayoutVisibilityMapper
    ).distinctUntilChanged()

    /**
     * Re-evaluated only when layoutType emits, so a later capturingMode change alone does not
     * update it. capturingMode must already hold a value, or the !! throws.
     */
    val basicFocusMenuVisibility = basicModeCommonUiState.layoutType.map {
        it == BasicModeMenuType.Focus && cameraSettingsModel.capturingMode.value!!.isBasicMode
    }

    val basicSsMenuVisibility = basicModeCommonUiState.layoutType.map {
        it == BasicModeMenuType.SS && cameraSettingsModel.capturingMode.value!!.isBasicMode
    }

    val isBasicManualSettingVisible = LiveDataMediators.notNulls(
        basicFocusMenuVisibility,
        basicSsMenuVisibility,
        isBasicManualSettingVisibleMapper
    ).distinctUntilChanged()

    val focusOrSsButtonVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.basicModeFocusDisplay,
        cameraSettingsModel.basicModeShutterSpeedDisplay,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.cameraId,
        basicModeCommonUiState.layoutType,
        focusOrSsButtonVisibleMapper
    )

    val focusButtonAlpha = LiveDataMediators.notNulls(
        basicSsMenuVisibility,
        cameraSettingsModel.basicModeFocusDisplay,
        focusButtonAlphaMapper
    )

    val ssButtonAlpha = LiveDataMediators.notNulls(
        basicFocusMenuVisibility,
        cameraSettingsModel.basicModeShutterSpeedDisplay,
        ssButtonAlphaMapper
    )

    val closeButtonVisible = LiveDataMediators.notNulls(
        basicFocusMenuVisibility,
        basicSsMenuVisibility,
        closeButtonVisibleMapper
    )

    val basicFocusText =
        cameraSettingsModel.focusMode.map(basicFocusTextMapper)

    val basicSsText =
        LiveDataMediators.notNulls(
            cameraSettingsModel.shutterSpeed,
            basicSsMenuVisibility,
            basicSsTextMapper
        )
            .distinctUntilChanged()

    val isAfMode = cameraSettingsModel.focusMode.map(isAfModeMapper)

    val isSsAutoMode = cameraSettingsModel.shutterSpeed.map(isSsAutoModeMapper)

    val ssValueStringResId = LiveDataMediators.notNulls(
        cameraSettingsModel.shutterSpeed,
        cameraSettingsModel.ssValue,
        ssValueStringResIdMapper
    )
        .distinctUntilChanged()

    val basicSsOptions = LiveDataMediators.notNulls(
        cameraSettingsModel.cameraId,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.captureFps,
        cameraSettingsModel.videoMfHdr,
        basicSsOptionsMapper
    ).distinctUntilChanged()

    val isRecordingDurationVisible =
        cameraStatusModel.recordingDuration.map(isRecordingDurationVisibleMapper)

    val recordingDuration = cameraStatusModel.recordingDuration.map(recordingDurationMapper)

    val isProductShowcaseModeEnabled =
        cameraStatusModel.recording.map(isProductShowcaseModeEnabledMapper)

    val isBasicProductShowcaseModeVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.productShowcase,
        basicModeCommonUiState.layoutType,
        cameraSettingsModel.focusMode,
        isBasicProductShowcaseModeVisibleMapper
    )

    /**
     * Private; only the peaking collector started in init reads it.
     */
    private val isPeakingDisplayEnabled = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.peaking,
        cameraSettingsModel.focusMode,
        basicFocusMenuVisibility,
        isPeakingDisplayEnabledMapper
    )

    /**
     * These collectors start as soon as the object is built. collectLatest cancels the handler
     * still running for an older value when a new one arrives, while plain collect handles every
     * value in turn.
     */
    init {
        viewModelScope.launch {
            cameraStatusModel.isObjectTracking.distinctUntilChanged().asFlow().collectLatest(
                objectTrackingChanged()
            )
        }

        viewModelScope.launch {
            cameraStatusModel.isSelectedFaceChanged.distinctUntilChanged().asFlow()
                .collectLatest(selectedFaceChangedAction())
        }

        viewModelScope.launch {
            isPeakingDisplayEnabled.asFlow().collect(peakingDisplayCollector())
        }

        viewModelScope.launch {
            cameraSettingsModel.amberBlue.asFlow().collect(amberBlueCollector())
        }

        viewModelScope.launch {
            cameraSettingsModel.brightness.asFlow().collect(brightnessCollector())
        }

        viewModelScope.launch {
            combine(
                cameraSettingsModel.capturingMode.asFlow(),
                cameraSettingsModel.isFrontCamera.asFlow(),
                modeFrontCameraCombiner()
            ).collect(combinedStateCollector)
        }

        /*
            BasicFinderUiState
         */
        viewModelScope.launch { cameraStatusModel.isObjectTracking.asFlow().collect(objectTrackingCollector()) }
        // Unlike the collector on the previous line, which sees every emission, this one reacts
        // only to changes of the tracking flag.
        viewModelScope.launch { cameraStatusModel.isObjectTracking.asFlow().distinctUntilChanged().collect(objectTrackingDistinctCollector()) }
        viewModelScope.launch { basicFinderUiState.collect(basicFinderUiStateCollector()) }

        // Feeds the drawn cover state and the pending surface request into one collector, which
        // reruns whenever either changes.
        viewModelScope.launch {
            combine(
                drawnCoverState,
                latestSurfaceRequest,
                coverAndRequestCombiner()
            ).collect(coverStateCollector())
        }
    }

    /**
     * Keeps activeTrackingRect at the tracked object rect,
     * or at the selected face rect while no object is tracked.
     */
    internal suspend fun updateActiveArrayRectByObjectTrackingOrFaceRect() {
        // Collects for as long as the caller's coroutine runs, because StateFlow never completes.
        // A non-empty first value wins, and a non-empty second value is used otherwise. When both
        // are empty, activeTrackingRect keeps its previous value instead of being cleared.
        trackedObjectRect.combine(selectedFaceRect, objectTrackingOrFaceRectCombiner()).collect { combineResult ->
            with(combineResult) {
                if (first != emptyRect) {
                    activeTrackingRect = first
                } else if (second != emptyRect) {
                    activeTrackingRect = second
                }
            }
        }
    }

    /**
     * Like the method above, this suspends indefinitely. It ignores empty face rects, so
     * activeFacingRect keeps the last detected face.
     */
    internal suspend fun updateActiveArrayRectByFaceRect() {
        selectedFaceRect.collect {
            if (it != emptyRect) {
                activeFacingRect = it
            }
        }
    }

    /**
     * Tests the touch against a square centred on the tracked rect, not against the rect itself.
     * The square's side is one tenth of the longer side of the active array as shown in the view,
     * using integer division. For example, a 2000 by 1500 view area gives range 200 and offset
     * 100, so x must lie from centre minus 100 up to, but not including, centre plus 100, and the
     * same holds for y.
     */
    fun isTouchedInActiveTrackingRect(converter: PositionConverter, touchedPoint: Point): Boolean {
        val trackingRect = converter.convertFromActiveArrayToView(activeTrackingRect)
        val x = trackingRect.centerX()
        val y = trackingRect.centerY()
        val activeRectOnSurface = converter.convertFromActiveArrayToView(converter.activeArrayRect)
        val range = (if (activeRectOnSurface.width() > activeRectOnSurface.height()) activeRectOnSurface.width() else activeRectOnSurface.height()) / 10
        val touchOffset = range / 2
        val touchAdjustRect = Rect(x - touchOffset, y - touchOffset, x + touchOffset, y + touchOffset)
        return touchAdjustRect.contains(touchedPoint.x, touchedPoint.y)
    }

    fun isTouchedInActiveFacingRect(touchedPoint: Point): Boolean {
        return activeFacingRect.contains(touchedPoint.x, touchedPoint.y)
    }

    /**
     * Brightness and amber-blue share semi-auto mode. Any non-zero brightness switches it on,
     * while brightness 0 switches it off only if amber-blue is also 0. Semi-auto is set before the
     * brightness value, and the OnAdjustFinderItem event restarts the finder timeout.
     */
    fun setBrightness(value: Int) {
        if (value != 0) {
            if (cameraSettingsModel.semiAutoMode.value == SemiAutoMode.OFF) {
                operator?.setSetting(CameraSettings.SEMI_AUTO_MODE, SemiAutoMode.ON)
            }
        } else if (cameraSettingsModel.amberBlue.value == 0f) {
            if (cameraSettingsModel.semiAutoMode.value == SemiAutoMode.ON) {
                operator?.setSetting(CameraSettings.SEMI_AUTO_MODE, SemiAutoMode.OFF)
            }
        }

        operator?.setSetting(CameraSettings.BRIGHTNESS, value)
        occurEvent(FinderEvent.OnAdjustFinderItem)
    }

    /**
     * Mirrors setBrightness: a value of 0 turns semi-auto off only when brightness is also 0. A
     * brightness with no value yet leaves the mode untouched.
     */
    fun setAmberBlue(value: Float) {
        if (value == 0f) {
            cameraSettingsModel.brightness.value?.let { brightness ->
                if (brightness == 0) {
                    if (cameraSettingsModel.semiAutoMode.value == SemiAutoMode.ON) {
                        operator?.setSetting(CameraSettings.SEMI_AUTO_MODE, SemiAutoMode.OFF)
                    }
                }
            }
        } else {
            if (cameraSettingsModel.semiAutoMode.value == SemiAutoMode.OFF) {
                operator?.setSetting(CameraSettings.SEMI_AUTO_MODE, SemiAutoMode.ON)
            }
        }
        operator?.setSetting(CameraSettings.AMBER_BLUE, value)
        occurEvent(FinderEvent.OnAdjustFinderItem)
    }

    /**
     * A lost target clears the rect to emptyRect, which lets
     * updateActiveArrayRectByObjectTrackingOrFaceRect fall back to the face rect.
     */
    fun onObjectTracked(trackedObjectRect: Rect, isLost: Boolean) {
        if (isLost) {
            this.trackedObjectRect.value = emptyRect
        } else {
            this.trackedObjectRect.value = trackedObjectRect
        }
    }

    fun onChangeColorAndBrightness(isChanging: Boolean) {
        colorAndBrightnessChanging.value = isChanging
    }

    fun onColorAndBrightnessFocused(isFocused: Boolean) {
        isColorAndBrightnessFocused.value = isFocused
    }

    /**
     * A result with no selected face, or a selected face with no rect, leaves the previous face
     * rect in place.
     */
    fun onFaceDetected(result: CameraStatusNotifier.DetectedFace) {
        with(selectedFaceRect) {
            result.selectedFace?.rect?.let {
                value = it
            }
        }
    }

    fun onTouchAdjustStateChange(isStart: Boolean) {
        if (isStart) {
            occurEvent(FinderEvent.OnTouchAdjustStarted)
        } else {
            occurEvent(FinderEvent.OnTouchAdjustCanceled)
        }
    }

    fun onTouchFocusAcceptableAreaChanged(area: Rect) {
        if (_touchFocusAcceptableArea.value != area) _touchFocusAcceptableArea.value = area
    }

    fun onTouchFocusUnacceptableAreaChanged(area: Rect) {
        if (_touchFocusUnacceptableArea.value != area) _touchFocusUnacceptableArea.value = area
    }

    fun onSwipeDirectionDetectAreaChanged(area: Rect) {
        if (_swipeDirectionDetectArea.value != area) _swipeDirectionDetectArea.value = area
    }

    fun resetFinderItemState() {
        occurEvent(FinderEvent.OnReset)
    }

    /**
     * The loop retries until compareAndSet succeeds, so onEvent may run more than once for a
     * single event and must have no side effects. After the state changes, three of the events
     * restart the single timeout job. Cancelling the old job first means only the latest event's
     * timeout callback can fire.
     */
    internal fun occurEvent(event: FinderEvent) {
        while (true) {
            val oldValue = basicFinderUiState.value
            val newValue = oldValue.onEvent(event)
            if (basicFinderUiState.compareAndSet(oldValue, newValue)) {
                if (CamLog.DEBUG) {
                    CamLog.d("BasicFinderUiState is changed from ${oldValue.javaClass.simpleName} to ${basicFinderUiState.value.javaClass.simpleName} by event ${event.javaClass.simpleName}.")
                }
                break
            }
        }

        if (event == FinderEvent.OnTouchAdjustStarted) {
            timeOutJob?.cancel()
            timeOutJob = viewModelScope.launch {
                callBackWhenTimeOut(TIMEOUT_IN_MILLISECONDS, touchAdjustStartedTimeOut())
            }
        } else if (event == FinderEvent.OnAdjustFinderItem) {
            timeOutJob?.cancel()
            timeOutJob = viewModelScope.launch {
                callBackWhenTimeOut(TIMEOUT_IN_MILLISECONDS, adjustFinderItemTimeOut())
            }
        } else if (event == FinderEvent.OnTouchAdjustCanceled) {
            // When amber-blue and brightness are both 0, the cancel is followed at once by a
            // recursive OnReset. The method then returns without starting the canceled-timeout
            // job.
            if (cameraSettingsModel.amberBlue.value == 0f && cameraSettingsModel.brightness.value == 0) {
                occurEvent(FinderEvent.OnReset)
                return
            }
            timeOutJob?.cancel()
            timeOutJob = viewModelScope.launch {
                callBackWhenTimeOut(TIMEOUT_IN_MILLISECONDS, touchAdjustCanceledTimeOut())
            }
        }
    }

    fun toggleFocusSettingMenuVisible() {
        basicModeCommonUiState.toggleFocusSettingVisible()
    }

    fun toggleSSSettingMenuVisible() {
        basicModeCommonUiState.toggleSSSettingVisible()
    }
    fun closeAllMenu() {
        basicModeCommonUiState.closeAllMenu(BasicModeCloseMenuReason.CloseButton)
    }

    fun changeFocusDistance(distance: Float) {
        operator?.changeFocusDistance(distance)
    }

    /**
     * progress is used as a position in the current shutter-speed option list. Nothing is sent
     * while that list has no value.
     */
    fun setShutterSpeedValue(progress: Int) {
        basicSsOptions.value?.let {
            operator?.setSetting(CameraSettings.SHUTTER_SPEED, it[progress])
        }
    }

    /**
     * A checked switch asks for AF_C, otherwise MF. If that mode is unsupported for the current
     * capturing mode and camera id, the default is used, and a null default sends nothing.
     * capturingMode and cameraId must both hold values, or the !! throws.
     */
    fun switchFocusMode(isChecked: Boolean) {
        val mode = if (isChecked) FocusMode.AF_C else FocusMode.MF
        val capturingMode = cameraSettingsModel.capturingMode.value!!
        val cameraId = cameraSettingsModel.cameraId.value!!
        val focusMode =
            if (FocusMode.isSupportedValue(capturingMode, cameraId, mode)) mode else {
                FocusMode.getDefaultValue(capturingMode, cameraId)
            }
        focusMode?.let {
            operator?.setSetting(CameraSettings.FOCUS_MODE, it)
        }
    }

    /**
     * Acts only when the requested state differs from isSsAutoMode. Turning auto off picks the
     * shutter speed matching the current exposure time and related settings, and a null result
     * sends nothing.
     */
    fun switchShutterSpeedMode(isChecked: Boolean) {
        if (isSsAutoMode.value != isChecked) {
            val shutterSpeed =
                if (isChecked) ShutterSpeed.AUTO else ShutterSpeed.getShutterSpeedByExposureTime(
                    cameraSettingsModel.capturingMode.value,
                    cameraSettingsModel.cameraId.value,
                    cameraSettingsModel.captureFps.value,
                    cameraSettingsModel.ssValue.value,
                    cameraSettingsModel.videoMfHdr.value
                )
            shutterSpeed?.let {
                operator?.setSetting(CameraSettings.SHUTTER_SPEED, it)
            }
        }
    }

    /**
     * Toggles peaking only when isAfMode is exactly false. AF mode, or no value yet, leaves
     * peaking unchanged.
     */
    fun switchPeakingMode() {
        if (isAfMode.value == false) {
            if (cameraSettingsModel.peaking.value == Peaking.ON) {
                operator?.setSetting(CameraSettings.PEAKING, Peaking.OFF)
            } else {
                operator?.setSetting(CameraSettings.PEAKING, Peaking.ON)
            }
        }
    }

    fun requestSurface(request: SurfaceRequest) {
        latestSurfaceRequest.value = request
    }

    fun onSurfaceRequestDone() {
        latestSurfaceRequest.value = null
    }

    fun onSurfaceResized(size: Size) {
        _actualSurfaceSize.value = size
    }

    fun showBlackCover() {
        _coverState.value = PreviewCoverState.Black
    }

    fun hideCover() {
        _coverState.value = PreviewCoverState.Invisible
    }

    /**
     * Starts the fake-cover sequence; onPreviewCopyDone later replaces this state with FakeInitial
     * carrying the copied bitmap.
     */
    fun showFakeCover(targetPreviewSize: Size) {
        _coverState.value = PreviewCoverState.FakeRequested(targetPreviewSize)
    }

    fun onPreviewCopyDone(copiedPreview: Bitmap, targetPreviewSize: Size) {
        _coverState.value = PreviewCoverState.FakeInitial(
            copiedPreview,
            targetPreviewSize
        )
    }

    /**
     * Records what the view drew. If the view drew FakeInitial and the requested state is still
     * FakeInitial, the state moves on to FakeAdjusted built from it. If a different cover was
     * requested in the meantime, that request is left as it is.
     */
    fun onPreviewCoverDrawn(state: PreviewCoverState) {
        drawnCoverState.value = state
        if (state is PreviewCoverState.FakeInitial) {
            _coverState.value.let { current ->
                if (current is PreviewCoverState.FakeInitial) {
                    _coverState.value =
                        PreviewCoverState.FakeAdjusted.from(current)
                }
            }
        }
    }

    fun onCameraSettingsReset() {
        resetFinderItemState()
    }

    private fun toAspectRatio(rect: Rect): Float {
        return try {
            rect.width() / rect.height().toFloat()
        } catch (e: ArithmeticException) {
            1f
        }
    }

    companion object {
        private val emptySize = Size(0, 0)
        /**
         * Serves as the no-rectangle marker throughout; comparisons against it use Rect equality
         * by coordinates.
         */
        internal val emptyRect = Rect()
        /**
         * Shared by all three finder timeouts started in occurEvent.
         */
        const val TIMEOUT_IN_MILLISECONDS = 4000L
    }
}
