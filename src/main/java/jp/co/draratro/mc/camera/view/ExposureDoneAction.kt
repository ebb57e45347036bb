/*
 * Wraps a request id and delivers it to onExposureDone on the invoked listener.
 */
package jp.co.draratro.mc.camera.view

private class ExposureDoneAction(private val requestId: Int): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onExposureDone(requestId)
}
