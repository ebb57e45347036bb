/*
 * Maps a focus mode to a string resource id: the auto text when isAf is true, otherwise the manual
 * text.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.R

internal object BasicFocusTextMapper {
    operator fun invoke(focusMode: FocusMode): Int {
        return if (focusMode.isAf) {
            R.string.camera_strings_manual_control_option_auto_txt
        } else {
            R.string.camera_strings_manual_control_option_manual_txt
        }
    }
}
