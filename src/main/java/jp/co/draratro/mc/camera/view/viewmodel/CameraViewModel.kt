/*
 * Builds one shared set of data models (camera settings, camera status, system status, launcher,
 * messages) and a graph of UI state objects wired to them. It then acts as the single
 * CameraEventListener, passing camera, capture, storage and system callbacks on to the models and
 * states that consume them. Kotlin runs property initializers from top to bottom, so each UI state
 * must be declared after every model or state it takes as an argument. The host hands the
 * CameraOperator and MessageController to the states through initialize, takes them back through
 * release, and forwards pause through onPause.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.SurfaceRequest
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.uistate.ApertureUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState
import jp.co.draratro.mc.camera.view.uistate.BokehUiState
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState
import jp.co.draratro.mc.camera.view.uistate.FlashUiState
import jp.co.draratro.mc.camera.view.uistate.FocusControlButtonUiState
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState
import jp.co.draratro.mc.camera.view.uistate.IndicatorUiState
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.LevelMeterUiState
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState
import jp.co.draratro.mc.camera.view.uistate.MessageUiState
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState
import jp.co.draratro.mc.camera.view.uistate.StatusBarUiState
import jp.co.draratro.mc.camera.view.uistate.StreamingUiState
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState
import jp.co.draratro.mc.camera.view.uistate.ThermalUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState
import jp.co.draratro.mc.camera.view.uistate.ZoomHintTextUiState

/**
 * The constructor takes nothing; every dependency is created in the property initializers. States
 * that receive viewModelScope launch their coroutines in a scope that is cancelled when this
 * ViewModel is cleared.
 */
class CameraViewModel(

) : ViewModel(), CameraEventListener {

    // Data container of camera settings.
    // This model must be updated with CameraSettingsHolder always.
    val cameraSettingsModel = CameraSettingsModel()

    // Data container of camera status.
    // This model must be updated with CameraEventListener methods.
    val cameraStatusModel = CameraStatusModel(cameraSettingsModel)

    // Data container for system status.
    val systemStatusModel = SystemStatusModel()

    /**
     * Created early because the thermal, mode dial, capture control and quick setting states take
     * it. Its messageController arrives only through initialize.
     */
    val messageUiState = MessageUiState()

    // Data container for activity launcher
    val launcherModel = LauncherModel()

    // UiState for Basic mode common logic, shared by ViewFinderUiState and other UiStates
    val basicModeCommonUiState = BasicModeCommonUiState(
        viewModelScope = viewModelScope,
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel
    )

    /**
     * Must follow basicModeCommonUiState, which it takes. The pro mode common, mode dial and
     * status bar states below also receive this instance.
     */
    val viewFinderUiState = ViewFinderUiState(
        viewModelScope = viewModelScope,
        basicModeCommonUiState = basicModeCommonUiState,
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
    )

    // UiState for Pro mode common logic, shared by ModeDialUiState and other UiStates
    val proModeCommonUiState = ProModeCommonUiState(
        viewModelScope = viewModelScope,
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel,
        messageUiState = messageUiState,
        viewFinderUiState = viewFinderUiState,
        launcherModel = launcherModel
    )

    /**
     * Declared ahead of modeDialUiState because that state takes this one as an argument.
     */
    val focusMagnificationUiState = FocusMagnificationUiState(
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel
    )

    // ModeDialUiState responsible for transients of all mode dial states
    val modeDialUiState = ModeDialUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        messageUiState = messageUiState,
        proModeCommonUiState = proModeCommonUiState,
        viewFinderUiState = viewFinderUiState,
        focusMagnificationUiState = focusMagnificationUiState
    )

    /**
     * Shares the basic mode common state with the lens, top pane, quick setting, color tone and
     * tele macro states, so all of them read the same basic mode logic.
     */
    val bokehUiState = BokehUiState(
        basicModeCommonUiState = basicModeCommonUiState,
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel
    )

    /**
     * Needed before zoomHintTextUiState, which reads it. The remote lens, flip and zoom callbacks
     * below are routed here.
     */
    val lensUiState = LensUiState(
        basicModeCommonUiState = basicModeCommonUiState,
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
    )

    /**
     * Depends on the lens state instead of the operator, so it is absent from initialize and
     * release.
     */
    val zoomHintTextUiState = ZoomHintTextUiState(
        cameraSettingsModel = cameraSettingsModel,
        lensUiState = lensUiState
    )

    /**
     * Takes only the two shared models; camera commands go through the operator set in initialize.
     */
    val apertureUiState = ApertureUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel
    )

    /**
     * Must follow modeDialUiState and messageUiState, both of which it takes. It also receives
     * viewModelScope and the system status model that thermal events update.
     */
    val thermalUiState = ThermalUiState(
        cameraStatusModel = cameraStatusModel,
        systemStatusModel = systemStatusModel,
        messageUiState = messageUiState,
        modeDialUiState = modeDialUiState,
        cameraSettingsModel = cameraSettingsModel,
        viewModelScope = viewModelScope,
    )

    /**
     * Receives mode change and low light callbacks directly from this view model, besides the
     * shared models.
     */
    val basicModeTopPaneUiState = BasicModeTopPaneUiState(
        basicModeCommonUiState = basicModeCommonUiState,
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        launcherModel = launcherModel,
    )

    // Here because of being referred by CaptureControl
    val proModeFirstInDialogUiState = ProModeFirstInDialogUiState()
    /**
     * Declared before captureControlUiState, which takes it. Both are also told about pause.
     */
    val proModeTopPaneUiState = ProModeTopPaneUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        proModeCommonUiState = proModeCommonUiState
    )
    /**
     * Takes the message, first-in dialog, pro top pane and basic common states, so all four must
     * already exist. Several camera events below are forwarded here as well as to the status
     * model.
     */
    val captureControlUiState = CaptureControlUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        messageUiState = messageUiState,
        proModeFirstInDialogUiState = proModeFirstInDialogUiState,
        proModeTopPaneUiState = proModeTopPaneUiState,
        basicModeCommonUiState = basicModeCommonUiState
    )
    /**
     * Reads mode dial state, so it must follow modeDialUiState.
     */
    val indicatorUiState = IndicatorUiState(
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel,
        modeDialUiState = modeDialUiState,
    )
    /**
     * Takes captureControlUiState, so it must come after it. The RTMP URL and key settings are
     * also routed here.
     */
    val basicModeQuickSettingUiState = BasicModeQuickSettingUiState(
        basicModeCommonUiState = basicModeCommonUiState,
        captureControlUiState = captureControlUiState,
        messageUiState = messageUiState,
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        launcherModel = launcherModel
    )

    /**
     * Basic mode color tone state, built from the shared basic common state and both camera
     * models.
     */
    val basicModeColorToneProfileUiState = BasicModeColorToneProfileUiState(
        basicModeCommonUiState = basicModeCommonUiState,
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel
    )

    /**
     * Constructed without arguments; its operator comes from initialize and its results from
     * onWbCustomFinished.
     */
    val proModeWbUiState = ProModeWbUiState()
    /**
     * Also argument-free; it learns about settings only through the two onCameraSettingsChanged
     * overloads below.
     */
    val proModeFnUiState = ProModeFnUiState()

    /**
     * Pro mode bottom pane state, built from both camera models and the pro mode common state.
     */
    val proModeBottomPaneUiState = ProModeBottomPaneUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        proModeCommonUiState = proModeCommonUiState
    )

    /**
     * Built from the pro mode common state, so flash UI follows the same pro mode common logic as
     * the other pro panes.
     */
    val flashUiState = FlashUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        proModeCommonUiState = proModeCommonUiState,
    )
    /**
     * Receives both settings change overloads, detected aperture values and audio levels, in
     * addition to its operator.
     */
    val proModeFinderOverlayUiState = ProModeFinderOverlayUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        proModeCommonUiState = proModeCommonUiState
    )
    /**
     * Gets viewModelScope under the parameter name coroutineScope. Remote focus keys reach it when
     * the capturing mode is pro.
     */
    val proModeFocusUiState = ProModeFocusUiState(
        coroutineScope = viewModelScope,
        proModeCommonUiState = proModeCommonUiState,
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel,
    )
    /**
     * Constructed without arguments.
     */
    val focusControlButtonUiState = FocusControlButtonUiState()

    /**
     * Needs only the settings model; camera events reach it through onCameraEvent.
     */
    val youtubeLiveChatUiState = YoutubeLiveChatUiState(
        cameraSettingsModel = cameraSettingsModel
    )

    /**
     * Built from the pro mode common state and both camera models.
     */
    val macroFallbackUiState = MacroFallbackUiState(
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel,
        proModeCommonUiState = proModeCommonUiState
    )

    /**
     * Remote focus keys reach it when the capturing mode is macro but not pro.
     */
    val teleMacroUiState = TeleMacroUiState(
        basicModeCommonUiState = basicModeCommonUiState,
        cameraStatusModel = cameraStatusModel,
        cameraSettingsModel = cameraSettingsModel
    )

    /**
     * Takes modeDialUiState and systemStatusModel, so it must follow both.
     */
    val levelMeterUiState = LevelMeterUiState(
        cameraSettingsModel = cameraSettingsModel,
        cameraStatusModel = cameraStatusModel,
        proModeCommonUiState = proModeCommonUiState,
        systemStatusModel = systemStatusModel,
        modeDialUiState = modeDialUiState
    )

    /**
     * Streaming state, built from the status and settings models.
     */
    val streamingUiState = StreamingUiState(
       cameraStatusModel = cameraStatusModel,
       cameraSettingsModel = cameraSettingsModel
    )

    // Status bar
    val statusBarUiState = StatusBarUiState(
        cameraSettingsModel = cameraSettingsModel,
        modeDialUiState = modeDialUiState,
        proModeCommonUiState = proModeCommonUiState,
        viewFinderUiState = viewFinderUiState
    )

    /**
     * Gives the same operator to twenty states and the controller to messageUiState. The operator
     * may be null. A new state that needs the operator has to be added here and in release alike.
     */
    fun initialize(operator: CameraOperator?, messageController: MessageController) {
        lensUiState.operator = operator
        apertureUiState.operator = operator
        bokehUiState.operator = operator
        modeDialUiState.operator = operator
        captureControlUiState.operator = operator
        basicModeQuickSettingUiState.operator = operator
        viewFinderUiState.operator = operator
        messageUiState.messageController = messageController
        basicModeTopPaneUiState.operator = operator
        basicModeColorToneProfileUiState.operator = operator
        proModeWbUiState.operator = operator
        proModeFnUiState.operator = operator
        proModeBottomPaneUiState.operator = operator
        proModeFinderOverlayUiState.operator = operator
        proModeFocusUiState.operator = operator
        focusMagnificationUiState.operator = operator
        flashUiState.operator = operator
        macroFallbackUiState.operator = operator
        teleMacroUiState.operator = operator
        levelMeterUiState.operator = operator
        streamingUiState.operator = operator
    }

    /**
     * Sets each reference assigned in initialize back to null, so no state keeps the host's
     * operator or controller after this call. States that call through operator?. then do nothing.
     */
    fun release() {
        lensUiState.operator = null
        apertureUiState.operator = null
        bokehUiState.operator = null
        modeDialUiState.operator = null
        captureControlUiState.operator = null
        basicModeQuickSettingUiState.operator = null
        viewFinderUiState.operator = null
        messageUiState.messageController = null
        basicModeTopPaneUiState.operator = null
        basicModeColorToneProfileUiState.operator = null
        proModeWbUiState.operator = null
        proModeFnUiState.operator = null
        proModeBottomPaneUiState.operator = null
        proModeFinderOverlayUiState.operator = null
        proModeFocusUiState.operator = null
        focusMagnificationUiState.operator = null
        flashUiState.operator = null
        macroFallbackUiState.operator = null
        teleMacroUiState.operator = null
        levelMeterUiState.operator = null
        streamingUiState.operator = null
    }

    /**
     * Only ten components are told about pause. Any other state that holds transient state needs
     * its own call added here.
     */
    fun onPause() {
        basicModeCommonUiState.onPause()
        basicModeTopPaneUiState.onPause()
        cameraStatusModel.onPause()
        captureControlUiState.onPause()
        lensUiState.onPause()
        proModeFirstInDialogUiState.onPause()
        systemStatusModel.onPause()
        thermalUiState.onPause()
        focusMagnificationUiState.onPause()
        proModeTopPaneUiState.onPause()
    }

    /**
     * Propagates CameraEvent to each Ui component
     */
    override fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        // The status model is updated first and the two UI states after it. The control enable
        // state is recomputed once all three handlers have run.
        cameraStatusModel.onCameraEvent(state)
        captureControlUiState.onCameraEvent(state)
        youtubeLiveChatUiState.onCameraEvent(state)
        // Ctrl enable/disable states should be updated on every events currently.
        proModeCommonUiState.triggerUpdateCtrlEnableState()
    }

    /**
     * The request id is not forwarded; both receivers react to the shutter without it.
     */
    override fun onShutterAction(requestId: Int) {
        cameraStatusModel.onShutterAction()
        captureControlUiState.onShutterAction()
    }

    /**
     * Only the request id reaches the status model; the bitmap is not used here.
     */
    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        cameraStatusModel.onSnapshotRequestDone(requestId)
    }

    /**
     * The timing details go to the status model, while capture control is only told that exposure
     * started.
     */
    override fun onExposureStarted(requestId: Int, duration: Int, isSoundDivided: Boolean, isLongExposure: Boolean) {
        cameraStatusModel.onExposureStarted(duration, isSoundDivided, isLongExposure)
        captureControlUiState.onExposureStarted()
    }

    /**
     * The request id of the finished exposure is passed to the status model.
     */
    override fun onExposureDone(requestId: Int) {
        cameraStatusModel.onExposureDone(requestId)
    }

    /**
     * Burst callbacks update only the status model. Preparation completion is signalled without
     * the request id.
     */
    override fun onPrepareBurstDone(requestId: Int) {
        cameraStatusModel.onPrepareBurstDone()
    }

    /**
     * The number of burst shots is forwarded; the request id is dropped.
     */
    override fun onBurstShutterAction(requestId: Int, burstCount: Int) {
        cameraStatusModel.onBurstShutterAction(burstCount)
    }

    /**
     * Burst capture completion reaches the status model without the request id.
     */
    override fun onBurstCaptureDone(requestId: Int) {
        cameraStatusModel.onBurstCaptureDone()
    }

    /**
     * Carries the current queueing count, not a request id.
     */
    override fun onBurstQueueingCountUpdated(queueingCount: Int) {
        cameraStatusModel.onBurstQueueingCountUpdated(queueingCount)
    }

    /**
     * Unlike the other burst callbacks, the request id is forwarded for burst shutter completion.
     */
    override fun onBurstShutterDone(requestId: Int) {
        cameraStatusModel.onBurstShutterDone(requestId)
    }

    /**
     * The status model gets the request id, and capture control gets a bare notification.
     */
    override fun onVideoSnapshotRequested(requestId: Int) {
        cameraStatusModel.onVideoSnapshotRequested(requestId)
        captureControlUiState.onVideoSnapshotRequested()
    }

    /**
     * Only capture control reacts to a capture taken while recording.
     */
    override fun onCaptureInRecording() {
        captureControlUiState.onCaptureInRecording()
    }

    /**
     * Recording end reaches the status model with its request id.
     */
    override fun onRecordFinished(requestId: Int) {
        cameraStatusModel.onRecordFinished(requestId)
    }

    /**
     * Elapsed recording time in milliseconds is passed through unchanged.
     */
    override fun onRecordingProgress(durationMs: Int) {
        cameraStatusModel.onRecordingProgress(durationMs)
    }

    /**
     * The store result is paired with its request id in the status model.
     */
    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        cameraStatusModel.onStoreFinished(requestId, result)
    }

    /**
     * Store failures reach the same model as successful stores.
     */
    override fun onStoreError(requestId: Int) {
        cameraStatusModel.onStoreError(requestId)
    }

    /**
     * Full-holder overload: five receivers are notified, and the unconditional control enable
     * recompute runs before the finder overlay handler.
     */
    override fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        cameraSettingsModel.onCameraSettingsChanged(holder)
        captureControlUiState.onCameraSettingsChanged()
        proModeFnUiState.onCameraSettingsChanged(holder)
        // Ctrl enable/disable states should be updated on every CameraSettings changes currently.
        proModeCommonUiState.triggerUpdateCtrlEnableState()
        proModeFinderOverlayUiState.onCameraSettingsChanged(holder)
    }

    // Camera settings update method which call back a list of the changed settings.
    // Camera settings values should be updated to the latest one for each target UIState/UIModel
    // when the UIState/UIModel can observe changes of related values.
    override fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        // Keyed overload: the pro mode common state gets the changed key names instead of the
        // unconditional recompute used in the other overload. Capture control gets only the key
        // names.
        cameraSettingsModel.onCameraSettingsChanged(holder, changedKeyNames)
        captureControlUiState.onCameraSettingsChanged(changedKeyNames)
        proModeFnUiState.onCameraSettingsChanged(holder, changedKeyNames)
        proModeCommonUiState.onCameraSettingsChanged(changedKeyNames)
        proModeFinderOverlayUiState.onCameraSettingsChanged(holder, changedKeyNames)
    }

    /**
     * Automatic HDR need is recorded in the status model.
     */
    override fun onAutoHdrChanged(isHdrRequired: Boolean) {
        cameraStatusModel.onAutoHdrChanged(isHdrRequired)
    }

    /**
     * The automatic flash decision is stored through the status model's flash state handler.
     */
    override fun onAutoFlashChanged(isFlashRequired: Boolean) {
        cameraStatusModel.onFlashStateChanged(isFlashRequired)
    }

    /**
     * Both the status model and the basic top pane track whether a mode change is in progress.
     */
    override fun onModeChange(isChanging: Boolean) {
        cameraStatusModel.onModeChange(isChanging)
        basicModeTopPaneUiState.onModeChange(isChanging)
    }

    /**
     * Only the status model tracks a lens change.
     */
    override fun onLensChange(isChanging: Boolean) {
        cameraStatusModel.onLensChange(isChanging)
    }

    /**
     * A lens change made from the remote is handled by the lens state.
     */
    override fun onLensChangedByRemocon() {
        lensUiState.onLensChangedByRemocon()
    }

    /**
     * A facing toggle flips the lens through the lens state.
     */
    override fun onToggleFacing() {
        lensUiState.flipLens()
    }

    /**
     * Any current value other than VIDEO, including null, selects VIDEO. For example, VIDEO
     * becomes PHOTO, and PHOTO becomes VIDEO.
     */
    override fun onToggleCapturingMode() {
        modeDialUiState.setCapturingUiMode(
            if (modeDialUiState.capturingUiMode.value == CapturingUiMode.VIDEO) CapturingUiMode.PHOTO else CapturingUiMode.VIDEO
        )
    }

    /**
     * The command goes through the view finder's operator, so before initialize or after release
     * it does nothing. Any lock value other than ON, including null, requests ON.
     */
    override fun onAfOnStateChangedByRemocon() {
        // A press of the remote's AF-ON locks the focus, the next one unlocks it.
        viewFinderUiState.operator?.changeAfLock(
            if (cameraSettingsModel.autoFocusLock.value == AutoFocusLock.ON) AutoFocusLock.OFF else AutoFocusLock.ON
        )
    }

    /**
     * Pro is tested before macro, so a mode for which both isPro and isMacro hold goes to the pro
     * focus state. For example, a pro mode goes to proModeFocusUiState and any other non-macro
     * mode goes to the basic common state. The !! throws if capturingMode holds null.
     */
    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        when {
            cameraSettingsModel.capturingMode.value!!.isPro() ->
                proModeFocusUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)

            cameraSettingsModel.capturingMode.value!!.isMacro() ->
                teleMacroUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)

            else ->
                basicModeCommonUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)
        }
    }

    /**
     * Zoom in progress is tracked by the lens state.
     */
    override fun onZoomStateChanged(zooming: Boolean) {
        lensUiState.onZoomStateChanged(zooming)
    }

    /**
     * Thermal status is kept in the system status model.
     */
    override fun onThermalStateChanged(status: SystemEventNotifier.ThermalStatus) {
        systemStatusModel.onThermalStateChanged(status)
    }

    /**
     * The system status model records whether the remote is connected.
     */
    override fun onRemoteControlStateChanged(isConnected: Boolean) {
        systemStatusModel.onRemoteControlStateChanged(isConnected)
    }

    /**
     * The system status model records endurance mode activation.
     */
    override fun onEnduranceModeActivationChanged(activate: Boolean) {
        systemStatusModel.onEnduranceModeActivationChanged(activate)
    }

    /**
     * The hint content is ignored; only the shown state is passed on.
     */
    override fun onHintTextShown(content: HintTextContent) {
        messageUiState.onHintTextShown()
    }

    /**
     * The hint content is ignored here as well.
     */
    override fun onHintTextHidden(content: HintTextContent) {
        messageUiState.onHintTextHidden()
    }

    /**
     * The message state is told when a message dialog is shown.
     */
    override fun onMessageDialogShown() {
        messageUiState.onDialogShown()
    }

    /**
     * The message state is told when a message dialog is hidden.
     */
    override fun onMessageDialogHidden() {
        messageUiState.onDialogHidden()
    }

    /**
     * Google Lens availability is stored in the launcher model.
     */
    override fun onGoogleLensAvailableChanged(available: Boolean) {
        launcherModel.onGoogleLensAvailableChanged(available)
    }

    /**
     * Low light state reaches only the basic top pane.
     */
    override fun onLowLightStateChanged(isActive: Boolean) {
        basicModeTopPaneUiState.onLowLightStateChanged(isActive)
    }

    /**
     * Both fallback flags are forwarded unchanged to the status model.
     */
    override fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean) {
        cameraStatusModel.onFallbackStateChanged(fallbackable, fallbackEnabled)
    }

    /**
     * The status model tracks whether a fallback mode change is in progress.
     */
    override fun onFallbackModeChanging(isChanging: Boolean) {
        cameraStatusModel.onFallbackModeChanging(isChanging)
    }

    /**
     * The status model tracks whether object tracking is active.
     */
    override fun onObjectTrackingStateChanged(isTracking: Boolean) {
        cameraStatusModel.onObjectTrackingStateChanged(isTracking)
    }

    /**
     * In pro modes only the status model is updated. Otherwise a changed face turns touch adjust
     * on. An unchanged face sets it to the opposite of basic finder visibility: with the finder
     * visible, false is passed. The !! throws if capturingMode holds null.
     */
    override fun onSelectedFaceChanged(isSelectedFaceChanged: Boolean) {
        cameraStatusModel.onSelectedFaceChanged(isSelectedFaceChanged)
        if (!cameraSettingsModel.capturingMode.value!!.isPro()) {
            if (isSelectedFaceChanged) {
                viewFinderUiState.onTouchAdjustStateChange(true)
            } else {
                viewFinderUiState.onTouchAdjustStateChange(!viewFinderUiState.basicFinderUiVisible.value)
            }
        }
    }

    /**
     * Detected shutter speed, ISO and EV go to the settings model, not the status model.
     */
    override fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int) {
        cameraSettingsModel.onSsIsoEvDetected(ss, iso, ev)
    }

    /**
     * Focus magnifier preparation is tracked by the focus magnification state.
     */
    override fun onFocusMagnifierPreparing(isFocusMagnifierPreparing: Boolean) {
        focusMagnificationUiState.onFocusMagnifierPreparing(isFocusMagnifierPreparing)
    }

    /**
     * Focus magnification results are stored in the settings model.
     */
    override fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult) {
        cameraSettingsModel.onFocusMagnificationResultChanged(result)
    }

    /**
     * All custom white balance values, including nulls, are passed on unchanged to the white
     * balance state.
     */
    override fun onWbCustomFinished(
        result: Int,
        ratio: IntArray?,
        temperature: Float?,
        gm: Float?,
        whiteBalance: String?
    ) {
        proModeWbUiState.onWbCustomFinished(result, ratio, temperature, gm, whiteBalance)
    }

    /**
     * Not part of CameraEventListener; the host must call it directly. The same applies to
     * onReportAudioLevel and the external display methods.
     */
    fun onAudioResourceChanged() {
        cameraStatusModel.onAudioResourceChanged()
    }

    /**
     * The pro mode common state is notified without arguments before the system status model
     * records the storage type and state.
     */
    override fun onStorageStateChanged(type: Storage.StorageType, state: Storage.StorageState) {
        proModeCommonUiState.onStorageStateChanged()
        systemStatusModel.onStorageStateChanged(type, state)
    }

    /**
     * Detected aperture values reach only the pro finder overlay.
     */
    override fun onApertureDetected(aperture: Float) {
        proModeFinderOverlayUiState.onApertureDetected(aperture)
    }

    /**
     * The audio level array may be null and is forwarded as is.
     */
    fun onReportAudioLevel(audioLevel: IntArray?) {
        proModeFinderOverlayUiState.onReportAudioLevel(audioLevel)
    }

    /**
     * Surface requests are handed to the view finder state.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        viewFinderUiState.requestSurface(request)
    }

    /**
     * Auto exposure and white balance lock flags are forwarded to the focus magnification state.
     */
    override fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean) {
        focusMagnificationUiState.onAeAwbLockStateChanged(aeLocked, awbLocked)
    }

    /**
     * A connected external display is recorded in the system status model.
     */
    fun onExternalDisplayConnected() {
        systemStatusModel.onExternalDisplayConnected()
    }

    /**
     * A disconnected external display is recorded in the system status model.
     */
    fun onExternalDisplayDisconnected() {
        systemStatusModel.onExternalDisplayDisconnected()
    }

    /**
     * Of all the states, only the view finder is told about a settings reset.
     */
    override fun onCameraSettingsReset() {
        viewFinderUiState.onCameraSettingsReset()
    }

    /**
     * The streaming URL setting is handled by the quick setting state.
     */
    override fun onRtmpStreamUrlSettingChanged(rtmpStreamUrl: String) {
        basicModeQuickSettingUiState.onRtmpStreamUrlSettingChanged(rtmpStreamUrl)
    }

    /**
     * The stream key setting goes to the same quick setting state as the URL.
     */
    override fun onRtmpStreamKeySettingChanged(rtmpStreamKey: String) {
        basicModeQuickSettingUiState.onRtmpStreamKeySettingChanged(rtmpStreamKey)
    }
}
