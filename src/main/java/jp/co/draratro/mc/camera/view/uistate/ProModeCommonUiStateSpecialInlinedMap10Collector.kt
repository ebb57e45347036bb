package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the menu is the white balance submenu in its fetch state.
class ProModeCommonUiStateSpecialInlinedMap10Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProModeCommonUiState.Menu> {

    override suspend fun emit(value: ProModeCommonUiState.Menu) {
        // Any menu other than WBFnSubmenu yields false; every upstream value emits, repeats
        // included.
        collector.emit(
            value is ProModeCommonUiState.Menu.WBFnSubmenu &&
                value.wbMenuType == WbSubmenuType.FETCH
        )
    }
}
