/*
 * Maps each DriveMode to its setting string: single shot, plain and HDR bursts at four speeds, and
 * two self-timer delays.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DriveMode

class IddDriveMode(val value: DriveMode) : IddSettingValue {
    /**
     * The when has no else branch, so a new DriveMode fails to compile until it is mapped; the
     * default bursts map to names with no speed suffix.
     */
    override fun toString() = when (value) {
        DriveMode.TAKE_PHOTO -> "SINGLE"
        DriveMode.BURST_SHOT_DEFAULT -> "CONTINUOUS"
        DriveMode.BURST_SHOT_HIGH_PLUS -> "CONTINUOUS_HI_PLUS"
        DriveMode.BURST_SHOT_HIGH -> "CONTINUOUS_HI"
        DriveMode.BURST_SHOT_LOW -> "CONTINUOUS_LOW"
        DriveMode.BURST_SHOT_HDR_DEFAULT -> "HDR_CONTINUOUS"
        DriveMode.BURST_SHOT_HDR_HIGH_PLUS -> "HDR_CONTINUOUS_HI_PLUS"
        DriveMode.BURST_SHOT_HDR_HIGH -> "HDR_CONTINUOUS_HI"
        DriveMode.BURST_SHOT_HDR_LOW -> "HDR_CONTINUOUS_LOW"
        DriveMode.SELF_TIMER_10SEC -> "SELF_TIMER_10_SEC"
        DriveMode.SELF_TIMER_3SEC -> "SELF_TIMER_3_SEC"
    }
}
