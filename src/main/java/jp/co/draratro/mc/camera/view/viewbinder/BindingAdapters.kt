/*
 * Static data binding adapters that map layout attributes onto View state: margins, visibility,
 * activation, rotation, listeners, resource ids, alpha and typeface. Generated binding code calls
 * each method whenever its bound expression changes. The two animated adapters share one pattern:
 * they keep the running animator in a view tag, cancel it on the next call, and tie visibility
 * changes to the start or end of the animation. The resource-id adapters treat 0 and -1 as no
 * value and leave the view unchanged.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.util.AnimationSpec
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.util.UiText
import jp.co.draratro.mc.camera.view.widget.DialPicker
import jp.co.draratro.mc.camera.view.widget.FnButton
import jp.co.draratro.mc.camera.view.widget.PushImageButton
import kotlin.math.roundToInt

object BindingAdapters {
    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun setMarginBottom(view: View, marginEnd: Float) {
        // The cast throws ClassCastException if the view's layout params are not
        // MarginLayoutParams. Reassigning layoutParams makes the view request layout, so the new
        // margin takes effect. The float is rounded, so 12.5 becomes 13.
        view.layoutParams.let { lp ->
            lp as ViewGroup.MarginLayoutParams
            lp.marginEnd = marginEnd.roundToInt()
            view.layoutParams = lp
        }
    }

    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun setMarginTop(view: View, marginTop: Float) {
        // Same pattern as the end margin above, but it writes topMargin.
        view.layoutParams.let { lp ->
            lp as ViewGroup.MarginLayoutParams
            lp.topMargin = marginTop.roundToInt()
            view.layoutParams = lp
        }
    }

    @BindingAdapter(value = ["binding:visible"])
    @JvmStatic
    fun setVisible(v: View, visible: Boolean) {
        // GONE removes the view from layout, while setInvisible uses INVISIBLE, which keeps the
        // view's space.
        v.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter(value = ["binding:gone"])
    @JvmStatic
    fun setGone(v: View, gone: Boolean) {
        v.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @BindingAdapter(value = ["binding:invisible"])
    @JvmStatic
    fun setInvisible(v: View, invisible: Boolean) {
        v.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter(value = ["binding:activated"])
    @JvmStatic
    fun setActivated(v: View, activated: Boolean) {
        v.isActivated = activated
    }

    @BindingAdapter(value = ["binding:selected"])
    @JvmStatic
    fun setSelected(v: View, selected: Boolean) {
        v.isSelected = selected
    }

    @BindingAdapter(value = ["binding:orientation"])
    @JvmStatic
    fun setOrientation(v: View, orientation: LayoutOrientation) {
        // Rotation is applied as a view transform, so the view turns with the bound orientation
        // without a relayout.
        v.rotation = orientation.toRotation()
    }

    @BindingAdapter(value = ["binding:onPress"])
    @JvmStatic
    fun setOnPressListener(v: PushImageButton, listener: PushImageButton.OnPressListener) {
        v.setOnPressListener(listener)
    }

    @BindingAdapter(value = ["binding:onRelease"])
    @JvmStatic
    fun setOnReleaseListener(v: PushImageButton, listener: PushImageButton.OnReleaseListener) {
        v.setOnReleaseListener(listener)
    }

    @BindingAdapter("binding:icon")
    @JvmStatic
    fun setIcon(v: FnButton, icon: Int) {
        // An id of 0 or -1 means no icon; returning early keeps the icon the button already shows
        // instead of clearing it.
        if (icon == 0 || icon == -1) {
            return
        }
        v.setIcon(icon)
    }

    @BindingAdapter("binding:text")
    @JvmStatic
    fun setText(v: TextView, text: Int) {
        // Same early return as setIcon: for 0 or -1 the current text stays.
        if (text == 0 || text == -1) {
            return
        }
        v.setText(text)
    }

    @BindingAdapter("binding:appearance")
    @JvmStatic
    fun setAppearance(v: FnButton, appearance: SettingAppearance) {
        v.appearance = appearance
    }

    @BindingAdapter("binding:count")
    @JvmStatic
    fun setCount(v: DialPicker, count: Int) {
        v.setDispColumnCount(count)
    }

    @BindingAdapter("binding:alpha")
    @JvmStatic
    fun setAlpha(v: View, alpha: Float) {
        v.alpha = alpha
    }

    @BindingAdapter("binding:animated_alpha")
    @JvmStatic
    fun setAnimatedAlpha(view: View, alpha: Float) {
        // Stop previous animation and cancel it
        (view.getTag(R.id.alpha_animator_id) as? Animator)?.also {
            // Listeners are removed before cancel because Animator.cancel also calls
            // onAnimationEnd. Without this, a cancelled fade-out would still set the view GONE
            // after a new fade-in had started.
            it.removeAllListeners()
            it.cancel()
        }

        // Given a single value, ObjectAnimator starts from the view's current alpha, so an
        // interrupted fade continues from where it stopped.
        ObjectAnimator.ofFloat(view, View.ALPHA, alpha).apply {
            when {
                // Only an exact 0f hides the view at the end. Any other target, such as 0.5f,
                // makes the view VISIBLE as soon as the animation starts, so the fade-in can be
                // seen.
                alpha == 0f -> {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                else -> {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            view.visibility = View.VISIBLE
                        }
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
            // Each fade lasts 150 ms, whatever the distance between the start and target alpha.
            duration = 150
            interpolator = AnimationSpec.defaultInterpolator
            start()

            // Save this ObjectAnimator for removal when another animation starts
            view.setTag(R.id.alpha_animator_id, this)
        }
    }

    @BindingAdapter("binding:animated_visibility")
    @JvmStatic
    fun setAnimatedVisibility(view: View, isVisible: Boolean) {
        // Stop previous animation and cancel it
        (view.getTag(R.id.visibility_animator_id) as? Animator)?.also {
            it.removeAllListeners()
            it.cancel()
        }

        // Visibility maps to full or zero alpha. From there the logic matches setAnimatedAlpha,
        // but it uses its own tag, so an alpha animation and a visibility animation on one view do
        // not cancel each other.
        val targetAlpha = if (isVisible) 1.0f else 0.0f

        ObjectAnimator.ofFloat(view, View.ALPHA, targetAlpha).apply {
            when (targetAlpha) {
                0.0f -> {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
                else -> {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            view.visibility = View.VISIBLE
                        }
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
            duration = 150
            interpolator = AnimationSpec.defaultInterpolator
            start()

            // Save this ObjectAnimator for removal when another animation starts
            view.setTag(R.id.visibility_animator_id, this)
        }
    }

    @BindingAdapter("binding:enabled")
    @JvmStatic
    fun setEnabled(v: View, enable: Boolean) {
        v.isEnabled = enable
    }

    @BindingAdapter("binding:enabled_with_alpha")
    @JvmStatic
    fun setEnabledWithAlpha(v: View, enable: Boolean) {
        // Disabled views are dimmed to 40% alpha. This overwrites any alpha that another adapter
        // set on the same view.
        v.isEnabled = enable
        if (enable) {
            v.alpha = 1f
        } else {
            v.alpha = 0.4f
        }
    }

    @BindingAdapter("binding:src")
    @JvmStatic
    fun setImageResource(v: ImageView, srcId: Int) {
        if (srcId == 0 || srcId == -1) {
            return
        }
        v.setImageResource(srcId)
    }

    @BindingAdapter("binding:contentDescription")
    @JvmStatic
    fun setContentDescription(v: View, stringId: Int) {
        if (stringId == 0 || stringId == -1) {
            return
        }
        // The string is resolved from resources here because contentDescription takes text. Ids 0
        // and -1 are skipped, as in the other id adapters.
        v.contentDescription = v.resources.getString(stringId)
    }

    @BindingAdapter("app:itemCount")
    @JvmStatic
    fun setItemCount(v: MemoryRecallPicker, count: Int) {
        v.itemCount = count
    }

    @BindingAdapter("app:uiText")
    @JvmStatic
    fun setUiText(v: TextView, uiText: UiText) {
        // The text is resolved against the view's context each time the bound UiText changes.
        v.text = uiText.asString(v.context)
    }

    @BindingAdapter("setTextBold")
    @JvmStatic
    fun TextView.setTextBold(isBold: Boolean) {
        // The adapter is declared as an extension, so the binding passes the TextView as the
        // receiver. Switching between DEFAULT_BOLD and DEFAULT replaces any custom font family set
        // on the view.
        typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
