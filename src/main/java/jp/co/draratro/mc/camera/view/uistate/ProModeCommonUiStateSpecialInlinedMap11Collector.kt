package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the menu is the white balance submenu in its confirm state.
class ProModeCommonUiStateSpecialInlinedMap11Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProModeCommonUiState.Menu> {

    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        // Other menu types and other submenu states all map to false; duplicate values pass
        // through.
        collector.emit(
            value is ProModeCommonUiState.Menu.WBFnSubmenu &&
                value.wbMenuType == WbSubmenuType.CONFIRM
        )
    }
}
