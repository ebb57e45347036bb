/*
 * Emits true only for a WBFnSubmenu whose type is FETCH, and false for every other menu state.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProModeCommonUiStateSpecialInlinedMap10(
    private val upstream: Flow<ProModeCommonUiState.Menu>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        val menuCollector: FlowCollector<ProModeCommonUiState.Menu> =
            ProModeCommonUiStateSpecialInlinedMap10Collector(collector)
        // One Boolean is emitted per upstream value, with repeats included.
        upstream.collect(menuCollector)
    }
}
