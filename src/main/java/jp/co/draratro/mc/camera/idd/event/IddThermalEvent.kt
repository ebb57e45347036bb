/*
 * Records a camera thermal warning and turns it into a probe message. A caller builds an instance,
 * then calls critical, warning or extraWarning with a startup flag to choose the action. That call
 * returns the same object so it can be chained, and getProbeEvent or getProbeDump then reads the
 * stored fields. Each IddThermalEventType value maps to the probe action of the same name, and any
 * other value becomes UNKNOWN.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddThermalEventType

/**
 * The launchedBy and mode defaults are read from IddContext when the instance is built, so later
 * IddContext changes do not reach an event that already exists.
 */
data class IddThermalEvent(
    override val type: String = "THERMAL_WARNING",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var action: IddThermalEventType = IddThermalEventType.UNKNOWN,
) : IddBaseEvent {

    /**
     * Changes this instance in place instead of copying it: startup true gives FAIL_TO_START and
     * false gives FORCE_QUIT.
     */
    fun critical(startup: Boolean): IddThermalEvent {
        action = if (startup) IddThermalEventType.FAIL_TO_START else IddThermalEventType.FORCE_QUIT
        return this
    }

    /**
     * Picks the ULTRA_LOW action, with the ON_STARTUP variant when startup is true.
     */
    fun warning(startup: Boolean): IddThermalEvent {
        action = if (startup) {
            IddThermalEventType.HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP
        } else {
            IddThermalEventType.HEATED_OVER_COOLING_ULTRA_LOW
        }
        return this
    }

    /**
     * Picks the LOW action, with the ON_STARTUP variant when startup is true.
     */
    fun extraWarning(startup: Boolean): IddThermalEvent {
        action = if (startup) {
            IddThermalEventType.HEATED_OVER_COOLING_LOW_ON_STARTUP
        } else {
            IddThermalEventType.HEATED_OVER_COOLING_LOW
        }
        return this
    }

    override fun getProbeEvent(): CameraApp.CameraAppThermalWarning {
        try {
            val probeEvent = CameraApp.CameraAppThermalWarning.newBuilder()
                .setMode(getCameraMode())
                .setAction(getProbeAction(action))
                .build()
            return probeEvent
        } catch (e: Exception) { }
        return CameraApp.CameraAppThermalWarning.newBuilder().build()
    }

    override fun getProbeDump(): String {
        // Puts each field on its own "IDD: " line between start and end markers.
        return "\nIDD: start" +
            "\nIDD: type: ${type}" +
            "\nIDD: launchedBy: ${launchedBy}" +
            "\nIDD: mode: ${mode}" +
            "\nIDD: action: ${action}" +
            "\nIDD: end"
    }

    private fun getProbeAction(action: IddThermalEventType?): CameraApp.CameraAppThermalWarning.ThermalAction {
        // Both null and UNKNOWN fall to the else branch; for example, HEATED_OVER_COOLING_LOW maps
        // to the probe value with the same name.
        return when (action) {
            IddThermalEventType.FAIL_TO_START -> CameraApp.CameraAppThermalWarning.ThermalAction.FAIL_TO_START
            IddThermalEventType.FORCE_QUIT -> CameraApp.CameraAppThermalWarning.ThermalAction.FORCE_QUIT
            IddThermalEventType.HEATED_OVER_COOLING_LOW_ON_STARTUP -> CameraApp.CameraAppThermalWarning.ThermalAction.HEATED_OVER_COOLING_LOW_ON_STARTUP
            IddThermalEventType.HEATED_OVER_COOLING_LOW -> CameraApp.CameraAppThermalWarning.ThermalAction.HEATED_OVER_COOLING_LOW
            IddThermalEventType.HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP -> CameraApp.CameraAppThermalWarning.ThermalAction.HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP
            IddThermalEventType.HEATED_OVER_COOLING_ULTRA_LOW -> CameraApp.CameraAppThermalWarning.ThermalAction.HEATED_OVER_COOLING_ULTRA_LOW
            else -> CameraApp.CameraAppThermalWarning.ThermalAction.UNKNOWN
        }
    }
}
