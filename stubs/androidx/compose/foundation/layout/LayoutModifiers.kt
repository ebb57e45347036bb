// Stands in for androidx.compose.foundation:foundation-layout (Size.kt, Padding.kt, Offset.kt,
// AspectRatio.kt), which no registry here serves: the size, padding, offset and aspect ratio
// modifiers the app's compose view uses, as layout modifiers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.isSatisfiedBy
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt

/** Fills the largest size allowed, where it is bounded. */
fun Modifier.fillMaxSize(): Modifier = layout { measurable, constraints ->
    val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
    val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
    val placeable = measurable.measure(Constraints(width, width, height, height))
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}

/**
 * Lets the content take its own size, centred; with [unbounded] it may even exceed the incoming
 * maximum.
 */
fun Modifier.wrapContentSize(unbounded: Boolean): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(
        Constraints(
            maxWidth = if (unbounded) Constraints.Infinity else constraints.maxWidth,
            maxHeight = if (unbounded) Constraints.Infinity else constraints.maxHeight,
        ),
    )
    val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
    val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
    layout(width, height) {
        placeable.place(
            Alignment.Center.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection),
        )
    }
}

fun Modifier.size(size: DpSize): Modifier = size(size.width, size.height)

/** Asks for exactly [width] x [height] (negative taken as 0), within the incoming constraints. */
fun Modifier.size(width: Dp, height: Dp): Modifier = layout { measurable, constraints ->
    val w = width.roundToPx().coerceAtLeast(0)
    val h = height.roundToPx().coerceAtLeast(0)
    val placeable = measurable.measure(constraints.constrain(Constraints(w, w, h, h)))
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}

fun Modifier.padding(top: Dp): Modifier = layout { measurable, constraints ->
    require(top.value >= 0f) { "Padding must be non-negative" }
    val topPx = top.roundToPx()
    val placeable = measurable.measure(constraints.offset(vertical = -topPx))
    layout(placeable.width, constraints.constrainHeight(placeable.height + topPx)) {
        placeable.place(0, topPx)
    }
}

/** Moves the content down by [y] without changing its size. */
fun Modifier.offset(y: Dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) { placeable.placeRelative(0, y.roundToPx()) }
}

/**
 * Sizes the content to width / height == [ratio]: the first of max width, max height, min width,
 * min height that gives a size within the constraints, else the first that gives any size.
 */
fun Modifier.aspectRatio(ratio: Float): Modifier = layout { measurable, constraints ->
    require(ratio > 0f) { "aspectRatio $ratio must be > 0" }
    val candidates = listOf(
        constraints.maxWidth.takeIf { it != Constraints.Infinity }?.let { IntSize(it, (it / ratio).roundToInt()) },
        constraints.maxHeight.takeIf { it != Constraints.Infinity }?.let { IntSize((it * ratio).roundToInt(), it) },
        constraints.minWidth.let { IntSize(it, (it / ratio).roundToInt()) },
        constraints.minHeight.let { IntSize((it * ratio).roundToInt(), it) },
    ).filterNotNull().filter { it.width > 0 && it.height > 0 }
    val size = candidates.firstOrNull { constraints.isSatisfiedBy(it) } ?: candidates.firstOrNull()
    val placeable = measurable.measure(
        if (size != null) Constraints(size.width, size.width, size.height, size.height) else constraints,
    )
    layout(constraints.constrainWidth(placeable.width), constraints.constrainHeight(placeable.height)) {
        placeable.place(0, 0)
    }
}
