/*
 * Builds CameraSettingsHolder objects for the memory recall screens. Both lambdas build a new
 * holder on every call. When isSaveMemoryRecall is true, they use the current settings. Otherwise,
 * they use a memory recall mode.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.viewmodel

import androidx.lifecycle.ViewModel
import jp.co.draratro.mc.camera.configuration.parameters.MrMode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings

class MemoryRecallViewModel : ViewModel() {
    /**
     * Both lambdas read this flag when they are called, so changing it affects later calls.
     */
    var isSaveMemoryRecall = false

    val holder: () -> CameraSettingsHolder = {
        val proSetting = CameraProSetting.getInstance()
        if (isSaveMemoryRecall) {
            proSetting.createCameraSettingsHolder()
        } else {
            // The mode comes from the stored memory recall data, not from a page label.
            val mrData = proSetting.get(CommonSettings.MEMORY_RECALL_DATA)
            proSetting.createCameraSettingsHolder(mrData.getMrMode())
        }
    }

    val mrOriginHolder: (Int) -> CameraSettingsHolder = { label: Int ->
        val proSetting = CameraProSetting.getInstance()
        if (isSaveMemoryRecall) {
            proSetting.createCameraSettingsHolder()
        } else {
            // Label is used as an index into MrMode.values(); with N values, only 0 to N-1 pass,
            // so label N throws.
            if (label < 0 || label >= MrMode.values().size) {
                throw IndexOutOfBoundsException()
            }
            proSetting.createCameraSettingsHolder(MrMode.values()[label])
        }
    }
}
