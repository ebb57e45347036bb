package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the menu is a popup submenu showing its info.
class ProModeCommonUiStateSpecialInlinedMap14Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProModeCommonUiState.Menu> {

    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        // infoVisible is read only after the type check; other menus emit false.
        collector.emit(
            value is ProModeCommonUiState.Menu.PopupFnSubmenu &&
                value.infoVisible
        )
    }
}
