/*
 * Maps a stream of menu states to flags that say whether the white-balance palette page is
 * showing. Each collect subscribes upstream again.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WbPaletteFlow(private val upstream: Flow<ProModeCommonUiState.Menu>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            Collector(collector)
        )
    }

    private class Collector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<ProModeCommonUiState.Menu> {

        override suspend fun emit(value: ProModeCommonUiState.Menu) {
            // Both checks are needed: a WB submenu on its SELECT page gives false, and so does any
            // non-WB menu.
            collector.emit(value is ProModeCommonUiState.Menu.WBFnSubmenu && value.wbMenuType == WbSubmenuType.PALETTE)
        }
    }
}
