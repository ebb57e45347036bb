/*
 * Bundles a request id, a duration, and the sound-divided and long-exposure flags, and invoking it
 * passes all four in constructor order to onExposureStarted on the listener.
 */
package jp.co.draratro.mc.camera.view

private class ExposureStartedAction(private val requestId: Int,
                                    private val duration: Int,
                                    private val isSoundDivided: Boolean,
                                    private val isLongExposure: Boolean): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onExposureStarted(requestId, duration, isSoundDivided, isLongExposure)
}
