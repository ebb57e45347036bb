/*
 * Maps a stream of menu states to a stream of flags that say whether the EV submenu is open. Each
 * collect subscribes to the upstream again and forwards one flag per menu value.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EvSubmenuFlow(private val upstream: Flow<ProModeCommonUiState.Menu>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            Collector(collector)
        )
    }

    private class Collector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<ProModeCommonUiState.Menu> {

        override suspend fun emit(value: ProModeCommonUiState.Menu) {
            // Repeated flags are not filtered, so two menu values in a row emit two equal flags.
            collector.emit(value is ProModeCommonUiState.Menu.EvFnSubmenu)
        }
    }
}
