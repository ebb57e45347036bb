/*
 * Chooses the string resource shown for the shutter speed value.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.util.ResourceConvertUtils

internal object SsValueStringResId : (ShutterSpeed, Long) -> Int {
    override fun invoke(shutterSpeed: ShutterSpeed, exposureTime: Long): Int {
        // The exposure time is divided by 1000 before conversion, so 8000000 becomes 8000; manual
        // speeds use their own textId.
        return when {
            // In auto mode, show the current exposure time.
            shutterSpeed.isAuto -> ResourceConvertUtils.convertSs(
                exposureTime / 1000
            )
            else -> shutterSpeed.textId
        }
    }
}
