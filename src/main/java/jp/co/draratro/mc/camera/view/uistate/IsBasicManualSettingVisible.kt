/*
 * Shows the basic manual setting area when either the manual setting button or the showcase button
 * is displayed.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object IsBasicManualSettingVisible : (Boolean, Boolean) -> Boolean {
    override fun invoke(
        isDisplayManualSettingButton: Boolean,
        isDisplayShowcaseButton: Boolean
    ): Boolean {
        return isDisplayManualSettingButton || isDisplayShowcaseButton
    }
}
