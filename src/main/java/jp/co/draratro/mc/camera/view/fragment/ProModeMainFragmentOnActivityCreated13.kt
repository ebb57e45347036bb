package jp.co.draratro.mc.camera.view.fragment

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

/**
 * Create Pair of CapturingMode and the given flag
 *
 * @return Pair of CapturingMode and the flag
 */
internal object ProModeMainFragmentOnActivityCreated13 :
        Function2<CapturingMode?, Boolean?, Pair<CapturingMode?, Boolean?>> {
    /**
     * Either element may be null; both pass through unchanged.
     */
    override operator fun invoke(mode: CapturingMode?, value: Boolean?) = Pair(mode, value)
}
