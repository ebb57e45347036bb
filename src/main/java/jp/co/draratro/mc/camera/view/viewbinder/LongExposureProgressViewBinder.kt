/*
 * Shows a capture progress view while a long exposure runs and hides it when the exposure ends,
 * driven by changes in the camera status model's long exposure duration. A positive duration arms
 * a one-shot layout listener that moves TalkBack focus to the progress text once the view is laid
 * out, then starts the timed animation. A duration of zero or less returns focus to the shutter
 * button and hides the view. Pausing the owner also hides it. While the animation runs, each
 * progress callback restarts the activity's auto power-off timer.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.databinding.ViewCaptureProgressBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.feedback.CaptureProgressView
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * ViewBinder for the capture progress view shown during Long Exposure.
 */
class LongExposureProgressViewBinder(
    private val activity: CameraActivity,
    internal val binding: ViewCaptureProgressBinding
) : DefaultLifecycleObserver {

    /**
     * The next event sent to the progress text: hover-enter for the first send after an exposure
     * starts, then focused for later sends.
     */
    internal var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val cameraStatusModel: CameraStatusModel
        get() = binding.cameraStatusModel!!

    private val viewFinderUiState: ViewFinderUiState
        get() = binding.viewFinderUiState!!

    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!

    private val captureControlUiState: CaptureControlUiState
        get() = binding.captureControlUiState!!

    private val captureProgressView: CaptureProgressView
        get() = binding.root as CaptureProgressView

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Without distinctUntilChanged, a repeated duration would register another layout listener
        // even though the view is already showing.
        cameraStatusModel.longExposureDuration.distinctUntilChanged().observe(lifecycleOwner) { captureProgressDuration ->
            if (captureProgressDuration > 0) {
                // insert delay for TalkBack focus as the UI elements become visible
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed before anything else so that it fires once per exposure
                            // rather than on every later layout pass.
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // Reset so each new exposure starts with hover-enter again.
                            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                            focusOnCaptureProgressView()
                        }
                    }
                )
                // The listener is registered first so it is already in place when this change to
                // visible triggers a layout pass.
                showCaptureProgressView(captureProgressDuration)
            } else {
                captureControlUiState.setFocusOnShutterButton(true)
                hideCaptureProgressView()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        hideCaptureProgressView()
    }

    internal fun focusOnCaptureProgressView() {
        // With TalkBack off, nothing is sent and the event type stays unchanged.
        if (!AccessibilityUtil.isTalkBackEnabled()){
            return
        }
        binding.captureProgressText.sendAccessibilityEvent(accessibilityEvent)
        if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
        }
    }

    private fun showCaptureProgressView(captureDuration: Int) {
        captureProgressView.apply {
            // Any state other than GONE, including INVISIBLE, counts as showing, so the duration
            // and animation are not restarted.
            if (visibility != View.GONE) {
                // already visible
                return
            }

            // restart the auto power-off timer while the progress ticks
            setAnimationProgressListener {
                activity.restartAutoPowerOffTimer()
            }

            setDuration(captureDuration)
            visibility = View.VISIBLE
            startAnimation()
        }
    }

    private fun hideCaptureProgressView() {
        captureProgressView.apply {
            // Hiding twice is a no-op, so onPause and a zero duration can both call this safely.
            if (visibility == View.GONE) {
                // already hidden
                return
            }

            // stop restarting the auto power-off timer
            setAnimationProgressListener(null)

            cancelAnimation()
            visibility = View.GONE
        }
    }
}
