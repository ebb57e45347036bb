/*
 * Turns camera events and settings into a control state for each button on the capture screen, and
 * passes taps, holds and releases on those buttons to the CameraOperator. Each button has a
 * MutableLiveData of ControlState. updateControlState rewrites it from the latest camera event and
 * the current capturing mode, drive mode and video settings. A matching Enabled LiveData combines
 * that state with whether the hardware camera key is held and whether a mode change is running.
 * The hold, exec and release methods read these states to choose which operator call to make. Most
 * hold handlers disable the hardware key and the release handlers enable it again. Quick record
 * runs through the single-shooting and self-timer buttons: starting it marks one of them
 * RequestRecording and switches the capturing mode, and later events move that button on.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.idd.value.IddCaptureTrigger
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

/**
 * The status and settings models supply the inputs that decide the button states. The dialog,
 * pro-mode and basic-mode UI states are read only to decide whether the shutter button may take
 * focus. messageUiState is also used to show a hint when a snapshot is refused.
 */
class CaptureControlUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val messageUiState: MessageUiState,
    private val proModeFirstInDialogUiState: ProModeFirstInDialogUiState,
    private val proModeTopPaneUiState: ProModeTopPaneUiState,
    private val basicModeCommonUiState: BasicModeCommonUiState
) {

    /**
     * Every camera request in this class goes through ?. on this field, so while it is null the
     * handlers only change local state.
     */
    var operator: CameraOperator? = null

    /**
     * Each button's state is only ever assigned Ready, Disable, Inactive or states from its own
     * nested family. So each Enabled check accepts Ready plus the in-progress states of its own
     * button.
     */
    sealed class ControlState {
        /**
         * Inactive is the fallback for camera events the update methods don't map. Disable comes
         * from settings that rule a button out, or from a self-timer start. Both make the button
         * disabled.
         */
        object Inactive : ControlState()
        object Disable : ControlState()
        object Ready : ControlState()
        /**
         * RequestRecording is set by startQuickRecord and LockRecording by lockQuickRecord.
         * HoldRecording and Stopping come from RECORDING_STARTED and RECORDING_STOPPED during a
         * quick record.
         */
        sealed class SingleShooting : ControlState() {
            object Prepared : SingleShooting()
            object Capturing : SingleShooting()
            object RequestRecording : SingleShooting()
            object LockRecording : SingleShooting()
            object HoldRecording : SingleShooting()
            object Stopping : SingleShooting()
        }

        /**
         * Mirrors SingleShooting for the self-timer button, plus Counting, which is set on
         * SELFTIMER_STARTED while the countdown runs.
         */
        sealed class SelfTimer : ControlState() {
            object Counting : SelfTimer()
            object Prepared : SelfTimer()
            object Capturing : SelfTimer()
            object RequestRecording : SelfTimer()
            object LockRecording : SelfTimer()
            object HoldRecording : SelfTimer()
            object Stopping : SelfTimer()
        }

        sealed class ContinuousShooting : ControlState() {
            object Prepared : ContinuousShooting()
            object Capturing : ContinuousShooting()
        }

        sealed class Snapshot : ControlState() {
            object Capturing : Snapshot()
        }

        /**
         * Recording covers both started and resumed recording, and Pausing comes from
         * RECORDING_PAUSED. In all three states the recording button stays enabled so it can stop
         * the recording.
         */
        sealed class Record : ControlState() {
            object Recording : Record()
            object Pausing : Record()
            object Stopping : Record()
        }

        /**
         * Pausing means a recording is paused, so the pause button then acts as resume (see
         * execPause).
         */
        sealed class Pause : ControlState() {
            object Pausing : Pause()
        }
    }

    /**
     * True between onCameraKeyHeld and onCameraKeyReleased, and cleared on INIT. While it is true,
     * every Enabled value is false and most touch handlers return early, so the hardware key and a
     * touch button can't drive a capture at the same time.
     */
    private val hardwareKeyHeld = MutableLiveData(false)

    /**
     * Quick record is offered in basic photo mode, in quick-record modes, and in pro modes unless
     * the drive mode is a burst mode. It is never offered while the self-timer runs. For example,
     * a pro mode with a burst drive mode yields false.
     */
    val isQuickRecordEnabled = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.driveMode,
        cameraStatusModel.isModeChanging,
        cameraStatusModel.selftimering
    ) { capturingMode, driveMode, isModeChanging, isSelftimering ->
        val isEnabled =
            (capturingMode == CapturingMode.PHOTO_BASIC ||
                capturingMode.isQuickRecord ||
                (capturingMode.isPro && !driveMode.isBurstMode)) &&
                !isSelftimering
        // During a mode change it stays true only if a quick record has already started, because
        // starting one switches the capturing mode itself. isQuickRecordStarted is not one of the
        // combined sources; its value is read whenever the lambda runs.
        isEnabled && (!isModeChanging || isQuickRecordStarted.value == true)
    }.distinctUntilChanged()

    // States
    val singleShootingButtonState = MutableLiveData<ControlState>(ControlState.Disable)
    /**
     * Enabled in Ready or any SingleShooting state while the hardware key is not held. Unlike the
     * other capture buttons, a mode change disables it only when no quick record has started, so
     * it stays usable to stop or lock a running quick record.
     */
    val singleShootingButtonEnabled = LiveDataMediators.notNulls(
        singleShootingButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, hardwareKeyHeld, isModeChanging ->
        (
            state == ControlState.Ready ||
                state == ControlState.SingleShooting.Prepared ||
                state == ControlState.SingleShooting.Capturing ||
                state == ControlState.SingleShooting.RequestRecording ||
                state == ControlState.SingleShooting.HoldRecording ||
                state == ControlState.SingleShooting.LockRecording ||
                state == ControlState.SingleShooting.Stopping
            ) &&
            hardwareKeyHeld == false &&
            (!isModeChanging || isQuickRecordStarted.value == true)
    }

    /**
     * Holds the self-timer button's state; only updateSelfTimer, startQuickRecord and
     * lockQuickRecord write it.
     */
    val selfTimerButtonState = MutableLiveData<ControlState>(ControlState.Disable)
    /**
     * Same pattern for the self-timer family. It includes Counting so that a tap can cancel the
     * countdown, and any mode change disables it.
     */
    val selfTimerButtonEnabled = LiveDataMediators.notNulls(
        selfTimerButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, isHardwareKeyHeld, isModeChanging ->
        (
            state == ControlState.Ready ||
                state == ControlState.SelfTimer.Prepared ||
                state == ControlState.SelfTimer.Counting ||
                state == ControlState.SelfTimer.Capturing ||
                state == ControlState.SelfTimer.RequestRecording ||
                state == ControlState.SelfTimer.HoldRecording ||
                state == ControlState.SelfTimer.LockRecording ||
                state == ControlState.SelfTimer.Stopping
            ) &&
            isHardwareKeyHeld == false &&
            !isModeChanging
    }

    /**
     * Holds the burst button's state; only updateContinuousShooting writes it.
     */
    val continuousShootingButtonState = MutableLiveData<ControlState>(ControlState.Disable)
    /**
     * Prepared and Capturing keep the burst button enabled, so releaseContinuousShooting and
     * execShortContinuousShooting can still cancel an active burst.
     */
    val continuousShootingButtonEnabled = LiveDataMediators.notNulls(
        continuousShootingButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, isHardwareKeyHeld, isModeChanging ->
        (
            state == ControlState.Ready ||
                state == ControlState.ContinuousShooting.Prepared ||
                state == ControlState.ContinuousShooting.Capturing
            ) &&
            isHardwareKeyHeld == false &&
            !isModeChanging
    }

    val recordingButtonState = MutableLiveData<ControlState>(ControlState.Disable)
    /**
     * Stays enabled while recording, paused or stopping, so execRecording can stop the recording
     * from those states.
     */
    val recordingButtonEnabled = LiveDataMediators.notNulls(
        recordingButtonState,
        hardwareKeyHeld,
        cameraStatusModel.isModeChanging
    ) { state, hardwareKeyHeld, isModeChanging ->
        (
            state == ControlState.Ready ||
                state == ControlState.Record.Recording ||
                state == ControlState.Record.Pausing ||
                state == ControlState.Record.Stopping
            ) &&
            hardwareKeyHeld == false &&
            !isModeChanging
    }

    val pauseButtonState = MutableLiveData<ControlState>(ControlState.Disable)
    /**
     * Ignores mode changes, unlike the capture buttons. updatePause only yields Ready or Pausing
     * while a video recording is running or paused.
     */
    val pauseButtonEnabled = LiveDataMediators.notNulls(
        pauseButtonState,
        hardwareKeyHeld
    ) { state, hardwareKeyHeld ->
        (state == ControlState.Ready || state == ControlState.Pause.Pausing) &&
            hardwareKeyHeld == false
    }

    val snapshotButtonState = MutableLiveData<ControlState>(ControlState.Disable)
    /**
     * Enabled in Ready, and in Capturing between a snapshot request and onShutterAction.
     */
    val snapshotButtonEnabled = LiveDataMediators.notNulls(
        snapshotButtonState,
        hardwareKeyHeld
    ) { state, hardwareKeyHeld ->
        (state == ControlState.Ready || state == ControlState.Snapshot.Capturing) &&
            hardwareKeyHeld == false
    }

    /**
     * A snapshot during recording is allowed unless video HDR is on. When this is false,
     * execSnapshot shows a hint instead of capturing, and holdSnapshot takes no key lock.
     */
    val snapshotActivated = cameraSettingsModel.videoHdr.map { hdr -> hdr != VideoHdr.HDR_ON }

    // Events
    private val _onCaptureInRecording = LiveEvent<Unit>()
    /**
     * Raised only by onCaptureInRecording(); nothing in this class reads it.
     */
    val onCaptureInRecording = _onCaptureInRecording.asLiveData()

    /**
     * The shutter button may take focus only when no overlay is shown. That means no pro-mode
     * first-in dialog (checked only in pro mode), no capturing-mode info or menu, a basic-mode
     * layout of None, and no message dialog.
     */
    val canFocusOnShutterButton = LiveDataMediators.notNulls(
        cameraSettingsModel.isPro(),
        proModeFirstInDialogUiState.isFirstInDialogVisible,
        proModeTopPaneUiState.capturingModeInfoVisible,
        proModeTopPaneUiState.capturingModeMenuVisible,
        basicModeCommonUiState.layoutType,
        messageUiState.isDialogShown
    ) { isPro, isFirstInDialogVisible, isCapturingModeInfoVisible, isCapturingModeMenuVisible, layoutType, isDialogShown ->
        (!isPro || !isFirstInDialogVisible) &&
            !isCapturingModeInfoVisible &&
            !isCapturingModeMenuVisible &&
            layoutType == BasicModeMenuType.None &&
            !isDialogShown
    }

    /**
     * Holds the focus request from setFocusOnShutterButton; onPause clears it.
     */
    private val _focusOnShutterButton = MutableLiveData(false)
    /**
     * The request and the permission are combined with AND. A request made while a dialog is shown
     * therefore takes effect once canFocusOnShutterButton turns true, without another call to
     * setFocusOnShutterButton.
     */
    val focusOnShutterButton = LiveDataMediators.notNulls(
        _focusOnShutterButton.asLiveData(),
        canFocusOnShutterButton
    ) { isFocused, canFocus -> isFocused && canFocus }

    /**
     * Set by startQuickRecord and cleared by stopQuickRecord and resetQuickRecordState. While it
     * is true, single-shot and self-timer taps stop a locked quick record instead of capturing,
     * and the single-shot button and quick record stay enabled through the mode switch.
     */
    private val _isQuickRecordStarted = MutableLiveData(false)
    val isQuickRecordStarted = _isQuickRecordStarted.asLiveData()

    /**
     * True from holdContinuousShooting until releaseContinuousShooting. While it is set,
     * execLongContinuousShooting and execShortContinuousShooting return early, so one press does
     * not issue a second burst request.
     */
    private var isContinuousShootingPressed = false

    /**
     * Every camera event re-derives all button states. INIT also clears hardwareKeyHeld first, so
     * the buttons are not left disabled by a key hold from before initialization.
     */
    fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        when (state) {
            CameraEventListener.CameraEvent.INIT -> {
                hardwareKeyHeld.value = false
            }
            else -> { } // Nothing to do
        }
        updateControlState()
    }

    fun onCameraSettingsChanged() {
        updateControlState()
    }

    /**
     * Skips the update only when the sole changed key is ZOOM_RATIO; none of the update methods
     * read zoom. For example, [ZOOM_RATIO] does nothing, while [ZOOM_RATIO, anything else] or an
     * empty list still recomputes.
     */
    fun onCameraSettingsChanged(changedKeyNames: List<String>) {
        if (changedKeyNames.size != 1 || changedKeyNames.contains(CameraSettings.ZOOM_RATIO.name).not()) {
            updateControlState()
        }
    }

    /**
     * Only a Ready button moves to Capturing, so repeated requests, or a request in any other
     * state, leave the state unchanged.
     */
    fun onVideoSnapshotRequested() {
        if (snapshotButtonState.value == ControlState.Ready) {
            snapshotButtonState.value = ControlState.Snapshot.Capturing
        }
    }

    /**
     * Same transition as onVideoSnapshotRequested, triggered by the start of exposure, so
     * whichever arrives first marks the capture.
     */
    fun onExposureStarted() {
        if (snapshotButtonState.value == ControlState.Ready) {
            snapshotButtonState.value = ControlState.Snapshot.Capturing
        }
    }

    /**
     * Ends the Capturing state set above. A camera event can also end it earlier, because
     * updateSnapshot never yields Capturing and rewrites the state to Ready or Disable.
     */
    fun onShutterAction() {
        if (snapshotButtonState.value == ControlState.Snapshot.Capturing) {
            snapshotButtonState.value = ControlState.Ready
        }
    }

    fun onCaptureInRecording() {
        _onCaptureInRecording.value = Unit
    }

    /**
     * The request takes effect only while canFocusOnShutterButton is true.
     */
    fun setFocusOnShutterButton(focused: Boolean) {
        _focusOnShutterButton.value = focused
    }

    /**
     * Clears the request so focus is not restored when canFocusOnShutterButton later turns true.
     */
    fun onPause() {
        _focusOnShutterButton.value = false
    }

    // ---------------------------------------------- //
    // Control related to Hardware key
    // ---------------------------------------------- //

    fun onCameraKeyHeld() {
        // The flag is set before the update, so the freshly derived states are all reported as
        // disabled until the key is released.
        hardwareKeyHeld.value = true
        updateControlState()
    }

    fun onCameraKeyReleased() {
        // No updateControlState here; the Enabled values react to the flag change alone, using the
        // states left by the last update.
        hardwareKeyHeld.value = false
    }

    //
    // Single Shooting
    //

    fun onClickSingleShootingButton() {
        // While a quick record runs, a tap stops it only when the camera reports it locked. An
        // unlocked quick record ignores the tap.
        if (isQuickRecordStarted.value == true) {
            // Do Stop if Auto-Lock
            if (cameraStatusModel.isQuickRecordLocked.value == true) {
                stopQuickRecord()
            }
        } else {
            execSingleShooting()
        }
    }

    fun holdSingleShooting() {
        // The !! relies on hardwareKeyHeld always holding a value: it starts as false and is only
        // ever assigned booleans. The same holds in every handler below.
        if (hardwareKeyHeld.value!!) return

        // The hardware key stays disabled for the whole touch press and is enabled again in
        // releaseSingleShooting. Capture-ready is requested only from Ready.
        operator?.setCameraKeyEnabled(false)
        if (singleShootingButtonState.value == ControlState.Ready) {
            operator?.requestCaptureReady()
        }
    }

    fun execSingleShooting() {
        if (hardwareKeyHeld.value!!) return

        // Ready, Prepared and Capturing all call takeSnapshot, so a tap during an ongoing capture
        // still requests another shot. Quick-record and disabled states ignore the tap.
        when (singleShootingButtonState.value!!) {
            ControlState.Ready,
            ControlState.SingleShooting.Prepared,
            ControlState.SingleShooting.Capturing -> {
                operator?.takeSnapshot()
                // Tags the photo event context with the software key as the trigger, after the
                // capture request has been made.
                IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
            }
            else -> {
                // do nothing
            }
        }
    }

    fun releaseSingleShooting() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(true)
        // If the press reached Prepared without a shot being taken, the release cancels the
        // prepared capture.
        if (singleShootingButtonState.value!! == ControlState.SingleShooting.Prepared) {
            operator?.requestCaptureCancel()
        }
    }

    //
    // Continuous Shooting
    //

    fun holdContinuousShooting() {
        // Set before the key check, so even a press that is ignored because the hardware key is
        // held still blocks the long and short exec paths until release.
        isContinuousShootingPressed = true
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(false)
        if (continuousShootingButtonState.value!! == ControlState.Ready) {
            operator?.requestBurstCapture()
            IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
        }
    }

    /**
     * Returns false when hold already handled the press or when the hardware key is held.
     * Otherwise it requests a burst if Ready, enables the key again at once, and returns true even
     * when no burst was requested.
     */
    fun execLongContinuousShooting(): Boolean {
        if (isContinuousShootingPressed) return false
        if (hardwareKeyHeld.value!!) return false

        operator?.setCameraKeyEnabled(false)
        if (continuousShootingButtonState.value!! == ControlState.Ready) {
            operator?.requestBurstCapture()
            IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
        }
        operator?.setCameraKeyEnabled(true)
        return true
    }

    /**
     * From Ready, a burst request is followed straight away by a cancel. From Prepared or
     * Capturing, only the cancel is sent. The key is disabled around these calls and enabled again
     * at the end.
     */
    fun execShortContinuousShooting() {
        if (isContinuousShootingPressed) return
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(false)
        when (continuousShootingButtonState.value!!) {
            ControlState.Ready -> {
                operator?.requestBurstCapture()
                IddPhotoEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
                operator?.requestCaptureCancel()
            }
            ControlState.ContinuousShooting.Prepared,
            ControlState.ContinuousShooting.Capturing -> {
                operator?.requestCaptureCancel()
            }
            else -> {
                // do nothing
            }
        }
        operator?.setCameraKeyEnabled(true)
    }

    fun releaseContinuousShooting() {
        // Cleared before the key check, so the flag never outlives the press.
        isContinuousShootingPressed = false
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(true)
        // An active burst, whether Prepared or Capturing, is cancelled when the button is
        // released. In Ready or Disable, nothing is sent.
        when (continuousShootingButtonState.value!!) {
            ControlState.ContinuousShooting.Prepared,
            ControlState.ContinuousShooting.Capturing -> {
                operator?.requestCaptureCancel()
            }
            else -> {
                // do nothing
            }
        }
    }

    //
    // Self Timer
    //

    fun onClickSelfTimerButton() {
        // Same quick-record rule as onClickSingleShootingButton: only a locked quick record is
        // stopped by the tap.
        if (isQuickRecordStarted.value == true) {
            // Do Stop if Auto-Lock
            if (cameraStatusModel.isQuickRecordLocked.value == true) {
                stopQuickRecord()
            }
        } else {
            execSelfTimer()
        }
    }

    fun holdSelfTimer() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(false)
        // Capture-ready is requested only in the AF_S and MF focus modes. In any other focus mode,
        // or with no focus mode, holding the button sends nothing.
        if (selfTimerButtonState.value!! == ControlState.Ready) {
            when (cameraSettingsModel.focusMode.value) {
                FocusMode.AF_S,
                FocusMode.MF -> operator?.requestCaptureReady()
                else -> { } // Nothing to do
            }
        }
    }

    fun execSelfTimer() {
        if (hardwareKeyHeld.value!!) return

        // In Ready or Prepared the tap toggles the self-timer, and while Counting it cancels the
        // countdown. Capture and quick-record states ignore the tap.
        when (selfTimerButtonState.value!!) {
            ControlState.Ready,
            ControlState.SelfTimer.Prepared -> {
                operator?.toggleSelfTimer()
            }
            ControlState.SelfTimer.Counting -> {
                operator?.cancelSelfTimer()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun releaseSelfTimer() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(true)
        // Releasing from Prepared cancels the capture that holdSelfTimer prepared.
        if (selfTimerButtonState.value!! == ControlState.SelfTimer.Prepared) {
            operator?.requestCaptureCancel()
        }
    }

    //
    // Movie Recording
    // Video Capture
    //

    fun holdRecording() {
        // Hold only takes the key lock; the recording action itself happens in execRecording.
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(false)
    }

    fun execRecording() {
        if (hardwareKeyHeld.value!!) return

        // From Ready, a non-streaming setting prepares and starts a recording, while streaming
        // only prepares the stream; a null streaming value counts as not streaming. From Recording
        // or Pausing, the recording is stopped, or when streaming, a stop confirmation is
        // requested. Stopping is ignored.
        when (recordingButtonState.value!!) {
            ControlState.Ready -> {
                if (cameraSettingsModel.isStreaming().value != true) {
                    operator?.prepareRecording()
                    operator?.startRecording()
                } else if (cameraSettingsModel.isStreaming().value == true) {
                    operator?.prepareStreaming()
                }
                // Both the recording and the streaming-finished contexts are tagged with the
                // software key, whichever branch ran.
                IddRecordingEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
                IddStreamingFinishedEvent.Context.env.captureTrigger = IddCaptureTrigger.SW_KEY
            }
            ControlState.Record.Recording,
            ControlState.Record.Pausing -> {
                if (cameraSettingsModel.isStreaming().value != true) {
                    operator?.stopRecording()
                } else if (cameraSettingsModel.isStreaming().value == true) {
                    operator?.confirmStopStreaming()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    fun releaseRecording() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(true)
    }

    //
    // Pause
    //

    fun holdPause() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(false)
    }

    fun execPause() {
        if (hardwareKeyHeld.value!!) return

        // Pause acts as a toggle: Ready pauses a running recording and Pausing resumes it, while
        // Disable does nothing.
        when (pauseButtonState.value!!) {
            ControlState.Ready -> {
                operator?.pauseRecording()
            }
            ControlState.Pause.Pausing -> {
                operator?.resumeRecording()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun releasePause() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(true)
    }

    //
    // Video Snapshot
    //

    fun holdSnapshot() {
        // The key lock is taken only when a snapshot is possible, while releaseSnapshot enables
        // the key regardless.
        if (!hardwareKeyHeld.value!! && snapshotActivated.value!!) {
            operator?.setCameraKeyEnabled(false)
        }
    }

    fun execSnapshot() {
        // When snapshots are blocked by HDR, the hint is shown and the method returns before the
        // hardware-key check. So the hint appears even while the key is held.
        if (!snapshotActivated.value!!) {
            if (cameraSettingsModel.videoHdr.value == VideoHdr.HDR_ON) {
                messageUiState.showHintText(
                    HintTextTimedOutMessage(
                        HintTextTimedOutMessage.MessageType.CANNOT_SNAPSHOT_DUE_TO_VIDEO_HDR
                    )
                )
            }
            return
        }

        if (hardwareKeyHeld.value!!) return

        // Only Ready triggers a snapshot. Capturing ignores further taps until onShutterAction or
        // an update resets the state.
        when (snapshotButtonState.value!!) {
            ControlState.Ready -> {
                operator?.takeSnapshot()
            }
            else -> {
                // do nothing
            }
        }
    }

    fun releaseSnapshot() {
        if (hardwareKeyHeld.value!!) return

        operator?.setCameraKeyEnabled(true)
    }

    //
    // TOGGLE MIC MUTE
    //

    val streamingAudioMuteState = cameraSettingsModel.streamingAudioMute.map { mute -> mute.booleanValue }
    /**
     * Chooses the header mic icon: OFF gives the unmuted icon and ON gives the muted one. The when
     * has no else branch.
     */
    val streamingAudioMuteIcon = cameraSettingsModel.streamingAudioMute.map { mute ->
        when (mute) {
            StreamingAudioMute.OFF -> R.drawable.camera_streaming_header_mic_unmuted_icn
            StreamingAudioMute.ON -> R.drawable.camera_streaming_header_mic_muted_icn
        }
    }

    // False only while initializing or changing mode without a started quick record
    val captureButtonAlpha = LiveDataMediators.notNulls(
        cameraStatusModel.initializing,
        cameraStatusModel.isModeChanging,
        isQuickRecordStarted
    ) { isInitializing, isModeChanging, quickRecordStarted ->
        if (isInitializing || isModeChanging) quickRecordStarted else true
    }

    /**
     * Writes the opposite of the current mute state through the operator. The !! needs the mapped
     * value to be present when the call is made.
     */
    fun toggleAudioMute() {
        when (streamingAudioMuteState.value!!) {
            true -> operator?.setSetting(
                CommonSettings.STREAMING_AUDIO_MUTE,
                StreamingAudioMute.OFF
            )
            false -> operator?.setSetting(
                CommonSettings.STREAMING_AUDIO_MUTE,
                StreamingAudioMute.ON
            )
        }
        // muteCount is incremented when streamingAudioMuteState reads true after the setSetting
        // call.
        if (streamingAudioMuteState.value == true) {
            IddStreamingFinishedEvent.Context.env.muteCount += 1
        }
    }

    //
    // Quick Record
    //

    fun startQuickRecord() {
        // Marks whichever button is enabled, checking single-shooting first, as RequestRecording;
        // if neither is enabled, only the flag is set. The flag is set before the mode switch so
        // that the Enabled checks and the OPEN_STARTED branch in the update methods keep these
        // states through the switch.
        if (singleShootingButtonEnabled.value == true)
            singleShootingButtonState.value = ControlState.SingleShooting.RequestRecording
        else if (selfTimerButtonEnabled.value == true)
            selfTimerButtonState.value = ControlState.SelfTimer.RequestRecording
        _isQuickRecordStarted.value = true
        // A capture prepared by the hold is cancelled before the capturing mode changes to
        // QUICK_RECORD.
        operator?.requestCaptureCancel()
        operator?.setCapturingMode(CapturingMode.QUICK_RECORD)
    }

    /**
     * Enables the key, stops the recording and clears the flag. Button states change afterwards
     * through the RECORDING_STOPPED event and the updates it triggers.
     */
    fun stopQuickRecord() {
        operator?.setCameraKeyEnabled(true)
        operator?.stopRecording()
        _isQuickRecordStarted.value = false
    }

    /**
     * Moves the enabled quick-record button to LockRecording. The update methods keep that state
     * while the latest event is RECORDING_STARTED, so a later update doesn't turn it back into
     * HoldRecording.
     */
    fun lockQuickRecord() {
        operator?.setCameraKeyEnabled(true)
        if (singleShootingButtonEnabled.value == true)
            singleShootingButtonState.value = ControlState.SingleShooting.LockRecording
        else if (selfTimerButtonEnabled.value == true)
            selfTimerButtonState.value = ControlState.SelfTimer.LockRecording
    }

    // ---------------------------------------------- //
    // Internal methods
    // ---------------------------------------------- //

    private fun updateControlState() {
        // The six updates are independent: each reads only the models, the quick-record flag and
        // its own previous state, so their order does not change the result.
        updateSingleShooting()
        updateSelfTimer()
        updateContinuousShooting()
        updateRecording()
        updatePause()
        updateSnapshot()
    }

    private fun updateSingleShooting() {
        // A null capturing mode counts as not quick record.
        val isQuickRecord = cameraSettingsModel.capturingMode.value?.isQuickRecord == true
        // Set ControlState
        singleShootingButtonState.value = when {
            // In quick-record mode, a button that is Disable stays Disable for the rest of the
            // quick record. So only a button that was active when the mode was entered follows the
            // recording events.
            isQuickRecord && singleShootingButtonState.value == ControlState.Disable -> ControlState.Disable
            // Outside quick record, any video mode, and any drive mode other than TAKE_PHOTO,
            // disable single shooting.
            !isQuickRecord && cameraSettingsModel.isVideo().value == true -> ControlState.Disable
            !isQuickRecord && cameraSettingsModel.driveMode.value != DriveMode.TAKE_PHOTO -> ControlState.Disable
            // While the camera reopens for a started quick record, OPEN_STARTED keeps the current
            // state instead of dropping to Inactive.
            isQuickRecordStarted.value == true &&
                cameraStatusModel.latestCameraEvent.value ==
                CameraEventListener.CameraEvent.OPEN_STARTED -> singleShootingButtonState.value
            // A locked quick record keeps LockRecording on RECORDING_STARTED instead of being
            // mapped to HoldRecording.
            singleShootingButtonState.value == ControlState.SingleShooting.LockRecording &&
                cameraStatusModel.latestCameraEvent.value ==
                CameraEventListener.CameraEvent.RECORDING_STARTED -> singleShootingButtonState.value
            else -> when (cameraStatusModel.latestCameraEvent.value) {
                // Otherwise the state follows the latest camera event. Unlisted events and a null
                // event give Inactive, and a running self-timer gives Disable.
                CameraEventListener.CameraEvent.PREVIEW_STARTED,
                CameraEventListener.CameraEvent.AF_ON_SWITCHED -> ControlState.Ready
                CameraEventListener.CameraEvent.CAPTURE_PREPARED -> ControlState.SingleShooting.Prepared
                CameraEventListener.CameraEvent.CAPTURE_STARTED,
                CameraEventListener.CameraEvent.BURST_STARTED -> ControlState.SingleShooting.Capturing
                // Used when Quick Record
                CameraEventListener.CameraEvent.RECORDING_STARTED -> ControlState.SingleShooting.HoldRecording
                CameraEventListener.CameraEvent.RECORDING_STOPPED -> ControlState.SingleShooting.Stopping
                CameraEventListener.CameraEvent.SELFTIMER_STARTED -> ControlState.Disable
                else -> ControlState.Inactive
            }
        }
    }

    private fun updateSelfTimer() {
        val isQuickRecord = cameraSettingsModel.capturingMode.value?.isQuickRecord == true
        // Set ControlState
        selfTimerButtonState.value = when {
            isQuickRecord && selfTimerButtonState.value == ControlState.Disable -> ControlState.Disable
            !isQuickRecord && cameraSettingsModel.isVideo().value == true -> ControlState.Disable
            // Outside quick record, the button is disabled unless the drive mode is a self-timer
            // mode or a countdown is running. A null drive mode or a null selftimering value skips
            // this branch, because ?. with == false is false for null.
            !isQuickRecord && cameraSettingsModel.driveMode.value?.isSelftimerMode == false &&
                cameraStatusModel.selftimering.value == false -> ControlState.Disable
            // Same OPEN_STARTED and LockRecording holds as in updateSingleShooting, applied to the
            // self-timer family.
            isQuickRecordStarted.value == true &&
                cameraStatusModel.latestCameraEvent.value ==
                CameraEventListener.CameraEvent.OPEN_STARTED -> selfTimerButtonState.value
            selfTimerButtonState.value == ControlState.SelfTimer.LockRecording &&
                cameraStatusModel.latestCameraEvent.value ==
                CameraEventListener.CameraEvent.RECORDING_STARTED -> selfTimerButtonState.value
            else -> when (cameraStatusModel.latestCameraEvent.value) {
                CameraEventListener.CameraEvent.PREVIEW_STARTED,
                CameraEventListener.CameraEvent.AF_ON_SWITCHED -> ControlState.Ready
                CameraEventListener.CameraEvent.CAPTURE_PREPARED -> ControlState.SelfTimer.Prepared
                CameraEventListener.CameraEvent.CAPTURE_STARTED -> ControlState.SelfTimer.Capturing
                // Counting lasts until another event arrives, for example CAPTURE_STARTED, which
                // gives Capturing.
                CameraEventListener.CameraEvent.SELFTIMER_STARTED -> ControlState.SelfTimer.Counting
                // Used when quick record
                CameraEventListener.CameraEvent.RECORDING_STARTED -> ControlState.SelfTimer.HoldRecording
                CameraEventListener.CameraEvent.RECORDING_STOPPED -> ControlState.SelfTimer.Stopping
                else -> ControlState.Inactive
            }
        }
    }

    private fun updateContinuousShooting() {
        // Set ControlState
        continuousShootingButtonState.value = when {
            cameraSettingsModel.isVideo().value == true -> ControlState.Disable
            // A null drive mode does not count as non-burst, so it falls through to the event
            // mapping.
            cameraSettingsModel.driveMode.value?.isBurstMode == false -> ControlState.Disable
            else -> when (cameraStatusModel.latestCameraEvent.value) {
                CameraEventListener.CameraEvent.PREVIEW_STARTED,
                CameraEventListener.CameraEvent.AF_ON_SWITCHED -> ControlState.Ready
                CameraEventListener.CameraEvent.CAPTURE_PREPARED -> ControlState.ContinuousShooting.Prepared
                // BURST_STARTED maps to Capturing here, just as it does for the single-shot
                // button.
                CameraEventListener.CameraEvent.CAPTURE_STARTED, CameraEventListener.CameraEvent.BURST_STARTED -> ControlState.ContinuousShooting.Capturing
                CameraEventListener.CameraEvent.SELFTIMER_STARTED -> ControlState.Disable
                else -> ControlState.Inactive
            }
        }
    }

    private fun updateRecording() {
        // Set ControlState
        recordingButtonState.value = when {
            // Photo modes and quick record disable recording; a null isVideo falls through. Only
            // PREVIEW_STARTED gives Ready, so AF_ON_SWITCHED, which readies the photo buttons,
            // leaves recording Inactive.
            cameraSettingsModel.isVideo().value == false -> ControlState.Disable
            cameraSettingsModel.capturingMode.value?.isQuickRecord == true -> ControlState.Disable
            else -> when (cameraStatusModel.latestCameraEvent.value) {
                CameraEventListener.CameraEvent.PREVIEW_STARTED -> ControlState.Ready
                CameraEventListener.CameraEvent.RECORDING_STARTED,
                CameraEventListener.CameraEvent.RECORDING_RESUMED -> ControlState.Record.Recording
                CameraEventListener.CameraEvent.RECORDING_STOPPED -> ControlState.Record.Stopping
                CameraEventListener.CameraEvent.RECORDING_PAUSED -> ControlState.Record.Pausing
                else -> ControlState.Inactive
            }
        }
    }

    private fun updatePause() {
        // Set ControlState
        pauseButtonState.value = when {
            // Pause is available only in the listed video modes, and only while a recording runs
            // or is paused. For example, VIDEO_BASIC with RECORDING_PAUSED gives Pause.Pausing, so
            // execPause resumes.
            cameraSettingsModel.capturingMode.value?.isQuickRecord == true -> ControlState.Disable
            else -> when (cameraSettingsModel.capturingMode.value) {
                CapturingMode.VIDEO_BASIC,
                CapturingMode.VIDEO_BOKEH,
                CapturingMode.VIDEO_MACRO,
                CapturingMode.VIDEO_ONE_SHOT,
                CapturingMode.VIDEO_PRO_P,
                CapturingMode.VIDEO_PRO_S,
                CapturingMode.VIDEO_PRO_M ->
                    when (cameraStatusModel.latestCameraEvent.value) {
                        CameraEventListener.CameraEvent.RECORDING_STARTED,
                        CameraEventListener.CameraEvent.RECORDING_RESUMED -> ControlState.Ready
                        CameraEventListener.CameraEvent.RECORDING_PAUSED -> ControlState.Pause.Pausing
                        else -> ControlState.Disable
                    }
                else -> ControlState.Disable
            }
        }
    }

    private fun updateSnapshot() {
        // Set ControlState
        snapshotButtonState.value = when {
            cameraSettingsModel.capturingMode.value?.isQuickRecord == true -> ControlState.Disable
            else -> when (cameraSettingsModel.capturingMode.value) {
                // VIDEO_MACRO and VIDEO_ONE_SHOT are in the pause list but not here, so they never
                // allow snapshots.
                CapturingMode.VIDEO_BASIC,
                CapturingMode.VIDEO_BOKEH,
                CapturingMode.VIDEO_PRO_P,
                CapturingMode.VIDEO_PRO_S,
                CapturingMode.VIDEO_PRO_M -> {
                    when {
                        // 120 fps at any size, or 4K UHD at 60 fps, disables snapshots. 4K UHD at
                        // any other rate falls through to the event check.
                        cameraSettingsModel.videoFps.value == VideoFps.VIDEO_FPS_120 -> ControlState.Disable
                        cameraSettingsModel.videoSize.value == VideoSize.FOUR_K_UHD &&
                            cameraSettingsModel.videoFps.value == VideoFps.VIDEO_FPS_60 -> ControlState.Disable
                        else -> {
                            when (cameraStatusModel.latestCameraEvent.value) {
                                // Ready while recording, resumed or paused, and Disable otherwise,
                                // including after RECORDING_STOPPED.
                                CameraEventListener.CameraEvent.RECORDING_STARTED,
                                CameraEventListener.CameraEvent.RECORDING_RESUMED,
                                CameraEventListener.CameraEvent.RECORDING_PAUSED -> ControlState.Ready
                                else -> ControlState.Disable
                            }
                        }
                    }
                }
                else -> ControlState.Disable
            }
        }
    }

    /**
     * Clears only the flag. Unlike stopQuickRecord, it does not stop the recording, touch the key
     * lock or change any button state.
     */
    fun resetQuickRecordState() {
        _isQuickRecordStarted.value = false
    }
}
