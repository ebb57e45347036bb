/*
 * When collected, this flow collects its int upstream through a new SpecialFilterNotCollector, so
 * the collector receives every value except -1.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterNotFlow(
    private val upstream: Flow<Int>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SpecialFilterNotCollector(collector))
    }
}
