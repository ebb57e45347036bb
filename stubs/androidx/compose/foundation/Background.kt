// Stands in for androidx.compose.foundation:foundation (Background.kt), which no registry here serves:
// a solid colour filled behind the content.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

fun Modifier.background(color: Color): Modifier = this.then(Modifier.drawBehind { drawRect(color) })
