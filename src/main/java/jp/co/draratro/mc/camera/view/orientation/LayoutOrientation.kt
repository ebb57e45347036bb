package jp.co.draratro.mc.camera.view.orientation

/**
 * View orientation
 */
enum class LayoutOrientation {
    PORTRAIT,
    LANDSCAPE,
    REVERSE_PORTRAIT,
    REVERSE_LANDSCAPE;

    /**
     * @return true if current orientation is [LayoutOrientation.PORTRAIT] or [LayoutOrientation.REVERSE_PORTRAIT].
     */
    fun isPortrait(): Boolean {
        // Reverse portrait counts too, so a 180-degree flip still reads as portrait.
        return this == PORTRAIT || this == REVERSE_PORTRAIT
    }

}
