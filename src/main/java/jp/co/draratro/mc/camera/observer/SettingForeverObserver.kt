package jp.co.draratro.mc.camera.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel

/**
 * Keeps the camera's monitoring in step with the settings that need it, from the owner's
 * creation to its destruction, not only while it is on screen: the low light state while low
 * light mode is AUTO, the fallback state while fallback mode is AUTO, and the lens's focus
 * distance while focus is automatic (so manual focus starts where autofocus left the lens).
 * The model publishes the settings again each time the camera opens, which starts the monitoring
 * again on the new camera.
 */
class SettingForeverObserver(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraOperator: CameraOperator
) : DefaultLifecycleObserver {

    private val lowLightModeObserver = Observer<LowLightMode?> { mode ->
        if (mode == LowLightMode.AUTO) {
            cameraOperator.startMonitorLowLightState()
        } else {
            cameraOperator.stopMonitorLowLightState()
        }
    }

    private val fallbackModeObserver = Observer<FallbackMode?> { mode ->
        if (mode == FallbackMode.AUTO) {
            cameraOperator.startMonitorFallbackState()
        } else {
            cameraOperator.stopMonitorFallbackState()
        }
    }

    private val focusModeObserver = Observer<FocusMode?> { mode ->
        cameraOperator.setFocusDistanceListenerEnabled(mode != null && mode.isAf)
    }

    override fun onCreate(owner: LifecycleOwner) {
        cameraSettingsModel.lowLightMode.observeForever(lowLightModeObserver)
        cameraSettingsModel.fallbackMode.observeForever(fallbackModeObserver)
        cameraSettingsModel.focusMode.observeForever(focusModeObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cameraSettingsModel.lowLightMode.removeObserver(lowLightModeObserver)
        cameraSettingsModel.fallbackMode.removeObserver(fallbackModeObserver)
        cameraSettingsModel.focusMode.removeObserver(focusModeObserver)
    }
}
