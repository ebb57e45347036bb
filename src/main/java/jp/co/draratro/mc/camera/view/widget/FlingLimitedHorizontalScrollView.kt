/*
 * Scales the horizontal fling velocity by a settable factor before the standard fling runs.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import kotlin.math.roundToInt

/**
 * HorizontalScrollView の fling() の振る舞いを変更するためのクラス
 * 外部からの設定値に応じて fling() の移動量を増幅する。
 */
class FlingLimitedHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * カスタマイズした fling() で用いる移動量の増幅を担う係数
     */
    var velocityCoefficient = 1.0f

    override fun fling(velocityX: Int) {
        // The product is rounded to the nearest Int; a velocity of 1000 with a factor of 1.5
        // flings at 1500, and a factor of 0 stops the fling.
        super.fling((velocityX * velocityCoefficient).roundToInt())
    }
}
