/*
 * Enables product showcase mode only while no showcase recording is under way.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object IsProductShowcaseModeEnabled : (Boolean) -> Boolean {
    override fun invoke(isProductShowcaseUnderRecording: Boolean): Boolean {
        return !isProductShowcaseUnderRecording
    }
}
