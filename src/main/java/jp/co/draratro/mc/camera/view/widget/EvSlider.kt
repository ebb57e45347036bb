package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import jp.co.draratro.mc.camera.R

/**
 * The EV slider of the pro mode; EvSliderBase draws its ruler and pointer.
 */
class EvSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.seekBarStyle
) : EvSliderBase(context, attrs, defStyleAttr)
