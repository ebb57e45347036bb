/*
 * Emits true for each WBFnSubmenu of type CONFIRM, and false for every other menu state.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProModeCommonUiStateSpecialInlinedMap11(
    private val upstream: Flow<ProModeCommonUiState.Menu>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        val menuCollector: FlowCollector<ProModeCommonUiState.Menu> =
            ProModeCommonUiStateSpecialInlinedMap11Collector(collector)
        // For example, a FETCH submenu yields false.
        upstream.collect(menuCollector)
    }
}
