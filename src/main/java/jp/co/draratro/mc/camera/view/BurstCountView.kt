package jp.co.draratro.mc.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * The number of pictures taken so far in a burst, shown over the preview. It stays hidden until
 * the first update and is hidden again when the burst ends.
 */
class BurstCountView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        // The shadow keeps the white count readable over a bright preview.
        setShadowLayer(SHADOW_RADIUS, 0f, 0f, Color.BLACK)
        visibility = GONE
    }

    fun update(count: Int) {
        text = count.toString()
        contentDescription = text
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
        text = null
    }

    companion object {
        private const val TEXT_SIZE_SP = 40f
        private const val SHADOW_RADIUS = 4f
    }
}
