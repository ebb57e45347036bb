/*
 * Shows the close button when isDebug or shouldShow is true.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object CloseButtonVisibility {
    operator fun invoke(isDebug: Boolean, shouldShow: Boolean): Boolean =
        isDebug || shouldShow
}
