/*
 * Builds and describes one long-time-usage guide notification event. At construction it copies
 * launcher and mode from IddContext. The action defaults to the popup and can be replaced through
 * a chainable setter. getProbeEvent turns these values into a CameraApp builder message, and
 * getProbeDump prints the same fields as plain text.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddLongTimeUsageNotificationAction
import jp.co.draratro.mc.camera.idd.value.IddMode

class IddLongTimeUsageNotificationEvent(
    override val type: String = "LONGTIME_USAGE_GUIDE_NOTIFICATION",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var action: IddLongTimeUsageNotificationAction = IddLongTimeUsageNotificationAction.POPUP_NOTIFICATION,
) : IddBaseEvent {

    /**
     * set action
     */
    fun action(action: IddLongTimeUsageNotificationAction) = apply {
        this.action = action
    }

    override fun getProbeEvent(): CameraApp.CameraAppLongTimeUsageGuideNotificationAction {
        val builder = CameraApp.CameraAppLongTimeUsageGuideNotificationAction.newBuilder()
        // Setters run in order, so if one throws, every field after it stays unset. For example, a
        // failing setMode leaves the action unset, and the message is still built.
        try {
            builder.setLaunchedBy(getProbeLaunchBy())
            builder.setMode(getCameraMode())
            builder.setAction(getProbeAction(action))
        } catch (e: Exception) {
            // Build the event with whatever fields could be set.
        }
        return builder.build()
    }

    private fun getProbeAction(action: IddLongTimeUsageNotificationAction): CameraApp.CameraAppLongTimeUsageGuideNotificationAction.NotificationAction {
        // The when is exhaustive with no else, so a new enum value must be mapped here or
        // compilation fails.
        return when (action) {
            IddLongTimeUsageNotificationAction.POPUP_NOTIFICATION ->
                CameraApp.CameraAppLongTimeUsageGuideNotificationAction.NotificationAction.NOTIFICATION_POPUP
            IddLongTimeUsageNotificationAction.TAP_NOT_SHOW_AGAIN ->
                CameraApp.CameraAppLongTimeUsageGuideNotificationAction.NotificationAction.TAP_NO_SHOW_AGAIN
            IddLongTimeUsageNotificationAction.TAP_OPEN ->
                CameraApp.CameraAppLongTimeUsageGuideNotificationAction.NotificationAction.TAP_OPEN
        }
    }

    override fun getProbeDump(): String {
        // trimMargin drops the blank first line and strips everything up to each bar, so the text
        // starts with an empty line before "IDD: start".
        return """
            |
            |IDD: start
            |IDD: type: $type
            |IDD: launchedBy: $launchedBy
            |IDD: mode: $mode
            |IDD: action: $action
            |IDD: end""".trimMargin()
    }
}
