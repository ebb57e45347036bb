/*
 * Outside pro mode, turns touch adjust off when false arrives. True is ignored, as is any value in
 * pro mode, and capturingMode must be non-null.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class NonProTouchAdjustOffCollector(
    private val viewFinderUiState: ViewFinderUiState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val capturingMode = viewFinderUiState.cameraSettingsModel.capturingMode.value!!
        if (!capturingMode.isPro) {
            if (!value) {
                viewFinderUiState.onTouchAdjustStateChange(false)
            }
        }
    }
}
