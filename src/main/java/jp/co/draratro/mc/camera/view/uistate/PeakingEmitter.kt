/*
 * Forwards a peaking toggle to the camera operator as the APPLY_PEAKING setting: ON for true, OFF
 * for false.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.Peaking
import jp.co.draratro.mc.camera.setting.CameraSettings
import kotlinx.coroutines.flow.FlowCollector

internal class PeakingEmitter(
    private val viewFinderUiState: ViewFinderUiState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // When operator is null, the safe call skips the update and nothing here keeps the
            // value.
            viewFinderUiState.operator?.setSetting(CameraSettings.APPLY_PEAKING, Peaking.ON)
        } else {
            viewFinderUiState.operator?.setSetting(CameraSettings.APPLY_PEAKING, Peaking.OFF)
        }
    }
}
