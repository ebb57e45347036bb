/*
 * When collected, this flow collects its upstream through a new FnSubmenuFilterCollector, so the
 * caller's collector sees only FnSubmenu values; nothing is buffered or shared between
 * collections.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FnSubmenuFilterFlow(
    private val upstream: Flow<ProModeCommonUiState.Menu>,
) : Flow<ProModeCommonUiState.Menu> {
    override suspend fun collect(collector: FlowCollector<ProModeCommonUiState.Menu>) {
        upstream.collect(FnSubmenuFilterCollector(collector))
    }
}
