/*
 * Passes each int on to the downstream collector except -1, which is dropped and never emitted.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFilterNotCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != -1) { downstream.emit(value) }
    }
}
