/*
 * Pairs a zoom label's UI state with the view binding of the point layout that shows it.
 */
package jp.co.draratro.mc.camera.view.widget

import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessPointBinding
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel

data class LabelView(
    val label: ZoomLabel,
    val binding: FragmentBasicModeSeamlessPointBinding
)
