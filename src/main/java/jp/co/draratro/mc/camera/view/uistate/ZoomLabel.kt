/*
 * Holds one zoom step with its display text and accessibility description.
 */
package jp.co.draratro.mc.camera.view.uistate

data class ZoomLabel(
    val step: Int,
    val text: String,
    val contentDescription: String
)
