/*
 * On true, recomputes the finder's active tracking rect from object tracking or the face rect; on
 * false, resets it to the empty rect.
 */
package jp.co.draratro.mc.camera.view.uistate

internal class ActiveTrackingRectUpdater(
    private val viewFinderUiState: ViewFinderUiState
) {
    suspend operator fun invoke(isVisible: Boolean) {
        if (isVisible) {
            viewFinderUiState.updateActiveArrayRectByObjectTrackingOrFaceRect()
        } else {
            viewFinderUiState.activeTrackingRect = ViewFinderUiState.emptyRect
        }
    }
}
