/*
 * Keeps the camera screen's status as LiveData that the UI observes. Camera and storage callbacks
 * call the on… methods, which write private MutableLiveData fields, and each field is exposed
 * read-only through asLiveData. Most flags are derived from the latest CameraEvent through map, or
 * combined through LiveDataMediators.notNulls. The saving flag is driven by comparing capture and
 * store request ids against lastCaptureRequestId. Setters other than onAudioResourceChanged use
 * setValue, so callers are expected to be on the main thread.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent

/**
 * cameraSettingsModel is read only in onShutterAction, to decide whether a shutter press clears
 * the long-exposure duration.
 */
class CameraStatusModel(private val cameraSettingsModel: CameraSettingsModel) {
    private val _latestCameraEvent = MutableLiveData(CameraEvent.INIT)
    val latestCameraEvent = _latestCameraEvent.asLiveData()

    /**
     * True both before opening starts (INIT) and while opening (OPEN_STARTED), so previewing,
     * ready and initializing-gated UI stay off until a later event arrives.
     */
    val initializing = latestCameraEvent.map {
        it == CameraEvent.INIT || it == CameraEvent.OPEN_STARTED
    }

    val previewStarted = latestCameraEvent.map {
        it == CameraEvent.PREVIEW_STARTED
    }

    val capturing = latestCameraEvent.map {
        it == CameraEvent.CAPTURE_PREPARED ||
            it == CameraEvent.CAPTURE_STARTED ||
            it == CameraEvent.BURST_STARTED
    }

    /**
     * RECORDING_STOPPED still counts as recording until the next event replaces it, and paused
     * also counts, unlike streaming below, which is false while paused.
     */
    val recording = latestCameraEvent.map {
        it == CameraEvent.RECORDING_PAUSED ||
            it == CameraEvent.RECORDING_STARTED ||
            it == CameraEvent.RECORDING_RESUMED ||
            it == CameraEvent.RECORDING_STOPPED
    }

    val streaming = latestCameraEvent.map {
        it == CameraEvent.RECORDING_STARTED ||
            it == CameraEvent.RECORDING_RESUMED ||
            it == CameraEvent.RECORDING_STOPPED
    }

    val selftimering = latestCameraEvent.map {
        it == CameraEvent.SELFTIMER_STARTED
    }

    val recordingPaused = latestCameraEvent.map {
        it == CameraEvent.RECORDING_PAUSED
    }

    private val _isBurstPostProcessing = MutableLiveData(false)
    val isBurstPostProcessing = _isBurstPostProcessing.asLiveData()

    private val _longExposureDuration = MutableLiveData(0)
    val longExposureDuration = _longExposureDuration.asLiveData()

    private val _continuousShootingCount = MutableLiveData(0)
    val continuousShootingCount = _continuousShootingCount.asLiveData()

    private val _burstQueueingCount = MutableLiveData(0)
    val burstQueueingCount = _burstQueueingCount.asLiveData()

    /**
     * -1 means no duration to show; onCameraEvent sets 0 on a new RECORDING_STARTED, and INIT,
     * OPEN_STARTED and PREVIEW_STARTED return it to -1.
     */
    private val _recordingDuration = MutableLiveData(-1)
    val recordingDuration = _recordingDuration.asLiveData()

    private val _saving = MutableLiveData(false)
    val saving = _saving.asLiveData()

    private val _onPrepareBurstDoneEvent = LiveEvent<Unit>()
    val onPrepareBurstDoneEvent = _onPrepareBurstDoneEvent.asLiveData()

    private val _isObjectTracking = MutableLiveData(false)
    val isObjectTracking = _isObjectTracking.asLiveData()

    private val _isFlashRequired = MutableLiveData(false)
    val isFlashRequired = _isFlashRequired.asLiveData()

    private val _isHdrRequired = MutableLiveData(false)
    val isHdrRequired = _isHdrRequired.asLiveData()

    private val _isSelectedFaceChanged = MutableLiveData(false)
    val isSelectedFaceChanged = _isSelectedFaceChanged.asLiveData()

    private val _isQuickRecordLocked = MutableLiveData(false)
    val isQuickRecordLocked = _isQuickRecordLocked.asLiveData()
    private val _fallbackable = MutableLiveData(false)
    val fallbackable = _fallbackable.asLiveData()
    private val _fallbackEnabled = MutableLiveData(false)
    val fallbackEnabled = _fallbackEnabled.asLiveData()
    private val _isFallbackModeChanging = MutableLiveData(false)
    val isFallbackModeChanging = _isFallbackModeChanging.asLiveData()

    private val _isModeChanging = MutableLiveData(false)
    val isModeChanging = _isModeChanging.asLiveData()

    private val _isLensChanging = MutableLiveData(false)
    val isLensChanging = _isLensChanging.asLiveData()

    /**
     * Holds the scrolling flag together with the view being scrolled, or null; onPause resets it
     * to (false, null).
     */
    private val _isDialPickerScrolling = MutableLiveData<Pair<Boolean, View?>>(Pair(false, null))
    val isDialPickerScrolling = _isDialPickerScrolling.asLiveData()

    private val _isExternalMic = MutableLiveData(false)
    val isExternalMic = _isExternalMic.asLiveData()

    /**
     * Highest request id seen by handleSnapshotRequested or handleStoreFinished; OPEN_STARTED
     * resets it to 0 so ids from a new session start fresh.
     */
    private var lastCaptureRequestId: Int = 0

    enum class RecordingMicType {
        INTERNAL,
        EXTERNAL
    }

    /**
     * Fixed at RECORDING_STARTED from isExternalMic, then read by onAudioResourceChanged to decide
     * whether mic changes are reported during that recording.
     */
    var recordingMicType = RecordingMicType.INTERNAL

    /**
     * The lambda yields true only when the camera is not capturing, self-timing, recording or
     * initializing.
     */
    val previewing = LiveDataMediators.notNulls(
        capturing,
        selftimering,
        recording,
        initializing
    ) { capturing, selftimering, recording, initializing ->
        !capturing and !selftimering and !recording and !initializing
    }

    /**
     * Same as previewing but also requires saving to be false, so the UI stays not ready until
     * pending stores finish.
     */
    val ready = LiveDataMediators.notNulls(
        capturing,
        selftimering,
        recording,
        saving,
        initializing
    ) { capturing, selftimering, recording, saving, initializing ->
        !capturing and !selftimering and !recording and !saving and !initializing
    }

    /**
     * Unlike ready, this ignores initializing and only excludes INIT, so a mode change is allowed
     * once OPEN_STARTED has arrived.
     */
    val canChangeMode = LiveDataMediators.notNulls(
        capturing,
        selftimering,
        recording,
        saving,
        latestCameraEvent
    ) { capturing, selftimering, recording, saving, latestCameraEvent ->
        (!capturing and !selftimering and !recording and !saving) and
            (latestCameraEvent != CameraEvent.INIT)
    }

    /**
     * The !! cannot fail in practice, because the field starts at 0 and is only ever assigned Int
     * values.
     */
    val isLongExposing: Boolean
        get() = longExposureDuration.value!! > 0

    /**
     * While recording with the internal mic, the flag is left unchanged, so plugging in a mic
     * mid-recording does not switch the shown state; postValue lets this run off the main thread.
     */
    fun onAudioResourceChanged() {
        if (recording.value == true) {
            if (recordingMicType == RecordingMicType.EXTERNAL) {
                _isExternalMic.postValue(AudioDeviceManager.getInstance().isExternalMicConnected())
            }
        } else {
            _isExternalMic.postValue(AudioDeviceManager.getInstance().isExternalMicConnected())
        }
    }

    fun onCameraEvent(state: CameraEvent) {
        // Captured before the overwrite so the RECORDING_STARTED branch can tell a repeated event
        // from a new one.
        val prevState = latestCameraEvent.value
        _latestCameraEvent.value = state
        // Mic detection is refreshed on every event except while recording, keeping the flag that
        // recordingMicType was chosen from.
        if (recording.value == false) {
            _isExternalMic.value = AudioDeviceManager.getInstance().isExternalMicConnected()
        }
        when (state) {
            CameraEvent.INIT -> {
                _longExposureDuration.value = 0
                _recordingDuration.value = -1
                _burstQueueingCount.value = 0
            }
            CameraEvent.OPEN_STARTED -> {
                _longExposureDuration.value = 0
                _recordingDuration.value = -1
                _burstQueueingCount.value = 0
                _saving.value = false
                lastCaptureRequestId = 0
                _isBurstPostProcessing.value = false
            }
            CameraEvent.PREVIEW_STARTED -> {
                _longExposureDuration.value = 0
                _recordingDuration.value = -1
            }
            CameraEvent.RECORDING_STARTED -> {
                // A second RECORDING_STARTED in a row does not reset the duration to 0;
                // RECORDING_RESUMED is a separate event and also leaves it unchanged.
                if (prevState != _latestCameraEvent.value) {
                    _recordingDuration.value = 0
                    recordingMicType = if (_isExternalMic.value == true) {
                        RecordingMicType.EXTERNAL
                    } else {
                        RecordingMicType.INTERNAL
                    }
                }
            }
            CameraEvent.RECORDING_STOPPED -> {
                // quick record lock should be reset when stopped.
                _isQuickRecordLocked.value = false
            }
            else -> {
                // NOP
            }
        }
    }

    /**
     * In high-resolution mode the exposure duration set by onExposureStarted survives the shutter
     * press.
     */
    fun onShutterAction() {
        if (cameraSettingsModel.isHighResolution.value != true) {
            _longExposureDuration.value = 0
        }
    }

    fun onSnapshotRequestDone(requestId: Int) {
        handleSnapshotRequested(requestId)
    }

    /**
     * Only a sound-divided long exposure publishes its duration; otherwise the previous value
     * stays.
     */
    fun onExposureStarted(duration: Int, isSoundDivided: Boolean, isLongExposure: Boolean) {
        if (isSoundDivided && isLongExposure) {
            _longExposureDuration.value = duration
        }
    }

    fun onExposureDone(requestId: Int) {
        handleSnapshotRequested(requestId)
    }

    fun onPrepareBurstDone() {
        _onPrepareBurstDoneEvent.value = Unit
    }

    fun onBurstShutterAction(burstCount: Int) {
        _continuousShootingCount.value = burstCount
    }

    fun onBurstCaptureDone() {
        _continuousShootingCount.value = 0
    }

    /**
     * For example, 3 queued frames set post-processing true, and a later update of 0 clears it.
     */
    fun onBurstQueueingCountUpdated(queueingCount: Int) {
        _burstQueueingCount.value = queueingCount
        _isBurstPostProcessing.value = (queueingCount > 0)
    }

    fun onBurstShutterDone(requestId: Int) {
        handleSnapshotRequested(requestId)
    }

    fun onVideoSnapshotRequested(requestId: Int) {
        handleSnapshotRequested(requestId)
    }

    /**
     * Updates after RECORDING_STOPPED are ignored, so the last reported duration stays on screen.
     */
    fun onRecordingProgress(durationMs: Int) {
        val state = _latestCameraEvent.value
        if (state == CameraEvent.RECORDING_STARTED ||
            state == CameraEvent.RECORDING_RESUMED ||
            state == CameraEvent.RECORDING_PAUSED) {
            _recordingDuration.value = durationMs
        }
    }

    fun onRecordFinished(requestId: Int) {
        handleSnapshotRequested(requestId)
    }

    /**
     * Intermediate results of a saving group keep saving true; only the final one can clear it.
     */
    fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        if (result.isFinalInSavingGroup()) {
            handleStoreFinished(requestId)
        }
    }

    fun onStoreError(requestId: Int) {
        handleStoreFinished(requestId)
    }

    fun onObjectTrackingStateChanged(isTracking: Boolean) {
        _isObjectTracking.value = isTracking
    }

    fun onAutoHdrChanged(isHdrRequired: Boolean) {
        _isHdrRequired.value = isHdrRequired
    }

    fun onFlashStateChanged(isFlashRequired: Boolean) {
        _isFlashRequired.value = isFlashRequired
    }

    fun resetFlashModeState() {
        _isFlashRequired.value = false
    }

    fun onSelectedFaceChanged(isSelectedFaceChanged: Boolean) {
        _isSelectedFaceChanged.value = isSelectedFaceChanged
    }

    fun onQuickRecordLocked(isLocked: Boolean) {
        _isQuickRecordLocked.value = isLocked
    }

    /**
     * Clears transient interaction flags but leaves the camera event and capture counters alone.
     */
    fun onPause() {
        _isModeChanging.value = false
        _isLensChanging.value = false
        _isDialPickerScrolling.value = Pair(false, null)
        _isFallbackModeChanging.value = false
        resetFlashModeState()
    }

    /**
     * Only a strictly newer id marks saving. With last id 4, request 5 sets saving and stores 5; a
     * repeated 5 or an older 3 changes nothing.
     */
    private fun handleSnapshotRequested(requestId: Int) {
        if (lastCaptureRequestId < requestId) {
            _saving.value = true
            lastCaptureRequestId = requestId
        }
    }

    /**
     * The <= lets the store of the latest request clear saving. With last id 6, a store of 5 is
     * ignored because capture 6 is still pending, while a store of 6 or 7 clears saving.
     */
    private fun handleStoreFinished(requestId: Int) {
        if (lastCaptureRequestId <= requestId) {
            _saving.value = false
            lastCaptureRequestId = requestId
        }
    }

    fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean) {
        _fallbackable.value = fallbackable
        _fallbackEnabled.value = fallbackEnabled
    }

    fun onFallbackModeChanging(isChanging: Boolean) {
        _isFallbackModeChanging.value = isChanging
    }

    /**
     * The value is written only when it differs, so observers are not notified of a repeated
     * state; entering a mode change also clears the flash requirement.
     */
    fun onModeChange(isChanging: Boolean) {
        if (_isModeChanging.value != isChanging) {
            _isModeChanging.value = isChanging
        }
        if (isChanging) {
            resetFlashModeState()
        }
    }

    fun onLensChange(isChanging: Boolean) {
        _isLensChanging.value = isChanging
    }

    /**
     * The pair is stored as given, including the view reference, until the next scroll update or
     * onPause.
     */
    fun onDialPickerScroll(isScrolling: Pair<Boolean, View?>) {
        _isDialPickerScrolling.value = isScrolling
    }
}
