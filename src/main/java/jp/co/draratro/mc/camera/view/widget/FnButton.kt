/*
 * Adds a value text to the Fn button by inflating a stub into the base layout, then shows the text
 * resource held in textId.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ViewStub
import android.widget.TextView
import jp.co.draratro.mc.camera.R

class FnButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FnButtonBase(context, attrs, defStyleAttr) {

    private val valueText
        get() = findViewById<TextView>(R.id.value)

    var textId: Int? = null
        set(value) {
            field = value
            // Setting textId loads the string into the value view at once; null leaves the current
            // text unchanged.
            updateText(value)
        }

    init {
        // The stub must be inflated before valueText is used, because the value view exists only
        // after inflation.
        findViewById<ViewStub>(R.id.value_stub).apply {
            layoutResource = R.layout.fragment_pro_mode_fn_button_value
            inflate()
        }
        // 高密度表示の場合は文字サイズを小さくする
        if (resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) {
            valueText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PHOTO_PRO_FN_BUTTON_TEXT_SIZE_SMALL)
        }
        updateText(textId)
    }

    private fun updateText(textId: Int?) {
        textId?.let {
            valueText?.setText(it)
        }
    }

    companion object {
        const val PHOTO_PRO_FN_BUTTON_TEXT_SIZE_SMALL = 12f
    }
}
