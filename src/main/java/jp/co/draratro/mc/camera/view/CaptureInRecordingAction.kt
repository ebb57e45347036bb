/*
 * Stateless singleton whose invocation calls onCaptureInRecording on the given listener.
 */
package jp.co.draratro.mc.camera.view

private object CaptureInRecordingAction: (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onCaptureInRecording()
}
