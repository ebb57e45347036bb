/*
 * Holds the state of the overlay drawn over the camera finder in pro mode, which views observe as
 * LiveData. Callback methods push focus results, aperture, histogram data, audio levels and
 * settings changes into private holders, and each holder is exposed through asLiveData. Visibility
 * flags for the histogram, zoom icon, audio level meter and mic indicator are derived by combining
 * camera status, camera settings and the shared Fn menu state through notNulls. Histogram
 * monitoring start and stop requests go out through the operator field, which must be assigned
 * first.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.HistogramResult
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeFinderOverlayUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {
    /**
     * Maps each zoom state shown in the finder to the drawable resource for its status icon.
     */
    enum class ZoomIconType(@DrawableRes val iconId: Int) {
        DIGITAL_ZOOM(R.drawable.camera_status_zoom_digital_icn),
        AI_ZOOM(R.drawable.camera_status_zoom_ai_super_resolution_icn)
    }

    /**
     * While this is null, the histogram start and stop requests do nothing.
     */
    var operator: CameraOperator? = null

    /**
     * Setting key used to update camera status
     */
    val statusDisplayRelatedKeys = listOf(
        CommonSettings.CAMERA_ID.name,
        CommonSettings.CAPTURING_MODE.name,
        CameraSettings.AUTO_EXPOSURE_LOCK.name,
        CameraSettings.SHUTTER_SPEED.name,
        CameraSettings.ISO.name,
        CameraSettings.EV.name,
        CameraSettings.FOCUS_MODE.name,
        CameraSettings.APERTURE.name,
        CameraSettings.ZOOM_RATIO.name,
        CameraSettings.FLASH.name,
        CameraSettings.ASPECT_RATIO.name,
        CameraSettings.PHOTO_FORMAT.name,
        CommonSettings.REMOTE_CONTROL.name,
        CameraSettings.FOCUS_MAGNIFICATION.name,
        CameraSettings.LOW_LIGHT_MODE.name,
        CameraSettings.VIDEO_FPS.name,
        CameraSettings.COLOR_TONE_PROFILE.name,
        CameraSettings.PRODUCT_SHOWCASE.name,
        CameraSettings.VIDEO_SIZE.name,
        CameraSettings.VIDEO_HDR.name
    )

    /**
     * Each emission pairs the settings holder with the key names the observer should refresh.
     */
    private val _updateStatusContentTrigger = MutableLiveData<Pair<CameraSettingsHolder, List<String>>>()
    val updateStatusContentTrigger = _updateStatusContentTrigger.asLiveData()
    /**
     * Sends every status-related key, which forces a full refresh of the status display regardless
     * of what actually changed.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        _updateStatusContentTrigger.value = holder to statusDisplayRelatedKeys
    }

    /**
     * Assigns the value once per related key that appears in changedKeyNames. For example, if ISO,
     * EV and an unrelated key changed, the same pair is set twice. The pair carries the whole
     * changedKeyNames list without filtering, and nothing is emitted if no related key is present.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        statusDisplayRelatedKeys.forEach {
            if (changedKeyNames.contains(it)) {
                _updateStatusContentTrigger.value = holder to changedKeyNames
            }
        }
    }

    private val _onFocusPressedEvent = LiveEvent<Unit>()
    val onFocusPressedEvent = _onFocusPressedEvent.asLiveData()
    fun onFocusPressed() {
        _onFocusPressedEvent.value = Unit
    }

    private val _onFocusStateLocked = MutableLiveData<Boolean>()
    val onFocusStateLocked = _onFocusStateLocked.asLiveData()
    /**
     * Assigning value directly means these callbacks must run on the main thread, as LiveData
     * requires.
     */
    fun onFocusStateLocked(isSuccess: Boolean) {
        _onFocusStateLocked.value = isSuccess
    }

    private val _onFocusAreaUpdated = MutableLiveData<Boolean>()
    val onFocusAreaUpdated = _onFocusAreaUpdated.asLiveData()
    fun onFocusAreaUpdated(isSuccess: Boolean) {
        _onFocusAreaUpdated.value = isSuccess
    }

    private val _onFocusCanceledEvent = LiveEvent<Unit>()
    val onFocusCanceledEvent = _onFocusCanceledEvent.asLiveData()
    fun onFocusCanceled() {
        _onFocusCanceledEvent.value = Unit
    }

    private val _aperture = MutableLiveData<Float>()
    val aperture = _aperture.asLiveData()
    fun onApertureDetected(aperture: Float) {
        _aperture.value = aperture
    }

    /**
     * True while the camera is initialising, opening, capturing or bursting, and false for any
     * other latest event. During those phases the histogram and audio overlays are hidden.
     */
    private val isInOverlayDisabledState = cameraStatusModel.latestCameraEvent.map { event ->
        event == CameraEventListener.CameraEvent.INIT ||
                event == CameraEventListener.CameraEvent.OPEN_STARTED ||
                event == CameraEventListener.CameraEvent.CAPTURE_STARTED ||
                event == CameraEventListener.CameraEvent.BURST_STARTED
    }

    /**
     * The extension data is taken from the video or the photo display settings, depending on the
     * current capturing mode.
     */
    val isHistogramVisible =
        notNulls(
            isInOverlayDisabledState,
            proModeCommonUiState.isAnyFnMenuOpened,
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.displayMode,
            cameraSettingsModel.isFocusMagnificationOn,
            cameraSettingsModel.proPhotoDispCustomExtensionData,
            cameraSettingsModel.proVideoDispCustomExtensionData
        ) { isInOverlayDisabled, isAnyFnMenuOpened, capturingMode, displayMode, isFocusMagnificationOn, proPhotoDispCustomExtensionData, proVideoDispCustomExtensionData
            ->
            val dispCustomExtensionData = if (capturingMode.isProVideo) proVideoDispCustomExtensionData else proPhotoDispCustomExtensionData
            // All conditions must hold. For example, in pro photo mode with CUSTOM display and
            // HISTOGRAM checked, a CAPTURE_STARTED event still hides the histogram.
            capturingMode.isPro && !isInOverlayDisabled && !isAnyFnMenuOpened && !isFocusMagnificationOn &&
                    displayMode == DisplayMode.CUSTOM && dispCustomExtensionData.isChecked(DispCustom.HISTOGRAM)
        }

    private val _onHistogramChangedEvent = LiveEvent<HistogramResult>()
    val onHistogramChangedEvent = _onHistogramChangedEvent.asLiveData()
    fun onHistogramChangedEvent(histogramResult: HistogramResult) {
        _onHistogramChangedEvent.value = histogramResult
    }
    fun requestStartHistogramMonitoring() {
        operator?.let { it.requestStartHistogramMonitoring() }
    }
    fun requestStopHistogramMonitoring() {
        operator?.let { it.requestStopHistogramMonitoring() }
    }

    /**
     * Shows the AI icon only when AI super resolution zoom is selected and the drive mode is not
     * burst. For example, AI zoom in burst mode shows the digital icon.
     */
    val zoomIconType = notNulls(
        cameraSettingsModel.superResolutionZoom,
        cameraSettingsModel.driveMode
    ) { superResolutionZoom, driveMode ->
        if (superResolutionZoom == SuperResolutionZoom.AI_SUPER_RESOLUTION_ZOOM && !driveMode.isBurstMode)
            ZoomIconType.AI_ZOOM
        else
            ZoomIconType.DIGITAL_ZOOM
    }

    /**
     * Unlike the histogram and audio flags, this one ignores camera events and checks the
     * focusMagnification value directly instead of isFocusMagnificationOn. It hides the icon in
     * quick record mode, when no digital zoom is active, while an Fn menu is open, in HIDDEN
     * display mode, or while magnification is ON.
     */
    val isZoomIconVisible = notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.displayMode,
        proModeCommonUiState.isAnyFnMenuOpened,
        cameraSettingsModel.isDigitalZooming,
        cameraSettingsModel.focusMagnification
    ) { capturingMode, displayMode, isAnyFnMenuOpened, isDigitalZooming, focusMagnification ->
        !capturingMode.isQuickRecord && isDigitalZooming &&
                !isAnyFnMenuOpened && displayMode != DisplayMode.HIDDEN &&
                focusMagnification != FocusMagnification.ON
    }

    val isAudioLevelVisible =
        notNulls(
            isInOverlayDisabledState,
            proModeCommonUiState.isAnyFnMenuOpened,
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.displayMode,
            cameraSettingsModel.isFocusMagnificationOn,
            cameraSettingsModel.proPhotoDispCustomExtensionData,
            cameraSettingsModel.proVideoDispCustomExtensionData
        ) { isInOverlayDisabled, isAnyFnMenuOpened, capturingMode, displayMode, isFocusMagnificationOn, proPhotoDispCustomExtensionData, proVideoDispCustomExtensionData
            ->
            val dispCustomExtensionData = if (capturingMode.isProVideo) proVideoDispCustomExtensionData else proPhotoDispCustomExtensionData
            // Because && binds tighter than ||, STANDBY shows the meter whatever the checkbox
            // says, while CUSTOM also requires AUDIO to be checked. Both cases apply only in pro
            // video mode, outside the disabled camera phases, with no Fn menu open and
            // magnification off.
            capturingMode.isProVideo && (displayMode == DisplayMode.STANDBY ||
                    displayMode == DisplayMode.CUSTOM && dispCustomExtensionData.isChecked(DispCustom.AUDIO)) &&
                    !isInOverlayDisabled && !isAnyFnMenuOpened && !isFocusMagnificationOn
        }

    /**
     * The lambda parameter isAudioLevelVisible shadows the property and holds its current value.
     */
    val isMicIndicatorVisible =
        notNulls(
            isAudioLevelVisible,
            cameraStatusModel.isExternalMic,
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.proPhotoDispCustomExtensionData,
            cameraSettingsModel.proVideoDispCustomExtensionData
        ) { isAudioLevelVisible, isExternalMic, capturingMode, proPhotoDispCustomExtensionData, proVideoDispCustomExtensionData
            ->
            val dispCustomExtensionData = if (capturingMode.isProVideo) proVideoDispCustomExtensionData else proPhotoDispCustomExtensionData
            // Without rear mic support, the indicator depends only on an external mic being
            // connected and AUDIO being checked. On this path the capture mode, display mode and
            // camera phase are not consulted.
            if (!PlatformCapability.isRearMicSupported()) {
                isExternalMic && dispCustomExtensionData.isChecked(DispCustom.AUDIO)
            } else {
                // With rear mic support, the indicator follows the audio level meter exactly.
                isAudioLevelVisible
            }
        }

    private val _audioLevel = MutableLiveData(IntArray(0))
    val audioLevel = _audioLevel
    /**
     * Uses postValue so it can be called off the main thread. A null report becomes an empty
     * array, so observers never receive null.
     */
    fun onReportAudioLevel(audioLevel: IntArray?) {
        _audioLevel.postValue(audioLevel ?: IntArray(0))
    }

    /**
     * Starts false, so the saving text is hidden until it is explicitly shown.
     */
    private val _isSavingProcessTextVisible = MutableLiveData(false)
    val isSavingProcessTextVisible = _isSavingProcessTextVisible.asLiveData()
    fun setSavingProcessTextVisible(isVisible: Boolean) {
        _isSavingProcessTextVisible.value = isVisible
    }
}
