/*
 * Binds the pro-mode main exposure dial, which shows one of three controls at a time: shutter
 * speed, ISO or the EV slider. It registers itself as a lifecycle observer, and onCreate connects
 * LiveData from the binding's view models to the views. The status bar selection decides which
 * control is visible, and each selection builds a new sub-binder for that control. Orientation and
 * capturing mode set the rotation and margins. Fn-menu, capturing, self-timer and burst state
 * decide which controls are enabled and dimmed, and onResume resets the selection from the current
 * capturing mode.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.databinding.FragmentProModeControlSsIsoEvBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.DialPicker

/**
 * ProModeMainDialViewBinder imports different type of pro mode exposure control layouts.
 * VIDEO/PHOTO mode change triggers view change and then passing layout bindings to different type of
 * ViewBinders.
 */
class ProModeMainDialViewBinder(private val ctr1Binding: FragmentProModeControlSsIsoEvBinding,
                                private val type: MainDialType
) : DefaultLifecycleObserver {

    /**
     * Each field uses !! on the binding, so the binding's lifecycle owner and all five view models
     * must be set before construction, or construction throws.
     */
    private var lifecycleOwner = ctr1Binding.lifecycleOwner!!
    private val cameraStatusModel = ctr1Binding.cameraStatusModel!!
    private val cameraSettingsModel = ctr1Binding.cameraSettingsModel!!
    private val proModeCommonUiState = ctr1Binding.proModeCommonUiState!!
    private val proModeBottomPaneUiState = ctr1Binding.proModeBottomPaneUiState!!
    private val orientationVm = ctr1Binding.orientationViewModel!!
    private val context = ctr1Binding.root.context

    init {
        // This runs after the field initializers above, which matters because addObserver can
        // dispatch onCreate at once when the owner is already created, and onCreate reads those
        // fields.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Chooses the layout: PRO_VIDEO shows the background and anchors SS/ISO to it with the title
     * hidden, while PRO_PHOTO hides the background and places SS/ISO between the title and
     * dummyTitle.
     */
    enum class MainDialType {
        PRO_PHOTO,
        PRO_VIDEO
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Controls are enabled only when the fn menu is closed and nothing is being captured; the
        // per-control rules in setEnabledForManualControls still apply on top of this.
        fun updateEnabled(
            isFnMenuOpened: Boolean,
            isCapturing: Boolean
        ) {
            setEnabledForManualControls(isFnMenuOpened.not() && isCapturing.not())
        }
        // Initial state treats the fn menu as closed, and a null capturing value counts as not
        // capturing.
        updateEnabled(false, cameraStatusModel.capturing.value == true)
        // Only Ev, Ss and Iso call toggleMainControls; any other value, such as None, leaves the
        // control that was last shown as it is.
        proModeBottomPaneUiState.statusBarSelectType.observe(lifecycleOwner) { selectType ->
            when (selectType) {
                ProModeBottomPaneUiState.CameraStatusBarSelectType.Ev -> {
                    toggleMainControls(R.id.fragment_operation_right_pane_ctrl_ev)
                }
                ProModeBottomPaneUiState.CameraStatusBarSelectType.Ss -> {
                    toggleMainControls(R.id.fragment_operation_right_pane_ctrl_ss)
                }
                ProModeBottomPaneUiState.CameraStatusBarSelectType.Iso -> {
                    toggleMainControls(R.id.fragment_operation_right_pane_ctrl_iso)
                }
                else -> {}
            }
        }

        // The click event carries a label id and picks the view to announce: for SS and ISO the
        // left arrow if visible, else the right arrow; for EV the slider if visible; otherwise
        // nothing.
        proModeBottomPaneUiState.ssIsoEvMenuClickEvent.observe(lifecycleOwner) {
            val targetView2Focus = when (it) {
                R.id.label_ss -> {
                    ctr1Binding.fragmentOperationRightPaneCtrlSs.run {
                        val arrowLeft = this.arrowLeftButton
                        val arrowRight = this.arrowRightButton
                        when {
                            arrowLeft.isVisible -> arrowLeft
                            arrowRight.isVisible -> arrowRight
                            else -> null
                        }
                    }
                }
                R.id.label_ev -> {
                    ctr1Binding.fragmentOperationRightPaneCtrlEv.run {
                        if (this.slider.isVisible) {
                            this.slider
                        } else {
                            null
                        }
                    }
                }
                R.id.label_iso -> {
                    ctr1Binding.fragmentOperationRightPaneCtrlIso.run {
                        val arrowLeft = this.arrowLeftButton
                        val arrowRight = this.arrowRightButton
                        when {
                            arrowLeft.isVisible -> arrowLeft
                            arrowRight.isVisible -> arrowRight
                            else -> null
                        }
                    }
                }
                else -> {
                    null
                }
            }
            // The hover event is deferred to the next global layout pass, and the listener removes
            // itself first, so it fires once rather than on every later layout.
            targetView2Focus?.apply {
                ctr1Binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        ctr1Binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        targetView2Focus.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                    }
                })
            }
        }
        // distinctUntilChanged on both sources drops repeated equal values, so rotation and
        // margins are recomputed only when orientation or capturing mode really changes.
        LiveDataMediators.notNulls(
            orientationVm.layoutOrientation.distinctUntilChanged(),
            cameraSettingsModel.capturingMode.distinctUntilChanged()
        ) { orientation, mode ->
            orientation to mode
        }.observe(lifecycleOwner) { (orientation, mode) ->
            ctr1Binding.run {
                val resources = root.resources

                // Only the title and the SS picker items are rotated here; the ISO and EV controls
                // are not rotated by this binder.
                title.rotation = orientation.toRotation()
                fragmentOperationRightPaneCtrlSs.picker.run {
                    setItemRotation(orientation.toRotation())
                }

                // Bottom spacing of the main dial
                root.adjustMargin {
                    // Three cases: pro video in portrait, pro video in landscape, and every other
                    // mode, which uses the photo dimension regardless of orientation.
                    bottomMargin = if (mode.isProVideo()) {
                        if (orientation.isPortrait()) {
                            resources.getDimensionPixelSize(R.dimen.pro_video_main_dial_portrait_margin_bottom)
                        } else {
                            resources.getDimensionPixelSize(R.dimen.pro_video_main_dial_landscape_margin_bottom)
                        }
                    } else {
                        resources.getDimensionPixelSize(R.dimen.pro_photo_main_dial_margin_bottom)
                    }
                }

                // Horizontal spacing for all modes for EV slider
                fragmentOperationRightPaneCtrlEv.root.adjustMargin {
                    // The same value goes to both sides, so the EV slider's horizontal margins
                    // stay symmetric in each mode.
                    val marginHorizontal = if (mode.isProVideo()) {
                        resources.getDimensionPixelSize(R.dimen.pro_video_mode_ev_slider_margin_horizontal)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.pro_photo_mode_ev_slider_margin_horizontal)
                    }
                    rightMargin = marginHorizontal
                    leftMargin = marginHorizontal
                }
            }
        }
        // The trigger's own value is ignored, so any emission re-runs the enable check with the
        // current submenu state; a null submenu state counts as closed.
        LiveDataMediators.nullable(
            proModeCommonUiState.updateCtrlEnableTrigger,
            proModeCommonUiState.isFnSubmenuOpened
        ) { _, isFnSubmenuOpened ->
            isFnSubmenuOpened
        }.observe(lifecycleOwner) { isFnSubmenuOpened ->
            val isOpened = isFnSubmenuOpened == true
            // Capturing is read at emission time and not observed here, so a change in capturing
            // alone does not re-run this.
            updateEnabled(
                isFnMenuOpened = isOpened,
                isCapturing = cameraStatusModel.capturing.value == true
            )
        }

        // Entering any pro mode resets the status bar selection for that mode; non-pro modes are
        // ignored.
        cameraSettingsModel.capturingMode.distinctUntilChanged().observe(lifecycleOwner) { mode ->
            if (mode.isPro()) {
                proModeBottomPaneUiState.run {
                    resetCameraStatusBarSelectType(mode)
                }
            }
        }
        // The computed value is true only in pro video. Example: pro video with isLensChanging
        // true gives true and the selection is set to None; the same inputs in pro photo return
        // false, and nothing happens.
        LiveDataMediators.notNulls(
            cameraStatusModel.isModeChanging,
            cameraStatusModel.isLensChanging,
            proModeCommonUiState.isFnMainMenuOpened,
            cameraStatusModel.latestCameraEvent,
            cameraSettingsModel.capturingMode
        ) { isModeChanging, isLensChanging, fnIsMainMenuOpened, cameraEvent, mode ->
            if (mode.isProVideo().not()) return@notNulls false
            return@notNulls (isModeChanging || isLensChanging || fnIsMainMenuOpened ||
                    cameraEvent == CameraEventListener.CameraEvent.RECORDING_STARTED ||
                    cameraEvent == CameraEventListener.CameraEvent.RECORDING_STOPPED)
        }.observe(lifecycleOwner) { toClose ->
            if (toClose) {
                // Setting None closes the current selection, and the statusBarSelectType observer
                // above then skips toggleMainControls.
                proModeBottomPaneUiState.changeCameraStatusBarSelectType(
                    ProModeBottomPaneUiState.CameraStatusBarSelectType.None)
            }
        }

        // The background is shown only for the video dial; SS and ISO anchor to it in that layout.
        ctr1Binding.background.visibility = when (type) {
                MainDialType.PRO_PHOTO -> {
                    View.GONE
                }
                MainDialType.PRO_VIDEO -> {
                    View.VISIBLE
                }
            }
    }

    /**
     * The selection is reset on every resume; capturingMode must already hold a value, or !!
     * throws.
     */
    override fun onResume(owner: LifecycleOwner) {
        proModeBottomPaneUiState.run {
            resetCameraStatusBarSelectType(cameraSettingsModel.capturingMode.value!!)
        }
    }

    /**
     * The chosen control becomes VISIBLE and the others INVISIBLE, so they keep their layout
     * space. Each call builds a new sub-binder for the chosen control and does not keep a
     * reference to it here.
     */
    private fun toggleMainControls(selectedViewId: Int) {
        val title = ctr1Binding.title
        val ss = ctr1Binding.fragmentOperationRightPaneCtrlSs.root
        val iso = ctr1Binding.fragmentOperationRightPaneCtrlIso.root
        val ev = ctr1Binding.fragmentOperationRightPaneCtrlEv.root
        when (selectedViewId) {
            R.id.fragment_operation_right_pane_ctrl_ss -> {
                ss.visibility = View.VISIBLE
                ev.visibility = View.INVISIBLE
                iso.visibility = View.INVISIBLE
                // A width of 0 means match constraints, so the control stretches between its start
                // and end anchors: the background's edges in video, or the title and dummyTitle in
                // photo.
                val cls =  ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                if (type == MainDialType.PRO_VIDEO) {
                    title.visibility = View.INVISIBLE
                    cls.startToStart = ctr1Binding.background.id
                    cls.endToEnd = ctr1Binding.background.id
                } else {
                    title.visibility = View.VISIBLE
                    cls.startToEnd = ctr1Binding.title.id
                    cls.endToStart = ctr1Binding.dummyTitle.id
                    // In photo mode the title's spoken description is an accessibility string that
                    // differs from the visible shutter-speed text.
                    title.contentDescription = context.getString(R.string.camera_strings_accessibility_adjust_shutter_speed_txt)
                    updateTitle(R.string.camera_strings_shutter_speed_txt)
                }
                // Top and bottom are tied to the root so the control is vertically centred in the
                // dial.
                cls.topToTop = ctr1Binding.root.id
                cls.bottomToBottom = ctr1Binding.root.id
                ss.layoutParams = cls
                // A new binder is created on every SS selection, so selecting SS again creates
                // another instance for the same views.
                ProModeSsDialViewBinder(
                    binding = ctr1Binding.fragmentOperationRightPaneCtrlSs,
                    proModeBottomPaneUiState = proModeBottomPaneUiState,
                    orientationViewModel = orientationVm,
                    cameraStatusModel = cameraStatusModel,
                )
            }
            R.id.fragment_operation_right_pane_ctrl_iso -> {
                ss.visibility = View.INVISIBLE
                ev.visibility = View.INVISIBLE
                iso.visibility = View.VISIBLE
                val cls =  ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                if (type == MainDialType.PRO_VIDEO) {
                    title.visibility = View.INVISIBLE
                    cls.startToStart = ctr1Binding.background.id
                    cls.endToEnd = ctr1Binding.background.id
                } else {
                    title.visibility = View.VISIBLE
                    // Unlike SS, the ISO title uses the same string for its description and its
                    // visible text.
                    title.contentDescription = context.getString(R.string.camera_strings_iso_txt)
                    cls.startToEnd = ctr1Binding.title.id
                    cls.endToStart = ctr1Binding.dummyTitle.id
                    updateTitle(R.string.camera_strings_iso_txt)
                }
                cls.topToTop = ctr1Binding.root.id
                cls.bottomToBottom = ctr1Binding.root.id
                iso.layoutParams = cls
                ProModeIsoDialViewBinder(
                    binding = ctr1Binding.fragmentOperationRightPaneCtrlIso,
                    proModeBottomPaneUiState = proModeBottomPaneUiState,
                    proModeCommonUiState = proModeCommonUiState,
                    orientationViewModel = orientationVm,
                    cameraSettingsModel = cameraSettingsModel,
                    cameraStatusModel = cameraStatusModel,
                    isFn = false
                )
            }
            // EV changes no layout params here; its horizontal margins come from the
            // orientation/mode observer, and the title is hidden for both dial types.
            R.id.fragment_operation_right_pane_ctrl_ev -> {
                ss.visibility = View.INVISIBLE
                ev.visibility = View.VISIBLE
                iso.visibility = View.INVISIBLE
                title.visibility = View.INVISIBLE
                ProModeEvSliderViewBinder(
                    binding = ctr1Binding.fragmentOperationRightPaneCtrlEv,
                    proModeBottomPaneUiState = proModeBottomPaneUiState,
                    cameraSettingsModel = cameraSettingsModel,
                    proModeCommonUiState = proModeCommonUiState,
                    orientationViewModel = orientationVm,
                    cameraStatusModel = cameraStatusModel,
                    isFn = false
                )
            }
            else -> {
                // An unknown id only removes the title with GONE; the three controls keep their
                // current visibility.
                title.visibility = View.GONE
            }
        }
    }

    /**
     * dummyTitle, the end anchor for SS/ISO in the photo layout, gets the same text as the title.
     */
    private fun updateTitle(@StringRes mainTitle: Int) {
        ctr1Binding.title.setText(mainTitle)
        ctr1Binding.dummyTitle.setText(mainTitle)
    }

    /**
     * Enables or dims the SS, ISO and EV controls. The main title follows the currently selected control.
     */
    private fun setEnabledForManualControls(isEnabled: Boolean) {
        // views and effects are parallel arrays of 15 entries (the title, five SS, five ISO and
        // four EV views), and effects[i] applies to views[i], so adding a view means adding its
        // flag at the same position.
        val ssBinding = ctr1Binding.fragmentOperationRightPaneCtrlSs
        val isoBinding = ctr1Binding.fragmentOperationRightPaneCtrlIso
        val evBinding = ctr1Binding.fragmentOperationRightPaneCtrlEv
        val views = arrayOf<View>(
            ctr1Binding.title,
            ssBinding.picker,
            ssBinding.arrowLeftButton,
            ssBinding.arrowRightButton,
            ssBinding.arrowLeftIcon,
            ssBinding.arrowRightIcon,
            isoBinding.picker,
            isoBinding.arrowLeftButton,
            isoBinding.arrowRightButton,
            isoBinding.arrowLeftIcon,
            isoBinding.arrowRightIcon,
            evBinding.slider,
            evBinding.minus,
            evBinding.plus,
            evBinding.title,
        )
        // A started self-timer disables SS, ISO and EV alike.
        val isSelfTimerStarted =
            cameraStatusModel.latestCameraEvent.value == CameraEventListener.CameraEvent.SELFTIMER_STARTED
        // Mode and ISO are read from the settings singleton at call time, not observed, so this
        // result reflects them only when the method runs.
        val setting = CameraProSetting.getInstance()
        val capturingMode: CapturingMode = setting.get(CommonSettings.CAPTURING_MODE)
        val iso: Iso = setting.get(CameraSettings.ISO)
        // SS is also disabled during burst post-processing; that value must be non-null or !!
        // throws.
        val isSsEnabled = !isSelfTimerStarted && !cameraStatusModel.isBurstPostProcessing.value!!
        val isIsoEnabled = !isSelfTimerStarted
        // EV is only adjustable in manual layout when ISO is on auto
        val isEvEnabled = !isSelfTimerStarted && capturingMode.isPro() &&
                (!capturingMode.layoutMode.isProM() || iso == Iso.ISO_AUTO)
        // The title follows whichever control is selected; with None it stays enabled. Example: if
        // Ev is selected in a manual pro layout with ISO not on auto, isEvEnabled is false and the
        // title dims with the slider.
        val isTitleEnabled = when (proModeBottomPaneUiState.statusBarSelectType.value!!) {
            ProModeBottomPaneUiState.CameraStatusBarSelectType.Ss -> {
                isSsEnabled
            }
            ProModeBottomPaneUiState.CameraStatusBarSelectType.Iso -> {
                isIsoEnabled
            }
            ProModeBottomPaneUiState.CameraStatusBarSelectType.Ev -> {
                isEvEnabled
            }
            ProModeBottomPaneUiState.CameraStatusBarSelectType.None -> {
                true
            }
        }
        val effects = booleanArrayOf(
            isTitleEnabled,
            isSsEnabled, isSsEnabled, isSsEnabled, isSsEnabled, isSsEnabled,   // SS
            isIsoEnabled, isIsoEnabled, isIsoEnabled, isIsoEnabled, isIsoEnabled,   // ISO
            isEvEnabled, isEvEnabled, isEvEnabled, isEvEnabled // EV
        )
        for (i in views.indices) {
            val view = views[i]
            // The caller's flag is combined with each view's own rule. Example: if isEnabled is
            // true but the self-timer has started, the SS arrows become disabled at alpha 0.4,
            // while the title with None selected stays at 1.0.
            val enabled = isEnabled && effects[i]
            view.isEnabled = enabled
            view.alpha = if (enabled) 1.0f else 0.4f
            // Pickers that are DialPicker also get their layout frozen through
            // setDialPickerEnabled.
            if (view is DialPicker) {
                setDialPickerEnabled(view, enabled)
            }
        }
    }

    /**
     * Both properties are set on every call, so enabling the picker again also unfreezes it.
     */
    private fun setDialPickerEnabled(dialPicker: DialPicker, enabled: Boolean) {
        dialPicker.isEnabled = enabled
        dialPicker.isLayoutFrozen = !enabled
    }
}
