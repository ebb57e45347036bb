/*
 * Keeps the focus control button in step with camera state. It is enabled only in a pro capturing
 * mode with no Fn menu open, made unclickable during the self-timer, and shown, typed, wired and
 * rotated from the UI state and orientation models. The binder registers itself with the lifecycle
 * at construction, subscribes in onCreate and removes its layout listener in onDestroy. The
 * container's bottom margin is recomputed on layout, capturing-mode and orientation changes, and
 * its bottom constraint switches between the video main dial and the lens view.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FocusControlButtonContainerBinding
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.FocusControlButtonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class FocusControlButtonViewBinder(
    private val binding: FocusControlButtonContainerBinding,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
    private val focusControlButtonUiState: FocusControlButtonUiState,
    private val orientationViewModel: OrientationViewModel
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context.applicationContext
    /**
     * Reads the binding's lifecycle owner on each access and throws if it is null, so the owner
     * must be set on the binding before this binder is built, because init uses it.
     */
    private val lifecycleOwner: LifecycleOwner get() = binding.lifecycleOwner!!

    /**
     * The coordinates are ignored; the margin is recomputed so the landscape offset uses the
     * button's current width and height. Nothing happens while the orientation has no value.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            orientationViewModel.layoutOrientation.value?.let {
                adjustFocusControlButtonLocation(it)
            }
        }

    init {
        // Adding the observer makes onCreate run once the owner reaches CREATED, or at once if it
        // is already past that state.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.root.addOnLayoutChangeListener(layoutChangeListener)
        // The button is enabled only when isPro is true and isAnyFnMenuOpened is exactly false; a
        // null in either source disables it.
        LiveDataMediators.nullable(
            cameraSettingsModel.capturingMode,
            proModeCommonUiState.isAnyFnMenuOpened
        ) { capturingMode, isAnyFnMenuOpened -> Pair(capturingMode, isAnyFnMenuOpened) }
            .observe(lifecycleOwner) { (capturingMode, isAnyFnMenuOpened) ->
                binding.focusControlButton.isEnabled =
                    capturingMode?.isPro == true && isAnyFnMenuOpened == false
            }
        focusControlButtonUiState.visible.observe(lifecycleOwner) {
            // Both null and false hide the button.
            when (it) {
                true -> binding.focusControlButton.show()
                else -> binding.focusControlButton.hide()
            }
        }
        focusControlButtonUiState.buttonType.observe(lifecycleOwner) {
            // A null type is skipped, so the previous button type stays.
            it?.let {
                binding.focusControlButton.setButtonType(it)
            }
        }
        focusControlButtonUiState.clickListener.observe(lifecycleOwner) {
            it?.let {
                binding.focusControlButton.setClickListener(it)
            }
        }
        // Only clickability changes here; the enabled state set above is left alone.
        cameraStatusModel.selftimering.observe(lifecycleOwner) { selftimering ->
            binding.focusControlButton.isClickable = !selftimering
        }
        // A mode change can flip isProVideo, which picks the margin.
        cameraSettingsModel.capturingMode.observe(lifecycleOwner) {
            orientationViewModel.layoutOrientation.value?.let {
                adjustFocusControlButtonLocation(it)
            }
        }
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            binding.focusControlButton.rotation = orientation.toRotation()
            adjustFocusControlButtonLocation(orientation)
        }
        proModeBottomPaneUiState.videoBottomMainDialVisible.observe(lifecycleOwner) { visible ->
            if (visible) {
                // While the dial is shown, the container's bottom sits on its top; otherwise it
                // sits on the top of pro_mode_lens.
                binding.root.adjustConstrain { id ->
                    connect(
                        id,
                        ConstraintSet.BOTTOM,
                        R.id.video_bottom_main_dial,
                        ConstraintSet.TOP
                    )
                }
            } else {
                binding.root.adjustConstrain { id ->
                    connect(
                        id,
                        ConstraintSet.BOTTOM,
                        R.id.pro_mode_lens,
                        ConstraintSet.TOP
                    )
                }
            }
        }
    }

    /**
     * Picks the base margin with pro video first, then a density above DENSITY_DEVICE_STABLE, then
     * the photo margin. In landscape the button is turned about its centre, so its visible bottom
     * moves by half of width minus height. For example, a button 120 px wide and 80 px high adds
     * 20 px.
     */
    private fun adjustFocusControlButtonLocation(orientation: LayoutOrientation) {
        var bottomMargin = when {
            cameraSettingsModel.isProVideo.value == true -> {
                context.resources.getDimensionPixelSize(R.dimen.pro_video_focus_control_button_margin_bottom)
            }
            context.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE -> {
                context.resources.getDimensionPixelSize(R.dimen.pro_mode_focus_zoom_container_size)
            }
            else -> {
                context.resources.getDimensionPixelSize(R.dimen.pro_photo_focus_control_button_margin_bottom)
            }
        }
        when (orientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                // nothing to do
            }
            LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> {
                bottomMargin += (binding.focusControlButton.width - binding.focusControlButton.height) / 2
            }
        }
        // The check stops a loop: changing the layout params lays out the view again, which fires
        // the layout listener and calls this method again. If the params carry no margins, they
        // read as 0.
        if (((binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != bottomMargin) {
            // The container's layout params must be ConstraintLayout.LayoutParams, or this cast
            // fails.
            binding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomMargin = bottomMargin
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the listener added in onCreate.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
