package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ProModeZoomIconBinding
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

/**
 * binder which binds the pro mode zoom icon layout and its data.
 */
class ProModeZoomIconViewBinder(
    private val binding: ProModeZoomIconBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState,
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context.applicationContext

    // adjust zoom icon location whenever root layout is changed.
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        adjustZoomIconLocation()
    }

    /**
     * Getters read the binding on every access, so lifecycleOwner and both UI states must be set
     * on the binding before construction, or the init block throws.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState
        get() = binding.proModeFinderOverlayUiState!!

    private val proModeCommonUiState: ProModeCommonUiState
        get() = binding.proModeCommonUiState!!

    /**
     * If the owner is already created, adding the observer dispatches onCreate immediately, so all
     * observers are registered here.
     */
    init {
        // observe the lifecycle so that binding starts to work.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.root.addOnLayoutChangeListener(layoutChangeListener)

        // distinct duplicate zoom icon type values in order to remove redundant drawable updates.
        val distinctZoomIconType = proModeFinderOverlayUiState.zoomIconType.distinctUntilChanged()

        // observe zoom icon type in view model and update the image in the view.
        distinctZoomIconType.observe(lifecycleOwner) { zoomIconType ->
            binding.zoomIcon.apply {
                setImageResource(zoomIconType.iconId)
                // Every type other than DIGITAL_ZOOM gets the clear image zoom description.
                contentDescription = if (zoomIconType == ProModeFinderOverlayUiState.ZoomIconType.DIGITAL_ZOOM) {
                    context.getString(R.string.camera_strings_zoom_type_digital_zoom_standard_txt)
                } else {
                    context.getString(R.string.camera_strings_zoom_type_clear_image_zoom_txt)
                }
            }
        }

        // the zoom icon is shown only when it should be visible and overlay views need not be hidden.
        val filteredSupportingInputVisibility =
            LiveDataMediators.notNulls(
                proModeFinderOverlayUiState.isZoomIconVisible.distinctUntilChanged(),
                proModeCommonUiState.isNeedHideOverlayViews.distinctUntilChanged(),
            ) { isZoomIconVisible, isNeedHideOverlayViews -> isZoomIconVisible && !isNeedHideOverlayViews }

        // observe zoom icon visibility and reflect it to the UI.
        filteredSupportingInputVisibility.observe(lifecycleOwner) { isVisible ->
            binding.zoomIcon.apply {
                visibility =
                    if (isVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        // anchor the bottom of the zoom icon above the main dial when it is visible, otherwise above the lens view.
        proModeBottomPaneUiState.videoBottomMainDialVisible.observe(lifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.root.adjustConstrain {
                    connect(
                        it,
                        ConstraintSet.BOTTOM,
                        R.id.video_bottom_main_dial,
                        ConstraintSet.TOP,
                    )
                }
            } else {
                binding.root.adjustConstrain {
                    connect(
                        it,
                        ConstraintSet.BOTTOM,
                        R.id.pro_mode_lens,
                        ConstraintSet.TOP,
                    )
                }
            }
        }

        // the bottom position of the zoom icon may be changed when switching
        // capturing mode. adjust it whenever the mode switches.
        cameraSettingsModel.capturingMode.observe(lifecycleOwner) {
            // The mode value itself is unused; the margin is recomputed from the current pro video
            // state.
            adjustZoomIconLocation()
        }
    }

    // set the bottom margin of the zoom icon depending on whether pro video is active.
    private fun adjustZoomIconLocation() {
        // A null pro video value falls back to the photo margin.
        val zoomIconBottomMargin =
            if (cameraSettingsModel.isProVideo().value == true) {
                context.resources.getDimensionPixelSize(R.dimen.pro_video_zoom_icon_margin_bottom)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.pro_photo_zoom_icon_margin_bottom)
            }

        // Missing or non-margin layout params count as 0, so a positive margin is then always
        // applied.
        val previousBottomMargin =
            binding.root.layoutParams?.let {
                (it as? ViewGroup.MarginLayoutParams)?.bottomMargin
            } ?: 0
        // avoid invalidating layout when the margin value is not changed.
        if (previousBottomMargin != zoomIconBottomMargin) {
            binding.root.apply {
                // Requires the root to sit in a ConstraintLayout; the cast throws otherwise.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = zoomIconBottomMargin
                }
            }
        }
    }

    /**
     * Only the layout listener needs manual removal; LiveData observers bound to the owner are
     * removed on destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // stop adjusting zoom icon parameters when the lifecycle is destroyed.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
