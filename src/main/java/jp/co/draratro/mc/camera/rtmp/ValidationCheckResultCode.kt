/*
 * Outcomes of a live stream check, delivered through YouTubeCheckEventStatusCallback.
 */
package jp.co.draratro.mc.camera.rtmp

enum class ValidationCheckResultCode {
    RESULT_STREAM_VALID,
    RESULT_STREAM_INVALID,
    RESULT_AUTH_ERROR
    ;
}
