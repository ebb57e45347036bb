/*
 * Turns a launch trigger into a fixed label string: Wrapper holds a LaunchTrigger, and UNKNOWN
 * stands for a launch whose trigger is not known.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.LaunchTrigger
import jp.co.draratro.mc.camera.idd.core.IddString

sealed class IddLauncher : IddString {
    override fun toString(): String {
        return when (this) {
            is Wrapper -> when (value) {
                LaunchTrigger.LOCK_SCREEN -> "LOCK_SCREEN"
                LaunchTrigger.HW_CAMERA_KEY -> "HW_CAMERA_KEY"
                LaunchTrigger.HW_CAMERA_KEY_LOCK -> "HW_CAMERA_KEY_LOCK"
                LaunchTrigger.HOME -> "HOME"
                LaunchTrigger.ONE_SHOT_APP -> "ONE_SHOT_APP"
                LaunchTrigger.SAME_ACTIVITY -> "SAME_ACTIVITY"
                LaunchTrigger.VIEWER -> "VIEWER"
                LaunchTrigger.POWER_KEY_DOUBLE_TAP -> "POWER_KEY_DOUBLE_TAP"
                LaunchTrigger.SAME_ACTIVITY_MENU -> "SAME_ACTIVITY_MENU"
                else -> "OTHER"
            }
            is UNKNOWN -> LaunchTrigger.OTHER.name
        }
    }

    object UNKNOWN : IddLauncher()

    class Wrapper(val value: LaunchTrigger) : IddLauncher()
}
