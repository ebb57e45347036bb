/*
 * Models a QR code transition as an IDD event whose launcher and mode default from IddContext at
 * construction, and which renders either as a CameraAppQrCodeTransited probe message or as a text
 * dump.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode

/**
 * The event class of QrCode transition
 *
 * Send empty if building the probe event fails.
 * type defaults to "QR_CODE_TRANSITED".
 */

data class IddQrCodeTransitedEvent(
    override val type: String = "QR_CODE_TRANSITED",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode
) : IddBaseEvent {
    override fun getProbeEvent(): CameraApp.CameraAppQrCodeTransited {
        return try {
            val event = CameraApp.CameraAppQrCodeTransited.newBuilder()
            // Mode is the only field copied onto the message, so type and launchedBy never reach
            // the probe event.
            event.mode = getCameraMode()
            event.build()
        } catch (e: Exception) {
            CameraApp.CameraAppQrCodeTransited.newBuilder().build()
        }
    }

    /**
     * The leading newline starts the block on its own line, and launchedBy is not included.
     */
    override fun getProbeDump(): String {
        return "\n" +
            "IDD: start\n" +
            "IDD: type: $type\n" +
            "IDD: mode: $mode\n" +
            "IDD: end"
    }
}
