package jp.co.draratro.mc.camera.view

import android.graphics.Bitmap
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.hint.HintTextContent

/**
 * Interface for various events related to Camera.
 */
interface CameraEventListener {
    /**
     * The event of status related to Camera.
     */
    enum class CameraEvent {
        /**
         * Camera is in INIT status.
         */
        INIT,

        /**
         * Camera is starting open.
         */
        OPEN_STARTED,

        /**
         * Camera is starting preview.
         */
        PREVIEW_STARTED,

        /**
         * Camera is in CAPTURE_PREPARED status.
         */
        CAPTURE_PREPARED,

        /**
         * Camera is starting switch to AflockState.LOCKED.
         */
        AF_ON_SWITCH_STARTED,

        /**
         * Camera is in AflockState.LOCKED status.
         */
        AF_ON_SWITCHED,

        /**
         * Camera has started capture process.
         */
        CAPTURE_STARTED,

        /**
         * Camera has started burst process.
         */
        BURST_STARTED,

        /**
         * Camera has started self timer.
         */
        SELFTIMER_STARTED,

        /**
         * Recording has started.
         */
        RECORDING_STARTED,

        /**
         * Recording has resumed.
         */
        RECORDING_RESUMED,

        /**
         * Recording has paused.
         */
        RECORDING_PAUSED,

        /**
         * Recording has stopped.
         */
        RECORDING_STOPPED,

        /**
         * FocusMagnification has started switched.
         */
        FOCUS_MAGNIFICATION_SWITCH_STARTED
    }

    /**
     * Callback when Camera status has changed.
     *
     * @param state   The event related to Camera.
     */
    fun onCameraEvent(state: CameraEvent) = Unit

    /**
     * Callback when Camera is access keyguard to unlock.
     *
     */
    fun onDismissKeyguard() = Unit

    /**
     * Callback when Camera was canceled accessing keyguard to unlock.
     *
     */
    fun onDismissKeyguardCanceled() = Unit

    /**
     * Callback when performed single shutter for video snapshot.
     *
     */
    fun onVideoSnapshotRequested(requestId: Int) = Unit

    /**
     * Callback when update message dialog show.
     *
     */
    fun onMessageDialogShown() = Unit

    /**
     * Callback when update message dialog hide.
     *
     */
    fun onMessageDialogHidden() = Unit

    /**
     * Callback when capturing mode changed.
     *
     */
    fun onToggleCapturingMode() = Unit

    /**
     * Callback when lens facing changed.
     *
     */
    fun onToggleFacing() = Unit

    /**
     * Callback when reset all of camera settings.
     *
     */
    fun onCameraSettingsReset() = Unit

    /**
     * Callback when the value of camera settings changed.
     *
     * @param changedKeyNames   all of camera setting key names that changed
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        // Every callback in this interface has an empty default, so a listener overrides only the
        // events it handles. This overload drops the key list and forwards to the single-argument
        // version, so a listener that needs only the current holder can override that one alone. A
        // listener that overrides this overload takes over delivery instead: unless it calls
        // super, its single-argument override is no longer reached through this path.
        onCameraSettingsChanged(holder)
    }

    /**
     * Callback when the value of camera settings changed.
     *
     * @param holder   current camera settings holder
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder) = Unit

    /**
     * Callback when the state of fallback mode is changed.
     *
     * @param fallbackable is whether it is enabled to fallback mode
     * @param fallbackEnabled is whether fallback mode is enabled
     */
    fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean) = Unit

    /**
     * Callback when Camera is fallback mode changing.
     * For example, this Callback can be used to transition to a screen without control buttons during mode changes.
     *
     * @param isChanging   whether the mode is changing
     */
    fun onFallbackModeChanging(isChanging: Boolean) = Unit

    /**
     * Callback when Camera metering locked has changed.
     *
     * @param aeLocked   whether AE is locked
     * @param awbLocked  whether AWB is locked
     */
    fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean) = Unit

    /**
     * Callback when long exposure detected.
     *
     * @param ss Shutter speed
     * @param iso ISO
     * @param ev Ev
     */
    fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int) = Unit

    /**
     * Callback when Camera has received request to switch lens.
     *
     */
    fun onLensChange(isChanging: Boolean) = Unit

    /**
     * Callback when Camera mode has changed.
     *
     */
    fun onModeChange(isChanging: Boolean) = Unit

    /**
     * Callback when store process failed.
     *
     */
    fun onStoreError(requestId: Int) = Unit

    /**
     * Callback when remote control status changed.
     */
    fun onRemoteControlStateChanged(isConnected: Boolean) = Unit

    /**
     * Callback when storage state changed.
     *
     * @param type Type of storage
     * @param state new storage state
     */
    fun onStorageStateChanged(type: Storage.StorageType, state: Storage.StorageState) = Unit

    /**
     * Callback when shutter action has been performed.
     *
     * @param requestId  request ID
     */
    fun onShutterAction(requestId: Int) = Unit

    /**
     * Callback when burst shutter action has been performed.
     *
     * @param requestId  request ID
     * @param burstCount shot count during burst
     */
    fun onBurstShutterAction(requestId: Int, burstCount: Int) = Unit

    /**
     * Callback when burst shutter was performed.
     *
     * @param requestId  request ID
     */
    fun onBurstShutterDone(requestId: Int) = Unit

    /**
     * Callback while exposure.
     */
    fun onExposureStarted(requestId: Int, duration: Int, isSoundDivided: Boolean, isLongExposure: Boolean) = Unit

    /**
     * Callback when exposure finished.
     */
    fun onExposureDone(requestId: Int) = Unit

    /**
     * Callback when recording has progressed.
     */
    fun onRecordingProgress(durationMs: Int) = Unit

    /**
     * Callback when burst capture requested.
     */
    fun onBurstCaptureRequested(requestId: Int) = Unit

    /**
     * Callback when burst capture rejected.
     */
    fun onBurstCaptureRejected(requestId: Int) = Unit

    /**
     * Callback when burst capture done.
     */
    fun onBurstCaptureDone(requestId: Int) = Unit

    /**
     * Callback when burst preparation is done.
     *
     * @param requestId id identifying this instance of the request.
     */
    fun onPrepareBurstDone(requestId: Int) = Unit

    /**
     * Callback when burst queueing count updated.
     *
     * @param queueingCount Number of queuing snapshots.
     */
    fun onBurstQueueingCountUpdated(queueingCount: Int) = Unit

    /**
     * Callback when snapshot requested.
     */
    fun onSnapshotRequested(requestId: Int) = Unit

    /**
     * Callback when snapshot request ends.
     *
     * @param requestId    id identifying this instance of the request.
     * @param bitmap       snapshot bitmap if success, or null if failed.
     */
    fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) = Unit

    /**
     * Callback when recording has requested.
     */
    fun onRecordRequested(requestId: Int) = Unit

    /**
     * Callback when video recording successfully finished and ready for saving.
     *
     * @param requestId id identifying this instance of the request.
     */
    fun onRecordFinished(requestId: Int) = Unit

    /**
     * Callback when store process is finished.
     *
     * @param requestId         request ID
     * @param result            store result
     */
    fun onStoreFinished(requestId: Int, result: StoreDataResult) = Unit

    /**
     * Callback when a surface request is sent.
     *
     * @param request the surface request
     */
    fun onSurfaceRequested(request: SurfaceRequest) = Unit

    /**
     * Callback when zoom scale has changed.
     *
     * @param zooming    zooming / zoomed
     */
    fun onZoomStateChanged(zooming: Boolean) = Unit

    /**
     * Callback when auto HDR has changed.
     *
     * @param isHdrRequired     whether HDR is required for the current scene
     */
    fun onAutoHdrChanged(isHdrRequired: Boolean) = Unit

    /**
     * Callback when auto Flash has changed.
     *
     * @param isFlashRequired     whether Flash is required for the current scene
     */
    fun onAutoFlashChanged(isFlashRequired: Boolean) = Unit

    /**
     * Callback when Low light has changed.
     *
     */
    fun onLowLightStateChanged(isActive: Boolean) = Unit

    /**
     * Callback when rtmp stream url setting changed.
     */
    fun onRtmpStreamUrlSettingChanged(rtmpStreamUrl: String) = Unit

    /**
     * Callback when rtmp stream key setting changed.
     */
    fun onRtmpStreamKeySettingChanged(rtmpStreamKey: String) = Unit

    /**
     * Callback when Google lens enable changed .<br/>
     *
     * @param available Google lens available.
     */
    fun onGoogleLensAvailableChanged(available:Boolean) = Unit

    /**
     * Callback when youtube account setting changed.
     */
    fun onYoutubeAccountSettingChanged(youtubeAccount: String) = Unit

    /**
     * Callback when youtube liveId setting changed.
     */
    fun onYoutubeLiveIdSettingChanged(youtubeLiveId: String) = Unit

    /**
     * Callback when youtube liveEvent setting changed.
     */
    fun onYoutubeLiveEventSettingChanged(youtubeLiveEvent: String) = Unit

    /**
     * Callback when facebook live select setting changed.
     */
    fun onFacebookLiveSelectSettingChanged(facebookLiveSelect: String) = Unit

    /**
     * Callback when facebook account setting changed.
     */
    fun onFacebookAccountSettingChanged(facebookAccount: String) = Unit

    /**
     * Callback when Camera focus magnification changed.
     *
     * @param result the focus magnification result
     */
    fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult) = Unit

    /**
     * Callback when focus magnifier preparing state changed.
     *
     * @param isFocusMagnifierPreparing whether focus magnifier is preparing
     */
    fun onFocusMagnifierPreparing(isFocusMagnifierPreparing: Boolean) = Unit

    /**
     * Callback when Touch focus visibility changed.
     *
     * @param isVisible whether Touch focus is visible
     */
    fun onTouchFocusVisibilityChanged(isVisible: Boolean) = Unit

    /**
     * Callback when endurance mode changed.
     *
     * @param activate whether endurance mode is activated
     */
    fun onEnduranceModeActivationChanged(activate: Boolean) = Unit

    /**
     * Callback when aperture has changed.
     *
     * @param aperture Aperture
     */
    fun onApertureDetected(aperture: Float) = Unit

    /**
     * Callback when selected face has changed.
     *
     * @param isSelectedFaceChanged whether selected face changed
     */
    fun onSelectedFaceChanged(isSelectedFaceChanged: Boolean) = Unit

    /**
     * Callback when hardware key of remote controller pressed.
     *
     * @param isPlusKey whether plus key is the key
     * @param isKeyDown whether the key pushed or released
     */
    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) = Unit

    /**
     * Callback when lens toggle by hardware key of remote controller.
     *
     */
    fun onLensChangedByRemocon() = Unit

    /**
     * Callback when AF_ON changed by hardware key of remote controller.
     *
     */
    fun onAfOnStateChangedByRemocon() = Unit

    /**
     * Callback when WB temperature manual set finished.
     *
     * @param result WB temperature manual setup result
     * @param ratio default WB values
     * @param temperature WB temperature value which specified by user
     * @param gm WB GM value which specified by user
     * @param whiteBalance WB value which is set
     */
    fun onWbCustomFinished(result: Int, ratio: IntArray?, temperature: Float?, gm: Float?, whiteBalance: String?) = Unit

    /**
     * Callback when WB temperature manual set started.
     */
    fun onWbCustomStarted() = Unit

    /**
     * Callback when hint text updated.
     *
     */
    fun onHintTextShown(content: HintTextContent) = Unit

    /**
     * Callback when hint text hidden.
     *
     */
    fun onHintTextHidden(content: HintTextContent) = Unit

    /**
     * Callback when Camera bokeh result changed.
     *
     * @param status the bokeh status
     * @param isQualityLow whether bokeh quality is low
     */
    fun onBokehResultChanged(status: Int, isQualityLow: Boolean) = Unit

    /**
     * Callback when Object Tracking state changed.
     *
     * @param isTracking whether tracking object
     */
    fun onObjectTrackingStateChanged(isTracking: Boolean) = Unit

    /**
     * Callback when capture results in recording.
     *
     */
    fun onCaptureInRecording() = Unit

    /**
     * Callback when thermal status changed.
     *
     * @param status thermal status
     */
    fun onThermalStateChanged(status: SystemEventNotifier.ThermalStatus) = Unit
}
