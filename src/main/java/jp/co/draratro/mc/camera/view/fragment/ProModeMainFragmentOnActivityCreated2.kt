package jp.co.draratro.mc.camera.view.fragment

/**
 * True will be returned ONLY when the first flag is false, the second is true
 * and the third is false.
 */
internal object ProModeMainFragmentOnActivityCreated2 :
    Function3<Boolean, Boolean, Boolean, Boolean> {
    /**
     * Of the eight flag combinations, exactly one (false, true, false) yields true.
     */
    override operator fun invoke(
        first: Boolean,
        second: Boolean,
        third: Boolean
    ): Boolean = !first && second && !third
}
