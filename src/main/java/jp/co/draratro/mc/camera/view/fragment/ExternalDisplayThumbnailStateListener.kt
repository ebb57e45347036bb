/*
 * Implements the content pallet thumbnail listener with no behaviour, so both thumbnail creation
 * and thumbnail clicks are ignored; only code in this module can construct it.
 */
package jp.co.draratro.mc.camera.view.fragment

import jp.co.draratro.mc.camera.view.contentsview.ContentPallet
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ExternalDisplayThumbnailStateListener internal constructor() : ContentPallet.ThumbnailStateListener {
    override fun onThumbnailCreated(content: Content) {
        // Do Nothing.
    }

    override fun onThumbnailClicked(content: Content) {
        // Do Nothing.
    }
}
