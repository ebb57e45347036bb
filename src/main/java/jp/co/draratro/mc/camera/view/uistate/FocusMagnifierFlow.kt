/*
 * Maps a stream of menu states to a stream of flags that say whether the focus magnifier is the
 * current menu. Each collect subscribes to the upstream again and forwards one flag per value.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusMagnifierFlow(private val upstream: Flow<ProModeCommonUiState.Menu>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(
            Collector(collector)
        )
    }

    private class Collector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<ProModeCommonUiState.Menu> {

        override suspend fun emit(value: ProModeCommonUiState.Menu) {
            // Any other menu value gives false, so the flag drops as soon as the menu changes.
            collector.emit(value is ProModeCommonUiState.Menu.FocusMagnifier)
        }
    }
}
