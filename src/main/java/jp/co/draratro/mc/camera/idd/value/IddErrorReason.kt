package jp.co.draratro.mc.camera.idd.value

/**
 * Value of the error_reason parameter.
 */
enum class IddErrorReason {
    /** Launch resume timeout */
    LAUNCH_RESUME_TIMEOUT,

    /** Switching resume timeout. */
    SWITCH_RESUME_TIMEOUT,

    /** Recording error. */
    RECORDING_ERROR,

    /** Device error. */
    DEVICE_ERROR,

    /** Unknown error. */
    UNKNOWN
}
