/*
 * On true, recomputes the finder's active facing rect from the face rect; on false, resets it to
 * the empty rect.
 */
package jp.co.draratro.mc.camera.view.uistate

internal class ActiveFacingRectUpdater(
    private val viewFinderUiState: ViewFinderUiState
) {
    suspend operator fun invoke(value: Boolean) {
        if (value) {
            viewFinderUiState.updateActiveArrayRectByFaceRect()
        } else {
            viewFinderUiState.activeFacingRect = ViewFinderUiState.emptyRect
        }
    }
}
