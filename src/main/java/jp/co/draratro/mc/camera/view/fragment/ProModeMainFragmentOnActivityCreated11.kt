package jp.co.draratro.mc.camera.view.fragment

import kotlin.Triple

/**
 * Combines three flags into a [Triple].
 *
 * @return Triple of the given flags
 */
internal object ProModeMainFragmentOnActivityCreated11 : Function3<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> {
    /**
     * Packs the three flags unchanged, keeping the argument order in the Triple.
     */
    override operator fun invoke(first: Boolean, second: Boolean, third: Boolean): Triple<Boolean, Boolean, Boolean> {
        return Triple(first, second, third)
    }
}
