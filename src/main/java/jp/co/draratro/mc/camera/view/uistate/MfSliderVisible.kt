/*
 * Shows the manual-focus slider when the lens setting menu is open, or when the focus magnifier is
 * enabled and the manual slider setting is hidden.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object MfSliderVisible : Function3<Boolean, Boolean, Boolean, Boolean> {
    /**
     * && binds before ||, so an open lens setting menu alone suffices: (true, true, false) gives
     * true.
     */
    override fun invoke(
        isManualSliderSettingVisible: Boolean,
        isOpenLensSettingMenuCollector: Boolean,
        isEnableFocusMagnifier: Boolean,
    ): Boolean = !isManualSliderSettingVisible && isEnableFocusMagnifier || isOpenLensSettingMenuCollector
}
