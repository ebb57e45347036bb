/*
 * Picks the drawable for the learn-more info icon: the selected variant while the popup info is
 * visible, the plain one otherwise.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.R

internal object PopupMenuInfoSrc : Function1<Boolean, Int> {
    override fun invoke(
        isPopupMenuInfoVisible: Boolean,
    ) = if (isPopupMenuInfoVisible) R.drawable.camera_learn_more_i_selected_icn else R.drawable.camera_learn_more_i_icn
}
