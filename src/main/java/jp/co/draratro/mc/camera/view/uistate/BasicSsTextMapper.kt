/*
 * Picks the shutter speed label resource. Auto text wins even when manual is forced; otherwise
 * forced manual shows the manual text, and anything else shows the speed's own textId.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.R

internal object BasicSsTextMapper {
    operator fun invoke(shutterSpeed: ShutterSpeed, isForceManual: Boolean): Int {
        return when {
            shutterSpeed.isAuto -> R.string.camera_strings_manual_control_option_auto_txt
            isForceManual -> R.string.camera_strings_manual_control_option_manual_txt
            else -> shutterSpeed.textId
        }
    }
}
