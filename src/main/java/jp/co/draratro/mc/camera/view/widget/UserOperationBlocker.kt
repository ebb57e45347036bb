/*
 * A view that swallows touches, except that a gesture whose DOWN lands on a view in
 * blockExclusiveViewList is forwarded to that view. The target is held from DOWN until UP or
 * CANCEL, so later moves follow it even outside its bounds.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import jp.co.draratro.mc.camera.R

class UserOperationBlocker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var firstTouchedExclusiveView: View? = null
    var blockExclusiveViewList: List<View?>? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a DOWN picks a target. A gesture that starts elsewhere stays blocked to its end,
        // because each of its events returns true.
        if (firstTouchedExclusiveView == null && event != null && event.action == MotionEvent.ACTION_DOWN) {
            firstTouchedExclusiveView = checkTouchExclusiveView(event)
        }
        return firstTouchedExclusiveView?.let {
            val dispatchTouchEvent = if (it.id == R.id.finder_area) {
                it.dispatchTouchEvent(event)
            } else {
                it.onTouchEvent(event)
            }
            if (event != null && event.action == MotionEvent.ACTION_UP || event != null && event.action == MotionEvent.ACTION_CANCEL) {
                firstTouchedExclusiveView = null
            }
            dispatchTouchEvent
        } ?: true
    }

    private fun checkTouchExclusiveView(event: MotionEvent?): View? {
        blockExclusiveViewList?.forEach { session ->
            Rect().also { rect ->
                if (session?.getGlobalVisibleRect(rect) == true && event?.let { rect.contains(it.x.toInt(), it.y.toInt()) } != false) {
                    return session
                }
            }
        }
        return null
    }
}
