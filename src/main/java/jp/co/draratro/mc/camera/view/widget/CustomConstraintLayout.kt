/*
 * ConstraintLayout that, while disabled, reports touch, hover and key events as handled so they go
 * no further. Each override ORs the normal result with the disabled state. Kotlin's `or` does not
 * short-circuit, so the superclass handler still runs first even when disabled.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout wrapper to disable its touch event
 */
class CustomConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Intercepting every touch while disabled means children never receive one.
        return super.onInterceptTouchEvent(ev) or !isEnabled
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event) or !isEnabled
    }

    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean {
        return super.onInterceptHoverEvent(event) or !isEnabled
    }

    override fun onHoverEvent(event: MotionEvent?): Boolean {
        return super.onHoverEvent(event) or !isEnabled
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // When disabled, every key event except ACTION_UP is reported as handled. A null event
        // gives a null action, which is not ACTION_UP, so it is also consumed.
        return super.dispatchKeyEvent(event) or (!isEnabled && event?.action != KeyEvent.ACTION_UP)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyShortcutEvent(event) or (!isEnabled && event?.action != KeyEvent.ACTION_UP)
    }
}
