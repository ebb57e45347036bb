package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import jp.co.draratro.mc.camera.OrientationService
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip

/**
 * The surface on the external display that the camera preview is drawn into. It reports the
 * surface's life to the callback given to initialize, and flips the picture as the display flip
 * setting asks.
 */
class ExternalDisplaySurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    interface LifeCycleCallback {
        fun onSurfaceInitialized(surfaceView: ExternalDisplaySurfaceView?, width: Int, height: Int)

        fun onSurfaceSizeChanged(surfaceView: ExternalDisplaySurfaceView?, width: Int, height: Int)

        fun onSurfaceFinalized(surfaceView: ExternalDisplaySurfaceView?)
    }

    private var callback: LifeCycleCallback? = null

    /**
     * The size of the surface now, or null while there is none.
     */
    var surfaceSize: Size? = null
        private set

    fun initialize(callback: LifeCycleCallback) {
        this.callback = callback
        holder.addCallback(this)
    }

    fun asSurface(): Surface? = holder.surface?.takeIf { it.isValid }

    fun setFixedSurfaceSize(width: Int, height: Int) {
        holder.setFixedSize(width, height)
    }

    /**
     * Mirrors the picture. The flip names the display's axes, so in landscape the view's axes are
     * swapped.
     */
    fun flipGlSurface(flip: DisplayFlip, orientation: OrientationService.LayoutOrientation) {
        val horizontal = flip == DisplayFlip.HORIZONTAL || flip == DisplayFlip.HV
        val vertical = flip == DisplayFlip.VERTICAL || flip == DisplayFlip.HV
        val isLandscape = orientation == OrientationService.LayoutOrientation.Landscape ||
            orientation == OrientationService.LayoutOrientation.ReverseLandscape
        scaleX = if (if (isLandscape) vertical else horizontal) -1f else 1f
        scaleY = if (if (isLandscape) horizontal else vertical) -1f else 1f
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val frame = holder.surfaceFrame
        callback?.onSurfaceInitialized(this, frame.width(), frame.height())
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceSize = Size(width, height)
        callback?.onSurfaceSizeChanged(this, width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceSize = null
        callback?.onSurfaceFinalized(this)
    }
}
