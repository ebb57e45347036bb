/*
 * Carries a request id and passes it to onRecordFinished when invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class RecordFinishedEvent(private val requestId: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onRecordFinished(requestId)
}
