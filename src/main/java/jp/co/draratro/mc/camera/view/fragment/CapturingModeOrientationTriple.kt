/*
 * Packs a capturing mode, an external display flag and a layout orientation into one Triple, in
 * that order, so they move as a single value.
 */
package jp.co.draratro.mc.camera.view.fragment

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

internal class CapturingModeOrientationTriple : (CapturingMode?, Boolean, LayoutOrientation) -> Triple<CapturingMode?, Boolean, LayoutOrientation> {
    /**
     * A null capturing mode is kept as null in the result.
     */
    override fun invoke(capturingMode: CapturingMode?, isExternalDisplayActive: Boolean, layoutOrientation: LayoutOrientation): Triple<CapturingMode?, Boolean, LayoutOrientation> {
        return Triple(capturingMode, isExternalDisplayActive, layoutOrientation)
    }
}
