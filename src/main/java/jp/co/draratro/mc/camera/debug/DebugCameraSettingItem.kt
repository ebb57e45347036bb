/*
 * One row of the debug settings list; type holds one of the constants below and decides which
 * optional field the adapter reads: categoryString for a group header, otherwise item,
 * capturingMode, cameraId or displayMode.
 */
package jp.co.draratro.mc.camera.debug

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem

data class DebugCameraSettingItem(val type: Int,
                                  val categoryString: String,
                                  val item: CameraSettingItem? = null,
                                  val capturingMode: CapturingMode? = null,
                                  val cameraId: CameraInfo.CameraId? = null,
                                  val displayMode: DisplayMode? = null) {
    /**
     * In the adapter, GROUP is the only header type, and any value other than the three named
     * modes is bound as a setting item.
     */
    companion object {
        const val GROUP = 0
        const val SETTING_ITEM = 1
        const val CAPTURING_MODE = 2
        const val CAMERA_ID = 3
        const val DISPLAY_MODE = 4
    }
}
