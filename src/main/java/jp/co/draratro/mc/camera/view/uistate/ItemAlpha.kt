/*
 * Picks an item's alpha: in ItemShowState, 0.4 if transparent, else 1.0; in any other state, 0.4
 * when enabled, otherwise 0.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object ItemAlpha : (BasicFinderUiState, Boolean) -> Float {
    override fun invoke(basicFinderUiState: BasicFinderUiState, isItemEnable: Boolean): Float {
        return when (basicFinderUiState) {
            is BasicFinderUiState.ItemShowState -> if (basicFinderUiState.isTransparent) 0.4f else 1.0f
            else -> if (isItemEnable) 0.4f else 0.0f
        }
    }
}
