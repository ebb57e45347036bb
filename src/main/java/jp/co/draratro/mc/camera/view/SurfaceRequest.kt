package jp.co.draratro.mc.camera.view

import android.util.Size

/**
 * Information about the [Surface].
 */
class SurfaceRequest(val size: Size) {

    companion object {
        /**
         * An invalid SurfaceRequest which is set by default.
         */
        val invalid: SurfaceRequest = SurfaceRequest(Size(0, 0))
    }

    override fun toString(): String {
        // The identity hash in hex tells apart instances that share a size, such as separate 0x0
        // requests.
        return "SurfaceRequest(@${hashCode().toString(16)}, size=$size)"
    }
}
