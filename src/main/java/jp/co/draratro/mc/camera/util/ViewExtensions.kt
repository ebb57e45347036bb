/*
 * Helpers for placing views, editing their layout params, hiding click actions from accessibility
 * and turning system bar insets into margins. The constraint helpers clone the parent
 * ConstraintLayout's current constraints into a ConstraintSet, change only the entries keyed by
 * the view's id, and apply the set back, so sibling views keep their constraints.
 * constrainToParent and connectToMatchTargetView do this through adjustConstrain, while the two
 * align functions take the root explicitly.
 */
package jp.co.draratro.mc.camera.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

fun View.getViewBound(): Rect {
    // left, top, right and bottom are this view's edges in its parent's coordinates from the last
    // layout, so before the first layout the Rect is all zeros.
    return Rect(left, top, right, bottom)
}

fun View.adjustMargin(adjuster: ViewGroup.MarginLayoutParams.() -> Unit) {
    // The cast is unchecked, so a view whose params are not MarginLayoutParams throws here. The
    // params object is edited in place, and nothing here requests a new layout.
    return adjuster.invoke(layoutParams as ViewGroup.MarginLayoutParams)
}

fun View.adjustLayoutParams(adjuster: ConstraintLayout.LayoutParams.() -> Unit): Unit? {
    return (layoutParams as? ConstraintLayout.LayoutParams)?.run {
        adjuster.invoke(this)
    }
}

fun View.constrainToParent(): View {
    check(parent is ConstraintLayout)
    return adjustConstrain { id ->
        val set = this
        set.setDimensionRatio(id, null)
        set.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
    }
}

fun View.connectToMatchTargetView(target: View) {
    check(this.parent is ConstraintLayout)
    check(target.parent is ConstraintLayout)
    check(this.parent == target.parent)

    adjustConstrain { id ->
        val constraintSet = this
        // A size of 0 means match constraints, so together with the four edge connections below
        // the view takes the target's exact bounds.
        constraintSet.constrainWidth(id, 0)
        constraintSet.constrainHeight(id, 0)
        constraintSet.connect(id, ConstraintSet.START, target.id, ConstraintSet.START)
        constraintSet.connect(id, ConstraintSet.END, target.id, ConstraintSet.END)
        constraintSet.connect(id, ConstraintSet.TOP, target.id, ConstraintSet.TOP)
        constraintSet.connect(id, ConstraintSet.BOTTOM, target.id, ConstraintSet.BOTTOM)
    }
}

fun alignToBottomEnd(root: ConstraintLayout, target: View) {
    ConstraintSet().apply {
        clone(root)
        // Clearing START and TOP first leaves only the bottom and end anchors; otherwise an
        // existing start or top constraint would keep pulling against them.
        clear(target.id, ConstraintSet.START)
        clear(target.id, ConstraintSet.TOP)
        connect(target.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        connect(target.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }.applyTo(root)
}

fun alignToBottomStart(root: ConstraintLayout, target: View) {
    ConstraintSet().apply {
        clone(root)
        clear(target.id, ConstraintSet.END)
        clear(target.id, ConstraintSet.TOP)
        connect(target.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        connect(target.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    }.applyTo(root)
}

fun View.adjustConstrain(adjuster: ConstraintSet.(Int) -> Unit): View {
    check(this.parent is ConstraintLayout)
    val container = this.parent as ConstraintLayout
    return container.let {
        ConstraintSet().apply {
            clone(it)
            // The adjuster gets the cloned set as receiver and this view's id. applyTo then pushes
            // the whole set back to the parent, including the unchanged siblings.
            adjuster.invoke(this, this@adjustConstrain.id)
        }.applyTo(it)
        this
    }
}

fun View.removeAccessibilityClickable() {
    this.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK)
            info.isClickable = false
            info.isLongClickable = false
        }
    }
}

// Applies the system bar insets as margins and consumes them.
fun View.reserveSystemBarMargin() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
            leftMargin = insets.left
            bottomMargin = insets.bottom
            rightMargin = insets.right
        }
        // Returning CONSUMED stops the insets from being dispatched to child views, so they cannot
        // apply the same space a second time.
        WindowInsetsCompat.CONSUMED
    }
}
