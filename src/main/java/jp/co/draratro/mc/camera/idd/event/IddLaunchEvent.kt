/*
 * Builds a camera-launch telemetry event and turns it into a CameraAppLaunched probe message or a
 * text dump. Each constructor default reads IddContext or the shared companion state at the moment
 * of construction. Callers therefore set bootUpInCold, highTemperature and batteryChangedReceiver,
 * and call resetBootUpTimeMillis, before creating an event.
 */
package jp.co.draratro.mc.camera.idd.event

import android.os.SystemClock
import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddThermalStatus
import jp.co.draratro.mc.camera.systemmonitor.BatteryChangedReceiver

data class IddLaunchEvent(
    override val type: String = "LAUNCH",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var isColdBoot: Boolean = bootUpInCold,
    var time: Int = (SystemClock.uptimeMillis() - bootUpTimeMillis).toInt(),
    var thermalStatus: IddThermalStatus = toThermalStatus(),
    var batteryLevel: Int = batteryChangedReceiver?.batteryLevel ?: 0
) : IddBaseEvent {

    // Launch state shared by all launch events, used for the default values above.
    companion object Context {
        var bootUpInCold = true
        /**
         * Set when the companion is first initialised, and used as the baseline until
         * resetBootUpTimeMillis runs.
         */
        var bootUpTimeMillis = SystemClock.uptimeMillis()
        var highTemperature = false
        var batteryChangedReceiver: BatteryChangedReceiver? = null

        fun resetBootUpTimeMillis() {
            bootUpTimeMillis = SystemClock.uptimeMillis()
        }
        /**
         * Maps the single highTemperature flag to a status, so only NORMAL or HIGH can come from
         * the default.
         */
        private fun toThermalStatus(): IddThermalStatus {
            return if (highTemperature) IddThermalStatus.HIGH else IddThermalStatus.NORMAL
        }
    }

    override fun getProbeEvent(): CameraApp.CameraAppLaunched {
        return try {
            CameraApp.CameraAppLaunched.newBuilder()
                .setLaunchedBy(getProbeLaunchBy())
                .setMode(getCameraMode())
                .setIsColdBoot(isColdBoot)
                .setTime(time)
                .setThermalStatus(getCameraThermalStatus(thermalStatus))
                .setBatteryLevel(batteryLevel)
                .setTalkback(getProbeTalkBack())
                .build()
        } catch (e: Exception) {
            // If anything fails while filling the builder, an empty message with the builder's
            // defaults is returned instead of throwing.
            CameraApp.CameraAppLaunched.newBuilder().build()
        }
    }

    override fun getProbeDump(): String {
        return "\nIDD: start" +
                "\nIDD: type: $type" +
                "\nIDD: launchedBy: $launchedBy" +
                "\nIDD: mode: $mode" +
                "\nIDD: isColdBoot: $isColdBoot" +
                "\nIDD: time: $time" +
                "\nIDD: thermalStatus: $thermalStatus" +
                "\nIDD: batteryLevel: $batteryLevel" +
                "\nIDD: talkBack: ${getProbeTalkBack()}" +
                "\nIDD: end"
    }

    private fun getCameraThermalStatus(status: IddThermalStatus): CameraApp.CameraAppLaunched.ThermalStatus {
        return when (status) {
            IddThermalStatus.NORMAL -> CameraApp.CameraAppLaunched.ThermalStatus.NORMAL
            IddThermalStatus.HIGH -> CameraApp.CameraAppLaunched.ThermalStatus.HIGH
            else -> CameraApp.CameraAppLaunched.ThermalStatus.NORMAL
        }
    }
}
