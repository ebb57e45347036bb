/*
 * Connects the level meter UI state to the horizontal level meter view for as long as the
 * binding's lifecycle owner lives. Construction registers the binder as a lifecycle observer, so
 * the binding needs a lifecycle owner before it is built. On create, three LiveData values are
 * observed: visibility enables or disables the view, and spirit-level events feed orientation,
 * pitch and roll into it. The monitoring flag is turned back into start or stop requests on the
 * same UI state.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBinding
import jp.co.draratro.mc.camera.view.HorizontalLevelMeterView
import jp.co.draratro.mc.camera.view.uistate.LevelMeterUiState

/**
 * ViewBinder for [LevelMeterUiState].
 */
class LevelMeterViewBinder(
    private val binding: HorizontalLevelMeterBinding,
    private val levelMeterUiState: LevelMeterUiState
) : DefaultLifecycleObserver {

    /**
     * Read through the binding on each access, so a missing lifecycle owner throws here rather
     * than returning null.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val levelMeter: HorizontalLevelMeterView
        get() = binding.root as HorizontalLevelMeterView

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        levelMeterUiState.isLevelMeterVisible.observe(lifecycleOwner) {
            if (it) {
                levelMeter.enable()
            } else {
                levelMeter.disable()
            }
        }

        levelMeterUiState.onSpiritLevelChangedEvent.observe(lifecycleOwner) { spiritLevelInfo ->
            levelMeter.onSpiritLevelChanged(spiritLevelInfo.orientation, spiritLevelInfo.pitch, spiritLevelInfo.roll)
        }

        levelMeterUiState.isSpiritLevelMonitoringOn.observe(lifecycleOwner) {
            if (it) {
                levelMeterUiState.requestStartSpiritLevelMonitoring()
            } else {
                levelMeterUiState.requestStopSpiritLevelMonitoring()
            }
        }
    }
}
