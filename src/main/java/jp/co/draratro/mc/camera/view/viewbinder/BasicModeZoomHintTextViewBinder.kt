/*
 * Moves the zoom hint text up by a margin that depends on which controls are showing, the layout
 * orientation, macro state and screen density. The binder registers itself on the binding's
 * lifecycle owner when constructed. In onCreate it combines five LiveData sources from the
 * binding's UI states and view models into a Triple, and each emission picks a dimension resource
 * and applies it as a negative translationY. All binding variables must be set before
 * construction, because every accessor below force-unwraps them.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.util.DisplayMetrics
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ZoomHintTextBinding
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class BasicModeZoomHintTextViewBinder(
    private val binding: ZoomHintTextBinding
) : DefaultLifecycleObserver {

    /**
     * Each getter reads the binding again on every access and throws if that variable was never
     * set on the binding.
     */
    private val lifecycleOwner
        get() = binding.lifecycleOwner!!

    private val basicModeColorToneProfileUiState
        get() = binding.basicModeColorToneProfileUiState!!

    private val viewFinderUiState
        get() = binding.viewFinderUiState!!

    private val orientationViewModel
        get() = binding.orientationViewModel!!

    private val cameraSettingsModel
        get() = binding.cameraSettingsModel!!

    init {
        // If the lifecycle has already passed CREATED, the registry still delivers onCreate to a
        // newly added observer, so the subscription is set up in either case.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The first Triple value is true when the color tone profile is visible, macro is on, or
        // both the basic manual layout and focusOrSsButtonVisible are shown. Only in that case do
        // the orientation and macro values decide the margin; otherwise the plain basic-mode
        // margin is used.
        LiveDataMediators.notNulls(
                basicModeColorToneProfileUiState.colorToneProfileVisible,
                viewFinderUiState.basicManualLayoutVisibility,
                viewFinderUiState.focusOrSsButtonVisible,
                orientationViewModel.layoutOrientation,
                cameraSettingsModel.isMacro,
        ) { visibleColorToneProfile, showBasicManualLayout,
            focusOrSsButtonVisible, layoutOrientation, isMacro ->
            Triple(
                visibleColorToneProfile || isMacro || (showBasicManualLayout && focusOrSsButtonVisible),
                layoutOrientation,
                isMacro
            )
        }.observe(lifecycleOwner) { (hasColorToneProfileUiState, orientation, isMacro) ->
            binding.root.apply {
                val displayMetrics = this.resources.displayMetrics
                // Densities are bucketed against DisplayMetrics.DENSITY_DEVICE_STABLE. A device at
                // exactly the stable density is neither small nor large, so the macro branches
                // send it to the else case. For example, with a stable value of 420: 400 gives
                // small, 440 gives medium (large and not above 480), and both 420 and 560 give the
                // large dimension.
                val small = displayMetrics.densityDpi < DisplayMetrics.DENSITY_DEVICE_STABLE
                val large = displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE
                val xhigh = displayMetrics.densityDpi > 480
                val dimensionId = when {
                    hasColorToneProfileUiState -> {
                        if (orientation.isPortrait()) {
                            if (isMacro) {
                                when {
                                    small -> R.dimen.macro_mode_zoom_hint_text_small_portrait_margin_bottom
                                    large && !xhigh -> R.dimen.macro_mode_zoom_hint_text_medium_portrait_margin_bottom
                                    else -> R.dimen.macro_mode_zoom_hint_text_large_portrait_margin_bottom
                                }
                            } else {
                                R.dimen.basic_mode_zoom_hint_text_for_color_tone_profile_portrait_margin_bottom
                            }
                        } else {
                            if (isMacro) {
                                when {
                                    small -> R.dimen.macro_mode_zoom_hint_text_small_landscape_margin_bottom
                                    large && !xhigh -> R.dimen.macro_mode_zoom_hint_text_medium_landscape_margin_bottom
                                    else -> R.dimen.macro_mode_zoom_hint_text_large_landscape_margin_bottom
                                }
                            } else {
                                R.dimen.basic_mode_zoom_hint_text_for_color_tone_profile_landscape_margin_bottom
                            }
                        }
                    }
                    else -> R.dimen.basic_mode_zoom_hint_text_margin_bottom
                }
                // The pixel size is negated so the hint is lifted upward by the chosen amount.
                // translationY does not affect layout, so only the drawn position changes.
                translationY = -resources.getDimensionPixelSize(dimensionId).toFloat()
            }
        }
    }
}
