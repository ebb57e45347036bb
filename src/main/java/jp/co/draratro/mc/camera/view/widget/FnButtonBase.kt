/*
 * Base for a pro-mode Fn button that inflates a layout holding an icon-only view and an
 * icon-with-value container, and switches between them by type. The icon is written to both image
 * views, so either layout shows the same picture. appearance sets the button's visibility, its
 * enabled state and an internal availability flag. That flag and descent decide both the drawable
 * state and the alpha of an underline mark, drawn at the bottom centre while the button is
 * selected.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingAppearance

/**
 * プロモードのFnボタンの基底クラス
 */
abstract class FnButtonBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Type {
        ICON,
        ICON_WITH_VALUE
    }

    var type: Type = Type.ICON
        set(value) {
            field = value
            updateVisibility(value)
        }

    /**
     * descent dims the button like an unavailable one; refreshDrawableState reruns
     * onCreateDrawableState so the change shows.
     */
    var descent: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    private var isAvailable = true
        set(value) {
            field = value
            refreshDrawableState()
        }

    private val labelMark: Drawable? =
        context.getDrawable(R.drawable.camera_underscore_icon)
            ?.apply {
                // The bounds are centred on x = 0 and lie above y = 0, so once onDraw moves the
                // origin to the bottom centre the mark sits on the bottom edge; a 20x4 drawable
                // gets (-10, -4, 10, 0).
                setBounds(
                    -intrinsicWidth / 2,
                    -intrinsicHeight,
                    intrinsicWidth / 2,
                    0
                )
            }

    private val iconNoValue
        get() = findViewById<ImageView>(R.id.icon_no_value)
    private val containerWithValue
        get() = findViewById<ViewGroup>(R.id.container_with_value)
    private val iconWithValue
        get() = findViewById<ImageView>(R.id.icon_with_value)

    var appearance: SettingAppearance = SettingAppearance.ENABLED
        set(value) {
            field = value
            applyAppearance(value)
        }

    init {
        // Inflation comes first because setIcon and the type setter look up the child views.
        inflate(context, R.layout.fragment_pro_mode_fn_button, this)

        context.obtainStyledAttributes(attrs, R.styleable.FnButton).let {
            setIcon(it.getResourceId(1, 0))
            // Attribute index 0 is the ordinal of Type, so only 0 or 1 are accepted; any other
            // value throws.
            type = Type.values()[it.getInt(0, 0)]
            it.recycle()
        }
    }

    fun setIcon(resId: Int) {
        // A value of -1 clears both icons instead of loading a resource.
        if (resId == -1) {
            getAllIconViews().forEach { it.setImageDrawable(null) }
        } else {
            getAllIconViews().forEach { it.setImageResource(resId) }
        }
    }

    fun setIconSrc(drawable: Drawable) {
        getAllIconViews().forEach { it.setImageDrawable(drawable) }
    }

    private fun updateVisibility(type: Type) {
        when (type) {
            Type.ICON -> {
                iconNoValue.visibility = View.VISIBLE
                containerWithValue.visibility = View.GONE
            }
            Type.ICON_WITH_VALUE -> {
                iconNoValue.visibility = View.GONE
                containerWithValue.visibility = View.VISIBLE
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = canvas.save()
        // The mark is opaque only when the button is available and not descent; otherwise it is
        // drawn at alpha 100 of 255.
        labelMark?.alpha = if (isAvailable && !descent) 255 else 100
        if (isSelected) {
            canvas.translate(width.toFloat() / 2, height.toFloat())
            labelMark?.draw(canvas)
        }
        canvas.restoreToCount(count)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // onDraw reads isSelected, so a redraw is requested whenever selection changes.
        invalidate()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        var state = super.onCreateDrawableState(extraSpace)
        // Removing state_enabled makes state-list drawables look disabled while isEnabled can stay
        // true, so the button still takes clicks.
        if (!isAvailable || descent) {
            if (state.contains(android.R.attr.state_enabled)) {
                state = state.toMutableList().apply {
                    remove(android.R.attr.state_enabled)
                }.toIntArray()
            }
        }
        return state
    }

    private fun applyAppearance(appearance: SettingAppearance) {
        when (appearance) {
            SettingAppearance.ENABLED -> {
                visibility = View.VISIBLE
                isEnabled = true
                isAvailable = true
            }
            SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                visibility = View.VISIBLE
                // Both DISABLED_WITH_* appearances keep the button clickable but render it as
                // unavailable.
                isEnabled = true
                isAvailable = false
            }
            SettingAppearance.DISABLED_WITH_HINT_MESSAGE -> {
                visibility = View.VISIBLE
                isEnabled = true
                isAvailable = false
            }
            SettingAppearance.INVISIBLE -> {
                visibility = View.GONE
                isEnabled = false
                isAvailable = false
            }
            else -> {
                // Any other appearance shows the button but disables it.
                visibility = View.VISIBLE
                isEnabled = false
                isAvailable = false
            }
        }
    }

    private fun getAllIconViews(): List<ImageView> {
        return listOf(iconNoValue, iconWithValue)
    }
}
