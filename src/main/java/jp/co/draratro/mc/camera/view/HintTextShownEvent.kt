/*
 * Holds a hint text content and, when invoked with a listener, reports it through onHintTextShown.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.view.hint.HintTextContent

internal class HintTextShownEvent(private val content: HintTextContent) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onHintTextShown(content)
}
