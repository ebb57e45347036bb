/*
 * Repositions the audio level indicator and the histogram view inside the indicator layout
 * whenever the screen orientation or related pro-mode state changes. On construction the binder
 * registers itself as a lifecycle observer. In onCreate it merges five LiveData sources into one
 * tuple stream and, for each emission, rebuilds the ConstraintSet anchors of both views. Each
 * branch clears the edges it is about to reattach, then connects each view to the parent or to the
 * other view, with margins read from dimension resources.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.IndicatorViewBinding
import jp.co.draratro.mc.camera.util.TuplesUtil
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * The binding must already hold its lifecycle owner, orientation view model, camera settings model
 * and both UI states, because the init block and onCreate read them through non-null assertions.
 */
class IndicatorViewBinder(
    private val binding: IndicatorViewBinding
) : DefaultLifecycleObserver {

    /**
     * Captured once from the root view and used for most dimension lookups below.
     */
    private val context: Context = binding.root.context

    /**
     * These getters read the binding on every access, so a variable replaced on the binding later
     * is picked up; each throws NullPointerException while its variable is unset.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!
    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!
    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState
        get() = binding.proModeFinderOverlayUiState!!
    private val proModeFocusUiState: ProModeFocusUiState
        get() = binding.proModeFocusUiState!!

    init {
        // If the owner is already past CREATED, the lifecycle brings this new observer up to its
        // current state, so onCreate can run during construction.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each emission is packed into a Quintuple so the observer gets all five values together;
        // observing with lifecycleOwner stops updates once that owner is destroyed.
        LiveDataMediators.notNulls(
            orientationViewModel.layoutOrientation,
            proModeFinderOverlayUiState.isAudioLevelVisible,
            proModeFinderOverlayUiState.isHistogramVisible,
            cameraSettingsModel.isProVideo,
            proModeFocusUiState.mfSliderAlpha
        ) { orientation, audioLevelVisible, histogramVisible, isProVideo, mfSliderAlpha ->
            TuplesUtil.Quintuple(
                orientation,
                audioLevelVisible,
                histogramVisible,
                isProVideo,
                mfSliderAlpha
            )
        }.observe(lifecycleOwner) {
            val (
                layoutOrientation,
                isAudioLevelVisible,
                isHistogramVisible,
                isProVideo,
                mfSliderAlpha
            ) = it

            // The MF slider counts as visible at any alpha other than exactly 0.0f, so a fading
            // slider at 0.01f still selects the wider "with_mf" margins.
            adjustContainerConstrain(
                layoutOrientation,
                isAudioLevelVisible,
                isHistogramVisible,
                isProVideo,
                mfSliderAlpha != 0.0f
            )
        }
    }

    /**
     * Inside this with block, unqualified getDimensionPixelSize calls resolve against
     * binding.root.resources, while the qualified ones go through context.resources.
     */
    private fun adjustContainerConstrain(
        layoutOrientation: LayoutOrientation,
        isAudioLevelVisible: Boolean,
        isHistogramVisible: Boolean,
        isProVideo: Boolean,
        isMfSliderVisible: Boolean
    ) = with(binding.root.resources) {
        // Display is scaled above the device's stable density (large display size setting)
        val isLarge = displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE
        // Any orientation value not listed falls through to the empty else branch, which leaves
        // both views' constraints as they were.
        when (layoutOrientation) {
            // In portrait, the audio indicator is pinned to the top-end corner and the histogram
            // sits directly beneath it; none of the visibility, pro-video or large-display flags
            // are consulted here.
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                // START and END are cleared first so anchors left by a landscape layout don't
                // linger; TOP is not cleared because the connect below replaces that anchor.
                binding.audioIndicator.adjustConstrain { id ->
                    clear(id, ConstraintSet.BOTTOM)
                    clear(id, ConstraintSet.START)
                    clear(id, ConstraintSet.END)
                    connect(
                        id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        context.resources.getDimensionPixelSize(R.dimen.audio_indicator_margin_top)
                    )
                    connect(
                        id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        context.resources.getDimensionPixelSize(R.dimen.audio_indicator_margin_end)
                    )
                }
                // The histogram's top follows the audio indicator's bottom, so moving the
                // indicator also moves the histogram.
                binding.histogramView.adjustConstrain { id ->
                    clear(id, ConstraintSet.BOTTOM)
                    clear(id, ConstraintSet.START)
                    clear(id, ConstraintSet.END)
                    connect(
                        id,
                        ConstraintSet.TOP,
                        R.id.audio_indicator,
                        ConstraintSet.BOTTOM,
                        context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_margin_top)
                    )
                    connect(
                        id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_margin_end)
                    )
                }
            }
            // In landscape, both views hang from the top-start side, and their start margins grow
            // when the MF slider is visible.
            LayoutOrientation.LANDSCAPE -> {
                binding.audioIndicator.adjustConstrain { id ->
                    clear(id, ConstraintSet.BOTTOM)
                    clear(id, ConstraintSet.START)
                    clear(id, ConstraintSet.END)
                    connect(
                        id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        context.resources.getDimensionPixelSize(R.dimen.audio_indicator_landscape_margin_top)
                    )
                    // Example: with mfSliderAlpha 1.0f this uses
                    // audio_indicator_margin_start_with_mf, and with 0.0f it uses
                    // audio_indicator_margin_start.
                    connect(
                        id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        getDimensionPixelSize(
                            if (isMfSliderVisible) {
                                R.dimen.audio_indicator_margin_start_with_mf
                            } else {
                                R.dimen.audio_indicator_margin_start
                            }
                        )
                    )
                }

                binding.histogramView.adjustConstrain { id ->
                    clear(id, ConstraintSet.BOTTOM)
                    clear(id, ConstraintSet.START)
                    clear(id, ConstraintSet.END)
                    // This holds a resource id, not pixels. It is used only in the large-display
                    // branch with the audio indicator hidden; the non-large branch makes the same
                    // choice inline.
                    val historyStartMargin = if (isMfSliderVisible) {
                        R.dimen.pro_mode_histogram_view_margin_start_with_mf
                    } else {
                        R.dimen.pro_mode_histogram_view_margin_start
                    }
                    // On a large display, the histogram goes beside the audio indicator rather
                    // than under it. Its top then comes from the parent, using the landscape-large
                    // margin for pro video and the ordinary top margin otherwise.
                    if (isLarge) {
                        connect(
                            id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            context.resources.getDimensionPixelSize(if (isProVideo) R.dimen.pro_mode_histogram_view_landscape_large_margin_top else R.dimen.pro_mode_histogram_view_margin_top)
                        )

                        // When audio is visible, the histogram's start attaches to the indicator's
                        // end, so the two form a row; when it is hidden, the histogram takes the
                        // indicator's place at the parent start.
                        if (isAudioLevelVisible) {
                            connect(
                                id,
                                ConstraintSet.START,
                                R.id.audio_indicator,
                                ConstraintSet.END,
                                context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_landscape_large_margin_start)
                            )
                        } else {
                            connect(
                                id,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START,
                                getDimensionPixelSize(historyStartMargin)
                            )
                        }
                    } else {
                        // Example: on a normal display with audio visible, the histogram stacks
                        // under the indicator; with audio hidden and isProVideo true, it attaches
                        // to the parent top with the landscape top margin.
                        if (isAudioLevelVisible) {
                            connect(
                                id,
                                ConstraintSet.TOP,
                                R.id.audio_indicator,
                                ConstraintSet.BOTTOM,
                                context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_margin_top)
                            )
                        } else {
                            connect(
                                id,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.TOP,
                                if (isProVideo) {
                                    context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_landscape_margin_top)
                                } else {
                                    context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_margin_top)
                                }
                            )
                        }

                        // On normal displays, the start edge always follows the parent, whatever
                        // the audio visibility.
                        connect(
                            id,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            getDimensionPixelSize(if (isMfSliderVisible) R.dimen.pro_mode_histogram_view_margin_start_with_mf else R.dimen.pro_mode_histogram_view_margin_start)
                        )
                    }
                }
            }

            // Reverse landscape mirrors landscape onto the bottom-end side, so TOP is cleared here
            // instead of BOTTOM.
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                binding.audioIndicator.adjustConstrain { id ->
                    clear(id, ConstraintSet.TOP)
                    clear(id, ConstraintSet.START)
                    clear(id, ConstraintSet.END)
                    // The indicator stacks above the histogram only on a normal display while the
                    // histogram is shown. Example: on a large display with the histogram visible,
                    // it still goes to the parent bottom.
                    if (!isLarge && isHistogramVisible) {
                        connect(
                            id,
                            ConstraintSet.BOTTOM,
                            R.id.histogram_view,
                            ConstraintSet.TOP,
                            context.resources.getDimensionPixelSize(R.dimen.audio_indicator_normal_margin_bottom)
                        )
                    } else {
                        // The bottom margin adds the status bar height to the indicator margin,
                        // both in pixels, so the indicator stays clear of the camera status bar.
                        connect(
                            id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM,
                            context.resources.getDimensionPixelSize(R.dimen.camera_status_bar_height) + context.resources.getDimensionPixelSize(
                                R.dimen.audio_indicator_large_margin_bottom
                            )
                        )
                    }
                    connect(
                        id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        getDimensionPixelSize(if (isMfSliderVisible) R.dimen.audio_indicator_margin_end_with_mf else R.dimen.audio_indicator_margin_end)
                    )
                }

                // The histogram always hangs from the parent bottom, above the status bar, so it
                // stays the anchor the indicator can stack on.
                binding.histogramView.adjustConstrain { id ->
                    clear(id, ConstraintSet.TOP)
                    clear(id, ConstraintSet.START)
                    clear(id, ConstraintSet.END)
                    connect(
                        id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        context.resources.getDimensionPixelSize(R.dimen.camera_status_bar_height) + context.resources.getDimensionPixelSize(
                            R.dimen.pro_mode_histogram_view_reverse_landscape_margin_bottom
                        )
                    )
                    // Only a large display with audio visible puts the two views side by side,
                    // with the histogram ending at the indicator's start; in every other case the
                    // histogram's end follows the parent, using an MF-dependent margin.
                    if (isLarge && isAudioLevelVisible) {
                        connect(
                            id,
                            ConstraintSet.END,
                            R.id.audio_indicator,
                            ConstraintSet.START,
                            context.resources.getDimensionPixelSize(R.dimen.pro_mode_histogram_view_reverse_landscape_large_margin_end)
                        )
                    } else {
                        connect(
                            id,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            getDimensionPixelSize(if (isMfSliderVisible) R.dimen.pro_mode_histogram_view_margin_end_with_mf else R.dimen.pro_mode_histogram_view_margin_end)
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
