/*
 * Describes a camera-not-available error as a mutable event, then turns it into a
 * CameraAppCameraNotAvailable probe message or a text dump. Launcher and mode default to the
 * IddContext values current when the object is built. The action, reason and camera setters return
 * the same instance, so a caller can chain them before calling getProbeEvent, which maps the local
 * enums to probe enums.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType
import java.util.EnumSet
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.idd.value.IddErrorReason
import jp.co.draratro.mc.camera.idd.value.IddErrorType
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode

/**
 * Entity class of CAMERA_NOT_AVAILABLE
 * @param type Event Type
 * @param launchedBy App Launcher
 * @param mode Shooting mode
 * @param action Error type
 * @param reason Error reason
 * @param isCameraAvailable Enable to capture(TELE/WIDE/ULTRA_WIDE)
 */
data class IddErrorEvent(
    override val type: String = "CAMERA_NOT_AVAILABLE",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var action: IddErrorType = IddErrorType.OTHER,
    var reason: IddErrorReason = IddErrorReason.UNKNOWN,
    var isCameraAvailable: Boolean = false
) : IddBaseEvent {

    /**
     * Returns this so calls chain, e.g.
     * IddErrorEvent().action(FAILED_TO_OPEN).reason(RECORDING_ERROR).camera(id).
     */
    fun action(value: IddErrorType): IddErrorEvent {
        action = value
        return this
    }

    fun reason(value: IddErrorReason): IddErrorEvent {
        reason = value
        return this
    }

    fun camera(value: CameraId): IddErrorEvent {
        // Each call overwrites the flag: camera(TELE) gives true, and a later call with an id
        // outside the set turns it back to false.
        isCameraAvailable = AVAILABLE_CAMERA_ID.contains(value)
        return this
    }

    override fun getProbeEvent(): CameraAppCameraNotAvailable {
        // If any step throws, the catch returns a message built from an empty builder, so none of
        // these fields are set on it.
        return try {
            CameraAppCameraNotAvailable.newBuilder().apply {
                launchedBy = this@IddErrorEvent.getProbeLaunchBy()
                mode = this@IddErrorEvent.getCameraMode()
                // The this@IddErrorEvent labels are needed because, inside apply, bare names such
                // as action and reason resolve to the builder's own properties.
                action = this@IddErrorEvent.getProbeAction(this@IddErrorEvent.action)
                reason = this@IddErrorEvent.getProbeReason(this@IddErrorEvent.reason)
                isCameraAvailable = this@IddErrorEvent.isCameraAvailable
            }.build()
        } catch (e: Exception) {
            CameraAppCameraNotAvailable.newBuilder().build()
        }
    }

    override fun getProbeDump(): String {
        // Every line of the dump begins with a newline and the "IDD:" prefix, framed by start and
        // end markers.
        return "\nIDD: start" +
                "\nIDD: type: $type" +
                "\nIDD: launchedBy: $launchedBy" +
                "\nIDD: mode: $mode" +
                "\nIDD: action: $action" +
                "\nIDD: reason: $reason" +
                "\nIDD: isCameraAvailable: $isCameraAvailable" +
                "\nIDD: end"
    }

    /**
     * Any value not listed, including the default OTHER, falls to ErrorType.OTHER.
     */
    private fun getProbeAction(action: IddErrorType): ErrorType {
        return when (action) {
            IddErrorType.FAILED_TO_OPEN -> ErrorType.FAILED_TO_OPEN
            IddErrorType.ERROR_CAMERA_DEVICE -> ErrorType.ERROR_CAMERA_DEVICE
            IddErrorType.ERROR_CAMERA_DISABLED -> ErrorType.ERROR_CAMERA_DISABLED
            IddErrorType.ERROR_CAMERA_IN_USE -> ErrorType.ERROR_CAMERA_IN_USE
            IddErrorType.ERROR_CAMERA_SERVICE -> ErrorType.ERROR_CAMERA_SERVICE
            IddErrorType.ERROR_MAX_CAMERAS_IN_USE -> ErrorType.ERROR_MAX_CAMERAS_IN_USE
            IddErrorType.ERROR_ON_CAMERA_DISCONNECTION -> ErrorType.ERROR_ON_CAMERA_DISCONNECTION
            IddErrorType.ERROR_ON_CAPTURE_FAILED -> ErrorType.ERROR_ON_CAPTURE_FAILED
            IddErrorType.ERROR_ON_CONFIGURE_FAILED -> ErrorType.ERROR_ON_CONFIGURE_FAILED
            else -> ErrorType.OTHER
        }
    }

    /**
     * Unlisted reasons, including the default UNKNOWN, map to ErrorReason.UNKNOWN.
     */
    private fun getProbeReason(reason: IddErrorReason): ErrorReason {
        return when (reason) {
            IddErrorReason.LAUNCH_RESUME_TIMEOUT -> ErrorReason.LAUNCH_RESUME_TIMEOUT
            IddErrorReason.SWITCH_RESUME_TIMEOUT -> ErrorReason.SWITCH_RESUME_TIMEOUT
            IddErrorReason.RECORDING_ERROR -> ErrorReason.RECORDING_ERROR
            else -> ErrorReason.UNKNOWN
        }
    }

    companion object {
        /**
         * Only these three ids count as available for capture in camera().
         */
        private val AVAILABLE_CAMERA_ID =
            EnumSet.of(CameraId.TELE, CameraId.WIDE, CameraId.ULTRA_WIDE)
    }
}
