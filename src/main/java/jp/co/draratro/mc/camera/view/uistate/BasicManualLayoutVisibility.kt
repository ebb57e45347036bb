/*
 * Shows the basic manual layout only outside pro modes, and only when the menu type is neither
 * QuickSetting nor FocusMagnification.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

internal object BasicManualLayoutVisibility {
    operator fun invoke(mode: CapturingMode, layoutType: BasicModeMenuType): Boolean {
        return !mode.isPro &&
            layoutType != BasicModeMenuType.QuickSetting &&
            layoutType != BasicModeMenuType.FocusMagnification
    }
}
