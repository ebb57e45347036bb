/*
 * A function button that shows white balance either as an AB/GM pair or as a colour temperature,
 * and the two setters switch which value view is visible. The value layout is inflated into
 * value_stub during init. Only after that can the getters find anything, and they call
 * findViewById on every access.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.draratro.mc.camera.R

/**
 * pro-mode fn button view
 */
class WhiteBalanceFnButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FnButtonBase(context, attrs, defStyleAttr) {
    private val abGmContainer: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.value_abgm)
    private val abTextView: TextView?
        get() = findViewById<TextView>(R.id.value_ab)
    private val gmTextView: TextView?
        get() = findViewById<TextView>(R.id.value_gm)
    private val temperatureTextView: TextView?
        get() = findViewById<TextView>(R.id.value_temperature)
    private var abText: CharSequence? = null
    private var gmText: CharSequence? = null

    init {
        findViewById<ViewStub>(R.id.value_stub).also {
            it.layoutResource = R.layout.fragment_pro_mode_fn_button_wb_value
            it.inflate()
        }

        // On screens denser than the stable device density, the AB and GM texts drop to 9 dip.
        if (resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) {
            abTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PHOTO_PRO_FN_BUTTON_TEXT_SIZE_SMALL)
            gmTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PHOTO_PRO_FN_BUTTON_TEXT_SIZE_SMALL)
        }
        // Both fields are still null here, so the button starts in AB/GM mode with empty values.
        setAbGmText(abText, gmText)
    }

    fun setAbGmText(abText: CharSequence?, gmText: CharSequence?) {
        abTextView?.text = abText
        // A GM value of five or more characters keeps only its first four, so "12345" shows as
        // "1234". Values of four or fewer characters pass unchanged.
        if (gmText != null && gmText.length >= 5) {
            gmTextView?.text = gmText.subSequence(0, 4).toString()
        }else{
            gmTextView?.text = gmText
        }
        abGmContainer?.visibility = View.VISIBLE
        temperatureTextView?.visibility = View.GONE
    }

    fun setTemperatureText(temperatureText: CharSequence?) {
        temperatureTextView?.text = temperatureText
        abGmContainer?.visibility = View.GONE
        temperatureTextView?.visibility = View.VISIBLE
    }

    companion object {
        const val PHOTO_PRO_FN_BUTTON_TEXT_SIZE_SMALL = 9F
    }
}
