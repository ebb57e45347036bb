/*
 * Resets the finder item state on the shared view finder state; both arguments are ignored.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

internal class FinderItemResetter(
    private val viewFinderUiState: ViewFinderUiState
) {
    operator fun invoke(mode: CapturingMode, status: Boolean) {
        viewFinderUiState.resetFinderItemState()
    }
}
