/*
 * Carries a CameraSettingsHolder and, when invoked, passes that same holder to the single-argument
 * onCameraSettingsChanged overload on the listener.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.setting.CameraSettingsHolder

private class CameraSettingsChangedAction(private val holder: CameraSettingsHolder): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onCameraSettingsChanged(holder)
}
