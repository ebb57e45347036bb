/*
 * Turns a flow of menu states into a Boolean flow by collecting the upstream through a
 * SpecialMapCollector.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProModeCommonUiStateSpecialInlinedMap1(
    private val upstream: Flow<ProModeCommonUiState.Menu>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialMapCollector(collector))
    }
}
