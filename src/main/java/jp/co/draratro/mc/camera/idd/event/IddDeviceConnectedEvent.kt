/*
 * Packages a device-connected report as a probe message and as a multi-line text dump. The
 * launcher and mode default to the current IddContext values, and the accessory defaults to
 * UNKNOWN. Callers may chain accessary() before calling getProbeEvent() or getProbeDump().
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDeviceConnected
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode

class IddDeviceConnectedEvent(
    override val type: String = "DEVICE_CONNECTED",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,

    var accessary: IddAccessaryType = IddAccessaryType.UNKNOWN
) : IddBaseEvent {
    override fun getProbeEvent(): CameraAppDeviceConnected {
        return try {
            CameraAppDeviceConnected.newBuilder()
                .setMode(getCameraMode())
                .setAccessary(getProbeDeviceConnected(accessary))
                .build()
        } catch (e: Exception) {
            // If building fails with any exception, an empty message with no fields set is
            // returned and the error is not propagated.
            CameraAppDeviceConnected.newBuilder().build()
        }
    }

    override fun getProbeDump(): String {
        return "\nIDD: start" +
                "\nIDD: type: ${type}" +
                "\nIDD: mode: ${mode}" +
                "\nIDD: accessary: ${accessary}" +
                "\nIDD: end"
    }

    // Any accessory other than the BT commander is reported as an external display.
    private fun getProbeDeviceConnected(accessaryType: IddAccessaryType) = when (accessaryType) {
        IddAccessaryType.BT_COMMANDER -> CameraAppDeviceConnected.Accessary.BT_COMMANDER
        else -> CameraAppDeviceConnected.Accessary.EXTERNAL_DISPLAY
    }

    /**
     * Returns this same instance, so the setter can be chained.
     */
    fun accessary(value: IddAccessaryType) = apply {
        this.accessary = value
    }
}
