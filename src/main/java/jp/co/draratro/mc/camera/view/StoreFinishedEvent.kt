/*
 * Pairs a request id with its StoreDataResult and passes both, id first, to onStoreFinished of the
 * listener it is invoked with.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.mediasaving.StoreDataResult

internal class StoreFinishedEvent(private val requestId: Int, private val result: StoreDataResult) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onStoreFinished(requestId, result)
}
