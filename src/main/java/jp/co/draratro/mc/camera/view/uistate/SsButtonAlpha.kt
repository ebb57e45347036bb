/*
 * Maps the shutter speed display setting and auto state to the button's alpha: 0 when the display
 * is off, 0.4 in auto, otherwise 1.0.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay

internal object SsButtonAlpha :
    (Boolean, BasicModeShutterSpeedDisplay) -> Float {
    override fun invoke(isAutoMode: Boolean, displayMode: BasicModeShutterSpeedDisplay): Float {
        return when {
            !displayMode.booleanValue -> 0.0f
            isAutoMode -> 0.4f
            else -> 1.0f
        }
    }
}
