/*
 * Each time this view draws while it is visible, it posts a change to INVISIBLE. It is therefore
 * shown for one frame and then stays hidden until it is made visible again.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class JustOnceDrawnView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (visibility == View.VISIBLE) {
            post { visibility = INVISIBLE }
        }
    }
}
