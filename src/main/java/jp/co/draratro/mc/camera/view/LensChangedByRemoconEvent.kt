/*
 * A stateless singleton, so one instance serves every dispatch; invoking it calls
 * onLensChangedByRemocon.
 */
package jp.co.draratro.mc.camera.view

internal object LensChangedByRemoconEvent : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onLensChangedByRemocon()
}
