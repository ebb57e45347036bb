/*
 * Reads a capturing mode's isBokeh flag as a reusable singleton function object.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

internal object CameraSettingsModelIsBokehLambda : (CapturingMode) -> Boolean {
    override fun invoke(mode: CapturingMode): Boolean = mode.isBokeh
}
