package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase

/**
 * Utility object for determining if the basic product showcase mode should be visible.
 */
internal object IsBasicProductShowcaseModeVisible :
    (CapturingMode, ProductShowcase, BasicModeMenuType, FocusMode) -> Boolean {
    /**
     * QuickSetting is checked by equality, not by type as ColorToneProfile is elsewhere. Every
     * condition must hold; any one failing hides showcase mode.
     */
    override fun invoke(
        capturingMode: CapturingMode,
        productShowcase: ProductShowcase,
        basicModeMenuType: BasicModeMenuType,
        focusMode: FocusMode
    ): Boolean {
        // 1. Is in Video mode AND productShowcase is on.
        // 2. Not in ProVideo mode.
        // 3. When the quick setting menu is shown, hide product showcase mode.
        // 4. If the focus mode is AF, product showcase is allowed.
        return capturingMode.isVideo && !capturingMode.isProVideo && productShowcase.booleanValue &&
                basicModeMenuType != BasicModeMenuType.QuickSetting &&
                focusMode.isAf
    }
}
