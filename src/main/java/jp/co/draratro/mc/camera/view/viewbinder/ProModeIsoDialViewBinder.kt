/*
 * Binds the ISO dial picker and its left and right arrow buttons to the pro-mode settings, for
 * either the function menu or the main dial depending on isFn. The binder registers itself with
 * the view lifecycle, and its onCreate wires the picker listener and the LiveData observers.
 * Turning the picker applies each ISO step at once through the bottom pane state. When scrolling
 * stops, a setting event is sent, but only if the ISO differs from the one last recorded in
 * lastIso. Observers keep the picker labels, the selected position, the arrow visibility, the
 * rotation and the accessibility focus in step with the shared UI state, and they hold off
 * re-selecting while the user is scrolling.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.databinding.FragmentProModeViewDialBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.DialPicker

class ProModeIsoDialViewBinder(
    val binding: FragmentProModeViewDialBinding,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val orientationViewModel: OrientationViewModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val isFn: Boolean,
) : DefaultLifecycleObserver {

    /**
     * Throws if the binding has no lifecycle owner, so one must be set on the binding before this
     * binder is built, because init reads it.
     */
    private val viewLifecycleOwner get() = binding.lifecycleOwner!!
    private val context: Context = binding.root.context

    /**
     * Holds the ISO that was last committed, so that onStopValueChange can tell a real change from
     * a scroll that ended on the same value.
     */
    private var lastIso: Iso? = cameraSettingsModel.iso.value

    init {
        // Adding the observer makes the lifecycle call onCreate, and a lifecycle already past
        // CREATED dispatches it at once.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        setupIsoSettingsMenu(isFn)

        // distinctUntilChanged skips re-labelling the picker when an equal option list is emitted
        // again.
        proModeBottomPaneUiState.isoOptions.distinctUntilChanged().observe(viewLifecycleOwner) { isoOptions ->
            val isoLabel = isoOptions.map { iso -> context.getString(iso.textId) }
            binding.picker.setLabelItems(isoLabel, emptyList())
            // Resets the baseline, so that swapping the option list is not later reported as a
            // user change.
            lastIso = cameraSettingsModel.iso.value
            setArrowButtonVisibility()
        }

        // Mirrors the current ISO text into the function item label, but only while the ISO sub
        // menu is visible.
        LiveDataMediators.notNulls(
            proModeCommonUiState.isoSubMenuVisible,
            cameraSettingsModel.iso,
        ) { isSubVisible, iso ->
            isSubVisible to iso
        }.observe(viewLifecycleOwner) { (isSubVisible, iso) ->
            if (isSubVisible) {
                proModeCommonUiState.setFnItemLabelValueText(context.getString(iso.textId))
            }
        }

        // Moves the picker to the current ISO unless the first element of the scrolling pair says
        // a scroll is in progress, so an outside update does not fight the user's finger.
        LiveDataMediators.notNulls(
            cameraStatusModel.isDialPickerScrolling,
            proModeBottomPaneUiState.isoOptions,
            cameraSettingsModel.iso,
        ) { isScrolling, options, iso ->
            Triple(isScrolling, options, iso)
        }.observe(viewLifecycleOwner) { (isScrolling, options, iso) ->
            if (!isScrolling.first) {
                // If the ISO is not in the option list, indexOf yields -1, and that value is
                // passed on as is.
                binding.picker.setSelectedItem(options.indexOf(iso), true)
            }
        }
        proModeCommonUiState.isoSubMenuVisible.observe(viewLifecycleOwner) {
            if (it) {
                // Move accessibility focus to an arrow button once the sub menu is laid out
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself first, so focus is moved once per opening rather than on
                        // every later layout pass.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        when {
                            // At position 0 the left arrow is invisible, so focus goes to the
                            // right arrow instead.
                            binding.picker.selectedItemPosition > 0 -> {
                                binding.arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                            else -> {
                                binding.arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Clears the listener so the picker no longer calls into this binder after the view is
        // destroyed.
        binding.picker.setOnValueChangedListener(null)
    }

    private fun setupIsoSettingsMenu(isFn: Boolean) {
        // Qualified this keeps these references on the binder rather than on the picker, which is
        // the receiver inside run below.
        val binder = this@ProModeIsoDialViewBinder
        val arrowLeftButton = this@ProModeIsoDialViewBinder.binding.arrowLeftButton
        val arrowLeftIcon = this@ProModeIsoDialViewBinder.binding.arrowLeftIcon
        val arrowRightButton = this@ProModeIsoDialViewBinder.binding.arrowRightButton
        val arrowRightIcon = this@ProModeIsoDialViewBinder.binding.arrowRightIcon
        binding.picker.run {
            setDialPickerEnabled(this, true)
            setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
                override fun onStartValueChange(picker: DialPicker, value: Int) {
                    // A start at the already selected position counts as a tap on the current
                    // item: the main dial is hidden and the menu steps back one level instead of
                    // scrolling.
                    if (picker.selectedItemPosition == value) {
                        proModeBottomPaneUiState.hideBottomMainDial()
                        proModeCommonUiState.backOneStep()
                    } else {
                        cameraStatusModel.onDialPickerScroll(true to picker)
                    }
                }

                override fun onStopValueChange(picker: DialPicker) {
                    picker.setSelectedItem(picker.selectedItemPosition, false)
                    cameraStatusModel.onDialPickerScroll(false to picker)
                    proModeBottomPaneUiState.isoOptions.value?.let {
                        // For example, with lastIso at ISO 100, stopping on 200 sends one event
                        // and stores 200; stopping on 200 again sends nothing. The location is
                        // FUNCTION when built for the function menu, otherwise DIAL_1.
                        if (binder.lastIso != it[picker.selectedItemPosition]) {
                            IddSettingEvent()
                                .changeLocation(if (isFn) IddUserControl.FUNCTION else IddUserControl.DIAL_1)
                                .setting(CameraSettings.ISO).send()
                        }
                        lastIso = it[picker.selectedItemPosition]
                    }
                }

                override fun onValueChanged(picker: DialPicker, prevValue: Int, newValue: Int) {
                    // Every step re-asserts scrolling, so the sync observer keeps out of the way
                    // during intermediate values.
                    cameraStatusModel.onDialPickerScroll(true to picker)
                    proModeBottomPaneUiState.isoOptions.value?.let { isoOptions ->
                        val isRecording = binder.cameraStatusModel.recording.value == true
                        // The haptic tick is suppressed while recording.
                        if (!isRecording) {
                            HapticFeedback.perform(picker, HapticFeedbackConstants.CLOCK_TICK)
                        }

                        // The setting is applied on every step, not only when scrolling stops.
                        proModeBottomPaneUiState.setSetting(CameraSettings.ISO, isoOptions[newValue])

                        // Reaching index 0 hides the left arrow, so a focused left arrow hands
                        // accessibility focus to the right arrow through
                        // AccessibilityUtil.watchFocused.
                        if (arrowLeftButton.isAccessibilityFocused && newValue == 0) {
                            AccessibilityUtil.watchFocused(binder.binding.root.rootView) {
                                arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                        }
                        arrowLeftButton.visibility = if (newValue > 0) View.VISIBLE else View.INVISIBLE
                        arrowLeftIcon.visibility = if (newValue > 0) View.VISIBLE else View.INVISIBLE
                        // This mirrors the left edge: with 5 options, reaching index 4 hides the
                        // right arrow, so its focus moves to the left arrow.
                        if (arrowRightButton.isAccessibilityFocused && newValue == isoOptions.size - 1) {
                            AccessibilityUtil.watchFocused(binder.binding.root.rootView) {
                                arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                        }
                        arrowRightButton.visibility = if (newValue < isoOptions.size - 1) View.VISIBLE else View.INVISIBLE
                        arrowRightIcon.visibility = if (newValue < isoOptions.size - 1) View.VISIBLE else View.INVISIBLE
                    }
                }

                // Scroll start needs no handling here; the scrolling state is set in
                // onStartValueChange and onValueChanged.
                override fun onStartScroll(picker: DialPicker) = Unit
            })
        }
        arrowLeftButton.setOnClickListener {
            // Selects the neighbouring option as if it were tapped; arrow clicks are ignored while
            // recording.
            val newIso = binding.picker.selectedItemPosition - 1
            if (cameraStatusModel.recording.value != true) {
                binding.picker.performItemClick(newIso)
            }
        }
        arrowRightButton.setOnClickListener {
            val newIso = binding.picker.selectedItemPosition + 1
            if (cameraStatusModel.recording.value != true) {
                binding.picker.performItemClick(newIso)
            }
        }
        // Rotates the picker items to follow the layout orientation.
        orientationViewModel.layoutOrientation.observe(viewLifecycleOwner) { orientation: LayoutOrientation ->
            binding.picker.setItemRotation(orientation.toRotation())
        }
        // Arrow visibility is refreshed whenever the ISO sub menu opens or the status bar selects
        // ISO.
        proModeCommonUiState.isIsoSubmenuOpened.observe(viewLifecycleOwner) {
            setArrowButtonVisibility()
        }
        proModeBottomPaneUiState.statusBarSelectType.observe(viewLifecycleOwner) {
            if (it == ProModeBottomPaneUiState.CameraStatusBarSelectType.Iso) {
                setArrowButtonVisibility()
            }
        }
    }

    /**
     * With 5 options, position 0 shows only the right arrow, position 4 shows only the left, and
     * positions 1 to 3 show both. Nothing changes while the options are null.
     */
    private fun setArrowButtonVisibility() {
        proModeBottomPaneUiState.isoOptions.value?.let { isoOptions ->
            binding.arrowLeftButton.visibility =
                if (binding.picker.selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE
            binding.arrowLeftIcon.visibility =
                if (binding.picker.selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE
            binding.arrowRightButton.visibility =
                if (binding.picker.selectedItemPosition < isoOptions.size - 1) View.VISIBLE else View.INVISIBLE
            binding.arrowRightIcon.visibility =
                if (binding.picker.selectedItemPosition < isoOptions.size - 1) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Enabling also unfreezes the picker's layout, and disabling freezes it.
     */
    private fun setDialPickerEnabled(dialPicker: DialPicker, enabled: Boolean) {
        dialPicker.isEnabled = enabled
        dialPicker.setLayoutFrozen(!enabled)
    }
}
