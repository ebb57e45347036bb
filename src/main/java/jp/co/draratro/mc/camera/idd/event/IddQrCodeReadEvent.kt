/*
 * Records a QR-code read for the camera's IDD probe. Launcher and mode default to the values in
 * IddContext at the moment each event is constructed. The QR type is set afterwards through
 * qrType, then getProbeEvent converts the fields into a CameraAppQrCodeRead message and
 * getProbeDump renders them as text.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppQrCodeRead
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddQrType

data class IddQrCodeReadEvent(
    override val type: String = "QR_CODE_READ",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var qrType: IddQrType = IddQrType.OTHER
): IddBaseEvent
{
    // Returns this same event, so the setter can be chained right after construction.
    fun qrType(type: IddQrType) = apply {
        qrType = type
    }

    override fun getProbeEvent(): CameraAppQrCodeRead
    {
        // Any exception while building yields an empty message instead of propagating, leaving its
        // mode and QR type unset.
        return try {
            val builder = CameraAppQrCodeRead.newBuilder()
            builder.setMode(getCameraMode())
            builder.setQrType(getProbeQrType(qrType))
            builder.build()
        } catch (e: Exception) {
            CameraAppQrCodeRead.newBuilder().build()
        }
    }

    // Prints type, mode and qrType between start and end markers; launchedBy is left out.
    override fun getProbeDump(): String
    {
        return "\nIDD: start\n" +
                "IDD: type: $type\n" +
                "IDD: mode: $mode\n" +
                "IDD: qrType: $qrType\n" +
                "IDD: end"
    }

    // Every IddQrType without its own branch, OTHER included, maps to QrType.OTHER.
    private fun getProbeQrType(qrType: IddQrType): CameraAppQrCodeRead.QrType
    {
        return when (qrType) {
            IddQrType.URL -> CameraAppQrCodeRead.QrType.URL
            IddQrType.WIFI -> CameraAppQrCodeRead.QrType.WIFI
            IddQrType.MATTER -> CameraAppQrCodeRead.QrType.MATTER
            IddQrType.MATTER_GMS_FAILED -> CameraAppQrCodeRead.QrType.MATTER_GMS_FAILED
            else -> CameraAppQrCodeRead.QrType.OTHER
        }
    }
}
