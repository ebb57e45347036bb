package jp.co.draratro.mc.camera.view.uistate

/**
 * On invoke, fires OnReset when amberBlue and brightness are both exactly zero, otherwise
 * OnTransParentShowingItem, on the ViewFinderUiState given at construction.
 */
internal class ResetOrTransparentEventAction2(private val state: ViewFinderUiState) : () -> Unit {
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
