/*
 * A process-wide singleton holds the current launcher, mode and camera id. New events copy
 * launcher and mode as defaults when constructed, so these must be set first. Every setter returns
 * the object so calls can be chained.
 */
package jp.co.draratro.mc.camera.idd.event

import jp.co.draratro.mc.camera.LaunchTrigger
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode

object IddContext {
    var launchedBy: IddLauncher = IddLauncher.UNKNOWN
    var mode: IddMode = IddMode.UNKNOWN
    var cameraId: CameraInfo.CameraId = CameraInfo.CameraId.BACK

    /**
     * Wraps the trigger in IddLauncher.Wrapper, replacing the UNKNOWN default.
     */
    fun launchedBy(value: LaunchTrigger): IddContext {
        this.launchedBy = IddLauncher.Wrapper(value)
        return this
    }

    fun mode(value: CapturingMode): IddContext {
        this.mode = IddMode.Wrapper(value)
        return this
    }

    fun mode(value: IddMode): IddContext {
        this.mode = value
        return this
    }

    fun cameraId(value: CameraInfo.CameraId): IddContext {
        this.cameraId = value
        return this
    }
}
