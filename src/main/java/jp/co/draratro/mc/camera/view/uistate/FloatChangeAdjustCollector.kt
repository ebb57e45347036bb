/*
 * Reacts to float changes. Outside pro mode, any value other than 0f, null included, seen while
 * itemAlpha is 0f turns touch adjust on and then raises OnAdjustFinderItem.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class FloatChangeAdjustCollector(
    private val viewFinderUiState: ViewFinderUiState
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        val capturingMode = viewFinderUiState.cameraSettingsModel.capturingMode.value!!
        if (!capturingMode.isPro && value != 0f && viewFinderUiState.itemAlpha.value == 0f) {
            viewFinderUiState.onTouchAdjustStateChange(true)
            viewFinderUiState.occurEvent(FinderEvent.OnAdjustFinderItem)
        }
    }
}
