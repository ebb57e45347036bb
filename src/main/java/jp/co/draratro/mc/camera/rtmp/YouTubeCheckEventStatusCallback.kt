/*
 * Receives the code that a live event status check produces.
 */
package jp.co.draratro.mc.camera.rtmp

interface YouTubeCheckEventStatusCallback {
    fun onResult(result: ValidationCheckResultCode)
}
