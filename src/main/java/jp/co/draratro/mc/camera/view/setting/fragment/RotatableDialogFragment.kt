/*
 * A DialogFragment base that sizes and animates its dialog window for a tracked orientation value,
 * and passes touches outside the dialog content on to the dialog. onActivityCreated reads the
 * display size and works out a dialog width for each orientation. onStart registers the fragment
 * as attach and touch listener on the window's decor view, and onStop removes both. When the decor
 * attaches, or when orientation is set while a dialog window exists, window animations and layout
 * params are reapplied. Touches outside the content's visible rectangle are moved beyond the decor
 * bounds before Dialog.onTouchEvent gets them.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.ViewUtility
import kotlin.properties.Delegates

/**
 * [RotatableDialogFragment] is a DialogFragment object.
 */
open class RotatableDialogFragment : DialogFragment(), View.OnTouchListener,
    View.OnAttachStateChangeListener {

    companion object {
        /**
         * Argument key.
         * arguments.putBoolean(KEY_IS_ROTATABLE, Boolean) will be enable.
         */
        const val KEY_IS_ROTATABLE = "isRotatable"
    }

    /**
     * Both widths are set by loadEnvironment and keep their previous values, initially 0, if
     * parsing fails.
     */
    private var dialogWidthForLand: Int = 0
    private var dialogWidthForPort: Int = 0
    /**
     * displayWidth always holds the longer display side and displayHeight the shorter, whatever
     * the current rotation.
     */
    private var displayWidth: Int = 0
    private var displayHeight: Int = 0
    /**
     * Reused by onTouch for each event's visible-rectangle test.
     */
    private val rect = Rect()
    /**
     * Decor padding captured on the first updateLayout call; every branch of later calls restores
     * it.
     */
    private var defaultPaddingRect: Rect? = null

    /**
     * Curremt device orientation. If it's changed, it need to be go through the following process,
     * - [setWindowAnimations]
     * - [updateLayout]
     */
    var orientation: Int by Delegates.observable(Configuration.ORIENTATION_LANDSCAPE) { _, _, new ->
        dialog?.apply {
            // A change made before a dialog window exists is only stored; onViewAttachedToWindow
            // applies the current value later.
            if (window != null) {
                setWindowAnimations(new)
                updateLayout(new)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (showsDialog) {
            loadEnvironment()
        }
    }

    override fun onStart() {
        super.onStart()
        if (showsDialog) {
            dialog!!.window!!.decorView.addOnAttachStateChangeListener(this)
            dialog!!.window!!.decorView.setOnTouchListener(this)
        }
    }

    override fun onStop() {
        if (showsDialog) {
            dialog!!.window!!.decorView.removeOnAttachStateChangeListener(this)
            dialog!!.window!!.decorView.setOnTouchListener(null)
        }
        super.onStop()
    }

    private fun loadEnvironment() {
        val bounds = ViewUtility.getDisplayRectSize(context)
        // Example: bounds of 1080x2340 give displayWidth 2340 and displayHeight 1080.
        if (bounds.width() > bounds.height()) {
            displayWidth = bounds.width()
            displayHeight = bounds.height()
        } else {
            displayWidth = bounds.height()
            displayHeight = bounds.width()
        }
        try {
            val res = context!!.resources
            val displayCompatString =
                res.getString(android.R.dimen.dialog_min_width_major)
            val displayLeastCompatString =
                res.getString(android.R.dimen.dialog_min_width_minor)
            // The dimension is read as a percentage string; if it were "65%", displayCompat would
            // be 0.65 and, with displayWidth 2340, dialogWidthForLand would be 1521.
            val displayCompat = displayCompatString.replace("%", "").toFloat() / 100
            val displayLeastCompat =
                displayLeastCompatString.replace("%", "").toFloat() / 100
            dialogWidthForLand = (displayWidth * displayCompat).toInt()
            dialogWidthForPort = (displayHeight * displayLeastCompat).toInt()
        } catch (e: Exception) {
            CamLog.e("Fail to get width of dialog for each orientation.", e)
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        val decor = dialog!!.window!!.decorView as ViewGroup
        // The decor's background moves to the content view, so the decor, which updateLayout may
        // size to the display, draws none itself.
        decor.findViewById<View>(android.R.id.content).background = decor.background
        decor.background = null
        setWindowAnimations(orientation)
        updateLayout(orientation)
        // Clears the flag that inverts how the window's focusability relates to the input method.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    override fun onViewDetachedFromWindow(v: View) {}

    /**
     * Any value other than ORIENTATION_PORTRAIT, including undefined, gets the landscape
     * animation.
     */
    internal fun setWindowAnimations(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialog!!.window!!.setWindowAnimations(R.style.WindowAnimationDeviceDefaultDialogPortrait)
        } else {
            dialog!!.window!!.setWindowAnimations(R.style.WindowAnimationDeviceDefaultDialogLandscape)
        }
    }

    internal fun updateLayout(displayOrientation: Int) {
        val dialog = dialog!!
        // Nothing is queued when the dialog is not showing; the call just returns.
        if (!dialog.isShowing) return
        val decor = dialog.window!!.decorView as ViewGroup
        val decorLp = decor.layoutParams as WindowManager.LayoutParams
        // The decor's first child must carry FrameLayout.LayoutParams, or the cast throws.
        val view = decor.getChildAt(0)
        val viewLp = view.layoutParams as FrameLayout.LayoutParams

        if (defaultPaddingRect == null) {
            defaultPaddingRect = Rect(
                decor.paddingLeft,
                decor.paddingTop,
                decor.paddingRight,
                decor.paddingBottom
            )
        }
        viewLp.height = WindowManager.LayoutParams.WRAP_CONTENT
        viewLp.gravity = Gravity.CENTER
        val sub = (displayWidth - displayHeight) / 2
        // Throws if the fragment has no arguments bundle; a missing key reads as false.
        val isRotatable = arguments?.getBoolean(KEY_IS_ROTATABLE)!!

        // Rotatable dialogs always get portrait sizing whatever displayOrientation is, and the
        // decor height is left unchanged.
        if (isRotatable) {
            decor.setPadding(
                defaultPaddingRect!!.left,
                defaultPaddingRect!!.top,
                defaultPaddingRect!!.right,
                defaultPaddingRect!!.bottom
            )
            viewLp.width = dialogWidthForPort
            decorLp.width = displayHeight
        } else {
            if (displayOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the window takes the longer side as height and the shorter as width.
                decorLp.height = displayWidth
                decorLp.width = displayHeight
                decor.setPadding(
                    defaultPaddingRect!!.left,
                    defaultPaddingRect!!.top,
                    defaultPaddingRect!!.right,
                    defaultPaddingRect!!.bottom
                )
                viewLp.width = dialogWidthForPort
            } else {
                decorLp.height = displayHeight
                decorLp.width = displayWidth
                decor.setPadding(
                    defaultPaddingRect!!.left,
                    defaultPaddingRect!!.top,
                    defaultPaddingRect!!.right,
                    defaultPaddingRect!!.bottom
                )
                // Caps content width at the shorter side; for example, dialogWidthForLand 1521
                // with displayHeight 1080 gives 1080.
                if (dialogWidthForLand > displayHeight) {
                    viewLp.width = displayHeight
                } else {
                    viewLp.width = dialogWidthForLand
                }
            }
        }
        // Decor params go to the window manager first; assigning viewLp afterwards requests the
        // content's relayout.
        dialog.window!!.windowManager.updateViewLayout(decor, decorLp)
        view.layoutParams = viewLp
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the decor, a ViewGroup, is handled, and only while the dialog shows; otherwise the
        // touch is not consumed.
        if (v is ViewGroup && dialog!!.isShowing) {
            val view = v.getChildAt(0)
            view.getGlobalVisibleRect(rect)
            // With content spanning left 100 to right 900, rawX 50 gives -50, rawX 950 gives 50,
            // and rawX 500 gives 0.
            var handleX = calculateOutValue(event.rawX.toInt(), rect.left, rect.right)
            var handleY = calculateOutValue(event.rawY.toInt(), rect.top, rect.bottom)

            // Inside the content rectangle, returning false leaves normal dispatch to the content.
            if (handleX == 0 && handleY == 0) {
                return false
            } else {
                // Positive offsets are pushed past the decor's right or bottom edge, while
                // negative ones already lie left or above, so Dialog.onTouchEvent sees the point
                // outside the window and its touch-outside handling applies.
                if (handleX > 0) {
                    handleX += v.width
                }
                if (handleY > 0) {
                    handleY += v.height
                }
                // A copy is moved and recycled, so the original event is not changed.
                val me = MotionEvent.obtain(event)
                me.setLocation(handleX.toFloat(), handleY.toFloat())

                val result = dialog!!.onTouchEvent(me)
                me.recycle()
                return result
            }
        } else {
            return false
        }
    }

    /**
     * Returns 0 within the inclusive range min..max, otherwise the signed distance past the bound
     * that was crossed.
     */
    private fun calculateOutValue(posOffset: Int, min: Int, max: Int): Int =
        when {
            posOffset < min -> posOffset - min
            max < posOffset -> posOffset - max
            else -> 0
        }
}
