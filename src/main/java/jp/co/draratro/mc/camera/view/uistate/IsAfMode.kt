/*
 * Wraps FocusMode.isAf as a (FocusMode) -> Boolean function object.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.FocusMode

internal object IsAfMode : (FocusMode) -> Boolean {
    override fun invoke(focusMode: FocusMode): Boolean {
        return focusMode.isAf
    }
}
