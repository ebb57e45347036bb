/*
 * Carries a request id and passes it to onRecordRequested when invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class RecordRequestedEvent(private val requestId: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onRecordRequested(requestId)
}
