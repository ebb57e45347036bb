/*
 * Bundles the ss, iso and ev values and forwards them in that order to onSsIsoEvDetected.
 */
package jp.co.draratro.mc.camera.view

internal class SsIsoEvDetectedEvent(private val ss: Long, private val iso: Int, private val ev: Int) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onSsIsoEvDetected(ss, iso, ev)
}
