/*
 * Draws a cover over the camera preview, driven by the view model's cover state and actual surface
 * size. PreviewCoverView hosts the Compose content, and PreviewCoverContainer hands CoverContent
 * the available space turned to portrait. CoverContent runs one Transition over PreviewCoverState
 * and derives the image alpha, blur, top padding and aspect ratio from it. A copied preview bitmap
 * is shown only while the transition's current state is FakeInitial or FakeAdjusted, with black
 * bars above and below it. After every draw pass it reports the observed cover state back to the
 * view model.
 */
package jp.co.draratro.mc.camera.view.compose

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Size
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.uistate.PreviewCoverState
import jp.co.draratro.mc.camera.view.util.toAspectRatio
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel

class PreviewCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    @Composable
    override fun Content() {
        PreviewCoverContainer()
    }
}

/**
 * Fallback surface size used until the actual surface size LiveData emits.
 */
private val emptySize = Size(0, 0)

/**
 * Blur applied in FakeAdjusted and kept in Invisible, so the step between those two states changes
 * no blur.
 */
private val maxBlurRadius = 16.dp

@Composable
internal fun PreviewCoverContainer() {
    BoxWithConstraints(
        Modifier.fillMaxSize(),
    ) {
        // Swaps width and height when the space is landscape, e.g. 800x400 dp becomes 400x800 dp,
        // so the cover is always laid out upright.
        CoverContent(size = DpSize(maxWidth, maxHeight).toPortrait())
    }
}

@Composable
private fun CoverContent(size: DpSize) {
    // Outside a CameraActivity the cover composes nothing.
    val activity = LocalContext.current as? CameraActivity ?: return
    // Scoped to the activity, so this is the activity's view model rather than one owned by this
    // view.
    val viewModel = viewModel<CameraViewModel>(viewModelStoreOwner = activity)
    // Starts as Black until the LiveData delivers a value.
    val coverViewState by viewModel.viewFinderUiState.coverState.observeAsState(PreviewCoverState.Black)
    val previewSize by viewModel.viewFinderUiState.actualSurfaceSize.observeAsState(emptySize)

    val transition = updateTransition(
        targetState = coverViewState,
        label = "CoverViewStateTransition"
    )

    // Read from the current state, not the target, so the black background stays until a
    // transition away from Black has finished.
    val backgroundColor: Color = transition.baseColor

    // Goes from 1 to 0 when the state makes the preview visible; only a change from FakeInitial or
    // FakeAdjusted to Invisible fades, over 250 ms, and every other change jumps at once.
    val imageAlpha by transition.animateFloat(
        targetValueByState = { if (it.previewVisible) 0f else 1f },
        transitionSpec = {
            when (initialState) {
                is PreviewCoverState.FakeInitial,
                is PreviewCoverState.FakeAdjusted,
                -> when (targetState) {
                    PreviewCoverState.Invisible -> AnimationSpecs.fakeFadeOut
                    else -> snap()
                }
                else -> snap()
            }
        },
        label = "Image's alpha"
    )
    // Taken from the current state, so during the fade to Invisible the bitmap is still drawn
    // while its alpha falls, and it turns null once the transition settles.
    val bitmap = with(transition.currentState) {
        when (this) {
            is PreviewCoverState.FakeInitial -> copiedPreview
            is PreviewCoverState.FakeAdjusted -> copiedPreview
            else -> null
        }
    }

    // Rises from 0 to 16 dp only on the FakeInitial to FakeAdjusted change, over 500 ms; all other
    // changes snap.
    val blurRadius by transition.animateDp(
        transitionSpec = { onlyForFakeAdjustTransition(this, AnimationSpecs.fakeBlur) },
        label = "Blur radius",
    ) { state ->
        when (state) {
            is PreviewCoverState.FakeInitial -> 0.dp
            is PreviewCoverState.FakeAdjusted,
            is PreviewCoverState.Invisible,
            -> maxBlurRadius
            else -> 0.dp
        }
    }

    // Every image is pushed down by at least the top bar height.
    val extraTopMargin = dimensionResource(R.dimen.camera_common_top_bar_height)
    // Adds the one-to-one margin only when the state's reference size is square, animated with the
    // transform timing on FakeInitial to FakeAdjusted.
    val exTopPadding by transition.animateFloat(
        targetValueByState = { state ->
            if (state.getImageAspectRatioReference(previewSize).isSquare) {
                // .value keeps only the dp number as a Float; it is turned back into dp when
                // topHeight is built.
                dimensionResource(R.dimen.camera_common_one_to_one_top_margin).value
            } else {
                0f
            }
        },
        transitionSpec = { onlyForFakeAdjustTransition(this, AnimationSpecs.fakeTransform) },
        label = "Ex top padding"
    )

    // Ratio from the reference size of each state, so FakeInitial uses the bitmap's shape and
    // FakeAdjusted the target preview shape, tweened over 500 ms between them.
    val aspectRatio by transition.animateFloat(
        targetValueByState = { state -> state.getImageAspectRatioReference(previewSize).toAspectRatio() },
        transitionSpec = { onlyForFakeAdjustTransition(this, AnimationSpecs.fakeTransform) },
        label = "Aspect ratio"
    )

    // The log string, with its formatting, is built only in debug builds.
    if (CamLog.DEBUG) {
        CamLog.d(
            "Cover view" +
                ", BlurRadius[${
                    String.format(
                        "%.1f",
                        blurRadius.value
                    )
                }]" +
                " Aspect[${String.format("%.2f", aspectRatio)}]" +
                " Alpha[${String.format("%.5f", imageAlpha)}]" +
                "\n Bitmap[${bitmap?.getSize()}]" +
                " BackgroundColor[$backgroundColor]" +
                "\n current[${transition.currentState.log()}]" +
                " target[${transition.targetState.log()}]" +
                " #local state:[${coverViewState.log()}]",
        )
    }

    // Unbounded wrap lets the box take the full portrait size even when it is larger than the
    // parent's constraints.
    Box(
        Modifier
            .wrapContentSize(unbounded = true)
            .size(size)
            .background(backgroundColor)
            .drawWithContent {
                // Reports coverViewState, the latest state from the LiveData, not the transition's
                // current state, and does so on every redraw.
                drawContent()
                // 描画が確定したタイミングで、現在のカバー状態をカメラ側に通知
                viewModel.viewFinderUiState.onPreviewCoverDrawn(coverViewState)
            },

        contentAlignment = Alignment.TopCenter,
    ) {
        bitmap?.let {
            // Example: a 56 dp top bar plus a 40 dp square margin puts the image 96 dp down.
            val topHeight = extraTopMargin + exTopPadding.dp
            // Height of the image: width over the ratio, so 360 dp wide at a ratio of 0.75 gives
            // 480 dp.
            val bottomHeight = size.width / aspectRatio
            // 画像の上下に黒の余白を入れる
            val blankColor = Color.Black.copy(imageAlpha)
            Box(Modifier.size(size.width, topHeight).background(blankColor))
            // Crop fills the padded, ratio-fixed frame without letterboxing inside it.
            Image(
                bitmap.asImageBitmap(),
                null,
                modifier = Modifier.padding(top = topHeight)
                    .aspectRatio(aspectRatio)
                    .alpha(imageAlpha)
                    .blur(blurRadius),
                contentScale = ContentScale.Crop,
            )
            // Fills the space under the image: with an 800 dp tall cover, 96 dp on top and a 480
            // dp image, this bar is 224 dp tall, starting 576 dp down.
            Box(
                modifier = Modifier.size(size.width, size.height - topHeight - bottomHeight)
                    .offset(y = topHeight + bottomHeight).background(blankColor),
            )
        }
    }
}

private val Transition<PreviewCoverState>.baseColor: Color
    get() = when (currentState) {
        is PreviewCoverState.Black -> Color.Black
        else -> Color.Transparent
    }

/**
 * Size whose shape the image frame follows. FakeInitial uses the bitmap as it is, FakeAdjusted the
 * target preview size, and any other state the actual surface size. The last two are swapped, so a
 * 1920x1080 surface gives 1080x1920.
 */
private fun PreviewCoverState.getImageAspectRatioReference(actualPreviewSize: Size): Size {
    return when (this) {
        is PreviewCoverState.FakeAdjusted -> targetPreviewSize.inverse()
        is PreviewCoverState.FakeInitial -> copiedPreview.getSize()
        else -> actualPreviewSize.inverse()
    }
}

/**
 * Only the step from FakeInitial to FakeAdjusted uses the given spec; every other step, including
 * the reverse, jumps at once.
 */
private fun <T> onlyForFakeAdjustTransition(
    segment: Transition.Segment<PreviewCoverState>,
    spec: FiniteAnimationSpec<T>,
): FiniteAnimationSpec<T> {
    return if (segment.initialState is PreviewCoverState.FakeInitial &&
        segment.targetState is PreviewCoverState.FakeAdjusted
    ) {
        spec
    } else {
        snap()
    }
}

private fun Size.inverse() = Size(height, width)

private fun DpSize.toPortrait() = if (width > height) {
    DpSize(height, width)
} else {
    this
}

private fun Bitmap.getSize(): Size = Size(width, height)

/**
 * A size counts as square only when both sides match and its ratio is a finite number.
 */
private val Size.isSquare get() = width == height && toAspectRatio().let { !it.isInfinite() && !it.isNaN() }

/**
 * Covers all five cover states, so a new state must be added here too.
 */
private fun PreviewCoverState.log(): String = when (this) {
    is PreviewCoverState.Black -> "Black"
    is PreviewCoverState.FakeInitial -> "FakeInitial(Bitmap=${copiedPreview.getSize()}, Target=${targetPreviewSize})"
    is PreviewCoverState.FakeAdjusted -> "FakeAdjusted(Bitmap=${copiedPreview.getSize()}, Target=${targetPreviewSize})"
    is PreviewCoverState.FakeRequested -> "FakeRequested"
    is PreviewCoverState.Invisible -> "Invisible"
}
