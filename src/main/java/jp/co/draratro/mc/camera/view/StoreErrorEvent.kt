/*
 * Carries a request id and passes it to onStoreError when invoked with a listener.
 */
package jp.co.draratro.mc.camera.view

internal class StoreErrorEvent(private val requestId: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onStoreError(requestId)
}
