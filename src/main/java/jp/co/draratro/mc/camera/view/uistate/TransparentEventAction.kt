/*
 * On every invoke, fires OnTransParentShowingItem on the held finder UI state.
 */
package jp.co.draratro.mc.camera.view.uistate

internal class TransparentEventAction(private val state: ViewFinderUiState) : () -> Unit {
    override fun invoke() {
        state.occurEvent(FinderEvent.OnTransParentShowingItem)
    }
}
