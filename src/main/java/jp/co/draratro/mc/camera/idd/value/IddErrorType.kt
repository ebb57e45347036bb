package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.device.CameraDeviceHandler

/**
 * Value of the error_type parameter.
 */
enum class IddErrorType {
    /** Failed to open. */
    FAILED_TO_OPEN,

    /** Other error. */
    OTHER,

    /** Error of the camera device. */
    ERROR_CAMERA_DEVICE,

    /** Camera is disabled. */
    ERROR_CAMERA_DISABLED,

    /** Camera device is in use. */
    ERROR_CAMERA_IN_USE,

    /** Error of the camera service. */
    ERROR_CAMERA_SERVICE,

    /** Error reply value indicating that the number of available camera devices has been exceeded */
    ERROR_MAX_CAMERAS_IN_USE,

    /** Error reply value indicating that the camera device has been disconnected. */
    ERROR_ON_CAMERA_DISCONNECTION,

    /** Error reply value indicating that capture has failed. */
    ERROR_ON_CAPTURE_FAILED,

    /** Error reply value indicating that configuring the capture session has failed. */
    ERROR_ON_CONFIGURE_FAILED;

    companion object {

        /**
         * [CameraDeviceHandler.ErrorReason] to [jp.co.draratro.mc.camera.idd.value.IddErrorType] translation.
         */
        @JvmStatic
        fun valueOf(value: CameraDeviceHandler.ErrorReason): IddErrorType {

            // There is no else branch, so a new ErrorReason constant will not compile until it is
            // mapped here.
            return when(value){
                CameraDeviceHandler.ErrorReason.ERROR_CAMERA_DEVICES -> ERROR_CAMERA_DEVICE
                CameraDeviceHandler.ErrorReason.ERROR_CAMERA_DISABLED -> ERROR_CAMERA_DISABLED
                CameraDeviceHandler.ErrorReason.ERROR_CAMERA_IN_USE -> ERROR_CAMERA_IN_USE
                CameraDeviceHandler.ErrorReason.ERROR_CAMERA_SERVICE -> ERROR_CAMERA_SERVICE
                CameraDeviceHandler.ErrorReason.ERROR_MAX_CAMERAS_IN_USE -> ERROR_MAX_CAMERAS_IN_USE
                CameraDeviceHandler.ErrorReason.ERROR_UNKNOWN -> OTHER
            }
        }
    }
}
