/*
 * Connects the macro mode manual-focus controls to the camera's focus distance and keeps the seek
 * bar in step with the distance the settings model reports. These controls are a seek bar and two
 * step buttons. When the user drags the bar, the focus mode switches to MF if needed, and each
 * user-made step is converted to a distance for the current camera and pushed to the view-finder
 * state. Holding a button hands a start and end step to a FocusMovingController, whose listener
 * writes each moved position back to the bar and the view finder. Touch listeners returning true
 * or false are swapped so that the bar, the buttons and the remote keys block one another while
 * one of them is in use. Everything is hooked up in onCreate, which the lifecycle calls after init
 * registers this binder with the binding's lifecycle owner.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.databinding.FragmentMacroFocusBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.focus.FocusMovingController
import jp.co.draratro.mc.camera.view.hint.HintTextFocusMagnificationInstruction
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.MessageUiState
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel

class MacroModeFocusViewBinder(private val binding: FragmentMacroFocusBinding) :
    DefaultLifecycleObserver {

    /**
     * Each of these getters reads the binding variable on every access and throws if it is unset.
     * The lifecycle owner must be set before construction, and the other variables before onCreate
     * runs.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!
    private val teleMacroUiState: TeleMacroUiState
        get() = binding.teleMacroUiState!!
    /**
     * True from a handled remote key-down until its key-up. It stops a repeated key-down from
     * pressing again and a stray key-up from releasing anything.
     */
    private var isRemoconKeyDown = false

    private val context: Context = binding.root.context
    private val viewFinderUiState: ViewFinderUiState
        get() = binding.viewFinderUiState!!
    private val messageUiState: MessageUiState
        get() = binding.messageUiState!!
    private val basicModeCommonUiState: BasicModeCommonUiState
        get() = binding.basicModeCommonUiState!!

    /**
     * Last step position, kept as a float so that fractional positions from the focus controller
     * survive even though the bar holds ints.
     */
    private var mProgressPosition = 0.0f

    override fun onCreate(owner: LifecycleOwner) {
        binding.focusBar.apply {
            // The bar's progress is a focus step, not a distance, and its range tops out at the
            // step count FocusDistance reports.
            max = FocusDistance.getStepSize()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // While the bar is dragged, both buttons consume their touches so that a press
                    // cannot start a second movement; onStopTrackingTouch releases them.
                    binding.focusButtonRight.setOnTouchListener { _, _ -> true }
                    binding.focusButtonLeft.setOnTouchListener { _, _ -> true }
                    // The mode is switched once, at the start of a drag, rather than on each
                    // change; if operator is null, nothing is set.
                    if (cameraSettingsModel.focusMode.value != FocusMode.MF) {
                        viewFinderUiState.operator?.setSetting(CameraSettings.FOCUS_MODE, FocusMode.MF)
                    }
                }

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set in code, by the focusDistance observer or by the controller
                    // listener, arrives with fromUser false and is ignored, so it does not loop
                    // back into another distance change.
                    if (fromUser) {
                        applyFocusDistance(progress)
                        // The hint shows only for macro photo capture, not macro video;
                        // capturingMode must be non-null here.
                        if (cameraSettingsModel.capturingMode.value!!.isMacro && !cameraSettingsModel.capturingMode.value!!.isVideo) {
                            messageUiState.showHintText(HintTextFocusMagnificationInstruction())
                        }
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.focusButtonRight.setOnTouchListener { _, _ -> false }
                    binding.focusButtonLeft.setOnTouchListener { _, _ -> false }
                }
            })
        }
        // Each listener returns the current isPressed, so holding a button blocks the bar and the
        // other button, and releasing it unblocks them.
        binding.focusButtonRight.setOnPressButtonEventListener { view, isPressed ->
            binding.focusBar.setOnTouchListener { _, _ -> isPressed }
            binding.focusButtonLeft.setOnTouchListener { _, _ -> isPressed }
            performMfButtonClicked(view, isPressed)
        }
        binding.focusButtonLeft.setOnPressButtonEventListener { view, isPressed ->
            binding.focusBar.setOnTouchListener { _, _ -> isPressed }
            binding.focusButtonRight.setOnTouchListener { _, _ -> isPressed }
            performMfButtonClicked(view, isPressed)
        }
        // The distance is turned back into a step for the current camera so that the bar follows
        // focus changes made elsewhere.
        cameraSettingsModel.focusDistance.observe(lifecycleOwner) {
            val cameraId = CameraProSetting.getInstance().currentCameraId
            val progress = FocusDistance.calculateFocusStep(cameraId, it.toFloat())
            binding.focusBar.progress = progress
        }
        // The visible label uses the short text, while the accessibility description joins the
        // peaking label, the value's text and a turn-on or turn-off hint chosen by booleanValue.
        cameraSettingsModel.peaking.observe(lifecycleOwner) { peaking ->
            val peakingArea = context.getString(R.string.camera_strings_peaking_txt) + " " +
                    context.getString(peaking.textId) + " " + if (peaking.booleanValue)
                context.getString(R.string.camera_strings_accessibility_double_tap_to_turn_off_txt)
            else
                context.getString(R.string.camera_strings_accessibility_double_tap_to_turn_on_txt)
            binding.peakingMode.text = context.getString(peaking.shortTextId)
            binding.peakingArea.contentDescription = peakingArea
        }
        teleMacroUiState.onFocusChangedByRemoconEvent.observe(lifecycleOwner) { event ->
            // Remocon +/- button to MF button
            val button = if (event.isPlusKey) binding.focusButtonRight else binding.focusButtonLeft
            if (event.isKeyDown) {
                // A key-down acts only if no remote key is already down and the target button is
                // not already pressed; both buttons then consume finger touches while the key is
                // held.
                if (!isRemoconKeyDown && !button.isPressed) {
                    isRemoconKeyDown = true
                    button.isPressed = true
                    binding.focusButtonRight.setOnTouchListener { _, _ -> true }
                    binding.focusButtonLeft.setOnTouchListener { _, _ -> true }
                }
            } else {
                // A key-up is acted on only after a handled key-down, and it clears the flag and
                // unblocks touches on both buttons.
                if (isRemoconKeyDown) {
                    isRemoconKeyDown = false
                    button.isPressed = false
                    binding.focusButtonRight.setOnTouchListener { _, _ -> false }
                    binding.focusButtonLeft.setOnTouchListener { _, _ -> false }
                }
            }
        }
    }

    /**
     * The stored position is replaced only when the new progress differs from it by more than one.
     * For example, with 10.4 stored, progress 11 keeps 10.4 but 13 stores 13.0. The distance
     * itself is always computed from the raw progress.
     */
    private fun applyFocusDistance(progress: Int) {
        if (Math.abs(mProgressPosition - progress) > 1) {
            mProgressPosition = progress.toFloat()
        }
        val cameraId = CameraProSetting.getInstance().currentCameraId
        val focusDistance = FocusDistance.calculateFocusDistance(cameraId, progress.toFloat())
        viewFinderUiState.changeFocusDistance(focusDistance)
    }

    private var focusMovingController = FocusMovingController()
    /**
     * Mirrors applyFocusDistance for controller-driven movement. A position of 37.8 shows as 37 on
     * the bar, but 37.8 is stored and converted to the distance.
     */
    private var focusMovingControlListener: FocusMovingController.FocusMovingControlListener =
        object : FocusMovingController.FocusMovingControlListener {
            override fun onFocusMoved(progressPosition: Float) {
                mProgressPosition = progressPosition
                binding.focusBar.progress = progressPosition.toInt()
                val cameraId = CameraProSetting.getInstance().currentCameraId
                val focusDistance = FocusDistance.calculateFocusDistance(cameraId, progressPosition)
                viewFinderUiState.changeFocusDistance(focusDistance)
            }
        }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Movement runs from the current progress toward max for the right button and toward min for
     * the other. For example, progress 40 with max 100 gives startMicroAdjustment(40, 100, ...).
     * Releasing the button cancels the movement.
     */
    private fun performMfButtonClicked(v: View, isPressed: Boolean) {
        HapticFeedback.perform(v, 4)
        val start = binding.focusBar.progress.toFloat()
        val end =
            if (v == binding.focusButtonRight) binding.focusBar.max.toFloat() else binding.focusBar.min.toFloat()
        if (isPressed) {
            focusMovingController.startMicroAdjustment(
                start,
                end,
                focusMovingControlListener
            )
        } else {
            focusMovingController.cancel()
        }
    }

}
