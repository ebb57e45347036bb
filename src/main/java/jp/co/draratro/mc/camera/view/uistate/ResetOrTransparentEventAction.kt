/*
 * On invoke, fires OnReset when amberBlue and brightness are both exactly zero, otherwise
 * OnTransParentShowingItem, on the ViewFinderUiState given at construction.
 */
package jp.co.draratro.mc.camera.view.uistate

internal class ResetOrTransparentEventAction(private val state: ViewFinderUiState) : () -> Unit {
    override fun invoke() {
        if (state.cameraSettingsModel.amberBlue.value == 0f &&
            state.cameraSettingsModel.brightness.value == 0
        ) {
            state.occurEvent(FinderEvent.OnReset)
        } else {
            state.occurEvent(FinderEvent.OnTransParentShowingItem)
        }
    }
}
