/*
 * Lists what can cover the camera preview: a bitmap copied from the previous camera's preview with
 * the new preview's size, a black cover, a pending request holding only the target size, or
 * nothing.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Bitmap
import android.util.Size

sealed interface PreviewCoverState {
    /**
     * Defaults to true, so FakeRequested and Invisible leave the preview shown.
     */
    val previewVisible: Boolean
        get() = true

    /**
     * comment:
     * - copiedPreview: 이전 카메라의 프리뷰를 copy 한 Bitmap.
     * - targetPreviewSize: 새롭게 오픈할(현재) 프리뷰의 Size.
     */
    data class FakeInitial(
        val copiedPreview: Bitmap,
        val targetPreviewSize: Size,
    ) : PreviewCoverState {
        /**
         * Declared in the class body, so it starts false and is left out of the data class equals,
         * hashCode and copy.
         */
        override var previewVisible: Boolean = false
            private set
    }

    data class FakeAdjusted(
        val copiedPreview: Bitmap,
        val targetPreviewSize: Size,
    ) : PreviewCoverState {
        override var previewVisible: Boolean = false
            private set

        companion object {
            fun from(initial: FakeInitial): FakeAdjusted {
                return FakeAdjusted(
                    copiedPreview = initial.copiedPreview,
                    targetPreviewSize = initial.targetPreviewSize,
                )
            }
        }
    }

    /**
     * comment:
     * - previewVisible: false.
     */
    object Black : PreviewCoverState {
        override val previewVisible = false
    }

    class FakeRequested(
        val targetPreviewSize: Size,
    ) : PreviewCoverState

    object Invisible : PreviewCoverState
}
