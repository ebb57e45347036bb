/*
 * Maps the focus display setting and AF state to the focus button's alpha.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay

internal object FocusButtonAlpha : (Boolean, BasicModeFocusDisplay) -> Float {
    override fun invoke(isAfMode: Boolean, displayMode: BasicModeFocusDisplay): Float {
        return when {
            // The display check comes first, so AF state never matters once the button is turned
            // off.
            !displayMode.booleanValue -> 0.0f
            isAfMode -> 0.4f
            else -> 1.0f
        }
    }
}
