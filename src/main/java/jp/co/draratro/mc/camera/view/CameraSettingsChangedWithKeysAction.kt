/*
 * Carries a settings holder and the list of changed key names, and invoking it calls the
 * two-argument onCameraSettingsChanged overload, so listeners learn which keys changed rather than
 * only that something changed.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.setting.CameraSettingsHolder

private class CameraSettingsChangedWithKeysAction(private val holder: CameraSettingsHolder,
                                                  private val changedKeyNames: List<String>): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onCameraSettingsChanged(holder, changedKeyNames)
}
