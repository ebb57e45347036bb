/*
 * Controls the pro-mode focus-zoom container. The binder registers itself as a lifecycle observer
 * when it is constructed. On create, it fills the info text with a fixed magnifier ratio, shows
 * the focus magnification button from five combined UI and camera states, and rotates the
 * container to match the layout orientation. The rotation is reapplied on every orientation change
 * and on every layout change of the container, because the offsets depend on its current size. The
 * layout listener is removed on destroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ProModeFocusZoomContainerBinding
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class ProModeFocusZoomContainerViewBinder(
    private val binding: ProModeFocusZoomContainerBinding,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val lensUiState: LensUiState,
    private val cameraSettingsModel: CameraSettingsModel
) : DefaultLifecycleObserver {
    /**
     * The non-null assertion throws if the binding has no lifecycle owner, and the init block
     * reads it, so the owner must be set before construction.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    /**
     * Read once at construction; this throws if the binding has no orientation view model yet.
     */
    private val orientationVm = binding.orientationViewModel!!

    /**
     * Width and height can change after an orientation was applied, so each layout change
     * reapplies the latest orientation; nothing happens while it is null.
     */
    private val focusLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            orientationVm.layoutOrientation.value?.let { orientation ->
                rotateFocusContainer(orientation)
            }
        }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        with(binding.focusZoomInfoText) {
            // The ratio template is filled with one fixed ratio string, so the text does not
            // follow a live zoom value.
            text =
                context.getString(R.string.camera_strings_magnifier_ratio_txt).format(context.getString(R.string.camera_strings_magnifier_ratio_4_0_txt))
            contentDescription =
                context.getString(R.string.camera_strings_accessibility_zoom_ratio_with_number_txt).format(context.getString(R.string.camera_strings_magnifier_ratio_4_0_txt))
        }

        // && binds tighter than ||, so an open magnification menu shows the button whenever the
        // camera is in pro photo mode. Otherwise the display UI must be visible with no Fn menu
        // and no zoom slider open. For example, pro photo with the menu closed, display visible,
        // no Fn menu and the slider open gives false.
        val shouldShowFocusMagMshButton = LiveDataMediators.notNulls(
            cameraSettingsModel.isProPhoto,
            proModeCommonUiState.isFocusMagMenuOpened,
            proModeCommonUiState.dispUiVisible,
            proModeCommonUiState.isAnyFnMenuOpened,
            lensUiState.zoomSliderOpened
        ) { isProPhoto, isFocusMagMenuOpened, dispUiVisible, isAnyFnMenuOpened, zoomSliderIsOpen ->
            isProPhoto == true && (isFocusMagMenuOpened == true || dispUiVisible == true && isAnyFnMenuOpened == false && zoomSliderIsOpen == false)
        }

        shouldShowFocusMagMshButton.observe(lifecycleOwner) { shouldShow ->
            binding.focusMagBtn.isVisible = shouldShow
        }
        // Covers a first orientation emission that arrives before the container has its final
        // size.
        binding.proModeFocusZoomContainer.addOnLayoutChangeListener(focusLayoutChangeListener)
        orientationVm.layoutOrientation.observe(lifecycleOwner) { orientation ->
            orientation?.let { rotateFocusContainer(it) }
        }
    }

    /**
     * For a 300×100 container in landscape, deltaX = (300−100)/2 = 100 and deltaY = −(100−300)/2 =
     * 100; both offsets equal (width − height)/2. Portrait clears any earlier offset.
     */
    private fun rotateFocusContainer(layoutOrientation: LayoutOrientation) {
        val containerWidth = binding.proModeFocusZoomContainer.width
        val containerHeight = binding.proModeFocusZoomContainer.height
        val deltaX: Float
        val deltaY: Float
        // In landscape the rotated container is shifted so it stays centered on its original bounds
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                deltaX = 0f
                deltaY = 0f
            }
            LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> {
                deltaX = (containerWidth - containerHeight) / 2f
                deltaY = -(containerHeight - containerWidth) / 2f
            }
        }
        binding.proModeFocusZoomContainer.apply {
            rotation = layoutOrientation.toRotation()
            translationX = deltaX
            translationY = deltaY
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // LiveData observers end with the owner, but this plain view listener must be detached by
        // hand.
        binding.proModeFocusZoomContainer.removeOnLayoutChangeListener(focusLayoutChangeListener)
    }
}
