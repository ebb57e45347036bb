/*
 * Forwards a menu value to the downstream collector only when it is an FnSubmenu; every other menu
 * value is dropped without notice.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class FnSubmenuFilterCollector(
    private val downstream: FlowCollector<ProModeCommonUiState.Menu>,
) : FlowCollector<ProModeCommonUiState.Menu> {
    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        if (value is ProModeCommonUiState.Menu.FnSubmenu) { downstream.emit(value) }
    }
}
