/*
 * Models an optical setting as either one step or a min-to-max span of steps, each end paired with
 * display text and a content description.
 */
package jp.co.draratro.mc.camera.view.uistate

sealed class OpticalRangeModel {
    data class Point(
        val step: Int,
        val text: String,
        val contentDescription: String
    ) : OpticalRangeModel()

    data class Range(
        val minStep: Int,
        val maxStep: Int,
        val minText: String,
        val maxText: String,
        val minContentDescription: String,
        val maxContentDescription: String
    ) : OpticalRangeModel()
}
