/*
 * The display UI counts as visible only when the display mode is not HIDDEN and the visibility
 * flag is true; either one alone hides it.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode

/** 表示モードをまとめたフラグ */
internal object DispUiVisible : Function2<DisplayMode, Boolean, Boolean> {
    override fun invoke(
        currentDisplayMode: DisplayMode,
        isUiVisible: Boolean,
    ) = (currentDisplayMode != DisplayMode.HIDDEN) && isUiVisible
}
