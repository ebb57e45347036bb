/*
 * Describes one opening of the recommended settings menu and converts it into a CameraApp probe
 * message or a text dump. Launcher and mode come from IddContext when the event is built, and the
 * origin defaults to NOTIFICATION.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddRecommendedMenu

class IddLaunchRecommendedSettingsMenuEvent(
    override val type: String = "LAUNCH_RECOMMENDED_SETTINGS_MENU",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var from: IddRecommendedMenu.LaunchedFrom = IddRecommendedMenu.LaunchedFrom.NOTIFICATION
) : IddBaseEvent {

    /**
     * Changes this event in place and returns it, so it can be chained after the constructor.
     */
    fun from(from: IddRecommendedMenu.LaunchedFrom): IddLaunchRecommendedSettingsMenuEvent {
        this.from = from
        return this
    }

    override fun getProbeEvent(): CameraApp.CameraAppLongTimeUsageGuideShowed {
        val event = CameraApp.CameraAppLongTimeUsageGuideShowed.newBuilder()
        // Any exception is ignored, so build() still runs with the fields set before the failure.
        try {
            event.apply {
                launchedBy = getProbeLaunchBy()
                mode = getCameraMode()
                // The qualified this reads the event's origin, because a plain from inside apply
                // resolves to the builder's field.
                from = getProbeFrom(this@IddLaunchRecommendedSettingsMenuEvent.from)
            }
        } catch (e: Exception) {
        }
        return event.build()
    }

    private fun getProbeFrom(from: IddRecommendedMenu.LaunchedFrom): CameraApp.CameraAppLongTimeUsageGuideShowed.ShowFrom {
        // The when has no else, so a new LaunchedFrom value fails to compile until it is mapped
        // here.
        return when (from) {
            IddRecommendedMenu.LaunchedFrom.NOTIFICATION -> CameraApp.CameraAppLongTimeUsageGuideShowed.ShowFrom.NOTIFICATION
            IddRecommendedMenu.LaunchedFrom.MENU -> CameraApp.CameraAppLongTimeUsageGuideShowed.ShowFrom.MENU
        }
    }

    override fun getProbeDump(): String {
        return StringBuilder().apply {
            append("\nIDD: start")
            append("\nIDD: type: $type")
            append("\nIDD: launchedBy: $launchedBy")
            append("\nIDD: mode: $mode")
            append("\nIDD: from: $from")
            append("\nIDD: end")
        }.toString()
    }
}
