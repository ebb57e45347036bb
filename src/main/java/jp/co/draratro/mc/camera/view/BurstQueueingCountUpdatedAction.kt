/*
 * Stores a queueing count and passes that number unchanged to onBurstQueueingCountUpdated on the
 * listener it is applied to.
 */
package jp.co.draratro.mc.camera.view

private class BurstQueueingCountUpdatedAction(private val queueingCount: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onBurstQueueingCountUpdated(queueingCount)
}
