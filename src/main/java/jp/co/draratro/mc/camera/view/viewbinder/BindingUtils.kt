/*
 * Adds a ConstraintSet helper that pins all four edges of a view to the matching edges of an
 * anchor, which centres it on that anchor.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.constraintlayout.widget.ConstraintSet

@Suppress("Unused")
inline fun ConstraintSet.alignCenter(view: Int, anchor: Int) {
    connect(view, ConstraintSet.TOP, anchor, ConstraintSet.TOP)
    connect(view, ConstraintSet.BOTTOM, anchor, ConstraintSet.BOTTOM)
    connect(view, ConstraintSet.START, anchor, ConstraintSet.START)
    connect(view, ConstraintSet.END, anchor, ConstraintSet.END)
}
