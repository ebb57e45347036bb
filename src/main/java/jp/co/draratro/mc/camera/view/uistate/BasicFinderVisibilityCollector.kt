/*
 * Derives basic finder UI visibility. The UI is shown for any state except None, or while color
 * and brightness is focused; that focus value must be non-null.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class BasicFinderVisibilityCollector(
    private val viewFinderUiState: ViewFinderUiState
) : FlowCollector<BasicFinderUiState> {
    override suspend fun emit(value: BasicFinderUiState) {
        viewFinderUiState._basicFinderUiVisible.value =
            value !is BasicFinderUiState.None || viewFinderUiState.isColorAndBrightnessFocused.value!!
    }
}
