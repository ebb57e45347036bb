/*
 * Enables color and brightness controls only when focus is AF, quick-record mode also has isSilent
 * set, and no color tone profile info panel is showing.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

internal object ColorAndBrightnessEnable : (CapturingMode, Boolean, BasicModeMenuType, Boolean) -> Boolean {
    override fun invoke(
        mode: CapturingMode,
        isSilent: Boolean,
        menuType: BasicModeMenuType,
        isFocusModeAf: Boolean
    ): Boolean {
        return (!mode.isQuickRecord || isSilent) &&
                isFocusModeAf &&
                (menuType !is BasicModeMenuType.ColorToneProfile || !menuType.infoVisible)
    }
}
