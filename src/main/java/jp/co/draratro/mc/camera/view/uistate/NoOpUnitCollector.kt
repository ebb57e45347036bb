/*
 * Collects Unit values and does nothing with them.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpUnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
