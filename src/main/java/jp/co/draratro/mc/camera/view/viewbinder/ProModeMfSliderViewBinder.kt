/*
 * Binds the pro mode manual focus slider, a seek bar with far and near buttons, to a focus UI
 * state. Dragging the bar, holding a button or an accessibility click each turns a seek bar step
 * into a focus distance with FocusDistance.calculateFocusDistance and hands it to
 * proModeFocusUiState, while the state's focusStep sets the bar's progress in return. Holding a
 * button runs a FocusMovingController sweep toward the bar's max or min, and its callbacks move
 * the bar. Touch listeners that return true are swapped onto the other controls to block them
 * while one is in use.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.util.DisplayMetrics
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.databinding.ProModeMfSliderBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddFocusDistance
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.focus.FocusMovingController
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

/**
 * ViewBinder for MF Slider.
 *
 * @property binding [ProModeMfSliderBinding]
 * @constructor Creates ProModeMfSliderViewBinder
 */
class ProModeMfSliderViewBinder(val binding: ProModeMfSliderBinding) : DefaultLifecycleObserver {

    /**
     * The !! means these binding variables must already be set when the binder is built, or
     * construction throws.
     */
    private val proModeFocusUiState = binding.proModeFocusUiState!!
    private val orientationVm = binding.orientationViewModel!!
    private val cameraStatusModel = binding.cameraStatusModel!!

    /**
     * Read from the binding on every access; init uses it at once, so the owner must be set before
     * construction.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val focusMovingController = FocusMovingController()

    /**
     * True between a remote key-down and its key-up, so repeated key-down events are ignored.
     */
    private var isRemoconKeyDown = false

    /**
     * Registering in init makes onCreate run once the owner reaches CREATED, so all wiring below
     * happens there.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // In portrait the slider fills the parent when the current density is above the device's
        // stable density, and otherwise uses a fixed dimension; landscape always uses the fixed
        // height dimension.
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            binding.mfSlider.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                if (orientation.isPortrait()) {
                    if (binding.mfSlider.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) {
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    } else {
                        binding.root.resources.getDimensionPixelSize(R.dimen.pro_mode_mf_slider_width)
                    }
                } else {
                    binding.root.resources.getDimensionPixelSize(R.dimen.pro_mode_mf_slider_height)
                }
            ).apply {
                if (orientation == LayoutOrientation.PORTRAIT || orientation == LayoutOrientation.REVERSE_PORTRAIT) {
                    startToStart = binding.anchorPort.id
                    endToEnd = binding.anchorPort.id
                    topToTop = binding.anchorPort.id
                    bottomToBottom = binding.anchorPort.id
                } else {
                    startToStart = binding.anchorLand.id
                    endToEnd = binding.anchorLand.id
                    topToTop = binding.anchorLand.id
                    bottomToBottom = binding.anchorLand.id
                }
            }
        }

        binding.mfSliderSeekBar.let { sliderSeekBar ->
            sliderSeekBar.max = FocusDistance.getStepSize()
            sliderSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, newStep: Int, fromUser: Boolean) {
                    // The fromUser check keeps progress set by the focusStep observer or
                    // onFocusMoved from being sent back to the state as a new distance.
                    if (fromUser) {
                        val focusDistance = FocusDistance.calculateFocusDistance(
                            CameraProSetting.getInstance().currentCameraId, newStep.toFloat()
                        )
                        proModeFocusUiState.changeFocusDistance(focusDistance)
                    }
                }

                // Both buttons swallow touches while the bar is dragged, and the distance before
                // the drag is kept for later reporting.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // prevent mf buttons are tapped.
                    binding.mfSliderFar.setOnTouchListener { _, _ -> true }
                    binding.mfSliderNear.setOnTouchListener { _, _ -> true }

                    IddFocusDistance.Context.lastManualFocusDistance = (
                        CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE)
                    )
                }

                // Unblocks the buttons and sends one focus distance setting event for each
                // completed drag.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // allow mf buttons are tapped.
                    binding.mfSliderFar.setOnTouchListener { _, _ -> false }
                    binding.mfSliderNear.setOnTouchListener { _, _ -> false }

                    IddSettingEvent()
                        .changeLocation(IddUserControl.PREVIEW)
                        .setting(CameraSettings.FOCUS_DISTANCE)
                        .send()
                }
            })
        }

        binding.mfSliderFar.apply {
            // While this button is held, the bar and the near button swallow touches; on release
            // their listeners return false and touches pass through again.
            setOnPressButtonEventListener { view, isPressed ->
                binding.mfSliderSeekBar.setOnTouchListener { _, _ -> isPressed }
                binding.mfSliderNear.setOnTouchListener { _, _ -> isPressed }
                performMfButtonClicked(view, isPressed)
            }
            setOnClickListener {
                // The accessibility click moves one step toward far and stops at the max; for
                // example, progress 10 with max 10 leaves everything unchanged.
                if (AccessibilityUtil.isAccessibilityEnabled() &&
                    binding.mfSliderSeekBar.progress < binding.mfSliderSeekBar.max
                ) {
                    binding.mfSliderSeekBar.progress++
                    proModeFocusUiState.changeFocusDistance(
                        FocusDistance.calculateFocusDistance(
                            CameraProSetting.getInstance().currentCameraId, binding.mfSliderSeekBar.progress.toFloat()
                        )
                    )
                }
            }
        }

        binding.mfSliderNear.apply {
            setOnPressButtonEventListener { view, isPressed ->
                binding.mfSliderSeekBar.setOnTouchListener { _, _ -> isPressed }
                binding.mfSliderFar.setOnTouchListener { _, _ -> isPressed }
                performMfButtonClicked(view, isPressed)
            }
            setOnClickListener {
                // Mirrors the far button: one step toward near, stopping at the bar's minimum.
                if (AccessibilityUtil.isAccessibilityEnabled() &&
                    binding.mfSliderSeekBar.progress > binding.mfSliderSeekBar.min
                ) {
                    binding.mfSliderSeekBar.progress--
                    proModeFocusUiState.changeFocusDistance(
                        FocusDistance.calculateFocusDistance(
                            CameraProSetting.getInstance().currentCameraId, binding.mfSliderSeekBar.progress.toFloat()
                        )
                    )
                }
            }
        }

        // Setting progress here reports fromUser as false, so the seek bar listener does not loop
        // it back into the state.
        proModeFocusUiState.focusStep.observe(lifecycleOwner) {
            binding.mfSliderSeekBar.progress = it
        }

        // A plus key drives the far button and any other key drives the near button.
        proModeFocusUiState.onFocusChangedByRemoconEvent.observe(lifecycleOwner) {
            val button = if (it.isPlusKey) {
                binding.mfSliderFar
            } else {
                binding.mfSliderNear
            }

            if (it.isKeyDown) {
                // skip if key is being pressed.
                if (isRemoconKeyDown || button.isPressed) return@observe

                isRemoconKeyDown = true
                // Marks the button as pressed and blocks touch on both buttons until the matching
                // key-up.
                button.isPressed = true
                binding.mfSliderFar.setOnTouchListener { _, _ -> true }
                binding.mfSliderNear.setOnTouchListener { _, _ -> true }
            } else {
                // skip if key is not being pressed.
                if (!isRemoconKeyDown) return@observe

                isRemoconKeyDown = false
                button.isPressed = false
                binding.mfSliderFar.setOnTouchListener { _, _ -> false }
                binding.mfSliderNear.setOnTouchListener { _, _ -> false }
            }
        }
    }

    private fun performMfButtonClicked(view: View, isPressed: Boolean) {
        // A recording value of null counts as not recording, so the haptic feedback plays then
        // too.
        if (cameraStatusModel.recording.value != true) {
            HapticFeedback.perform(view, 4)
        }

        // The sweep runs from the current step to the far or near end, so progress 30 with max 100
        // on far sweeps from 30 to 100.
        val focusStart = binding.mfSliderSeekBar.progress.toFloat()
        val focusEnd = (
            if (view == binding.mfSliderFar) {
                binding.mfSliderSeekBar.max
            } else {
                binding.mfSliderSeekBar.min
            }
            ).toFloat()

        // A press starts the sweep and a release cancels it, so focus stops wherever the bar
        // reached.
        if (isPressed) {
            focusMovingController.startMicroAdjustment(focusStart, focusEnd, focusMovingControlListener)
        } else {
            focusMovingController.cancel()
        }
    }

    /**
     * Receives each position of a running sweep.
     */
    private val focusMovingControlListener = object : FocusMovingController.FocusMovingControlListener {

        override fun onFocusMoved(pos: Float) {
            // The bar takes the position truncated to an int, while the distance is computed from
            // the full float, so 42.7 shows step 42 but sets the distance for 42.7.
            binding.mfSliderSeekBar.progress = pos.toInt()
            val focusDistance = FocusDistance.calculateFocusDistance(
                CameraProSetting.getInstance().currentCameraId,
                pos
            )
            proModeFocusUiState.changeFocusDistance(focusDistance)
        }
    }
}
