// Stands in for androidx.compose.foundation:foundation-layout (Box.kt, BoxWithConstraints.kt), which
// no registry here serves: children stacked and aligned in a box as big as the largest of them.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit = {},
) {
    Layout(content, modifier) { measurables, constraints ->
        measureBox(measurables, constraints, contentAlignment)
    }
}

/** The scope of [BoxWithConstraints]: the largest size the box may take, in dp. */
interface BoxWithConstraintsScope {
    val maxWidth: Dp
    val maxHeight: Dp
}

/** A [Box] whose content is composed knowing the constraints it is measured with. */
@Composable
fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        val scope = object : BoxWithConstraintsScope {
            override val maxWidth =
                if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity
            override val maxHeight =
                if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity
        }
        measureBox(subcompose(Unit) { scope.content() }, constraints, Alignment.TopStart)
    }
}

private fun MeasureScope.measureBox(
    measurables: List<Measurable>,
    constraints: Constraints,
    alignment: Alignment,
): MeasureResult {
    val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
    val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
    val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
    return layout(width, height) {
        placeables.forEach {
            it.place(alignment.align(IntSize(it.width, it.height), IntSize(width, height), layoutDirection))
        }
    }
}
