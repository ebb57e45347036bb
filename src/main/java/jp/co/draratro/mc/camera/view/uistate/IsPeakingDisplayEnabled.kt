/*
 * Decides whether focus peaking is drawn on the finder.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.Peaking

internal object IsPeakingDisplayEnabled : (CapturingMode, Peaking, FocusMode, Boolean) -> Boolean {
    override operator fun invoke(
        capturingMode: CapturingMode,
        peaking: Peaking,
        focusMode: FocusMode,
        isFocusPanelVisible: Boolean
    ): Boolean {
        // Peaking must be on; outside basic mode that is enough, while basic mode also needs the
        // focus panel visible and a non-AF focus mode.
        return peaking.booleanValue &&
                (!capturingMode.isBasicMode || (isFocusPanelVisible && !focusMode.isAf))
    }
}
