/*
 * Emits true only for a PopupFnSubmenu whose infoVisible is set; any other menu, or hidden info,
 * gives false.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProModeCommonUiStateSpecialInlinedMap14(
    private val upstream: Flow<ProModeCommonUiState.Menu>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProModeCommonUiStateSpecialInlinedMap14Collector(collector))
    }
}
