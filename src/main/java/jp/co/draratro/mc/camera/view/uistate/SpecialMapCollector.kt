/*
 * Maps each menu value to a boolean for the downstream collector: false for Menu.None, true for
 * any other menu, FnSubmenu included.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<ProModeCommonUiState.Menu> {
    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        downstream.emit(value !is ProModeCommonUiState.Menu.None)
    }
}
