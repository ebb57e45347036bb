/*
 * Binds the pro-mode camera status bar views to LiveData from the settings, status and UI-state
 * objects, passing each change to a CameraStatusBarPresenter. The binder adds itself as a
 * lifecycle observer while it is being built. onCreate then wires every observer, click listener
 * and accessibility delegate, and the resume, pause and destroy callbacks go straight to the
 * presenter. Tapping a label closes the zoom slider and updates the selected status-bar item
 * through changeCameraStatusBarSelectType. A change of capturing mode re-anchors the shutter-speed
 * label and resets the container's side padding.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.UpdateDisplayMonitor
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.uistate.StatusBarUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.CameraStatusBarPresenter

/**
 * updateDisplayMonitor is not stored as a property; it is used only to build the presenter.
 */
class ProModeCameraStatusBarViewBinder(
    updateDisplayMonitor: UpdateDisplayMonitor,
    private val binding: FragmentProModeCameraStatusBarBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val lensUiState: LensUiState,
    private val statusBarUiState: StatusBarUiState
) : DefaultLifecycleObserver {

    /**
     * The binding must already have a lifecycle owner when this is constructed, or the !! throws a
     * NullPointerException.
     */
    val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!

    init {
        // Initializers run in the order they are declared, so lifecycleOwner is already set here;
        // registering makes the owner's lifecycle events drive this binder's callbacks.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val cameraStatusBarPresenter = CameraStatusBarPresenter(binding, updateDisplayMonitor)

    override fun onCreate(owner: LifecycleOwner) {
        cameraStatusBarPresenter.onCreated()

        // A null footer value deactivates the footer text, and any non-null value is shown through
        // activateFooterText.
        proModeBottomPaneUiState.changeFooterTextState.observe(lifecycleOwner) {
            if (it == null) {
                cameraStatusBarPresenter.inactivateFooterText()
            } else {
                cameraStatusBarPresenter.activateFooterText(it)
            }
        }

        // distinctUntilChanged drops a pair equal to the one just emitted, so the views are
        // reapplied only when the pair's contents change.
        proModeFinderOverlayUiState.updateStatusContentTrigger.distinctUntilChanged().observe(lifecycleOwner) {
            cameraStatusBarPresenter.applySettingsToViews(it.first, it.second)
        }

        // Repeated lock values are filtered out, so each real true/false transition maps once to a
        // focus start or a focus cancel.
        cameraSettingsModel.autoFocusLock.distinctUntilChanged().observe(lifecycleOwner) { autoFocusLock ->
            if (autoFocusLock.booleanValue) {
                cameraStatusBarPresenter.onFocusStarted()
            } else {
                cameraStatusBarPresenter.onFocusCanceled()
            }
        }
        proModeFinderOverlayUiState.onFocusPressedEvent.observe(lifecycleOwner) {
            cameraStatusBarPresenter.onFocusStarted()
        }
        // The !! means a null lock state here throws instead of reaching the presenter; the same
        // holds for the area and aperture observers below.
        proModeFinderOverlayUiState.onFocusStateLocked.observe(lifecycleOwner) {
            cameraStatusBarPresenter.onFocusStateLocked(it!!)
        }
        proModeFinderOverlayUiState.onFocusAreaUpdated.observe(lifecycleOwner) {
            cameraStatusBarPresenter.onFocusAreaUpdated(it!!)
        }
        proModeFinderOverlayUiState.onFocusCanceledEvent.observe(lifecycleOwner) {
            cameraStatusBarPresenter.onFocusCanceled()
        }
        // Shutter speed, ISO and EV come in one object and are passed together, so the presenter
        // always gets them from the same update.
        cameraSettingsModel.ssIsoEvData.observe(lifecycleOwner) {
            cameraStatusBarPresenter.onSsIsoEvDetected(it.ss, it.iso, it.ev)
        }
        proModeFinderOverlayUiState.aperture.observe(lifecycleOwner) { aperture ->
            cameraStatusBarPresenter.onApertureDetected(aperture!!)
        }
        // A null visibility value throws because of the !!; true shows the bar and false hides it.
        statusBarUiState.cameraStatusBarVisible.observe(lifecycleOwner) {
            if (it!!) {
                cameraStatusBarPresenter.show()
            } else {
                cameraStatusBarPresenter.hide()
            }
        }

        // The combiner yields true only when all four status flags are exactly false; for example,
        // a saving value of true makes the enabled flag false.
        LiveDataMediators.notNulls(
            cameraStatusModel.capturing,
            cameraStatusModel.selftimering,
            cameraStatusModel.saving,
            cameraStatusModel.initializing
        ) { capturing, selftimering, saving, initializing ->
            capturing == false && selftimering == false && saving == false && initializing == false
        }.run {
            // Inside run, this is the enabled LiveData built above, so the bar state gets the
            // capturing mode, ISO and that flag as one Triple.
            LiveDataMediators.notNulls(
                cameraSettingsModel.capturingMode,
                cameraSettingsModel.iso,
                this
            ) { capturingMode, iso, enabled ->
                Triple(capturingMode, iso, enabled)
            }
        }.observe(lifecycleOwner) { (capturingMode, iso, enabled) ->
            cameraStatusBarPresenter.setBarAreaState(capturingMode, iso, enabled)
        }

        binding.labelEv.setOnClickListener {
            lensUiState.closeZoomSlider()
            changeCameraStatusBarSelectType(ProModeBottomPaneUiState.CameraStatusBarSelectType.Ev)
        }
        // The shutter-speed tap closes the zoom slider, toggles the selection, and then reports
        // which label id was tapped.
        binding.labelSs.setOnClickListener {
            lensUiState.closeZoomSlider()
            changeCameraStatusBarSelectType(ProModeBottomPaneUiState.CameraStatusBarSelectType.Ss)
            proModeBottomPaneUiState.onSsIsoEvLabelClicked(R.id.label_ss)
        }
        val labelSs = binding.labelSs
        // The delegate reports the label's current clickable state to accessibility services, so a
        // disabled label is not announced as actionable.
        labelSs.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isClickable = labelSs.isClickable
            }
        }
        val fNumber = binding.fNumber
        fNumber.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isClickable = fNumber.isClickable
            }
        }
        binding.labelEv.setOnClickListener {
            lensUiState.closeZoomSlider()
            changeCameraStatusBarSelectType(ProModeBottomPaneUiState.CameraStatusBarSelectType.Ev)
            proModeBottomPaneUiState.onSsIsoEvLabelClicked(R.id.label_ev)
        }
        val labelEv = binding.labelEv
        labelEv.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isClickable = labelEv.isClickable
                // Selection is read from the UI state each time the node info is built, so screen
                // readers announce EV as selected only while it is the chosen item.
                info.isSelected = proModeBottomPaneUiState.statusBarSelectType.value ==
                    ProModeBottomPaneUiState.CameraStatusBarSelectType.Ev
            }
        }
        binding.labelIso.setOnClickListener {
            lensUiState.closeZoomSlider()
            changeCameraStatusBarSelectType(ProModeBottomPaneUiState.CameraStatusBarSelectType.Iso)
            proModeBottomPaneUiState.onSsIsoEvLabelClicked(R.id.label_iso)
        }
        val labelIso = binding.labelIso
        labelIso.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isClickable = labelIso.isClickable
                info.isSelected = proModeBottomPaneUiState.statusBarSelectType.value ==
                    ProModeBottomPaneUiState.CameraStatusBarSelectType.Iso
            }
        }

        // Each capturing-mode change rebuilds the status-bar layout from the container's current
        // constraints, so switching between video and photo works in either direction.
        cameraSettingsModel.capturingMode.observe(lifecycleOwner) { capturingMode ->
            val container = binding.cameraStatusBarContainer
            val paddingSidePro = binding.root.resources.getDimensionPixelSize(
                R.dimen.pro_video_camera_status_bar_padding_horizontal
            )
            val paddingSidePhoto = binding.root.resources.getDimensionPixelSize(
                R.dimen.pro_photo_camera_status_bar_padding_horizontal
            )
            // The clone copies the live constraints, and clearing the right anchor of label_ss
            // lets each branch set its horizontal anchors from a clean state.
            val constraintSet = ConstraintSet().apply {
                clone(container)
                clear(R.id.label_ss, ConstraintSet.RIGHT)
            }
            // In pro video the focus status is removed from the layout, label_ss is pinned to the
            // parent's left edge with no right anchor, and the video padding is applied.
            if (capturingMode.isProVideo()) {
                binding.focusStatus.visibility = View.GONE
                constraintSet.connect(R.id.label_ss, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                container.setPadding(
                    paddingSidePro,
                    container.paddingTop,
                    paddingSidePro,
                    container.paddingBottom
                )
            } else {
                // In photo mode label_ss sits between focus_status and f_number, so focus_status
                // must be visible for that left anchor to hold its place.
                binding.focusStatus.visibility = View.VISIBLE
                constraintSet.connect(R.id.label_ss, ConstraintSet.LEFT, R.id.focus_status, ConstraintSet.RIGHT)
                constraintSet.connect(R.id.label_ss, ConstraintSet.RIGHT, R.id.f_number, ConstraintSet.LEFT)
                container.setPadding(
                    paddingSidePhoto,
                    container.paddingTop,
                    paddingSidePhoto,
                    container.paddingBottom
                )
            }
            // The constraint changes have no effect until they are applied to the container.
            constraintSet.applyTo(container)
        }
    }

    /**
     * Resume, pause and destroy are passed straight to the presenter so its lifecycle matches the
     * owner's.
     */
    override fun onResume(owner: LifecycleOwner) {
        cameraStatusBarPresenter.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        cameraStatusBarPresenter.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cameraStatusBarPresenter.onDestroy()
    }

    /**
     * Tapping the item that is already selected clears the selection only in pro video; for
     * example, a second EV tap there sets None, while in photo mode or with a null mode the type
     * is just set again.
     */
    private fun changeCameraStatusBarSelectType(newType: ProModeBottomPaneUiState.CameraStatusBarSelectType) {
        if (proModeBottomPaneUiState.statusBarSelectType.value == newType && cameraSettingsModel.capturingMode.value?.isProVideo() == true) {
            proModeBottomPaneUiState.changeCameraStatusBarSelectType(
                ProModeBottomPaneUiState.CameraStatusBarSelectType.None
            )
        } else {
            proModeBottomPaneUiState.changeCameraStatusBarSelectType(newType)
        }
    }
}
