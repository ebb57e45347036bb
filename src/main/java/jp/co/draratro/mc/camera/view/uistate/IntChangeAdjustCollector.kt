/*
 * Int counterpart of the float collector. Outside pro mode, any value other than 0, null included,
 * seen while itemAlpha is 0f turns touch adjust on and then raises OnAdjustFinderItem;
 * capturingMode must be non-null.
 */
package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

internal class IntChangeAdjustCollector(
    private val viewFinderUiState: ViewFinderUiState
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val capturingMode = viewFinderUiState.cameraSettingsModel.capturingMode.value!!
        if (!capturingMode.isPro && value != 0 && viewFinderUiState.itemAlpha.value == 0f) {
            viewFinderUiState.onTouchAdjustStateChange(true)
            viewFinderUiState.occurEvent(FinderEvent.OnAdjustFinderItem)
        }
    }
}
