/*
 * Maps a stream of menu states to flags that say whether the white-balance selection page is
 * showing. Each collect subscribes upstream again.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WbSelectFlow(private val upstream: Flow<ProModeCommonUiState.Menu>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            Collector(collector)
        )
    }

    private class Collector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<ProModeCommonUiState.Menu> {

        override suspend fun emit(value: ProModeCommonUiState.Menu) {
            // A WB submenu whose type is PALETTE gives false here, but true in WbPaletteFlow.
            collector.emit(value is ProModeCommonUiState.Menu.WBFnSubmenu && value.wbMenuType == WbSubmenuType.SELECT)
        }
    }
}
