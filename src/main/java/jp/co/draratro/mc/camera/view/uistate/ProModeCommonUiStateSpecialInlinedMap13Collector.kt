package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the menu is the white balance submenu in its temperature state.
class ProModeCommonUiStateSpecialInlinedMap13Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProModeCommonUiState.Menu> {

    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        // False for any non-WBFnSubmenu menu; the state is read only after the type check passes.
        collector.emit(
            value is ProModeCommonUiState.Menu.WBFnSubmenu &&
                value.wbMenuType == WbSubmenuType.TEMPERATURE
        )
    }
}
