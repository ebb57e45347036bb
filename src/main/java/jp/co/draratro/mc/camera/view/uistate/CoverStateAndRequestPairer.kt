/*
 * Combines a preview cover state and the latest surface request, which may be null, into the pair
 * type that ResizeSurfaceEmitter consumes.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.view.SurfaceRequest

internal class CoverStateAndRequestPairer {
    operator fun invoke(
        coverState: PreviewCoverState,
        latestSurfaceRequest: SurfaceRequest?
    ): Pair<PreviewCoverState, SurfaceRequest?> =
        coverState to latestSurfaceRequest
}
