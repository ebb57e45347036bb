/*
 * Carries a duration in milliseconds and passes it to onRecordingProgress when invoked with a
 * listener.
 */
package jp.co.draratro.mc.camera.view

internal class RecordingProgressEvent(private val durationMs: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onRecordingProgress(durationMs)
}
