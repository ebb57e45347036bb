package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the menu is the white balance submenu in its fail state.
class ProModeCommonUiStateSpecialInlinedMap12Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProModeCommonUiState.Menu> {

    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        // Emits once per upstream menu; equal consecutive results are not filtered, so downstream
        // sees repeats.
        collector.emit(
            value is ProModeCommonUiState.Menu.WBFnSubmenu &&
                value.wbMenuType == WbSubmenuType.FAIL
        )
    }
}
