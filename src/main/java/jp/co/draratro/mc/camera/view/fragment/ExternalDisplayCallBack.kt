package jp.co.draratro.mc.camera.view.fragment

import android.util.Size
import android.view.Surface

/**
 * Connection and disconnection events for an external display, plus the new surface and its size.
 */
interface ExternalDisplayCallBack {
    /**
     * External display connected.
     */
    fun onExternalDisplayConnected()

    /**
     * External display disconnected.
     */
    fun onExternalDisplayDisconnected()

    /**
     * External display surface changed.
     */
    fun onExternalDisplaySurfaceChanged(surface: Surface, surfaceSize: Size)
}
