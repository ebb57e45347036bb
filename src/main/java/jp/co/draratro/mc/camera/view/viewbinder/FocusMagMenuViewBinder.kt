/*
 * Keeps the focus-magnification minimap in step with the camera state. Whenever the magnification
 * result, layout orientation or aspect ratio changes, it reshapes the minimap, sizes and places
 * its indicator rectangle, and rotates it. Construction registers the binder on the binding's
 * lifecycle, so the observation starts in onCreate and is tied to that same owner. The constraint
 * change, the surface rectangle and the indicator all take the aspect ratio from the same
 * emission, so they stay consistent with each other.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.graphics.RectF
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding
import jp.co.draratro.mc.camera.util.PositionConverter
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * A [DefaultLifecycleObserver] to observe LiveData and to apply UI changes for
 * [FragmentMenuFocusMagnificationBinding].
 */
open class FocusMagMenuViewBinder(
    private val binding: FragmentMenuFocusMagnificationBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val orientationViewModel: OrientationViewModel,
) : DefaultLifecycleObserver {
    /**
     * Read once at construction with a non-null assertion, so the binding must already have its
     * lifecycle owner set before this class is built; the init block below needs it straight away.
     */
    val lifecycleOwner = binding.lifecycleOwner!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        LiveDataMediators.notNulls(
            cameraSettingsModel.focusMagResult,
            orientationViewModel.layoutOrientation,
            cameraSettingsModel.aspectRatio
        ) { result, orientation, ratio ->
            Triple(result, orientation, ratio)
        }
            .observe(lifecycleOwner) { (resultModel, orientation, ratio) ->
                val constraintSet = ConstraintSet()
                // Cloning the content layout's current constraints keeps every other constraint as
                // it is, so only the minimap's ratio changes when the set is applied back.
                constraintSet.clone(binding.content)
                // The "w," prefix makes ConstraintLayout compute the minimap's width from its
                // height, which keeps the minimap in the preview's shape. Any ratio not listed
                // falls back to 4:3.
                when (ratio) {
                    AspectRatio.FOUR_TO_THREE -> {
                        constraintSet.setDimensionRatio(
                            R.id.focus_magnification_minimap,
                            "w,4:3"
                        )
                    }
                    AspectRatio.SIXTEEN_TO_NINE -> {
                        constraintSet.setDimensionRatio(
                            R.id.focus_magnification_minimap,
                            "w,16:9"
                        )
                    }
                    AspectRatio.ONE_TO_ONE -> {
                        constraintSet.setDimensionRatio(
                            R.id.focus_magnification_minimap,
                            "w,1:1"
                        )
                    }
                    AspectRatio.THREE_TO_TWO -> {
                        constraintSet.setDimensionRatio(
                            R.id.focus_magnification_minimap,
                            "w,3:2"
                        )
                    }
                    else -> {
                        constraintSet.setDimensionRatio(
                            R.id.focus_magnification_minimap,
                            "w,4:3"
                        )
                    }
                }
                constraintSet.applyTo(binding.content)

                val validSurfaceRect = PositionConverter.getInstance()
                    .getSurfaceRectInActiveArrayByAspectRatio(ratio.ratio)

                // Builds a new RectF for the minimap, so the view holds its own float rectangle
                // rather than the converter's result object.
                binding.focusMagnificationMinimap.surfaceRect = RectF(validSurfaceRect)

                // The indicator shrinks the surface by magnification divided by zoom. For a
                // 4000x3000 surface with magnification 8 and zoom 2, the divisor is 4, which gives
                // 1000x750.
                val indicatorWidth =
                    validSurfaceRect.width() / (resultModel.focusMagnificationRatio / resultModel.zoomRatio)
                val indicatorHeight =
                    validSurfaceRect.height() / (resultModel.focusMagnificationRatio / resultModel.zoomRatio)
                val halfIndicatorWidth = indicatorWidth / 2f
                val halfIndicatorHeight = indicatorHeight / 2f
                // The indicator is centred on the magnification position. With position
                // (2000,1500) and the 1000x750 size above, the rectangle is (1500,1125) to
                // (2500,1875).
                val left =
                    resultModel.focusMagnificationPosition.x - halfIndicatorWidth
                val top =
                    resultModel.focusMagnificationPosition.y - halfIndicatorHeight
                binding.focusMagnificationMinimap.indicatorRect = (
                    RectF(
                        left,
                        top,
                        left + indicatorWidth,
                        top + indicatorHeight
                    )
                )

                binding.focusMagnificationMinimap.apply {
                    // Portrait always turns the minimap by 90 degrees. Other orientations subtract
                    // 90 from the orientation's rotation, so a rotation of 270 gives 180.
                    if (orientation.isPortrait()) {
                        rotation = 90f
                    } else {
                        rotation = (orientation.toRotation() - 90).toFloat()
                    }
                }
            }
    }
}
