/*
 * Repositions camera screen views inside their ConstraintLayout parent for a given
 * LayoutOrientation. Each public function passes adjustConstrain a block that receives the view id
 * and makes ConstraintSet calls such as connect, clear and setDimensionRatio. In PORTRAIT the
 * offset goes on the top edge and the view spans start to end. In LANDSCAPE and REVERSE_LANDSCAPE
 * the offset moves to the start or end edge and the view spans top to bottom. Offsets come from
 * dimension resources, and near-square aspect ratios add an extra margin.
 */
package jp.co.draratro.mc.camera.view.util

import android.content.Context
import android.content.res.Resources
import android.util.Size
import android.view.View

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.view.SelfTimerCountDownView
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.widget.PreviewSurfaceView

import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

import kotlin.math.abs

/**
 * Uses a fixed 16:9 frame, turned to 9:16 in portrait, offset by the top bar height on the edge
 * the orientation picks.
 */
fun relocateViewFinderPreview(
    viewFinderPreview: View,
    layoutOrientation: LayoutOrientation,
    resources: Resources
) = viewFinderPreview.adjustConstrain { id ->
    when {
        layoutOrientation.isPortrait() -> setDimensionRatio(id, "9:16")
        else -> setDimensionRatio(id, "16:9")
    }

    // An orientation not listed only gets the ratio and keeps its old edge connections. Clearing
    // the opposite edge leaves the view hanging from one side instead of centred between two.
    when (layoutOrientation) {
        LayoutOrientation.PORTRAIT -> {
            connect(id, TOP, PARENT_ID, TOP, resources.getTopBarHeight())
            connect(id, START, PARENT_ID, START, 0)
            connect(id, END, PARENT_ID, END, 0)
            clear(id, BOTTOM)
        }
        LayoutOrientation.LANDSCAPE -> {
            connect(id, START, PARENT_ID, START, resources.getTopBarHeight())
            connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
            connect(id, TOP, PARENT_ID, TOP, 0)
            clear(id, END)
        }
        LayoutOrientation.REVERSE_LANDSCAPE -> {
            connect(id, END, PARENT_ID, END, resources.getTopBarHeight())
            connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
            connect(id, TOP, PARENT_ID, TOP, 0)
            clear(id, START)
        }
        else -> {}
    }
}

/**
 * Sizes the preview surface from aspectRatio and anchors it like the viewfinder, offset by
 * getSurfaceTopMargin instead of the top bar height.
 */
fun PreviewSurfaceView.relocatePreviewSurfaceView(
    layoutOrientation: LayoutOrientation,
    aspectRatio: Float
) {
    // The log message is built only when verbose logging is on.
    if (CamLog.VERBOSE) {
        CamLog.d(
            "PreviewSurfaceView is resized to aspectRatio: $aspectRatio" +
                " with layoutOrientation $layoutOrientation"
        )
    }
    adjustConstrain { id ->
        when {
            // Portrait inverts the ratio: aspectRatio 1.3333334 gives 1:1.3333334, so height is
            // about 1.33 times width, while landscape gives 1.3333334:1.
            layoutOrientation.isPortrait() -> setDimensionRatio(id, "1:$aspectRatio")
            else -> setDimensionRatio(id, "$aspectRatio:1")
        }
        // ConstraintLayout は DimensionRatio を設定しても、幅・高さを変化させない。アスペクト比に合わせるため、0dp に設定する
        constrainWidth(id, 0)
        constrainHeight(id, 0)

        // Inside the block `this` is the constraint receiver, so the label is needed to reach the
        // view's Context.
        val topMargin = getSurfaceTopMargin(this@relocatePreviewSurfaceView.context, aspectRatio)
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT -> {
                connect(id, TOP, PARENT_ID, TOP, topMargin)
                connect(id, START, PARENT_ID, START, 0)
                connect(id, END, PARENT_ID, END, 0)
                clear(id, BOTTOM)
            }
            LayoutOrientation.LANDSCAPE -> {
                connect(id, START, PARENT_ID, START, topMargin)
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, END)
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                connect(id, END, PARENT_ID, END, topMargin)
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, START)
            }
            else -> {}
        }
    }
}

/**
 * Moves only the countdown's inner base view, offsetting it by the self-timer margin on the top,
 * start or end edge; no ratio is set.
 */
fun relocateSelfTimerCountDownView(
    selfTimerCountDownView: SelfTimerCountDownView,
    layoutOrientation: LayoutOrientation,
    resources: Resources
) {
    // The !! makes this throw if the countdown layout has no view with this id.
    val base = selfTimerCountDownView.findViewById<View>(R.id.selftimer_countdown_base)!!
    base.adjustConstrain { id ->
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT -> {
                connect(id, TOP, PARENT_ID, TOP, resources.getSelfTimerMarginTop())
                connect(id, START, PARENT_ID, START, 0)
                connect(id, END, PARENT_ID, END, 0)
                clear(id, BOTTOM)
            }
            LayoutOrientation.LANDSCAPE -> {
                connect(id, START, PARENT_ID, START, resources.getSelfTimerMarginTop())
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, END)
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                connect(id, END, PARENT_ID, END, resources.getSelfTimerMarginTop())
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, START)
            }
            else -> {}
        }
    }
}

/**
 * Applies the same ratio, zero-size and anchoring steps as relocatePreviewSurfaceView, using the
 * Context passed in.
 */
fun relocateCustomAspectRatioContainer(
    containerView: View,
    context: Context,
    layoutOrientation: LayoutOrientation,
    aspectRatio: Float
) {
    containerView.adjustConstrain { id ->
        when {
            layoutOrientation.isPortrait() -> setDimensionRatio(id, "1:$aspectRatio")
            else -> setDimensionRatio(id, "$aspectRatio:1")
        }
        // ConstraintLayout は DimensionRatio を設定しても、幅・高さを変化させない。アスペクト比に合わせるため、0dp に設定する
        constrainWidth(id, 0)
        constrainHeight(id, 0)
        val topMargin = getSurfaceTopMargin(context, aspectRatio)
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT -> {
                connect(id, TOP, PARENT_ID, TOP, topMargin)
                connect(id, START, PARENT_ID, START, 0)
                connect(id, END, PARENT_ID, END, 0)
                clear(id, BOTTOM)
            }
            LayoutOrientation.LANDSCAPE -> {
                connect(id, START, PARENT_ID, START, topMargin)
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, END)
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                connect(id, END, PARENT_ID, END, topMargin)
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, START)
            }
            else -> {}
        }
    }
}

/**
 * Sets the preview ratio but leaves width and height constraints as they are, and places the view
 * below both the top bar and any near-square margin.
 */
fun relocateCameraStatusBarContainer(
    containerView: View,
    context: Context,
    layoutOrientation: LayoutOrientation,
    aspectRatio: Float
) {
    containerView.adjustConstrain { id ->
        when {
            layoutOrientation.isPortrait() -> setDimensionRatio(id, "1:$aspectRatio")
            else -> setDimensionRatio(id, "$aspectRatio:1")
        }
        // For aspectRatio 1.02 the offset is the one-to-one margin plus the top bar height; for
        // 1.7777778 it is the top bar height alone.
        val topMargin = getSurfaceTopMargin(context, aspectRatio) + context.resources.getTopBarHeight()
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT -> {
                connect(id, TOP, PARENT_ID, TOP, topMargin)
                connect(id, START, PARENT_ID, START, 0)
                connect(id, END, PARENT_ID, END, 0)
                clear(id, BOTTOM)
            }
            LayoutOrientation.LANDSCAPE -> {
                connect(id, START, PARENT_ID, START, topMargin)
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, END)
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                connect(id, END, PARENT_ID, END, topMargin)
                connect(id, BOTTOM, PARENT_ID, BOTTOM, 0)
                connect(id, TOP, PARENT_ID, TOP, 0)
                clear(id, START)
            }
            else -> {}
        }
    }
}

private fun Resources.getTopBarHeight() =
    getDimensionPixelSize(R.dimen.camera_common_top_bar_height)

private fun Resources.getOneToOneTopMargin() =
    getDimensionPixelSize(R.dimen.camera_common_one_to_one_top_margin)

// Only a (nearly) 1:1 surface gets a top margin.
private fun getSurfaceTopMargin(context: Context, aspectRatio: Float): Int {
    return when {
        // The tolerance is 0.05 either side of 1, so 0.96 and 1.04 get the margin and 4:3
        // (1.3333334) gets 0.
        abs(aspectRatio - 1) <= 0.05f -> context.resources.getOneToOneTopMargin()
        else -> 0
    }
}

private fun Resources.getSelfTimerMarginTop() =
    getDimensionPixelSize(R.dimen.camera_operating_fragment_self_timer_margin_top)

/**
 * Returns width divided by height, so 1920x1080 gives 1.7777778.
 */
fun Size.toAspectRatio(): Float {
    val aspectRatio = width.toFloat() / height.toFloat()
    // A zero height gives Infinity, or NaN when width is also zero, and both fall back to 1.0,
    // which getSurfaceTopMargin then treats as square. A zero width with nonzero height still
    // returns 0.0.
    return if (aspectRatio.isInfinite() || aspectRatio.isNaN()) 1.0f else aspectRatio
}
