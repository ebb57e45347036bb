/*
 * After every layout pass, widens each target TextView to the width of the widest one. If any
 * width changed, it requests one more layout; on that pass all widths already match, so the cycle
 * stops. Targets are the views with the ids in targtChildIdList, or every direct TextView child
 * when that list is empty.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.max

/**
 * This layout align child text width with max size among other text children.
 */
class TextWidthAlignConstraintLayout @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, set, defStyle) {

    var targtChildIdList: List<Int> = emptyList()
        set(value) {
            field = value
            // Setting the list triggers a layout pass, so the new targets are aligned at once.
            requestLayout()
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        var needsRequestLayout = false

        val targetChildren = getTargetChildren()
        // Folding from 0 means an empty target list yields 0, and then nothing gets changed.
        val maxTextViewWidth = targetChildren.fold(0) { maxWidth: Int, child: TextView ->
            max(maxWidth, child.width)
        }

        targetChildren.forEach { it ->
            if (it.width != maxTextViewWidth) {
                // TextView.setWidth fixes both the minimum and the maximum width, so the new width
                // only takes effect on the next measure pass.
                it.width = maxTextViewWidth
                needsRequestLayout = true
            }
        }

        if (needsRequestLayout) {
            // Needed because widths set during onLayout do not apply until the next layout pass.
            requestLayout()
        }
    }

    /**
     * Return target children.
     * If targtChildIdList is not set, all children would treat targets.
     */
    private fun getTargetChildren(): List<TextView> {
        val targetChildren = mutableListOf<TextView>()
        if (targtChildIdList.isEmpty()) {
            // Only direct children are scanned; TextViews nested deeper are not included.
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is TextView) targetChildren.add(view)
            }
        } else {
            targtChildIdList.forEach { id ->
                val view = findViewById<TextView>(id)
                targetChildren.add(view)
            }
        }
        return targetChildren
    }
}
