/*
 * Holds the outcome of a white balance custom operation and, when invoked on a
 * CameraEventListener, passes all five values unchanged to onWbCustomFinished.
 */
package jp.co.draratro.mc.camera.view

/**
 * Event on white balance custom operation finishes.
 */
internal class OnWbCustomFinished(
    private val result: Int,
    private val ratio: IntArray,
    private val temperature: Float?,
    private val gm: Float?,
    private val whiteBalance: String?,
) : (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) {
        listener.onWbCustomFinished(result, ratio, temperature, gm, whiteBalance)
    }
}
