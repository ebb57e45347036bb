/*
 * Emits true for each WBFnSubmenu of type FAIL, and false for every other menu state, with one
 * value per upstream item.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProModeCommonUiStateSpecialInlinedMap12(
    private val upstream: Flow<ProModeCommonUiState.Menu>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        val menuCollector: FlowCollector<ProModeCommonUiState.Menu> =
            ProModeCommonUiStateSpecialInlinedMap12Collector(collector)
        // A TEMPERATURE submenu yields false.
        upstream.collect(menuCollector)
    }
}
