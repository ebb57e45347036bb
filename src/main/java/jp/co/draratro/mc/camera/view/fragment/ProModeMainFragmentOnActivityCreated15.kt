package jp.co.draratro.mc.camera.view.fragment

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

/**
 * Returns Pair CaptureMode and LayoutOrientation
 *
 * @return Pair of CaptureMode and LayoutOrientation
 */
internal object ProModeMainFragmentOnActivityCreated15 :
    Function2<CapturingMode?, LayoutOrientation, Pair<CapturingMode?, LayoutOrientation>> {
    /**
     * The mode may be null but the orientation may not; both pass through in argument order.
     */
    override operator fun invoke(
            mode: CapturingMode?,
            layoutOrientation: LayoutOrientation
    ) = Pair(mode, layoutOrientation)
}
