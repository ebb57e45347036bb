/*
 * Keeps the shared OrientationViewModel in step with the display rotation of the hosting Activity.
 * The rotation is read when the view is attached and again on each configuration change. When it
 * has really changed, the new layout orientation is published and drawing is held back for a short
 * time, so the view can lay itself out again before it draws.
 */
package jp.co.draratro.mc.camera.view.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.orientation.getLayoutOrientation
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider

class CameraRootLayout : FrameLayout {

    /**
     * This is fetched again on each access through the Activity's view model provider, so the
     * context must be an Activity whenever updateLayout reaches it.
     */
    private val orientationViewModel: OrientationViewModel
        get() = (context as Activity).getActivityViewModelProvider().get(OrientationViewModel::class.java)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Holds the last rotation read; it stays UNKNOWN_ROTATION until a display is available, and
     * updateLayout does nothing while it is unknown.
     */
    private var rotation: Int = UNKNOWN_ROTATION

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rotation = getDisplayRotation()
        updateLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val newRotation = getDisplayRotation()
        // Only a real change of rotation republishes the orientation and skips drawing; other
        // configuration changes go straight to super.
        if (rotation != newRotation) {
            rotation = newRotation
            updateLayout()
            // From now until the delayed removal below, every pre-draw pass is cancelled, so
            // nothing is drawn for about SKIP_DRAWING_DURATION.
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Stop skipping draws once the skip duration has passed.
            handler.postDelayed({
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }, SKIP_DRAWING_DURATION)
        }
        super.onConfigurationChanged(newConfig)
    }

    private fun getDisplayRotation(): Int {
        return if (context is Activity) {
            val activity = context as Activity
            val display = activity.display
            // A null display or a context that is not an Activity both give UNKNOWN_ROTATION.
            display?.rotation ?: UNKNOWN_ROTATION
        } else {
            UNKNOWN_ROTATION
        }
    }

    private fun updateLayout() {
        if (rotation == UNKNOWN_ROTATION) {
            return
        }
        orientationViewModel.onLayoutOrientationChanged(rotation.getLayoutOrientation())
    }

    private val preDrawListener: ViewTreeObserver.OnPreDrawListener =
        ViewTreeObserver.OnPreDrawListener {
            if (CamLog.VERBOSE) {
                CamLog.d("Skip drawing")
            }
            // Return false to skip the current drawing pass.
            false
        }

    companion object {
        private const val UNKNOWN_ROTATION = -1

        /**
         * The delay is in milliseconds, as postDelayed expects.
         */
        private const val SKIP_DRAWING_DURATION = 50L
    }
}
