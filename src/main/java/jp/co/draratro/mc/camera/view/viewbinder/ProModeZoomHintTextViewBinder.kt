/*
 * Places the zoom hint text above whichever bottom control is showing and lifts it by a margin
 * that depends on photo or video mode and on layout orientation. Construction registers the binder
 * with the binding's lifecycle owner, so that owner and the orientation view model must already be
 * set on the binding. onCreate adds a root layout listener and two LiveData observers, and
 * onDestroy removes only the layout listener. Constraints pick the anchor; translationY adds the
 * margin.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

/**
 * ViewBinder for the zoom hint text
 */
class ProModeZoomHintTextViewBinder(
    private val binding: ZoomHintTextBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeBottomPaneUiState: ProModeBottomPaneUiState
) : DefaultLifecycleObserver {
    /**
     * Only used to look up dimension resources.
     */
    private val context: Context = binding.root.context.applicationContext
    private val lifecycleOwner
        get() = binding.lifecycleOwner!!
    private val orientationViewModel
        get() = binding.orientationViewModel!!

    /**
     * Landscape offsets use the measured hint text size, so they are recomputed after each layout
     * pass; nothing happens while orientation is still null.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val orientation = orientationViewModel.layoutOrientation.value ?: return@OnLayoutChangeListener
            adjustZoomHintTextLocation(orientation)
        }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.root.addOnLayoutChangeListener(layoutChangeListener)

        // Adjust vertical location corresponding to changing dial display
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            proModeBottomPaneUiState.videoBottomMainDialVisible
        ) { mode, dialVisible ->
            Pair(mode, dialVisible)
        }.observe(lifecycleOwner) { result ->
            val (mode, dialVisible) = result
            // Quick record wins over dial visibility, so the dial is ignored in that mode.
            if (mode.isQuickRecord) {
                binding.root.adjustConstrain {
                    connect(
                        it,
                        ConstraintSet.BOTTOM,
                        R.id.quick_record_seamless_lens,
                        ConstraintSet.TOP
                    )
                }
            } else if (dialVisible) {
                binding.root.adjustConstrain {
                    connect(
                        it,
                        ConstraintSet.BOTTOM,
                        R.id.video_bottom_main_dial,
                        ConstraintSet.TOP
                    )
                }
            } else {
                binding.root.adjustConstrain {
                    connect(
                        it,
                        ConstraintSet.BOTTOM,
                        R.id.pro_mode_lens,
                        ConstraintSet.TOP
                    )
                }
            }
        }

        // Adjust vertical location corresponding to its orientation
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            orientationViewModel.layoutOrientation
        ) { mode, layoutOrientation ->
            Pair(mode, layoutOrientation)
        }.observe(lifecycleOwner) { result ->
            val (_, orientation) = result
            // Capturing mode is unused here, but listing it makes a mode change re-run the margin
            // calculation.
            adjustZoomHintTextLocation(orientation)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
    }

    private fun adjustZoomHintTextLocation(orientation: LayoutOrientation) {
        // A null isProVideo falls back to the photo margin.
        val marginDimenId = if (cameraSettingsModel.isProVideo.value == true) {
            R.dimen.pro_video_zoom_hint_text_margin_bottom
        } else {
            R.dimen.pro_photo_zoom_hint_text_margin_bottom
        }
        val marginY = context.resources.getDimensionPixelSize(marginDimenId)

        // Adjust margin for its orientation
        val translationY = when (orientation) {
            LayoutOrientation.PORTRAIT,
            LayoutOrientation.REVERSE_PORTRAIT -> marginY
            // Example: margin 16, width 200, height 40 gives 16 + (200 - 40) / 2 = 96, using
            // integer division.
            LayoutOrientation.LANDSCAPE,
            LayoutOrientation.REVERSE_LANDSCAPE -> marginY + (binding.hintText.width - binding.hintText.height) / 2
        }

        // Negated so the view moves up, away from its bottom anchor.
        binding.root.translationY = -translationY.toFloat()
    }
}
