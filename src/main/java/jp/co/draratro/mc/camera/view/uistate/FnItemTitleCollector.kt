/*
 * For each menu value received, looks up the title text id for the Fn sub-menu's type and writes
 * it into the shared state's label title flow.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class FnItemTitleCollector(
    private val state: ProModeCommonUiState,
) : FlowCollector<ProModeCommonUiState.Menu> {
    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        // Every value must be an FnSubmenu or this cast throws; FnSubmenuFilterFlow passes only
        // such values.
        state._fnItemLabelTitleTextId.value = state.getFnItemTitleTextId((value as ProModeCommonUiState.Menu.FnSubmenu).fnType)
    }
}
