/*
 * Holds a request id and a burst count, and passes both in that order to onBurstShutterAction when
 * applied to a listener.
 */
package jp.co.draratro.mc.camera.view

private class BurstShutterAction(private val requestId: Int,
                                 private val burstCount: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onBurstShutterAction(requestId, burstCount)
}
