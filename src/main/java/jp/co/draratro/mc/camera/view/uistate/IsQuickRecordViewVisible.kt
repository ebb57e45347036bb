/*
 * True only when the capturing mode is a quick-record mode and the display UI is visible.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

internal object IsQuickRecordViewVisible : Function2<CapturingMode, Boolean?, Boolean> {
    /**
     * Because && short-circuits, a null display flag throws only when the mode is quick record.
     */
    override fun invoke(
        capturingMode: CapturingMode,
        isDispUiVisible: Boolean?,
    ): Boolean = capturingMode.isQuickRecord && isDispUiVisible!!
}
