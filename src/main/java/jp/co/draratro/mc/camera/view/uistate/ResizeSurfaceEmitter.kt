/*
 * Signals a surface resize by setting the resize event to Unit, but only when a surface request
 * exists and the cover state is not FakeRequested.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.view.SurfaceRequest
import kotlinx.coroutines.flow.FlowCollector

internal class ResizeSurfaceEmitter(
    private val viewFinderUiState: ViewFinderUiState
) : FlowCollector<Pair<PreviewCoverState, SurfaceRequest?>> {
    override suspend fun emit(value: Pair<PreviewCoverState, SurfaceRequest?>) {
        val (coverState, surfaceRequest) = value
        if (surfaceRequest != null && coverState !is PreviewCoverState.FakeRequested) {
            viewFinderUiState._resizeSurfaceEvent.value = Unit
        }
    }
}
