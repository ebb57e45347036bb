/*
 * Emits true for each WBFnSubmenu of type TEMPERATURE and false otherwise, collecting the upstream
 * through its paired collector.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProModeCommonUiStateSpecialInlinedMap13(
    private val upstream: Flow<ProModeCommonUiState.Menu>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProModeCommonUiStateSpecialInlinedMap13Collector(collector))
    }
}
