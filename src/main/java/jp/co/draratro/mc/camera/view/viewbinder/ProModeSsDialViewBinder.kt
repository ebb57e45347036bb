/*
 * Drives a shutter speed dial picker and its left and right arrow buttons from Pro Mode bottom
 * pane UI state, and writes the user's dial choices back as the shutter speed setting. The binder
 * registers itself as a lifecycle observer when constructed, wires listeners and LiveData
 * observers in onCreate, and detaches the picker listener in onDestroy. Options, progress and the
 * scrolling flag flow in to set labels and position, while picker callbacks flow out to
 * setSetting, the scroll flag in cameraStatusModel and a setting event. Arrow visibility is
 * recomputed after each option or position change.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.DialPicker

/**
 * Binds Pro Mode SS Dial.
 */
class ProModeSsDialViewBinder(
    private val binding: FragmentProModeViewDialBinding,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val orientationViewModel: OrientationViewModel,
    private val cameraStatusModel: CameraStatusModel,
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context
    /**
     * Read through !! on every access, so the binding must already have a lifecycle owner when
     * this class is constructed, or init throws.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    init {
        // Registering here means onCreate runs once the owner reaches the created state, which may
        // be at once if it is already past it.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Shutter Speed (SS)
        setupSsSettingsMenu()

        // Observe SS options
        proModeBottomPaneUiState.ssOptions.observe(lifecycleOwner) {
            // Labels are resolved from each option's textId in list order, so label index matches
            // the index used later by value[to].
            binding.picker.setLabelItems(it.map { item -> context.getString(item.textId) }, emptyList())
            setArrowButtonVisibility()
        }
        proModeBottomPaneUiState.statusBarSelectType.observe(lifecycleOwner) {
            // Arrows are refreshed only when shutter speed is the selected status bar type.
            if (it == ProModeBottomPaneUiState.CameraStatusBarSelectType.Ss) {
                setArrowButtonVisibility()
            }
        }

        // While the first value of isDialPickerScrolling is true the dial is not repositioned, so
        // incoming progress does not fight a user's drag; the latest progress applies once
        // onStopValueChange reports false.
        LiveDataMediators.notNulls(
            cameraStatusModel.isDialPickerScrolling, proModeBottomPaneUiState.ssProgress
        ) { isDialPickerScrolling, ssProgress -> isDialPickerScrolling to ssProgress }.observe(lifecycleOwner) { (isDialPickerScrolling, ssProgress) ->
            // Update SS dial position
            if (!isDialPickerScrolling.first) {
                binding.picker.setSelectedItem(ssProgress, true)
                setArrowButtonVisibility()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clears the listener so the picker no longer calls into this binder after destroy.
        binding.picker.setOnValueChangedListener(null)
    }

    /**
     * Builds SS settings menu
     */
    private fun setupSsSettingsMenu() {
        setArrowButtonVisibility()
        binding.picker.setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
            override fun onStartScroll(picker: DialPicker) = Unit

            override fun onStartValueChange(picker: DialPicker, position: Int) {
                // Touching the item that is already selected hides the bottom main dial instead of
                // marking a scroll start.
                if (picker.selectedItemPosition == position) {
                    proModeBottomPaneUiState.hideBottomMainDial()
                } else {
                    cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                }
            }

            // Position at the last completed change, set when the listener is created and updated
            // at each stop.
            private var before = binding.picker.selectedItemPosition

            override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                setArrowButtonVisibility()
                val viewModel = Pair(true, picker)
                cameraStatusModel.onDialPickerScroll(viewModel)
                // Haptics are skipped only when recording is true; a null or false value still
                // vibrates.
                if (cameraStatusModel.recording.value != true) {
                    HapticFeedback.perform(picker, 4)
                }
                // Nothing is written when ssOptions is null; to indexes the same list that
                // supplied the labels.
                proModeBottomPaneUiState.ssOptions.value?.let { value ->
                    proModeBottomPaneUiState.setSetting(
                        CameraSettings.SHUTTER_SPEED,
                        value[to]
                    )
                }
            }

            override fun onStopValueChange(picker: DialPicker) {
                val viewModel = Pair(false, picker)
                cameraStatusModel.onDialPickerScroll(viewModel)
                val currentPosition = picker.selectedItemPosition
                // The event is sent only if the stop position differs from the previous stop;
                // dragging from 3 to 5 and back to 3 sends nothing.
                if (before != currentPosition) {
                    IddSettingEvent()
                        .changeLocation(IddUserControl.DIAL_1)
                        .setting(CameraSettings.SHUTTER_SPEED)
                        .send()
                }
                before = currentPosition
                picker.setSelectedItem(currentPosition, false)
            }
        })
        binding.arrowLeftButton.setOnClickListener {
            // At position 0 this would request -1, but the left arrow is hidden there by
            // setArrowButtonVisibility.
            binding.picker.performItemClick(binding.picker.selectedItemPosition - 1)
        }
        binding.arrowRightButton.setOnClickListener {
            binding.picker.performItemClick(binding.picker.selectedItemPosition + 1)
        }

        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { deviceOrientation ->
            binding.picker.setItemRotation(deviceOrientation.toRotation())
        }
    }

    /**
     * Sets Arrow button visibility
     */
    private fun setArrowButtonVisibility() {
        proModeBottomPaneUiState.ssOptions.value?.let {
            // The focused left arrow is about to become invisible at the first item, so
            // accessibility focus is handed to the right arrow.
            if (binding.arrowLeftButton.isAccessibilityFocused && binding.picker.selectedItemPosition == 0) {
                AccessibilityUtil.watchFocused(binding.root) {
                    binding.arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            // With 10 options, position 0 hides the left arrow, 9 hides the right and 4 shows
            // both.
            binding.arrowLeftButton.visibility =
                if (binding.picker.selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE
            binding.arrowLeftIcon.visibility =
                if (binding.picker.selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE

            // Mirror of the left case: at the last item focus moves from the right arrow to the
            // left.
            if (binding.arrowRightButton.isAccessibilityFocused && binding.picker.selectedItemPosition == it.size - 1) {
                AccessibilityUtil.watchFocused(binding.root) {
                    binding.arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            binding.arrowRightButton.visibility =
                if (binding.picker.selectedItemPosition < it.size - 1) View.VISIBLE else View.INVISIBLE
            binding.arrowRightIcon.visibility =
                if (binding.picker.selectedItemPosition < it.size - 1) View.VISIBLE else View.INVISIBLE
        }
    }
}
