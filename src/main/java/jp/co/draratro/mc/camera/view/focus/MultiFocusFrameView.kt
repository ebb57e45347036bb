/*
 * Draws one shared focus-box drawable at each rectangle in a list, so several focus areas show at
 * once. setFocusFrames always makes the view visible but only redraws when the new list differs in
 * content. clear hides the view and empties the list without a redraw.
 */
package jp.co.draratro.mc.camera.view.focus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import jp.co.draratro.mc.camera.R

class MultiFocusFrameView(context: Context) : View(context) {
    private val drawable: Drawable = context.getDrawable(R.drawable.photopro_af_small_box_green_icn)!!
    private val rects = mutableListOf<Rect>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rects.forEach {
            val drawable = drawable
            drawable.bounds = it
            drawable.draw(canvas)
        }
    }

    fun clear() {
        visibility = INVISIBLE
        rects.clear()
    }

    fun setFocusFrames(rects: List<Rect>) {
        visibility = VISIBLE
        if (this.rects != rects) {
            this.rects.clear()
            this.rects.addAll(rects)
            invalidate()
        }
    }
}
