/*
 * Decides whether the focus or shutter speed button area is shown in basic mode.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CameraInfo

internal object FocusOrSsButtonVisible :
    (BasicModeFocusDisplay, BasicModeShutterSpeedDisplay, CapturingMode, CameraInfo.CameraId, BasicModeMenuType) -> Boolean {
    override fun invoke(
        focusDisplay: BasicModeFocusDisplay,
        ssDisplay: BasicModeShutterSpeedDisplay,
        mode: CapturingMode,
        cameraId: CameraInfo.CameraId,
        menuType: BasicModeMenuType
    ): Boolean {
        // True only when at least one of the two displays is on, the mode is basic, the camera is
        // not front-facing and no color tone profile menu is open; a front camera, for example,
        // hides it whatever the display settings.
        return (focusDisplay.booleanValue || ssDisplay.booleanValue) &&
                mode.isBasicMode &&
                !cameraId.isFront &&
                menuType !is BasicModeMenuType.ColorToneProfile
    }
}
