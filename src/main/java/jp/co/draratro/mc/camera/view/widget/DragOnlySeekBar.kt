/*
 * SeekBar that moves only when a drag starts on its thumb. ACTION_DOWN records whether the touch
 * fell inside the thumb bounds widened by thumbMargin, and hitThumb carries that result through
 * the following events until ACTION_UP clears it. Forwarded events are shifted so the thumb keeps
 * its offset from the finger instead of jumping to it.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import jp.co.draratro.mc.camera.R

/**
 * SeekBar allowing drag thumb only
 */
class DragOnlySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private val tmpRect = Rect()
    private var offsetX = 0F
    private var offsetY = 0F
    private var hitThumb: Boolean = false

    var thumbMargin = 0

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                thumb.copyBounds(tmpRect)
                // For example, a thumb centred at x=100 and a touch at x=94 give offsetX 6, so the
                // superclass sees x=100 and the thumb does not move on press.
                offsetX = tmpRect.centerX() - event!!.x
                offsetY = tmpRect.centerY() - event.y
                // The hit area grows by thumbMargin on every side of the thumb's bounds.
                tmpRect.top -= thumbMargin
                tmpRect.left -= thumbMargin
                tmpRect.right += thumbMargin
                tmpRect.bottom += thumbMargin
                hitThumb = tmpRect.contains(event.x.toInt(), event.y.toInt())
                if (hitThumb) {
                    event.offsetLocation(offsetX, offsetY)
                    super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (hitThumb) {
                    hitThumb = false
                    event!!.offsetLocation(offsetX, offsetY)
                    super.onTouchEvent(event)
                }
            }
            else -> if (hitThumb) {
                event?.offsetLocation(offsetX, offsetY)
                super.onTouchEvent(event)
            }
        }
        // The gesture is always claimed, even when the thumb was missed; in that case the events
        // are simply not forwarded.
        return true
    }
}
