/*
 * Sets the start and end padding of the preview hint text container from the manual-focus slider
 * alpha, surface size, capturing mode and layout orientation. Construction registers the binder on
 * the binding's lifecycle. onCreate then combines the four LiveData sources into one quadruple
 * observed with that owner, so any change to any of them recomputes both paddings. Each padding is
 * picked as a dimension resource by the same nested decision: orientation first, then whether the
 * display counts as large, then capture mode, aspect ratio or slider visibility. Orientations
 * other than the three handled leave the padding untouched.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.databinding.PreviewOverlayHintTextViewBinding
import jp.co.draratro.mc.camera.util.TuplesUtil
import jp.co.draratro.mc.camera.util.isLargeDisplaySize
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.util.toAspectRatio
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

/**
 * A [DefaultLifecycleObserver] to observe LiveData and to apply UI changes for
 * [PreviewOverlayHintTextViewBinding].
 */
class HintTextViewBinder(private val binding: PreviewOverlayHintTextViewBinding) :
    DefaultLifecycleObserver {

    /**
     * Context is captured once. The members below are getters that read the binding on every
     * access and assert non-null, so the binding's variables must be set before the first
     * observation fires. lifecycleOwner is needed already in init.
     */
    private val context = binding.root.context
    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val proModeFocusUiState get() = binding.proModeFocusUiState!!
    private val viewFinderUiState get() = binding.viewFinderUiState!!
    private val cameraSettingsModel get() = binding.cameraSettingsModel!!
    private val orientationViewModel get() = binding.orientationViewModel!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The slider alpha is reduced to a visibility flag, so any non-zero alpha counts as
        // visible, even a partly faded one.
        LiveDataMediators.notNulls(
            proModeFocusUiState.mfSliderAlpha,
            viewFinderUiState.actualSurfaceSize,
            cameraSettingsModel.capturingMode,
            orientationViewModel.layoutOrientation
        ) { mfSliderAlpha: Float, actualSurfaceSize, capturingMode, layoutOrientation ->
            (TuplesUtil.Quadruple(
                mfSliderAlpha != 0f,
                actualSurfaceSize,
                capturingMode,
                layoutOrientation
            ))
        }.observe(lifecycleOwner) {
            val (isMfSliderVisible, actualSurfaceSize, capturingMode, layoutOrientation) = it
            // The surface size must be non-null here. Its derived ratio is compared with the
            // AspectRatio ratios below.
            val aspectRatio = actualSurfaceSize!!.toAspectRatio()
            // Chooses the start padding resource. On small displays the start and end choices use
            // the same resources, so the padding is symmetric; on large displays each side is
            // chosen separately.
            val hintTextHorizontalPaddingStartRes = when (layoutOrientation) {
                LayoutOrientation.PORTRAIT -> {
                    // On a small portrait display only pro versus basic mode matters; the aspect
                    // ratio and the slider are ignored.
                    if (!context.isLargeDisplaySize()) {
                        // Condition: Horizontal padding only.
                        if (capturingMode.isPro) {
                            R.dimen.hint_text_container_pro_mode_portrait_horizontal_padding
                        } else {
                            R.dimen.hint_text_container_basic_mode_portrait_horizontal_padding
                        }
                    } else {
                        // Condition: Start and end paddings.
                        if (isMfSliderVisible) {
                            // On a large portrait display a visible slider gives the start its own
                            // resource. The end branch below does the same, so both sides change
                            // together.
                            R.dimen.hint_text_container_portrait_large_size_start_padding_with_mf_slider
                        } else {
                            R.dimen.hint_text_container_portrait_large_size_horizontal_padding
                        }
                    }
                }
                LayoutOrientation.LANDSCAPE -> {
                    if (!context.isLargeDisplaySize()) {
                        // Condition: Horizontal padding only.
                        if (capturingMode.isPro) {
                            // Only 4:3 and 1:1 have their own pro-mode resources. Every other
                            // ratio, 16:9 for example, uses the 3:2 resource.
                            when (aspectRatio) {
                                AspectRatio.FOUR_TO_THREE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_landscape_four_to_three_horizontal_padding
                                AspectRatio.ONE_TO_ONE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_landscape_one_to_one_horizontal_padding
                                else ->
                                    R.dimen.hint_text_container_pro_mode_landscape_three_to_two_horizontal_padding
                            }
                        } else {
                            // Basic mode in small landscape ignores the aspect ratio.
                            R.dimen.hint_text_container_basic_mode_landscape_horizontal_padding
                        }
                    } else {
                        // Condition: Start and end paddings.
                        if (capturingMode.isPro && isMfSliderVisible) {
                            // In large landscape the slider affects only the start side, and only
                            // in pro mode. The landscape end side depends on pro photo, pro video
                            // or basic mode instead.
                            R.dimen.hint_text_container_pro_mode_landscape_large_size_start_padding_with_mf_slider
                        } else {
                            R.dimen.hint_text_container_landscape_large_size_start_padding
                        }
                    }
                }
                LayoutOrientation.REVERSE_LANDSCAPE -> {
                    if (!context.isLargeDisplaySize()) {
                        // Condition: Horizontal padding only.
                        if (capturingMode.isPro) {
                            when (aspectRatio) {
                                AspectRatio.FOUR_TO_THREE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_reverse_landscape_four_to_three_horizontal_padding
                                AspectRatio.ONE_TO_ONE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_reverse_landscape_one_to_one_horizontal_padding
                                else ->
                                    R.dimen.hint_text_container_pro_mode_reverse_landscape_three_to_two_horizontal_padding
                            }
                        } else {
                            R.dimen.hint_text_container_basic_mode_reverse_landscape_horizontal_padding
                        }
                    } else {
                        // Condition: Start and end paddings.
                        if (capturingMode.isProPhoto) {
                            // Reverse landscape mirrors landscape: here the start side depends on
                            // the mode, while the slider affects the end side. Pro photo is tested
                            // before pro video, and any other mode takes the basic resource.
                            R.dimen.hint_text_container_pro_photo_mode_reverse_landscape_large_size_start_padding
                        } else if (capturingMode.isProVideo) {
                            R.dimen.hint_text_container_pro_video_mode_reverse_landscape_large_size_start_padding
                        } else {
                            R.dimen.hint_text_container_basic_mode_reverse_landscape_large_size_start_padding
                        }
                    }
                }
                else -> {
                    -1
                }
            }

            // Chooses the end padding resource with the same branches as the start. The
            // small-display results match the start exactly, so only the large-display branches
            // differ.
            val hintTextHorizontalPaddingEndRes = when (layoutOrientation) {
                LayoutOrientation.PORTRAIT -> {
                    if (!context.isLargeDisplaySize()) {
                        // Condition: Horizontal padding only.
                        if (capturingMode.isPro) {
                            R.dimen.hint_text_container_pro_mode_portrait_horizontal_padding
                        } else {
                            R.dimen.hint_text_container_basic_mode_portrait_horizontal_padding
                        }
                    } else {
                        // Condition: Start and end paddings.
                        if (isMfSliderVisible) {
                            R.dimen.hint_text_container_portrait_large_size_end_padding_with_mf_slider
                        } else {
                            R.dimen.hint_text_container_portrait_large_size_horizontal_padding
                        }
                    }
                }
                LayoutOrientation.LANDSCAPE -> {
                    if (!context.isLargeDisplaySize()) {
                        // Condition: Horizontal padding only.
                        if (capturingMode.isPro) {
                            when (aspectRatio) {
                                AspectRatio.FOUR_TO_THREE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_landscape_four_to_three_horizontal_padding
                                AspectRatio.ONE_TO_ONE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_landscape_one_to_one_horizontal_padding
                                else ->
                                    R.dimen.hint_text_container_pro_mode_landscape_three_to_two_horizontal_padding
                            }
                        } else {
                            R.dimen.hint_text_container_basic_mode_landscape_horizontal_padding
                        }
                    } else {
                        // Condition: Start and end paddings.
                        if (capturingMode.isProPhoto) {
                            // In large landscape the end side ignores slider visibility and
                            // depends only on whether the mode is pro photo, pro video or neither.
                            R.dimen.hint_text_container_pro_photo_mode_landscape_large_size_end_padding
                        } else if (capturingMode.isProVideo) {
                            R.dimen.hint_text_container_pro_video_mode_landscape_large_size_end_padding
                        } else {
                            R.dimen.hint_text_container_basic_mode_landscape_large_size_end_padding
                        }
                    }
                }
                LayoutOrientation.REVERSE_LANDSCAPE -> {
                    if (!context.isLargeDisplaySize()) {
                        // Condition: Horizontal padding only.
                        if (capturingMode.isPro) {
                            when (aspectRatio) {
                                AspectRatio.FOUR_TO_THREE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_reverse_landscape_four_to_three_horizontal_padding
                                AspectRatio.ONE_TO_ONE.ratio ->
                                    R.dimen.hint_text_container_pro_mode_reverse_landscape_one_to_one_horizontal_padding
                                else ->
                                    R.dimen.hint_text_container_pro_mode_reverse_landscape_three_to_two_horizontal_padding
                            }
                        } else {
                            R.dimen.hint_text_container_basic_mode_reverse_landscape_horizontal_padding
                        }
                    } else {
                        // Condition: Start and end paddings.
                        if (capturingMode.isPro && isMfSliderVisible) {
                            // For reverse landscape the pro-and-slider test sits on the end side,
                            // the opposite side from landscape.
                            R.dimen.hint_text_container_pro_mode_reverse_landscape_large_size_end_padding_with_mf_slider
                        } else {
                            R.dimen.hint_text_container_reverse_landscape_large_size_end_padding
                        }
                    }
                }
                else -> {
                    -1
                }
            }

            // -1 marks an orientation with no padding rule. The observer then returns early and
            // the container keeps whatever padding it already had.
            if (hintTextHorizontalPaddingStartRes == -1 || hintTextHorizontalPaddingEndRes == -1) {
                return@observe
            }

            // Relative padding places start and end by layout direction, so right-to-left layouts
            // swap the sides. Top and bottom are reset to zero on every update, and each dimension
            // is converted to whole pixels.
            binding.previewHintTextViewContainer.setPaddingRelative(
                context.resources.getDimensionPixelSize(hintTextHorizontalPaddingStartRes),
                0,
                context.resources.getDimensionPixelSize(hintTextHorizontalPaddingEndRes),
                0
            )
        }
    }
}
