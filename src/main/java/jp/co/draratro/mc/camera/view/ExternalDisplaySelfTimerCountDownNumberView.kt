/*
 * Draws one digit of a self-timer countdown on the external display as an image. Each instance
 * shows either the tens digit or the units digit, depending on mIsTenDigit. setImage first sets a
 * margin so that two-digit counts sit side by side, and it hides the tens view below 10. It then
 * takes the drawable from mCountDownIconId or from the matching digit of mCurrentCount, and it
 * logs counts outside the range it has icons for.
 */
package jp.co.draratro.mc.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog

/**
 * The class that displays the number of the count down for External Display when the timer is set.
 *
 * @constructor Create a ExternalDisplaySelfTimerCountDownNumberView.
 * @param context context.
 * @param attrs AttributeSet.
 */
class ExternalDisplaySelfTimerCountDownNumberView(context: Context?, attrs: AttributeSet?)
    : SelfTimerCountDownNumberView(context, attrs) {

    override fun setImage() {
        // The cast assumes the view sits inside a FrameLayout, and the margins below take effect
        // only through setLayoutParams.
        val layoutParams = layoutParams as FrameLayout.LayoutParams
        // For counts of 10 and above, the tens view is shifted by its right margin and the units
        // view by its left margin so the two read as one number; below 10 both margins go back to
        // 0 and the tens view is hidden, leaving the units digit alone.
        if (mCurrentCount > 9) {
            if (mIsTenDigit) {
                val margin = resources.getDimensionPixelSize(R.dimen.external_display_countdown_ten_digit_text_margin)
                layoutParams.rightMargin = margin
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            } else {
                layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.external_display_countdown_ten_digit_text_margin)
            }
        } else {
            if (mIsTenDigit) {
                layoutParams.rightMargin = 0
                if (visibility != GONE) {
                    visibility = GONE
                }
            } else {
                layoutParams.leftMargin = 0
            }
        }
        // Reassigning the params is what makes the margin changes take effect.
        setLayoutParams(layoutParams)

        // An icon id other than -1 replaces the digit images, while the margins set above still
        // apply.
        if (mCountDownIconId != -1) {
            setImageResource(mCountDownIconId)
            return
        }

        if (mIsTenDigit) {
            // Example: a count of 25 gives 2 here. Only tens digits 1 to 3 have icons, 0 leaves
            // the image unchanged, and anything else, such as a count of 40, is only logged.
            when (mCurrentCount / 10) {
                1 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_1_icn)
                }
                2 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_2_icn)
                }
                3 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_3_icn)
                }
                0 -> {
                }
                else -> {
                    if (mValueAnimator != null) {
                        CamLog.e("setImage() [Irregal Value = ${mValueAnimator?.animatedValue}]")
                    } else {
                        CamLog.e("setImage() : mCurrentCount = $mCurrentCount")
                    }
                }
            }
        } else {
            // Example: a count of 25 gives 5 here. For a negative count the remainder is negative,
            // so it falls through to the logging branch.
            when (mCurrentCount % 10) {
                1 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_1_icn)
                }
                2 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_2_icn)
                }
                3 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_3_icn)
                }
                4 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_4_icn)
                }
                5 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_5_icn)
                }
                6 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_6_icn)
                }
                7 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_7_icn)
                }
                8 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_8_icn)
                }
                9 -> {
                    setImageResource(R.drawable.external_display_selftimer_countdown_9_icn)
                }
                0 -> {
                    // A zero units digit is drawn only for 10, 20 and so on; at a count of 0 the
                    // image stays as it was.
                    if (mCurrentCount > 9) {
                        setImageResource(R.drawable.external_display_selftimer_countdown_0_icn)
                    }
                }
                else -> {
                    if (mValueAnimator != null) {
                        CamLog.e("setImage() [Irregal Value = ${mValueAnimator?.animatedValue}]")
                    } else {
                        CamLog.e("setImage() : mCurrentCount = $mCurrentCount")
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "ExternalDisplaySelfTimerCountDownNumberView"
    }
}
