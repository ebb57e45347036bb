/*
 * Wraps a FocusMagnificationResult from CaptureResultNotifier, so that invoking it on a listener
 * delivers that result object through onFocusMagnificationResultChanged.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.device.CaptureResultNotifier

private class FocusMagnificationResultChangedAction(private val result: CaptureResultNotifier.FocusMagnificationResult): (CameraEventListener) -> Unit {
    override fun invoke(listener: CameraEventListener) = listener.onFocusMagnificationResultChanged(result)
}
