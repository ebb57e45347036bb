/*
 * Connects an exposure-value slider, its plus and minus buttons and a larger touch area to the
 * pro-mode UI state and camera settings. The constructor registers the binder as a lifecycle
 * observer, so all wiring happens in onCreate. Slider progress is centered on zero over the EV
 * option list, and user input flows through setEvByProgress into
 * proModeBottomPaneUiState.setSetting. LiveData observers push the option range, current progress,
 * Fn label text and accessibility descriptions back into the views. Drag start and stop are
 * reported to cameraStatusModel, and each finished drag also sends an IddSettingEvent.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentProModeEvSliderBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings.EV
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ProModeEvSliderViewBinder(
    val binding: FragmentProModeEvSliderBinding,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val orientationViewModel: OrientationViewModel,
    private val cameraStatusModel: CameraStatusModel,
    private val isFn: Boolean
) : DefaultLifecycleObserver {
    private val context = binding.root.context
    /**
     * Re-reads binding.lifecycleOwner on every access; the !! throws if no owner was set on the
     * binding before this binder is constructed, since init uses it at once.
     */
    private val lifecycleOwner get() = binding.lifecycleOwner!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        setupEvSettingsMenu(isFn)

        proModeBottomPaneUiState.evOptions.observe(lifecycleOwner) { evOptions ->
            binding.slider.max = evOptions.size / 2
            binding.slider.min = -(evOptions.size / 2)
        }
        proModeBottomPaneUiState.evProgress.observe(lifecycleOwner) { evProgress ->
            binding.slider.progress = evProgress
        }
        // The pair only acts when show is true, so the Fn item label follows the EV text only
        // while the EV submenu is visible.
        LiveDataMediators.notNulls(proModeCommonUiState.evSubMenuVisible, cameraSettingsModel.ev) { show, ev ->
            Pair(show, ev)
        }
            .observe(lifecycleOwner) { (show, ev) ->
                if (show) {
                    proModeCommonUiState.setFnItemLabelValueText(context.getString(ev.textId))
                }
            }
        // Spoken title is the accessibility prefix string followed directly by the current EV
        // text.
        cameraSettingsModel.ev.observe(lifecycleOwner) { ev ->
            binding.title.contentDescription =
                context.getString(R.string.camera_strings_accessibility_exposure_value_txt) +
                        context.getString(ev.textId)
        }
        proModeCommonUiState.evSubMenuVisible.observe(lifecycleOwner) { visible ->
            if (visible) {
                // Once the sub menu has been laid out, notify accessibility services about the slider
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first means the hover event fires once per show,
                        // not on every later layout pass.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.slider.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                    }
                })
            }
        }
    }

    private fun setupEvSettingsMenu(isFn: Boolean) {
        val slider = binding.slider
        val sliderTouchArea = binding.sliderTouchArea
        var beforeChangedEv = CameraProSetting.getInstance().get(EV)
        val isProVideoMode = CameraProSetting.getInstance().currentCapturingMode.isProVideo
        // Title is hidden when opened from the Fn menu or in pro video mode.
        binding.title.visibility = if (isFn || isProVideoMode) View.GONE else View.VISIBLE
        slider.isEnabled = true
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates, such as the evProgress observer, pass fromUser
                // false and do not write the setting back. The haptic tick is skipped while
                // recording.
                if (fromUser) {
                    if (cameraStatusModel.recording.value != true) HapticFeedback.perform(binding.root, HapticFeedbackConstants.CLOCK_TICK)
                    setEvByProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                cameraStatusModel.onDialPickerScroll(Pair(true, slider))
                beforeChangedEv = cameraSettingsModel.ev.value
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                cameraStatusModel.onDialPickerScroll(Pair(false, slider))
                // Sent once per gesture at release; the location is FUNCTION when opened from Fn,
                // otherwise DIAL_1.
                IddSettingEvent()
                    .changeLocation(if (isFn) IddUserControl.FUNCTION else IddUserControl.DIAL_1)
                    .setting(EV).send()
            }
        })
        slider.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                // While no options are loaded, super is not called and the node info is left
                // unfilled.
                proModeBottomPaneUiState.evOptions.value?.let { evOptions ->
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // rangeInfo.current holds the centered progress; e.g. -2 with 13 options gives
                    // index 4.
                    val index = info.rangeInfo.current.toInt() + evOptions.size / 2
                    info.stateDescription = context.getString(evOptions[index].textId)
                }
            }
        }
        // Forwards every touch on the larger area to the slider so it acts as an extended hit
        // target.
        sliderTouchArea.setOnTouchListener { _, event -> slider.dispatchTouchEvent(event) }
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            slider.setUiOrientation(orientation)
            binding.minus.rotation = orientation.toRotation()
            binding.plus.rotation = orientation.toRotation()
            binding.title.rotation = orientation.toRotation()
        }
        binding.minus.setOnClickListener {
            if (cameraStatusModel.recording.value != true) HapticFeedback.perform(binding.root, HapticFeedbackConstants.CLOCK_TICK)
            // SeekBar clamps the decrement at min, and the clamped value is read back. The
            // explicit call is needed because onProgressChanged ignores non-user changes.
            slider.progress--
            setEvByProgress(slider.progress)
        }
        binding.plus.setOnClickListener {
            if (cameraStatusModel.recording.value != true) HapticFeedback.perform(binding.root, HapticFeedbackConstants.CLOCK_TICK)
            slider.progress++
            setEvByProgress(slider.progress)
        }
    }

    /**
     * Maps centered progress to a list index, e.g. progress 3 with 13 options selects index 9;
     * does nothing while options are null.
     */
    private fun setEvByProgress(progress: Int) {
        proModeBottomPaneUiState.evOptions.value?.let { evOptions ->
            proModeBottomPaneUiState.setSetting(EV, evOptions[progress + evOptions.size / 2])
        }
    }
}
