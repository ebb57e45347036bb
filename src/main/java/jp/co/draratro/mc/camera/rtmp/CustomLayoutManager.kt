/*
 * A linear layout manager whose vertical smooth scroll brings the target item flush to the start
 * edge, or to the end edge when reverseLayout is set.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(context: Context) :
    LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                return if (reverseLayout) {
                    SNAP_TO_END
                } else {
                    SNAP_TO_START
                }
            }
        }
        // The target must be set before startSmoothScroll, which then scrolls toward that
        // position.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
