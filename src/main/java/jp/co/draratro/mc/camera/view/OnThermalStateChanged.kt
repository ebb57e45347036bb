/*
 * Wraps a thermal status so that invoking it on a CameraEventListener forwards that status to
 * onThermalStateChanged.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.SystemEventNotifier

/**
 * Notify the thermal state has changed
 */
internal class OnThermalStateChanged(private val status: SystemEventNotifier.ThermalStatus) : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) {
        listener.onThermalStateChanged(status)
    }
}
