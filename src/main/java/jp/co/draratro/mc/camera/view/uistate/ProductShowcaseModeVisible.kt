/*
 * Shows the product showcase mode UI only when every condition holds: a pro video capturing mode,
 * product showcase switched on, a focus mode whose isAf() is true, a display mode other than
 * HIDDEN, and unlocked UI controls. A single false input hides it, for example a focus mode whose
 * isAf() returns false.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase

internal object ProductShowcaseModeVisible : Function5<CapturingMode, ProductShowcase, FocusMode, DisplayMode, Boolean, Boolean> {
    override fun invoke(
        capturingMode: CapturingMode,
        productShowcase: ProductShowcase,
        focusMode: FocusMode,
        displayMode: DisplayMode,
        isUiControlLock: Boolean,
    ) = capturingMode.isProVideo && productShowcase.booleanValue && focusMode.isAf() && displayMode != DisplayMode.HIDDEN && !isUiControlLock
}
