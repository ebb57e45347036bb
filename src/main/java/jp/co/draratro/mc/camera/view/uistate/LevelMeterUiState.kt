/*
 * Turns camera settings, camera status, system state and mode dial LiveData into two flags for the
 * UI: whether the level meter is visible, and whether spirit-level monitoring should run. The
 * monitoring flag builds on the visibility flag. Readings come from the SpiritLevelMonitor
 * singleton through a listener and are posted as OrientationInfo events. The monitor's pose
 * rotation requests are passed on to the operator. While no operator is set, those requests do
 * nothing.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.CameraStatusNotifier.PoseRotationResultListener
import jp.co.draratro.mc.camera.util.SpiritLevelMonitor
import jp.co.draratro.mc.camera.util.SpiritLevelMonitor.PoseRotationFetcher
import jp.co.draratro.mc.camera.util.SpiritLevelMonitor.SpiritLevelListener
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode

class LevelMeterUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val systemStatusModel: SystemStatusModel,
    private val modeDialUiState: ModeDialUiState
) {
    /**
     * The pose rotation fetcher reads this on every call, so it can be set or swapped after
     * monitoring starts.
     */
    var operator: CameraOperator? = null

    private val _onSpiritLevelChangedEvent = LiveEvent<OrientationInfo>()
    val onSpiritLevelChangedEvent: LiveData<OrientationInfo> = _onSpiritLevelChangedEvent.asLiveData()
    /**
     * Each reading is wrapped in OrientationInfo, with the spirit level type stored as
     * orientation.
     */
    private val spiritLevelListener = SpiritLevelListener { spiritLevelType, pitch, roll ->
        _onSpiritLevelChangedEvent.postValue(
            OrientationInfo(spiritLevelType, pitch, roll)
        )
    }

    /**
     * True for INIT, OPEN_STARTED, CAPTURE_STARTED and BURST_STARTED, and false for any other
     * event, so the meter is hidden while the camera opens or captures.
     */
    private val isInOverlayDisabledState = cameraStatusModel.latestCameraEvent.map {
        when (it) {
            CameraEvent.INIT,
            CameraEvent.OPEN_STARTED,
            CameraEvent.CAPTURE_STARTED,
            CameraEvent.BURST_STARTED -> true
            else -> false
        }
    }

    /**
     * Maps the same four events as the overlay flag, but it feeds only the monitoring flag.
     */
    private val isInSpiritLevelMonitoringDisabledState = cameraStatusModel.latestCameraEvent.map {
        when (it) {
            CameraEvent.INIT,
            CameraEvent.OPEN_STARTED,
            CameraEvent.CAPTURE_STARTED,
            CameraEvent.BURST_STARTED -> true
            else -> false
        }
    }

    /**
     * Given to the monitor in requestStartSpiritLevelMonitoring, and each of its three calls goes
     * to the current operator.
     */
    private val poseRotationFetcher = object : PoseRotationFetcher {
        override fun setPoseRotationListener(listener: PoseRotationResultListener?) {
            operator?.setPoseRotationListener(listener)
        }
        override fun startMonitorPoseRotation() {
            operator?.startMonitorPoseRotation()
        }
        override fun stopMonitorPoseRotation() {
            operator?.stopMonitorPoseRotation()
        }
    }

    val isLevelMeterVisible = notNulls(
        isInOverlayDisabledState,
        proModeCommonUiState.isAnyFnMenuOpened,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.displayMode,
        cameraSettingsModel.isFocusMagnificationOn,
        cameraSettingsModel.proPhotoDispCustomExtensionData,
        cameraSettingsModel.proVideoDispCustomExtensionData
    ){
        isInOverlayDisabledState,
        isAnyFnMenuOpened,
        capturingMode,
        displayMode,
        isFocusMagnificationOn,
        proPhotoDispCustomExtensionData,
        proVideoDispCustomExtensionData ->
            val dispCustomExtensionData =
                if (capturingMode.isProVideo) proVideoDispCustomExtensionData
                else proPhotoDispCustomExtensionData
            // For example, pro photo with DisplayMode.CUSTOM, LEVEL checked, no Fn menu open,
            // magnification off and an event such as CAPTURE_COMPLETED gives true; turning on
            // focus magnification turns it false.
            capturingMode.isPro &&
                    !isInOverlayDisabledState &&
                    !isAnyFnMenuOpened &&
                    !isFocusMagnificationOn &&
                    displayMode == DisplayMode.CUSTOM &&
                    dispCustomExtensionData.isChecked(DispCustom.LEVEL)
    }

    // With TalkBack on, monitoring runs even while the level meter is hidden
    val isSpiritLevelMonitoringOn = notNulls(
        isLevelMeterVisible,
        modeDialUiState.isMoreUiMode,
        cameraSettingsModel.capturingMode,
        isInSpiritLevelMonitoringDisabledState,
        systemStatusModel.isTalkBackStateOn
    ) {
        isLevelMeterVisible,
        isMoreUiMode,
        capturingMode,
        isInInSpiritLevelMonitoringDisabledState,
        isTalkBackStateOn ->
        (isLevelMeterVisible || isTalkBackStateOn) &&
                (!isMoreUiMode || capturingMode.isMore) &&
                !isInInSpiritLevelMonitoringDisabledState
    }

    /**
     * Sets the fetcher before registering the listener, and the stop method undoes these steps in
     * reverse order.
     */
    fun requestStartSpiritLevelMonitoring() {
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(poseRotationFetcher)
        SpiritLevelMonitor.getInstance().registerSpiritLevelListener(spiritLevelListener)
    }

    fun requestStopSpiritLevelMonitoring() {
        SpiritLevelMonitor.getInstance().unregisterSpiritLevelListener(spiritLevelListener)
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(null)
    }

    /**
     * orientation holds the spirit level type passed to the listener, not an angle.
     */
    data class OrientationInfo(
        val orientation : Int,
        val pitch: Float,
        val roll: Float
    )
}
